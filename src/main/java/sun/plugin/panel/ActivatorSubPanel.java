/*
 * Each tab gets the same ConfigurationInfo from ControlPanelMain, so edits from every tab land in
 * one model that is saved at once.
 */
package sun.plugin.panel;

import javax.swing.JPanel;

/**
 * A tab of the control panel, editing the settings in model.
 */
public class ActivatorSubPanel extends JPanel {
    protected ConfigurationInfo model;

    public ActivatorSubPanel(ConfigurationInfo model) {
	this.model = model;
    }
}

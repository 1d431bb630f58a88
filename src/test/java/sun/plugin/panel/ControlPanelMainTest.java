/*
 * Runs the control panel's main and works it through its components. It turns off the browser's
 * proxy settings, types an http proxy, clears the jar cache through its dialog and closes the
 * window. It then checks that no window remains displayable, that the settings were saved, and
 * that PluginMain.start uses them.
 */
package sun.plugin.panel;

import static org.junit.Assert.*;

import java.awt.EventQueue;
import java.awt.Frame;
import java.awt.Window;
import java.awt.event.WindowEvent;
import java.io.File;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JTextField;

import org.junit.Test;

import sun.plugin.PluginMain;
import sun.plugin.protocol.PluginProxyHandler;
import sun.plugin.usability.UserProfile;

public class ControlPanelMainTest {

    @Test
    public void closingSavesTheSettingsAndLeavesNoWindow() throws Exception {
        // Without a property file, any saved value can only come from this run.
        new File(UserProfile.getPropertyFile()).delete();
        ControlPanelMain.main(new String[0]);
        Frame frame = Frame.getFrames()[0];
        ProxyPanel proxies = (ProxyPanel)PanelsTest.find(frame, ProxyPanel.class, new ArrayList()).get(0);
        // Stop using the browser's settings, then type an http proxy
        ((AbstractButton)PanelsTest.find(proxies, AbstractButton.class, new ArrayList()).get(0)).doClick();
        List fields = PanelsTest.find(proxies, JTextField.class, new ArrayList());
        ((JTextField)fields.get(0)).setText("p");
        ((JTextField)fields.get(1)).setText("8080");
        // Copies the typed fields into the settings, as a key release would; the event argument is
        // not needed.
        proxies.keyReleased(null);
        // A cache dialog, shown and answered OK before the window closes
        ((CachePanel)PanelsTest.find(frame, CachePanel.class, new ArrayList()).get(0)).clearJARCache.doClick();
        // The pane is the first component of the dialog's content pane. Setting OK on it answers
        // the cache dialog.
        for (Window w : Window.getWindows()) {
            if (w instanceof JDialog && w.isShowing())
                ((JOptionPane)((JDialog)w).getContentPane().getComponent(0)).setValue(JOptionPane.OK_OPTION);
        }
        frame.dispatchEvent(new WindowEvent(frame, WindowEvent.WINDOW_CLOSING));
        // The program ends once no window is left displayable
        EventQueue.invokeAndWait(() -> {});
        EventQueue.invokeAndWait(() -> {});
        for (Window w : Window.getWindows())
            assertFalse(w.isDisplayable());

        ConfigurationInfo saved = new ConfigurationInfo();
        assertFalse(saved.useDefaultProxy());
        assertEquals("http=p:8080", saved.getProxySettingsString());
        // Starts with direct browser settings (type 0). The saved string "http=p:8080" still gives
        // port 8080 for an http URL.
        PluginMain.start(0, null, null);
        assertEquals(8080, PluginProxyHandler.getDefaultProxyHandler().getProxyInfo(new URL("http://a.b/")).getPort());
    }
}

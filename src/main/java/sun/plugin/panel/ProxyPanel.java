/*
 * Builds a Swing panel for editing proxy settings and keeps it in step with the configuration
 * model held by the superclass. The constructor lays out a browser-default checkbox, a grid of
 * host and port fields for five protocols, and a same-for-all checkbox. reset() copies the model's
 * flags into the checkboxes, enables or disables rows, and fills the fields from the model's proxy
 * string. Each keystroke in any field rebuilds that string and writes it back, while checkbox
 * clicks update the model flags and call reset() again.
 */
package sun.plugin.panel;

import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingConstants;

import sun.plugin.usability.Trace;

public class ProxyPanel extends ActivatorSubPanel implements ActionListener, KeyListener
{
    public ProxyPanel(ConfigurationInfo modelInfo) {
	super (modelInfo);

	setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));

	add(Box.createRigidArea(new Dimension(1, 5)));
	
	JPanel proxyInfo = new JPanel();
	proxyInfo.setLayout(new BoxLayout(proxyInfo, BoxLayout.X_AXIS));
	
	useDefault = new JCheckBox(mh.getMessage("use_browser"));
	useDefault.addActionListener(this);
	proxyInfo.add(useDefault);		
	add(proxyInfo);

	add(Box.createRigidArea(new Dimension(1, 5)));

	JPanel proxyInfoContainer = new JPanel();
	JPanel proxyGrid = new JPanel();
	proxyInfoContainer.setLayout(new BoxLayout(proxyInfoContainer, BoxLayout.Y_AXIS));
	proxyInfoContainer.setBorder(BorderFactory.createTitledBorder(mh.getMessage("proxy_settings")));

	// Six rows of three cells: a header row, then one row per protocol holding label, host field
	// and port field. Because the grid fills in the order of the add calls below, reordering them
	// moves the cells.
	GridLayout gridLayout = new GridLayout(6, 3);
	gridLayout.setVgap(5);
	gridLayout.setHgap(10);
	proxyGrid.setLayout(gridLayout);

	addCenteredLabel(proxyGrid, mh.getMessage("protocol_type"));
	addCenteredLabel(proxyGrid, mh.getMessage("proxy_address"));
	addCenteredLabel(proxyGrid, mh.getMessage("proxy_port"));

	httpLabel = addCenteredLabel(proxyGrid, mh.getMessage("http"));
	http = addProxyTextField(proxyGrid);
	httpPort = addProxyPortField(proxyGrid);

	secureLabel = addCenteredLabel(proxyGrid, mh.getMessage("https"));
	secure = addProxyTextField(proxyGrid);
	securePort = addProxyPortField(proxyGrid);

	ftpLabel = addCenteredLabel(proxyGrid, mh.getMessage("ftp"));
	ftp = addProxyTextField(proxyGrid);
	ftpPort = addProxyPortField(proxyGrid);

	gopherLabel = addCenteredLabel(proxyGrid, mh.getMessage("gopher"));
	gopher = addProxyTextField(proxyGrid);
	gopherPort = addProxyPortField(proxyGrid);

	socksLabel = addCenteredLabel(proxyGrid, mh.getMessage("socks"));
	socks = addProxyTextField(proxyGrid);
	socksPort = addProxyPortField(proxyGrid);

	proxyInfoContainer.add(proxyGrid);
	
	sameProxies = new JCheckBox(mh.getMessage("same_for_all_protocols"));
	sameProxies.addActionListener(this);
	proxyInfoContainer.add(Box.createRigidArea(new Dimension(1, 5)));
	proxyInfoContainer.add(sameProxies);
	proxyInfoContainer.add(Box.createRigidArea(new Dimension(1, 5)));

	// reset() must come after every label, field and checkbox is assigned, since it dereferences
	// all of them before loading the model string into the fields.
	reset();
	add(proxyInfoContainer);
    }
    
    private JTextField addProxyTextField(JPanel panel) {
	JTextField result = new JTextField();
	result.addKeyListener(this);
	panel.add(result);
	return result;
    }
    
    /**
     * Port fields get the same key listener as host fields, so editing a port also rewrites the
     * model string.
     */
    private JTextField addProxyPortField(JPanel panel) {
	JTextField result = new JTextField();
	result.addKeyListener(this);
	panel.add(result);
	return result;	
    }

    private JLabel addCenteredLabel(JPanel panel, String text) {
	JLabel label = new JLabel(text);
	label.setHorizontalAlignment(SwingConstants.CENTER);
	panel.add(label);
	return label;
    }

    // Listen for changes to check boxes
    public void actionPerformed(ActionEvent event) {
	// Toggling the browser default only stores the flag; reset() then re-derives which rows are
	// enabled and reloads the fields, without rebuilding the proxy string.
	if (event.getSource() == useDefault) {
	    boolean newValue = useDefault.isSelected();
	    model.setDefaultProxySettings(newValue);	    
	    reset();
	}

	// setProxySettings() reads the checkbox, which is already toggled, so the string is rebuilt in
	// the new mode before reset() parses it back into the fields.
	if (event.getSource() == sameProxies) {
	    boolean newValue = sameProxies.isSelected();
	    model.setUseSameProxy(newValue);
	    setProxySettings();
	    reset();
	}
    }

    // Listen for key events to update the proxy settings
    public void keyTyped(KeyEvent event) {
	// Every keystroke rebuilds the whole string from all ten fields, so the model follows the
	// current text; keyReleased repeats the same rebuild.
	setProxySettings();
    }
    
    public void keyPressed(KeyEvent event) {
    }
    
    public void keyReleased(KeyEvent event) {
	setProxySettings();	
    }

    /**
     * With the browser default on, every row and the same-for-all box are greyed out. With it off
     * and same-for-all on, only the HTTP row and that box stay live, because the HTTP row supplies
     * the value for every protocol.
     */
    public void reset() {	
	boolean isDefault = model.useDefaultProxy();
	useDefault.setSelected(isDefault);

	boolean isSame = model.useSameProxy();
	sameProxies.setSelected(isSame);

	boolean enableCommonProxy = !isDefault;

	setEnabled(sameProxies, enableCommonProxy);
	setEnabled(httpLabel, enableCommonProxy);
	setEnabled(http, enableCommonProxy);
	setEnabled(httpPort, enableCommonProxy);

	boolean enableIndividualProxy = !isDefault && !isSame;

	setEnabled(secureLabel, enableIndividualProxy);
	setEnabled(secure, enableIndividualProxy);
	setEnabled(securePort, enableIndividualProxy);

	setEnabled(ftpLabel, enableIndividualProxy);
	setEnabled(ftp, enableIndividualProxy);
	setEnabled(ftpPort, enableIndividualProxy);

	setEnabled(gopherLabel, enableIndividualProxy);
	setEnabled(gopher, enableIndividualProxy);
	setEnabled(gopherPort, enableIndividualProxy);
	
	setEnabled(socksLabel, enableIndividualProxy);
	setEnabled(socks, enableIndividualProxy);
	setEnabled(socksPort, enableIndividualProxy);

	initProxySettings();
    }

    /**
     * The HTTP part is the host, followed by ":port" only when the host is non-empty, so a port
     * typed without a host is dropped; for example, host "proxy" and port "8080" give
     * "proxy:8080".
     */
    private void setProxySettings() {
	// First construct the http proxy setting
	StringBuffer httpSetting = new StringBuffer();

	if (http.getText().length() != 0) {
	    httpSetting.append(http.getText());
	    if (httpPort.getText().length() != 0) {
		httpSetting.append(":");
		httpSetting.append(httpPort.getText());
	    }
	}
	
	String httpSettingAsString = httpSetting.toString();
	
	// When same-for-all is selected, the bare host:port from the HTTP row is stored with no "key="
	// prefix. Otherwise a keyed list is built, such as HTTP "a" port "80" plus FTP "b", which
	// gives "http=a:80;ftp=b".
	if (!sameProxies.isSelected()) {
	    StringBuffer buffer = new StringBuffer();
	
	    // If all proxies are the same, use the http proxy for every protocol
	    if (sameProxies.isSelected() && httpSettingAsString.length() != 0) {
		buffer.append("http="); buffer.append(httpSettingAsString); buffer.append(";");
		buffer.append("https="); buffer.append(httpSettingAsString); buffer.append(";");		
		buffer.append("ftp="); buffer.append(httpSettingAsString); buffer.append(";");
		buffer.append("gopher="); buffer.append(httpSettingAsString);		
	    } else {
		// writtenOne records whether an entry is already in the buffer, so ";" goes only between
		// entries, never in front of the first one.
		boolean writtenOne = false;
	    
		// First set one proxy setting if we have to set a proxy setting at all
		if (http.getText().length() != 0) {
		    writtenOne = true;
		    buffer.append("http="); buffer.append(httpSettingAsString);
		}
		    
		// Then set the secure proxy
		if (secure.getText().length() != 0) {
		    if (writtenOne) buffer.append(";");
		    else writtenOne = true;
		    
		    buffer.append("https="); buffer.append(secure.getText());
		    
		    if (securePort.getText().length() != 0) {
			buffer.append(":"); buffer.append(securePort.getText());
		    }
		}
		
		// The ftp proxy
		if (ftp.getText().length() != 0) {
		    if (writtenOne) buffer.append(";");
		    else writtenOne = true;
		    
		    buffer.append("ftp="); buffer.append(ftp.getText());
		    
		    if (ftpPort.getText().length() != 0) {
			buffer.append(":"); buffer.append(ftpPort.getText());
		    }
		}
		
		// The gopher proxy
		if (gopher.getText().length() != 0) {
		    if (writtenOne) buffer.append(";");
		    else writtenOne = true;
		    
		    buffer.append("gopher="); buffer.append(gopher.getText());
		    
		    if (gopherPort.getText().length() != 0) {
			buffer.append(":"); buffer.append(gopherPort.getText());
		    }
		}
		
		// The socks proxy
		if (socks.getText().length() != 0) {
		    if (writtenOne) buffer.append(";");
		    buffer.append("socks="); buffer.append(socks.getText());
		    
		    if (socksPort.getText().length() != 0) {
			buffer.append(":"); buffer.append(socksPort.getText());
		    }
		}
	    }
	    
	    httpSettingAsString = buffer.toString();
	}	    
	
	// An empty result is stored as null rather than as an empty string.
	if (httpSettingAsString.length() != 0)
	    model.setProxySettingsString(httpSettingAsString);
	else
	    model.setProxySettingsString(null);
    }

    /**
     * A null or empty model string leaves the fields exactly as they are.
     */
    private void initProxySettings() {
	String settings_ = model.getProxySettingsString();

	if (settings_ == null) return;
	if (settings_.length() == 0) return;

	try {
	    // In same-for-all mode the whole string goes to the HTTP row. readProxySetting() returns a
	    // string without "=" unchanged, so "a:80" fills host "a" and port "80", while passing ""
	    // clears the other rows.
	    if (model.useSameProxy()) {
		fillProxySettings("http", settings_, http, httpPort);
		fillProxySettings("https", "", secure, securePort);
		fillProxySettings("ftp", "", ftp, ftpPort);
		fillProxySettings("gopher", "", gopher, gopherPort);
		fillProxySettings("socks", "", socks, socksPort);
	    } else {
		fillProxySettings("http", settings_, http, httpPort);
		fillProxySettings("https", settings_, secure, securePort);
		fillProxySettings("ftp", settings_, ftp, ftpPort);
		fillProxySettings("gopher", settings_, gopher, gopherPort);
		
		// For a string with no "=", readProxySetting() returns the whole string for every key, so
		// the first four rows all receive that value; the SOCKS row alone is cleared in that case.
		if (settings_.indexOf("=") != -1)
		    fillProxySettings("socks", settings_, socks, socksPort);
		else
		    fillProxySettings("socks", "", socks, socksPort);
	    }
	} catch (Exception e) {
	    // Any exception while filling is traced and swallowed, so the rows filled before it keep
	    // their new text.
	    Trace.printException(e);	    
	}
    }

    /**
     * Splits at the first colon: "a:80" gives host "a" and port "80", and text with no colon
     * clears the port field.
     */
    private void fillProxySettings(String key, String settings_, JTextField proxy, JTextField port) {
	String setting = readProxySetting(key, settings_);

	int collon = setting.indexOf(":");

	if (collon == -1) {
	    proxy.setText(setting);
	    port.setText("");
	} else {
	    proxy.setText(setting.substring(0, collon));
	    port.setText(setting.substring(collon + 1));
	}
    }

    /**
     * Finds "key=" and returns everything up to the next ";" or to the end. For "http=a:80;ftp=b"
     * with key "ftp", the match is at index 10 and no ";" follows, so substring(14) gives "b"; a
     * missing key gives "".
     */
    private String readProxySetting(String key, String settings_) {
	// Sanity checks
	if (settings_ == null || settings_.equals("")) return ""; 

	if (settings_.indexOf("=") == -1) return settings_;    

	int index = settings_.indexOf(key + "=");
	if (index == -1) return "";

	int terminate = settings_.indexOf(";", index);
	
	if (terminate == -1)
	    return settings_.substring(index + key.length() + 1);
	else
	    return settings_.substring(index + key.length() + 1, terminate);
    }

    /**
     * The repaint makes the enabled or greyed look show at once after each change made by reset().
     */
    private void setEnabled(JComponent component, boolean value) {
	component.setEnabled(value);
	component.repaint();
    }

    /**
     * Each label is kept so reset() can grey it out together with its row's fields.
     */
    private JLabel httpLabel, ftpLabel, gopherLabel, secureLabel, socksLabel;
    
    /**
     * setProxySettings() builds the model string from this text, and initProxySettings() writes
     * parsed values back into it.
     */
    private JTextField http, ftp, gopher, secure, socks, httpPort, ftpPort, gopherPort, securePort, socksPort;
    private JCheckBox useDefault, sameProxies;
    
    /**
     * All labels and checkbox texts in this panel are looked up through this handler under
     * "proxy".
     */
    private MessageHandler mh = new MessageHandler("proxy");
}

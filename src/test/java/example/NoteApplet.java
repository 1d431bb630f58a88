/*
 * Reads the name and message parameters; start counts the context's applets again on each start,
 * so the number shown depends on what the context holds at that moment.
 */
package example;

import java.applet.Applet;
import java.awt.Graphics;
import java.util.Collections;

/**
 * The README's example applet, also run by the tests: shows its message, and tells the browser's
 * status bar that it started and how many applets its page has.
 */
public class NoteApplet extends Applet {

    public void start() {
        int applets = Collections.list(getAppletContext().getApplets()).size();
        getAppletContext().showStatus(getParameter("name") + " started, " + applets + " applet(s) on the page");
    }

    public void paint(Graphics g) {
        // String.valueOf shows "null" when the message parameter is missing, instead of failing.
        g.drawString(String.valueOf(getParameter("message")), 10, 20);
    }
}

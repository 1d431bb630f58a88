/*
 * Holds no state beyond the trace level read when the class loads; every method prints to standard
 * output. The net methods pass straight to println and printException, so network messages follow
 * the same level.
 */
package sun.plugin.usability;

import java.security.AccessController;
import java.security.PrivilegedAction;

/**
 * The plug-in's console, standard output. A message is printed when its level is at most the
 * trace level set by the javaplugin.trace.level property (0, the default, prints none); an
 * exception is always printed with its stack trace. The property is read with the plug-in's rights,
 * as the first call may come from an applet.
 */
public class Trace {
    /**
     * Read once, when the class is initialised; a value that is not a number throws
     * NumberFormatException there.
     */
    private static final int traceLevel = Integer.parseInt((String)AccessController.doPrivileged(
	    new PrivilegedAction() {
		public Object run() {
		    return System.getProperty("javaplugin.trace.level", "0");
		}
	    }));

    public static void println(String msg, int level) {
	// Example: at trace level 2, messages of level 1 and 2 print and level 3 does not.
	if (level <= traceLevel)
	    System.out.println(msg);
    }

    public static void netPrintln(String msg, int level) {
	println(msg, level);
    }

    public static void netPrintException(Throwable e) {
	printException(e);
    }

    public static void printException(Throwable e) {
	e.printStackTrace(System.out);
    }

    public static void printException(Throwable e, String msg, String caption) {
	// With a caption the line reads "caption: msg", without one just msg, and the stack trace
	// follows.
	System.out.println(caption == null ? msg : caption + ": " + msg);
	printException(e);
    }
}

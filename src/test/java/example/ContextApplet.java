/*
 * init asks for dot.png from the code base, so an image goes through the context's cache as the
 * applet starts. apply dispatches on the call's prefix and opens any other string as a URL with
 * the applet's own rights, so the test sees what the security manager allows.
 */
package example;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.URL;
import java.util.function.Function;

/**
 * The start test's applet, served over HTTP: gets its image as it starts, and makes the calls the
 * test asks for with its own rights, as a page's applet does: "applet NAME", "image URL",
 * "clip URL", or any other URL, whose body it reads.
 */
public class ContextApplet extends NoteApplet implements Function<String, Object> {

    public void init() {
        getImage(getCodeBase(), "dot.png");
    }

    public Object apply(String call) {
        // Takes everything after the first space; a call without a space keeps the whole string,
        // since indexOf gives -1 and substring then starts at 0.
        String arg = call.substring(call.indexOf(' ') + 1);
        try {
            if (call.startsWith("applet "))
                return getAppletContext().getApplet(arg);
            if (call.startsWith("image "))
                return getImage(new URL(arg));
            if (call.startsWith("clip "))
                return getAudioClip(new URL(arg));
            return new String(new URL(call).openStream().readAllBytes());
        } catch (IOException e) {
            // I/O failures are wrapped so that apply fits Function; a SecurityException is not
            // caught and reaches the caller unchanged.
            throw new UncheckedIOException(e);
        }
    }
}

/*
 * Static debug-level wrappers over Log.d.
 */
package app.util;

import android.util.Log;

/** Debug log. */
public final class AppLogger {
    private AppLogger() {}

    public static void log(String tag, Object msg) {
        // String.valueOf turns a null msg into the text null.
        Log.d(tag, String.valueOf(msg));
    }

    /** log(prefix, message, tag). */
    public static void log(String prefix, Object msg, String tag) {
        // The tag comes last and the prefix is joined directly to msg.
        Log.d(tag, prefix + msg);
    }
}

/*
 * The same shape as the debug wrapper, at verbose level: tag last, prefix joined directly to msg.
 */
package app.util;

import android.util.Log;

/** Verbose log of a message with its prefix: log(prefix, message, tag). */
public final class VerboseLog {
    private VerboseLog() {}

    public static void log(String prefix, Object msg, String tag) {
        Log.v(tag, prefix + msg);
    }
}

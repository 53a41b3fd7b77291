package app.util;

import android.util.Log;

/** Verbose log of a message with its prefix: log(prefix, message, tag). */
public final class StringFormat {
    private StringFormat() {}

    public static void log(String prefix, Object msg, String tag) {
        Log.v(tag, prefix + msg);
    }

    public static void v(String prefix, Object msg, String tag) {
        log(prefix, msg, tag);
    }

    public static void logVerbose(String prefix, Object msg, String tag) {
        log(prefix, msg, tag);
    }
}

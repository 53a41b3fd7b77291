/*
 * Static helpers callable from Java; a null text throws in contains, and in wrap it concatenates
 * as null.
 */
package app.text;

/** Small string helpers. */
public final class StringExtKt {
    private StringExtKt() {}

    public static boolean contains(String text, String part) {
        return text.contains(part);
    }

    /** prefix + text + suffix. */
    public static String wrap(String text, String prefix, String suffix) {
        return prefix + text + suffix;
    }
}

/*
 * Static joiner that appends each part in order, with no separator.
 */
package app.util;

/** Joins its parts' string forms. */
public final class TextJoiner {
    private TextJoiner() {}

    public static String join(Object... parts) {
        StringBuilder b = new StringBuilder();
        // A null part appends as the text null.
        for (Object p : parts) b.append(p);
        return b.toString();
    }
}

/*
 * A process-wide singleton created eagerly. The private constructor leaves getInstance as the only
 * way to obtain it.
 */
package app.analytics;

/** The process-wide instance AudioInitializer holds; nothing else of it is used. */
public final class Analytics {
    private static final Analytics INSTANCE = new Analytics();

    private Analytics() {}

    public static Analytics getInstance() {
        return INSTANCE;
    }
}

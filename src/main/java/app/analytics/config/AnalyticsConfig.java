/*
 * A static flag holder that cannot be instantiated. The flag starts false.
 */
package app.analytics.config;

/** Set once an AudioInitializer exists (AudioInitializer); nothing reads it. */
public final class AnalyticsConfig {
    public static boolean initialized;

    private AnalyticsConfig() {}
}

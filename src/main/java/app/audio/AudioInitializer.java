package app.audio;

import app.analytics.Analytics;

import app.analytics.config.AnalyticsConfig;

/**
 * Each construction sets the shared AnalyticsConfig.initialized flag; nothing here ever clears it.
 */
public final class AudioInitializer {
    public final Analytics analytics;

    public AudioInitializer() {
        this.analytics = Analytics.getInstance();
        this.analytics.getClass();
        AnalyticsConfig.initialized = true;
    }
}

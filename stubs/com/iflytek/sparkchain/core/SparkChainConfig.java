/*
 * Each setter only stores its value and returns this same instance.
 */
package com.iflytek.sparkchain.core;

/** Stand-in for iFlytek SparkChain's SparkChainConfig: the builder calls the app makes. */
public final class SparkChainConfig {
    private String appID, apiKey, apiSecret;
    private int logLevel;

    public static SparkChainConfig builder() {
        return new SparkChainConfig();
    }

    public SparkChainConfig appID(String appID) { this.appID = appID; return this; }
    public SparkChainConfig apiKey(String apiKey) { this.apiKey = apiKey; return this; }
    public SparkChainConfig apiSecret(String apiSecret) { this.apiSecret = apiSecret; return this; }
    public SparkChainConfig logLevel(int logLevel) { this.logLevel = logLevel; return this; }
}

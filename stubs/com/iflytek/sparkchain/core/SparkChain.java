package com.iflytek.sparkchain.core;

import android.content.Context;

/**
 * Stand-in for iFlytek SparkChain's SparkChain (vendor AAR, not on Maven Central): the members the app
 * calls. init keeps the config and answers 0; synthesis runs locally (see tts.OnlineTTS).
 */
public final class SparkChain {
    private static final SparkChain INST = new SparkChain();
    private SparkChainConfig config;

    public static SparkChain getInst() {
        return INST;
    }

    public int init(Context context, SparkChainConfig config) {
        this.config = config;
        return 0;
    }
}

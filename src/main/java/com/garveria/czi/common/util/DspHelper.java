/*
 * Wraps native dsp-handler calls, loaded once at class initialization: stream chunk processing,
 * file-to-file conversion, and stream reset.
 */
package com.garveria.czi.common.util;

public final class DspHelper {
    static {
        System.loadLibrary("dsp-handler");
    }

    public final native byte[] dspStream(byte[] pcmBytes);

    public final native void dspMp120TtsWavFile(String inputFilePath, String outputFilePath);

    public final native void dspStreamRest();
}

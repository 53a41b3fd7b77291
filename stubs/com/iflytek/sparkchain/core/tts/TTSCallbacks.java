package com.iflytek.sparkchain.core.tts;

/** Stand-in for iFlytek SparkChain's TTSCallbacks. */
public interface TTSCallbacks {
    void onResult(TTS.TTSResult result, Object usrTag);

    void onError(TTS.TTSError error, Object usrTag);
}

package com.frank.ffmpeg.listener;

/** Stand-in for the FFmpegAndroid fork's OnHandleListener, as the app implements it. */
public interface OnHandleListener {
    void onBegin();

    void onMsg(String msg);

    void onProgress(int progress, int duration);

    void onEnd(int resultCode, String resultMsg);
}

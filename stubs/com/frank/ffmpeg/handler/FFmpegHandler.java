package com.frank.ffmpeg.handler;

import android.os.Handler;

import com.frank.ffmpeg.FFmpegCmd;
import com.frank.ffmpeg.listener.OnHandleListener;

/**
 * Stand-in for the FFmpegAndroid fork's FFmpegHandler: executeFFmpegCmd runs the command (see
 * FFmpegCmd) on a worker thread and reports onBegin, then onEnd(exit code, message), code 0 =
 * success, from that thread.
 */
public final class FFmpegHandler {
    private final Handler handler;

    public FFmpegHandler(Handler handler) {
        this.handler = handler;
    }

    /**
     * The Handler goes unused and onMsg and onProgress never fire, whereas the library reports
     * progress during the run.
     */
    public void executeFFmpegCmd(String[] cmd, OnHandleListener listener) {
        Thread t = new Thread(() -> {
            if (listener != null) listener.onBegin();
            int code = FFmpegCmd.handle(cmd);
            if (listener != null) listener.onEnd(code, code == 0 ? "" : FFmpegCmd.lastMessageOf());
        }, "ffmpeg");
        t.setDaemon(true);
        t.start();
    }
}

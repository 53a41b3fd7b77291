package com.frank.ffmpeg;

import com.frank.ffmpeg.listener.OnHandleListener;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;

/**
 * Stand-in for FFmpegAndroid's FFmpegCmd (a modified fork with its FFmpeg .so files, not on Maven
 * Central): runs the machine's ffmpeg (Debian's) with the same arguments, argv[0] being "ffmpeg".
 */
public final class FFmpegCmd {
    public static final String TAG = "FFmpegCmd";
    /**
     * Never called in this stub, which runs an ffmpeg process; the library's native run reports
     * progress through this listener.
     */
    public static OnHandleListener mProgressListener;
    /** This thread's last run's output (ffmpeg's log). */
    private static final ThreadLocal<String> lastMessage = ThreadLocal.withInitial(() -> "");

    public static String lastMessageOf() {
        return lastMessage.get();
    }

    private FFmpegCmd() {}

    /** Runs the command and answers ffmpeg's exit code (0 = success). */
    public static int handle(String[] cmd) {
        try {
            String[] argv = cmd.clone();
            argv[0] = "ffmpeg";
            Process p = new ProcessBuilder(argv).redirectErrorStream(true).start();
            p.getOutputStream().close();
            ByteArrayOutputStream log = new ByteArrayOutputStream();
            try (InputStream in = p.getInputStream()) {
                in.transferTo(log);
            }
            int code = p.waitFor();
            lastMessage.set(log.toString());
            return code;
        } catch (Exception e) {
            lastMessage.set(String.valueOf(e));
            return -1;
        }
    }
}

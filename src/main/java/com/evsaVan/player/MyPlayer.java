/*
 * Java front end for a native audio player loaded from native-lib. prepare creates a native
 * instance from the data source and format arguments and keeps its handle in nativeObj. pause,
 * resume, pushData and setMute forward to that instance only while the handle is set, and stop
 * releases it and clears the field, so calls before prepare or after stop do nothing. The public
 * onPrepared, onComplete, onProgress, pcmDataCallback and onError methods forward to whichever
 * listener is registered and skip silently when none is. setDataSource has to run before prepare
 * to take effect.
 */
package com.evsaVan.player;

public final class MyPlayer {

    /**
     * Only instance of the empty holder class below.
     */
    public static final Companion Companion = new Companion();

    /**
     * Native handle from prepareNative; null before prepare and after stop.
     */
    private Long nativeObj;
    /**
     * Passed to prepareNative as it is, so prepare uses whatever value is set at that moment.
     */
    private String dataSource = "sss";

    private OnPreparedListener onPreparedListener;

    private OnProgressListener onProgressListener;

    private OnErrorListener onErrorListener;

    public interface OnPreparedListener {
        void onPrepared();
    }

    public interface OnProgressListener {
        void onProgress(int progress);
    }

    public interface OnErrorListener {
        void onError(String message);
    }

    private OnPcmDataListener onPcmDataListener;

    private OnCompleteListener onCompleteListener;

    public interface OnCompleteListener {
        void onComplete();
    }

    public interface OnPcmDataListener {
        void onPcmDataCallback(byte[] bytes);
    }

    static {
        // Runs once when the class is initialized, before any native method can be called; if the
        // library is missing, initialization fails with UnsatisfiedLinkError.
        System.loadLibrary("native-lib");
    }

    private final native long prepareNative(String dataSource, float rate, boolean isChannel, int bits);

    public final void setDataSource(String dataSource) {
        this.dataSource = dataSource;
    }

    public final void prepare(float rate, boolean isChannel, int bits) {
        // A second prepare replaces the stored handle with the new one.
        nativeObj = Long.valueOf(prepareNative(dataSource, rate, isChannel, bits));
    }

    private final native void pauseNative(long nativeObj);

    public final void pause() {
        Long nativeObj = this.nativeObj;
        if (nativeObj != null) {
            pauseNative(nativeObj.longValue());
        }
    }

    private final native void pushData(long nativeObj, byte[] data, int size);

    public final void pushData(byte[] data) {
        Long nativeObj = this.nativeObj;
        if (nativeObj != null) {
            // Sends the whole array, and the native side gets its length as the byte count.
            pushData(nativeObj.longValue(), data, data.length);
        }
    }

    private final native void resumeNative(long nativeObj);

    public final void resume() {
        Long nativeObj = this.nativeObj;
        if (nativeObj != null) {
            resumeNative(nativeObj.longValue());
        }
    }

    private final native void stopNative(long nativeObj);

    public final void stop() {
        Long nativeObj = this.nativeObj;
        if (nativeObj != null) {
            stopNative(nativeObj.longValue());
        }
        // Cleared even when no handle was set, so a second stop does nothing.
        this.nativeObj = null;
    }

    private final native void setMute(long nativeObj, boolean isMute);

    public final void setMute(boolean isMute) {
        Long nativeObj = this.nativeObj;
        if (nativeObj != null) {
            setMute(nativeObj.longValue(), isMute);
        }
    }

    public final void onPrepared() {
        OnPreparedListener onPreparedListener = this.onPreparedListener;
        if (onPreparedListener != null) {
            onPreparedListener.onPrepared();
        }
    }

    public final void onComplete() {
        OnCompleteListener onCompleteListener = this.onCompleteListener;
        if (onCompleteListener != null) {
            onCompleteListener.onComplete();
        }
    }

    public final void onProgress(int progress) {
        OnProgressListener onProgressListener = this.onProgressListener;
        if (onProgressListener != null) {
            onProgressListener.onProgress(progress);
        }
    }

    public final void pcmDataCallback(byte[] bytes) {
        OnPcmDataListener onPcmDataListener = this.onPcmDataListener;
        if (onPcmDataListener != null) {
            onPcmDataListener.onPcmDataCallback(bytes);
        }
    }

    /**
     * Without a listener, nothing is built. Codes 1 to 4 and 6 to 9 get a Chinese description,
     * then a line saying FFmpeg's message follows, then ffmpegErrorMsg. For example, code 3 with
     * "x" gives the decoder-not-found text, a newline, that line, a newline and "x". Code 5 and
     * any other code leave the message null, and the listener receives null.
     */
    public final void onError(int errorType, String ffmpegErrorMsg) {
        if (this.onErrorListener != null) {
            String errorMessage = null;
            switch (errorType) {
                case 1:
                    errorMessage = "打不开视频\nFFmpeg给出的错误如下:\n" + ffmpegErrorMsg;
                    break;
                case 2:
                    errorMessage = "找不到流媒体\nFFmpeg给出的错误如下:\n" + ffmpegErrorMsg;
                    break;
                case 3:
                    errorMessage = "找不到解码器\nFFmpeg给出的错误如下:\n" + ffmpegErrorMsg;
                    break;
                case 4:
                    errorMessage = "无法根据解码器创建上下文\nFFmpeg给出的错误如下:\n" + ffmpegErrorMsg;
                    break;
                case 6:
                    errorMessage = "根据流信息 配置上下文参数失败\nFFmpeg给出的错误如下:\n" + ffmpegErrorMsg;
                    break;
                case 7:
                    errorMessage = "打开解码器失败\nFFmpeg给出的错误如下:\n" + ffmpegErrorMsg;
                    break;
                case 8:
                    errorMessage = "没有音视频\nFFmpeg给出的错误如下:\n" + ffmpegErrorMsg;
                    break;
                case 9:
                    errorMessage = "解码出错\nFFmpeg给出的错误如下:\n" + ffmpegErrorMsg;
                    break;
            }
            OnErrorListener onErrorListener = this.onErrorListener;
            onErrorListener.onError(errorMessage);
        }
    }

    public final void setOnPreparedListener(OnPreparedListener onPreparedListener) {
        this.onPreparedListener = onPreparedListener;
    }

    public final void setOnProgressListener(OnProgressListener onProgressListener) {
        this.onProgressListener = onProgressListener;
    }

    public final void setOnErrorListener(OnErrorListener onErrorListener) {
        this.onErrorListener = onErrorListener;
    }

    public final void setPcmDataCallbackListener(OnPcmDataListener onPcmDataListener) {
        this.onPcmDataListener = onPcmDataListener;
    }

    public final void setOnCompleteListener(OnCompleteListener onCompleteListener) {
        this.onCompleteListener = onCompleteListener;
    }

    /**
     * Has no members; the private constructor leaves the static Companion field as its only
     * instance.
     */
    public static final class Companion {
        private Companion() {
        }
    }
}

/*
 * The result and error holders only return what their package-private constructors were given, and
 * getLen reads the data array's length.
 */
package com.iflytek.sparkchain.core.tts;

/** Stand-in for iFlytek SparkChain's TTS: its result and error types and stop(). */
public abstract class TTS {
    public abstract void stop();

    public static final class TTSResult {
        private final byte[] data;
        private final int status;
        private final String ced;
        private final String sid;

        TTSResult(byte[] data, int status, String ced, String sid) {
            this.data = data;
            this.status = status;
            this.ced = ced;
            this.sid = sid;
        }

        public byte[] getData() { return data; }
        public int getLen() { return data.length; }
        /** 0 first, 1 more, 2 last chunk. */
        public int getStatus() { return status; }
        public String getCed() { return ced; }
        public String getSid() { return sid; }
    }

    public static final class TTSError {
        private final int code;
        private final String errMsg;
        private final String sid;

        TTSError(int code, String errMsg, String sid) {
            this.code = code;
            this.errMsg = errMsg;
            this.sid = sid;
        }

        public int getCode() { return code; }
        public String getErrMsg() { return errMsg; }
        public String getSid() { return sid; }
    }
}

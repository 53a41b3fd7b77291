package com.iflytek.sparkchain.core.tts;

import com.sun.speech.freetts.Voice;
import com.sun.speech.freetts.VoiceManager;
import com.sun.speech.freetts.audio.AudioPlayer;

import java.io.ByteArrayOutputStream;
import java.util.Arrays;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.sound.sampled.AudioFormat;

/**
 * Stand-in for iFlytek SparkChain's OnlineTTS (cloud synthesis). aRun hands the text to FreeTTS
 * (voice kevin16, at a pitch taken from the vcn asked for; a pause tag [pN] becomes N ms of
 * silence) on a worker thread and delivers 16 kHz 16-bit mono little-endian PCM through onResult
 * in chunks of 1280 bytes, status 2 on the last; failures go to onError. aRun(text) passes no user
 * tag, so the callbacks get null.
 */
public final class OnlineTTS extends TTS {
    private static final int CHUNK = 1280;
    private static final Pattern PAUSE = Pattern.compile("\\[p(\\d+)]");
    private final String vcn;
    private int speed = 50;
    private TTSCallbacks callbacks;
    private volatile boolean stopped;

    public OnlineTTS(String vcn) {
        this.vcn = vcn;
    }

    /**
     * These five ignore their arguments, so the output stays 16-bit PCM at FreeTTS's own pitch and
     * volume. The SDK's setters change the encoding, audio format, pitch, volume and background
     * sound of the synthesis.
     */
    public void aue(String aue) {}
    public void auf(String auf) {}
    public void speed(int speed) { this.speed = speed; }
    public void pitch(int pitch) {}
    public void volume(int volume) {}
    public void bgs(int bgs) {}

    public void registerCallbacks(TTSCallbacks callbacks) {
        this.callbacks = callbacks;
    }

    @Override
    public void stop() {
        stopped = true;
    }

    /** Starts the synthesis; 0 = started. */
    public int aRun(String text) {
        if (callbacks == null || text == null || text.isEmpty()) return 10001;
        String sid = "sid" + System.nanoTime();
        Thread t = new Thread(() -> {
            try {
                byte[] pcm = synthesize(text);
                for (int off = 0; off < pcm.length && !stopped; off += CHUNK) {
                    int end = Math.min(pcm.length, off + CHUNK);
                    callbacks.onResult(new TTSResult(Arrays.copyOfRange(pcm, off, end), end == pcm.length ? 2 : off == 0 ? 0 : 1, String.valueOf(end), sid), null);
                }
            } catch (Exception e) {
                callbacks.onError(new TTSError(10000, String.valueOf(e), sid), null);
            }
        }, "OnlineTTS");
        t.setDaemon(true);
        t.start();
        return 0;
    }

    private byte[] synthesize(String text) {
        System.setProperty("freetts.voices", "com.sun.speech.freetts.en.us.cmu_us_kal.KevinVoiceDirectory");
        Voice voice = VoiceManager.getInstance().getVoice("kevin16");
        if (voice == null) throw new IllegalStateException("no voice");
        PcmCollector out = new PcmCollector();
        synchronized (OnlineTTS.class) {
            voice.allocate();
            // SparkChain's speed 50 is the normal rate; FreeTTS counts words per minute
            voice.setRate(150f * speed / 50f);
            voice.setPitch(80 + Math.floorMod(vcn.hashCode(), 80)); // each voice name its own pitch, 80 to 159 Hz
            voice.setAudioPlayer(out);
            for (String part : text.split("(?=\\[p\\d+])")) { // each part after the first starts with its tag
                Matcher pause = PAUSE.matcher(part);
                if (pause.lookingAt()) {
                    int samples = (int) (Long.parseLong(pause.group(1)) * out.format.getSampleRate() / 1000);
                    out.pcm.writeBytes(new byte[samples * out.format.getFrameSize()]);
                    part = part.substring(pause.end());
                }
                if (!part.isBlank()) voice.speak(part);
            }
            voice.deallocate();
        }
        byte[] pcm = out.pcm.toByteArray();
        if (pcm.length < 2) throw new IllegalStateException("no audio");
        if (out.format.isBigEndian()) {
            for (int i = 0; i + 1 < pcm.length; i += 2) {
                byte b = pcm[i];
                pcm[i] = pcm[i + 1];
                pcm[i + 1] = b;
            }
        }
        return pcm;
    }

    /** Collects FreeTTS's output (16 kHz 16-bit mono; aRun makes it little-endian). */
    private static final class PcmCollector implements AudioPlayer {
        final ByteArrayOutputStream pcm = new ByteArrayOutputStream();
        private AudioFormat format = new AudioFormat(16000f, 16, 1, true, true);

        @Override public void setAudioFormat(AudioFormat format) { this.format = format; }
        @Override public AudioFormat getAudioFormat() { return format; }
        @Override public void pause() {}
        @Override public void resume() {}
        @Override public void reset() {}
        @Override public boolean drain() { return true; }
        @Override public void begin(int size) {}
        @Override public boolean end() { return true; }
        @Override public void cancel() {}
        @Override public void close() {}
        @Override public float getVolume() { return 1f; }
        @Override public void setVolume(float volume) {}
        @Override public long getTime() { return 0; }
        @Override public void resetTime() {}
        @Override public void startFirstSampleTimer() {}
        @Override public boolean write(byte[] audioData) { return write(audioData, 0, audioData.length); }

        @Override
        public boolean write(byte[] b, int offset, int size) {
            pcm.write(b, offset, size);
            return true;
        }

        @Override public void showMetrics() {}
    }
}

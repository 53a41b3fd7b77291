package app.audio;

/**
 * Receives recording lifecycle events and captured audio as PCM bytes.
 */
public interface AudioStreamListener {
    void onData(byte[] audioData);
    void onStart();
    void onStop();
}

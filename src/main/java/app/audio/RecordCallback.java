package app.audio;

/**
 * Result of a conversion or recording step; onFailure may receive null when an exception carries
 * no message.
 */
public interface RecordCallback {
    void onSuccess();
    void onFailure(String error);
}

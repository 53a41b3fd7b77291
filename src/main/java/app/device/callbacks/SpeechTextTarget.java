/*
 * A plain holder of one activity reference, with no logic of its own.
 */
package app.device.callbacks;

import com.garveria.czi.dev.main.Mp120Activity;

/** The service's hold on Mp120Activity for the device's speech texts (0x70 01). */
public final class SpeechTextTarget {
    public final Mp120Activity activity;

    public SpeechTextTarget(Mp120Activity activity) {
        this.activity = activity;
    }
}

/*
 * Keyframe with one fixed value and an empty keyframe list; getValue asks the value callback for
 * the result, passing the constant as both start and end value along with the stored progress.
 */
package app.animation2;

import android.support.v4.media.session.j_2;

import java.util.Collections;

import value.KeyframeData;

public final class ConstantKeyframe extends Keyframe {
    public final Object constantValue;

    public ConstantKeyframe(j_2 valueCallback, Object obj) {
        super(Collections.emptyList());
        this.setValueCallback(valueCallback);
        this.constantValue = obj;
    }

    @Override
    public final float getEndProgress() {
        return 1.0F;
    }

    @Override
    public final Object getValue() {
        return this.valueCallback.E(0.0F, 0.0F, this.constantValue, this.constantValue, this.progress, this.progress, this.progress);
    }

    @Override
    public final Object getValue(KeyframeData keyframe, float keyframeProgress) {
        return this.getValue();
    }

    @Override
    public final void dispose() {
        if (this.valueCallback != null) {
            super.dispose();
        }

    }

    /**
     * Only stores progress, which getValue forwards to the callback; end progress is fixed at 1
     * and dispose reaches the base only when a callback is set.
     */
    @Override
    public final void setProgress(float progress) {
        this.progress = progress;
    }
}

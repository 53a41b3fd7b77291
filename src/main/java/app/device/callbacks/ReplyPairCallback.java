/*
 * Turns a device's two-value answer into LiveData posts on Mp120Activity's view model, with kind
 * fixed per instance to choose the route. postValue lets the callback run on any thread. Kind 0
 * splits the answer on its first value, and kind 1 forwards both values as a Pair.
 */
package app.device.callbacks;

import com.garveria.czi.dev.main.Mp120Activity;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Two-byte device answers for Mp120Activity. Kind 0: upload acks (0xF5 step, status): the header's
 * answer goes to fileHeaderAckLive, the end's to fileEndAckLive. Kind 1: 0x70 00 (code, status) to
 * sequenceLive, like the 0x70 01 texts.
 */
public final class ReplyPairCallback implements Function2<Object, Object, Unit> {
    public final Mp120Activity activity;
    public final int kind;

    public ReplyPairCallback(Mp120Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public Unit invoke(Object first, Object second) {
        if (kind == 0) {
            // Any first byte other than 0 counts as the end step; first must be a Byte or the cast
            // throws.
            if (((Byte) first) == 0) {
                activity.getViewModel().fileHeaderAckLive.postValue(second);
            } else {
                activity.getViewModel().fileEndAckLive.postValue(second);
            }
        } else {
            activity.getViewModel().sequenceLive.postValue(new Pair(first, second));
        }
        return Unit.INSTANCE;
    }
}

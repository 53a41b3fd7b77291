/*
 * Holds the suspended state of SettingCziFragment.Companion.downloadApk between resumptions: label
 * records the suspension point and the other fields keep locals alive across it. On resumption,
 * invokeSuspend stores the result, sets the sign bit of label and re-enters downloadApk with this
 * object.
 */
package app.setting.callback;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.internal.Ref;
import com.garveria.czi.common.entity.LatestUpdateInfo;
import com.garveria.czi.setting.fragment.SettingCziFragment;

// Continuation state for SettingCziFragment.downloadApk
public final class CheckUpdateContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public SettingCziFragment currentFragment;
    public LatestUpdateInfo updateInfo;
    public String text;
    public Ref.ObjectRef objectRef;
    public final SettingCziFragment fragment;

    public CheckUpdateContinuation(SettingCziFragment fragment, Continuation continuation) {
        super(continuation);
        this.fragment = fragment;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit marks this as a resumption, e.g. label 1 becomes 0x80000001.
        this.label |= Integer.MIN_VALUE;
        return SettingCziFragment.Companion.downloadApk(this.fragment, null, this);
    }
}

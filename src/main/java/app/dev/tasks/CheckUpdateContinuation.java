/*
 * Holds the saved state of the suspending checkUpdate of ListAndCenterActivity between
 * suspensions, and its fields keep the values that call needs when resumed. invokeSuspend stores
 * the awaited result and re-enters checkUpdate with this object, which reads label to pick the
 * step to continue from.
 */
package app.dev.tasks;

import com.garveria.czi.common.entity.LatestUpdateInfo;
import com.garveria.czi.dev.common.activity.ListAndCenterActivity;

import kotlin.jvm.internal.Ref;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CheckUpdateContinuation extends ContinuationImpl {
    public ListAndCenterActivity activity;
    public LatestUpdateInfo latestUpdate;
    public final ListAndCenterActivity host;
    public int label;
    public Ref.ObjectRef flow;
    public Object resultValue;
    public String versionName;

    public CheckUpdateContinuation(ListAndCenterActivity listAndCenterActivity, Continuation continuation) {
        super(continuation);
        this.host = listAndCenterActivity;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.resultValue = obj;
        // marks the call as a resumption
        this.label |= Integer.MIN_VALUE;
        return ListAndCenterActivity.checkUpdate(this.host, null, this);
    }
}

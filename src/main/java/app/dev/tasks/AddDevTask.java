/*
 * Wraps the suspend call addDevTask(binding, activity) as a SuspendJob so it can run as a
 * coroutine block; run passes the stored binding and activity on with the continuation it is
 * given.
 */
package app.dev.tasks;

import app.databinding.DevAddBinding;
import app.setting.callback.SuspendJob;
import com.garveria.czi.dev.common.activity.DevAddActivity;
import kotlin.coroutines.Continuation;

/** Binding the typed SN to the account (addDevTask) as a coroutine block. */
public final class AddDevTask extends SuspendJob {
    public final DevAddBinding binding;
    public final DevAddActivity activity;

    public AddDevTask(DevAddBinding binding, DevAddActivity activity, Continuation completion) {
        super(completion);
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    protected Object run(Continuation<Object> continuation) {
        return AddDevTaskKt.addDevTask(binding, activity, continuation);
    }

    /**
     * Builds a new job over the same binding and activity, tied to the given completion; both
     * objects are shared by reference, not copied.
     */
    @Override
    protected SuspendJob copy(Continuation<Object> completion) {
        return new AddDevTask(binding, activity, completion);
    }
}

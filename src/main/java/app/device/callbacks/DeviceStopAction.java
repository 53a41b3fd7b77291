/*
 * Runs one no-argument action on Mp120Activity, chosen by kind, and returns Unit except for kind
 * 2, whose result is the built dialog. DeviceEventHandler uses kind 0 as the offline dialog's
 * confirm action.
 */
package app.device.callbacks;

import com.garveria.czi.dev.main.Mp120Activity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

// Parameterless actions of Mp120Activity; kind selects the action.
public final class DeviceStopAction extends Lambda implements Function0 {
    /**
     * kind 0 finishes the activity and 1 sets deviceOffline to true. 2 builds a loading
     * dialog, and 3 or any other value shuts playback down.
     */
    public final int kind;
    /**
     * Target of every action; each branch calls it or its view model.
     */
    public final Mp120Activity activity;

    /**
     * super(0) tells the Lambda base that invoke takes no arguments.
     */
    public DeviceStopAction(Mp120Activity activity, int kind) {
        super(0);
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        switch (kind) {
            case 0: {
                activity.finish();
                return unit;
            }
            case 1: {
                activity.deviceOffline.postValue(Boolean.TRUE);
                return unit;
            }
            case 2: {
                app.ui.dialog.LoadingDialogBuilder builder = new app.ui.dialog.LoadingDialogBuilder(activity);
                builder.message = "准备中";
                // The dialog from build() is returned, not shown; only its message is set on the
                // builder.
                return builder.build();
            }
            case 3: {
                // Playback stops and LEAVE_DEVICE goes to the writer before AuthSession is
                // released, and finish() comes last; kind 3 and the default branch run these same
                // steps.
                activity.getViewModel().stopPlayer();
                activity.getViewModel().getWriter().send(app.command.CommandEncoder.LEAVE_DEVICE);
                socket.AuthSession.getInstance().release();
                activity.finish();
                return unit;
            }
            default: {
                activity.getViewModel().stopPlayer();
                activity.getViewModel().getWriter().send(app.command.CommandEncoder.LEAVE_DEVICE);
                socket.AuthSession.getInstance().release();
                activity.finish();
                return unit;
            }
        }
    }
}

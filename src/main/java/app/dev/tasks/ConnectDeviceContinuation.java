/*
 * Reacts on the main thread to a device connection result. ListActivityCallback launches it with
 * the status byte, and invokeSuspend either opens the device screen or shows a warning toast. On
 * success it also writes the activity's connected and active flags, and active is the flag
 * ListActivityCallback checks before dismissing the loading dialog.
 */
package app.dev.tasks;

import android.content.Intent;

import com.garveria.czi.common.ext.ToastExtKt;
import com.garveria.czi.dev.common.activity.ListAndCenterActivity;
import com.garveria.czi.dev.main.Mp120Activity;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import app.util.AppLogger;
import app.ui.dialog.LoadingDialog;

public final class ConnectDeviceContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    // connection result: 0 connected, 1 failed, 3 device busy
    public final byte status;
    public final ListAndCenterActivity activity;

    public ConnectDeviceContinuation(byte status, ListAndCenterActivity activity, Continuation continuation) {
        super(2, continuation);
        this.status = status;
        this.activity = activity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // A fresh instance per launch, carrying the same status and activity, is bound to the new
        // continuation.
        return new ConnectDeviceContinuation(this.status, this.activity, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // invoke runs the body at once and returns Unit, because the body has no suspension
        // points.
        ConnectDeviceContinuation connectDeviceContinuation = (ConnectDeviceContinuation) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        connectDeviceContinuation.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the coroutine was resumed with a failure, before any UI is touched.
        kotlin.ResultKt.throwOnFailure(obj);
        byte b = this.status;
        ListAndCenterActivity listAndCenterActivity = this.activity;
        // On success the loading dialog closes and connected is set. Clearing active lets later
        // list updates dismiss loading again. The device screen then opens with bindingSn as
        // "sn" and systemBarJson as "systemBar".
        if (b == 0) {
            AppLogger.log("devList", "dismiss 2");
            LoadingDialog loadingDialog = listAndCenterActivity.loadingDialog;
            if (loadingDialog != null) {
                loadingDialog.dismiss();
            }
            listAndCenterActivity.connected = true;
            listAndCenterActivity.active = false;
            Intent intent = new Intent(listAndCenterActivity, Mp120Activity.class);
            intent.putExtra("sn", listAndCenterActivity.bindingSn);
            intent.putExtra("systemBar", listAndCenterActivity.systemBarJson);
            listAndCenterActivity.startActivity(intent);
        } else {
            // Any other status, such as 2, falls through both checks and shows nothing, leaving
            // the loading dialog as it is.
            if (b == 3) {
                ToastExtKt.showWarnToast(listAndCenterActivity, "设备被占用！");
            } else if (b == 1) {
                ToastExtKt.showWarnToast(listAndCenterActivity, "设备连接失败，请重试！");
            }
        }
        return Unit.INSTANCE;
    }
}

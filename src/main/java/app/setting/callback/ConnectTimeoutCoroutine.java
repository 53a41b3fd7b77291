/*
 * Coroutine body run when the firmware upgrade on the developer settings screen times out. It
 * closes the upgrade dialog, shows a retry toast, posts the failure progress value to the view
 * model's upgradeProgress, and cancels and clears the fragment's processing job.
 */
package app.setting.callback;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import android.app.Dialog;

import com.garveria.czi.common.ext.ToastExtKt;
import com.garveria.czi.setting.fragment.SettingDevFragment;

import kotlinx.coroutines.Job;

public final class ConnectTimeoutCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SettingDevFragment fragment;

    public ConnectTimeoutCoroutine(SettingDevFragment settingDevFragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = settingDevFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ConnectTimeoutCoroutine(this.fragment, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // create builds a fresh instance per call, so each run holds its own continuation.
        ConnectTimeoutCoroutine coroutine = (ConnectTimeoutCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        Dialog dialog = this.fragment.upgradeDialog;
        if (dialog != null) {
            dialog.dismiss();
        }
        ToastExtKt.showShortToast(this.fragment, "连接超时，请重试");
        // 255 reports the upgrade as failed
        this.fragment.getViewModel().upgradeProgress.postValue(new Integer(255));
        // Clearing the field matters because UpgradeProgressLambda starts a processing job only
        // while processingJob is null, so a later attempt can start a new one.
        Job job = this.fragment.processingJob;
        if (job != null) {
            job.cancel(null);
        }
        this.fragment.processingJob = null;
        return Unit.INSTANCE;
    }
}

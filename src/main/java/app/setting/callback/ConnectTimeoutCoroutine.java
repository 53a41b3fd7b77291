package app.setting.callback;

import android.app.Dialog;

import com.garveria.czi.common.ext.ToastExtKt;
import com.garveria.czi.setting.fragment.SettingDevFragment;

import app.eventloop.t0_2;

public final class ConnectTimeoutCoroutine extends c9.g_2 implements h9.p_2 {
    public final SettingDevFragment fragment;

    public ConnectTimeoutCoroutine(SettingDevFragment settingDevFragment, a9.e_2 continuation) {
        super(2, continuation);
        this.fragment = settingDevFragment;
    }

    @Override
    public final a9.e_2 create(Object obj, a9.e_2 continuation) {
        return new ConnectTimeoutCoroutine(this.fragment, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ConnectTimeoutCoroutine coroutine = (ConnectTimeoutCoroutine) create((q9.w_2) obj, (a9.e_2) obj2);
        x8.j_2 unit = x8.j_2.a;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        com.bumptech.glide.e_2.p0(obj);
        Dialog dialog = this.fragment.upgradeDialog;
        if (dialog != null) {
            dialog.dismiss();
        }
        ToastExtKt.showShortToast(this.fragment, "连接超时，请重试");
        // 255 reports the upgrade as failed
        this.fragment.getViewModel().batteryLive.h(new Integer(255));
        t0_2 job = this.fragment.processingJob;
        if (job != null) {
            com.bumptech.glide.d_2.f(job);
        }
        this.fragment.processingJob = null;
        return x8.j_2.a;
    }
}

package app.setting.callback;

import android.app.Dialog;

import com.garveria.czi.common.ext.ToastExtKt;
import com.garveria.czi.setting.fragment.SettingDevFragment;

public final class FileErrorCoroutine extends c9.g_2 implements h9.p_2 {
    public final SettingDevFragment fragment;

    public FileErrorCoroutine(SettingDevFragment settingDevFragment, a9.e_2 continuation) {
        super(2, continuation);
        this.fragment = settingDevFragment;
    }

    @Override
    public final a9.e_2 create(Object obj, a9.e_2 continuation) {
        return new FileErrorCoroutine(this.fragment, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        FileErrorCoroutine coroutine = (FileErrorCoroutine) create((q9.w_2) obj, (a9.e_2) obj2);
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
        ToastExtKt.showShortToast(this.fragment, "文件处理错误，请重试");
        return x8.j_2.a;
    }
}

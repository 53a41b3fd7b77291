package app.setting.callback;

import android.app.Dialog;

import com.garveria.czi.setting.fragment.SettingCziFragment;

/**
 * When resumed, shows the fragment's download dialog.
 */
public final class ShowDialogContinuation extends c9.g_2 implements h9.p_2 {
    public final SettingCziFragment fragment;

    public ShowDialogContinuation(SettingCziFragment fragment, a9.e_2 continuation) {
        super(2, continuation);
        this.fragment = fragment;
    }

    @Override
    public final a9.e_2 create(Object model, a9.e_2 completion) {
        return new ShowDialogContinuation(this.fragment, completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // Each invoke builds a fresh instance through create, so every call runs with its own
        // continuation.
        return ((ShowDialogContinuation) create((q9.w_2) p1, (a9.e_2) p2)).invokeSuspend(x8.j_2.a);
    }

    @Override
    public final Object invokeSuspend(Object p0) {
        com.bumptech.glide.e_2.p0(p0);
        Dialog dialog = this.fragment.downloadDialog;
        // If downloadDialog is null, nothing is shown and the block returns null instead of the
        // unit value.
        if (dialog != null) {
            dialog.show();
            return x8.j_2.a;
        }
        return null;
    }
}

/*
 * Handles the two buttons of the account deletion screen. The confirm button refuses an empty code
 * with a long toast; otherwise it builds a confirmation dialog, keeps it in the fragment's
 * confirmDialog field and shows it. The send-code button disables itself, sets codeRequested, asks
 * the view model to send a code of type 5 to the stored mobile, and posts
 * UnregisterCountdownLambda index 0 to re-enable the button one second later if the label has been
 * restored.
 */
package app.setting.callback;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.view.View;

import com.garveria.czi.common.ext.ToastExtKt;
import com.garveria.czi.setting.fragment.SettingUnregisterFragment;

import app.databinding.UnregisterBinding;

import app.ui.dialog.ConfirmDialogBuilder;

import observer.OwnerAction;

public final class UnregisterClickListener implements View.OnClickListener {
    public final int index;
    public final UnregisterBinding binding;
    public final SettingUnregisterFragment fragment;

    public UnregisterClickListener(UnregisterBinding unregisterBinding, SettingUnregisterFragment fragment, int index) {
        this.index = index;
        this.binding = unregisterBinding;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View it) {
        switch(this.index) {
            case 0: {
                UnregisterBinding unregisterBinding = this.binding;
                SettingUnregisterFragment fragment = this.fragment;
                Intrinsics.checkNotNullParameter(unregisterBinding, "$this_apply");
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // Only the length is checked, so a code made of spaces passes and opens the
                // dialog.
                if (unregisterBinding.setUnregisterCode.getText().length() == 0) {
                    ToastExtKt.showLongToast(fragment, "请输入验证码");
                } else {
                    Context context = fragment.requireContext();
                    Intrinsics.checkNotNullExpressionValue(context, "requireContext(...)");
                    ConfirmDialogBuilder confirmDialogBuilder = new ConfirmDialogBuilder(context, "该账户一旦注销不可撤回");
                    confirmDialogBuilder.title = "注销帐号";
                    // The deletion step runs only from the dialog's confirm action, through
                    // OwnerAction kind 4, built with this fragment and binding.
                    confirmDialogBuilder.onConfirm = new OwnerAction(fragment, 4, unregisterBinding);
                    // Each accepted click builds a new dialog and overwrites confirmDialog before
                    // showing it.
                    fragment.confirmDialog = confirmDialogBuilder.build();
                    fragment.confirmDialog.show();
                }
                break;
            }
            default: {
                UnregisterBinding unregisterBinding = this.binding;
                SettingUnregisterFragment fragment = this.fragment;
                Intrinsics.checkNotNullParameter(unregisterBinding, "$this_apply");
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                unregisterBinding.setUnregisterSendCode.setClickable(false);
                // codeRequested is set on every send click, before the code request goes out.
                fragment.codeRequested = true;
                // The third argument is a callback that does nothing but return Unit; the mobile
                // is read from the view model, not from a field on the screen.
                fragment.getViewModel().sendCode(fragment.getViewModel().mobile, 5, () -> Unit.INSTANCE);
                // The delayed callback re-enables the button only if its label already reads the
                // default text.
                fragment.postDelayed(1000L, new UnregisterCountdownLambda(unregisterBinding, 0));
                break;
            }
        }
    }
}

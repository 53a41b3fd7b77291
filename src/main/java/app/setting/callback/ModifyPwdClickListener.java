/*
 * Handles every click on the change-password screen, with the action fixed by the index given at
 * construction. Two toggles switch a password field between plain and masked text, one button
 * requests a reset code, and the last compares the two passwords and asks for the reset. The
 * toggles keep their state in the fragment's newPwdVisible and confirmPwdVisible flags, so the
 * icon and the field stay in step across clicks. The send-code action disables its button and
 * posts ModifyPwdCountdownLambda index 0 to re-enable it one second later; the code request and
 * the reset both go through the fragment's AuthViewModel.
 */
package app.setting.callback;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import app.account.AuthViewModel;
import app.account.RequestFailure505Handler;
import app.account.SendResetPwdCodeJob;

import com.garveria.czi.common.ext.ToastExtKt;
import com.garveria.czi.common.ext.ViewExtKt;
import com.garveria.czi.common.ext.ViewModelExtKt;
import com.garveria.czi.setting.fragment.SettingModifyPwdFragment;
import com.lktop.R;

import app.databinding.ModifyPwdBinding;

public final class ModifyPwdClickListener implements View.OnClickListener {
    public final int index;
    public final ModifyPwdBinding binding;
    public final SettingModifyPwdFragment fragment;

    public ModifyPwdClickListener(SettingModifyPwdFragment fragment, ModifyPwdBinding modifyPwdBinding, int index) {
        this.index = index;
        this.fragment = fragment;
        this.binding = modifyPwdBinding;
    }

    @Override
    public final void onClick(View v) {
        switch(this.index) {
            case 0: {
                ModifyPwdBinding modifyPwdBinding = this.binding;
                SettingModifyPwdFragment fragment = this.fragment;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullParameter(modifyPwdBinding, "$this_apply");
                // newPwdVisible works here as the visibility flag for the first field. When it is true
                // the field shows plain text with the open-eye icon.
                boolean z = !fragment.newPwdVisible;
                fragment.newPwdVisible = z;
                ImageView ivType = modifyPwdBinding.setModifyPwdIcon;
                EditText etPassword = modifyPwdBinding.setModifyPwdRepwd;

                Intrinsics.checkNotNullExpressionValue(etPassword, "setModifyPwdRepwd");
                if (z) {
                    ViewExtKt.showTextAsWords(etPassword);
                    ivType.setImageResource(R.drawable.ic_visible_line);
                } else {
                    ViewExtKt.showTextAsStar(etPassword);
                    ivType.setImageResource(R.drawable.ic_invisible_line);
                }
                break;
            }
            case 1: {
                ModifyPwdBinding modifyPwdBinding = this.binding;
                SettingModifyPwdFragment fragment = this.fragment;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullParameter(modifyPwdBinding, "$this_apply");
                // confirmPwdVisible drives the second field the same way, so each field keeps its own
                // flag.
                boolean z = !fragment.confirmPwdVisible;
                fragment.confirmPwdVisible = z;
                ImageView ivType2 = modifyPwdBinding.setModifyPwdIcon2;
                EditText etPassword = modifyPwdBinding.setModifyPwdRepwd2;

                Intrinsics.checkNotNullExpressionValue(etPassword, "setModifyPwdRepwd2");
                if (z) {
                    ViewExtKt.showTextAsWords(etPassword);
                    ivType2.setImageResource(R.drawable.ic_visible_line);
                } else {
                    ViewExtKt.showTextAsStar(etPassword);
                    ivType2.setImageResource(R.drawable.ic_invisible_line);
                }
                break;
            }
            case 2: {
                ModifyPwdBinding modifyPwdBinding = this.binding;
                SettingModifyPwdFragment fragment = this.fragment;
                Intrinsics.checkNotNullParameter(modifyPwdBinding, "$this_apply");
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // Disabling the button first blocks repeated taps; the delayed lambda turns it
                // back on only if the label has been restored.
                modifyPwdBinding.setModifyPwdSendCode.setClickable(false);
                fragment.postDelayed(1000L, new ModifyPwdCountdownLambda(modifyPwdBinding, 0));
                // The view model and the phone number come from the same lazily created
                // AuthViewModel; a null mobile fails checkNotNullParameter before any request is
                // built.
                AuthViewModel authViewModel = (AuthViewModel) fragment.viewModel.getValue();
                String phone = ((AuthViewModel) fragment.viewModel.getValue()).mobile;
                Intrinsics.checkNotNullParameter(phone, "username");

                // The handler and the job are both built on the same view model and passed to
                // requestHandle together; the job also carries the phone read above.
                RequestFailure505Handler requestFailure505Handler = new RequestFailure505Handler(authViewModel, null);
                SendResetPwdCodeJob sendResetPwdCodeJob = new SendResetPwdCodeJob(phone, authViewModel, null, null);
                ViewModelExtKt.requestHandle(authViewModel, requestFailure505Handler, sendResetPwdCodeJob);
                break;
            }
            default: {
                ModifyPwdBinding modifyPwdBinding = this.binding;
                SettingModifyPwdFragment fragment = this.fragment;
                Intrinsics.checkNotNullParameter(modifyPwdBinding, "$this_apply");
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // The fields are read at click time; two empty password fields give two empty
                // strings, which count as equal and still go on to resetPassword.
                String pwd1 = modifyPwdBinding.setModifyPwdRepwd.getText().toString();
                String pwd2 = modifyPwdBinding.setModifyPwdRepwd2.getText().toString();
                // Only the code passes through StringsKt.trim. Both passwords are compared and sent
                // exactly as typed.
                String code = StringsKt.trim(modifyPwdBinding.setModifyPwdCode.getText().toString()).toString();
                // A mismatch stops here with a toast. Matching passwords go to resetPassword together with
                // the stored mobile and the code.
                if (!Intrinsics.areEqual(pwd1, pwd2)) {
                    ToastExtKt.showShortToast(fragment, "两次输入的密码不一致");
                } else {
                    AuthViewModel viewModel = (AuthViewModel) fragment.viewModel.getValue();
                    // The mobile sent here comes from the view model, not from any field on this
                    // screen.
                    viewModel.resetPassword(((AuthViewModel) fragment.viewModel.getValue()).mobile, pwd1, code);
                }
                break;
            }
        }
    }

    /**
     * Takes the same values as the first constructor with binding and fragment swapped in the
     * parameter list; either leaves the listener in the same state.
     */
    public ModifyPwdClickListener(ModifyPwdBinding modifyPwdBinding, SettingModifyPwdFragment fragment, int index) {
        this.index = index;
        this.binding = modifyPwdBinding;
        this.fragment = fragment;
    }
}

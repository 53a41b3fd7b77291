package app.click;

import android.content.Context;
import android.text.Editable;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.garveria.czi.common.activity.WebViewActivity;
import com.garveria.czi.common.ext.ToastExtKt;
import com.garveria.czi.common.ext.ViewModelExtKt;
import com.garveria.czi.dev.common.activity.DeviceForgetPwdActivity;
import com.garveria.czi.dev.common.fragment.CenterHomeFragment;
import com.garveria.czi.dev.main.fragment.LocalMusicFragment;
import com.garveria.czi.dev.main.fragment.TextLibDetailFragment;
import com.garveria.czi.dev.main.fragment.TextLibFragment;
import com.garveria.czi.setting.fragment.SettingDevFragment;
import com.garveria.czi.setting.fragment.SettingFeedbackDetailFragment;
import com.garveria.czi.setting.fragment.SettingModifyPwdFragment;
import com.garveria.czi.setting.fragment.SettingUnregisterFragment;
import com.garveria.czi.user.fragment.ForgetPwdHomeFragment;
import com.garveria.czi.user.fragment.LoginCodeFragment;
import com.garveria.czi.user.fragment.UserForgetPwdFragment;
import com.google.android.material.datepicker.l_2;
import com.lktop.R;

import app.account.AuthViewModel;
import app.account.FetchUserInfoJob;
import app.account.RequestFailure502Handler;
import app.adapter.DevCardHolder;
import app.databinding.FragmentBinding;
import app.databinding.SettingFeedbackDetailBinding;
import app.localmusic.upload.MusicFragment;
import app.localmusic.upload.TtsFragment;
import app.popup.EditTextBottomSheet;
import app.popup.TtsBottomSheet;
import app.popup.TtsRecordBottomSheet;
import app.ui.dialog.EditDialog;
import app.ui.dialog.PayTipDialog;
import app.ui.dialog.PlaceholderDialog;

import firmware.FirmwareRequestJob;
import firmware.FirmwareViewModel;

import app.eventloop.y_2;

/**
 * Shared click listener in which kind selects the action and fixes the type of target. A kind
 * paired with the wrong target type throws ClassCastException at the cast.
 */
public final class ClickDispatcher implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public ClickDispatcher(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        Object obj = this.target;
        switch (this.kind) {
            case 0: {
                WebViewActivity webViewActivity = (WebViewActivity) obj;
                int flag = WebViewActivity.defaultFlag;
                u7.a_2.i(webViewActivity, "this$0");
                webViewActivity.getOnBackPressedDispatcher().d();
                return;
            }
            case 1: {
                EditText edit = (EditText) obj;
                int flag = EditDialog.DEFAULT_TYPE;
                u7.a_2.i(edit, "$edit");
                edit.setText("");
                return;
            }
            case 2: {
                EditDialog editDialog = (EditDialog) obj;
                int flag = EditDialog.DEFAULT_TYPE;
                u7.a_2.i(editDialog, "this$0");
                // The confirm action runs before the dialog is dismissed. If the action throws,
                // the dialog stays open.
                editDialog.confirmAction.invoke();
                editDialog.dismiss();
                return;
            }
            case 3: {
                PlaceholderDialog placeholderDialog = (PlaceholderDialog) obj;
                int flag = PlaceholderDialog.DEFAULT_THEME;
                u7.a_2.i(placeholderDialog, "this$0");
                h9.a_2 callback = placeholderDialog.callback;
                // The callback is optional, and the dialog is dismissed either way.
                if (callback != null) {
                    callback.invoke();
                }
                placeholderDialog.dismiss();
                return;
            }
            case 4: {
                DeviceForgetPwdActivity forgetPwdActivity = (DeviceForgetPwdActivity) obj;
                int flag = DeviceForgetPwdActivity.defaultCode;
                u7.a_2.i(forgetPwdActivity, "this$0");
                forgetPwdActivity.onBackPressed();
                return;
            }
            case 5: {
                DevCardHolder holder = (DevCardHolder) obj;
                u7.a_2.i(holder, "$holder");
                Context context = holder.simTimeText.getContext();
                u7.a_2.h(context, "getContext(...)");
                // The holder's view only supplies a context for the dialog.
                new PayTipDialog(context).show();
                return;
            }
            case 6: {
                CenterHomeFragment centerHomeFragment = (CenterHomeFragment) obj;
                int flag = CenterHomeFragment.DEFAULT_VALUE;
                u7.a_2.i(centerHomeFragment, "this$0");
                // The stored token is overwritten with an empty string rather than removed. User
                // info is then fetched again, and both steps happen on every tap.
                centerHomeFragment.requireActivity().getSharedPreferences("cziAppDev", 0).edit()
                        .putString("userTokenInfo", "").apply();
                AuthViewModel authViewModel = (AuthViewModel) centerHomeFragment.profileViewModel.getValue();
                ViewModelExtKt.requestHandle(authViewModel, new FetchUserInfoJob(authViewModel, null), new RequestFailure502Handler(authViewModel, null));
                return;
            }
            case 7: {
                MusicFragment musicFragment = (MusicFragment) obj;
                int flag = MusicFragment.defaultIndex;
                u7.a_2.i(musicFragment, "this$0");
                // While playback is marked as playing, the tap only shows a warning.
                if (u7.a_2.b(musicFragment.getViewModel().playing.d(), Boolean.TRUE)) {
                    ToastExtKt.showWarnToast(musicFragment, "\u8bf7\u5148\u505c\u6b62\u64ad\u653e");
                } else {
                    y_2.b(musicFragment).k(R.id.action_devHomeFragment_to_localMusicFragment, null, null);
                }
                return;
            }
            case 8: {
                LocalMusicFragment localMusicFragment = (LocalMusicFragment) obj;
                int flag = LocalMusicFragment.REQUEST_NONE;
                u7.a_2.i(localMusicFragment, "this$0");
                y_2.b(localMusicFragment).m();
                return;
            }
            case 9: {
                TextLibDetailFragment textLibDetailFragment = (TextLibDetailFragment) obj;
                int flag = TextLibDetailFragment.DEFAULT_FLAG;
                u7.a_2.i(textLibDetailFragment, "this$0");
                y_2.b(textLibDetailFragment).m();
                return;
            }
            case 10: {
                TextLibFragment textLibFragment = (TextLibFragment) obj;
                int flag = TextLibFragment.DEFAULT_FLAG;
                u7.a_2.i(textLibFragment, "this$0");
                y_2.b(textLibFragment).m();
                return;
            }
            case 11: {
                // The target here is the fragment's binding, not the fragment.
                FragmentBinding ttsBinding = (FragmentBinding) obj;
                int flag = TtsFragment.DEFAULT_FLAG;
                u7.a_2.i(ttsBinding, "$this_apply");
                ttsBinding.textInput.setText("");
                return;
            }
            case 12: {
                EditTextBottomSheet editTextSheet = (EditTextBottomSheet) obj;
                int flag = EditTextBottomSheet.DEFAULT_ACTION;
                u7.a_2.i(editTextSheet, "this$0");
                editTextSheet.dismiss();
                return;
            }
            case 13: {
                TtsBottomSheet ttsSheet = (TtsBottomSheet) obj;
                int flag = TtsBottomSheet.DEFAULT_ID;
                u7.a_2.i(ttsSheet, "this$0");
                ttsSheet.dismiss();
                return;
            }
            case 14: {
                TtsRecordBottomSheet ttsRecordSheet = (TtsRecordBottomSheet) obj;
                int flag = TtsRecordBottomSheet.DEFAULT_ID;
                u7.a_2.i(ttsRecordSheet, "this$0");
                ttsRecordSheet.dismiss();
                return;
            }
            case 15: {
                SettingDevFragment settingDevFragment = (SettingDevFragment) obj;
                int flag = SettingDevFragment.DEFAULT_FLAG;
                u7.a_2.i(settingDevFragment, "this$0");
                FirmwareViewModel firmwareViewModel = (FirmwareViewModel) settingDevFragment.firmwareViewModel.getValue();
                // Each tap builds a new FirmwareRequestJob.
                u7.a_2.p(com.bumptech.glide.d_2.C(firmwareViewModel), q9.f0_2.b, new FirmwareRequestJob(firmwareViewModel, null), 2);
                return;
            }
            case 16: {
                // As in kind 11, the target is a binding.
                SettingFeedbackDetailBinding feedbackBinding = (SettingFeedbackDetailBinding) obj;
                int flag = SettingFeedbackDetailFragment.defaultValue;
                u7.a_2.i(feedbackBinding, "$this_apply");
                feedbackBinding.feedbackInput.setText("");
                return;
            }
            case 17: {
                SettingModifyPwdFragment modifyPwdFragment = (SettingModifyPwdFragment) obj;
                int flag = SettingModifyPwdFragment.MODE_DEFAULT;
                u7.a_2.i(modifyPwdFragment, "this$0");
                y_2.b(modifyPwdFragment).m();
                return;
            }
            case 18: {
                SettingUnregisterFragment unregisterFragment = (SettingUnregisterFragment) obj;
                int flag = SettingUnregisterFragment.MODE_DEFAULT;
                u7.a_2.i(unregisterFragment, "this$0");
                y_2.b(unregisterFragment).m();
                return;
            }
            case 19: {
                ForgetPwdHomeFragment forgetPwdHomeFragment = (ForgetPwdHomeFragment) obj;
                int flag = ForgetPwdHomeFragment.DEFAULT_FLAG;
                u7.a_2.i(forgetPwdHomeFragment, "this$0");
                y_2.b(forgetPwdHomeFragment).m();
                return;
            }
            case 20: {
                LoginCodeFragment loginCodeFragment = (LoginCodeFragment) obj;
                int flag = LoginCodeFragment.DEFAULT_FLAG;
                u7.a_2.i(loginCodeFragment, "this$0");
                y_2.b(loginCodeFragment).m();
                return;
            }
            case 21: {
                UserForgetPwdFragment userForgetPwdFragment = (UserForgetPwdFragment) obj;
                int flag = UserForgetPwdFragment.DEFAULT_FLAG;
                u7.a_2.i(userForgetPwdFragment, "this$0");
                y_2.b(userForgetPwdFragment).m();
                return;
            }
            case 22: {
                l_2 picker = (l_2) obj;
                int flag = l_2.A0;
                picker.m();
                throw null;
            }
            case 23: {
                d5.d_2 textClearer = (d5.d_2) obj;
                EditText editText = textClearer.i;
                // With no edit text attached, nothing is cleared and q is not called.
                if (editText != null) {
                    Editable text = editText.getText();
                    if (text != null) {
                        text.clear();
                    }
                    textClearer.q();
                }
                return;
            }
            case 24:
                ((d5.k_2) obj).u();
                return;
            default: {
                d5.v_2 passwordToggle = (d5.v_2) obj;
                if (passwordToggle.f != null) {
                    // The cursor position is read before the transformation method is swapped, so
                    // it can be put back afterward. A negative value means no selection and is not
                    // restored.
                    int selectionEnd = passwordToggle.f.getSelectionEnd();
                    TextView textView = passwordToggle.f;
                    if (textView != null) {
                        // Toggle between masked and plain text
                        boolean masked = textView.getTransformationMethod() instanceof PasswordTransformationMethod;
                        if (!masked) {
                            passwordToggle.f.setTransformationMethod(PasswordTransformationMethod.getInstance());
                        } else {
                            passwordToggle.f.setTransformationMethod(null);
                        }
                    }
                    if (selectionEnd >= 0) {
                        passwordToggle.f.setSelection(selectionEnd);
                    }
                    // Called after every toggle, whether the text ends up masked or plain.
                    passwordToggle.q();
                }
                return;
            }
        }
    }
}

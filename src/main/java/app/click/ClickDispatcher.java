/*
 * Routes one View click to one of many screen actions, chosen by the integer kind fixed at
 * construction and applied to the object held in target. Each case casts target to the type that
 * case expects, checks it for null, then does one short UI step: going back, clearing a text
 * field, dismissing a dialog or sheet, showing a dialog, navigating, or starting a logout or
 * firmware request. Both fields are final, so an instance always performs the same action, and a
 * caller must pair each kind with a target of the matching type.
 */
package app.click;

import android.content.Context;
import android.view.View;
import android.widget.EditText;

import com.garveria.czi.common.activity.WebViewActivity;
import com.garveria.czi.common.ext.ToastExtKt;
import com.garveria.czi.common.ext.ViewModelExtKt;
import com.garveria.czi.dev.common.activity.DeviceForgetPwdActivity;
import com.garveria.czi.dev.common.fragment.CenterHomeFragment;
import com.garveria.czi.dev.main.fragment.LocalMusicFragment;
import com.garveria.czi.dev.main.fragment.TextLibDetailFragment;
import com.garveria.czi.dev.main.fragment.TextLibFragment;
import com.garveria.czi.setting.fragment.SettingDevFragment;
import com.garveria.czi.setting.fragment.SettingModifyPwdFragment;
import com.garveria.czi.setting.fragment.SettingUnregisterFragment;
import com.garveria.czi.user.fragment.ForgetPwdHomeFragment;
import com.garveria.czi.user.fragment.LoginCodeFragment;
import com.garveria.czi.user.fragment.UserForgetPwdFragment;
import com.lktop.R;

import app.account.AuthViewModel;
import app.account.LogoutJob;
import app.account.RequestFailure502Handler;
import app.adapter.DevCardHolder;
import app.databinding.TtsBinding;
import app.databinding.SettingFeedbackDetailBinding;
import app.localmusic.upload.MusicFragment;
import app.popup.EditTextBottomSheet;
import app.popup.TtsBottomSheet;
import app.popup.TtsRecordBottomSheet;
import app.ui.dialog.EditDialog;
import app.ui.dialog.PayTipDialog;
import app.ui.dialog.CallbackDialog;

import firmware.FirmwareRequestJob;
import firmware.FirmwareViewModel;


/**
 * An instance can be set as the click listener on many views; the clicked view is never read, so
 * every view sharing an instance triggers the same action.
 */
public final class ClickDispatcher implements View.OnClickListener {
    /**
     * Selects the case in onClick; values 0 to 21 have actions and any other value makes a click
     * do nothing.
     */
    public final int kind;
    /**
     * Its runtime type must match the cast in the chosen case, or onClick throws
     * ClassCastException; a null target makes the following null check throw instead.
     */
    public final Object target;

    public ClickDispatcher(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        Object target = this.target;
        switch (this.kind) {
            case 0: {
                WebViewActivity webViewActivity = (WebViewActivity) target;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(webViewActivity, "this$0");
                // Goes through the back-pressed dispatcher, so any enabled back callbacks
                // registered on the activity get the press before the default back handling.
                webViewActivity.getOnBackPressedDispatcher().onBackPressed();
                return;
            }
            case 1: {
                EditText edit = (EditText) target;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(edit, "$edit");
                edit.setText("");
                return;
            }
            case 2: {
                EditDialog editDialog = (EditDialog) target;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(editDialog, "this$0");
                // The confirm action runs first and the dialog is dismissed afterwards; if the
                // action throws, dismiss is not reached.
                editDialog.confirmAction.invoke();
                editDialog.dismiss();
                return;
            }
            case 3: {
                CallbackDialog callbackDialog = (CallbackDialog) target;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(callbackDialog, "this$0");
                kotlin.jvm.functions.Function0 callback = callbackDialog.callback;
                // The callback is optional: when it is null the click only dismisses the dialog.
                if (callback != null) {
                    callback.invoke();
                }
                callbackDialog.dismiss();
                return;
            }
            case 4: {
                DeviceForgetPwdActivity forgetPwdActivity = (DeviceForgetPwdActivity) target;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(forgetPwdActivity, "this$0");
                // Unlike case 0, this uses the activity's own onBackPressed rather than its
                // back-pressed dispatcher.
                forgetPwdActivity.onBackPressed();
                return;
            }
            case 5: {
                DevCardHolder holder = (DevCardHolder) target;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(holder, "$holder");
                // simTimeText only supplies a Context for building the dialog; the text view
                // itself is not changed.
                Context context = holder.simTimeText.getContext();
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
                new PayTipDialog(context).show();
                return;
            }
            case 6: {
                CenterHomeFragment centerHomeFragment = (CenterHomeFragment) target;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(centerHomeFragment, "this$0");
                // Overwrites userTokenInfo in the private cziAppDev preferences with an empty
                // string; apply() writes in the background, so the logout request below starts
                // without waiting for the disk write.
                centerHomeFragment.requireActivity().getSharedPreferences("cziAppDev", Context.MODE_PRIVATE).edit()
                        .putString("userTokenInfo", "").apply();
                AuthViewModel authViewModel = centerHomeFragment.profileViewModel.getValue();
                // LogoutJob and RequestFailure502Handler are both built on the same view model and
                // handed to requestHandle together.
                ViewModelExtKt.requestHandle(authViewModel, new RequestFailure502Handler(authViewModel, null), new LogoutJob(authViewModel, null));
                return;
            }
            case 7: {
                MusicFragment musicFragment = (MusicFragment) target;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(musicFragment, "this$0");
                // areEqual treats a null value like false: only an explicit TRUE blocks
                // navigation, so null and FALSE both lead to the local music screen.
                if (kotlin.jvm.internal.Intrinsics.areEqual(musicFragment.getViewModel().megaphoneOnLive.getValue(), Boolean.TRUE)) {
                    // While playback is live the user gets a warning toast and stays on this
                    // screen.
                    ToastExtKt.showWarnToast(musicFragment, "\u8bf7\u5148\u505c\u6b62\u64ad\u653e");
                } else {
                    androidx.navigation.fragment.NavHostFragment.findNavController(musicFragment).navigate(R.id.action_devHomeFragment_to_localMusicFragment, null, null);
                }
                return;
            }
            case 8: {
                LocalMusicFragment localMusicFragment = (LocalMusicFragment) target;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(localMusicFragment, "this$0");
                // Cases 8, 9, 10, 17, 18, 19 and 21 differ only in the fragment type; each
                // navigates up from its own fragment's current destination.
                androidx.navigation.fragment.NavHostFragment.findNavController(localMusicFragment).navigateUp();
                return;
            }
            case 9: {
                TextLibDetailFragment textLibDetailFragment = (TextLibDetailFragment) target;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(textLibDetailFragment, "this$0");
                androidx.navigation.fragment.NavHostFragment.findNavController(textLibDetailFragment).navigateUp();
                return;
            }
            case 10: {
                TextLibFragment textLibFragment = (TextLibFragment) target;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(textLibFragment, "this$0");
                androidx.navigation.fragment.NavHostFragment.findNavController(textLibFragment).navigateUp();
                return;
            }
            case 11: {
                // Here the target is a view binding rather than a fragment, so the text field is
                // reached through the binding's field; case 16 works the same way.
                TtsBinding ttsBinding = (TtsBinding) target;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(ttsBinding, "$this_apply");
                ttsBinding.v2TtsEdt.setText("");
                return;
            }
            case 12: {
                EditTextBottomSheet editTextSheet = (EditTextBottomSheet) target;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(editTextSheet, "this$0");
                // Cases 12, 13 and 14 only dismiss their sheet and read nothing from it.
                editTextSheet.dismiss();
                return;
            }
            case 13: {
                TtsBottomSheet ttsSheet = (TtsBottomSheet) target;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(ttsSheet, "this$0");
                ttsSheet.dismiss();
                return;
            }
            case 14: {
                TtsRecordBottomSheet ttsRecordSheet = (TtsRecordBottomSheet) target;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(ttsRecordSheet, "this$0");
                ttsRecordSheet.dismiss();
                return;
            }
            case 15: {
                SettingDevFragment settingDevFragment = (SettingDevFragment) target;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(settingDevFragment, "this$0");
                FirmwareViewModel firmwareViewModel = settingDevFragment.firmwareViewModel.getValue();
                // The request runs on the IO dispatcher inside the view model's scope, so it is
                // cancelled when that view model is cleared, not when this fragment goes away; the
                // click returns at once without waiting for a result.
                kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(firmwareViewModel), kotlinx.coroutines.Dispatchers.getIO(), kotlinx.coroutines.CoroutineStart.DEFAULT, new FirmwareRequestJob(firmwareViewModel, null));
                return;
            }
            case 16: {
                SettingFeedbackDetailBinding feedbackBinding = (SettingFeedbackDetailBinding) target;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(feedbackBinding, "$this_apply");
                feedbackBinding.feedbackDetailDescEdit.setText("");
                return;
            }
            case 17: {
                SettingModifyPwdFragment modifyPwdFragment = (SettingModifyPwdFragment) target;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(modifyPwdFragment, "this$0");
                androidx.navigation.fragment.NavHostFragment.findNavController(modifyPwdFragment).navigateUp();
                return;
            }
            case 18: {
                SettingUnregisterFragment unregisterFragment = (SettingUnregisterFragment) target;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(unregisterFragment, "this$0");
                androidx.navigation.fragment.NavHostFragment.findNavController(unregisterFragment).navigateUp();
                return;
            }
            case 19: {
                ForgetPwdHomeFragment forgetPwdHomeFragment = (ForgetPwdHomeFragment) target;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(forgetPwdHomeFragment, "this$0");
                androidx.navigation.fragment.NavHostFragment.findNavController(forgetPwdHomeFragment).navigateUp();
                return;
            }
            case 20: {
                LoginCodeFragment loginCodeFragment = (LoginCodeFragment) target;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(loginCodeFragment, "this$0");
                androidx.navigation.fragment.NavHostFragment.findNavController(loginCodeFragment).navigateUp();
                return;
            }
            case 21: {
                UserForgetPwdFragment userForgetPwdFragment = (UserForgetPwdFragment) target;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(userForgetPwdFragment, "this$0");
                androidx.navigation.fragment.NavHostFragment.findNavController(userForgetPwdFragment).navigateUp();
                return;
            }
            // Unknown kinds are ignored rather than throwing.
            default:
                return;
        }
    }
}

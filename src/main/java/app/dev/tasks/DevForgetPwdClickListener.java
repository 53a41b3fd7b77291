/*
 * Handles taps on the device password-reset screen, and kind picks one of four behaviours fixed at
 * construction. Sending a code and submitting both build a request entity from the phone and sn
 * held by the activity's view model. They hand it to requestHandle with an error handler and a
 * request coroutine. The two eye icons flip visibility flags stored on the activity, so the state
 * survives between taps, and each branch reads and writes only its own flag.
 */
package app.dev.tasks;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.garveria.czi.common.entity.DevForgetPwdEntity;
import com.garveria.czi.common.entity.DevForgetPwdSendEntity;
import com.garveria.czi.common.ext.ToastExtKt;
import com.garveria.czi.common.ext.ViewExtKt;
import com.garveria.czi.common.ext.ViewModelExtKt;
import com.garveria.czi.dev.common.activity.DeviceForgetPwdActivity;
import com.lktop.R;

import app.account2.ForgetPwdSendCodeErrorHandler;
import app.account2.ForgetPwdSubmitCoroutine;
import app.account2.ForgetPwdSubmitErrorHandler;
import app.account2.ForgetPwdViewModel;
import app.account2.SendForgetPwdCodeCoroutine;
import app.databinding.DevForgetPwdBinding;
import kotlinx.coroutines.Dispatchers;

public final class DevForgetPwdClickListener implements View.OnClickListener {
    // 0: send code, 1: submit, 2: toggle first password, other: refresh confirm password
    public final int kind;
    public final DeviceForgetPwdActivity activity;
    public final DevForgetPwdBinding binding;

    /**
     * The argument order here is activity, binding, kind. The second constructor takes binding
     * before activity and always sets kind 1.
     */
    public DevForgetPwdClickListener(DeviceForgetPwdActivity activity, DevForgetPwdBinding binding, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.binding = binding;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        DeviceForgetPwdActivity activity = this.activity;
        DevForgetPwdBinding binding = this.binding;
        switch (kind) {
            case 0:
                // These checks throw before any work if either captured object is null.
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intrinsics.checkNotNullParameter(binding, "$this_apply");
                ForgetPwdViewModel sendViewModel = activity.getViewModel();
                DevForgetPwdSendEntity devForgetPwdSendEntity = new DevForgetPwdSendEntity(sendViewModel.phone, sendViewModel.sn);
                ViewModelExtKt.requestHandle(sendViewModel, new ForgetPwdSendCodeErrorHandler(sendViewModel, null), new SendForgetPwdCodeCoroutine(sendViewModel, devForgetPwdSendEntity, null));
                // The button stays unclickable after the request is queued, so further taps do
                // nothing until the timer callback runs.
                binding.sendCode.setClickable(false);
                // re-enable the send button after a short delay
                SendCodeTimerCallback timerCallback = new SendCodeTimerCallback(binding, 0);
                // The delay runs in the activity's lifecycle scope, so it is cancelled with the
                // activity. SendCodeTimerCallback kind 0 then makes the button clickable again
                // only if its label still reads the default text.
                kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(activity), Dispatchers.getIO(), kotlinx.coroutines.CoroutineStart.DEFAULT, new DelayThenRunContinuation(1500L, timerCallback, null));
                return;
            case 1:
                Intrinsics.checkNotNullParameter(binding, "$this_apply");
                Intrinsics.checkNotNullParameter(activity, "this$0");
                String code = binding.code.getText().toString();
                String pwd = binding.pwd1.getText().toString();
                String confirmPwd = binding.pwd2.getText().toString();
                // Fields are checked in screen order and only the first empty one is reported. For
                // example, code "1234", password "abc" and an empty confirmation give the third
                // prompt.
                if (code.length() == 0) {
                    ToastExtKt.showShortToast(activity, "请输入验证码");
                    return;
                }
                if (pwd.length() == 0) {
                    ToastExtKt.showShortToast(activity, "请输入密码");
                    return;
                }
                if (confirmPwd.length() == 0) {
                    ToastExtKt.showShortToast(activity, "请再次输入密码");
                    return;
                } else if (Intrinsics.areEqual(pwd, confirmPwd)) {
                    ForgetPwdViewModel viewModel = activity.getViewModel();
                    DevForgetPwdEntity devForgetPwdEntity = new DevForgetPwdEntity(code, viewModel.phone, confirmPwd, viewModel.sn);
                    ViewModelExtKt.requestHandle(viewModel, new ForgetPwdSubmitErrorHandler(viewModel, null), new ForgetPwdSubmitCoroutine(viewModel, devForgetPwdEntity, null));
                    return;
                } else {
                    ToastExtKt.showShortToast(activity, "两次密码不一致");
                    return;
                }
            case 2:
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intrinsics.checkNotNullParameter(binding, "$this_apply");
                // codeSent serves here as the shown state of the first password field. When true,
                // the field shows plain text with the hide icon; when false, it is masked with the
                // visible icon.
                boolean pwdShown = !activity.codeSent;
                activity.codeSent = pwdShown;
                ImageView imageView = binding.pwd1Icon;
                if (pwdShown) {
                    EditText editText = binding.pwd1;
                    Intrinsics.checkNotNullExpressionValue(editText, "devPwdForgetPwd1");
                    ViewExtKt.showTextAsWords(editText);
                    imageView.setImageResource(R.drawable.icon_hide);
                    return;
                }
                EditText editText2 = binding.pwd1;
                Intrinsics.checkNotNullExpressionValue(editText2, "devPwdForgetPwd1");
                ViewExtKt.showTextAsStar(editText2);
                imageView.setImageResource(R.drawable.icon_visible);
                return;
            default:
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intrinsics.checkNotNullParameter(binding, "$this_apply");
                // The confirmation field keeps its own visibility flag and flips it on every tap.
                boolean confirmShown = !activity.confirmPwdShown;
                activity.confirmPwdShown = confirmShown;
                ImageView imageView2 = binding.pwd2Icon;
                if (confirmShown) {
                    EditText editText3 = binding.pwd2;
                    Intrinsics.checkNotNullExpressionValue(editText3, "devPwdForgetPwd2");
                    ViewExtKt.showTextAsWords(editText3);
                    imageView2.setImageResource(R.drawable.icon_hide);
                    return;
                }
                EditText editText4 = binding.pwd2;
                Intrinsics.checkNotNullExpressionValue(editText4, "devPwdForgetPwd2");
                ViewExtKt.showTextAsStar(editText4);
                imageView2.setImageResource(R.drawable.icon_visible);
                return;
        }
    }

    /**
     * Builds the submit listener directly, the same as passing kind 1 to the other constructor.
     */
    public DevForgetPwdClickListener(DevForgetPwdBinding binding, DeviceForgetPwdActivity activity) {
        this.kind = 1;
        this.binding = binding;
        this.activity = activity;
    }
}

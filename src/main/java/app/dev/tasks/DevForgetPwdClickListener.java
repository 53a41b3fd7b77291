package app.dev.tasks;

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
import app.eventloop.CoroutineDispatchers;

public final class DevForgetPwdClickListener implements View.OnClickListener {
    // 0: send code, 1: submit, 2: toggle first password, other: refresh confirm password
    public final int kind;
    public final DeviceForgetPwdActivity activity;
    public final DevForgetPwdBinding binding;

    public DevForgetPwdClickListener(DeviceForgetPwdActivity activity, DevForgetPwdBinding binding, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.binding = binding;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int indexOfKey;
        DeviceForgetPwdActivity activity = this.activity;
        DevForgetPwdBinding binding = this.binding;
        switch (kind) {
            case 0:
                indexOfKey = DeviceForgetPwdActivity.defaultCode;
                u7.a_2.i(activity, "this$0");
                u7.a_2.i(binding, "$this_apply");
                // Serial number and mobile come from the view model, not from the form fields.
                ForgetPwdViewModel sendViewModel = activity.getViewModel();
                DevForgetPwdSendEntity devForgetPwdSendEntity = new DevForgetPwdSendEntity(sendViewModel.serialNumber, sendViewModel.mobile);
                ViewModelExtKt.requestHandle(sendViewModel, new ForgetPwdSendCodeErrorHandler(sendViewModel, null), new SendForgetPwdCodeCoroutine(sendViewModel, devForgetPwdSendEntity, null));
                // The button becomes unclickable before the request is queued, so repeated taps
                // within the delay cannot send another code.
                binding.sendCodeButton.setClickable(false);
                // re-enable the send button after a short delay
                SendCodeTimerCallback timerCallback = new SendCodeTimerCallback(binding, 0);
                // After 1500 ms on the IO dispatcher, SendCodeTimerCallback kind 0 makes the
                // button clickable again, but only if its label reads "发送验证码".
                u7.a_2.p(com.bumptech.glide.c_2.n(activity), CoroutineDispatchers.ioDispatcher, new DelayThenRunContinuation(1500L, timerCallback, null), 2);
                return;
            case 1:
                indexOfKey = DeviceForgetPwdActivity.defaultCode;
                u7.a_2.i(binding, "$this_apply");
                u7.a_2.i(activity, "this$0");
                String obj = binding.codeInput.getText().toString();
                String obj2 = binding.pwdInput.getText().toString();
                String obj3 = binding.confirmPwdInput.getText().toString();
                // Checks run in order: code, then password, then confirmation. The first empty
                // field shows its toast and stops. The two passwords are compared only after all
                // three are filled.
                if (obj.length() == 0) {
                    ToastExtKt.showShortToast(activity, "请输入验证码");
                    return;
                }
                if (obj2.length() == 0) {
                    ToastExtKt.showShortToast(activity, "请输入密码");
                    return;
                }
                if (obj3.length() == 0) {
                    ToastExtKt.showShortToast(activity, "请再次输入密码");
                    return;
                } else if (u7.a_2.b(obj2, obj3)) {
                    ForgetPwdViewModel viewModel = activity.getViewModel();
                    // The confirmation is sent as the new password. At this point it equals
                    // pwdInput.
                    DevForgetPwdEntity devForgetPwdEntity = new DevForgetPwdEntity(obj, viewModel.serialNumber, obj3, viewModel.mobile);
                    ViewModelExtKt.requestHandle(viewModel, new ForgetPwdSubmitErrorHandler(viewModel, null), new ForgetPwdSubmitCoroutine(viewModel, devForgetPwdEntity, null));
                    return;
                } else {
                    ToastExtKt.showShortToast(activity, "两次密码不一致");
                    return;
                }
            case 2:
                indexOfKey = DeviceForgetPwdActivity.defaultCode;
                u7.a_2.i(activity, "this$0");
                u7.a_2.i(binding, "$this_apply");
                // codeSent serves as the visibility flag of the first password field and flips on
                // every tap.
                boolean it = !activity.codeSent;
                activity.codeSent = it;
                ImageView imageView = binding.pwdToggle;
                if (it) {
                    EditText editText = binding.pwdInput;
                    u7.a_2.h(editText, "devPwdForgetPwd1");
                    ViewExtKt.showTextAsWords(editText);
                    imageView.setImageResource(R.drawable.icon_hide);
                    return;
                }
                EditText editText2 = binding.pwdInput;
                u7.a_2.h(editText2, "devPwdForgetPwd1");
                ViewExtKt.showTextAsStar(editText2);
                imageView.setImageResource(R.drawable.icon_visible);
                return;
            default:
                indexOfKey = DeviceForgetPwdActivity.defaultCode;
                u7.a_2.i(activity, "this$0");
                u7.a_2.i(binding, "$this_apply");
                // Here codeSent is read but not flipped, so this tap copies the first field's
                // current visibility onto the confirmation field.
                boolean it2 = activity.codeSent;
                ImageView imageView2 = binding.confirmToggle;
                if (it2) {
                    EditText editText3 = binding.confirmPwdInput;
                    u7.a_2.h(editText3, "devPwdForgetPwd2");
                    ViewExtKt.showTextAsWords(editText3);
                    imageView2.setImageResource(R.drawable.icon_hide);
                    return;
                }
                EditText editText4 = binding.confirmPwdInput;
                u7.a_2.h(editText4, "devPwdForgetPwd2");
                ViewExtKt.showTextAsStar(editText4);
                imageView2.setImageResource(R.drawable.icon_visible);
                return;
        }
    }

    /**
     * Fixes kind 1 (submit). Its arguments come in the reverse order of the other constructor.
     */
    public DevForgetPwdClickListener(DevForgetPwdBinding binding, DeviceForgetPwdActivity activity) {
        this.kind = 1;
        this.binding = binding;
        this.activity = activity;
    }
}

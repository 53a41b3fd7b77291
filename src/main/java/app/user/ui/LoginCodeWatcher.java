/*
 * Watches one of the four code boxes on the code-login screen, moving focus between boxes and
 * starting login once all four hold text. beforeTextChanged records the old length and
 * afterTextChanged compares it with the new one to pick the previous or next box. It then reads
 * all four boxes from the fragment's binding and, when none is empty, joins them into one code and
 * submits it with the mobile number stored in the view model.
 */
package app.user.ui;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import app.account.AuthViewModel;
import app.account.LoginByCodeJob;
import app.account.RequestFailure501Handler;
import app.databinding.LoginCodeBinding;

import com.garveria.czi.common.ext.ViewModelExtKt;
import com.garveria.czi.user.fragment.LoginCodeFragment;

import kotlin.jvm.internal.Intrinsics;

/**
 * 验证码输入框：自动前后切换焦点，集齐四位后发起验证码登录。
 * <p>
 * {@code beforeTextChanged} 记录变更前的长度，{@code onTextChanged} 为空实现。
 */
public final class LoginCodeWatcher implements TextWatcher {

    public final EditText backInput;
    public final EditText forwardInput;
    public final LoginCodeFragment fragment;
    /**
     * Only meaningful between beforeTextChanged and afterTextChanged of the same edit; it is 0
     * before the first edit.
     */
    public int lengthBefore;

    public LoginCodeWatcher(EditText backInput, EditText forwardInput, LoginCodeFragment fragment) {
        this.backInput = backInput;
        this.forwardInput = forwardInput;
        this.fragment = fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        Intrinsics.checkNotNullParameter(s, "s");
        this.lengthBefore = s.length();
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        Intrinsics.checkNotNullParameter(s, "s");
        // 无操作
    }

    @Override
    public void afterTextChanged(Editable s) {
        Intrinsics.checkNotNullParameter(s, "s");

        // 焦点切换：输入减少 -> 向后退；输入增加 -> 向前进
        EditText target = (this.lengthBefore - s.length() >= 1)
            ? backInput
            : forwardInput;
        // Either neighbour may be null, for the first or last box where there is nothing to move
        // to.
        if (target != null) {
            target.requestFocus();
        }

        LoginCodeBinding binding = fragment.binding;
        // With no binding, only the focus move happens and no login is attempted.
        if (binding == null) {
            return;
        }
        String code1 = binding.code1.getText().toString();
        String code2 = binding.code2.getText().toString();
        String code3 = binding.code3.getText().toString();
        String code4 = binding.code4.getText().toString();

        // Each box needs at least one character; nothing here limits a box to one, so longer text
        // is joined as it is.
        if (code1.length() <= 0 || code2.length() <= 0 || code3.length() <= 0 || code4.length() <= 0) {
            return;
        }

        AuthViewModel viewModel = fragment.getViewModel();
        String mobile = fragment.getViewModel().mobile;
        String code = code1 + code2 + code3 + code4;
        Intrinsics.checkNotNullParameter(mobile, "mobile");
        Intrinsics.checkNotNullParameter(code, "code");
        // Every edit that leaves all four boxes filled submits again, so changing one digit sends
        // a new login request; failures go to the 501 handler.
        ViewModelExtKt.requestHandle(viewModel, new RequestFailure501Handler(viewModel, null),
            new LoginByCodeJob(viewModel, code, mobile, null));
    }
}

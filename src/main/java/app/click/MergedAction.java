/*
 * A single-argument callback whose kind decides what happens to the value. It either passes a
 * scene list to the AI fragment's view model or writes a seconds count onto one screen's send-code
 * button.
 */
package app.click;

import android.widget.TextView;

import com.garveria.czi.setting.fragment.AiConfigFragment;

import java.util.List;
import java.util.Locale;

import app.databinding.DevForgetPwdBinding;
import app.databinding.ModifyPwdBinding;
import app.databinding.UnregisterBinding;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The app's one-argument actions merged under one class, picked by kind: 4, 15 and 16 show the
 * seconds left ("%ds") on the send-code button of the device password reset, the password change
 * and the unregister screens; 10 sends the AI scenes selected on the cover grid to the device.
 */
public final class MergedAction implements Function1<Object, Unit> {
    public final int kind;
    public final Object target;

    public MergedAction(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public Unit invoke(Object value) {
        // Any kind other than 10, 4 and 15 goes to the unregister binding. A target of the wrong
        // type throws ClassCastException.
        switch (kind) {
            case 10:
                ((AiConfigFragment) target).viewModel.getValue().sendSelection((List) value);
                break;
            case 4:
                showSeconds(((DevForgetPwdBinding) target).sendCode, value);
                break;
            case 15:
                showSeconds(((ModifyPwdBinding) target).setModifyPwdSendCode, value);
                break;
            default:
                showSeconds(((UnregisterBinding) target).setUnregisterSendCode, value);
                break;
        }
        return Unit.INSTANCE;
    }

    /**
     * seconds must be a Number and is truncated to an int, so 59 shows "59s" and 12.7 shows "12s".
     * The default locale decides which digits are used.
     */
    private static void showSeconds(TextView button, Object seconds) {
        button.setText(String.format(Locale.getDefault(), "%ds", ((Number) seconds).intValue()));
    }
}

package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/** activity_device_forget_pwd.xml under the name the reset screen builds it by (see DevForgetPwdBinding). */
public final class DeviceForgetPwdBinding extends DevForgetPwdBinding {
    public DeviceForgetPwdBinding(ConstraintLayout rootView, ImageView back, EditText code, EditText pwd1, ImageView pwd1Icon, EditText pwd2,
                                  ImageView pwd2Icon, TextView sendCode, TextView sn, Button sure, TextView tip, View v1, View v2) {
        super(rootView, back, code, pwd1, pwd1Icon, pwd2, pwd2Icon, sendCode, sn, sure, tip, v1, v2);
    }
}

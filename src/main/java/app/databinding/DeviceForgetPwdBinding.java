package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/** Views of activity_device_forget_pwd.xml. */
public final class DeviceForgetPwdBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final ImageView devPwdForgetBack;
    public final EditText devPwdForgetCode;
    public final EditText devPwdForgetPwd1;
    public final ImageView devPwdForgetPwd1Icon;
    public final EditText devPwdForgetPwd2;
    public final ImageView devPwdForgetPwd2Icon;
    public final TextView devPwdForgetSendCode;
    public final TextView devPwdForgetSn;
    public final Button devPwdForgetSure;
    public final TextView devPwdForgetTip;
    public final View devPwdForgetV1;
    public final View devPwdForgetV2;

    public DeviceForgetPwdBinding(ConstraintLayout rootView, ImageView devPwdForgetBack, EditText devPwdForgetCode, EditText devPwdForgetPwd1, ImageView devPwdForgetPwd1Icon, EditText devPwdForgetPwd2, ImageView devPwdForgetPwd2Icon, TextView devPwdForgetSendCode, TextView devPwdForgetSn, Button devPwdForgetSure, TextView devPwdForgetTip, View devPwdForgetV1, View devPwdForgetV2) {
        this.rootView = rootView;
        this.devPwdForgetBack = devPwdForgetBack;
        this.devPwdForgetCode = devPwdForgetCode;
        this.devPwdForgetPwd1 = devPwdForgetPwd1;
        this.devPwdForgetPwd1Icon = devPwdForgetPwd1Icon;
        this.devPwdForgetPwd2 = devPwdForgetPwd2;
        this.devPwdForgetPwd2Icon = devPwdForgetPwd2Icon;
        this.devPwdForgetSendCode = devPwdForgetSendCode;
        this.devPwdForgetSn = devPwdForgetSn;
        this.devPwdForgetSure = devPwdForgetSure;
        this.devPwdForgetTip = devPwdForgetTip;
        this.devPwdForgetV1 = devPwdForgetV1;
        this.devPwdForgetV2 = devPwdForgetV2;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}

/*
 * Holds the views of a password-reset form as final fields assigned once by the constructor;
 * getRoot returns the ConstraintLayout root, and callers read every other field directly.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Views of activity_device_forget_pwd.xml (dev_pwd_forget_*), under their short names.
 */
public final class DevForgetPwdBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final ImageView back;
    public final EditText code;
    public final EditText pwd1;
    public final ImageView pwd1Icon;
    public final EditText pwd2;
    public final ImageView pwd2Icon;
    public final TextView sendCode;
    public final TextView sn;
    public final Button sure;
    public final TextView tip;
    /**
     * Typed as plain View, so only View methods are available on v1 and v2 without a cast.
     */
    public final View v1;
    public final View v2;

    /**
     * The thirteen arguments repeat types (three EditTexts, three ImageViews, three TextViews, two
     * plain Views), so a misordered call still compiles; follow the field order exactly, and note
     * that null is stored unchecked.
     */
    public DevForgetPwdBinding(ConstraintLayout rootView, ImageView back, EditText code, EditText pwd1, ImageView pwd1Icon, EditText pwd2,
                               ImageView pwd2Icon, TextView sendCode, TextView sn, Button sure, TextView tip, View v1, View v2) {
        this.rootView = rootView;
        this.back = back;
        this.code = code;
        this.pwd1 = pwd1;
        this.pwd1Icon = pwd1Icon;
        this.pwd2 = pwd2;
        this.pwd2Icon = pwd2Icon;
        this.sendCode = sendCode;
        this.sn = sn;
        this.sure = sure;
        this.tip = tip;
        this.v1 = v1;
        this.v2 = v2;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}

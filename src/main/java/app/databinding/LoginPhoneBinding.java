/*
 * Holds final references to the views of a phone login layout, including the MyRadioButton, the
 * phone EditText and the login button, assigned once by the constructor; getRoot returns rootView.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.garveria.czi.common.view.MyRadioButton;

/**
 * Views of fragment_user_login_phone.xml. Fields are named after the view ids.
 */
public final class LoginPhoneBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final TextView agreement;
    public final MyRadioButton agreementRadio;
    public final TextView privacy;
    public final Button userLoginPhoneBtn;
    public final EditText userLoginPhoneEdt;
    /**
     * Typed as LinearLayout, so text methods are not available on it; its children are not bound
     * here.
     */
    public final LinearLayout userLoginPhonePwd;
    public final TextView userLoginPhoneRegister;
    public final View view;

    /**
     * agreement, privacy and userLoginPhoneRegister are all TextViews, so swapping them still
     * compiles, while agreementRadio must be statically a MyRadioButton. Keep this order; nulls
     * are stored unchecked.
     */
    public LoginPhoneBinding(ConstraintLayout rootView, TextView agreement, MyRadioButton agreementRadio, TextView privacy, Button userLoginPhoneBtn, EditText userLoginPhoneEdt, LinearLayout userLoginPhonePwd, TextView userLoginPhoneRegister, View view) {
        this.rootView = rootView;
        this.agreement = agreement;
        this.agreementRadio = agreementRadio;
        this.privacy = privacy;
        this.userLoginPhoneBtn = userLoginPhoneBtn;
        this.userLoginPhoneEdt = userLoginPhoneEdt;
        this.userLoginPhonePwd = userLoginPhonePwd;
        this.userLoginPhoneRegister = userLoginPhoneRegister;
        this.view = view;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}

/*
 * Holds the views of the first registration step: an account EditText, agreement and privacy
 * TextViews, a MyRadioButton, a send-code Button and a plain View. All are set once by the
 * constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.garveria.czi.common.view.MyRadioButton;

/**
 * Views of fragment_register_home.xml. Fields are named after the view ids.
 */
public final class RegisterHomeBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final EditText account;
    public final TextView agreement;
    /**
     * Kept with its declared type, MyRadioButton, so callers do not need to cast.
     */
    public final MyRadioButton agreementRadio;
    public final TextView privacy;
    public final Button sendCode;
    public final TextView userLoginPhoneRegister;
    public final View view;

    /**
     * Stores each argument unchanged and in parameter order; there are no null checks.
     */
    public RegisterHomeBinding(ConstraintLayout rootView, EditText account, TextView agreement, MyRadioButton agreementRadio, TextView privacy, Button sendCode, TextView userLoginPhoneRegister, View view) {
        this.rootView = rootView;
        this.account = account;
        this.agreement = agreement;
        this.agreementRadio = agreementRadio;
        this.privacy = privacy;
        this.sendCode = sendCode;
        this.userLoginPhoneRegister = userLoginPhoneRegister;
        this.view = view;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}

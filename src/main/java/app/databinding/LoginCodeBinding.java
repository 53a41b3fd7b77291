/*
 * Keeps final references to the views of a code-entry layout, including four separate EditTexts
 * code1 to code4, set once by the constructor; getRoot returns rootView.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Views of fragment_login_code.xml. Fields are named after the view ids.
 */
public final class LoginCodeBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final TextView account;
    public final ImageView back;
    public final EditText code1;
    public final EditText code2;
    public final EditText code3;
    public final EditText code4;
    public final TextView timeCount;
    public final View view;

    /**
     * code1 through code4 are all EditTexts, and account and timeCount are both TextViews, so a
     * swapped pair still compiles; keep this order, because code2 holds whatever view was passed
     * in second position among them.
     */
    public LoginCodeBinding(ConstraintLayout rootView, TextView account, ImageView back, EditText code1, EditText code2, EditText code3, EditText code4, TextView timeCount, View view) {
        this.rootView = rootView;
        this.account = account;
        this.back = back;
        this.code1 = code1;
        this.code2 = code2;
        this.code3 = code3;
        this.code4 = code4;
        this.timeCount = timeCount;
        this.view = view;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}

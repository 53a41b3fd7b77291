/*
 * A login screen that takes an account and a password. Like the phone variant, it builds its
 * binding manually, prefills the account field from the "cziAppDev" preferences, attaches
 * listeners and observes `AuthViewModel.resultLiveData`. Here the results go to a
 * `LoginResultHandler` built around this fragment. Besides the binding, it holds a lazily created
 * `FormTextWatcher` given the fragment and a public `passwordVisible` flag that starts false.
 * Several listeners are constructed with `this`, so they reach the fragment's public fields.
 */
package com.garveria.czi.user.fragment;

import android.content.Context;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelLazy;
import app.dev.tasks.FormTextWatcher;

import app.account.AuthViewModel;
import app.schedule.BaseFragment;
import app.databinding.LoginPwdBinding;
import app.setting.callback.CziViewModelFactory;
import app.device.ActivityExtrasProducer;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Lazy;
import kotlin.LazyKt;
import app.user.ui.LoginResultHandler;
import app.localmusic.upload.NavigationClickListener;
import observer.LiveDataObserver;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import kotlin.jvm.internal.Reflection;
import app.user.ui.LoginPwdActionListener;
import app.user.ui.LoginPwdAgreementClickListener;
import androidx.fragment.app.FragmentViewModelLazyKt;

import androidx.viewbinding.ViewBindings;
import com.garveria.czi.common.view.MyRadioButton;
import com.lktop.R;

public final class UserLoginPwdFragment extends BaseFragment<LoginPwdBinding> {
    /**
     * The `AuthViewModel` is only obtained on the first `getValue` of this `Lazy`, which happens
     * in `observeViewModel`. Later calls return the same instance.
     */
    public final ViewModelLazy viewModel = (ViewModelLazy) FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(AuthViewModel.class), new CziViewModelFactory(this, 25), new ActivityExtrasProducer(this, 27), new CziViewModelFactory(this, 26));
    /**
     * Built on first getValue, which bindListeners calls. Both the password field and the account
     * field register the value it returns.
     */
    public final Lazy passwordWatcher = LazyKt.lazy(() -> new FormTextWatcher(9, this));
    /**
     * Starts false. No method in this class writes it, but it is public, and listeners built with
     * `this` in `bindListeners` receive the fragment.
     */
    public boolean passwordVisible;

    @Override
    public void inflateBinding(LayoutInflater inflater, ViewGroup container) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // `attachToRoot` is false, so the container only supplies layout parameters. The root is
        // cast to `ConstraintLayout` when the binding is built.
        View view = inflater.inflate(R.layout.fragment_user_login_pwd, container, false);
        // `i` always holds the id of the lookup in progress, so a failure reports exactly the
        // first missing view. For example, a missing `pwd_container` leaves `i ==
        // R.id.pwd_container`.
        int i = R.id.account_container;
        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.account_container);
        if (linearLayout != null) {
            i = R.id.agreement;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.agreement);
            if (textView != null) {
                i = R.id.agreement_container;
                LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(view, R.id.agreement_container);
                if (linearLayout2 != null) {
                    i = R.id.agreement_radio;
                    MyRadioButton myRadioButton = (MyRadioButton) ViewBindings.findChildViewById(view, R.id.agreement_radio);
                    if (myRadioButton != null) {
                        i = R.id.privacy;
                        TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.privacy);
                        if (textView2 != null) {
                            // `pwd_container`, together with `account_container`,
                            // `agreement_container`, `title`, `tv1` and `tv8`, is checked for
                            // presence only and is not handed to the binding.
                            i = R.id.pwd_container;
                            LinearLayout linearLayout3 = (LinearLayout) ViewBindings.findChildViewById(view, R.id.pwd_container);
                            if (linearLayout3 != null) {
                                i = R.id.title;
                                TextView textView3 = (TextView) ViewBindings.findChildViewById(view, R.id.title);
                                if (textView3 != null) {
                                    i = R.id.tv1;
                                    TextView textView4 = (TextView) ViewBindings.findChildViewById(view, R.id.tv1);
                                    if (textView4 != null) {
                                        i = R.id.tv8;
                                        TextView textView5 = (TextView) ViewBindings.findChildViewById(view, R.id.tv8);
                                        if (textView5 != null) {
                                            i = R.id.user_login_pwd_account;
                                            EditText editText = (EditText) ViewBindings.findChildViewById(view, R.id.user_login_pwd_account);
                                            if (editText != null) {
                                                i = R.id.user_login_pwd_btn;
                                                Button button = (Button) ViewBindings.findChildViewById(view, R.id.user_login_pwd_btn);
                                                if (button != null) {
                                                    i = R.id.user_login_pwd_forget_pwd;
                                                    TextView textView6 = (TextView) ViewBindings.findChildViewById(view, R.id.user_login_pwd_forget_pwd);
                                                    if (textView6 != null) {
                                                        i = R.id.user_login_pwd_icon;
                                                        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.user_login_pwd_icon);
                                                        if (imageView != null) {
                                                            i = R.id.user_login_pwd_password;
                                                            EditText editText2 = (EditText) ViewBindings.findChildViewById(view, R.id.user_login_pwd_password);
                                                            if (editText2 != null) {
                                                                i = R.id.user_login_pwd_phone;
                                                                LinearLayout linearLayout4 = (LinearLayout) ViewBindings.findChildViewById(view, R.id.user_login_pwd_phone);
                                                                if (linearLayout4 != null) {
                                                                    i = R.id.user_login_pwd_register;
                                                                    TextView textView7 = (TextView) ViewBindings.findChildViewById(view, R.id.user_login_pwd_register);
                                                                    if (textView7 != null) {
                                                                        i = R.id.view;
                                                                        View divider = ViewBindings.findChildViewById(view, R.id.view);
                                                                        if (divider != null) {
                                                                            // The root plus eleven views are passed
                                                                            // positionally. The account and password fields are
                                                                            // both `EditText`, so swapping those two arguments
                                                                            // would compile yet bind each field to the other
                                                                            // view.
                                                                            this.binding = new LoginPwdBinding((ConstraintLayout) view, textView, myRadioButton, textView2, editText, button, textView6, imageView, editText2, linearLayout4, textView7, divider);
                                                                            return;
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only after some lookup returned null. `getResourceName` converts the numeric id
        // into its resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @Override
    public void initData() {
        // An absent "account" key yields "". Unlike the phone screen, nothing here sets the login
        // button's enabled state from the stored value's length.
        String account = requireActivity().getSharedPreferences("cziAppDev", Context.MODE_PRIVATE).getString("account", "");
        LoginPwdBinding loginPwdBinding = this.binding;
        if (loginPwdBinding != null) {
            // If the shared watcher is already attached when this runs, `setText` triggers its
            // callbacks. That depends on whether `bindListeners` has run first.
            loginPwdBinding.userLoginPwdAccount.setText(account);
        }
    }

    @Override
    public void bindListeners() {
        // Fetched once and shared by the three navigation listeners. It throws
        // `IllegalStateException` when the fragment is not inside a `NavHostFragment`.
        final NavController fragmentNavController = NavHostFragment.findNavController(this);
        LoginPwdBinding loginPwdBinding = this.binding;
        if (loginPwdBinding != null) {
            // The agreement and privacy listeners differ only in the
            // int they receive.
            loginPwdBinding.agreement.setOnClickListener(new LoginPwdAgreementClickListener(this, 0));
            loginPwdBinding.privacy.setOnClickListener(new LoginPwdAgreementClickListener(this, 1));
            loginPwdBinding.userLoginPwdPhone.setOnClickListener(new NavigationClickListener(fragmentNavController, 26));
            loginPwdBinding.userLoginPwdForgetPwd.setOnClickListener(new NavigationClickListener(fragmentNavController, 27));
            loginPwdBinding.userLoginPwdRegister.setOnClickListener(new NavigationClickListener(fragmentNavController, 28));
            // The button and the icon both get a `LoginPwdActionListener` with the same two
            // arguments in opposite order. The argument order alone selects which constructor
            // runs, so swapping them changes behaviour without a compile error.
            loginPwdBinding.userLoginPwdBtn.setOnClickListener(new LoginPwdActionListener(loginPwdBinding, this));
            loginPwdBinding.userLoginPwdIcon.setOnClickListener(new LoginPwdActionListener(this, loginPwdBinding));
            // The cast requires `FormTextWatcher` to implement `TextWatcher`. The Kotlin `lazy`
            // returns the same instance on the second `getValue`, so both fields report to one
            // watcher object.
            loginPwdBinding.userLoginPwdPassword.addTextChangedListener((TextWatcher) this.passwordWatcher.getValue());
            loginPwdBinding.userLoginPwdAccount.addTextChangedListener((TextWatcher) this.passwordWatcher.getValue());
        }
    }

    @Override
    public void observeViewModel() {
        LoginPwdBinding loginPwdBinding = this.binding;
        // The observer is bound to the view lifecycle, so it is dropped when the view is
        // destroyed. Results reach a `LoginResultHandler` that holds this fragment.
        if (loginPwdBinding != null) {
            ((AuthViewModel) this.viewModel.getValue()).resultLiveData.observe(getViewLifecycleOwner(), new LiveDataObserver(28, new LoginResultHandler(18, this)));
        }
    }
}

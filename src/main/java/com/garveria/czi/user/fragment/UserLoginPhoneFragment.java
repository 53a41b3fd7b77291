/*
 * A phone-number login screen. It builds its view binding by hand from the phone-login layout and
 * fills the phone field with the "account" string stored in the "cziAppDev" shared preferences. It
 * then attaches click and text-change listeners and observes `AuthViewModel.resultLiveData`. The
 * `binding` field set by `inflateBinding` is the state the other three methods share, and each of
 * them does nothing when it is null. The view model is a lazy value, first resolved inside
 * `observeViewModel`.
 */
package com.garveria.czi.user.fragment;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelLazy;

import app.account.AuthViewModel;
import app.adapter.CardActionListener;
import app.schedule.BaseFragment;
import app.databinding.LoginPhoneBinding;
import app.setting.callback.CziViewModelFactory;
import app.device.ActivityExtrasProducer;
import kotlin.jvm.internal.Intrinsics;
import app.localmusic.upload.NavigationClickListener;
import observer.LiveDataObserver;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import kotlin.jvm.internal.Reflection;
import app.user.ui.IgnoreResultFunction;
import app.user.ui.LoginPhoneClickListener;
import androidx.fragment.app.FragmentViewModelLazyKt;
import app.dev.tasks.FormTextWatcher;

import androidx.viewbinding.ViewBindings;
import com.garveria.czi.common.view.MyRadioButton;
import com.lktop.R;

public final class UserLoginPhoneFragment extends BaseFragment<LoginPhoneBinding> {
    /**
     * `createViewModelLazy` returns a `Lazy` that only builds or fetches the `AuthViewModel` on
     * its first `getValue`. In this class that first call happens in `observeViewModel`, and every
     * later call returns the same instance.
     */
    public final ViewModelLazy viewModel = (ViewModelLazy) FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(AuthViewModel.class), new CziViewModelFactory(this, 23), new ActivityExtrasProducer(this, 26), new CziViewModelFactory(this, 24));

    @Override
    public void inflateBinding(LayoutInflater inflater, ViewGroup container) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // `attachToRoot` is false, so the container only supplies layout parameters and the
        // returned view is the layout's own root. That root is cast to `ConstraintLayout` when the
        // binding is built, so the layout root must be one.
        View view = inflater.inflate(R.layout.fragment_user_login_phone, container, false);
        // `i` is set to each id just before its lookup, so when a lookup fails, `i` still holds
        // that id for the exception below. For example, a layout without `agreement_radio` falls
        // out of the nest with `i == R.id.agreement_radio`.
        int i = R.id.account_container;
        // `account_container`, `agreement_container`, `title`, `tv1` and `tv8` are only checked
        // for presence. They are not passed to the binding, yet a layout missing any of them still
        // fails here.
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
                            i = R.id.title;
                            TextView textView3 = (TextView) ViewBindings.findChildViewById(view, R.id.title);
                            if (textView3 != null) {
                                i = R.id.tv1;
                                TextView textView4 = (TextView) ViewBindings.findChildViewById(view, R.id.tv1);
                                if (textView4 != null) {
                                    i = R.id.tv8;
                                    TextView textView5 = (TextView) ViewBindings.findChildViewById(view, R.id.tv8);
                                    if (textView5 != null) {
                                        i = R.id.user_login_phone_btn;
                                        Button button = (Button) ViewBindings.findChildViewById(view, R.id.user_login_phone_btn);
                                        if (button != null) {
                                            i = R.id.user_login_phone_edt;
                                            EditText editText = (EditText) ViewBindings.findChildViewById(view, R.id.user_login_phone_edt);
                                            if (editText != null) {
                                                i = R.id.user_login_phone_pwd;
                                                LinearLayout linearLayout3 = (LinearLayout) ViewBindings.findChildViewById(view, R.id.user_login_phone_pwd);
                                                if (linearLayout3 != null) {
                                                    i = R.id.user_login_phone_register;
                                                    TextView textView6 = (TextView) ViewBindings.findChildViewById(view, R.id.user_login_phone_register);
                                                    if (textView6 != null) {
                                                        i = R.id.view;
                                                        View divider = ViewBindings.findChildViewById(view, R.id.view);
                                                        if (divider != null) {
                                                            // The binding receives the root plus eight of the
                                                            // twelve looked-up views, in the constructor's
                                                            // positional order. The views are of the same few
                                                            // types, so a swapped argument of matching type
                                                            // would still compile and bind the wrong view.
                                                            this.binding = new LoginPhoneBinding((ConstraintLayout) view, textView, myRadioButton, textView2, button, editText, linearLayout3, textView6, divider);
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
        // Reached only when one of the lookups returned null. `getResourceName` turns the int id
        // held in `i` into its readable resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @Override
    public void initData() {
        // With the non-null default, an absent key gives "". An empty string then leaves the login
        // button disabled, because its length 0 is not 11.
        String account = requireActivity().getSharedPreferences("cziAppDev", Context.MODE_PRIVATE).getString("account", "");
        LoginPhoneBinding loginPhoneBinding = this.binding;
        if (loginPhoneBinding != null) {
            // Length is counted in characters. "12345678901" (11 characters) enables the button,
            // while a 10-character or 12-character value leaves it disabled.
            loginPhoneBinding.userLoginPhoneEdt.setText(account);
            // Login is only possible with an 11-digit phone number
            loginPhoneBinding.userLoginPhoneBtn.setEnabled(account != null && account.length() == 11);
        }
    }

    @Override
    public void bindListeners() {
        // `findNavController` throws `IllegalStateException` when the fragment is not hosted
        // inside a `NavHostFragment`. Every navigating listener below receives this one
        // controller.
        NavController fragmentNavController = NavHostFragment.findNavController(this);
        LoginPhoneBinding loginPhoneBinding = this.binding;
        if (loginPhoneBinding != null) {
            loginPhoneBinding.agreement.setOnClickListener(new LoginPhoneClickListener(this, 0));
            loginPhoneBinding.privacy.setOnClickListener(new LoginPhoneClickListener(this, 1));
            // The login button's listener receives the binding, the fragment and the controller,
            // so it works against the same views this fragment inflated.
            loginPhoneBinding.userLoginPhoneBtn.setOnClickListener(new CardActionListener(loginPhoneBinding, this, fragmentNavController, 1));
            // The watcher receives the binding itself rather than a single field, so it has access
            // to every bound view when the phone text changes.
            loginPhoneBinding.userLoginPhoneEdt.addTextChangedListener(new FormTextWatcher(8, loginPhoneBinding));
            loginPhoneBinding.userLoginPhonePwd.setOnClickListener(new NavigationClickListener(fragmentNavController, 24));
            loginPhoneBinding.userLoginPhoneRegister.setOnClickListener(new NavigationClickListener(fragmentNavController, 25));
        }
    }

    @Override
    public void observeViewModel() {
        LoginPhoneBinding loginPhoneBinding = this.binding;
        // `getViewLifecycleOwner` ties the observer to the fragment's view. The observer is
        // removed when that view is destroyed, and the call throws if no view currently exists.
        if (loginPhoneBinding != null) {
            ((AuthViewModel) this.viewModel.getValue()).resultLiveData.observe(getViewLifecycleOwner(), new LiveDataObserver(27, IgnoreResultFunction.instance));
        }
    }
}

/*
 * Builds the start of registration: an account field, agreement and privacy links with a radio
 * button, a send-code button and a link to phone login. inflateBinding creates the binding.
 * initData pre-fills the account from the private "cziAppDev" preferences and enables sending only
 * for exactly 11 characters. bindListeners attaches three RegisterHomeClickListener instances to
 * the agreement, privacy and login texts, a click handler to send-code and a watcher to the
 * account field. observeViewModel is empty, so this screen subscribes to no view-model result.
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
import kotlin.jvm.internal.Reflection;
import app.databinding.RegisterHomeBinding;
import app.dev.tasks.FormTextWatcher;
import app.device.ActivityExtrasProducer;
import app.schedule.BaseFragment;
import app.setting.callback.CziViewModelFactory;
import app.ui.dialog.ClickHandler;
import app.user.ui.RegisterHomeClickListener;
import androidx.fragment.app.FragmentViewModelLazyKt;

import androidx.viewbinding.ViewBindings;
import com.garveria.czi.common.view.MyRadioButton;
import com.lktop.R;

public final class RegisterHomeFragment extends BaseFragment<RegisterHomeBinding> {
    
    /**
     * Lazily created AuthViewModel; ViewModelLazy builds it on the first getValue call and returns
     * the same instance afterwards.
     */
    public final ViewModelLazy viewModel;
    
    public RegisterHomeFragment() {
        this.viewModel = (ViewModelLazy) FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(AuthViewModel.class), 
            new CziViewModelFactory(this, 19), 
            new ActivityExtrasProducer(this, 24), 
            new CziViewModelFactory(this, 20));
    }
    
    @Override
    public final void inflateBinding(LayoutInflater inflater, ViewGroup container) {
        View root = inflater.inflate(R.layout.fragment_register_home, container, false);
        // Every required view is looked up in turn; the first one missing is reported by its id.
        int missingId;
        lookup:
        {
            // missingId is set before each lookup, so a break leaves it naming the first view that
            // could not be found.
            missingId = R.id.account;
            EditText accountEdt = (EditText) ViewBindings.findChildViewById(root, R.id.account);
            if (accountEdt == null) {
                break lookup;
            }
            missingId = R.id.account_container;
            // account_container and agreement_container are only checked for presence; the binding
            // does not keep them.
            if ((LinearLayout) ViewBindings.findChildViewById(root, R.id.account_container) == null) {
                break lookup;
            }
            missingId = R.id.agreement;
            TextView agreementText = (TextView) ViewBindings.findChildViewById(root, R.id.agreement);
            if (agreementText == null) {
                break lookup;
            }
            missingId = R.id.agreement_container;
            if ((LinearLayout) ViewBindings.findChildViewById(root, R.id.agreement_container) == null) {
                break lookup;
            }
            missingId = R.id.agreement_radio;
            // The agreement radio must be a MyRadioButton in the layout, or this cast throws
            // ClassCastException.
            MyRadioButton agreementRadio = (MyRadioButton) ViewBindings.findChildViewById(root, R.id.agreement_radio);
            if (agreementRadio == null) {
                break lookup;
            }
            missingId = R.id.privacy;
            TextView privacyText = (TextView) ViewBindings.findChildViewById(root, R.id.privacy);
            if (privacyText == null) {
                break lookup;
            }
            missingId = R.id.send_code;
            Button sendCodeBtn = (Button) ViewBindings.findChildViewById(root, R.id.send_code);
            if (sendCodeBtn == null) {
                break lookup;
            }
            missingId = R.id.title;
            // title, tv1 and tv8 are presence checks only and are not stored in the binding.
            if ((TextView) ViewBindings.findChildViewById(root, R.id.title) == null) {
                break lookup;
            }
            missingId = R.id.tv1;
            if ((TextView) ViewBindings.findChildViewById(root, R.id.tv1) == null) {
                break lookup;
            }
            missingId = R.id.tv8;
            if ((TextView) ViewBindings.findChildViewById(root, R.id.tv8) == null) {
                break lookup;
            }
            missingId = R.id.user_login_phone_register;
            TextView loginText = (TextView) ViewBindings.findChildViewById(root, R.id.user_login_phone_register);
            if (loginText == null) {
                break lookup;
            }
            missingId = R.id.view;
            View viewLine = ViewBindings.findChildViewById(root, R.id.view);
            if (viewLine == null) {
                break lookup;
            }
            // The root is cast to ConstraintLayout, so the layout's root element must be that
            // type.
            this.binding = new RegisterHomeBinding(
                (ConstraintLayout) root,
                accountEdt,
                agreementText,
                agreementRadio,
                privacyText,
                sendCodeBtn,
                loginText,
                viewLine
            );
            return;
        }
        // getResourceName yields "package:type/entry", so a missing login link gives a message
        // ending in "id/user_login_phone_register".
        String resourceName = root.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
    
    @Override
    public final void initData() {
        // The preferences are fetched on every call rather than held lazily. requireActivity
        // throws if the fragment is detached, and the default "" covers an account that was never
        // stored.
        String account = requireActivity().getSharedPreferences("cziAppDev", Context.MODE_PRIVATE).getString("account", "");
        RegisterHomeBinding binding = this.binding;
        if (binding != null) {
            binding.account.setText(account);
            // Example: an 11-character account enables the send-code button, while an empty or
            // 10-character one keeps it disabled.
            binding.sendCode.setEnabled(account != null && account.length() == 11);
        }
    }
    
    @Override
    public final void bindListeners() {
        RegisterHomeBinding binding = this.binding;
        if (binding != null) {
            // The same listener class serves three views, and only the last argument differs: 0
            // for agreement, 1 for privacy and 2 for the login link.
            RegisterHomeClickListener agreementClick = new RegisterHomeClickListener(this, 0);
            binding.agreement.setOnClickListener(agreementClick);
            
            RegisterHomeClickListener privacyClick = new RegisterHomeClickListener(this, 1);
            binding.privacy.setOnClickListener(privacyClick);
            
            // The send handler receives the binding itself along with the fragment.
            ClickHandler sendClick = new ClickHandler(binding, 18, this);
            binding.sendCode.setOnClickListener(sendClick);
            
            // The watcher is tied to the binding, so it acts on this binding's views.
            FormTextWatcher watcher = new FormTextWatcher(6, binding);
            binding.account.addTextChangedListener(watcher);
            
            RegisterHomeClickListener loginClick = new RegisterHomeClickListener(this, 2);
            binding.userLoginPhoneRegister.setOnClickListener(loginClick);
        }
    }
    
    /**
     * No LiveData is observed here, so results posted by AuthViewModel do not reach this screen.
     */
    @Override
    public final void observeViewModel() {
    }
}

/*
 * Builds the first password-reset screen, which has an account field, a back button and a
 * send-code button. inflateBinding creates the view binding. initData pre-fills the account from
 * the "account" entry of the private "cziAppDev" preferences. bindListeners wires the back button,
 * the send-code button and a text watcher on the account field. The binding field stays null until
 * inflateBinding succeeds, and both initData and bindListeners do nothing while it is null. The
 * preferences and the AuthViewModel are created lazily, so neither is touched before the first
 * method that reads it.
 */
package com.garveria.czi.user.fragment;

import android.content.Context;
import android.content.SharedPreferences;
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
import kotlin.jvm.functions.Function0;

import app.account.AuthViewModel;
import app.click.ClickDispatcher;
import kotlin.jvm.internal.Reflection;
import app.databinding.ForgetPwdHomeBinding;
import app.dev.tasks.FormTextWatcher;
import app.device.ActivityExtrasProducer;
import app.schedule.BaseFragment;
import app.setting.callback.CziViewModelFactory;
import app.ui.dialog.ClickHandler;
import kotlin.Lazy;
import kotlin.LazyKt;
import androidx.fragment.app.FragmentViewModelLazyKt;

import androidx.viewbinding.ViewBindings;
import com.lktop.R;

/**
 * Screen with one account field and a send-code button that is enabled only when the account is
 * exactly 11 characters long. There is nothing to observe, so observeViewModel is empty.
 */
public final class ForgetPwdHomeFragment extends BaseFragment<ForgetPwdHomeBinding> {
    
    /**
     * Lazily created AuthViewModel: the first getValue call creates the instance and later calls
     * return the same one. createViewModelLazy takes the store producer, the extras producer and
     * the factory producer in that order.
     */
    public final ViewModelLazy viewModel;
    /**
     * Lazy holder for the preferences. Its producer calls requireActivity, which throws if the
     * fragment is not attached at the first getValue, so the value must not be read from the
     * constructor.
     */
    public final Lazy accountPrefs;
    
    public ForgetPwdHomeFragment() {
        this.viewModel = (ViewModelLazy) FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(AuthViewModel.class), 
            new CziViewModelFactory(this, 15), 
            new ActivityExtrasProducer(this, 22), 
            new CziViewModelFactory(this, 16));
        // MODE_PRIVATE keeps the preferences file readable only by this app.
        Function0 producer = () -> requireActivity().getSharedPreferences("cziAppDev", Context.MODE_PRIVATE);
        this.accountPrefs = LazyKt.lazy(producer);
    }
    
    @Override
    public final void inflateBinding(LayoutInflater inflater, ViewGroup container) {
        View root = inflater.inflate(R.layout.fragment_forget_pwd_home, container, false);
        // Every required view is looked up in turn; the first one missing is reported by its id.
        int missingId;
        lookup:
        {
            // missingId is set before each lookup, so after a break it already names the view that
            // was not found.
            missingId = R.id.account;
            EditText account = (EditText) ViewBindings.findChildViewById(root, R.id.account);
            if (account == null) {
                break lookup;
            }
            missingId = R.id.account_container;
            // account_container, and later title, are only checked for presence; they are not
            // passed to the binding.
            if ((LinearLayout) ViewBindings.findChildViewById(root, R.id.account_container) == null) {
                break lookup;
            }
            missingId = R.id.back;
            ImageView back = (ImageView) ViewBindings.findChildViewById(root, R.id.back);
            if (back == null) {
                break lookup;
            }
            missingId = R.id.send_code;
            Button sendCode = (Button) ViewBindings.findChildViewById(root, R.id.send_code);
            if (sendCode == null) {
                break lookup;
            }
            missingId = R.id.title;
            if ((TextView) ViewBindings.findChildViewById(root, R.id.title) == null) {
                break lookup;
            }
            missingId = R.id.view;
            View divider = ViewBindings.findChildViewById(root, R.id.view);
            if (divider == null) {
                break lookup;
            }
            // The root is cast to ConstraintLayout, so the layout's root element must be that type
            // or the cast throws ClassCastException.
            this.binding = new ForgetPwdHomeBinding((ConstraintLayout) root, 
                account, 
                back, 
                sendCode, 
                divider);
            return;
        }
        // getResourceName returns the full "package:type/entry" form, so a missing send-code
        // button gives a message ending in "id/send_code".
        String resourceName = root.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
    
    @Override
    public final void initData() {
        SharedPreferences prefs = (SharedPreferences) this.accountPrefs.getValue();
        // The default "" applies when no account has been stored; the field is then empty and the
        // button stays disabled.
        String account = prefs.getString("account", "");
        ForgetPwdHomeBinding binding = this.binding;
        // The binding is null until inflateBinding has run, and in that case nothing is filled.
        if (binding != null) {
            binding.account.setText(account);
            // Example: a stored value of 11 characters enables the button, while one of 10 or 12
            // characters leaves it disabled.
            binding.sendCode.setEnabled(account != null && account.length() == 11);
        }
    }
    
    @Override
    public final void bindListeners() {
        ForgetPwdHomeBinding binding = this.binding;
        if (binding != null) {
            // Listeners are installed only once the binding exists. The send handler and the
            // watcher receive the binding object directly instead of reading this.binding later.
            ClickDispatcher backClick = new ClickDispatcher(19, this);
            binding.back.setOnClickListener(backClick);
            
            ClickHandler sendClick = new ClickHandler(binding, 16, this);
            binding.sendCode.setOnClickListener(sendClick);
            
            FormTextWatcher watcher = new FormTextWatcher(5, binding);
            binding.account.addTextChangedListener(watcher);
        }
    }
    
    @Override
    public final void observeViewModel() {
    }
}

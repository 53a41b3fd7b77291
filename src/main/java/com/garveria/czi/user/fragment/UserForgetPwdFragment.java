/*
 * Runs the second password-reset step. It shows the account from preferences and the mobile number
 * from AuthViewModel, takes a code and the new password twice, and runs a countdown on the
 * send-code control. initData fills the fields, disables send-code and starts that countdown.
 * bindListeners attaches the shared textWatcher to the code field and both password fields, and
 * attaches ForgetPwdClickListener instances to send-code, confirm and the two eye icons.
 * observeViewModel subscribes to resultLiveData with a callback that receives the NavController,
 * the fragment and the binding. The two visibility flags are fragment state that the click
 * listeners change between clicks.
 */
package com.garveria.czi.user.fragment;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelLazy;

import app.account.AuthViewModel;
import app.click.ClickDispatcher;
import kotlin.jvm.internal.Reflection;
import app.databinding.ForgetPwdBinding;
import app.dev.tasks.FormTextWatcher;
import app.device.ActivityExtrasProducer;
import androidx.navigation.fragment.NavHostFragment;
import observer.LiveDataObserver;
import androidx.navigation.NavController;
import app.nav.ForgetPwdResultCallback;
import app.schedule.BaseFragment;
import app.setting.callback.CziViewModelFactory;
import app.user.ui.ForgetPwdButtonReset;
import app.user.ui.ForgetPwdClickListener;
import app.user.ui.ForgetPwdCountdownUpdater;
import androidx.fragment.app.FragmentViewModelLazyKt;

import androidx.viewbinding.ViewBindings;
import com.lktop.R;

public final class UserForgetPwdFragment extends BaseFragment<ForgetPwdBinding> {
    
    /**
     * ForgetPwdClickListener flips these two flags to show or mask passwords.
     */
    public boolean passwordVisible;
    /**
     * Both flags start false and live on the fragment rather than the binding, so they keep their
     * values across clicks and start fresh only in a new fragment instance.
     */
    public boolean confirmPasswordVisible;
    /**
     * Lazily created AuthViewModel; the first getViewModel call builds it and later calls reuse
     * it.
     */
    public final ViewModelLazy viewModel;
    /**
     * A single watcher, built with the fragment instead of the binding, is shared by three fields,
     * so an edit in any of them runs the same code. Because it is created in the constructor, it
     * exists before any binding does.
     */
    public final FormTextWatcher textWatcher;
    
    public UserForgetPwdFragment() {
        this.viewModel = (ViewModelLazy) FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(AuthViewModel.class), 
            new CziViewModelFactory(this, 21), 
            new ActivityExtrasProducer(this, 25), 
            new CziViewModelFactory(this, 22));
        this.textWatcher = new FormTextWatcher(7, this);
    }
    
    @Override
    public final void inflateBinding(LayoutInflater inflater, ViewGroup container) {
        View root = inflater.inflate(R.layout.fragment_user_forget_pwd, container, false);
        // Every required view is looked up in turn; the first one missing is reported by its id.
        int missingId;
        lookup:
        {
            // missingId is set before each lookup, so the error message names the first missing
            // view.
            missingId = R.id.body;
            // body, head, img1, textView2, tv1, the two forge text labels and the two forget text
            // labels are presence checks only and are not stored in the binding.
            if ((ConstraintLayout) ViewBindings.findChildViewById(root, R.id.body) == null) {
                break lookup;
            }
            missingId = R.id.head;
            if ((ConstraintLayout) ViewBindings.findChildViewById(root, R.id.head) == null) {
                break lookup;
            }
            missingId = R.id.img1;
            if ((ImageView) ViewBindings.findChildViewById(root, R.id.img1) == null) {
                break lookup;
            }
            missingId = R.id.phone;
            TextView phone = (TextView) ViewBindings.findChildViewById(root, R.id.phone);
            if (phone == null) {
                break lookup;
            }
            missingId = R.id.textView2;
            if ((TextView) ViewBindings.findChildViewById(root, R.id.textView2) == null) {
                break lookup;
            }
            missingId = R.id.tv1;
            if ((TextView) ViewBindings.findChildViewById(root, R.id.tv1) == null) {
                break lookup;
            }
            missingId = R.id.user_login_forge_icon;
            ImageView forgeIcon = (ImageView) ViewBindings.findChildViewById(root, R.id.user_login_forge_icon);
            if (forgeIcon == null) {
                break lookup;
            }
            missingId = R.id.user_login_forge_icon2;
            ImageView forgeIcon2 = (ImageView) ViewBindings.findChildViewById(root, R.id.user_login_forge_icon2);
            if (forgeIcon2 == null) {
                break lookup;
            }
            missingId = R.id.user_login_forge_l2;
            View forgeLine2 = ViewBindings.findChildViewById(root, R.id.user_login_forge_l2);
            if (forgeLine2 == null) {
                break lookup;
            }
            missingId = R.id.user_login_forge_l4;
            View forgeLine4 = ViewBindings.findChildViewById(root, R.id.user_login_forge_l4);
            if (forgeLine4 == null) {
                break lookup;
            }
            missingId = R.id.user_login_forge_tv2;
            if ((TextView) ViewBindings.findChildViewById(root, R.id.user_login_forge_tv2) == null) {
                break lookup;
            }
            missingId = R.id.user_login_forge_tv4;
            if ((TextView) ViewBindings.findChildViewById(root, R.id.user_login_forge_tv4) == null) {
                break lookup;
            }
            missingId = R.id.user_login_forget_back;
            ImageView back = (ImageView) ViewBindings.findChildViewById(root, R.id.user_login_forget_back);
            if (back == null) {
                break lookup;
            }
            missingId = R.id.user_login_forget_btn;
            Button confirmBtn = (Button) ViewBindings.findChildViewById(root, R.id.user_login_forget_btn);
            if (confirmBtn == null) {
                break lookup;
            }
            missingId = R.id.user_login_forget_code;
            EditText codeEdt = (EditText) ViewBindings.findChildViewById(root, R.id.user_login_forget_code);
            if (codeEdt == null) {
                break lookup;
            }
            missingId = R.id.user_login_forget_edt;
            // user_login_forget_edt is the account field that initData fills from preferences.
            EditText accountEdt = (EditText) ViewBindings.findChildViewById(root, R.id.user_login_forget_edt);
            if (accountEdt == null) {
                break lookup;
            }
            missingId = R.id.user_login_forget_l1;
            View forgetLine1 = ViewBindings.findChildViewById(root, R.id.user_login_forget_l1);
            if (forgetLine1 == null) {
                break lookup;
            }
            missingId = R.id.user_login_forget_l2;
            View forgetLine2 = ViewBindings.findChildViewById(root, R.id.user_login_forget_l2);
            if (forgetLine2 == null) {
                break lookup;
            }
            missingId = R.id.user_login_forget_repwd;
            // The two repwd fields hold the new password and its repeat; both get the shared
            // watcher.
            EditText pwdEdt = (EditText) ViewBindings.findChildViewById(root, R.id.user_login_forget_repwd);
            if (pwdEdt == null) {
                break lookup;
            }
            missingId = R.id.user_login_forget_repwd2;
            EditText pwdEdt2 = (EditText) ViewBindings.findChildViewById(root, R.id.user_login_forget_repwd2);
            if (pwdEdt2 == null) {
                break lookup;
            }
            missingId = R.id.user_login_forget_send_code;
            TextView sendCode = (TextView) ViewBindings.findChildViewById(root, R.id.user_login_forget_send_code);
            if (sendCode == null) {
                break lookup;
            }
            missingId = R.id.user_login_forget_tv1;
            if ((TextView) ViewBindings.findChildViewById(root, R.id.user_login_forget_tv1) == null) {
                break lookup;
            }
            missingId = R.id.user_login_forget_tv2;
            if ((TextView) ViewBindings.findChildViewById(root, R.id.user_login_forget_tv2) == null) {
                break lookup;
            }
            missingId = R.id.view2;
            View view2 = ViewBindings.findChildViewById(root, R.id.view2);
            if (view2 == null) {
                break lookup;
            }
            missingId = R.id.view3;
            View view3 = ViewBindings.findChildViewById(root, R.id.view3);
            if (view3 == null) {
                break lookup;
            }
            missingId = R.id.view4;
            View view4 = ViewBindings.findChildViewById(root, R.id.view4);
            if (view4 == null) {
                break lookup;
            }
            missingId = R.id.view7;
            View view7 = ViewBindings.findChildViewById(root, R.id.view7);
            if (view7 == null) {
                break lookup;
            }
            // The root is cast to ConstraintLayout, so the layout's root element must be that type
            // or the cast throws ClassCastException.
            this.binding = new ForgetPwdBinding(
                (ConstraintLayout) root,
                phone,
                forgeIcon,
                forgeIcon2,
                forgeLine2,
                forgeLine4,
                back,
                confirmBtn,
                codeEdt,
                accountEdt,
                forgetLine1,
                forgetLine2,
                pwdEdt,
                pwdEdt2,
                sendCode,
                view2,
                view3,
                view4,
                view7
            );
            return;
        }
        // getResourceName returns "package:type/entry", so a missing confirm button gives a
        // message ending in "id/user_login_forget_btn".
        String resourceName = root.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
    
    @Override
    public final void initData() {
        // The default "" covers a missing account. requireActivity throws if the fragment is
        // detached.
        String account = requireActivity().getSharedPreferences("cziAppDev", Context.MODE_PRIVATE).getString("account", "");
        ForgetPwdBinding binding = this.binding;
        if (binding != null) {
            binding.userLoginForgetEdt.setText(account);
            // Reading mobile creates the lazy view model here, if nothing has created it yet.
            String mobile = getViewModel().mobile;
            binding.phone.setText(mobile);
            // The send-code control is disabled before the countdown starts. Each initData call
            // that finds a binding disables it again and starts a new countdown.
            binding.userLoginForgetSendCode.setEnabled(false);
            
            // The updater and the reset object receive the binding directly, not this.binding.
            startCountdown(
                new ForgetPwdCountdownUpdater(binding, 0),
                new ForgetPwdButtonReset(binding, 0)
            );
        }
    }
    
    @Override
    public final void bindListeners() {
        ForgetPwdBinding binding = this.binding;
        if (binding != null) {
            // addTextChangedListener adds to the field's list of watchers instead of replacing it.
            // Each call of this method therefore attaches the shared watcher to these views again.
            binding.userLoginForgetCode.addTextChangedListener(this.textWatcher);
            binding.userLoginForgetRepwd.addTextChangedListener(this.textWatcher);
            binding.userLoginForgetRepwd2.addTextChangedListener(this.textWatcher);
            
            ClickDispatcher backClick = new ClickDispatcher(21, this);
            binding.userLoginForgetBack.setOnClickListener(backClick);
            
            // Send-code and confirm use the constructor that takes the binding first, with indexes
            // 0 and 1. The eye icons below use the one that takes the fragment first, with 2 and
            // 3.
            ForgetPwdClickListener sendClick = new ForgetPwdClickListener(binding, this, 0);
            binding.userLoginForgetSendCode.setOnClickListener(sendClick);
            
            ForgetPwdClickListener nextClick = new ForgetPwdClickListener(binding, this, 1);
            binding.userLoginForgetBtn.setOnClickListener(nextClick);
            
            // The two eye icons toggle the flags for the first and second password fields
            // respectively.
            ForgetPwdClickListener eye1Click = new ForgetPwdClickListener(this, binding, 2);
            binding.userLoginForgeIcon.setOnClickListener(eye1Click);
            
            ForgetPwdClickListener eye2Click = new ForgetPwdClickListener(this, binding, 3);
            binding.userLoginForgeIcon2.setOnClickListener(eye2Click);
        }
    }
    
    @Override
    public final void observeViewModel() {
        // findNavController runs before the binding check and throws IllegalStateException when
        // the fragment is not inside a navigation host, even if the binding is null.
        NavController navController = NavHostFragment.findNavController(this);
        ForgetPwdBinding binding = this.binding;
        if (binding != null) {
            AuthViewModel viewModel = getViewModel();
            LifecycleOwner lifecycleOwner = getViewLifecycleOwner();
            // The callback gets the NavController, the fragment and the binding. It is wrapped in
            // a LiveDataObserver and registered with the view's lifecycle owner, so delivery stops
            // when the view is destroyed.
            ForgetPwdResultCallback callback = new ForgetPwdResultCallback(navController, this, binding, 2);
            LiveDataObserver observer = new LiveDataObserver(26, callback);
            viewModel.resultLiveData.observe(lifecycleOwner, observer);
        }
    }
    
    /**
     * Returns the lazily created AuthViewModel; the first call creates it and later calls return
     * the same instance.
     */
    public final AuthViewModel getViewModel() {
        return (AuthViewModel)this.viewModel.getValue();
    }
}

/*
 * Runs the code-entry step of login, with four code boxes, a countdown label that also acts as the
 * resend control, and an account label showing the mobile number held by AuthViewModel.
 * inflateBinding builds the binding and starts the resend countdown straight away. bindListeners
 * chains watchers across the four boxes, wires resend and back, and focuses the first box with the
 * keyboard shown. observeViewModel subscribes to resultLiveData for the outcome. The view model is
 * created lazily, and inflateBinding already triggers that when it reads mobile.
 */
package com.garveria.czi.user.fragment;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import app.user.ui.LoginResultHandler;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelLazy;

import app.account.AuthViewModel;
import app.click.ClickDispatcher;
import kotlin.jvm.internal.Reflection;
import app.databinding.LoginCodeBinding;
import app.device.ActivityExtrasProducer;
import observer.LiveDataObserver;
import app.schedule.BaseFragment;
import app.setting.callback.CziViewModelFactory;
import app.ui.dialog.ClickHandler;
import app.user.ui.LoginCodeWatcher;
import app.user.ui.ResendButtonReset;
import app.user.ui.ResendCountdownUpdater;
import androidx.fragment.app.FragmentViewModelLazyKt;

import androidx.viewbinding.ViewBindings;
import com.lktop.R;

public final class LoginCodeFragment extends BaseFragment<LoginCodeBinding> {
    
    /**
     * Lazily created AuthViewModel, built on the first getViewModel call and reused afterwards.
     */
    public final ViewModelLazy viewModel;
    
    public LoginCodeFragment() {
        this.viewModel = (ViewModelLazy) FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(AuthViewModel.class), 
            new CziViewModelFactory(this, 17), 
            new ActivityExtrasProducer(this, 23), 
            new CziViewModelFactory(this, 18));
    }
    
    @Override
    public final void inflateBinding(LayoutInflater inflater, ViewGroup container) {
        View root = inflater.inflate(R.layout.fragment_login_code, container, false);
        // Every required view is looked up in turn; the first one missing is reported by its id.
        int missingId;
        lookup:
        {
            // missingId is assigned before each lookup, so the error path reports exactly the view
            // whose lookup failed.
            missingId = R.id.account;
            TextView accountText = (TextView) ViewBindings.findChildViewById(root, R.id.account);
            if (accountText == null) {
                break lookup;
            }
            missingId = R.id.back;
            ImageView back = (ImageView) ViewBindings.findChildViewById(root, R.id.back);
            if (back == null) {
                break lookup;
            }
            missingId = R.id.code_1;
            EditText code1 = (EditText) ViewBindings.findChildViewById(root, R.id.code_1);
            if (code1 == null) {
                break lookup;
            }
            missingId = R.id.code_2;
            EditText code2 = (EditText) ViewBindings.findChildViewById(root, R.id.code_2);
            if (code2 == null) {
                break lookup;
            }
            missingId = R.id.code_3;
            EditText code3 = (EditText) ViewBindings.findChildViewById(root, R.id.code_3);
            if (code3 == null) {
                break lookup;
            }
            missingId = R.id.code_4;
            EditText code4 = (EditText) ViewBindings.findChildViewById(root, R.id.code_4);
            if (code4 == null) {
                break lookup;
            }
            missingId = R.id.time_count;
            TextView timeCount = (TextView) ViewBindings.findChildViewById(root, R.id.time_count);
            if (timeCount == null) {
                break lookup;
            }
            missingId = R.id.title;
            // title and tv1 are only checked for presence and are not kept in the binding.
            if ((TextView) ViewBindings.findChildViewById(root, R.id.title) == null) {
                break lookup;
            }
            missingId = R.id.tv1;
            if ((TextView) ViewBindings.findChildViewById(root, R.id.tv1) == null) {
                break lookup;
            }
            missingId = R.id.view;
            View divider = ViewBindings.findChildViewById(root, R.id.view);
            if (divider == null) {
                break lookup;
            }
            LoginCodeBinding binding = new LoginCodeBinding(
                (ConstraintLayout) root,
                accountText,
                back,
                code1,
                code2,
                code3,
                code4,
                timeCount,
                divider
            );
            // The resend control starts disabled, and the countdown starts as soon as the view is
            // built. It therefore restarts every time inflateBinding runs.
            timeCount.setEnabled(false);
            // Reading mobile here forces the lazy view model to be created during inflation,
            // before any listener or observer is installed.
            accountText.setText(getViewModel().mobile);
            // Both countdown objects get the local binding rather than this.binding, which is
            // assigned only after startCountdown, so they work with the binding before the field
            // is set.
            ResendCountdownUpdater updater = new ResendCountdownUpdater(binding, 0);
            ResendButtonReset resetUpdater = new ResendButtonReset(binding, 0);
            startCountdown(updater, resetUpdater);
            // this.binding is assigned last, so if a view is missing the field stays unchanged and
            // no countdown is started, because the exception comes first.
            this.binding = binding;
            return;
        }
        String resourceName = root.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
    
    @Override
    public final void bindListeners() {
        LoginCodeBinding binding = this.binding;
        if (binding != null) {
            EditText code1 = binding.code1;
            EditText code2 = binding.code2;
            // Each box gets a watcher that holds its previous and next neighbour, with null
            // marking the ends: code1 has no previous box and code4 has no next one.
            code1.addTextChangedListener(new LoginCodeWatcher(null, code2, this));
            
            EditText code3 = binding.code3;
            code2.addTextChangedListener(new LoginCodeWatcher(code1, code3, this));
            
            EditText code4 = binding.code4;
            code3.addTextChangedListener(new LoginCodeWatcher(code2, code4, this));
            
            code4.addTextChangedListener(new LoginCodeWatcher(code3, null, this));
            
            // timeCount is the resend control. It was disabled at inflation, and this click
            // handler receives the binding and the fragment.
            ClickHandler sendClick = new ClickHandler(binding, 17, this);
            binding.timeCount.setOnClickListener(sendClick);
            
            ClickDispatcher backClick = new ClickDispatcher(20, this);
            binding.back.setOnClickListener(backClick);
            
            // code1 is focused before showSoftInput, because the input method opens for the
            // focused view. SHOW_FORCED keeps the keyboard up until it is closed explicitly.
            code1.requestFocus();
            InputMethodManager inputMethodManager = (InputMethodManager) requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            // getSystemService may return null; in that case the box is focused but no keyboard is
            // requested.
            if (inputMethodManager != null) {
                inputMethodManager.showSoftInput(code1, InputMethodManager.SHOW_FORCED);
            }
        }
    }
    
    @Override
    public final void observeViewModel() {
        LoginCodeBinding binding = this.binding;
        if (binding != null) {
            AuthViewModel viewModel = getViewModel();
            // With the view's lifecycle owner, LiveData stops delivering and drops the observer
            // when the view is destroyed, so a recreated view does not get duplicate callbacks.
            LifecycleOwner lifecycleOwner = getViewLifecycleOwner();
            LoginResultHandler callback = new LoginResultHandler(17, this);
            // The result handler is wrapped in a LiveDataObserver, and that wrapper is what
            // subscribes to resultLiveData.
            LiveDataObserver observer = new LiveDataObserver(25, callback);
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

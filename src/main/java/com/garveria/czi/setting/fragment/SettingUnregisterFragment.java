/*
 * Builds the account-removal settings screen around one UnregisterBinding. inflateBinding checks
 * the layout's required views, fills the phone field from the view model's mobile value and clears
 * codeRequested. observeViewModel subscribes to the view model's result LiveData, and
 * bindListeners wires the code field and the back, confirm and send-code views. Those two hooks
 * return early while binding is null, so they rely on inflateBinding having completed.
 */
package com.garveria.czi.setting.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelLazy;

import app.account.AuthViewModel;
import app.schedule.BaseFragment;
import app.setting.callback.CziViewModelFactory;
import app.setting.callback.UnregisterClickListener;
import app.click.ClickDispatcher;

import androidx.viewbinding.ViewBindings;
import com.lktop.R;

import app.databinding.UnregisterBinding;
import app.ui.dialog.CommonDialog;
import app.device.ActivityExtrasProducer;
import app.nav.CallbackDispatcher;
import observer.LiveDataObserver;
import kotlin.jvm.internal.Reflection;
import androidx.fragment.app.FragmentViewModelLazyKt;
import app.dev.tasks.FormTextWatcher;

/**
 * Account-removal screen. codeRequested is reset on every inflation and read by the listeners it hands
 * itself to.
 */
public final class SettingUnregisterFragment extends BaseFragment<UnregisterBinding> {
    public static final int MODE_DEFAULT = 0;
    public CommonDialog confirmDialog;
    public boolean codeRequested;
    /**
     * Resolved lazily. The three producer objects supply, in order, the ViewModelStore, the
     * creation extras and the factory for AuthViewModel.
     */
    public final ViewModelLazy viewModel = (ViewModelLazy) FragmentViewModelLazyKt.createViewModelLazy(this,
            Reflection.getOrCreateKotlinClass(AuthViewModel.class), new CziViewModelFactory(this, 11),
            new ActivityExtrasProducer(this, 20), new CziViewModelFactory(this, 12));

    /**
     * Each call goes through ViewModelLazy.getValue(). The first call creates the view model and
     * later calls return the same instance, so repeated calls from inflateBinding and
     * observeViewModel are cheap.
     */
    public final AuthViewModel getViewModel() {
        return (AuthViewModel) viewModel.getValue();
    }

    @Override
    public final void inflateBinding(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        // The view is inflated detached from the container, and its root must be a
        // ConstraintLayout for the later cast.
        View view = layoutInflater.inflate(R.layout.fragment_setting_unregister, viewGroup, false);
        // Each required view is looked up in turn; the id of the first missing one is reported.
        int missingId = R.id.set_unregister_back;
        TextView back = (TextView) ViewBindings.findChildViewById(view, R.id.set_unregister_back);
        if (back != null) {
            missingId = R.id.set_unregister_code;
            EditText code = (EditText) ViewBindings.findChildViewById(view, R.id.set_unregister_code);
            if (code != null) {
                missingId = R.id.setUnregisterConfirm;
                TextView confirm = (TextView) ViewBindings.findChildViewById(view, R.id.setUnregisterConfirm);
                if (confirm != null) {
                    missingId = R.id.set_unregister_head;
                    // head, p1, title and tv2 are checked for presence only and are not kept in
                    // the binding.
                    if (ViewBindings.findChildViewById(view, R.id.set_unregister_head) != null) {
                        missingId = R.id.set_unregister_p1;
                        if (ViewBindings.findChildViewById(view, R.id.set_unregister_p1) != null) {
                            missingId = R.id.set_unregister_phone;
                            TextView phone = (TextView) ViewBindings.findChildViewById(view, R.id.set_unregister_phone);
                            if (phone != null) {
                                missingId = R.id.set_unregister_send_code;
                                TextView sendCode = (TextView) ViewBindings.findChildViewById(view, R.id.set_unregister_send_code);
                                if (sendCode != null) {
                                    missingId = R.id.set_unregister_title;
                                    if (ViewBindings.findChildViewById(view, R.id.set_unregister_title) != null) {
                                        missingId = R.id.set_unregister_tv2;
                                        if (ViewBindings.findChildViewById(view, R.id.set_unregister_tv2) != null) {
                                            missingId = R.id.set_unregister_v1;
                                            View divider = ViewBindings.findChildViewById(view, R.id.set_unregister_v1);
                                            if (divider != null) {
                                                // Reached only when all ten lookups return a view.
                                                // The binding keeps the root and six child views.
                                                this.binding = new UnregisterBinding((ConstraintLayout) view, back,
                                                        code, confirm, phone, sendCode, divider);
                                                // The text is taken from mobile as it stands when
                                                // the view is inflated. This line also creates the
                                                // view model if nothing had resolved it yet.
                                                phone.setText(getViewModel().mobile);
                                                // Reset on every view creation, so a recreated view
                                                // starts out not requested even if the fragment
                                                // instance survived.
                                                this.codeRequested = false;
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
        // missingId names the first view whose lookup returned null, and its resource name becomes
        // the exception message.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void observeViewModel() {
        UnregisterBinding unregisterBinding = this.binding;
        if (unregisterBinding == null) {
            return;
        }
        // Tied to the view lifecycle owner, so a recreated view subscribes again without leaving
        // the old observer attached.
        getViewModel().resultLiveData.observe(getViewLifecycleOwner(),
                new LiveDataObserver(23, new CallbackDispatcher(this, 14, unregisterBinding)));
    }

    @Override
    public final void bindListeners() {
        UnregisterBinding unregisterBinding = this.binding;
        if (unregisterBinding == null) {
            return;
        }
        // A new FormTextWatcher is built on each call and given the binding, not the fragment.
        // Each view creation therefore gets its own watcher on the code field.
        unregisterBinding.setUnregisterCode.addTextChangedListener(new FormTextWatcher(4, unregisterBinding));
        unregisterBinding.setUnregisterBack.setOnClickListener(new ClickDispatcher(18, this));
        // Confirm and send-code use the same listener class, told apart by the last argument, 0 or
        // 1. Both receive the binding and this fragment.
        unregisterBinding.setUnregisterConfirm.setOnClickListener(new UnregisterClickListener(unregisterBinding, this, 0));
        unregisterBinding.setUnregisterSendCode.setOnClickListener(new UnregisterClickListener(unregisterBinding, this, 1));
    }
}

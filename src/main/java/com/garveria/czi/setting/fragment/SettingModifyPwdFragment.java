/*
 * Builds the change-password settings screen. inflateBinding inflates the layout, checks that each
 * required view exists, and keeps the ones it needs in a ModifyPwdBinding. The other two hooks
 * work from that binding: observeViewModel subscribes to the AuthViewModel's result LiveData, and
 * bindListeners wires text watching on three input fields and clicks on five views. Both hooks
 * return early while binding is null, so they do nothing unless inflateBinding has completed
 * first.
 */
package com.garveria.czi.setting.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelLazy;

import app.account.AuthViewModel;
import app.schedule.BaseFragment;
import app.setting.callback.CziViewModelFactory;
import app.setting.callback.ModifyPwdClickListener;
import app.click.ClickDispatcher;

import androidx.viewbinding.ViewBindings;
import com.lktop.R;

import app.databinding.ModifyPwdBinding;
import app.device.ActivityExtrasProducer;
import app.nav.CallbackDispatcher;
import observer.LiveDataObserver;
import kotlin.jvm.internal.Reflection;
import androidx.fragment.app.FragmentViewModelLazyKt;
import app.dev.tasks.FormTextWatcher;

public final class SettingModifyPwdFragment extends BaseFragment<ModifyPwdBinding> {
    public static final int MODE_DEFAULT = 0;
    public boolean newPwdVisible;
    public boolean confirmPwdVisible;
    /**
     * The AuthViewModel is created on the first getValue() call and the same instance is returned
     * afterwards. The three producer objects after the class are, in the order createViewModelLazy
     * takes them, the ViewModelStore, the creation extras and the factory. The store decides which
     * owner the instance is scoped to, and so whether other screens get the same one.
     */
    public final ViewModelLazy viewModel = (ViewModelLazy) FragmentViewModelLazyKt.createViewModelLazy(this,
            Reflection.getOrCreateKotlinClass(AuthViewModel.class), new CziViewModelFactory(this, 9),
            new ActivityExtrasProducer(this, 19), new CziViewModelFactory(this, 10));
    /**
     * Built with this fragment rather than with one field. bindListeners adds this same instance
     * to the code field and to both password fields, so an edit to any of the three reaches it.
     */
    public final FormTextWatcher textWatcher = new FormTextWatcher(3, this);

    @Override
    public final void inflateBinding(final LayoutInflater layoutInflater, final ViewGroup viewGroup) {
        // attachToRoot is false, so the container is used only for layout parameters and the view
        // comes back detached. The root is later cast to ConstraintLayout when the binding is
        // built, so the layout's root must be one.
        View view = layoutInflater.inflate(R.layout.fragment_setting_modify_pwd, viewGroup, false);
        // Each required view is looked up in turn; the id of the first missing one is reported.
        int missingId = R.id.set_modify_pwd_back;
        ImageView back = (ImageView) ViewBindings.findChildViewById(view, R.id.set_modify_pwd_back);
        if (back != null) {
            missingId = R.id.set_modify_pwd_code;
            EditText code = (EditText) ViewBindings.findChildViewById(view, R.id.set_modify_pwd_code);
            if (code != null) {
                missingId = R.id.set_modify_pwd_content1;
                // content1, content2, head, title, tv2, tv4 and tv6 are only checked for presence.
                // If any is absent the screen fails, but none of them is kept in the binding.
                if (ViewBindings.findChildViewById(view, R.id.set_modify_pwd_content1) != null) {
                    missingId = R.id.set_modify_pwd_content2;
                    if (ViewBindings.findChildViewById(view, R.id.set_modify_pwd_content2) != null) {
                        missingId = R.id.set_modify_pwd_head;
                        if (ViewBindings.findChildViewById(view, R.id.set_modify_pwd_head) != null) {
                            missingId = R.id.set_modify_pwd_icon;
                            ImageView icon = (ImageView) ViewBindings.findChildViewById(view, R.id.set_modify_pwd_icon);
                            if (icon != null) {
                                missingId = R.id.set_modify_pwd_icon2;
                                ImageView icon2 = (ImageView) ViewBindings.findChildViewById(view, R.id.set_modify_pwd_icon2);
                                if (icon2 != null) {
                                    missingId = R.id.set_modify_pwd_l2;
                                    View divider = ViewBindings.findChildViewById(view, R.id.set_modify_pwd_l2);
                                    if (divider != null) {
                                        missingId = R.id.set_modify_pwd_repwd;
                                        EditText newPwd = (EditText) ViewBindings.findChildViewById(view, R.id.set_modify_pwd_repwd);
                                        if (newPwd != null) {
                                            missingId = R.id.set_modify_pwd_repwd2;
                                            EditText confirmPwd = (EditText) ViewBindings.findChildViewById(view, R.id.set_modify_pwd_repwd2);
                                            if (confirmPwd != null) {
                                                missingId = R.id.set_modify_pwd_send_code;
                                                TextView sendCode = (TextView) ViewBindings.findChildViewById(view,
                                                        R.id.set_modify_pwd_send_code);
                                                if (sendCode != null) {
                                                    missingId = R.id.set_modify_pwd_sure;
                                                    Button sure = (Button) ViewBindings.findChildViewById(view, R.id.set_modify_pwd_sure);
                                                    if (sure != null) {
                                                        missingId = R.id.set_modify_pwd_title;
                                                        if (ViewBindings.findChildViewById(view, R.id.set_modify_pwd_title) != null) {
                                                            missingId = R.id.set_modify_pwd_tv2;
                                                            if (ViewBindings.findChildViewById(view, R.id.set_modify_pwd_tv2) != null) {
                                                                missingId = R.id.set_modify_pwd_tv4;
                                                                if (ViewBindings.findChildViewById(view, R.id.set_modify_pwd_tv4) != null) {
                                                                    missingId = R.id.set_modify_pwd_tv6;
                                                                    if (ViewBindings.findChildViewById(view, R.id.set_modify_pwd_tv6) != null) {
                                                                        // Reached only when all sixteen lookups return a
                                                                        // view. The binding keeps the root and nine child
                                                                        // views, and the order of the constructor arguments
                                                                        // must match the ModifyPwdBinding constructor.
                                                                        this.binding = new ModifyPwdBinding(
                                                                                (ConstraintLayout) view, back, code,
                                                                                icon, icon2, divider, newPwd,
                                                                                confirmPwd, sendCode, sure);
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
        // When a lookup returns null, control falls out of the nesting with missingId still
        // holding that view's id. For example, a missing send-code view leaves missingId at
        // set_modify_pwd_send_code, and getResourceName turns that id into the name used in the
        // message.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void observeViewModel() {
        ModifyPwdBinding modifyPwdBinding = this.binding;
        if (modifyPwdBinding == null) {
            return;
        }
        ((AuthViewModel) viewModel.getValue()).resultLiveData.observe(getViewLifecycleOwner(),
                new LiveDataObserver(22, new CallbackDispatcher(this, 13, modifyPwdBinding)));
    }

    @Override
    public final void bindListeners() {
        final ModifyPwdBinding modifyPwdBinding = this.binding;
        if (modifyPwdBinding == null) {
            return;
        }
        // The repwd, code and repwd2 fields all receive the one textWatcher field, not three
        // separate watchers.
        modifyPwdBinding.setModifyPwdRepwd.addTextChangedListener(this.textWatcher);
        modifyPwdBinding.setModifyPwdCode.addTextChangedListener(this.textWatcher);
        modifyPwdBinding.setModifyPwdRepwd2.addTextChangedListener(this.textWatcher);
        // The four ModifyPwdClickListener instances are told apart by their trailing int, 0 to 3.
        // The two icon listeners take the fragment before the binding, while the send-code and
        // sure listeners take the binding first.
        modifyPwdBinding.setModifyPwdIcon.setOnClickListener(new ModifyPwdClickListener(this, modifyPwdBinding, 0));
        modifyPwdBinding.setModifyPwdIcon2.setOnClickListener(new ModifyPwdClickListener(this, modifyPwdBinding, 1));
        modifyPwdBinding.setModifyPwdSendCode.setOnClickListener(new ModifyPwdClickListener(modifyPwdBinding, this, 2));
        // The back view uses a ClickDispatcher that is given only this fragment, not the binding.
        modifyPwdBinding.setModifyPwdBack.setOnClickListener(new ClickDispatcher(17, this));
        modifyPwdBinding.setModifyPwdSure.setOnClickListener(new ModifyPwdClickListener(modifyPwdBinding, this, 3));
    }
}

/*
 * A registration screen. It builds its binding from the register layout and prefills both the
 * phone label and the phone input with `AuthViewModel.mobile`. It keeps the send-code control
 * disabled at start and attaches one `FormTextWatcher` to the phone, code and both password
 * inputs. Clicks go to four `RegisterClickListener` instances told apart by the ints 0 to 3.
 * Results from `AuthViewModel.resultLiveData` go to a `RegisterResultCallback` given the nav
 * controller, this fragment and the binding. Unlike the login screens, `initData` already resolves
 * the view model through `getViewModel`.
 */
package com.garveria.czi.user.fragment;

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
import app.databinding.RegisterBinding;
import app.setting.callback.CziViewModelFactory;
import app.device.ActivityExtrasProducer;
import kotlin.jvm.internal.Intrinsics;
import app.localmusic.upload.NavigationClickListener;
import observer.LiveDataObserver;
import androidx.navigation.NavController;
import nav.RegisterResultCallback;
import androidx.navigation.fragment.NavHostFragment;
import kotlin.jvm.internal.Reflection;
import app.user.ui.RegisterClickListener;
import androidx.fragment.app.FragmentViewModelLazyKt;
import app.dev.tasks.FormTextWatcher;

import androidx.viewbinding.ViewBindings;
import com.lktop.R;

public final class UserRegisterFragment extends BaseFragment<RegisterBinding> {
    /**
     * The `Lazy` only builds or fetches the `AuthViewModel` on its first `getValue`. Here that
     * first call comes through `getViewModel`, which `initData` and `observeViewModel` both use.
     */
    public final ViewModelLazy viewModel = (ViewModelLazy) FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(AuthViewModel.class), new CziViewModelFactory(this, 27), new ActivityExtrasProducer(this, 28), new CziViewModelFactory(this, 28));
    /**
     * Both flags start false, so each password field starts masked until tapped.
     */
    public boolean passwordVisible;
    /**
     * One watcher instance is created with the fragment and added to all four input fields in
     * bindListeners.
     */
    public final FormTextWatcher formWatcher = new FormTextWatcher(10, this);
    public boolean confirmPasswordVisible;

    @Override
    public void inflateBinding(LayoutInflater inflater, ViewGroup container) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // `attachToRoot` is false, so the container only provides layout parameters. The root is
        // later cast to `ConstraintLayout`.
        View view = inflater.inflate(R.layout.fragment_user_register, container, false);
        // `i` is reassigned before each of the 26 lookups, so the exception names the first id
        // that failed. For example, a missing `user_register_pwd2` leaves `i ==
        // R.id.user_register_pwd2`.
        int i = R.id.body;
        // Nine of the looked-up views are checked for presence only and never reach the binding:
        // `body`, `head`, `img1`, `textView2`, `tv1`, `user_register_tv1`, `user_register_tv2`,
        // `user_register_pwd_tv10` and `user_register_pwd_tv2`.
        ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.body);
        if (constraintLayout != null) {
            i = R.id.head;
            ConstraintLayout constraintLayout2 = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.head);
            if (constraintLayout2 != null) {
                i = R.id.img1;
                ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.img1);
                if (imageView != null) {
                    i = R.id.phone;
                    TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.phone);
                    if (textView != null) {
                        i = R.id.textView2;
                        TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.textView2);
                        if (textView2 != null) {
                            i = R.id.tv1;
                            TextView textView3 = (TextView) ViewBindings.findChildViewById(view, R.id.tv1);
                            if (textView3 != null) {
                                i = R.id.user_register_back;
                                ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, R.id.user_register_back);
                                if (imageView2 != null) {
                                    i = R.id.user_register_btn;
                                    Button button = (Button) ViewBindings.findChildViewById(view, R.id.user_register_btn);
                                    if (button != null) {
                                        i = R.id.user_register_code;
                                        EditText editText = (EditText) ViewBindings.findChildViewById(view, R.id.user_register_code);
                                        if (editText != null) {
                                            i = R.id.user_register_edt;
                                            EditText editText2 = (EditText) ViewBindings.findChildViewById(view, R.id.user_register_edt);
                                            if (editText2 != null) {
                                                i = R.id.user_register_l1;
                                                View line1 = ViewBindings.findChildViewById(view, R.id.user_register_l1);
                                                if (line1 != null) {
                                                    i = R.id.user_register_pwd;
                                                    EditText editText3 = (EditText) ViewBindings.findChildViewById(view, R.id.user_register_pwd);
                                                    if (editText3 != null) {
                                                        i = R.id.user_register_pwd2;
                                                        // The second password field gets its own lookup and,
                                                        // further down, its own icon
                                                        // `user_register_pwd_icon2`. This keeps the two
                                                        // password inputs and their toggles distinct in the
                                                        // binding.
                                                        EditText editText4 = (EditText) ViewBindings.findChildViewById(view, R.id.user_register_pwd2);
                                                        if (editText4 != null) {
                                                            i = R.id.user_register_pwd_icon;
                                                            ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(view, R.id.user_register_pwd_icon);
                                                            if (imageView3 != null) {
                                                                i = R.id.user_register_pwd_icon2;
                                                                ImageView imageView4 = (ImageView) ViewBindings.findChildViewById(view, R.id.user_register_pwd_icon2);
                                                                if (imageView4 != null) {
                                                                    i = R.id.user_register_pwd_l10;
                                                                    View pwdLine10 = ViewBindings.findChildViewById(view, R.id.user_register_pwd_l10);
                                                                    if (pwdLine10 != null) {
                                                                        i = R.id.user_register_pwd_l2;
                                                                        View pwdLine2 = ViewBindings.findChildViewById(view, R.id.user_register_pwd_l2);
                                                                        if (pwdLine2 != null) {
                                                                            i = R.id.user_register_pwd_tv10;
                                                                            TextView textView4 = (TextView) ViewBindings.findChildViewById(view, R.id.user_register_pwd_tv10);
                                                                            if (textView4 != null) {
                                                                                i = R.id.user_register_pwd_tv2;
                                                                                TextView textView5 = (TextView) ViewBindings.findChildViewById(view, R.id.user_register_pwd_tv2);
                                                                                if (textView5 != null) {
                                                                                    i = R.id.user_register_send_code;
                                                                                    TextView textView6 = (TextView) ViewBindings.findChildViewById(view, R.id.user_register_send_code);
                                                                                    if (textView6 != null) {
                                                                                        i = R.id.user_register_tv1;
                                                                                        TextView textView7 = (TextView) ViewBindings.findChildViewById(view, R.id.user_register_tv1);
                                                                                        if (textView7 != null) {
                                                                                            i = R.id.user_register_tv2;
                                                                                            TextView textView8 = (TextView) ViewBindings.findChildViewById(view, R.id.user_register_tv2);
                                                                                            if (textView8 != null) {
                                                                                                i = R.id.view2;
                                                                                                View view2 = ViewBindings.findChildViewById(view, R.id.view2);
                                                                                                if (view2 != null) {
                                                                                                    i = R.id.view3;
                                                                                                    View view3 = ViewBindings.findChildViewById(view, R.id.view3);
                                                                                                    if (view3 != null) {
                                                                                                        i = R.id.view4;
                                                                                                        View view4 = ViewBindings.findChildViewById(view, R.id.view4);
                                                                                                        if (view4 != null) {
                                                                                                            i = R.id.view5;
                                                                                                            View view5 = ViewBindings.findChildViewById(view, R.id.view5);
                                                                                                            if (view5 != null) {
                                                                                                                // The arguments are positional: the code field
                                                                                                                // (`editText`) comes before the phone field
                                                                                                                // (`editText2`), then `pwd`, then `pwd2`. All four
                                                                                                                // are `EditText`, so a reordering compiles and
                                                                                                                // silently binds each field to the wrong view.
                                                                                                                this.binding = new RegisterBinding((ConstraintLayout) view, textView, imageView2, button, editText, editText2, line1, editText3, editText4, imageView3, imageView4, pwdLine10, pwdLine2, textView6, view2, view3, view4, view5);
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
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Thrown without setting the binding, so initData, bindListeners and observeViewModel then do
        // nothing.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @Override
    public void initData() {
        RegisterBinding registerBinding = this.binding;
        if (registerBinding != null) {
            // `getViewModel` resolves the lazy view model here, so by `initData` the
            // `AuthViewModel` already exists. The same `mobile` value fills the read-only label
            // and the editable phone field.
            registerBinding.phone.setText(getViewModel().mobile);
            registerBinding.userRegisterEdt.setText(getViewModel().mobile);
            // Runs after both `setText` calls. So if the shared watcher is already attached and
            // reacts to the new phone text, this disabled state is what remains once `initData`
            // returns.
            registerBinding.userRegisterSendCode.setEnabled(false);
        }
    }

    @Override
    public void bindListeners() {
        final NavController fragmentNavController = NavHostFragment.findNavController(this);
        RegisterBinding registerBinding = this.binding;
        if (registerBinding != null) {
            // `TextWatcher` callbacks carry only the text, not the view that changed, so this
            // single instance is told nothing about which of the four fields fired. It was
            // constructed with the fragment rather than with one field.
            registerBinding.userRegisterEdt.addTextChangedListener(this.formWatcher);
            registerBinding.userRegisterCode.addTextChangedListener(this.formWatcher);
            registerBinding.userRegisterPwd.addTextChangedListener(this.formWatcher);
            registerBinding.userRegisterPwd2.addTextChangedListener(this.formWatcher);
            TextView sendCode = registerBinding.userRegisterSendCode;
            // Disabled here as well as in `initData`, so the control starts disabled whichever of
            // the two methods runs last.
            sendCode.setEnabled(false);
            registerBinding.userRegisterBack.setOnClickListener(new NavigationClickListener(fragmentNavController, 29));
            // Button and send-code listeners take `(binding, this, n)`, while the icon listeners
            // take `(this, binding, n)`. Together with n from 0 to 3, the argument order picks the
            // overload, so reordering changes which constructor runs.
            registerBinding.userRegisterBtn.setOnClickListener(new RegisterClickListener(registerBinding, this, 0));
            sendCode.setOnClickListener(new RegisterClickListener(registerBinding, this, 1));
            // Each password icon gets its own index, 2 for `userRegisterPwdIcon` and 3 for
            // `userRegisterPwdIcon2`. The two `RegisterClickListener` instances differ only by
            // that int.
            registerBinding.userRegisterPwdIcon.setOnClickListener(new RegisterClickListener(this, registerBinding, 2));
            registerBinding.userRegisterPwdIcon2.setOnClickListener(new RegisterClickListener(this, registerBinding, 3));
        }
    }

    @Override
    public void observeViewModel() {
        // Fetched here separately from `bindListeners` because the result callback needs a
        // controller. `findNavController` throws `IllegalStateException` outside a
        // `NavHostFragment`.
        final NavController fragmentNavController = NavHostFragment.findNavController(this);
        RegisterBinding registerBinding = this.binding;
        if (registerBinding != null) {
            // The observer is tied to the view lifecycle and removed when the view is destroyed.
            // The callback receives the controller, the fragment and the binding, so it can act on
            // all three when a result arrives.
            getViewModel().resultLiveData.observe(getViewLifecycleOwner(), new LiveDataObserver(29, new RegisterResultCallback(fragmentNavController, this, registerBinding, 3)));
        }
    }

    /**
     * Every call returns the same instance once the lazy has been resolved. The first call
     * triggers `createViewModelLazy`'s factory and the other callbacks.
     */
    public AuthViewModel getViewModel() {
        return (AuthViewModel) this.viewModel.getValue();
    }
}

/*
 * A result screen whose tip text and button label come from the fragment arguments "titleName" and
 * "btnText". It inflates and checks its layout, builds the binding and applies those texts,
 * logging instead of failing when the arguments cannot be read. `bindListeners` gives both
 * clickable views a `SuccessClickListener` with the nav controller, and `observeViewModel` is
 * empty.
 */
package com.garveria.czi.user.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.account.AuthViewModel;
import app.schedule.BaseFragment;
import app.databinding.SuccessBinding;
import app.setting.callback.CziViewModelFactory;
import app.device.ActivityExtrasProducer;
import app.util.VerboseLog;
import kotlin.jvm.internal.Intrinsics;
import androidx.viewbinding.ViewBinding;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import kotlin.jvm.internal.Reflection;
import ui.SuccessClickListener;
import androidx.fragment.app.FragmentViewModelLazyKt;

import androidx.viewbinding.ViewBindings;
import com.lktop.R;

public final class UserSuccessFragment extends BaseFragment<SuccessBinding> {

    public UserSuccessFragment() {
        // The `Lazy` returned by `createViewModelLazy` is not stored in any field of this class.
        FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(AuthViewModel.class), new CziViewModelFactory(this, 29), new ActivityExtrasProducer(this, 29), new CziViewModelFactory(this, 0));
    }

    @Override
    public void inflateBinding(LayoutInflater inflater, ViewGroup container) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // `attachToRoot` is false, so the container only provides layout parameters. The root is
        // cast to `ConstraintLayout` for the binding.
        View view = inflater.inflate(R.layout.fragment_user_success, container, false);
        // `i` tracks the id being looked up, so a failure names the first missing view. A missing
        // `user_success_title`, for example, leaves `i == R.id.user_success_title`.
        int i = R.id.user_success_back;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.user_success_back);
        if (imageView != null) {
            i = R.id.user_success_btn;
            Button button = (Button) ViewBindings.findChildViewById(view, R.id.user_success_btn);
            if (button != null) {
                i = R.id.user_success_img1;
                // `user_success_img1` and `user_success_title` are checked for presence only and
                // are not passed to the binding.
                ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, R.id.user_success_img1);
                if (imageView2 != null) {
                    i = R.id.user_success_tip;
                    TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.user_success_tip);
                    if (textView != null) {
                        i = R.id.user_success_title;
                        TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.user_success_title);
                        if (textView2 != null) {
                            // The binding is assigned before the arguments are read. If reading
                            // them throws, the catch only logs, and the screen still has a usable
                            // binding with the layout's default texts.
                            this.binding = new SuccessBinding((ConstraintLayout) view, imageView, button, textView);
                            try {
                                // `requireArguments` throws `IllegalStateException` when the
                                // fragment has no arguments bundle, and the catch below handles
                                // it. `getString` returns null for an absent key.
                                String string = requireArguments().getString("titleName");
                                String string2 = requireArguments().getString("btnText");
                                // Only `titleName` gates both updates. With `titleName` = "Done"
                                // and no `btnText`, the tip shows "Done" and the button receives
                                // null, which `TextView.setText` shows as empty text.
                                if (string != null) {
                                    ViewBinding viewBinding = this.binding;
                                    Intrinsics.checkNotNull(viewBinding);
                                    ((SuccessBinding) viewBinding).userSuccessTip.setText(string);
                                    ViewBinding viewBinding2 = this.binding;
                                    Intrinsics.checkNotNull(viewBinding2);
                                    ((SuccessBinding) viewBinding2).userSuccessBtn.setText(string2);
                                }
                                return;
                            } catch (Exception e) {
                                // The exception is logged and the method returns normally, so the
                                // fragment keeps its binding and whatever texts the layout
                                // defines.
                                VerboseLog.log("page args error: ", e.getMessage(), "mp10v2");
                                return;
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. `getResourceName` turns the id in `i` into its
        // readable name.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @Override
    public void bindListeners() {
        NavController fragmentNavController = NavHostFragment.findNavController(this);
        SuccessBinding successBinding = this.binding;
        if (successBinding != null) {
            // Both listeners share one `NavController` and differ only by the int 0 or 1.
            // `findNavController` throws `IllegalStateException` if the fragment is not inside a
            // `NavHostFragment`.
            successBinding.userSuccessBack.setOnClickListener(new SuccessClickListener(fragmentNavController, 0));
            successBinding.userSuccessBtn.setOnClickListener(new SuccessClickListener(fragmentNavController, 1));
        }
    }

    @Override
    public void observeViewModel() {
    }
}

/*
 * Builds the user-settings screen and fills it from stored preferences. inflateBinding checks the
 * layout's required views and keeps those it needs in a UserBinding. It then reads the saved
 * account and token from the "cziAppDev" preferences: the account is shown masked but passed whole
 * to the AuthViewModel, and the token JSON is parsed into a UserTokenInfo only when one is stored.
 * observeViewModel subscribes to nothing. bindListeners attaches navigation listeners to three
 * views and returns early while binding is null.
 */
package com.garveria.czi.setting.fragment;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelLazy;

import app.account.AuthViewModel;
import app.schedule.BaseFragment;
import app.setting.callback.CziViewModelFactory;

import androidx.viewbinding.ViewBindings;
import com.garveria.czi.common.entity.UserTokenInfo;
import com.google.gson.Gson;
import com.lktop.R;

import app.databinding.UserBinding;
import app.device.ActivityExtrasProducer;
import app.localmusic.upload.NavigationClickListener;
import androidx.navigation.NavController;
import kotlin.jvm.internal.Reflection;
import androidx.navigation.fragment.NavHostFragment;
import androidx.fragment.app.FragmentViewModelLazyKt;

public final class SettingUserFragment extends BaseFragment<UserBinding> {
    public static final int MODE_DEFAULT = 0;
    /**
     * The AuthViewModel is created on the first getValue() call, from the store, creation extras
     * and factory that the three producer objects supply in that order.
     */
    public final ViewModelLazy viewModel = (ViewModelLazy) FragmentViewModelLazyKt.createViewModelLazy(this,
            Reflection.getOrCreateKotlinClass(AuthViewModel.class), new CziViewModelFactory(this, 13),
            new ActivityExtrasProducer(this, 21), new CziViewModelFactory(this, 14));

    @Override
    public final void inflateBinding(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        // Inflated detached from the container, and the root must be a ConstraintLayout because it
        // is cast when the binding is built.
        View view = layoutInflater.inflate(R.layout.fragment_setting_user, viewGroup, false);
        // Each required view is looked up in turn; the id of the first missing one is reported.
        int missingId = R.id.set_user_account;
        // account, head, img1, img2, panel1, title, tv1, tv2 and tv3 are only checked for presence
        // and are not kept in the binding.
        if (ViewBindings.findChildViewById(view, R.id.set_user_account) != null) {
            missingId = R.id.set_user_back;
            ImageView back = (ImageView) ViewBindings.findChildViewById(view, R.id.set_user_back);
            if (back != null) {
                missingId = R.id.set_user_cancel_account;
                TextView cancelAccount = (TextView) ViewBindings.findChildViewById(view, R.id.set_user_cancel_account);
                if (cancelAccount != null) {
                    missingId = R.id.set_user_head;
                    if (ViewBindings.findChildViewById(view, R.id.set_user_head) != null) {
                        missingId = R.id.set_user_img1;
                        if (ViewBindings.findChildViewById(view, R.id.set_user_img1) != null) {
                            missingId = R.id.set_user_img2;
                            if (ViewBindings.findChildViewById(view, R.id.set_user_img2) != null) {
                                missingId = R.id.set_user_modify_pwd;
                                ConstraintLayout modifyPwd = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.set_user_modify_pwd);
                                if (modifyPwd != null) {
                                    missingId = R.id.set_user_panel1;
                                    if (ViewBindings.findChildViewById(view, R.id.set_user_panel1) != null) {
                                        missingId = R.id.set_user_phone;
                                        TextView phone = (TextView) ViewBindings.findChildViewById(view, R.id.set_user_phone);
                                        if (phone != null) {
                                            missingId = R.id.set_user_title;
                                            if (ViewBindings.findChildViewById(view, R.id.set_user_title) != null) {
                                                missingId = R.id.set_user_tv1;
                                                if (ViewBindings.findChildViewById(view, R.id.set_user_tv1) != null) {
                                                    missingId = R.id.set_user_tv2;
                                                    if (ViewBindings.findChildViewById(view, R.id.set_user_tv2) != null) {
                                                        missingId = R.id.set_user_tv3;
                                                        if (ViewBindings.findChildViewById(view, R.id.set_user_tv3) != null) {
                                                            missingId = R.id.set_user_v1;
                                                            View divider = ViewBindings.findChildViewById(view, R.id.set_user_v1);
                                                            if (divider != null) {
                                                                // Reached only when all fourteen lookups return a
                                                                // view. The binding keeps the root and five child
                                                                // views.
                                                                this.binding = new UserBinding((ConstraintLayout) view,
                                                                        back, cancelAccount, modifyPwd, phone, divider);
                                                                // The preferences come from the host activity, so
                                                                // requireActivity throws IllegalStateException if
                                                                // the fragment is not attached at this point.
                                                                SharedPreferences sharedPreferences = requireActivity()
                                                                        .getSharedPreferences("cziAppDev", Context.MODE_PRIVATE);
                                                                UserBinding userBinding = this.binding;
                                                                ViewModelLazy viewModelLazy = this.viewModel;
                                                                if (userBinding != null) {
                                                                    // A missing key yields the empty-string default, so
                                                                    // the length check below runs on a non-null string.
                                                                    String string = sharedPreferences.getString("account",
                                                                            "");
                                                                    // Shows the account with its middle digits masked;
                                                                    // one shorter than 7 characters, such as the empty
                                                                    // default, is shown as it is.
                                                                    String masked = string;
                                                                    if (string.length() >= 7) {
                                                                        String substring = string.substring(0, 3);
                                                                        // Characters 3 to 6 become four stars and the rest
                                                                        // is kept, so the length does not change:
                                                                        // 12345678901 gives 123****8901, and a 7-character
                                                                        // account gives 123****.
                                                                        String substring2 = string.substring(7,
                                                                                string.length());
                                                                        masked = substring + "****" + substring2;
                                                                    }
                                                                    // The view model keeps the full account as its
                                                                    // mobile value: it is sent as the phone number.
                                                                    TextView textView = userBinding.setUserPhone;
                                                                    // The view gets the masked text while setMobile gets
                                                                    // the full string, and setMobile is called even when
                                                                    // that string is empty.
                                                                    textView.setText(masked);
                                                                    ((AuthViewModel) viewModelLazy.getValue())
                                                                            .setMobile(string);
                                                                }
                                                                // An empty result means no token is stored under
                                                                // this key, since the default is the empty string.
                                                                String string2 = sharedPreferences
                                                                        .getString("userTokenInfo", "");
                                                                // Only a non-empty string is parsed; otherwise
                                                                // tokenInfo keeps whatever value the view model
                                                                // already held. Malformed JSON makes Gson throw a
                                                                // JsonSyntaxException, which leaves inflateBinding
                                                                // after binding has already been assigned. This
                                                                // getValue() call also creates the view model if it
                                                                // had not been resolved yet.
                                                                if (string2.length() > 0) {
                                                                    ((AuthViewModel) viewModelLazy.getValue()).tokenInfo =
                                                                            new Gson().fromJson(string2,
                                                                                    UserTokenInfo.class);
                                                                }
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
        // missingId still names the first view whose lookup returned null, and its resource name
        // goes into the message.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Subscribes to nothing: everything this screen shows is read once, from preferences, during
     * inflateBinding.
     */
    @Override
    public final void observeViewModel() {
    }

    @Override
    public final void bindListeners() {
        // The controller is looked up before the binding check. If this fragment is not inside a
        // navigation host, findNavController throws IllegalStateException even when binding is
        // null.
        NavController navController = NavHostFragment.findNavController(this);
        UserBinding userBinding = this.binding;
        if (userBinding == null) {
            return;
        }
        // All three listeners share the same NavController and differ only by their trailing int:
        // 21, 22 or 23.
        userBinding.setUserBack.setOnClickListener(new NavigationClickListener(navController, 21));
        userBinding.setUserCancelAccount.setOnClickListener(new NavigationClickListener(navController, 22));
        userBinding.setUserModifyPwd.setOnClickListener(new NavigationClickListener(navController, 23));
    }
}

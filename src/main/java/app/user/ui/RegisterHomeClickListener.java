/*
 * Handles the three links on the register-home screen: kind 0 opens the user agreement and 1 the
 * privacy terms, both in WebViewActivity with an address from ServerAddress.of and a title, and
 * any other kind navigates to the phone-login destination.
 */
package app.user.ui;

import android.content.Intent;
import android.view.View;

import app.network.ServerAddress;

import androidx.navigation.fragment.NavHostFragment;

import com.garveria.czi.common.activity.WebViewActivity;
import com.garveria.czi.user.fragment.RegisterHomeFragment;
import com.lktop.R;

import kotlin.jvm.internal.Intrinsics;

/**
 * RegisterHomeFragment 的点击事件。
 * <p>Kind 分发：<br>
 *     0 → 用户协议 WebViewActivity<br>
 *     1 → 隐私条款 WebViewActivity<br>
 *     其他 → 跳转登录页。
 */
public final class RegisterHomeClickListener implements View.OnClickListener {
    public final int kind;
    public final RegisterHomeFragment fragment;

    public RegisterHomeClickListener(RegisterHomeFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // Only 0 and 1 open pages; every other value, including negative ones, navigates.
        switch (kind) {
            case 0: {
                // 用户协议
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // requireContext throws IllegalStateException while the fragment is detached.
                Intent intent = new Intent(fragment.requireContext(), WebViewActivity.class);
                intent.putExtra("vebViewUrl", ServerAddress.of("http://www.vendor.example/aggreement/index.html"));
                intent.putExtra("webViewTitle", "用户协议");
                fragment.requireContext().startActivity(intent);
                break;
            }
            case 1: {
                // 隐私条款
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intent intent = new Intent(fragment.requireContext(), WebViewActivity.class);
                intent.putExtra("vebViewUrl", ServerAddress.of("http://www.vendor.example/clause/index.html"));
                intent.putExtra("webViewTitle", "隐私条款");
                fragment.requireContext().startActivity(intent);
                break;
            }
            default: {
                // 跳转到登录界面
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // findNavController throws IllegalStateException if the fragment is not hosted
                // under a NavController; navigate is called with no arguments or options.
                NavHostFragment.findNavController(fragment)
                    .navigate(R.id.action_registerHomeFragment_to_userLoginPhoneFragment, null, null);
                break;
            }
        }
    }
}

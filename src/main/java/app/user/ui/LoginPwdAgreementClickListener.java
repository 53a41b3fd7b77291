/*
 * Opens the user agreement or privacy terms from the password-login screen in WebViewActivity:
 * kind 0 picks the agreement and any other value the terms. Each branch passes the address through
 * ServerAddress.of, adds a title and starts the activity from the fragment's context.
 */
package app.user.ui;

import android.content.Intent;
import android.view.View;

import app.network.ServerAddress;

import com.garveria.czi.common.activity.WebViewActivity;
import com.garveria.czi.user.fragment.UserLoginPwdFragment;

import kotlin.jvm.internal.Intrinsics;

/**
 * UserLoginPwdFragment 的协议链接点击事件。
 * <p>Kind 分发：<br>
 *     0 → 打开用户协议 WebViewActivity<br>
 *     其他 → 打开隐私条款 WebViewActivity。
 */
public final class LoginPwdAgreementClickListener implements View.OnClickListener {
    public final int kind;
    public final UserLoginPwdFragment fragment;

    public LoginPwdAgreementClickListener(UserLoginPwdFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0: {
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // requireContext throws IllegalStateException while the fragment is detached; the
                // same context is used both to build the Intent and to start it.
                Intent intent = new Intent(fragment.requireContext(), WebViewActivity.class);
                // Key names and addresses match those in LoginPhoneClickListener and
                // RegisterHomeClickListener, so changing one page means changing all three.
                intent.putExtra("vebViewUrl", ServerAddress.of("http://www.vendor.example/aggreement/index.html"));
                intent.putExtra("webViewTitle", "用户协议");
                fragment.requireContext().startActivity(intent);
                break;
            }
            default: {
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intent intent = new Intent(fragment.requireContext(), WebViewActivity.class);
                intent.putExtra("vebViewUrl", ServerAddress.of("http://www.vendor.example/clause/index.html"));
                intent.putExtra("webViewTitle", "隐私条款");
                fragment.requireContext().startActivity(intent);
                break;
            }
        }
    }
}

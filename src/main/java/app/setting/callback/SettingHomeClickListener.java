/*
 * Handles clicks on the settings home screen by index: one button logs out, one goes back, and the
 * default clears the stored user token in the cziAppDev preferences before logging out the same
 * way. Logout hands a LogoutJob and a RequestFailure502Handler, both built on the fragment's
 * AuthViewModel, to requestHandle.
 */
package app.setting.callback;
import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.view.View;

import app.account.AuthViewModel;
import app.account.LogoutJob;
import app.account.RequestFailure502Handler;

import com.garveria.czi.common.ext.ViewModelExtKt;
import com.garveria.czi.setting.fragment.SettingHomeFragment;

public final class SettingHomeClickListener implements View.OnClickListener {
    public final int index;
    public final SettingHomeFragment fragment;

    public SettingHomeClickListener(SettingHomeFragment fragment, int index) {
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View it) {
        switch(this.index) {
            case 0: {
                SettingHomeFragment fragment = this.fragment;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // Index 0 logs the user out, with 502 failures routed to their own handler.
                AuthViewModel viewModel = (AuthViewModel) fragment.viewModel.getValue();
                RequestFailure502Handler requestFailure502Handler = new RequestFailure502Handler(viewModel, null);
                LogoutJob mainJob = new LogoutJob(viewModel, null);
                ViewModelExtKt.requestHandle(viewModel, requestFailure502Handler, mainJob);
                break;
            }
            case 1: {
                SettingHomeFragment fragment = this.fragment;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // onBackPressed on the host activity gives the click the same handling as the
                // system back key.
                fragment.requireActivity().onBackPressed();
                break;
            }
            default: {
                SettingHomeFragment fragment = this.fragment;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // Clear the stored token before issuing the request
                fragment.requireActivity().getSharedPreferences("cziAppDev", Context.MODE_PRIVATE).edit().putString("userTokenInfo", "").apply();
                AuthViewModel viewModel = (AuthViewModel) fragment.viewModel.getValue();
                RequestFailure502Handler requestFailure502Handler = new RequestFailure502Handler(viewModel, null);
                LogoutJob mainJob = new LogoutJob(viewModel, null);
                ViewModelExtKt.requestHandle(viewModel, requestFailure502Handler, mainJob);
                break;
            }
        }
    }
}

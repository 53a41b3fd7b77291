/*
 * Handles clicks on the settings screen: two indexes open WebViewActivity on a page address
 * resolved through ServerAddress.of, each with its own title, and any other index starts an update
 * check. Both page intents use the same two extra keys, so WebViewActivity reads them the same
 * way. The update path marks the fragment as downloading and launches CheckUpdateCoroutine in the
 * view model's scope on the IO dispatcher, so the check runs off the main thread and is cancelled
 * when the view model is cleared.
 */
package app.setting.callback;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import androidx.lifecycle.ViewModelKt;
import app.network.ServerAddress;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.Dispatchers;

import android.content.Intent;
import android.view.View;

import com.garveria.czi.common.activity.WebViewActivity;
import com.garveria.czi.setting.fragment.SettingCziFragment;

import firmware.CheckUpdateCoroutine;
import firmware.FirmwareViewModel;

public final class SettingCziClickListener implements View.OnClickListener {
    public final int index;
    public final SettingCziFragment fragment;

    public SettingCziClickListener(SettingCziFragment fragment, int index) {
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View it) {
        switch(this.index) {
            case 0: {
                SettingCziFragment fragment = this.fragment;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // requireContext throws if the fragment is detached, so the click must arrive
                // while it is attached.
                Intent intent = new Intent(fragment.requireContext(), WebViewActivity.class);
                intent.putExtra("vebViewUrl", ServerAddress.of("http://www.vendor.example/aggreement/index.html"));
                intent.putExtra("webViewTitle", "用户协议");
                fragment.requireContext().startActivity(intent);
                break;
            }
            case 1: {
                SettingCziFragment fragment = this.fragment;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intent intent = new Intent(fragment.requireContext(), WebViewActivity.class);
                intent.putExtra("vebViewUrl", ServerAddress.of("http://www.vendor.example/clause/index.html"));
                intent.putExtra("webViewTitle", "隐私条款");
                fragment.requireContext().startActivity(intent);
                break;
            }
            default: {
                SettingCziFragment fragment = this.fragment;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // isDownloading is set before the launch, so it is already true when the coroutine
                // starts.
                fragment.isDownloading = true;
                FirmwareViewModel viewModel = fragment.getViewModel();
                // CoroutineStart.DEFAULT schedules the coroutine at once on an IO thread; the
                // click handler returns without waiting for it.
                BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), Dispatchers.getIO(), CoroutineStart.DEFAULT, new CheckUpdateCoroutine(viewModel, null));
                break;
            }
        }
    }
}

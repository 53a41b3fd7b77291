/*
 * Handles the option buttons of the common settings screen, each instance bound by its index to
 * one choice. Two indexes pick the device-loss action: the fragment updates itself with the chosen
 * byte, then the same byte is sent as a type-84 command through the view model's writer. The
 * remaining indexes only change the fragment's real-shot type and upload file type and send
 * nothing from here.
 */
package app.setting.callback;

import kotlin.jvm.internal.Intrinsics;
import android.view.View;

import com.garveria.czi.setting.fragment.SettingCommonFragment;

import app.command.CommandEncoder;

public final class SettingCommonClickListener implements View.OnClickListener {
    public final int index;
    public final SettingCommonFragment fragment;

    public SettingCommonClickListener(SettingCommonFragment commonFragment, int index) {
        this.index = index;
        this.fragment = commonFragment;
    }

    @Override
    public final void onClick(View it) {
        switch(this.index) {
            case 0: {
                SettingCommonFragment fragment = this.fragment;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // The fragment is updated before the command is sent; -15 and -16 are the same two
                // values CheckedChangeListener sends with type 85.
                fragment.updateLossAction((byte) -15);
                fragment.getViewModel().getWriter().send(CommandEncoder.encode((byte) 84, (byte) -15));
                break;
            }
            case 1: {
                SettingCommonFragment fragment = this.fragment;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                fragment.updateLossAction((byte) -16);
                fragment.getViewModel().getWriter().send(CommandEncoder.encode((byte) 84, (byte) -16));
                break;
            }
            case 2: {
                SettingCommonFragment fragment = this.fragment;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // Only the fragment's stored choice changes here; no command is sent from this
                // branch.
                fragment.updateRealShotType("点击广播");
                break;
            }
            case 3: {
                SettingCommonFragment fragment = this.fragment;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                fragment.updateRealShotType("按住说话");
                break;
            }
            case 4: {
                SettingCommonFragment fragment = this.fragment;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // The file type is passed as a plain string: wav here, g711a in the default
                // branch.
                fragment.updateUploadFileType("wav");
                break;
            }
            default: {
                SettingCommonFragment fragment = this.fragment;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                fragment.updateUploadFileType("g711a");
                break;
            }
        }
    }
}

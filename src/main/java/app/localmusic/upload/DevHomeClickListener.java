/*
 * Handles clicks on the device home screen, with kind choosing the action. Kind 0 asks for
 * confirmation in a dialog before sending the leave command and finishing the activity. Any other
 * kind steps the loop mode held in the view model and confirms the new mode with a toast.
 */
package app.localmusic.upload;

import android.content.Context;
import android.view.View;

import com.garveria.czi.common.ext.ToastExtKt;
import com.garveria.czi.dev.main.fragment.DevHomeFragment;

import app.ui.dialog.ConfirmDialogBuilder;
import app.command.CommandEncoder;
import kotlin.Unit;

public final class DevHomeClickListener implements View.OnClickListener {
    public final int kind;
    public final DevHomeFragment fragment;

    public DevHomeClickListener(DevHomeFragment devHomeFragment, int kind) {
        this.kind = kind;
        this.fragment = devHomeFragment;
    }

    @Override
    public final void onClick(View view) {
        DevHomeFragment fragment = this.fragment;
        switch (this.kind) {
            case 0: {
                Context context = fragment.requireContext();
                ConfirmDialogBuilder builder = new ConfirmDialogBuilder(context,
                        "\u786e\u8ba4\u662f\u5426\u9000\u51fa\u8bbe\u5907\uff1f\n\u558a\u8bdd\u5668\u5c06\u505c\u6b62\u558a\u8bdd\uff0c\u8b66\u706f\u5c06\u5173\u95ed\uff0c\u672a\u4fdd\u5b58\u7684\u5185\u5bb9\u5c06\u4f1a\u4e22\u5931\u3002");
                builder.title = "\u9000\u51fa\u8bbe\u5907";
                builder.onConfirm = () -> {
                    // Leaving: the device stops shouting and turns the lamp off.
                    fragment.getDevViewModel().getWriter().send(CommandEncoder.LEAVE_DEVICE);
                    fragment.requireActivity().finish();
                    return Unit.INSTANCE;
                };
                builder.build().show();
                return;
            }
            default: {
                // An unset loop mode counts as 1, so the first click gives (1 + 1) % 2 = 0; a
                // stored 0 gives 1 and a stored 1 gives 0.
                Integer loopMode = (Integer) fragment.getDevViewModel().loopModeLive.getValue();
                // Toggles between single play (0) and single loop (1)
                int nextMode = ((loopMode == null ? Integer.valueOf(1) : loopMode).intValue() + 1) % 2;
                fragment.getDevViewModel().sendVolume(nextMode);
                String message;
                // The sum is reduced by % 2, so only a negative stored mode reaches the early
                // return, for example -2 giving (-2 + 1) % 2 = -1, and then no toast is shown.
                if (nextMode != 0) {
                    if (nextMode != 1) {
                        return;
                    }
                    message = "\u5355\u66f2\u5faa\u73af";
                } else {
                    message = "\u5355\u6b21\u64ad\u653e";
                }
                // The toast text is chosen from nextMode, the value just sent, not from
                // loopModeLive.
                ToastExtKt.showSuccessToast(fragment, message);
                return;
            }
        }
    }
}

/*
 * Assembles a dialog from the offline layout. onConfirm is copied into the dialog when build runs,
 * so changing onConfirm afterwards has no effect on a dialog already built.
 */
package app.ui.dialog;

import android.content.Context;

import com.lktop.R;

import kotlin.jvm.functions.Function0;

/**
 * Builds the "device offline" dialog: onConfirm runs when its one button is tapped, after the
 * dialog closes; build() builds it.
 */
public final class DeviceOfflineDialogBuilder {
    public final Context context;
    public Function0 onConfirm;

    public DeviceOfflineDialogBuilder(Context context) {
        this.context = context;
    }

    public CallbackDialog build() {
        CallbackDialog dialog = new CallbackDialog(context);
        dialog.callback = onConfirm;
        dialog.setContentView(R.layout.dialog_device_offline);
        // Back presses and touches outside the dialog do not close it; here only the button
        // dismisses it.
        dialog.setCancelable(false);
        dialog.findViewById(R.id.offline_confirm).setOnClickListener(v -> {
            dialog.dismiss();
            if (dialog.callback != null) {
                dialog.callback.invoke();
            }
        });
        return dialog;
    }
}

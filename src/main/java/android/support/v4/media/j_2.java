package android.support.v4.media;

import android.content.Context;

import app.ui.dialog.PlaceholderDialog;

import com.lktop.R;

import kotlin.jvm.functions.Function0;

/**
 * Builds the "device offline" dialog (the project's own builder, under the name its callers use):
 * c runs when its one button is tapped, after the dialog closes; k() builds it.
 */
public final class j_2 {
    public final Context context;
    public Function0 c;

    public j_2(Context context) {
        this.context = context;
    }

    public PlaceholderDialog k() {
        PlaceholderDialog dialog = new PlaceholderDialog(context);
        dialog.callback = c;
        dialog.setContentView(R.layout.dialog_device_offline);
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

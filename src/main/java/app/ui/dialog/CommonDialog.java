/*
 * Constructs a platform Dialog and makes its window background transparent in the constructor,
 * before any content is set, so callers only need to call setContentView.
 */
package app.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;

/**
 * The plain dialog the tip and confirm builders fill: kind 0 is a tip, 1 a confirm with a
 * subtitle, 2 a confirm. The window is transparent, so only the builder's layout shows. flags is
 * always 0.
 */
public final class CommonDialog extends Dialog {
    public CommonDialog(Context context, int kind, int flags) {
        super(context);
        Window window = getWindow();
        // The null check lets construction complete even when no window is present.
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }
}

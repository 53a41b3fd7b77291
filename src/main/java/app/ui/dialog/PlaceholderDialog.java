package app.ui.dialog;

import android.app.Dialog;
import android.content.Context;

/**
 * A plain Dialog with the default theme that also carries a callback field.
 */
public final class PlaceholderDialog extends Dialog {
    public static final int STABILITY;
    public h9.a_2 callback;

    static {
        STABILITY = 0;
    }

    public PlaceholderDialog(Context context) {
        super(context);
    }
}

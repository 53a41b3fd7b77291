package app.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import kotlin.jvm.functions.Function0;

/**
 * A plain Dialog with the default theme that also carries a callback field.
 */
public final class PlaceholderDialog extends Dialog {
    public static final int DEFAULT_THEME = 0;
    public static final int STABILITY;
    public Function0 callback;

    static {
        STABILITY = 0;
    }

    public PlaceholderDialog(Context context) {
        super(context);
    }
}

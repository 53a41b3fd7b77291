/*
 * A bare Dialog whose public callback stays unset until a builder assigns it; the dialog itself
 * never calls it.
 */
package app.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import kotlin.jvm.functions.Function0;

/**
 * A plain Dialog with the default theme that also carries a callback field.
 */
public final class CallbackDialog extends Dialog {
    public Function0 callback;

    public CallbackDialog(Context context) {
        super(context);
    }
}

/*
 * An insets listener that turns each window-insets dispatch into one number for the callback: the
 * keyboard's bottom inset minus the system bars' bottom inset.
 */
package app.audio;

import android.view.View;

import androidx.core.view.OnApplyWindowInsetsListener;

import androidx.core.view.WindowInsetsCompat;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;


/**
 * Reports the difference between the bottom insets of the keyboard (IME) and the system bars. The result can be zero or
 * negative.
 */
public final class KeyboardInsetsListener implements OnApplyWindowInsetsListener {
    public final Function1 onAction;

    public KeyboardInsetsListener(Function1 onAction) {
        this.onAction = onAction;
    }

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsetsWrapper) {
        Function1 onAction = this.onAction;
        // Both checks throw NullPointerException on null, so a null callback fails on the first
        // dispatch rather than at construction.
        Intrinsics.checkNotNullParameter(onAction, "$onAction");
        Intrinsics.checkNotNullParameter(view, "<anonymous parameter 0>");
        // For example, a keyboard inset of 900 px over a 48 px bar gives 852. With the keyboard
        // hidden the IME inset is 0, which gives -48.
        onAction.invoke(windowInsetsWrapper.getInsets(WindowInsetsCompat.Type.ime()).bottom - windowInsetsWrapper.getInsets(WindowInsetsCompat.Type.systemBars()).bottom);
        // The same wrapper is returned, so later listeners still see the full insets.
        return windowInsetsWrapper;
    }
}

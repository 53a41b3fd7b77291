package app.audio;

import android.view.View;

import androidx.core.view.OnApplyWindowInsetsListener;

import androidx.core.view.WindowInsetsCompat;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import app.localmusic.upload.TtsFragment;


/**
 * Reports the difference between the bottom insets of types 8 and 7. The result can be zero or
 * negative.
 */
public final class ActionInsetsListener implements OnApplyWindowInsetsListener {
    public final Function1 onAction;

    public ActionInsetsListener(Function1 byteCallback) {
        this.onAction = byteCallback;
    }

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsetsWrapper) {
        int i = TtsFragment.requestCode;
        Function1 byteCallback = this.onAction;
        Intrinsics.checkNotNullParameter(byteCallback, "$onAction");
        Intrinsics.checkNotNullParameter(view, "<anonymous parameter 0>");
        byteCallback.invoke(windowInsetsWrapper.getInsets(WindowInsetsCompat.Type.ime()).bottom - windowInsetsWrapper.getInsets(WindowInsetsCompat.Type.systemBars()).bottom);
        // The same wrapper is returned, so later listeners still see the full insets.
        return windowInsetsWrapper;
    }
}

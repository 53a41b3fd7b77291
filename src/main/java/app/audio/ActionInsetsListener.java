package app.audio;

import android.view.View;

import app.callback.ByteCallback;

import app.insets.InsetsImpl;
import app.insets.InsetsListener;
import app.insets.WindowInsetsWrapper;

import app.localmusic.upload.TtsFragment;

import app.util.Intrinsics;

/**
 * Reports the difference between the bottom insets of types 8 and 7. The result can be zero or
 * negative.
 */
public final class ActionInsetsListener implements InsetsListener {
    public final ByteCallback onAction;

    public ActionInsetsListener(ByteCallback byteCallback) {
        this.onAction = byteCallback;
    }

    @Override
    public final WindowInsetsWrapper onApplyInsets(View view, WindowInsetsWrapper windowInsetsWrapper) {
        int i = TtsFragment.requestCode;
        ByteCallback byteCallback = this.onAction;
        Intrinsics.checkNotNullParameter(byteCallback, "$onAction");
        Intrinsics.checkNotNullParameter(view, "<anonymous parameter 0>");
        InsetsImpl insetsImpl = windowInsetsWrapper.impl;
        byteCallback.invoke(insetsImpl.getInsets(8).bottom - insetsImpl.getInsets(7).bottom);
        // The same wrapper is returned, so later listeners still see the full insets.
        return windowInsetsWrapper;
    }
}

/*
 * Wraps an InputConnection so that commitContent is first offered to the callback, and a true
 * result marks the content as handled; otherwise the wrapped connection handles it.
 */
package input;

import android.os.Build;
import android.os.Bundle;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;
import android.view.inputmethod.InputContentInfo;

import a0.g_2;

import j7.b_2;

public final class CommitContentConnection extends InputConnectionWrapper {
    public final g_2 callback;

    public CommitContentConnection(InputConnection connection, g_2 listener) {
        super(connection, false);
        this.callback = listener;
    }

    @Override
    public final boolean commitContent(InputContentInfo info, int flags, Bundle opts) {
        b_2 content = null;
        // Null info, or an API level below 25, passes null content to the callback.
        if (info != null) {
            int sdkInt = Build.VERSION.SDK_INT;
            if (sdkInt >= 25) {
                content = new b_2(12, new InputContentInfoHolder(info));
            }
        }
        return this.callback.a(content, flags, opts) ? true : super.commitContent(info, flags, opts);
    }
}

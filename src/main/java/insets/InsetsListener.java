/*
 * Sets the view's top padding to the system bars' top inset each time insets are dispatched to it.
 */
package insets;

import android.view.View;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

/** Kind 9: the status bar's height as the view's top padding (DevAddActivity's title bar). */
public final class InsetsListener implements OnApplyWindowInsetsListener {
    public final int kind;

    public InsetsListener(int kind) {
        this.kind = kind;
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat insets) {
        // Left, right and bottom padding become 0 each time, replacing any padding from the
        // layout.
        v.setPadding(0, insets.getInsets(WindowInsetsCompat.Type.systemBars()).top, 0, 0);
        // The insets are returned as received, so child views still get them.
        return insets;
    }
}

/*
 * Pads a view by the current system-bar insets each time insets are dispatched. It returns the
 * same insets unconsumed, so child views still receive them.
 */
package splash;

import android.view.View;

import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

/** Pads a screen's root by the system bars' insets (the edge-to-edge screens). */
public final class InsetsCallback implements OnApplyWindowInsetsListener {
    public final int kind;

    public InsetsCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat insets) {
        Insets bars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
        // Replaces any padding the view already had, including padding set in layout XML.
        v.setPadding(bars.left, bars.top, bars.right, bars.bottom);
        return insets;
    }
}

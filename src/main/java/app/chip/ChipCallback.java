/*
 * Reacts to two callbacks from its base class; kind, fixed at construction, decides both the
 * target's type and the work done. Kind 0 treats target as a Chip: the Typeface callback resets
 * its text and requests layout and redraw, while the int callback does nothing. Every other kind
 * treats target as a TextHelper. Both callbacks then mark it dirty and, when the delegate
 * reference yields an object, have that ChipContentDrawable recompute its text size and redraw.
 */
package app.chip;

import android.graphics.Typeface;

import com.google.android.material.chip.Chip;

import text.TextDelegate;
import text.TextHelper;

public final class ChipCallback extends com.bumptech.glide.c_2 {
    public final int kind;
    public final Object target;

    public ChipCallback(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void A(Typeface typeface, boolean z) {
        switch (this.kind) {
            case 0:
                Chip chip = (Chip) this.target;
                ChipContentDrawable drawable = chip.e;
                // The text comes from the drawable when useDrawableText is set; otherwise the
                // chip's own text is set back onto it. requestLayout and invalidate then have the
                // chip measured and drawn again.
                chip.setText(drawable.useDrawableText ? drawable.text : chip.getText());
                chip.requestLayout();
                chip.invalidate();
                return;
            default:
                // A true flag skips all work, so only a false flag marks the helper dirty.
                if (!z) {
                    TextHelper state = (TextHelper) this.target;
                    state.dirty = true;
                    TextDelegate delegate = (TextDelegate) state.delegateRef.get();
                    if (delegate != null) {
                        // The cast assumes every delegate reached through this helper is a
                        // ChipContentDrawable; any other TextDelegate would throw
                        // ClassCastException.
                        ChipContentDrawable contentDrawable = (ChipContentDrawable) delegate;
                        contentDrawable.onTextSizeChange();
                        contentDrawable.invalidateSelf();
                        return;
                    }
                    return;
                }
                return;
        }
    }

    @Override
    public final void y(int i) {
        switch (this.kind) {
            case 0:
                break;
            default:
                // Unlike the Typeface callback, this path runs for any int value, always marking
                // the helper dirty before checking the delegate.
                TextHelper state = (TextHelper) this.target;
                state.dirty = true;
                TextDelegate delegate = (TextDelegate) state.delegateRef.get();
                if (delegate != null) {
                    ChipContentDrawable contentDrawable = (ChipContentDrawable) delegate;
                    contentDrawable.onTextSizeChange();
                    contentDrawable.invalidateSelf();
                    break;
                }
                break;
        }
    }
}

/*
 * The constructor builds one centred, equal-width text option per SECONDS entry, labelled from the
 * float, e.g. 0.5s, 1.0s and 2.0s. A tap calls the listener with the boxed Float, and with no
 * listener set a tap does nothing.
 */
package com.garveria.czi.dev.main.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import kotlin.jvm.functions.Function1;

/**
 * The pause bar above the keyboard on the TTS page: three choices, 0.5 s, 1 s and 2 s; a tap
 * hands the seconds (Float) to the listener, which inserts the pause tag into the text.
 */
public final class TtsPauseView extends LinearLayout {
    private static final float[] SECONDS = {0.5f, 1.0f, 2.0f};
    /**
     * A raw Function1 that each set call replaces.
     */
    private Function1 onSelectDuration;

    public TtsPauseView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        for (float s : SECONDS) {
            TextView option = new TextView(context);
            option.setGravity(Gravity.CENTER);
            option.setText(s + "s");
            // Each lambda captures its own s and reads the listener at tap time, so a listener set
            // after construction still works.
            option.setOnClickListener(v -> {
                if (onSelectDuration != null) onSelectDuration.invoke(s);
            });
            // Zero width with weight 1 splits the row evenly among the three options.
            addView(option, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
        }
    }

    public void setOnSelectDurationListener(Function1 listener) {
        this.onSelectDuration = listener;
    }
}

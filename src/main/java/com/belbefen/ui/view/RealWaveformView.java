/*
 * A custom view that paints evenly spaced short vertical strokes along its vertical centre; the
 * two public fields set colour and spacing and are read on every draw.
 */
package com.belbefen.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * The live-broadcast page's waveform (RealShotFragment sets lineColor and lineSpace): idle bars across
 * the middle, lineSpace pixels apart, in lineColor.
 */
public final class RealWaveformView extends View {
    public int lineColor = 0xFFE2E3E4;
    /**
     * Changing either field does not redraw by itself; the next draw picks it up.
     */
    public int lineSpace = 9;
    private final Paint paint = new Paint();

    public RealWaveformView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        paint.setColor(lineColor);
        // Width is a third of the spacing, at least 1 px: the default 9 gives 3 px strokes with 6
        // px gaps.
        paint.setStrokeWidth(Math.max(1, lineSpace / 3f));
        float mid = getHeight() / 2f;
        // The step is clamped to 1, so a zero or negative lineSpace cannot stall the loop; width
        // 30 with spacing 9 draws at x = 0, 9, 18 and 27.
        for (int x = 0; x < getWidth(); x += Math.max(1, lineSpace)) {
            // Each stroke is 4 px tall, 2 above and 2 below the centre.
            canvas.drawLine(x, mid - 2, x, mid + 2, paint);
        }
    }
}

/*
 * Draws audio samples as vertical lines, choosing the layout by drawMode. Mode 0 draws short flat
 * ticks across the whole width from the right edge, mode 1 draws the newest samples leftward from
 * the center, and mode 2 draws samples from startIndex rightward from the center. Modes 1 and 2
 * advance startIndex on every pass and add a vertical split line at the center, so in mode 2 each
 * redraw shifts the waveform by one sample. The constructor reads colors, widths and the gap from
 * XML into the two Paints.
 */
package com.belbefen.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.garveria.czi.common.ext.DpiExtKt;

import java.util.ArrayList;

import com.lktop.R;

import kotlinx.coroutines.CoroutineScope;

import kotlinx.coroutines.CoroutineScopeKt;

import kotlinx.coroutines.Job;


public final class RecordVisibleView extends View {

    /**
     * 0, 1 or 2 selects a layout in onDraw; any other value draws nothing.
     */
    public int drawMode;

    /**
     * First sample shown in mode 2; it rises by one on each mode 1 or mode 2 pass.
     */
    public int startIndex;

    public final float lineGap;
    /**
     * Also the audio Paint's stroke width; the step between lines is this plus lineGap.
     */
    public float audioLineWidth;
    public final Paint audioLinePaint;

    public final Paint splitLinePaint;

    /**
     * Numbers used as amplitude fractions of the view height: 0.25 on a 200 px view draws from 50
     * to 150.
     */
    public final ArrayList samples;

    public final CoroutineScope scope;

    public Job pcmSource;

    public long lastUpdate;
    public long elapsed;

    public RecordVisibleView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
        audioLineWidth = DpiExtKt.dpToPx(this, 1);
        samples = new ArrayList();
        splitLinePaint = new Paint();
        audioLinePaint = new Paint();
        scope = CoroutineScopeKt.MainScope();
        TypedArray typedArrayObtainStyledAttributes = context.obtainStyledAttributes(attributeSet, R.styleable.RecordVisibleView);

        setSplitLineColor(typedArrayObtainStyledAttributes.getColor(R.styleable.RecordVisibleView_splitLineColor, Color.RED));
        setSplitLineWidth(typedArrayObtainStyledAttributes.getDimension(R.styleable.RecordVisibleView_splitLineWidth, DpiExtKt.dpToPx(this, 1)));
        setAudioLineWidth(typedArrayObtainStyledAttributes.getDimension(R.styleable.RecordVisibleView_audioLineWidth, DpiExtKt.dpToPx(this, 1)));
        setAudioLineColor(typedArrayObtainStyledAttributes.getColor(R.styleable.RecordVisibleView_audioLineColor, Color.GRAY));
        lineGap = typedArrayObtainStyledAttributes.getDimension(R.styleable.RecordVisibleView_lineGap, DpiExtKt.dpToPx(this, 1));
        typedArrayObtainStyledAttributes.recycle();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        int mode = this.drawMode;
        Paint paint = this.audioLinePaint;
        float gap = this.lineGap;
        int index = 0;
        if (mode == 0) {
            // Flat placeholder ticks from the right edge across the whole width
            int count = getMeasuredWidth() / ((int) (this.audioLineWidth + gap));
            while (index < count) {
                float x = getMeasuredWidth() - ((this.audioLineWidth + gap) * index);
                canvas.drawLine(x, (getMeasuredHeight() / 2) - DpiExtKt.dpToPx(this, 1), x, (getMeasuredHeight() / 2) + DpiExtKt.dpToPx(this, 1), paint);
                index++;
            }
            return;
        }
        Paint splitPaint = this.splitLinePaint;
        ArrayList arrayList = this.samples;
        if (mode == 1) {
            // Newest sample at the center, older samples towards the left
            int centerX = getMeasuredWidth() / 2;
            int size = arrayList.size();

            int count = size;
            while (index < count) {
                float x = centerX - ((this.audioLineWidth + gap) * index);
                // index 0 reads the last element, so the newest sample lands at the center.
                Number number = (Number) arrayList.get(arrayList.size() - index - 1);
                float amplitude = number.floatValue() * (((float) getMeasuredHeight()));
                float top = (getMeasuredHeight() / 2) - amplitude;
                float bottom = (getMeasuredHeight() / 2) + amplitude;
                // Stops at the first line that would fall left of the view.
                if (x < 0.0f) {
                    break;
                }
                canvas.drawLine(x, top, x, bottom, paint);
                index++;
            }
            this.startIndex++;
            // The split line spans the full height at the horizontal center.
            canvas.drawLine(getWidth() / 2.0f, 0.0f, getWidth() / 2.0f, getHeight(), splitPaint);
            return;
        }
        if (mode != 2) {
            return;
        }
        // Samples from startIndex drawn from the center to the right, scrolling each frame
        int width = getMeasuredWidth();

        int centerX = getMeasuredWidth() / 2;
        int size = arrayList.size();

        while (index < size) {
            float x = (this.audioLineWidth + gap) * index + centerX;
            // Stops at the right edge, or when startIndex + index runs past the end of the list.
            if (x > width || this.startIndex + index >= arrayList.size()) {
                break;
            }
            Number number = (Number) arrayList.get(this.startIndex + index);
            float amplitude = number.floatValue() * (((float) getMeasuredHeight()));
            float top = (getMeasuredHeight() / 2) - amplitude;
            float bottom = (getMeasuredHeight() / 2) + amplitude;

            canvas.drawLine(x, top, x, bottom, paint);

            index++;
        }
        // The next pass starts one sample later, which scrolls the lines left by one step.
        this.startIndex++;
        canvas.drawLine(getWidth() / 2.0f, 0.0f, getWidth() / 2.0f, getHeight(), splitPaint);
    }

    private final void setAudioLineColor(int color) {
        this.audioLinePaint.setColor(color);
    }

    private final void setAudioLineWidth(float width) {
        this.audioLinePaint.setStrokeWidth(width);
        this.audioLineWidth = width;
    }

    private final void setSplitLineColor(int color) {
        this.splitLinePaint.setColor(color);
    }

    private final void setSplitLineWidth(float width) {
        this.splitLinePaint.setStrokeWidth(width);
    }
}

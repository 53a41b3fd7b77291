/*
 * Horizontal pill-shaped bar that shows an integer value up to maxValue as a filled portion, with
 * the number written inside it. The constructor reads colors, value and maximum from XML. The
 * color setters keep each field and its Paint in step, and setProcess caps the value at maxValue
 * and schedules a redraw. Touches map the x position to a value: down and move only update it,
 * while release also encodes the value into a command and sends it through the listener's
 * fragment. onMeasure sizes the text from the view height, and onDraw then centers the text using
 * that size.
 */
package com.belbefen.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import app.localmusic.upload.FragmentHolder;

import listener.OnPressChangeListener;

import app.command.CommandEncoder;

import com.lktop.R;

public final class InnerTextSeekbar extends View {

    public int normalBackgroundColor = Color.parseColor("#cccccc");

    public int selectedBackgroundColor = Color.YELLOW;

    public int processTextColor = Color.RED;

    /**
     * Current value. setProcess caps it at maxValue but does not raise negatives, while touch
     * input is clamped to 0 before it gets here.
     */
    public int process;

    /**
     * Upper bound of process and the divisor that turns it into a fill width.
     */
    public int maxValue = 100;

    public final Paint normalPaint;

    public final Paint selectedPaint;

    public final Paint textPaint;

    /**
     * Notified only when a touch is released; it must be a FragmentHolder because onTouchEvent
     * casts it to one.
     */
    public OnPressChangeListener pressListener;

    public InnerTextSeekbar(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);

        // Paints start with the field defaults; the setters below replace their colors with the
        // XML values.
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setDither(true);
        paint.setColor(normalBackgroundColor);

        normalPaint = paint;

        Paint paint2 = new Paint();
        paint2.setAntiAlias(true);
        paint2.setDither(true);
        paint2.setColor(selectedBackgroundColor);

        selectedPaint = paint2;

        Paint paint3 = new Paint();
        paint3.setAntiAlias(true);
        paint3.setDither(true);
        paint3.setColor(processTextColor);
        // Placeholder size; onMeasure replaces it from the view height before drawing.
        paint3.setTextSize(40.0f);

        textPaint = paint3;

        setClickable(true);
        setFocusable(true);
        TypedArray typedArrayObtainStyledAttributes = context.obtainStyledAttributes(attributeSet, R.styleable.InnerTextSeekbar);

        int color = typedArrayObtainStyledAttributes.getColor(R.styleable.InnerTextSeekbar_processTextColor, Color.RED);
        int color2 = typedArrayObtainStyledAttributes.getColor(R.styleable.InnerTextSeekbar_normalBackgroundColor, Color.parseColor("#cccccc"));
        int color3 = typedArrayObtainStyledAttributes.getColor(R.styleable.InnerTextSeekbar_selectedBackgroundColor, Color.YELLOW);
        int integer = typedArrayObtainStyledAttributes.getInteger(R.styleable.InnerTextSeekbar_process, 0);
        int integer2 = typedArrayObtainStyledAttributes.getInteger(R.styleable.InnerTextSeekbar_max, 100);
        setProcessTextColor(color);
        setNormalBackgroundColor(color2);
        setSelectedBackgroundColor(color3);
        // maxValue is set first, so the process clamps against it: process 150 with max 200
        // stays 150.
        this.maxValue = integer2;
        setProcess(integer);
        typedArrayObtainStyledAttributes.recycle();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float width = getMeasuredWidth();
        // Fill width in proportion to the value: width 300, process 25 and max 100 give 75.
        float progressWidth = (float) (getMeasuredWidth() * this.process) / this.maxValue;
        // Using half the height as the corner radius rounds each end into a semicircle.
        float radiusX = getMeasuredHeight() / 2.0f;
        float radiusY = getMeasuredHeight() / 2.0f;
        canvas.drawRoundRect(0.0f, 0.0f, width, getMeasuredHeight(), radiusX, radiusY, this.normalPaint);
        canvas.drawRoundRect(0.0f, 0.0f, progressWidth, getMeasuredHeight(), radiusX, radiusY, this.selectedPaint);
        Paint paint = this.textPaint;
        Paint.FontMetrics fontMetrics = paint.getFontMetrics();
        float descent = fontMetrics.descent;
        // Distance from the vertical center to the baseline that centers the text
        float textOffset = (descent - fontMetrics.ascent) / 2 - descent;
        float baseline = getMeasuredHeight() / 2.0f + textOffset;
        // Keep the text inside the filled part, but never left of the rounded start
        float textX = progressWidth - radiusX - textOffset * String.valueOf(this.process).length() - 10;
        canvas.drawText(String.valueOf(this.process), textX >= radiusX ? textX : radiusX, baseline, paint);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Text is 20 px shorter than the bar, so a 60 px bar gets 40 px text.
        this.textPaint.setTextSize(getMeasuredHeight() - 20.0f);
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    @Override
    public boolean onTouchEvent(MotionEvent motionEvent) {
        // x 150 on a 300 px wide bar with max 100 maps to 50. Touches past either edge give values
        // outside the range, which are clamped below.
        float scaled = (motionEvent.getX() / getMeasuredWidth()) * this.maxValue;

        int max = this.maxValue;
        int value = (int) scaled;
        int newProcess = 0;
        if (0 <= value && value <= max) {
            newProcess = value;
        } else if (value < 0) {
            newProcess = 0;
        } else {
            newProcess = max;
        }
        int action = motionEvent.getAction();
        // Other actions, including pointer actions, change nothing.
        if (action != MotionEvent.ACTION_DOWN) {
            if (action != MotionEvent.ACTION_UP) {
                if (action == MotionEvent.ACTION_MOVE) {
                    setProcess(newProcess);
                }
            } else {
                setProcess(newProcess);
                OnPressChangeListener onPressChangeListener = this.pressListener;
                if (onPressChangeListener != null) {
                    int current = this.process;

                    // Built from the value after setProcess, so the command matches what is drawn.
                    byte[] command = CommandEncoder.encode((byte) 83, (byte) 0, (byte) current);

                    ((FragmentHolder) onPressChangeListener).fragment.getDevViewModel().getWriter().send(command);
                }
            }
        } else {
            setProcess(newProcess);
        }
        // The click is performed once a gesture, on release; the event is consumed here, so the
        // parent class does not perform it a second time.
        if (action == MotionEvent.ACTION_UP) {
            super.performClick();
        }
        return true;
    }

    public final int getMaxValue() {
        return this.maxValue;
    }

    public final int getNormalBackgroundColor() {
        return this.normalBackgroundColor;
    }

    public final int getProcess() {
        return this.process;
    }

    public final int getProcessTextColor() {
        return this.processTextColor;
    }

    public final int getSelectedBackgroundColor() {
        return this.selectedBackgroundColor;
    }

    public final void setMaxValue(int max) {
        // Leaves process and the drawing unchanged; the new bound applies from the next setProcess
        // and onDraw.
        this.maxValue = max;
    }

    public final void setNormalBackgroundColor(int color) {
        this.normalBackgroundColor = color;
        this.normalPaint.setColor(color);
    }

    public final void setOnPressChangeListener(OnPressChangeListener onPressChangeListener) {
        this.pressListener = onPressChangeListener;
    }

    public final void setProcess(int process) {
        // Only the upper bound is enforced: 150 with max 100 becomes 100, while -5 stays -5.
        this.process = process > this.maxValue ? this.maxValue : process;
        invalidate();
    }

    public final void setProcessTextColor(int color) {
        this.processTextColor = color;
        this.textPaint.setColor(color);
    }

    public final void setSelectedBackgroundColor(int color) {
        this.selectedBackgroundColor = color;
        this.selectedPaint.setColor(color);
    }
}

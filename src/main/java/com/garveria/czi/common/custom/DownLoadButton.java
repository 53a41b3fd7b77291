/*
 * Draws a download button whose label and background follow an int state: start text, a progress
 * fill with a percentage, or complete text. The constructor reads the XML attributes into fields
 * and makes the TextView's own text transparent, so the only visible label is the one painted with
 * paint in onDraw. updateProgress and setState change progress and state, pass the new state to
 * the listener and request a redraw through postInvalidate. onDraw then picks the text, background
 * and fill from those fields, while onMeasure sizes the view from completeText whatever the
 * current state.
 */
package com.garveria.czi.common.custom;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import com.lktop.R;

import androidx.appcompat.widget.AppCompatTextView;

public final class DownLoadButton extends AppCompatTextView {

    /** The values of setState: 0 shows startText, 1 the progress, 2 completeText. */
    public static final class State {
        public static final int START = 0;
        public static final int LOADING = 1;
        public static final int COMPLETE = 2;
    }
    /**
     * Paints every label; its size and color are copied once in the constructor, so later
     * setTextSize or setTextColor calls on the view do not reach it.
     */
    public final Paint paint;
    /**
     * Percentage read by onDraw, where 100 fills the whole measured width; the START branch of
     * onDraw resets it to 0 on every draw.
     */
    public int progress;
    public int completeBackgroundRes;
    public String completeText = "下载完成";
    public int startBackgroundRes;
    public String startText = "下载";
    public Drawable progressDrawable;
    public int textColor;
    public String progressFormat = "%d%%";
    /**
     * Expected to be one of the State values; any other int makes onDraw paint an empty string.
     */
    public int state;
    /**
     * Scratch rect overwritten by getTextBounds in both onDraw and onMeasure.
     */
    public final Rect textBounds = new Rect();
    /**
     * Bounds given to progressDrawable in the LOADING branch, reused on each draw.
     */
    public final Rect drawableBounds = new Rect();
    /**
     * Receives the new state int from setState, updateProgress and onDraw; while null, state
     * changes are not reported.
     */
    public Function1 downloadStateListener;

    public DownLoadButton(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        Intrinsics.checkNotNullParameter(context, "context");

        int index;
        int lastIndex;
        String temp;
        TypedArray attr = context.obtainStyledAttributes(attrs, R.styleable.DownLoadButton, 0, 0);
        Intrinsics.checkNotNullExpressionValue(attr, "obtainStyledAttributes(...)");
        // getIndexCount counts only attributes that have a value, so unset ones keep the field
        // defaults above, e.g. startBackgroundRes stays 0.
        lastIndex = attr.getIndexCount();
        lastIndex--;
        if(lastIndex >= 0) {
            byte first = 0;
            int position = first;

            // Walks position from 0 to lastIndex; the break at the bottom takes the place of a
            // loop condition.
            while(true) {
                index = attr.getIndex(position);
                if(index == R.styleable.DownLoadButton_startBackground) {
                    this.startBackgroundRes = attr.getResourceId(index, 0);
                } else if(index == R.styleable.DownLoadButton_progressDrawable) {
                    this.progressDrawable = attr.getDrawable(index);
                } else if(index == R.styleable.DownLoadButton_completedBackground) {
                    this.completeBackgroundRes = attr.getResourceId(index, 0);
                } else if(index == R.styleable.DownLoadButton_textColor) {
                    // -1 as an ARGB int is opaque white, used when the attribute gives no color.
                    byte defaultColor = -1;
                    this.textColor = attr.getColor(index, defaultColor);
                } else if(index == R.styleable.DownLoadButton_completeText) {
                    temp = attr.getString(index);
                    // getString can return null, in which case the built-in default text is kept.
                    if(temp == null) {
                        temp = "下载完成";
                    }

                    this.completeText = temp;
                } else if(index == R.styleable.DownLoadButton_startText) {
                    temp = attr.getString(index);
                    if(temp == null) {
                        temp = "下载";
                    }

                    this.startText = temp;
                }

                if(position == lastIndex) {
                    break;
                }

                ++position;
            }
        }

        // With the TextView's own text transparent, super.onDraw draws only the background, and
        // the label comes from paint alone.
        this.setTextColor(this.getResources().getColor(android.R.color.transparent));
        this.paint = new Paint();
        this.paint.setAntiAlias(true);
        this.paint.setTextSize(this.getTextSize());
        this.paint.setColor(this.textColor);
        this.state = State.START;
        this.setGravity(Gravity.CENTER);
        // The TypedArray must not be used after recycle, so this comes after all reads.
        attr.recycle();
    }

    /**
     * Only one listener is kept; a new call replaces the previous one.
     */
    public void setDownloadStateListener(Function1 listener) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.downloadStateListener = listener;
    }

    /**
     * format goes to String.format with one Integer, e.g. "%d%%" with 42 gives "42%". Only a value
     * in 0..99 while in state 0 moves to state 1 and notifies the listener. A value of 100 or more
     * sets state 2 and notifies the listener of it.
     */
    public void updateProgress(int progress, String format) {
        Intrinsics.checkNotNullParameter(format, "format");
        // Stored before the checks, so a negative value in state 0 is kept here but is reset to 0
        // by the next START draw.
        this.progress = progress;
        this.progressFormat = format;
        // From LOADING or COMPLETE a value under 100 only changes the number; e.g. 30 after
        // completion keeps state 2 and the complete text.
        if(this.progress >= 0 && this.progress < 100 && this.state == State.START) {
            this.state = State.LOADING;
            Function1 listener = this.downloadStateListener;
            if(listener != null) {
                listener.invoke(State.LOADING);
            }
        }

        // Runs on every call with 100 or more, so the listener hears COMPLETE again even when the
        // state is already 2.
        if(this.progress >= 100) {
            this.setState(State.COMPLETE);
        }

        // postInvalidate may be called off the UI thread, so this method can be driven from a
        // download thread; the listener then runs on that thread.
        this.postInvalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        super.onDraw(canvas);
        String drawText;
        int tempH;
        String text;
        int background;
        switch(this.state) {
            case State.START:
                drawText = this.startText;
                // Drops any stale value, so a later LOADING draw starts from 0 unless
                // updateProgress sets it again.
                this.progress = 0;
                background = this.startBackgroundRes;
                // A resource id of 0 removes the background.
                setBackgroundResource(background);
                break;
            case State.LOADING:
                // E.g. progress 42 and measured width 300 give 0.42 * 300 = 126.0, so the fill
                // bounds are (0, 0, 126, height).
                double v = (double)this.progress / 100 * (double)this.getMeasuredWidth();
                background = (int)v;
                tempH = this.getMeasuredHeight();
                Rect myRec = this.drawableBounds;
                myRec.set(0, 0, background, tempH);
                Drawable myDraw = this.progressDrawable;
                // Throws when no progressDrawable attribute was set, so the LOADING state requires
                // one.
                Intrinsics.checkNotNull(myDraw);
                myDraw.setBounds(myRec);
                Drawable progressDraw = this.progressDrawable;
                Intrinsics.checkNotNull(progressDraw);
                progressDraw.draw(canvas);
                // Reached when progress is already 100 or more in LOADING, e.g. after setState(1);
                // the state becomes COMPLETE and the listener is told, but this frame still draws
                // the percentage and nothing here schedules another draw.
                if(this.progress >= 100) {
                    this.state = State.COMPLETE;
                    Function1 listener = this.downloadStateListener;
                    if(listener != null) {
                        listener.invoke(State.COMPLETE);
                    }
                }
                // String.format uses the default locale, which decides the digits %d prints.
                text = String.format(this.progressFormat, this.progress);
                Intrinsics.checkNotNullExpressionValue(text, "format(...)");
                drawText = text;
                break;
            case State.COMPLETE:
                drawText = this.completeText;
                background = this.completeBackgroundRes;
                setBackgroundResource(background);
                break;
            default:
                drawText = "";
        }

        this.paint.getTextBounds(drawText, 0, drawText.length(), this.textBounds);
        // Integer division of the free width, e.g. (300 - 60) / 2 = 120.
        float x = (float)((this.getMeasuredWidth() - this.textBounds.width()) / 2);
        background = this.getMeasuredHeight();
        tempH = this.textBounds.height();
        // Baseline at (height + text height) / 2, e.g. (100 + 30) / 2 = 65, which places the text
        // bounds box about mid-height since most glyphs sit above the baseline.
        canvas.drawText(drawText, x, (float)((background + tempH) / 2), this.paint);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        String text = this.completeText;
        // Always measures completeText, not the text of the current state, so a longer startText
        // can overflow the measured size.
        this.paint.getTextBounds(text, 0, text.length(), this.textBounds);
        // EXACTLY keeps the given size; AT_MOST and UNSPECIFIED both use the text width, which is
        // not capped at widthSize.
        int contentWidth = widthMode == MeasureSpec.EXACTLY?widthSize:this.textBounds.width();
        // Padding is added even in EXACTLY mode, e.g. exact 200 with 10 left and 10 right padding
        // measures 220.
        int measuredWidth = this.getPaddingLeft() + contentWidth;
        measuredWidth += this.getPaddingRight();
        int measuredHeight = heightMode == MeasureSpec.EXACTLY?heightSize:this.textBounds.height();
        measuredHeight += this.getPaddingTop();
        measuredHeight += this.getPaddingBottom();
        this.setMeasuredDimension(measuredWidth, measuredHeight);
    }

    public void setCompleteText(String txt) {
        Intrinsics.checkNotNullParameter(txt, "txt");
        this.completeText = txt;
        // Only redraws; with no requestLayout here, a new completeText changes the measured size
        // only at the next layout pass.
        this.postInvalidate();
    }

    public void setStartText(String txt) {
        Intrinsics.checkNotNullParameter(txt, "txt");
        this.startText = txt;
        this.postInvalidate();
    }

    public void setState(int state) {
        // Any int is accepted, and the listener is told even when the state has not changed.
        this.state = state;
        Function1 listener = this.downloadStateListener;
        if(listener != null) {
            listener.invoke(state);
        }

        this.postInvalidate();
    }
}

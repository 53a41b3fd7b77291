/*
 * Draws a text view over a rounded-corner copy of its background. Each draw pass turns the current
 * background into a bitmap of the measured size, or a transparent fill when no background is set.
 * It wraps that bitmap in a RoundedBitmapDrawable with the XML radius, installs it with
 * setBackground and then lets the superclass paint. From the second pass on, the source is the
 * rounded drawable that the previous pass installed.
 */
package com.belbefen.ui.view;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.graphics.drawable.DrawableKt;
import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;

import com.lktop.R;

public final class CornersTextView extends AppCompatTextView {

    /**
     * Corner radius in pixels from the radius attribute; it is 0 when the attribute is absent,
     * which leaves the corners square.
     */
    public final float radius;

    public CornersTextView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
        TypedArray typedArray = context.obtainStyledAttributes(attributeSet, R.styleable.CornersTextView);
        // getDimension converts units such as dp to pixels using the current display metrics.
        radius = typedArray.getDimension(R.styleable.CornersTextView_radius, 0.0f);
        typedArray.recycle();
    }

    @Override
    public void draw(Canvas canvas) {
        final RoundedBitmapDrawable roundedBitmapDrawable;
        float cornerRadius = radius;
        // Render the background (or a transparent fill) into a bitmap and round its corners
        if (getBackground() == null) {
            Resources resources = getResources();
            final ColorDrawable colorDrawable = new ColorDrawable(Color.TRANSPARENT);
            int measuredWidth = getMeasuredWidth();
            int measuredHeight = getMeasuredHeight();
            Bitmap bitmap = DrawableKt.toBitmap(colorDrawable, measuredWidth, measuredHeight, null);
            roundedBitmapDrawable = RoundedBitmapDrawableFactory.create(resources, bitmap);
        } else {
            Resources resources2 = getResources();
            final Drawable background = getBackground();
            int measuredWidth2 = getMeasuredWidth();
            int measuredHeight2 = getMeasuredHeight();
            Bitmap bitmap = DrawableKt.toBitmap(background, measuredWidth2, measuredHeight2, null);
            roundedBitmapDrawable = RoundedBitmapDrawableFactory.create(resources2, bitmap);
        }
        roundedBitmapDrawable.setCornerRadius(cornerRadius);
        // Installed before super.draw, so this same pass already paints the rounded background
        // under the text.
        setBackground(roundedBitmapDrawable);
        super.draw(canvas);
    }

    @Override
    public void setText(CharSequence charSequence, TextView.BufferType bufferType) {
        super.setText(charSequence, bufferType);
        // Forces a new draw pass, which rebuilds the rounded background at the current size.
        invalidate();
    }
}

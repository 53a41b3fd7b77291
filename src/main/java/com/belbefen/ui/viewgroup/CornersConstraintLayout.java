/*
 * A plain ConstraintLayout subclass with only the inflation constructor, so it is created from XML
 * layouts.
 */
package com.belbefen.ui.viewgroup;

import android.content.Context;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

/** The feedback form's type panel: a ConstraintLayout (its rounded look comes from its background). */
public class CornersConstraintLayout extends ConstraintLayout {
    public CornersConstraintLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

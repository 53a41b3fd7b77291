/*
 * Tints drawables with one color parsed from a string, using a PorterDuff SRC_ATOP filter, which
 * paints the color over the drawable's pixels and keeps their alpha. Three overloads load a
 * drawable by resource id from the resources of an activity, a view or a fragment and return it
 * tinted, or return null when none is loaded. The ImageView overload tints the drawable the view
 * already holds.
 */
package com.garveria.czi.common.ext;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;

import kotlin.jvm.internal.Intrinsics;

public final class SvgExtKt {
    public static final Drawable changeSvgColor(Activity activity, int id, String newColorValue) {
        Intrinsics.checkNotNullParameter(activity, "<this>");
        Intrinsics.checkNotNullParameter(newColorValue, "newColorValue");
        // A null theme leaves theme attributes inside the drawable unresolved.
        Drawable drawable = ResourcesCompat.getDrawable(activity.getResources(), id, null);
        // Color.parseColor throws IllegalArgumentException for a string it cannot parse; it
        // accepts #RRGGBB, #AARRGGBB and a set of color names.
        PorterDuffColorFilter filter = new PorterDuffColorFilter(Color.parseColor(newColorValue), PorterDuff.Mode.SRC_ATOP);
        if(drawable != null) {
            drawable.setColorFilter(filter);
        }

        return drawable;
    }

    public static final Drawable changeSvgColor(View view, int id, String newColorValue) {
        Intrinsics.checkNotNullParameter(view, "<this>");
        Intrinsics.checkNotNullParameter(newColorValue, "newColorValue");
        Drawable drawable = ResourcesCompat.getDrawable(view.getResources(), id, null);
        PorterDuffColorFilter filter = new PorterDuffColorFilter(Color.parseColor(newColorValue), PorterDuff.Mode.SRC_ATOP);
        if(drawable != null) {
            drawable.setColorFilter(filter);
        }

        return drawable;
    }

    public static final Drawable changeSvgColor(Fragment fragment, int id, String newColorValue) {
        Intrinsics.checkNotNullParameter(fragment, "<this>");
        Intrinsics.checkNotNullParameter(newColorValue, "newColorValue");
        // Fragment.getResources throws IllegalStateException when the fragment is not attached.
        Drawable drawable = ResourcesCompat.getDrawable(fragment.getResources(), id, null);
        PorterDuffColorFilter filter = new PorterDuffColorFilter(Color.parseColor(newColorValue), PorterDuff.Mode.SRC_ATOP);
        if(drawable != null) {
            drawable.setColorFilter(filter);
        }

        return drawable;
    }

    public static final void changeSvgColor(ImageView view, String newColorValue) {
        Intrinsics.checkNotNullParameter(view, "<this>");
        Intrinsics.checkNotNullParameter(newColorValue, "newColorValue");
        PorterDuffColorFilter filter = new PorterDuffColorFilter(Color.parseColor(newColorValue), PorterDuff.Mode.SRC_ATOP);
        Drawable drawable = view.getDrawable();
        // With no image set, no filter is applied.
        if(drawable != null) {
            drawable.setColorFilter(filter);
        }

        view.setImageDrawable(view.getDrawable());
    }
}

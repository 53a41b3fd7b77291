/*
 * Converts dp and sp values to pixels using the display metrics of an activity, a view or a
 * fragment, with an int and a float overload for each. dp uses density, while sp uses
 * scaledDensity, which also follows the user's font size setting. dp results are rounded to an
 * int, while sp results keep the added 0.5 and are returned as floats.
 */
package com.garveria.czi.common.ext;

import android.app.Activity;
import android.view.View;

import androidx.fragment.app.Fragment;

import kotlin.jvm.internal.Intrinsics;

public final class DpiExtKt {
    public static final int dpToPx(Activity activity, float value) {
        Intrinsics.checkNotNullParameter(activity, "<this>");
        float scale = activity.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the cast rounds to nearest for non-negative values: 10dp at density
        // 2.75 gives 27.5 + 0.5 = 28.0, so 28. Negative values truncate toward zero instead, e.g.
        // -10 gives -27.0, so -27.
        return (int)(value * scale + 0.5F);
    }

    public static final float spToPx(Activity activity, float value) {
        Intrinsics.checkNotNullParameter(activity, "<this>");
        float scale = activity.getResources().getDisplayMetrics().scaledDensity;
        // No cast follows, so the 0.5 stays in the result: 14sp at scaledDensity 3 gives 42.5, not
        // 42.
        return value * scale + 0.5F;
    }

    public static final int dpToPx(Activity activity, int value) {
        Intrinsics.checkNotNullParameter(activity, "<this>");
        float scale = activity.getResources().getDisplayMetrics().density;
        // Same rounding as the float overload; the int is widened to float before scaling.
        return (int)(value * scale + 0.5F);
    }

    public static final float spToPx(Activity activity, int value) {
        Intrinsics.checkNotNullParameter(activity, "<this>");
        float scale = activity.getResources().getDisplayMetrics().scaledDensity;
        return value * scale + 0.5F;
    }

    public static final int dpToPx(View view, float value) {
        Intrinsics.checkNotNullParameter(view, "<this>");
        // The metrics come from the view's own context.
        float scale = view.getContext().getResources().getDisplayMetrics().density;
        return (int)(value * scale + 0.5F);
    }

    public static final float spToPx(View view, float value) {
        Intrinsics.checkNotNullParameter(view, "<this>");
        float scale = view.getContext().getResources().getDisplayMetrics().scaledDensity;
        return value * scale + 0.5F;
    }

    public static final int dpToPx(View view, int value) {
        Intrinsics.checkNotNullParameter(view, "<this>");
        float scale = view.getContext().getResources().getDisplayMetrics().density;
        return (int)(value * scale + 0.5F);
    }

    public static final float spToPx(View view, int value) {
        Intrinsics.checkNotNullParameter(view, "<this>");
        float scale = view.getContext().getResources().getDisplayMetrics().scaledDensity;
        return value * scale + 0.5F;
    }

    public static final int dpToPx(Fragment fragment, float value) {
        Intrinsics.checkNotNullParameter(fragment, "<this>");
        // Fragment.getResources throws IllegalStateException when the fragment is not attached.
        float scale = fragment.getResources().getDisplayMetrics().density;
        return (int)(value * scale + 0.5F);
    }

    public static final float spToPx(Fragment fragment, float value) {
        Intrinsics.checkNotNullParameter(fragment, "<this>");
        float scale = fragment.getResources().getDisplayMetrics().scaledDensity;
        return value * scale + 0.5F;
    }

    public static final int dpToPx(Fragment fragment, int value) {
        Intrinsics.checkNotNullParameter(fragment, "<this>");
        float scale = fragment.getResources().getDisplayMetrics().density;
        return (int)(value * scale + 0.5F);
    }

    public static final float spToPx(Fragment fragment, int value) {
        Intrinsics.checkNotNullParameter(fragment, "<this>");
        float scale = fragment.getResources().getDisplayMetrics().scaledDensity;
        return value * scale + 0.5F;
    }

}

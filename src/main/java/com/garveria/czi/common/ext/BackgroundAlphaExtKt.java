/*
 * Sets the alpha of a whole window, from 0 for fully transparent to 1 for opaque, for an activity
 * or for the activity that hosts a fragment.
 */
package com.garveria.czi.common.ext;

import android.app.Activity;
import android.view.WindowManager;

import androidx.fragment.app.Fragment;

import kotlin.jvm.internal.Intrinsics;

public final class BackgroundAlphaExtKt {
    public static final void setBackgroundAlpha(Activity activity, float alpha) {
        Intrinsics.checkNotNullParameter(activity, "<this>");
        WindowManager.LayoutParams attributes = activity.getWindow().getAttributes();
        Intrinsics.checkNotNullExpressionValue(attributes, "getAttributes(...)");
        attributes.alpha = alpha;
        // Writing the field alone does not change the window; setAttributes applies it.
        activity.getWindow().setAttributes(attributes);
    }

    public static final void setBackgroundAlpha(Fragment fragment, float alpha) {
        Intrinsics.checkNotNullParameter(fragment, "<this>");
        // requireActivity throws IllegalStateException when the fragment is not attached.
        WindowManager.LayoutParams attributes = fragment.requireActivity().getWindow().getAttributes();
        Intrinsics.checkNotNullExpressionValue(attributes, "getAttributes(...)");
        attributes.alpha = alpha;
        fragment.requireActivity().getWindow().setAttributes(attributes);
    }
}

/*
 * Holds one Drawable extension whose body only throws on a null receiver and changes nothing.
 */
package com.garveria.czi.common.ext;

import android.graphics.drawable.Drawable;

import kotlin.jvm.internal.Intrinsics;

public final class DrawableExtKt {
    public static final void change(Drawable drawable) {
        Intrinsics.checkNotNullParameter(drawable, "<this>");
    }
}

/*
 * Toggles an EditText between showing its characters as dots and showing them as typed, by
 * swapping the transformation method; the stored text stays the same.
 */
package com.garveria.czi.common.ext;

import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.widget.EditText;

public final class ViewExtKt {
    public static final void showTextAsStar(EditText editText) {
        editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
    }

    public static final void showTextAsWords(EditText editText) {
        editText.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
    }
}

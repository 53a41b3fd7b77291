/*
 * Turns a string into a byte array holding one byte per char, and replaces or appends a file name
 * extension.
 */
package com.garveria.czi.common.ext;

import kotlin.jvm.internal.Intrinsics;

import kotlin.text.StringsKt;

public final class StringExtKt {
    /**
     * Keeps only the low 8 bits of each char (frames may start or end with bytes <= 0x20).
     */
    public static final byte[] toCommandByteArray(String value) {
        Intrinsics.checkNotNullParameter(value, "<this>");
        byte[] bytes = new byte[value.length()];
        int index = 0;

        for(int length = value.length(); index < length; ++index) {
            bytes[index] = (byte)value.charAt(index);
        }

        return bytes;
    }

    public static final String updateFileNameExtension(String fileName, String newExtension) {
        //update file extension
        String res = "";
        Intrinsics.checkNotNullParameter(fileName, "<this>");
        Intrinsics.checkNotNullParameter(newExtension, "newExtension");
        int dotIndex;
        // Takes the last dot anywhere in the string: "a.b.mp3" with "wav" gives "a.b.wav", "name"
        // and "name." both give "name.wav", and "" gives ".wav". The kept prefix includes the dot,
        // so newExtension is passed without one.
        if((dotIndex = StringsKt.lastIndexOf(fileName, '.', StringsKt.getLastIndex(fileName), false)) != -1) {
            res = fileName.substring(0, dotIndex + 1);
            Intrinsics.checkNotNullExpressionValue(res, "substring(...)");
            res = res + newExtension;
        } else {
            res = fileName + "." + newExtension;
        }

        return res;
    }
}

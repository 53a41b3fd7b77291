package com.garveria.czi.common.ext;

import kotlin.jvm.internal.Intrinsics;

import text.StringFunctions;

public final class StringExtKt {
    /**
     * Trims surrounding whitespace, then keeps only the low 8 bits of each char.
     */
    public static final byte[] toCommandByteArray(String value) {
        Intrinsics.checkNotNullParameter(value, "<this>");
        byte[] bytes = new byte[value.length()];
        String noBlankString = StringFunctions.trim(new String(value)).toString(); //remove blank space
        int index = 0;

        for(int length = noBlankString.length(); index < length; ++index) {
            bytes[index] = (byte)noBlankString.charAt(index);
        }

        return bytes;
    }

    /**
     * Replaces the text after the last dot, wherever that dot is in the string. With "mp3",
     * "a.b.txt" gives "a.b.mp3", "name." gives "name.mp3" and "readme" gives "readme.mp3".
     */
    public static final String updateFileNameExtension(String fileName, String newExtension) {
        //update file extension
        String res = "";
        Intrinsics.checkNotNullParameter(fileName, "<this>");
        Intrinsics.checkNotNullParameter(newExtension, "newExtension");
        int dotIndex;
        if((dotIndex = StringFunctions.lastIndexOf(fileName, '.', 0, 6)) != -1) {
            res = fileName.substring(0, dotIndex + 1);
            Intrinsics.checkNotNullExpressionValue(res, "substring(...)");
            res = res + newExtension;
        } else {
            res = fileName + "." + newExtension;
        }

        return res;
    }
}

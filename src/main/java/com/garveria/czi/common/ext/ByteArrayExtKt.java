/*
 * Finds the first index where the bytes appear in order in the array by trying each start
 * position, and returns -1 when there is none.
 */
package com.garveria.czi.common.ext;

import kotlin.jvm.internal.Intrinsics;

public final class ByteArrayExtKt {
    public static final int indexOf(byte[] array, byte... bytes) {
        int res = -1;
        Intrinsics.checkNotNullParameter(array, "<this>");
        Intrinsics.checkNotNullParameter(bytes, "bytes");
        // E.g. array 1,2,3,2,3 with bytes 2,3 gives 1. A pattern longer than the array makes size
        // negative and returns -1, and an empty pattern matches at 0.
        int size = array.length - bytes.length;

        for(int i = 0; i <= size; ++i) {
            int length = bytes.length;
            boolean found = true;

            for(int j = 0; j < length; ++j) {
                if(array[i + j] != bytes[j]) {
                    found = false; //not found the indexed element in bytes
                    break;
                }
            }

            if(found) {
                res = i; //indexed element
                break;
            }
        }
        return res;
    }
}

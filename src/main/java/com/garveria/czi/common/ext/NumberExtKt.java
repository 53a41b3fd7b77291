/*
 * Converts between ints or longs and big-endian byte arrays, reading each byte as an unsigned
 * value from 0 to 255.
 */
package com.garveria.czi.common.ext;

import kotlin.jvm.internal.Intrinsics;

public final class NumberExtKt {
    public static final int wrapInt(byte value) {
        // E.g. byte -1 gives 255, not -1.
        return value & 255;
    }

    public static final long wrapLong(byte value) {
        return value & 255L;
    }

    public static final byte[] toByteArray(int value) {
        byte[] ret = new byte[4];
        for(int i = 0; i < 4; ++i) {
            // Most significant byte first: 0x01020304 gives 1, 2, 3, 4.
            ret[3 - i] = (byte)(value >> i * 8 & 255);
        }

        return ret;
    }

    public static final byte[] toByteArray(long value) {
        byte[] ret = new byte[8];

        for(int i = 0; i < 8; ++i) {
            ret[7 - i] = (byte)(value >> i * 8 & 255L);
        }

        return ret;
    }

    public static final long toLong(byte[] bytes) {
        Intrinsics.checkNotNullParameter(bytes, "<this>");
        long res = 0L;
        for(int i = 0; i < bytes.length; ++i) {
            long v = wrapLong(bytes[i]);
            // Empty input gives 0, and bytes 1, 2 give 258. Past 8 bytes the shift exceeds 63 and
            // Java takes it modulo 64, so the leading bytes are ORed into lower positions.
            res = res | v << (bytes.length - i - 1) * 8;
        }

        return res;

    }
}

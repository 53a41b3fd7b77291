/*
 * Checks NumberExtKt's conversions. 0x01020304 becomes the bytes 1, 2, 3, 4, most significant
 * first. The bytes FF 80 read as 65408 rather than as a negative value. 3000000000, which is
 * beyond the int range, survives a long round trip. The byte -1 widens to 255.
 */
package com.garveria.czi.common.ext;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** Sizes in the upload header and lengths in device frames are big-endian and read back unsigned. */
public class NumberExtKtTest {
    @Test
    public void bigEndianRoundTripReadsBytesUnsigned() {
        assertArrayEquals(new byte[]{1, 2, 3, 4}, NumberExtKt.toByteArray(0x01020304));
        assertEquals(0xFF80L, NumberExtKt.toLong(new byte[]{(byte) 0xFF, (byte) 0x80}));
        assertEquals(3_000_000_000L, NumberExtKt.toLong(NumberExtKt.toByteArray(3_000_000_000L)));
        assertEquals(255, NumberExtKt.wrapInt((byte) -1));
    }
}

/*
 * Checks the device frame format through CommandEncoder and PacketUtils. A frame is A5, then a
 * two-byte length that counts the whole frame, then the command byte and its payload, then 0D 0A.
 * One test encodes a command and compares its exact bytes. The other joins two frames, cuts bytes
 * off the end, and checks that splitPackets returns only the complete frames.
 */
package packet;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;

import app.command.CommandEncoder;

/** The device frame: what the app sends, and cutting a stream into frames. */
public class PacketUtilsTest {
    @Test
    public void commandsAreFramedWithStartLengthAndTrailer() {
        // Command 0x53 with payload 0, 40 gives 3 header bytes, 1 command byte, 2 payload bytes
        // and 2 trailer bytes: 8 bytes, the value in the length bytes.
        byte[] volume = CommandEncoder.encode((byte) 0x53, (byte) 0, (byte) 40);
        assertArrayEquals(new byte[]{(byte) 0xA5, 0, 8, 0x53, 0, 40, 0x0D, 0x0A}, volume);
        assertTrue(PacketUtils.isFullPacket(volume));
    }

    @Test
    public void aStreamSplitsIntoItsFramesAndStopsAtACutOne() {
        byte[] a = {(byte) 0xA5, 0, 8, 0x02, 20, 80, 0x0D, 0x0A};
        // The payload holds a '\n' inside the frame, so splitting must follow the length field
        // rather than the first newline.
        byte[] b = {(byte) 0xA5, 0, 11, 0x30, 0, 0, 'x', '\n', 'y', 0x0D, 0x0A};
        byte[] whole = Arrays.copyOf(a, a.length + b.length);
        System.arraycopy(b, 0, whole, a.length, b.length);
        // The joined stream is 8 + 11 = 19 bytes. Dropping 3 leaves 16: all of a and 8 of b's 11
        // bytes, so only a is whole.
        byte[] cut = Arrays.copyOf(whole, whole.length - 3);
        assertFalse(PacketUtils.isFullPacket(cut));
        List<byte[]> frames = PacketUtils.splitPackets(cut);
        assertEquals(1, frames.size());
        assertArrayEquals(a, frames.get(0));

        frames = PacketUtils.splitPackets(whole);
        assertEquals(2, frames.size());
        assertArrayEquals(b, frames.get(1));
    }
}

package packet;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.List;

import org.junit.Test;

import app.command.CommandEncoder;
import standin.DeviceRelay;

/** The device frame: what the app sends, what the stand-in device answers, and cutting a stream into frames. */
public class PacketUtilsTest {
    @Test
    public void commandsAreFramedWithStartLengthAndTrailer() {
        byte[] volume = CommandEncoder.encode((byte) 0x53, (byte) 0, (byte) 40);
        assertArrayEquals(new byte[]{(byte) 0xA5, 0, 8, 0x53, 0, 40, 0x0D, 0x0A}, volume);
        assertTrue(PacketUtils.isFullPacket(volume));
        // The device's answers use the same layout.
        assertArrayEquals(DeviceRelay.frame(0x53, (byte) 0, (byte) 40), volume);
    }

    @Test
    public void aStreamSplitsIntoItsFramesAndStopsAtACutOne() {
        byte[] a = DeviceRelay.frame(0x02, (byte) 20, (byte) 80);
        byte[] b = DeviceRelay.frame(0x30, (byte) 0, (byte) 0, (byte) 'x', (byte) '\n', (byte) 'y');
        byte[] stream = new byte[a.length + b.length - 3];
        System.arraycopy(a, 0, stream, 0, a.length);
        System.arraycopy(b, 0, stream, a.length, b.length - 3);
        assertFalse(PacketUtils.isFullPacket(stream));
        List<byte[]> frames = PacketUtils.splitPackets(stream);
        assertEquals(1, frames.size());
        assertArrayEquals(a, frames.get(0));

        byte[] whole = new byte[a.length + b.length];
        System.arraycopy(a, 0, whole, 0, a.length);
        System.arraycopy(b, 0, whole, a.length, b.length);
        frames = PacketUtils.splitPackets(whole);
        assertEquals(2, frames.size());
        assertArrayEquals(b, frames.get(1));
    }
}

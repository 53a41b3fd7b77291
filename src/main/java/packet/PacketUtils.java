/*
 * Static helpers that find frame boundaries from the start byte and the two length bytes alone;
 * the command, payload and trailer are never checked. splitPackets reads a header with lengthAt,
 * copies out that many bytes and moves on by the same count.
 */
package packet;

import java.util.ArrayList;
import java.util.List;

/**
 * The device frame, both ways through the relay:
 * [0] START (0xA5), [1..2] the whole frame's length big-endian, [3] the command, [4..n-3] the
 * payload, [n-2..n-1] the trailer TRAILER (0x0D 0x0A). CommandEncoder builds frames; the receive
 * loop cuts the stream into frames here.
 */
public final class PacketUtils {
    public static final byte START = (byte) 0xA5;
    public static final byte[] TRAILER = {0x0D, 0x0A};
    /** Start byte, length, command and trailer. */
    public static final int MIN_LENGTH = 6;

    private PacketUtils() {}

    /** The length the frame at offset announces, or -1 when no frame header starts there. */
    static int lengthAt(byte[] bytes, int offset) {
        // Fewer than 3 bytes left, or any byte other than START where a frame should begin, gives
        // -1, which every caller treats as no frame.
        if (bytes.length - offset < 3 || bytes[offset] != START) return -1;
        // Each byte is masked to unsigned first, e.g. 0x01 0x02 gives 258, and 0xFF 0xFF gives
        // 65535 rather than a negative number.
        return ((bytes[offset + 1] & 0xFF) << 8) | (bytes[offset + 2] & 0xFF);
    }

    /** True when bytes are exactly one frame. */
    public static boolean isFullPacket(byte[] bytes) {
        // A 6-byte A5 00 06 .. 0D 0A passes; the same bytes announcing 00 07 do not.
        return bytes.length >= MIN_LENGTH && lengthAt(bytes, 0) == bytes.length;
    }

    /**
     * The whole frames at the start of bytes, in order; stops at the first frame that is cut off
     * (the caller keeps the rest for the next chunk).
     */
    public static List<byte[]> splitPackets(byte[] bytes) {
        List<byte[]> packets = new ArrayList<>();
        int offset = 0;
        while (true) {
            int length = lengthAt(bytes, offset);
            // A bad start byte or a length under 6 also ends the loop, so nothing after it is
            // searched for another frame. Example: 10 bytes holding a 6-byte frame and then A5 00
            // 08 give one frame back. The unread rest begins at the sum of the returned lengths,
            // here 4 bytes.
            if (length < MIN_LENGTH || offset + length > bytes.length) return packets;
            byte[] packet = new byte[length];
            System.arraycopy(bytes, offset, packet, 0, length);
            packets.add(packet);
            offset += length;
        }
    }
}

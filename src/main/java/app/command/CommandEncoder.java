/*
 * Wraps a command body in a frame made of a start byte, a two-byte length, the body and two
 * trailer bytes. It also keeps ready-made frames for the fixed commands. Those constants are built
 * once when the class loads, using the same encode that callers use.
 */
package app.command;

import packet.PacketUtils;

/** Builds device frames (layout in PacketUtils) from a command byte and its payload. */
public final class CommandEncoder {
    /** Status query; the device answers 0x05 with its 116-byte status. */
    public static final byte[] STATUS_QUERY = encode((byte) 0x05, (byte) 0x00);
    /** Real-time broadcast start / stop; the device answers 0x29 F2|F3 00. */
    public static final byte[] START = encode((byte) 0x29, (byte) 0xF2);
    public static final byte[] STOP = encode((byte) 0x29, (byte) 0xF3);
    /** Leaving the device: it stops shouting, turns the lamp off and is free again. */
    public static final byte[] LEAVE_DEVICE = encode((byte) 0x04, (byte) 0x00);
    /** Reads the AI configuration; the device answers 0x30 01 00 + JSON. */
    public static final byte[] READ_CONFIG = encode((byte) 0x30, (byte) 0x01);
    /** Lamp off; the device answers 0x63 A1. */
    public static final byte[] LIGHT_OFF = encode((byte) 0x63, (byte) 0xA1);
    /** Work modes 0, 1, 2 (0x70 04 mode). */
    public static final byte[] MODE_FIRST = encode((byte) 0x70, (byte) 0x04, (byte) 0);
    public static final byte[] MODE_SECOND = encode((byte) 0x70, (byte) 0x04, (byte) 1);
    public static final byte[] MODE_THIRD = encode((byte) 0x70, (byte) 0x04, (byte) 2);
    /** The frame's start byte. */
    public static final byte[] HEADER = {PacketUtils.START};

    private CommandEncoder() {}

    /** body = the command byte followed by its payload. */
    public static byte[] encode(byte[] body) {
        // The length counts the whole frame, five framing bytes plus the body: STATUS_QUERY's
        // two-byte body gives 7.
        int length = body.length + 5;
        byte[] frame = new byte[length];
        frame[0] = PacketUtils.START;
        // The length is written high byte first, so 7 becomes 0x00 0x07. Lengths above 65535 keep
        // only their low 16 bits.
        frame[1] = (byte) (length >> 8);
        frame[2] = (byte) length;
        System.arraycopy(body, 0, frame, 3, body.length);
        // PacketUtils.TRAILER must hold at least two bytes; only its first two are copied.
        frame[length - 2] = PacketUtils.TRAILER[0];
        frame[length - 1] = PacketUtils.TRAILER[1];
        return frame;
    }

    public static byte[] encode(byte command, byte arg) {
        return encode(new byte[]{command, arg});
    }

    public static byte[] encode(byte command, byte arg, byte arg2) {
        return encode(new byte[]{command, arg, arg2});
    }
}

/*
 * Collects bytes in order and returns a copy of everything written so far.
 */
package app.bytes;

import java.io.ByteArrayOutputStream;

/** A growing byte buffer for building a command's body. */
public final class CommandBuilder {
    private final ByteArrayOutputStream bytes;

    /** capacity: how many pieces are expected (a sizing hint). */
    public CommandBuilder(int capacity) {
        // The buffer starts at eight bytes per expected piece, never fewer than eight: capacity 4
        // gives 32, and 0 or a negative value gives 8. It grows past that as needed.
        this.bytes = new ByteArrayOutputStream(Math.max(capacity, 1) * 8);
    }

    public void add(byte value) {
        bytes.write(value);
    }

    public void add(byte[] values) {
        bytes.write(values, 0, values.length);
    }

    public byte[] build() {
        return bytes.toByteArray();
    }
}

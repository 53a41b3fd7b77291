package app.audio;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.Serializable;

import kotlin.collections.ArraysKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * Builds the 44-byte canonical WAV header.
 */
public final class WavHeader {
    // 0: chunk ids held as char arrays, 1: chunk ids held as strings
    public final int mode;
    public final Serializable riffId;
    public final Serializable waveId;
    public final Serializable fmtId;
    public final Serializable dataId;
    public int fmtSize;
    public short audioFormat;
    public int riffSize;
    public short channels;
    public int sampleRate;
    public int byteRate;
    public short blockAlign;
    public short bitsPerSample;
    public int dataSize;

    /**
     * Numeric fields start at zero, so the caller must set every one before calling toBytes.
     */
    public WavHeader() {
        this.mode = 0;
        this.riffId = new char[]{'R', 'I', 'F', 'F'};
        this.waveId = new char[]{'W', 'A', 'V', 'E'};
        this.fmtId = new char[]{'f', 'm', 't', ' '};
        this.dataId = new char[]{'d', 'a', 't', 'a'};
    }

    /**
     * fileLength is the total file length, including the 44 header bytes. With fileLength=32044, one channel and 16
     * bits: riffSize 32036, byteRate 32000, blockAlign 2, dataSize 32000.
     */
    public WavHeader(int fileLength, short channels, short bitsPerSample) {
        this.mode = 1;
        this.riffId = "RIFF";
        this.waveId = "WAVE";
        this.fmtId = "fmt ";
        this.fmtSize = 16;
        this.audioFormat = (short) 1;
        this.dataId = "data";
        this.riffSize = fileLength - 8;
        this.channels = channels;
        this.sampleRate = 16000;
        this.byteRate = ((16000 * bitsPerSample) / 8) * channels;
        this.blockAlign = (short) ((channels * bitsPerSample) / 8);
        this.bitsPerSample = bitsPerSample;
        this.dataSize = fileLength - 44;
    }

    /**
     * Writes only the low 8 bits of each char, which holds for these ASCII ids.
     */
    public static void writeChars(ByteArrayOutputStream byteArrayOutputStream, char[] cArr) {
        for (char c : cArr) {
            byteArrayOutputStream.write(c);
        }
    }

    /**
     * Little-endian; for example, 16000 (0x3E80) is written as 80 3E 00 00. The byte cast drops
     * the sign extension from the shifts.
     */
    public static void writeInt(ByteArrayOutputStream byteArrayOutputStream, int i) throws IOException {
        byte[] bArr = new byte[4];
        bArr[3] = (byte) (i >> 24);
        bArr[2] = (byte) ((i << 8) >> 24);
        bArr[1] = (byte) ((i << 16) >> 24);
        bArr[0] = (byte) ((i << 24) >> 24);
        byteArrayOutputStream.write(bArr);
    }

    /**
     * Writes the low 16 bits little-endian; higher bits are ignored.
     */
    public static void writeShort(ByteArrayOutputStream byteArrayOutputStream, int i) throws IOException {
        byte[] bArr = new byte[2];
        bArr[1] = (byte) ((i << 16) >> 24);
        bArr[0] = (byte) ((i << 24) >> 24);
        byteArrayOutputStream.write(bArr);
    }

    public final byte[] toBytes() {
        try {
            switch (this.mode) {
                case 0:
                    // Field order and widths must match the WAV layout, 4+4+4+4+4+2+2+4+4+2+2+4+4
                    // = 44 bytes; reordering corrupts the file.
                    ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
                    writeChars(outputStream, (char[]) this.riffId);
                    writeInt(outputStream, this.riffSize);
                    writeChars(outputStream, (char[]) this.waveId);
                    writeChars(outputStream, (char[]) this.fmtId);
                    writeInt(outputStream, this.fmtSize);
                    writeShort(outputStream, this.audioFormat);
                    writeShort(outputStream, this.channels);
                    writeInt(outputStream, this.sampleRate);
                    writeInt(outputStream, this.byteRate);
                    writeShort(outputStream, this.blockAlign);
                    writeShort(outputStream, this.bitsPerSample);
                    writeChars(outputStream, (char[]) this.dataId);
                    writeInt(outputStream, this.dataSize);
                    outputStream.flush();
                    byte[] byteArray = outputStream.toByteArray();
                    outputStream.close();
                    Intrinsics.checkNotNull(byteArray);
                    return byteArray;
                default:
                    // This mode writes a format chunk size of 16 and a format of 1 as literals,
                    // ignoring the fmtSize and audioFormat fields.
                    return ArraysKt.plus(ArraysKt.plus(ArraysKt.plus(ArraysKt.plus(ArraysKt.plus(ArraysKt.plus(ArraysKt.plus(ArraysKt.plus(ArraysKt.plus(ArraysKt.plus(ArraysKt.plus(ArraysKt.plus("RIFF".getBytes(), intToBytes(this.riffSize)), "WAVE".getBytes()), "fmt ".getBytes()), intToBytes(16)), shortToBytes((short) 1)), shortToBytes(this.channels)), intToBytes(this.sampleRate)), intToBytes(this.byteRate)), shortToBytes(this.blockAlign)), shortToBytes(this.bitsPerSample)), "data".getBytes()), intToBytes(this.dataSize));
            }
        } catch (Throwable th) {
            // I/O failures reach the caller unchecked, and pcmToWav's catch turns them into
            // onFailure.
            throw sneakyThrow(th);
        }
    }

    /** Little-endian 4 bytes, as writeInt. */
    private static byte[] intToBytes(int i) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        writeInt(out, i);
        return out.toByteArray();
    }

    /** Little-endian 2 bytes, as writeShort. */
    private static byte[] shortToBytes(short s) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        writeShort(out, s);
        return out.toByteArray();
    }

    // rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

package com.pelsaren.libs.g711;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.file.Files;

import org.junit.Test;

/** G.711 a-law and u-law: PCM -> G.711 -> PCM keeps each sample within the law's step. */
public class G711RoundTripTest {
    private static final int N = 1600;

    @Test
    public void aLawRoundTrip() throws Exception {
        roundTrip(true);
    }

    @Test
    public void uLawRoundTrip() throws Exception {
        roundTrip(false);
    }

    private void roundTrip(boolean alaw) throws Exception {
        File dir = Files.createTempDirectory("g711").toFile();
        File pcm = new File(dir, "in.pcm"), g = new File(dir, "out.g711"), back = new File(dir, "back.pcm");
        ByteBuffer in = ByteBuffer.allocate(N * 2).order(ByteOrder.LITTLE_ENDIAN);
        for (int i = 0; i < N; i++) in.putShort((short) (i == 0 ? 0 : 20000 * Math.sin(2 * Math.PI * 440 * i / 16000.0)));
        Files.write(pcm.toPath(), in.array());

        G711Handler h = G711Handler.INSTANCE;
        if (alaw) h.pcmToG711a(pcm.getPath(), g.getPath()); else h.pcmToG711u(pcm.getPath(), g.getPath());
        byte[] coded = Files.readAllBytes(g.toPath());
        assertEquals(N, coded.length);
        assertEquals(alaw ? (byte) 0xD5 : (byte) 0xFF, coded[0]); // silence
        if (alaw) h.g711aToPcm(g.getPath(), back.getPath()); else h.g711uToPcm(g.getPath(), back.getPath());

        ByteBuffer out = ByteBuffer.wrap(Files.readAllBytes(back.toPath())).order(ByteOrder.LITTLE_ENDIAN);
        assertEquals(N * 2, out.capacity());
        in.rewind();
        for (int i = 0; i < N; i++) {
            int a = in.getShort(), b = out.getShort();
            // 13/14-bit companding: the error stays within 1/16 of the magnitude plus the smallest step
            assertTrue(i + ": " + a + " -> " + b, Math.abs(a - b) <= Math.abs(a) / 16 + 16);
        }
    }
}

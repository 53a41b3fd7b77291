package socket;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;


import java.util.Arrays;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.Test;

import app.command.CommandEncoder;
import app.localmusic.upload.DeviceHomeRig;
import standin.AccountRoutes;
import standin.DeviceRelay;
import standin.DeviceRoutes;
import standin.StandIn;

/** The relay link: login, bind, a status query, and frames cut across messages put back together. */
public class DeviceLinkTest {
    private final BlockingQueue<byte[]> frames = new LinkedBlockingQueue<>();

    /** The next frame of this command; the device's periodic 0x02 status is skipped when another is awaited. */
    private byte[] next(int command) throws InterruptedException {
        while (true) {
            // Waits up to 5 s for each frame; a null means the time ran out, and the assert below
            // fails the test.
            byte[] f = frames.poll(5, TimeUnit.SECONDS);
            assertNotNull("no frame from the device", f);
            // Any frame that isn't 0x02 is returned at once, whether or not it matches, so the
            // callers' asserts check the command byte. 0x02 frames are dropped unless 0x02 itself
            // was asked for.
            if (f[3] == command || f[3] != 0x02) return f;
        }
    }

    @Test
    public void bindQueryAndReassembly() throws Exception {
        StandIn.start();
        AccountRoutes.addUser("13800000007", "pass1234");
        String token = AccountRoutes.issueAccessToken("13800000007");
        DeviceRoutes.make("MP1200000007", 0, 25);

        // Set on the singleton before linking, so the first frame after the link is already
        // collected. It returns Unit because it implements a Kotlin function type.
        AuthSession.getInstance().frameCallback = f -> { frames.add(f); return kotlin.Unit.INSTANCE; };
        AuthSession session = DeviceHomeRig.link(token, "MP1200000007");
        assertArrayEquals(DeviceRelay.frame(0x03, (byte) 0), next(0x03));

        session.send(CommandEncoder.STATUS_QUERY);
        byte[] status = next(0x05);
        assertEquals(0x05, status[3]);
        // The status frame is a 116-byte payload plus 6 framing bytes: A5, two length bytes, the
        // command byte, then 0D 0A.
        assertEquals(116 + 6, status.length);
        // The one call where next() returns a status frame instead of skipping it.
        assertArrayEquals(DeviceRelay.frame(0x02, (byte) 25, (byte) 80), next(0x02));
        assertEquals(0x30, next(0x30)[3]);

        // One frame cut over three messages, the second also carrying the start of the next frame;
        // both end in 0D 0A, bytes a trimming conversion would lose.
        byte[] a = DeviceRelay.frame(0x53, (byte) 0, (byte) 0, (byte) 33);
        byte[] b = DeviceRelay.frame(0x22, (byte) 0, (byte) 0, (byte) 0xC1);
        // A relay handler for 0x7E that answers with raw byte chunks instead of whole frames.
        DeviceRelay.on(0x7E, (device, payload, link) -> {
            link.sendRaw(Arrays.copyOfRange(a, 0, 5));
            // middle is the last a.length - 5 bytes of a followed by the first 3 bytes of b. The
            // session must keep a's first chunk until the rest comes, and hold b's head until the
            // third send.
            byte[] middle = new byte[a.length - 5 + 3];
            System.arraycopy(a, 5, middle, 0, a.length - 5);
            System.arraycopy(b, 0, middle, a.length - 5, 3);
            link.sendRaw(middle);
            link.sendRaw(Arrays.copyOfRange(b, 3, b.length));
        });
        session.send(CommandEncoder.encode((byte) 0x7E, (byte) 0));
        // Both frames must come out whole and in order after the split sends.
        assertArrayEquals(a, next(0x53));
        assertArrayEquals(b, next(0x22));
    }
}

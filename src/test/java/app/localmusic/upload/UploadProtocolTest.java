package app.localmusic.upload;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.os.Looper;

import app.setting.viewmodel.SpeechViewModel;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.ByteBuffer;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.DeviceRelay;

/** The upload: header F5 type 00 size(8, BE) name; raw 512-byte chunks; trailer F5 type 01 total(8, BE) MD5. */
@RunWith(RobolectricTestRunner.class)
public class UploadProtocolTest {
    @After
    public void restore() {
        DeviceRelay.reset();
    }

    @Test
    public void headerChunksAndTrailer() throws Exception {
        DeviceHomeRig rig = new DeviceHomeRig("MP1200000082");
        List<byte[]> frames = new CopyOnWriteArrayList<>();
        List<Integer> chunks = new CopyOnWriteArrayList<>();
        ByteArrayOutputStream data = new ByteArrayOutputStream();
        DeviceRelay.on(0xF5, (d, p, link) -> {
            frames.add(p);
            if (p[1] == 0) link.rawSink = (dev, c, l) -> { chunks.add(c.length); data.write(c, 0, c.length); };
            link.send(DeviceRelay.frame(0xF5, p[1], (byte) 0));
        });
        byte[] file = new byte[1300];
        for (int i = 0; i < file.length; i++) file[i] = (byte) (i * 31);
        File f = File.createTempFile("upload", ".mp3");
        Files.write(f.toPath(), file);
        SpeechViewModel vm = rig.activity.getViewModel();

        vm.sendFileHeader("song.mp3", (byte) 1, f.length());
        DeviceHomeRig.until(() -> Integer.valueOf(0).equals(vm.selectionLiveData.getValue()) || Byte.valueOf((byte) 0).equals(vm.selectionLiveData.getValue()), 5);
        vm.sendFile(f, (byte) 1);
        DeviceHomeRig.until(() -> frames.size() == 2, 10);

        byte[] head = frames.get(0);
        assertArrayEquals(new byte[]{1, 0, 0, 0, 0, 0, 0, 0, 0x05, 0x14}, java.util.Arrays.copyOf(head, 10));
        assertEquals("song.mp3", new String(head, 10, head.length - 10, "UTF-8"));
        assertEquals(List.of(512, 512, 276), chunks);
        assertArrayEquals(file, data.toByteArray());
        byte[] tail = frames.get(1);
        assertEquals(26, tail.length);
        assertEquals(1, tail[0]);
        assertEquals(1, tail[1]);
        assertEquals(1300L, ByteBuffer.wrap(tail, 2, 8).getLong());
        assertArrayEquals(MessageDigest.getInstance("MD5").digest(file), java.util.Arrays.copyOfRange(tail, 10, 26));
        DeviceHomeRig.until(() -> Integer.valueOf(100).equals(vm.volumeLiveData.getValue()), 5);
    }
}

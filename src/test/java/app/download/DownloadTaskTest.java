/*
 * Checks DownloadTask end to end against a file served by DeviceRoutes. 300,000 random bytes are
 * published under the name the URL asks for. The task writes them to a temp file, and the test
 * polls until onComplete reports that file. The saved bytes must equal the served ones, and the
 * last progress report must be 100.
 */
package app.download;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import app.network.ServerAddress;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.DeviceRoutes;
import standin.StandIn;

/** The APK download (job J16): streamed to its file, its percent reported up to 100. */
@RunWith(RobolectricTestRunner.class)
public class DownloadTaskTest {
    @Test
    public void apkIsStreamedToItsFileWithProgress() throws Exception {
        StandIn.start();
        byte[] apk = new byte[300_000];
        // The fixed seed 9 makes the content the same on every run.
        new Random(9).nextBytes(apk);
        DeviceRoutes.putFile("czi-9.apk", apk);
        File target = File.createTempFile("czi", ".apk");
        List<Integer> progress = new ArrayList<>();
        // A one-element array, so the anonymous listener can set the result despite Java's
        // effectively-final rule.
        File[] done = new File[1];
        DownloadTask task = new DownloadTask(ServerAddress.of("http://downloads.example:4543/file/download?fileName=czi-9.apk"));
        task.settings.options.timeout = 20;
        task.callback = new DownloadListener() {
            @Override
            public void onProgress(int percent) {
                progress.add(percent);
            }

            @Override
            public void onComplete(File file) {
                done[0] = file;
            }
        };
        // Sets the path before start so the task knows where to write.
        task.setPath(target.getAbsolutePath());
        task.start();
        // Runs up to 500 rounds of draining the main looper and sleeping 10 ms, about 5 seconds;
        // draining lets callbacks posted to the main thread run.
        for (int i = 0; i < 500 && done[0] == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertEquals(target, done[0]);
        assertArrayEquals(apk, Files.readAllBytes(target.toPath()));
        // Only the final value is checked, so any number of intermediate reports is allowed.
        assertEquals(Integer.valueOf(100), progress.get(progress.size() - 1));
    }
}

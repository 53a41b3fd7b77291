/*
 * Saves two texts from the TTS page, then reads the file that the fragment's lazyRecordFile
 * resolves to and checks its order and timestamp format. It then clears the input and calls the
 * record sheet adapter's onRecordClick, as a pick from the sheet would.
 */
package app.localmusic.upload;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.adapter.TtsRecordAdapter;
import app.popup.TtsRecordBottomSheet;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** TTS text records: each save prepends {time "yyyy-MM-dd HH:mm:ss", content} to the JSON list in tts/<prefix>_record; a picked record fills the input. */
@RunWith(RobolectricTestRunner.class)
public class TtsRecordFileTest {
    @Test
    public void savedTextsAreKeptNewestFirst() throws Exception {
        DeviceHomeRig rig = new DeviceHomeRig("MP1200000087");
        TtsFragment tts = rig.page(0, TtsFragment.class);
        tts.binding.v2TtsEdt.setText("first text");
        tts.binding.v2TtsSave.performClick();
        tts.binding.v2TtsEdt.setText("second text");
        tts.binding.v2TtsSave.performClick();

        // Resolving the lazy value gives the file the saves wrote. Its parent directory must be
        // named tts and its name must end in _record.
        File file = (File) tts.lazyRecordFile.getValue();
        assertEquals("tts", file.getParentFile().getName());
        assertTrue(file.getName().endsWith("_record"));
        // The file is read as UTF-8 and parsed as a bare array. Two saves must give exactly two
        // entries, so nothing was merged or dropped.
        JsonArray list = JsonParser.parseString(new String(Files.readAllBytes(file.toPath()), "UTF-8")).getAsJsonArray();
        assertEquals(2, list.size());
        JsonObject newest = list.get(0).getAsJsonObject();
        assertEquals("second text", newest.get("content").getAsString());
        assertEquals("first text", list.get(1).getAsJsonObject().get("content").getAsString());
        // The time must have two-digit fields and a four-digit year, separated by dashes, a space
        // and colons.
        assertTrue(newest.get("time").getAsString().matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d"));

        // Clearing the input first shows that the text comes from the pick and not from the last
        // typing.
        tts.binding.v2TtsEdt.setText("");
        TtsRecordAdapter records = (TtsRecordAdapter) ((TtsRecordBottomSheet) tts.lazyRecordSheet.getValue()).adapterLazy.getValue();
        records.onRecordClick.invoke("first text");
        assertEquals("first text", tts.binding.v2TtsEdt.getText().toString());
    }
}

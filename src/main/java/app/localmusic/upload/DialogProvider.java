/*
 * Supplies, on invoke, either the TTS screen's record file or one of its bottom sheets, with kind
 * choosing which. Kind 0 makes sure the per-device record file exists and returns it. Kind 1
 * parses the saved records from the fragment's lazyRecordFile into a record sheet. Kind 2 builds
 * the voicer picker, and any higher kind builds the rate picker. Every sheet gets a
 * BackgroundResetListener for dismissal.
 */
package app.localmusic.upload;

import android.content.Context;

import com.garveria.czi.common.entity.TtsRecordEntity;
import com.lktop.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.popup.TtsBottomSheet;
import app.popup.TtsRecordBottomSheet;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.io.FilesKt;
import kotlin.text.Charsets;

public final class DialogProvider extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final TtsFragment fragment;

    public DialogProvider(TtsFragment ttsFragment, int kind) {
        super(0);
        this.kind = kind;
        this.fragment = ttsFragment;
    }

    /**
     * Shared by kinds 2 and above: loads a string-array resource into a list and opens a
     * TtsBottomSheet, passing the view model's current index as the selected entry.
     */
    public final TtsBottomSheet createPickerDialog() {
        TtsFragment ttsFragment = this.fragment;
        switch (this.kind) {
            case 2: {
                CharSequence[] textArray = ttsFragment.getResources().getTextArray(R.array.voicer);
                ArrayList<String> arrayList = new ArrayList<>(textArray.length);
                for (CharSequence text : textArray) {
                    arrayList.add(text.toString());
                }
                Context requireContext = ttsFragment.requireContext();
                int voicerIndex = ttsFragment.getViewModel().voiceIndex;
                TtsBottomSheet ttsBottomSheet = new TtsBottomSheet(requireContext, "\u53d1\u97f3\u8bed\u79cd", arrayList, voicerIndex);
                // Each sheet gets its own BackgroundResetListener variant: 0 for records, 1 for voicer, 2
                // for rate.
                ttsBottomSheet.setOnDismissListener(new BackgroundResetListener(ttsFragment, 1));
                return ttsBottomSheet;
            }
            default: {
                CharSequence[] textArray = ttsFragment.getResources().getTextArray(R.array.rate);
                ArrayList<String> arrayList = new ArrayList<>(textArray.length);
                for (CharSequence text : textArray) {
                    arrayList.add(text.toString());
                }
                Context requireContext = ttsFragment.requireContext();
                // The rate list is copied again with toList before it reaches the sheet, while the
                // voicer sheet receives the ArrayList itself.
                List rates = CollectionsKt.toList(arrayList);
                int rateIndex = ttsFragment.getViewModel().speed;
                TtsBottomSheet ttsBottomSheet = new TtsBottomSheet(requireContext, "\u8bed\u97f3\u901f\u5ea6", rates, rateIndex);
                ttsBottomSheet.setOnDismissListener(new BackgroundResetListener(ttsFragment, 2));
                return ttsBottomSheet;
            }
        }
    }

    @Override
    public final Object invoke() {
        // Any Throwable, including an IOException from createNewFile or readBytes or a Gson parse
        // error, leaves invoke unwrapped and with its original type.
        try {
            switch (this.kind) {
                case 0: {
                    TtsFragment ttsFragment = this.fragment;
                    Context requireContext = ttsFragment.requireContext();
                    File dir;
                    // getExternalFilesDir returns null when external storage is unavailable; the
                    // app's internal files folder is used then.
                    File externalFilesDir = requireContext.getExternalFilesDir("tts");
                    if (externalFilesDir != null) {
                        if (!externalFilesDir.exists()) {
                            // The folder is created before the file, because createNewFile does
                            // not create missing parent folders.
                            externalFilesDir.mkdirs();
                        }
                        dir = externalFilesDir;
                    } else {
                        dir = requireContext.getFilesDir();
                    }
                    // There is one file per device: the name joins the view model's deviceAddress
                    // with a _record suffix inside the chosen folder.
                    File recordFile = new File(dir.getAbsolutePath() + "/" + ttsFragment.getViewModel().deviceAddress + "_record");
                    // An existing file is reused as it is, so earlier records are kept. A new file
                    // starts empty, which kind 1 reads as no records.
                    if (!recordFile.exists()) {
                        recordFile.createNewFile();
                    }
                    return recordFile;
                }
                case 1: {
                    TtsFragment ttsFragment2 = this.fragment;
                    byte[] bytes = FilesKt.readBytes((File) ttsFragment2.lazyRecordFile.getValue());
                    // An empty file skips JSON parsing and yields an empty list. Otherwise the
                    // UTF-8 text must hold a JSON array of TtsRecordEntity, which Gson turns into
                    // an array and then into a mutable list.
                    List records = bytes.length == 0
                            ? new ArrayList()
                            : ArraysKt.toMutableList((TtsRecordEntity[]) ttsFragment2.gson.fromJson(new String(bytes, Charsets.UTF_8), TtsRecordEntity[].class));
                    File recordFile = (File) ttsFragment2.lazyRecordFile.getValue();
                    Context requireContext2 = ttsFragment2.requireContext();
                    TtsRecordBottomSheet ttsRecordBottomSheet = new TtsRecordBottomSheet((ArrayList) records, recordFile, requireContext2);
                    ttsRecordBottomSheet.setOnDismissListener(new BackgroundResetListener(ttsFragment2, 0));
                    return ttsRecordBottomSheet;
                }
                // Kinds 2 and higher both go through createPickerDialog, which then tells the
                // voicer sheet (kind 2) apart from the rate sheet.
                case 2:
                    return createPickerDialog();
                default:
                    return createPickerDialog();
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions such as those of createNewFile without wrapping them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

/*
 * Handles the clicks of the text-to-speech screen, one action per kind. Kinds 0, 1 and 2 open the
 * speaker, speed and record bottom sheets, each obtained lazily from the fragment. Kind 3, which
 * the two-argument constructor sets, saves the edited text as a dated record and writes the
 * sheet's records to its file. Any other kind starts synthesis or requests a stop. Every branch
 * works on the same fragment and binding, and the text is read from v2TtsEdt at the moment of the
 * click.
 */
package app.localmusic.upload;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.LifecycleCoroutineScope;

import androidx.lifecycle.LifecycleOwnerKt;
import app.databinding.TtsBinding;
import com.garveria.czi.common.entity.TtsRecordEntity;
import com.garveria.czi.common.ext.BackgroundAlphaExtKt;
import com.garveria.czi.common.ext.ToastExtKt;
import com.lktop.R;

import app.adapter.TtsRecordAdapter;
import kotlin.Lazy;
import app.popup.TtsBottomSheet;
import app.popup.TtsRecordBottomSheet;
import kotlin.io.FilesKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Charsets;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import java.io.File;
import java.nio.charset.Charset;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.List;

public final class TtsClickListener implements View.OnClickListener {
    public final TtsBinding binding;
    public final TtsFragment fragment;
    public final int kind;

    public TtsClickListener(TtsFragment fragment, TtsBinding binding, int kind) {
        this.kind = kind;
        this.fragment = fragment;
        this.binding = binding;
    }

    /**
     * Here the binding comes first, unlike in the three-argument constructor, and kind is fixed at
     * 3, the save-record action.
     */
    public TtsClickListener(TtsBinding binding, TtsFragment fragment) {
        this.kind = 3;
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter(this.fragment, "this$0");
                TtsBinding fragmentBinding = this.binding;
                Intrinsics.checkNotNullParameter(fragmentBinding, "$this_apply");
                Lazy speaker = fragment.lazySpeaker;
                // The sheet is shown only when it is not already showing, so repeated taps neither
                // open it twice nor dim the screen again.
                if (!((TtsBottomSheet) speaker.getValue()).isShowing()) {
                    // Dims the screen behind the sheet to half opacity.
                    BackgroundAlphaExtKt.setBackgroundAlpha(this.fragment, 0.5f);
                    TtsBottomSheet ttsBottomSheet = (TtsBottomSheet) speaker.getValue();
                    // The sheet is placed at the bottom of the
                    // root with no offset.
                    ttsBottomSheet.showAtLocation(fragmentBinding.rootView, Gravity.BOTTOM, 0, 0);
                }
                break;
            case 1:
                Intrinsics.checkNotNullParameter(this.fragment, "this$0");
                TtsBinding fragmentBinding2 = this.binding;
                Intrinsics.checkNotNullParameter(fragmentBinding2, "$this_apply");
                // Same steps as the speaker branch, for the speed sheet.
                Lazy speed = fragment.lazySpeed;
                if (!((TtsBottomSheet) speed.getValue()).isShowing()) {
                    BackgroundAlphaExtKt.setBackgroundAlpha(this.fragment, 0.5f);
                    TtsBottomSheet ttsBottomSheet2 = (TtsBottomSheet) speed.getValue();
                    ttsBottomSheet2.showAtLocation(fragmentBinding2.rootView, Gravity.BOTTOM, 0, 0);
                }
                break;
            case 2:
                Intrinsics.checkNotNullParameter(this.fragment, "this$0");
                TtsBinding fragmentBinding3 = this.binding;
                Intrinsics.checkNotNullParameter(fragmentBinding3, "$this_apply");
                // Same steps, for the record sheet, which kind 3 also fills.
                Lazy recordSheet = fragment.lazyRecordSheet;
                if (!((TtsRecordBottomSheet) recordSheet.getValue()).isShowing()) {
                    BackgroundAlphaExtKt.setBackgroundAlpha(this.fragment, 0.5f);
                    TtsRecordBottomSheet ttsRecordBottomSheet = (TtsRecordBottomSheet) recordSheet.getValue();
                    ttsRecordBottomSheet.showAtLocation(fragmentBinding3.rootView, Gravity.BOTTOM, 0, 0);
                }
                break;
            case 3:
                Intrinsics.checkNotNullParameter(this.binding, "$this_apply");
                Intrinsics.checkNotNullParameter(this.fragment, "this$0");
                String string = this.binding.v2TtsEdt.getText().toString();
                String str;
                if (string.length() > 0) {
                    // Prepend the text as a new record, refresh the sheet and persist all records as JSON.
                    String format = ((SimpleDateFormat) fragment.lazyDateFormat.getValue()).format(Long.valueOf(System.currentTimeMillis()));
                    TtsRecordBottomSheet ttsRecordBottomSheet2 = (TtsRecordBottomSheet) fragment.lazyRecordSheet.getValue();
                    Intrinsics.checkNotNull(format);
                    TtsRecordEntity data = new TtsRecordEntity(format, string);
                    ttsRecordBottomSheet2.getClass();
                    TtsRecordAdapter ttsRecordAdapter = (TtsRecordAdapter) ttsRecordBottomSheet2.adapterLazy.getValue();
                    ttsRecordAdapter.getClass();
                    List<TtsRecordEntity> list = ttsRecordAdapter.recordList;
                    // Inserting at 0 keeps the newest record first, and notifyItemInserted(0) must
                    // report that same index.
                    list.add(0, data);
                    ttsRecordAdapter.notifyItemInserted(0);
                    TextView textView = (TextView) ttsRecordBottomSheet2.contentView.findViewById(R.id.v2_tts_record_title);
                    Intrinsics.checkNotNullExpressionValue(textView, "findViewById(...)");
                    List<TtsRecordEntity> list2 = ttsRecordBottomSheet2.records;
                    // The title count and the saved JSON both come from the sheet's records list.
                    // For example, 4 records put 4 into the title text.
                    String format2 = String.format("文本记录 共%d条", Arrays.copyOf(new Object[]{Integer.valueOf(list2.size())}, 1));
                    Intrinsics.checkNotNullExpressionValue(format2, "format(...)");
                    textView.setText(format2);
                    ImageView imageView = ttsRecordBottomSheet2.emptyIcon;
                    // emptyIcon is set up by the sheet. Reading it before that throws
                    // UninitializedPropertyAccessException instead of returning null.
                    if (imageView == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("emptyIcon");
                        throw null;
                    }
                    // The empty placeholder is hidden
                    // once a record exists.
                    if (imageView.getVisibility() == View.VISIBLE) {
                        ImageView imageView2 = ttsRecordBottomSheet2.emptyIcon;
                        if (imageView2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("emptyIcon");
                            throw null;
                        }
                        imageView2.setVisibility(View.GONE);
                    }
                    // The records list is serialized with the sheet's own Gson instance.
                    String json = ttsRecordBottomSheet2.gson.toJson(list2);
                    Intrinsics.checkNotNullExpressionValue(json, "toJson(...)");
                    Charset charset = Charsets.UTF_8;
                    File file = ttsRecordBottomSheet2.recordFile;
                    Intrinsics.checkNotNullParameter(file, "<this>");
                    Intrinsics.checkNotNullParameter(charset, "charset");
                    byte[] bytes = json.getBytes(charset);
                    Intrinsics.checkNotNullExpressionValue(bytes, "getBytes(...)");
                    // writeBytes replaces the file's whole content, so each save rewrites every
                    // record, not just the new one.
                    FilesKt.writeBytes(file, bytes);
                    str = "保存成功！";
                } else {
                    if (string.length() != 0) {
                        return;
                    }
                    str = "记录不能为空！";
                }
                // One toast is shown either way: a success message after saving, or an empty-text
                // warning.
                ToastExtKt.showShortToast(this.fragment, str);
                break;
            default:
                Intrinsics.checkNotNullParameter(this.fragment, "this$0");
                Intrinsics.checkNotNullParameter(this.binding, "$this_apply");
                // Progress is reset to 0 on every click of this button, even when no synthesis
                // starts.
                fragment.getViewModel().uploadProgress.setValue(0);
                String text = this.binding.v2TtsEdt.getText().toString();
                TtsFragment textFragment = this.fragment;
                int playState = textFragment.playState;
                // With playState 1 nothing more happens. With 0 and a device state other than -15,
                // or none yet, synthesis starts. In every other case a stop is requested.
                if (playState != 1) {
                    if (playState == 0) {
                        Byte deviceState = (Byte) textFragment.getViewModel().deviceStateLiveData.getValue();
                        if (deviceState == null || deviceState.byteValue() != -15) {
                            // Empty text ends here with a toast, before the button state or any
                            // file changes.
                            if (text.length() == 0) {
                                ToastExtKt.showShortToast(textFragment, "内容不能为空！");
                                return;
                            }
                            textFragment.updatePlayButton(1);
                            Context context = textFragment.requireContext();
                            Intrinsics.checkNotNullExpressionValue(context, "requireContext(...)");
                            // Synthesis writes to a fixed name, cache_tts.wav, in the app-specific
                            // tts directory of external storage, which is created first if it is
                            // missing.
                            File ttsDir = context.getExternalFilesDir("tts");
                            if (ttsDir != null && !ttsDir.exists()) ttsDir.mkdirs();
                            String absolutePath = new File(ttsDir, "cache_tts.wav").getAbsolutePath();
                            // The coroutine is bound to the fragment's lifecycle scope, so it is
                            // cancelled when that lifecycle is destroyed.
                            LifecycleCoroutineScope scope = LifecycleOwnerKt.getLifecycleScope(textFragment);
                            // Synthesize the text into the cached wav file on the main dispatcher.
                            BuildersKt.launch(scope, Dispatchers.getMain(), CoroutineStart.DEFAULT, (s, c) -> new TtsSynthesisTask(textFragment, text, absolutePath).run(c));
                            return;
                        }
                    }
                    textFragment.getViewModel().requestStop();
                }
        }
    }
}

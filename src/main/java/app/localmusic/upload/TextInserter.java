/*
 * One-argument function tied to a text-to-speech editor binding. The kind picks the behaviour:
 * kind 0 and any kind other than 1 put a string into v2TtsEdt, while kind 1 takes a number and
 * inserts a marker at the cursor.
 */
package app.localmusic.upload;

import app.databinding.TtsBinding;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class TextInserter extends Lambda implements Function1 {

    public final int kind;

    public final TtsBinding binding;

    public TextInserter(TtsBinding binding, int kind) {
        super(1);
        this.kind = kind;
        this.binding = binding;
    }

    public final void applyText(String text) {
        int kind = this.kind;
        TtsBinding binding = this.binding;
        switch (kind) {
            default: {
                Intrinsics.checkNotNull(text);
                // Kinds other than 0 and 1 ignore an empty string and keep the current text, while
                // kind 0 sets even an empty string.
                if (text.length() <= 0) return;
                binding.v2TtsEdt.setText(text);
                return;
            }
            case 0: {
                Intrinsics.checkNotNullParameter(text, "it");
                binding.v2TtsEdt.setText(text);
            }
        }
    }

    @Override
    public final Object invoke(Object object) {
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            default: {
                this.applyText((String)object);
                return unit;
            }
            case 0: {
                this.applyText((String)object);
                return unit;
            }
            case 1: 
        }
        // Only exactly 0.5, 1 and 2 insert anything, and the marker digits are the value times
        // 1000, so 0.5 gives the 500 marker. Any other number returns Unit and leaves the text
        // unchanged.
        float f = ((Number)object).floatValue();
        TtsBinding binding = this.binding;
        if ((double)f == 0.5) {
            // Inserting at the selection start adds the marker before any selected text without
            // replacing it.
            binding.v2TtsEdt.getText().insert(this.binding.v2TtsEdt.getSelectionStart(), "[p500]");
            return unit;
        }
        if (f == 1.0f) {
            binding.v2TtsEdt.getText().insert(this.binding.v2TtsEdt.getSelectionStart(), "[p1000]");
            return unit;
        }
        if (f != 2.0f) return unit;
        binding.v2TtsEdt.getText().insert(this.binding.v2TtsEdt.getSelectionStart(), "[p2000]");
        return unit;
    }
}

/*
 * Keeps the feedback form's submit button in step with its two text fields. Mode 0 watches the
 * description field: it shows the current length over 500 and enables submit only when both the
 * description and the contact field are non-empty. Any other mode watches the contact field and
 * applies the same both-non-empty rule without touching the counter.
 */
package app.setting.callback;
import kotlin.jvm.internal.Intrinsics;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

import java.util.Arrays;
import java.util.Locale;

import app.databinding.SettingFeedbackDetailBinding;

public final class TextLimitWatcher implements TextWatcher {
    public final SettingFeedbackDetailBinding binding;
    /**
     * 0 for the description field and any other value for the contact field; the watcher must be
     * attached to the matching field.
     */
    public final int mode;

    public TextLimitWatcher(SettingFeedbackDetailBinding settingFeedbackDetailBinding, int mode) {
        this.mode = mode;
        this.binding = settingFeedbackDetailBinding;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        int mode = this.mode;
        boolean enabled = false;
        SettingFeedbackDetailBinding settingFeedbackDetailBinding = this.binding;
        switch (mode) {
            case 0: {
                TextView textView = settingFeedbackDetailBinding.feedbackDetailWordsCount;
                Locale locale = Locale.CHINA;
                Intrinsics.checkNotNull(charSequence);
                // E.g. 42 characters shows 42/500; this only displays the length and does not
                // itself limit input.
                String format = String.format(locale, "%d/500",
                        Arrays.copyOf(new Object[]{Integer.valueOf(charSequence.length())}, 1));
                Intrinsics.checkNotNullExpressionValue(format, "format(...)");
                textView.setText(format);
                // Both the new text and the other field's current text must be non-empty; e.g. a
                // description with an empty contact field leaves submit disabled.
                if (charSequence.length() > 0) {
                    CharSequence text = settingFeedbackDetailBinding.feedbackDetailContact.getText();
                    Intrinsics.checkNotNullExpressionValue(text, "getText(...)");
                    if (text.length() > 0) {
                        enabled = true;
                    }
                }
                settingFeedbackDetailBinding.feedbackDetailSubmit.setEnabled(enabled);
                break;
            }
            default: {
                TextView textView2 = settingFeedbackDetailBinding.feedbackDetailSubmit;
                // Mirror of the mode 0 rule from the contact side, reading the description field's
                // current text.
                if (charSequence.length() > 0) {
                    CharSequence text2 = settingFeedbackDetailBinding.feedbackDetailDescEdit.getText();
                    Intrinsics.checkNotNullExpressionValue(text2, "getText(...)");
                    if (text2.length() > 0) {
                        enabled = true;
                    }
                }
                textView2.setEnabled(enabled);
                break;
            }
        }
    }
}

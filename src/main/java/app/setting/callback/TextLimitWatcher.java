package app.setting.callback;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

import java.util.Arrays;
import java.util.Locale;

import databinding.SettingFeedbackDetailBinding;

public final class TextLimitWatcher implements TextWatcher {
    public final SettingFeedbackDetailBinding binding;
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
                TextView textView = settingFeedbackDetailBinding.countText;
                Locale locale = Locale.CHINA;
                u7.a_2.f(charSequence);
                String format = String.format(locale, "%d/500",
                        Arrays.copyOf(new Object[]{Integer.valueOf(charSequence.length())}, 1));
                u7.a_2.h(format, "format(...)");
                textView.setText(format);
                if (count > 0) {
                    CharSequence text = settingFeedbackDetailBinding.contactInput.getText();
                    u7.a_2.h(text, "getText(...)");
                    if (text.length() > 0) {
                        enabled = true;
                    }
                }
                settingFeedbackDetailBinding.submitButton.setEnabled(enabled);
                break;
            }
            default: {
                TextView textView2 = settingFeedbackDetailBinding.submitButton;
                if (count > 0) {
                    CharSequence text2 = settingFeedbackDetailBinding.contentInput.getText();
                    u7.a_2.h(text2, "getText(...)");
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

/*
 * Reacts to device values observed on the home screen, with kind choosing how each is handled.
 * Kind 0 maps a light code byte to a light mode and a lamp image, and sends a light-off command
 * for code 4. Kinds 1 and 2 pass a mode index to applyModeIndex, which either labels and selects
 * the tab (kind 1) or only switches the tab (kind 2). Any higher kind watches a status byte that
 * can clear megaphoneOnLive.
 */
package app.localmusic.upload;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.garveria.czi.dev.main.fragment.DevHomeFragment;
import com.lktop.R;

import app.command.CommandEncoder;
import app.databinding.DevHomeBinding;
import app.setting.viewmodel.SpeechViewModel;

public final class ModeObserver extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function1<Object, kotlin.Unit> {
    public final int kind;
    public final DevHomeFragment fragment;

    public ModeObserver(DevHomeFragment fragment, int kind) {
        super(1);
        this.kind = kind;
        this.fragment = fragment;
    }

    /**
     * Reached only with kind 1 or 2 from invoke. Kind 1 unboxes num first, so a null index throws
     * before any view is touched.
     */
    public final void applyModeIndex(Integer num) {
        DevHomeFragment devHomeFragment = this.fragment;
        switch (this.kind) {
            case 1: {
                int intValue = num;
                DevHomeBinding devHomeBinding = devHomeFragment.binding;
                // The label changes only while the binding exists and the megaphoneOnLive check
                // fails. selectTab still runs in every case.
                if (devHomeBinding != null
                        && !kotlin.jvm.internal.Intrinsics.areEqual(devHomeFragment.getDevViewModel().megaphoneOnLive.getValue(), Boolean.TRUE)) {
                    devHomeBinding.selectedContent.setVisibility(View.GONE);
                    TextView modeText = devHomeBinding.selectedMode;
                    // Indexes 0 to 3 match the four pager pages. Any other value leaves the label
                    // text as it was, although the content view has already been hidden.
                    if (intValue == 0) {
                        modeText.setText("TTS");
                    } else if (intValue == 1) {
                        modeText.setText("\u5b9e\u65f6\u5e7f\u64ad");
                    } else if (intValue == 2) {
                        modeText.setText("\u5f55\u97f3\u5e7f\u64ad");
                    } else if (intValue == 3) {
                        modeText.setText("\u8bbe\u5907\u97f3\u9891");
                    }
                }
                devHomeFragment.selectTab(num);
                return;
            }
            default:
                // Kind 2 only logs the index and moves the tab, without touching the mode label.
                app.util.AppLogger.log("Zephyr", "selectModeIndexLD = " + num);
                devHomeFragment.setCurrentTab(num);
                return;
        }
    }

    @Override
    public final kotlin.Unit invoke(Object obj) {
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        DevHomeFragment devHomeFragment = this.fragment;
        switch (this.kind) {
            case 0: {
                // Any Number is narrowed to a byte, so for example an Integer 257 is handled as
                // code 1.
                byte byteValue = ((Number) obj).byteValue();
                ImageView lampImage;
                int resId;
                // Codes 0, 1 and 2 each store their matching light mode in the view model. Code 4
                // stores nothing and sends LIGHT_OFF instead.
                if (byteValue == 1) {
                    devHomeFragment.getDevViewModel().setLightMode(1);
                    DevHomeBinding devHomeBinding = devHomeFragment.binding;
                    lampImage = devHomeBinding.v2DevWarn;
                    resId = R.mipmap.lk_red;
                } else if (byteValue == 2) {
                    devHomeFragment.getDevViewModel().setLightMode(2);
                    DevHomeBinding devHomeBinding2 = devHomeFragment.binding;
                    lampImage = devHomeBinding2.v2DevWarn;
                    resId = R.mipmap.lk_blue;
                } else if (byteValue == 0) {
                    devHomeFragment.getDevViewModel().setLightMode(0);
                    DevHomeBinding devHomeBinding3 = devHomeFragment.binding;
                    lampImage = devHomeBinding3.v2DevWarn;
                    resId = R.mipmap.lk_red_blue;
                } else {
                    // Codes other than 0, 1, 2 and 4 return before the lamp image is changed.
                    if (byteValue != 4) {
                        return unit;
                    }
                    devHomeFragment.getDevViewModel().getWriter().send(CommandEncoder.LIGHT_OFF);
                    DevHomeBinding devHomeBinding4 = devHomeFragment.binding;
                    lampImage = devHomeBinding4.v2DevWarn;
                    resId = R.mipmap.lk_close;
                }
                lampImage.setImageResource(resId);
                return unit;
            }
            case 1:
                applyModeIndex((Integer) obj);
                return unit;
            case 2:
                applyModeIndex((Integer) obj);
                return unit;
            default: {
                // A value that is not a Byte fails this cast before the status check.
                Byte status = (Byte) obj;
                // Only status -16 clears megaphoneOnLive; null and other values are ignored.
                if (status != null && status.byteValue() == -16) {
                    SpeechViewModel viewModel = devHomeFragment.getDevViewModel();
                    viewModel.megaphoneOnLive.setValue(Boolean.FALSE);
                }
                return unit;
            }
        }
    }
}

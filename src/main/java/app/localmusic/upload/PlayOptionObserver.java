/*
 * Updates the device home screen from two observed values, with kind choosing which. Kind 0 takes
 * a light mode and, only while the light is on, changes the lamp image and shows a warning with a
 * matching icon and label. Any other kind takes the playing flag and either starts the playback
 * display (tab, animation, content text, mode label) or stops it.
 */
package app.localmusic.upload;

import android.view.View;
import android.widget.TextView;

import com.garveria.czi.dev.main.fragment.DevHomeFragment;
import com.lktop.R;

import app.databinding.DevHomeBinding;

public final class PlayOptionObserver extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function1<Object, kotlin.Unit> {
    public final int kind;
    public final DevHomeFragment fragment;
    /**
     * The binding is passed in at construction and used directly, instead of being read from the
     * fragment at event time.
     */
    public final DevHomeBinding binding;

    public PlayOptionObserver(DevHomeFragment devHomeFragment, DevHomeBinding devHomeBinding, int kind) {
        super(1);
        this.kind = kind;
        this.fragment = devHomeFragment;
        this.binding = devHomeBinding;
    }

    @Override
    public final kotlin.Unit invoke(Object obj) {
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        String str;
        switch (this.kind) {
            case 0: {
                Integer num = (Integer) obj;
                DevHomeFragment fragment = this.fragment;
                // Acts only when lightOnLive passes the TRUE check. Mode 0 is red-blue, 1 red,
                // 2 blue; any other mode changes nothing.
                if (kotlin.jvm.internal.Intrinsics.areEqual(fragment.getDevViewModel().lightOnLive.getValue(), Boolean.TRUE)) {
                    DevHomeBinding homeBinding = this.binding;
                    if (num == null || num.intValue() != 0) {
                        if (num == null || num.intValue() != 1) {
                            if (num != null && num.intValue() == 2) {
                                homeBinding.v2DevWarn.setImageResource(R.mipmap.lk_blue);
                                // Each branch sets the lamp image first, then passes the drawable
                                // and its short label to showWarning.
                                str = "蓝蓝";
                                this.fragment.showWarning(R.drawable.ic_blue_blue, str);
                            }
                            return unit;
                        }
                        homeBinding.v2DevWarn.setImageResource(R.mipmap.lk_red);
                        str = "红红";
                        this.fragment.showWarning(R.drawable.ic_red_red, str);
                    } else {
                        homeBinding.v2DevWarn.setImageResource(R.mipmap.lk_red_blue);
                        str = "红蓝";
                        this.fragment.showWarning(R.drawable.ic_red_blue, str);
                    }
                }
                return unit;
            }
            default: {
                Boolean bool = (Boolean) obj;
                // Unboxing here throws if the flag is null.
                boolean playing = bool;
                if (playing) {
                    DevHomeFragment fragment2 = this.fragment;
                    DevHomeBinding homeBinding2 = this.binding;
                    int currentItem;
                    // The tab comes from playModeIndexLive when it is set; otherwise the pager's
                    // current page is kept. For example, a null index while page 2 is showing
                    // selects tab 2 again.
                    Integer selectedMode = (Integer) fragment2.getDevViewModel().playModeIndexLive.getValue();
                    if (selectedMode == null) {
                        currentItem = homeBinding2.v2Container.getCurrentItem();
                    } else {
                        currentItem = selectedMode.intValue();
                    }
                    fragment2.setCurrentTab(currentItem);
                    homeBinding2.lottie.playAnimation();
                    // Content text is shown only when text is non-empty; text must be
                    // non-null.
                    int visibility = fragment2.getDevViewModel().text.length() > 0 ? View.VISIBLE : View.GONE;
                    TextView contentText = homeBinding2.selectedContent;
                    contentText.setVisibility(visibility);
                    contentText.setText(fragment2.getDevViewModel().text);
                    // The label is read back from getCurrentTab after setCurrentTab, so it shows
                    // whichever tab that call settled on.
                    int tab = fragment2.getCurrentTab();
                    TextView modeText = homeBinding2.selectedMode;
                    if (tab == 0) {
                        str = "TTS";
                    } else if (tab == 1) {
                        str = "\u5b9e\u65f6\u5e7f\u64ad";
                    } else if (tab == 2) {
                        str = "\u5f55\u97f3\u5e7f\u64ad";
                    } else if (tab == 3) {
                        str = "\u8bbe\u5907\u97f3\u9891";
                    } else {
                        // Tabs outside 0 to 3 return early and keep the previous label, while the
                        // animation and content text changes made above stay in effect.
                        return unit;
                    }
                    modeText.setText(str);
                } else {
                    DevHomeBinding homeBinding3 = this.binding;
                    homeBinding3.lottie.cancelAnimation();
                    homeBinding3.selectedContent.setVisibility(View.GONE);
                }
                return unit;
            }
        }
    }
}

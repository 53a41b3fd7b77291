package app.localmusic.upload;

import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.garveria.czi.dev.main.fragment.DevHomeFragment;
import com.lktop.R;

import app.databinding.DevHomeBinding;

/**
 * Kind 0 reacts to light mode changes; other kinds react to the play status.
 */
public final class PlayOptionObserver extends i9.i_2 implements h9.l_2 {
    public final int kind;
    public final DevHomeFragment fragment;
    public final DevHomeBinding binding;

    public PlayOptionObserver(DevHomeFragment devHomeFragment, DevHomeBinding devHomeBinding, int i10) {
        super(1);
        this.kind = i10;
        this.fragment = devHomeFragment;
        this.binding = devHomeBinding;
    }

    @Override
    public final Object invoke(Object obj) {
        x8.j_2 unit = x8.j_2.a;
        String str;
        switch (this.kind) {
            case 0: {
                Integer num = (Integer) obj;
                DevHomeFragment fragment = this.fragment;
                // Acts only when lightEnabledLD passes the TRUE check. Mode 0 is red-blue, 1 red,
                // 2 blue; any other mode changes nothing.
                if (u7.a_2.b(fragment.getDevViewModel().lightEnabledLD.d(), Boolean.TRUE)) {
                    DevHomeBinding homeBinding = this.binding;
                    if (num == null || num.intValue() != 0) {
                        if (num == null || num.intValue() != 1) {
                            if (num != null && num.intValue() == 2) {
                                homeBinding.lampImage.setImageResource(R.mipmap.lk_blue);
                                str = "蓝蓝";
                                DevHomeFragment.showLightEffect(this.fragment, R.drawable.ic_blue_blue, str);
                            }
                            return unit;
                        }
                        homeBinding.lampImage.setImageResource(R.mipmap.lk_red);
                        str = "红红";
                        DevHomeFragment.showLightEffect(this.fragment, R.drawable.ic_red_red, str);
                    } else {
                        homeBinding.lampImage.setImageResource(R.mipmap.lk_red_blue);
                        str = "红蓝";
                        DevHomeFragment.showLightEffect(this.fragment, R.drawable.ic_red_blue, str);
                    }
                }
                return unit;
            }
            default: {
                Boolean bool = (Boolean) obj;
                // A null play status throws on unboxing.
                boolean playing = bool;
                t1.i_2 playOption = t1.i_2.PLAY_OPTION;
                if (playing) {
                    DevHomeFragment fragment2 = this.fragment;
                    DevHomeBinding homeBinding2 = this.binding;
                    int currentItem;
                    // The selected mode index wins; the pager's current page is used only when
                    // none is selected. currentTab is stored before the labels are chosen from it.
                    Integer num2 = (Integer) fragment2.getDevViewModel().selectModeIndexLD.d();
                    if (num2 == null) {
                        currentItem = homeBinding2.viewPager.getCurrentItem();
                    } else {
                        currentItem = num2.intValue();
                    }
                    fragment2.currentTab = currentItem;
                    LottieAnimationView animationView = homeBinding2.playAnimation;
                    animationView.n.add(playOption);
                    animationView.h.i();
                    // Content text is shown only when playContent is non-empty (0 is VISIBLE, 8 is
                    // GONE). playContent must be non-null.
                    int visibility = fragment2.getDevViewModel().playContent.length() > 0 ? 0 : 8;
                    TextView contentText = homeBinding2.playContentText;
                    contentText.setVisibility(visibility);
                    contentText.setText(fragment2.getDevViewModel().playContent);
                    int tab = fragment2.currentTab;
                    TextView modeText = homeBinding2.playModeText;
                    if (tab == 0) {
                        str = "TTS";
                    } else if (tab == 1) {
                        str = "\u5b9e\u65f6\u5e7f\u64ad";
                    } else if (tab == 2) {
                        str = "\u5f55\u97f3\u5e7f\u64ad";
                    } else if (tab == 3) {
                        str = "\u8bbe\u5907\u97f3\u9891";
                    } else {
                        // A tab outside 0 to 3 leaves the mode label unchanged, although the
                        // content text has already been updated.
                        return unit;
                    }
                    modeText.setText(str);
                } else {
                    DevHomeBinding homeBinding3 = this.binding;
                    LottieAnimationView animationView2 = homeBinding3.playAnimation;
                    animationView2.n.add(playOption);
                    t1.x_2 drawable = animationView2.h;
                    drawable.f.clear();
                    drawable.b.cancel();
                    if (!drawable.isVisible()) {
                        drawable.G = 1;
                    }
                    // Stopping hides the content text, but the mode label keeps its last value.
                    homeBinding3.playContentText.setVisibility(8);
                }
                return unit;
            }
        }
    }
}

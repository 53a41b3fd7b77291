/*
 * Collects final references to every view of one home layout, so the code that drives the screen
 * reads its battery, mode, volume, pager and header views as fields instead of looking them up.
 * All references arrive through the single constructor and never change afterward. getRoot returns
 * rootView, the ConstraintLayout a host attaches. Besides platform widgets, the fields include a
 * Lottie animation view and custom seekbar and corner-layout views from the ui packages.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.airbnb.lottie.LottieAnimationView;
import com.belbefen.ui.view.InnerTextSeekbar;
import com.belbefen.ui.viewgroup.CornersConstraintLayout;

/** fragment_dev_home. */
public final class DevHomeBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final ImageView batteryIcon;
    public final TextView batteryText;
    /**
     * Typed only as View, so only View methods are available on line without a cast.
     */
    public final View line;
    public final ImageView loopMode;
    /**
     * Typed as LottieAnimationView, so callers drive the animation directly through that library's
     * methods on this field.
     */
    public final LottieAnimationView lottie;
    public final ImageView modeIcon;
    public final TextView modeText;
    public final TextView selectedContent;
    public final TextView selectedMode;
    public final LinearLayout transPanel;
    public final ImageView v2BackIcon;
    /**
     * A ViewPager2, so its pages come from an adapter that callers set; the binding sets none.
     */
    public final ViewPager2 v2Container;
    public final ConstraintLayout v2DevHead;
    public final ImageView v2DevIcon;
    public final ImageView v2DevTtsIcon;
    public final ImageView v2DevWarn;
    public final TextView v2LocalList;
    public final ImageView v2LocalListIcon;
    public final ImageView v2RealShotIcon;
    public final TextView v2RealShotTxt;
    public final TextView v2Record;
    public final ImageView v2RecordIcon;
    public final ImageView v2Setting;
    public final ImageView v2Signal;
    public final TextView v2Sn;
    public final TextView v2TtsTxt;
    /**
     * Kept as the custom InnerTextSeekbar type; the binding stores it as given and attaches no
     * listeners.
     */
    public final InnerTextSeekbar volumeSeekbar;
    /**
     * Kept as its concrete CornersConstraintLayout type, so its own methods stay callable without
     * a cast.
     */
    public final CornersConstraintLayout warnLightContainer;

    /**
     * There are twenty-nine positional arguments, many of the same type (twelve ImageViews, nine
     * TextViews, two ConstraintLayouts), so a misordered call usually compiles; keep the field
     * order exactly. Each value is stored unchecked, so a null argument becomes a null field.
     */
    public DevHomeBinding(ConstraintLayout rootView,
            ImageView batteryIcon,
            TextView batteryText,
            View line,
            ImageView loopMode,
            LottieAnimationView lottie,
            ImageView modeIcon,
            TextView modeText,
            TextView selectedContent,
            TextView selectedMode,
            LinearLayout transPanel,
            ImageView v2BackIcon,
            ViewPager2 v2Container,
            ConstraintLayout v2DevHead,
            ImageView v2DevIcon,
            ImageView v2DevTtsIcon,
            ImageView v2DevWarn,
            TextView v2LocalList,
            ImageView v2LocalListIcon,
            ImageView v2RealShotIcon,
            TextView v2RealShotTxt,
            TextView v2Record,
            ImageView v2RecordIcon,
            ImageView v2Setting,
            ImageView v2Signal,
            TextView v2Sn,
            TextView v2TtsTxt,
            InnerTextSeekbar volumeSeekbar,
            CornersConstraintLayout warnLightContainer) {
        this.rootView = rootView;
        this.batteryIcon = batteryIcon;
        this.batteryText = batteryText;
        this.line = line;
        this.loopMode = loopMode;
        this.lottie = lottie;
        this.modeIcon = modeIcon;
        this.modeText = modeText;
        this.selectedContent = selectedContent;
        this.selectedMode = selectedMode;
        this.transPanel = transPanel;
        this.v2BackIcon = v2BackIcon;
        this.v2Container = v2Container;
        this.v2DevHead = v2DevHead;
        this.v2DevIcon = v2DevIcon;
        this.v2DevTtsIcon = v2DevTtsIcon;
        this.v2DevWarn = v2DevWarn;
        this.v2LocalList = v2LocalList;
        this.v2LocalListIcon = v2LocalListIcon;
        this.v2RealShotIcon = v2RealShotIcon;
        this.v2RealShotTxt = v2RealShotTxt;
        this.v2Record = v2Record;
        this.v2RecordIcon = v2RecordIcon;
        this.v2Setting = v2Setting;
        this.v2Signal = v2Signal;
        this.v2Sn = v2Sn;
        this.v2TtsTxt = v2TtsTxt;
        this.volumeSeekbar = volumeSeekbar;
        this.warnLightContainer = warnLightContainer;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}

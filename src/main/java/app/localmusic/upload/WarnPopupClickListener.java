/*
 * Reacts to clicks that either open the warning-light picker or bring the pager back to the
 * fragment's current tab. For kind 0, it first works out which picker item to preselect from the
 * light code and the on flag. It then dims the fragment and shows the picker at the bottom, unless
 * the picker is already visible.
 */
package app.localmusic.upload;

import android.view.Gravity;
import android.view.View;
import android.widget.PopupWindow;

import com.garveria.czi.common.ext.BackgroundAlphaExtKt;
import com.garveria.czi.dev.main.fragment.DevHomeFragment;

import app.databinding.DevHomeBinding;
import app.databinding.WarnPopupBinding;
import app.popup.BottomSheetWarnPopup;

/**
 * Kind 0 opens the warning-light picker. Other kinds move the pager to fragment.currentTab,
 * depending on megaphoneOnLive.
 */
public final class WarnPopupClickListener implements View.OnClickListener {
    public final int kind;
    public final DevHomeFragment fragment;
    public final DevHomeBinding binding;

    public WarnPopupClickListener(DevHomeFragment devHomeFragment, DevHomeBinding devHomeBinding, int kind) {
        this.kind = kind;
        this.fragment = devHomeFragment;
        this.binding = devHomeBinding;
    }

    @Override
    public final void onClick(View view) {
        DevHomeBinding binding = this.binding;
        DevHomeFragment fragment = this.fragment;
        switch (this.kind) {
            case 0: {
                // A missing light code starts as 4, and the int is narrowed to a byte for the
                // comparisons below.
                Integer lightMode = (Integer) fragment.getDevViewModel().lightCodeLive.getValue();
                byte mode;
                if (lightMode != null) {
                    mode = (byte) lightMode.intValue();
                } else {
                    mode = 4;
                }
                // A switched-off light counts as mode 4
                if (fragment.getDevViewModel().lightOnLive.getValue() == null
                        || kotlin.jvm.internal.Intrinsics.areEqual(fragment.getDevViewModel().lightOnLive.getValue(), Boolean.FALSE)) {
                    mode = 4;
                }
                // Mode 4 is stored back as light mode 0 and preselects red-blue. For example, code
                // 2 with lightOnLive TRUE highlights blue-blue, but code 2 with lightOnLive FALSE
                // resets the mode to 0 and highlights red-blue.
                if (mode == 4) {
                    fragment.getDevViewModel().setLightMode(0);
                    mode = 0;
                }
                PopupWindow window = fragment.getVolumePopup();
                // A click while the picker is already showing neither reselects an item nor dims
                // the background again.
                if (!window.isShowing()) {
                    BottomSheetWarnPopup popup = fragment.getVolumePopup();
                    WarnPopupBinding popupBinding = popup.binding;
                    if (mode == 0) {
                        popup.selectItem(popupBinding.redBlue.getId());
                    } else if (mode == 1) {
                        popup.selectItem(popupBinding.redRed.getId());
                    } else if (mode == 2) {
                        popup.selectItem(popupBinding.blueBlue.getId());
                    } else if (mode == 4) {
                        popup.selectItem(popupBinding.close.getId());
                    }
                    // Dims the fragment background to half alpha before showing, then
                    // anchors the popup to the bottom of the root view.
                    BackgroundAlphaExtKt.setBackgroundAlpha(fragment, 0.5F);
                    fragment.getVolumePopup().showAtLocation(binding.rootView, Gravity.BOTTOM, 0, 0);
                }
                return;
            }
            default:
                // A null megaphoneOnLive counts as off and leaves the pager where it is.
                if (kotlin.jvm.internal.Intrinsics.areEqual(fragment.getDevViewModel().megaphoneOnLive.getValue(), Boolean.TRUE)) {
                    binding.v2Container.setCurrentItem(fragment.getCurrentTab());
                }
                return;
        }
    }
}

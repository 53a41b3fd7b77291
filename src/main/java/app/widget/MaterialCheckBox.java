/*
 * A checkbox that can tint its button with colors taken from the current theme.
 * setUseMaterialThemeColors records the choice and either applies that tint or clears it.
 * onAttachedToWindow applies the tint again when the choice is on but the button has no tint list.
 * The tint list is built on first use and then cached in materialTintList.
 */
package app.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;

import com.bumptech.glide.CommonExtensions;
import com.lktop.R;

import basewidget.BaseCheckBox;

import compat.ButtonTints;

public final class MaterialCheckBox extends BaseCheckBox {
    /**
     * Each row pairs with the color at the same index in the tint list. A negative attribute means
     * that state is absent, so the four rows cover every combination of enabled and checked.
     */
    public static final int[][] CHECKED_STATES = {
            new int[]{android.R.attr.state_enabled, android.R.attr.state_checked},
            new int[]{android.R.attr.state_enabled, -android.R.attr.state_checked},
            new int[]{-android.R.attr.state_enabled, android.R.attr.state_checked},
            new int[]{-android.R.attr.state_enabled, -android.R.attr.state_checked},
    };

    public ColorStateList materialTintList;
    public boolean useMaterialThemeColors;

    // Tint colors for each enabled/checked state, layered over the surface color.
    private ColorStateList getMaterialThemeColorsTintList() {
        // The list is built once, and later calls return the cached list, so theme colors read at
        // that time stay in use.
        if (materialTintList == null) {
            int[] iArr = new int[CHECKED_STATES.length];
            int colorControlActivated = CommonExtensions.getThemeColor(this, R.attr.colorControlActivated);
            int colorOnSurface = CommonExtensions.getThemeColor(this, R.attr.colorOnSurface);
            int colorSurface = CommonExtensions.getThemeColor(this, R.attr.colorSurface);
            // Checked and enabled uses the activated color at weight 1, unchecked and enabled uses
            // the on-surface color at 0.54, and both disabled rows use it at 0.38.
            iArr[0] = CommonExtensions.layerColors(1f, colorSurface, colorControlActivated);
            iArr[1] = CommonExtensions.layerColors(0.54f, colorSurface, colorOnSurface);
            iArr[2] = CommonExtensions.layerColors(0.38f, colorSurface, colorOnSurface);
            iArr[3] = CommonExtensions.layerColors(0.38f, colorSurface, colorOnSurface);
            materialTintList = new ColorStateList(CHECKED_STATES, iArr);
        }
        return materialTintList;
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The tint is reapplied only when the flag is set and no tint list is present, so a tint
        // list set elsewhere is kept.
        if (useMaterialThemeColors && ButtonTints.getButtonTintList(this) == null) {
            setUseMaterialThemeColors(true);
        }
    }

    public void setUseMaterialThemeColors(boolean z) {
        useMaterialThemeColors = z;
        // Passing false removes the button tint entirely rather than restoring any earlier one.
        ButtonTints.setButtonTintList(this, z ? getMaterialThemeColorsTintList() : null);
    }
    public MaterialCheckBox(Context context, AttributeSet attr) {
        super(context, attr);
    }
}

/*
 * Exposes a Chip to accessibility services as virtual views through VirtualViewTouchHelper.
 * getVisibleVirtualViews decides which ids exist: 0 always, and 1 only under the conditions below.
 * onPopulateNodeForVirtualView then fills each id's node. For id 1 it sets a description, bounds,
 * a click action and an enabled state; every other id gets an empty description.
 */
package app.chip;

import android.graphics.Rect;
import android.text.TextUtils;
import android.view.accessibility.AccessibilityNodeInfo;

import com.google.android.material.chip.Chip;
import com.lktop.R;

import java.util.ArrayList;

import accessibility.NodeAction;
import accessibility.NodeInfo;
import touch.VirtualViewTouchHelper;

public final class ChipAccessHelper extends VirtualViewTouchHelper {
    public final Chip chip;

    public ChipAccessHelper(Chip chip, Chip chip2) {
        super(chip2);
        this.chip = chip;
    }

    @Override
    public final void getVisibleVirtualViews(ArrayList arrayList) {
        // Id 0 is added unconditionally, so the list is never empty.
        arrayList.add(0);
        Rect rect = Chip.w;
        Chip chip = this.chip;
        if (chip.c()) {
            ChipContentDrawable drawable = chip.e;
            // the close icon is a virtual view only while it is shown and has a click listener
            if (drawable != null && drawable.closeIconVisible && chip.h != null) {
                arrayList.add(1);
            }
        }
    }

    @Override
    public final void onPopulateNodeForVirtualView(int i, NodeInfo nodeInfo) {
        AccessibilityNodeInfo accessibilityNodeInfo = nodeInfo.info;
        CharSequence str = "";
        // An explicit close-icon description is used when present. Otherwise the chip's text, or
        // an empty string when it has none, fills the format resource, and trim strips whitespace
        // from both ends of the result. Enabled mirrors the chip, so a disabled chip reports its
        // close icon as disabled.
        if (i == 1) {
            Chip chip = this.chip;
            CharSequence closeIconContentDescription = chip.getCloseIconContentDescription();
            if (closeIconContentDescription != null) {
                accessibilityNodeInfo.setContentDescription(closeIconContentDescription);
            } else {
                CharSequence text2 = chip.getText();
                accessibilityNodeInfo.setContentDescription(chip.getContext()
                        .getString(R.string.mtrl_chip_close_icon_content_description,
                        !TextUtils.isEmpty(text2) ? text2 : str).trim());
            }
            accessibilityNodeInfo.setBoundsInParent(Chip.a(chip));
            nodeInfo.addAction(NodeAction.ACTION_CLICK);
            accessibilityNodeInfo.setEnabled(chip.isEnabled());
            return;
        }
        // Any other id, including 0, gets an empty description and the Chip.w bounds, with no
        // action added.
        accessibilityNodeInfo.setContentDescription("");
        accessibilityNodeInfo.setBoundsInParent(Chip.w);
    }
}

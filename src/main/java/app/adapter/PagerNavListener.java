/*
 * Click handler for the previous and next controls of the device-type selector. It moves the
 * SelectorHolder's pager by one page, or shows a toast when the pager is already at the first or
 * last page.
 */
package app.adapter;

import android.view.View;


import com.garveria.czi.common.ext.ToastExtKt;
import com.garveria.czi.dev.common.activity.DeviceTypeSelectorActivity;

import app.databinding.PagerBinding;
import app.dev.tasks.SelectorHolder;

import kotlin.jvm.internal.Intrinsics;

/**
 * Action 0 pages back; any other value pages forward. Nothing happens when pagerHolder is null.
 */
public final class PagerNavListener implements View.OnClickListener {
    public final int action;
    public final SelectorAdapter owner;

    public PagerNavListener(SelectorAdapter owner, int action) {
        this.action = action;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        SelectorAdapter selectorAdapter = this.owner;
        switch (action) {
            case 0:
                Intrinsics.checkNotNullParameter(selectorAdapter, "this$0");
                // pagerHolder is cast to SelectorHolder, so any other non-null type throws
                // ClassCastException.
                SelectorHolder selectorHolder = (SelectorHolder) selectorAdapter.pagerHolder;
                if (selectorHolder != null) {
                    PagerBinding pagerBinding = selectorHolder.binding;
                    int currentItem = pagerBinding.pager.getCurrentItem();
                    // Page 0 has no earlier page, so the toast 已是第一个 is shown instead.
                    if (currentItem > 0) {
                        pagerBinding.pager.setCurrentItem(currentItem - 1);
                        return;
                    } else {
                        ToastExtKt.showSuccessToast(selectorHolder.activity, "已是第一个");
                        return;
                    }
                }
                return;
            default:
                Intrinsics.checkNotNullParameter(selectorAdapter, "this$0");
                SelectorHolder selectorHolder2 = (SelectorHolder) selectorAdapter.pagerHolder;
                if (selectorHolder2 != null) {
                    PagerBinding pagerBinding2 = selectorHolder2.binding;
                    int currentItem2 = pagerBinding2.pager.getCurrentItem();
                    DeviceTypeSelectorActivity deviceTypeSelectorActivity = selectorHolder2.activity;
                    // The last page index is devices.size() - 1: with 4 devices, pages 0 to 2
                    // advance and page 3 shows the toast. With no devices the limit is -1, so
                    // every page shows the toast.
                    if (currentItem2 < deviceTypeSelectorActivity.devices.size() - 1) {
                        pagerBinding2.pager.setCurrentItem(currentItem2 + 1);
                        return;
                    } else {
                        ToastExtKt.showSuccessToast(deviceTypeSelectorActivity, "已是最后一个");
                        return;
                    }
                }
                return;
        }
    }
}

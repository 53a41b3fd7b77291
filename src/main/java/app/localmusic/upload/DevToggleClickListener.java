/*
 * Click listener that switches pages of the binding's v2Container by an action code fixed at
 * construction. Codes 0, 1 and 2 select the page with the same index, and any other code selects
 * page 3; every branch passes false as the second argument.
 */
package app.localmusic.upload;

import android.view.View;

import app.databinding.DevHomeBinding;
import kotlin.jvm.internal.Intrinsics;

public final class DevToggleClickListener
        implements android.view.View.OnClickListener {

    public final int action;
    public final DevHomeBinding binding;

    public DevToggleClickListener(DevHomeBinding binding, int action) {
        this.action = action;
        this.binding = binding;
    }

    @Override
    public final void onClick(View buttonView) {
        int currentAction = action;
        DevHomeBinding homeBinding = binding;
        switch (currentAction) {
            default: {
                // checkNotNullParameter throws if the captured binding is null, so no page changes
                // in that case.
                Intrinsics.checkNotNullParameter(homeBinding, "$this_apply");
                homeBinding.v2Container.setCurrentItem(3, false);
            }
            break;
            case 2: {
                Intrinsics.checkNotNullParameter(homeBinding, "$this_apply");
                homeBinding.v2Container.setCurrentItem(2, false);
            }
            break;
            case 1: {
                Intrinsics.checkNotNullParameter(homeBinding, "$this_apply");
                homeBinding.v2Container.setCurrentItem(1, false);
            }
            break;
            case 0: {
                Intrinsics.checkNotNullParameter(homeBinding, "$this_apply");
                homeBinding.v2Container.setCurrentItem(0, false);
            }
        }
    }
}

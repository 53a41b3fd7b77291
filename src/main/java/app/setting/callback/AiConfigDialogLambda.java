/*
 * Supplies the two zero-argument callbacks the AI scene screen uses around its result popup. One
 * closes the popup and is posted with a one-second delay by AiConfigResultLambda; the other
 * creates a new popup bound to the fragment's context.
 */
package app.setting.callback;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import android.content.Context;

import com.garveria.czi.setting.fragment.AiConfigDetailFragment;

import notice.MessagePopup;

/**
 * Index 0 dismisses the loading dialog if it is showing. Any other index builds a new
 * MessagePopup and returns it as the value.
 */
public final class AiConfigDialogLambda extends Lambda implements Function0 {
    public final int index;
    public final AiConfigDetailFragment fragment;

    public AiConfigDialogLambda(AiConfigDetailFragment fragment, int index) {
        super(0);
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        switch(this.index) {
            case 0:
                AiConfigDetailFragment fragment = this.fragment;
                if (AiConfigDetailFragment.getResultPopup(fragment).isShowing()) {
                    ((MessagePopup) fragment.resultPopupLazy.getValue()).dismiss();
                }
                return Unit.INSTANCE;
            default:
                // requireContext throws if the fragment is not attached, so this branch must run
                // while it is.
                Context context = this.fragment.requireContext();
                Intrinsics.checkNotNullExpressionValue(context, "requireContext(...)");
                return new MessagePopup(context);
        }
    }
}

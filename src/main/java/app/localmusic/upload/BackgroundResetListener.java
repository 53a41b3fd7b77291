/*
 * Restores full background opacity (alpha 1.0) on a fragment when a PopupWindow it showed is
 * dismissed. One listener class serves several popups: the variant fixed at construction decides
 * how the stored BaseFragment is cast. The fragment passed in must therefore match the variant: a
 * TtsFragment for variants 0 to 2, and a DevHomeFragment for any other value.
 */
package app.localmusic.upload;

import android.widget.PopupWindow;

import app.schedule.BaseFragment;
import com.garveria.czi.common.ext.BackgroundAlphaExtKt;
import com.garveria.czi.dev.main.fragment.DevHomeFragment;
import kotlin.jvm.internal.Intrinsics;

public final class BackgroundResetListener implements PopupWindow.OnDismissListener {
    /**
     * Selects the branch that onDismiss runs; it never changes after construction.
     */
    public final /* synthetic */ int variant;
    public final /* synthetic */ BaseFragment fragment;

    public /* synthetic */ BackgroundResetListener(BaseFragment fragment, int variant) {
        this.variant = variant;
        this.fragment = fragment;
    }

    @Override // android.widget.PopupWindow.OnDismissListener
    public final void onDismiss() {
        int variant = this.variant;
        BaseFragment baseFragment = this.fragment;
        // Variants 0, 1 and 2 run identical steps on a TtsFragment. Any other value casts to
        // DevHomeFragment, so a fragment of the wrong type throws ClassCastException only when the
        // popup is dismissed.
        switch (variant) {
            case 0: {
                TtsFragment ttsFragment = (TtsFragment) baseFragment;
                Intrinsics.checkNotNullParameter(ttsFragment, "this$0");
                BackgroundAlphaExtKt.setBackgroundAlpha(ttsFragment, 1.0f);
                return;
            }
            case 1: {
                TtsFragment ttsFragment = (TtsFragment) baseFragment;
                Intrinsics.checkNotNullParameter(ttsFragment, "this$0");
                BackgroundAlphaExtKt.setBackgroundAlpha(ttsFragment, 1.0f);
                return;
            }
            case 2: {
                TtsFragment ttsFragment = (TtsFragment) baseFragment;
                Intrinsics.checkNotNullParameter(ttsFragment, "this$0");
                BackgroundAlphaExtKt.setBackgroundAlpha(ttsFragment, 1.0f);
                return;
            }
            default: {
                DevHomeFragment devHomeFragment = (DevHomeFragment) baseFragment;
                Intrinsics.checkNotNullParameter(devHomeFragment, "this$0");
                BackgroundAlphaExtKt.setBackgroundAlpha(devHomeFragment, 1.0f);
                return;
            }
        }
    }
}

/*
 * Handles clicks on the AI scene configuration screen; one listener class serves several views and
 * picks its action from the index given at construction. The submit action reads the fragment's
 * selectedScenes list, which AiConfigResultLambda index 0 fills, and hands it to the view model;
 * the outcome is shown later by AiConfigResultLambda once it sees submitPending.
 */
package app.setting.callback;
import androidx.navigation.fragment.NavHostFragment;
import kotlin.jvm.internal.Intrinsics;

import android.view.View;

import com.garveria.czi.common.ext.ToastExtKt;
import com.garveria.czi.setting.fragment.AiConfigDetailFragment;

import java.util.List;

/**
 * Index 0 runs navigateUp on the fragment. Every other index submits the selected scenes.
 */
public final class AiConfigDetailClickListener implements View.OnClickListener {
    public final int index;
    public final AiConfigDetailFragment fragment;

    public AiConfigDetailClickListener(AiConfigDetailFragment fragment, int index) {
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View it) {
        switch(this.index) {
            case 0: {
                AiConfigDetailFragment fragment = this.fragment;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                NavHostFragment.findNavController(fragment).navigateUp();
                break;
            }
            default: {
                AiConfigDetailFragment fragment = this.fragment;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                List items = fragment.selectedScenes;
                // A null list ends the click with no toast and no request; only a non-null list
                // reaches the empty check.
                if (items != null) {
                    if (items.isEmpty()) {
                        ToastExtKt.showShortToast(fragment, "至少选择一个场景");
                    } else {
                        // submitPending is set before the request so the result callback knows a submit
                        // is pending and shows the outcome.
                        fragment.submitPending = true;
                        fragment.getViewModel().sendSelection(items);
                    }
                }
                break;
            }
        }
    }
}

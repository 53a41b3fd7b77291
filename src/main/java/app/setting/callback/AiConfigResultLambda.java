/*
 * Turns the callbacks of the AI scene screen into fragment state and feedback: index 0 stores the
 * chosen scene list, index 1 reports the result of a single scene edit, and any other index
 * reports the result of submitting the selection. Both result paths treat a byte of zero as
 * success and anything else, null included, as failure. The edit path reads the fragment's
 * pendingEdit pair to patch one adapter row; the submit path consumes the submitPending flag set
 * by AiConfigDetailClickListener and shows the outcome in the result popup, closed a second later
 * by AiConfigDialogLambda index 0.
 */
package app.setting.callback;
import kotlin.Lazy;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import android.view.Gravity;
import android.widget.PopupWindow;

import app.aiconfig.ui.DetailAdapter;

import com.garveria.czi.common.entity.AiConfigEntity;
import com.garveria.czi.common.ext.DpiExtKt;
import com.garveria.czi.common.ext.ToastExtKt;
import com.garveria.czi.setting.fragment.AiConfigDetailFragment;

import app.databinding.AiConfigDetailBinding;

import java.util.List;

import notice.MessagePopup;

public final class AiConfigResultLambda extends Lambda implements Function1 {
    public final int index;
    public final AiConfigDetailFragment fragment;

    public AiConfigResultLambda(AiConfigDetailFragment fragment, int index) {
        super(1);
        this.index = index;
        this.fragment = fragment;
    }

    /**
     * invoke calls this only for indexes other than 0; under any index but 1 it takes the submit
     * branch.
     */
    public final void handleResult(Byte result) {
        switch(this.index) {
            case 1:
                // pendingEdit holds the pending edit as (index, content). When it is null the
                // result is ignored.
                if (this.fragment.pendingEdit != null) {
                    if (result != null && result.byteValue() == (byte) 0x0) {
                        ToastExtKt.showShortToast(this.fragment, "更新成功");
                        DetailAdapter adapter = this.fragment.detailAdapter;
                        // With no adapter the success toast still shows, but no row changes.
                        if (adapter != null) {
                            Pair pendingEdit = this.fragment.pendingEdit;
                            Intrinsics.checkNotNull(pendingEdit);
                            // Example: pendingEdit (2, "text") rewrites models[2] and redraws only
                            // row 2; an index past the end of models throws from get.
                            int index = ((Number) pendingEdit.getFirst()).intValue();
                            Pair pendingEdit2 = this.fragment.pendingEdit;
                            Intrinsics.checkNotNull(pendingEdit2);
                            String content = (String) pendingEdit2.getSecond();
                            Intrinsics.checkNotNullParameter(content, "content");
                            ((AiConfigEntity.ModelTt) adapter.models.get(index)).setContent(content);
                            adapter.notifyItemChanged(index);
                        }
                    } else {
                        ToastExtKt.showShortToast(this.fragment, "更新失败，请重试");
                    }
                }
                return;
            default:
                // Only a pending submit is reported. submitPending is cleared first so that any later
                // result for the same submit is ignored.
                if (this.fragment.submitPending) {
                    this.fragment.submitPending = false;
                    Lazy resultPopupLazy = this.fragment.resultPopupLazy;
                    if (((MessagePopup) resultPopupLazy.getValue()).isShowing()) {
                        ((MessagePopup) resultPopupLazy.getValue()).dismiss();
                    }
                    MessagePopup loadingDialog;
                    String message;
                    if (result != null && result.byteValue() == (byte) 0x0) {
                        loadingDialog = (MessagePopup) resultPopupLazy.getValue();
                        message = "AI 场景配置成功";
                    } else {
                        loadingDialog = (MessagePopup) resultPopupLazy.getValue();
                        message = "AI 场景配置失败";
                    }
                    // Writing messageView as well as message puts the new text on the popup that
                    // has already been built.
                    loadingDialog.message = message;
                    loadingDialog.messageView.setText(message);
                    PopupWindow popupWindow = (MessagePopup) resultPopupLazy.getValue();
                    AiConfigDetailBinding binding = this.fragment.binding;
                    Intrinsics.checkNotNull(binding);
                    // The binding null check throws if the view is gone; dpToPx turns the 40 dp
                    // top offset into pixels, e.g. 120 px at density 3.
                    popupWindow.showAtLocation(binding.rootView, Gravity.TOP, 0, DpiExtKt.dpToPx(this.fragment, 40));
                    // One second later AiConfigDialogLambda index 0 dismisses the popup if it is
                    // still showing.
                    this.fragment.postDelayed(1000L, new AiConfigDialogLambda(this.fragment, 0));
                }
                return;
        }
    }

    @Override
    public final Object invoke(Object arg) {
        switch(this.index) {
            case 0:
                List it = (List) arg;
                Intrinsics.checkNotNullParameter(it, "list");
                // The list is stored as given; the submit click in AiConfigDetailClickListener
                // later reads this same field.
                this.fragment.selectedScenes = it;
                return Unit.INSTANCE;
            case 1:
                // byteValue keeps only the low eight bits, so an Integer 256 becomes 0 and counts
                // as success.
                handleResult(((Number) arg).byteValue()); // messageCode carries an Integer (DeviceEventHandler 18)
                return Unit.INSTANCE;
            default:
                // The argument must already be a Byte or null, which handleResult treats as
                // failure; any other type throws ClassCastException.
                handleResult((Byte) arg);
                return Unit.INSTANCE;
        }
    }
}

/*
 * Handles touches for two unrelated views, and kind picks the branch: 0 drives push-to-talk
 * recording on a RealShotFragment, and any other value toggles a row's selection in a
 * DetailAdapter. The constructor stores owner and target untyped, and each branch casts them to
 * the classes it expects. A listener built with the wrong pair for its kind fails with a
 * ClassCastException on the first touch. Returning false leaves the event to the view's own
 * handling, and returning true consumes it.
 */
package app.localmusic.upload;

import android.view.MotionEvent;
import android.view.View;

import com.garveria.czi.common.ext.PermissionExtKt;
import com.garveria.czi.dev.service.V2CommandHandlerService;
import com.lktop.R;

import app.aiconfig.ui.DetailAdapter;
import app.aiconfig.ui.DetailViewHolder;
import kotlin.jvm.functions.Function1;
import androidx.recyclerview.widget.RecyclerView;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class ActionTouchListener implements View.OnTouchListener {
    /**
     * Branch selector: 0 means the recording button, and every other value means the selection
     * row.
     */
    public final int kind;
    public final Object target;
    public final Object owner;

    public ActionTouchListener(Object owner, int kind, Object target) {
        this.kind = kind;
        this.owner = owner;
        this.target = target;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        int kind = this.kind;
        Object target = this.target;
        Object owner = this.owner;
        switch (kind) {
            case 0:
                RealShotFragment fragment = (RealShotFragment) owner;
                V2CommandHandlerService service = (V2CommandHandlerService) target;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // While the view model reports ready, the touch is not consumed and no recording
                // starts or stops.
                if (fragment.getViewModel().ready) return false;
                // Pressing starts recording once the microphone permission is granted; releasing stops it.
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        // Without the permission, only the request is
                        // made (request code 3), and recording waits for a later press.
                        if (!PermissionExtKt.hasPermissions(fragment, fragment.permissions)) {
                            String string = fragment.getString(R.string.permission_microphone);
                            Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                            String string2 = fragment.getString(R.string.request_microphone_power_tip);
                            Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
                            PermissionExtKt.requestPermissionWithTip(fragment, string, string2, fragment.permissions, 3);
                        }
                        else {
                            fragment.clickOnPause = true;
                            // The service may be null, and then only the fragment's recording
                            // state changes.
                            if (service != null) service.liveTalking = true;
                            fragment.startRecording();
                        }
                        break;
                    // UP and CANCEL (a parent took the gesture) both
                    // always clear the pause flag and the connection flag.
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        fragment.clickOnPause = false;
                        if (service != null) service.liveTalking = false;
                        fragment.stopRecording();
                        break;
                }
                // Every action of the gesture is consumed, even a DOWN that only asked for
                // permission. Android delivers the later UP or CANCEL only to a view that consumed
                // the DOWN, so stopRecording depends on this.
                return true;
            default:
                DetailAdapter adapter = (DetailAdapter) owner;
                RecyclerView.ViewHolder viewHolder = (DetailViewHolder) target;
                Intrinsics.checkNotNullParameter(adapter, "this$0");
                Intrinsics.checkNotNullParameter(viewHolder, "$this_apply");
                // Touches on the edit icon are left unconsumed, so the icon's own handling runs
                // instead of a selection toggle.
                if (v.getId() == R.id.ai_edit_icon) return false;
                // DOWN and MOVE are consumed without action, so the toggle happens once per tap,
                // on release.
                if (event.getAction() != MotionEvent.ACTION_UP) return true;
                // Toggle the tapped position in the selection.
                ArrayList<Integer> arrayList = adapter.selectedIndices;
                if (!arrayList.contains(viewHolder.getBindingAdapterPosition())) arrayList.add(viewHolder.getBindingAdapterPosition());
                else arrayList.remove(Integer.valueOf(viewHolder.getBindingAdapterPosition()));
                Function1 itemListener = adapter.onSelectionChanged;
                // The callback receives the adapter's own list, not a copy, so later taps change
                // what it holds.
                if (itemListener != null) itemListener.invoke(arrayList);
                // Only the tapped row is rebound, so it can show its new selected state.
                adapter.notifyItemChanged(viewHolder.getBindingAdapterPosition());
                return true;
        }
    }
}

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

/**
 * Touch handler shared by two screens. Kind 0 drives press-and-hold recording on a
 * RealShotFragment, and any other kind toggles selection in a DetailAdapter. owner and target must
 * match the kind, or the casts fail.
 */
public final class ActionTouchListener implements View.OnTouchListener {
    public final int kind;
    public final Object target;
    public final Object owner;

    public ActionTouchListener(Object owner, int kind, Object target) {
        this.kind = kind;
        this.owner = owner;
        this.target = target;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent de) {
        int viewId = this.kind;
        Object viewHolder = this.target;
        Object identityHandler = this.owner;
        switch (viewId) {
            case 0:
                RealShotFragment rf = (RealShotFragment) identityHandler;
                V2CommandHandlerService key = (V2CommandHandlerService) viewHolder;
                int index = RealShotFragment.initialIndex;
                Intrinsics.checkNotNullParameter(rf, "this$0");
                // Returning false while the view model is busy leaves the touch unconsumed, so
                // nothing is started or stopped.
                if (rf.getViewModel().ready) return false;
                // Pressing starts recording once the microphone permission is granted; releasing stops it.
                switch (de.getAction()) {
                    case 0:
                        // Action 0 is ACTION_DOWN. Without the permission, only the request is
                        // made (request code 3), and recording waits for a later press.
                        if (!PermissionExtKt.hasPermissions(rf, rf.permissions)) {
                            String string = rf.getString(R.string.permission_microphone);
                            Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                            String string2 = rf.getString(R.string.request_microphone_power_tip);
                            Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
                            PermissionExtKt.requestPermissionWithTip(rf, string, string2, rf.permissions, 3);
                        }
                        else {
                            rf.clickOnPause = true;
                            if (key != null) key.liveTalking = true;
                            rf.startRecording();
                        }
                        break;
                    // Action 1 is ACTION_UP and 3 ACTION_CANCEL (a parent took the gesture). Both
                    // always clear the pause flag and the connection flag.
                    case 1:
                    case 3:
                        rf.clickOnPause = false;
                        if (key != null) key.liveTalking = false;
                        rf.stopRecording();
                        break;
                }
                // Every action of the gesture is consumed, so the UP event keeps coming to this
                // listener.
                return true;
            default:
                DetailAdapter aiAdapter = (DetailAdapter) identityHandler;
                RecyclerView.ViewHolder viewHolder2 = (DetailViewHolder) viewHolder;
                Intrinsics.checkNotNullParameter(aiAdapter, "this$0");
                Intrinsics.checkNotNullParameter(viewHolder2, "$this_apply");
                // Touches on the edit icon are left unconsumed so that view can handle them.
                if (v.getId() == R.id.ai_edit_icon) return false;
                // DOWN and MOVE are consumed so the later UP arrives here; only UP toggles the
                // selection.
                if (de.getAction() != MotionEvent.ACTION_UP) return true;
                // Toggle the tapped position in the selection.
                ArrayList<Integer> arrayList = aiAdapter.selectedIndices;
                if (!arrayList.contains(viewHolder2.getBindingAdapterPosition())) arrayList.add(viewHolder2.getBindingAdapterPosition());
                else arrayList.remove(Integer.valueOf(viewHolder2.getBindingAdapterPosition()));
                Function1 byteCallback = aiAdapter.itemListener;
                // The listener receives the live selection list, not a copy.
                if (byteCallback != null) byteCallback.invoke(arrayList);
                aiAdapter.notifyItemChanged(viewHolder2.getBindingAdapterPosition());
                return true;
        }
    }
}

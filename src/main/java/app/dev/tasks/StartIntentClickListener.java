/*
 * Click listener that starts a stored Intent from a DeviceListActivity. Both kinds run the same
 * code, so kind does not change the result, and every click starts the same Intent object again.
 */
package app.dev.tasks;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.garveria.czi.dev.common.activity.DeviceListActivity;

public final class StartIntentClickListener implements View.OnClickListener {
    public final int kind;
    public final DeviceListActivity activity;
    public final Intent intent;

    /**
     * kind only selects between two identical branches in onClick.
     */
    public StartIntentClickListener(DeviceListActivity activity, Intent intent, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.intent = intent;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Context context = this.activity;
        Intent intent = this.intent;
        switch (kind) {
            case 0:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(intent, "$i");
                // The null checks above throw before startActivity if either captured value is
                // null.
                context.startActivity(intent);
                return;
            default:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(intent, "$i");
                context.startActivity(intent);
                return;
        }
    }
}

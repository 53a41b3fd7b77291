/*
 * One listener class serves two buttons of an EditDialog, told apart by buttonIndex: index 0 runs
 * the dialog's confirmAction and every other index dismisses the dialog.
 */
package app.ui.dialog;

import android.view.View;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class ButtonClickListener implements View.OnClickListener {
    public final int buttonIndex;
    public final EditDialog dialog;

    public ButtonClickListener(EditDialog dialog, int buttonIndex) {
        this.buttonIndex = buttonIndex;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        int buttonIndex = this.buttonIndex;
        EditDialog editDialog = this.dialog;
        switch (buttonIndex) {
            case 0:
                Intrinsics.checkNotNullParameter(editDialog, "this$0");
                Function0 callback = editDialog.confirmAction;
                // With no confirmAction set, a click does nothing. Index 0 never dismisses the
                // dialog itself, so confirmAction must close it if that is wanted.
                if (callback != null) {
                    callback.invoke();
                    return;
                }
                return;
            default:
                Intrinsics.checkNotNullParameter(editDialog, "this$0");
                editDialog.dismiss();
                return;
        }
    }
}

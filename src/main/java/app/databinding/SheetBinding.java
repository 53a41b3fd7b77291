/*
 * Holds the views of the editing bottom sheet: a close ImageView, an EditText, a save Button and a
 * title TextView, all fixed at construction.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/** View binding of v2_edit_bottom_sheet. */
public final class SheetBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final ImageView sheetClose;
    public final EditText sheetEdit;
    public final Button sheetSave;
    public final TextView sheetTitle;

    /**
     * Each argument lands in the field of the same name; there is no null check.
     */
    public SheetBinding(ConstraintLayout rootView, ImageView sheetClose, EditText sheetEdit, Button sheetSave, TextView sheetTitle) {
        this.rootView = rootView;
        this.sheetClose = sheetClose;
        this.sheetEdit = sheetEdit;
        this.sheetSave = sheetSave;
        this.sheetTitle = sheetTitle;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}

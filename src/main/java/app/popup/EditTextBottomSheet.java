/*
 * Builds a full-width bottom popup for editing one text. It inflates a layout, binds the close
 * icon, edit field, save button and title, fills the field with the given content and wires the
 * two buttons to click handlers. The binding is kept so setText can later replace the field's
 * text. The popup is made focusable so the edit field can take keyboard input.
 */
package app.popup;
import androidx.viewbinding.ViewBindings;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.garveria.czi.common.ext.DpiExtKt;
import com.lktop.R;

import app.click.ClickDispatcher;

import app.ui.dialog.ClickHandler;

import kotlin.jvm.functions.Function1;

import app.databinding.SheetBinding;

import kotlin.jvm.internal.Intrinsics;

public final class EditTextBottomSheet extends PopupWindow {
    public Function1 onResult;
    public SheetBinding binding;

    public EditTextBottomSheet(Context context, String content) {
        super();
        Intrinsics.checkNotNullParameter(content, "content");
        View root = LayoutInflater.from(context).inflate(R.layout.v2_edit_bottom_sheet, null);
        // missingId tracks the view being looked up, and each failed nested check leaves it at
        // that view's id, so the message names the first missing view. For example, if close and
        // edit are found but save is absent, missingId ends as saveId.
        int missingId = R.id.sheet_close;
        ImageView closeIcon = (ImageView) ViewBindings.findChildViewById(root, missingId);
        if (closeIcon != null) {
            int editId = R.id.sheet_edit;
            EditText editText = (EditText) ViewBindings.findChildViewById(root, editId);
            if (editText != null) {
                int saveId = R.id.sheet_save;
                Button saveButton = (Button) ViewBindings.findChildViewById(root, saveId);
                if (saveButton != null) {
                    int titleId = R.id.sheet_title;
                    TextView titleView = (TextView) ViewBindings.findChildViewById(root, titleId);
                    if (titleView != null) {
                        // Only reached when all four views exist, so the binding never holds a
                        // null view.
                        SheetBinding sheetBinding = new SheetBinding((ConstraintLayout) root, closeIcon, editText, saveButton, titleView);
                        this.binding = sheetBinding;
                        titleView.setText("编辑文本");
                        saveButton.setText("保存");
                        editText.setText(content);
                        // The save handler is built with this sheet, code 10 and the binding; the
                        // close dispatcher is built with code 12 and this sheet.
                        saveButton.setOnClickListener(new ClickHandler(this, 10, sheetBinding));
                        closeIcon.setOnClickListener(new ClickDispatcher(12, this));
                        setContentView(root);
                        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
                        Intrinsics.checkNotNull(root);
                        // Height is fixed at 600 dp, converted to pixels through root.
                        setHeight(DpiExtKt.dpToPx(root, 600));
                        setAnimationStyle(R.style.bottom_sheet_anim);
                        setFocusable(true);
                        setOutsideTouchable(false);
                        return;
                    }
                    missingId = titleId;
                } else {
                    missingId = saveId;
                }
            } else {
                missingId = editId;
            }
        }
        // Looks up the resource name of missingId so the exception shows a readable id instead of
        // a number.
        String resourceName = root.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /** Shows another text in the edit field (the sheet is reused for each scene). */
    public void setText(String text) {
        binding.sheetEdit.setText(text);
    }
}

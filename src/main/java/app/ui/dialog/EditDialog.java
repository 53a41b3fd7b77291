/*
 * Builds a custom Dialog in one of two forms. The edit form shows a title, a text field and
 * confirm and cancel buttons, and its confirm goes to ClickHandler case 0, which dismisses and
 * passes the text to editCallback. The update form shows info text, a DownLoadButton and a close
 * icon. Both forms make the window background transparent and ignore touches outside.
 */
package app.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function0;
import app.click.ClickDispatcher;

import com.garveria.czi.common.custom.DownLoadButton;
import com.lktop.R;

import java.util.Arrays;

/**
 * The two constructors inflate different layouts. editCallback holds a Function1 in the first
 * and a DownLoadButton in the second.
 */
public final class EditDialog extends Dialog {
    /**
     * Stored by both constructors; in the edit form the confirm click goes through ClickHandler
     * case 0, which uses editCallback and not this action.
     */
    public final Function0 confirmAction;
    public final Object editCallback;

    public EditDialog(Context context, String title, String confirmButtonText, String cancelButtonText, String defaultEditValue, Integer maxLength, Function0 confirmAction, Function1 editCallback) {
        super(context);
        this.confirmAction = confirmAction;
        this.editCallback = editCallback;
        View inflate = LayoutInflater.from(context).inflate(R.layout.v2_dialog_edit, null);
        TextView textView = (TextView) inflate.findViewById(R.id.v2_edit_dialog_title);
        EditText editText = (EditText) inflate.findViewById(R.id.v2_edit_dialog_value);
        TextView textView2 = (TextView) inflate.findViewById(R.id.v2_edit_dialog_sure);
        TextView textView3 = (TextView) inflate.findViewById(R.id.v2_edit_dialog_cancel);
        View findViewById = inflate.findViewById(R.id.v2_edit_dialog_icon);
        ImageView imageView = (ImageView) findViewById;
        textView.setText(title);
        textView2.setText(confirmButtonText);
        textView3.setText(cancelButtonText);
        editText.setText(defaultEditValue);
        if (maxLength != null) {
            // Append a max-length filter to the existing input filters
            InputFilter[] inputFilterArr = editText.getFilters();
            InputFilter.LengthFilter newFilter = new InputFilter.LengthFilter(maxLength);
            int size = inputFilterArr.length;
            // The array grows by one and the new filter goes last, so filters already on the field
            // keep working. For example, one existing filter gives a two-element array with the
            // length filter at index 1.
            Object actArr[] = Arrays.copyOf(inputFilterArr, size + 1);
            System.arraycopy(new InputFilter.LengthFilter[]{newFilter}, 0, actArr, size, 1);
            editText.setFilters((InputFilter[]) actArr);
        }
        // The icon gets the field and cancel gets this dialog through ClickDispatcher kinds 1 and
        // 2. Confirm reads the field at click time.
        imageView.setOnClickListener(new ClickDispatcher(1, editText));
        textView3.setOnClickListener(new ClickDispatcher(2, this));
        textView2.setOnClickListener(new ClickHandler(this, 0, editText));
        setContentView(inflate);
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        // Outside touches do not dismiss, but back can still cancel this form, unlike the update
        // form.
        setCanceledOnTouchOutside(false);
    }

    public EditDialog(Context context, String title, Function0 confirmAction) {
        super(context);
        this.confirmAction = confirmAction;
        View inflate = LayoutInflater.from(context).inflate(R.layout.layout_update_dialog, null);
        setContentView(inflate);
        setCanceledOnTouchOutside(false);
        // The update form also ignores back, so it is closed by its own buttons or by code.
        setCancelable(false);
        View findViewById = inflate.findViewById(R.id.update_confirm);
        this.editCallback = (DownLoadButton) findViewById;
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawableResource(android.R.color.transparent);
        }
        DownLoadButton downLoadButton = (DownLoadButton) this.editCallback;
        // ButtonClickListener kinds 0 and 1 serve the download button and the close icon, each
        // given this dialog.
        downLoadButton.setOnClickListener(new ButtonClickListener(this, 0));
        ((ImageView) inflate.findViewById(R.id.update_close)).setOnClickListener(new ButtonClickListener(this, 1));
        // The title argument is shown in the update_info text view; this layout has no separate
        // title view in use.
        View findViewById2 = inflate.findViewById(R.id.update_info);
        ((TextView) findViewById2).setText(title);
    }
}

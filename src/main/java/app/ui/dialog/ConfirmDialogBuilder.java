/*
 * Holds the text, colours and confirm callback for a two-button confirm dialog and turns them into
 * a CommonDialog in build(). build() inflates v2_op_confirm_dialog and copies the current field
 * values into its four text views. It then attaches ConfirmClickListener to both buttons, passing
 * this builder so onConfirm is looked up when clicked. Text, title and showCancel changes take
 * effect only if made before build().
 */
package app.ui.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.lktop.R;

import app.theme.ThemeColors;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class ConfirmDialogBuilder {
    public final Context context;
    public final String content;
    public final String confirmText;
    public String cancelText;
    /**
     * Both colours come from ThemeColors.colorPrimary as read when the builder is created, so the
     * cancel button shares the confirm colour and neither can be changed afterwards.
     */
    public final int confirmColor;
    public final int cancelColor;
    public Function0 onConfirm;
    public String title;
    /**
     * When false, build() hides the cancel button with GONE, so it takes no space in the layout.
     */
    public boolean showCancel;

    public ConfirmDialogBuilder(Context context, String content) {
        Intrinsics.checkNotNullParameter(content, "content");
        Intrinsics.checkNotNullParameter(context, "context");
        this.content = content;
        this.context = context;
        this.confirmText = "确定";
        this.cancelText = "取消";
        this.confirmColor = ThemeColors.colorPrimary;
        this.cancelColor = this.confirmColor;
        this.title = "标题";
        this.showCancel = true;
    }

    public final CommonDialog build() {
        Context context = this.context;
        CommonDialog dialog = new CommonDialog(context, 2, 0);
        // Not cancelable, so the back key does not close it; the button listeners dismiss it
        // instead.
        dialog.setCancelable(false);
        View inflate = LayoutInflater.from(context).inflate(R.layout.v2_op_confirm_dialog, null);
        View sureView = inflate.findViewById(R.id.v2_op_sure);
        // checkNotNullExpressionValue throws NullPointerException if the layout lacks this id, so
        // a missing view fails here rather than later at setText.
        Intrinsics.checkNotNullExpressionValue(sureView, "findViewById(...)");
        TextView sureButton = (TextView) sureView;
        View cancelView = inflate.findViewById(R.id.v2_op_cancel);
        Intrinsics.checkNotNullExpressionValue(cancelView, "findViewById(...)");
        TextView cancelButton = (TextView) cancelView;
        View contentView = inflate.findViewById(R.id.v2_op_content);
        Intrinsics.checkNotNullExpressionValue(contentView, "findViewById(...)");
        TextView contentLabel = (TextView) contentView;
        View titleView = inflate.findViewById(R.id.title);
        Intrinsics.checkNotNullExpressionValue(titleView, "findViewById(...)");
        TextView titleLabel = (TextView) titleView;
        sureButton.setText(this.confirmText);
        sureButton.setTextColor(this.confirmColor);
        cancelButton.setText(this.cancelText);
        cancelButton.setTextColor(this.cancelColor);
        contentLabel.setText(this.content);
        titleLabel.setText(this.title);
        sureButton.setOnClickListener(new ConfirmClickListener(dialog, this, 0));
        cancelButton.setOnClickListener(new ConfirmClickListener(dialog, this, 1));
        cancelButton.setVisibility(this.showCancel ? View.VISIBLE : View.GONE);
        dialog.setContentView(inflate);
        return dialog;
    }
}

/*
 * Holds title, subtitle, content, button texts, colours and a confirm callback for a two-button
 * dialog with a second title line. build() copies them into v2_op_confirm_dialog2 and attaches
 * SecondaryConfirmClickListener to both buttons. Values are copied at build() time, except
 * onConfirm, which the listener reads from this builder when clicked. Unlike ConfirmDialogBuilder,
 * there is no option to hide the cancel button.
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

public final class SecondaryConfirmDialogBuilder {
    public final Context context;
    public final String content;
    public String confirmText;
    public String cancelText;
    /**
     * Confirm uses the primary theme colour and cancel the border grey, both read from ThemeColors
     * when the builder is created. cancelColor can be changed before build(); confirmColor cannot.
     */
    public final int confirmColor;
    public int cancelColor;
    public Function0 onConfirm;
    public String subtitle;
    public String title;

    public SecondaryConfirmDialogBuilder(Context context, String content) {
        Intrinsics.checkNotNullParameter(content, "content");
        Intrinsics.checkNotNullParameter(context, "context");
        this.content = content;
        this.context = context;
        this.confirmText = "确定";
        this.cancelText = "取消";
        this.confirmColor = ThemeColors.colorPrimary;
        this.cancelColor = ThemeColors.colorBorderGray;
        this.title = "标题";
        this.subtitle = "副标题";
    }

    public final CommonDialog build() {
        Context context = this.context;
        CommonDialog dialog = new CommonDialog(context, 1, 0);
        // Not cancelable, so the back key does not close it; the confirm and cancel buttons each
        // dismiss it through the listener.
        dialog.setCancelable(false);
        View inflate = LayoutInflater.from(context).inflate(R.layout.v2_op_confirm_dialog2, null);
        View sureView = inflate.findViewById(R.id.v2_op_sure);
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
        View subtitleView = inflate.findViewById(R.id.second_title);
        // Throws NullPointerException here if the layout has no second_title view, before any text
        // has been set.
        Intrinsics.checkNotNullExpressionValue(subtitleView, "findViewById(...)");
        ((TextView) subtitleView).setText(this.subtitle);
        sureButton.setText(this.confirmText);
        sureButton.setTextColor(this.confirmColor);
        cancelButton.setText(this.cancelText);
        cancelButton.setTextColor(this.cancelColor);
        contentLabel.setText(this.content);
        titleLabel.setText(this.title);
        // Kind 0 confirms and kind 1 cancels; the listener treats any kind other than 0 as cancel.
        sureButton.setOnClickListener(new SecondaryConfirmClickListener(dialog, this, 0));
        cancelButton.setOnClickListener(new SecondaryConfirmClickListener(dialog, this, 1));
        dialog.setContentView(inflate);
        return dialog;
    }
}

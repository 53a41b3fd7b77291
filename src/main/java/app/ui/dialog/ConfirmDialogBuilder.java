package app.ui.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.lktop.R;

import app.theme.ThemeColors;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

/**
 * Text and colors are read once in build(). onConfirm is read on each click, so it may be set
 * after build().
 */
public final class ConfirmDialogBuilder {
    public final Context context;
    public final String content;
    public final String confirmText;
    public String cancelText;
    public final int confirmColor;
    public final int cancelColor;
    public Function0 onConfirm;
    public String title;
    public boolean showCancel;

    public ConfirmDialogBuilder(Context context, String content) {
        Intrinsics.checkNotNullParameter(content, "content");
        Intrinsics.checkNotNullParameter(context, "context");
        this.content = content;
        this.context = context;
        this.confirmText = "确定";
        this.cancelText = "取消";
        this.confirmColor = ThemeColors.colorPrimary;
        // The cancel color defaults to the same color as confirm.
        this.cancelColor = this.confirmColor;
        this.title = "标题";
        this.showCancel = true;
    }

    public final CommonDialog build() {
        Context context = this.context;
        CommonDialog dialog = new CommonDialog(context, 2, 0);
        // Back does not close this dialog, so only the two buttons dismiss it.
        dialog.setCancelable(false);
        View inflate = LayoutInflater.from(context).inflate(R.layout.v2_op_confirm_dialog, null);
        View firstViewById = inflate.findViewById(R.id.v2_op_sure);
        Intrinsics.checkNotNullExpressionValue(firstViewById, "findViewById(...)");
        TextView textView = (TextView) firstViewById;
        View firstViewById2 = inflate.findViewById(R.id.v2_op_cancel);
        Intrinsics.checkNotNullExpressionValue(firstViewById2, "findViewById(...)");
        TextView textView2 = (TextView) firstViewById2;
        View firstViewById3 = inflate.findViewById(R.id.v2_op_content);
        Intrinsics.checkNotNullExpressionValue(firstViewById3, "findViewById(...)");
        TextView textView3 = (TextView) firstViewById3;
        View firstViewById4 = inflate.findViewById(R.id.title);
        Intrinsics.checkNotNullExpressionValue(firstViewById4, "findViewById(...)");
        TextView textView4 = (TextView) firstViewById4;
        textView.setText(this.confirmText);
        textView.setTextColor(this.confirmColor);
        textView2.setText(this.cancelText);
        textView2.setTextColor(this.cancelColor);
        textView3.setText(this.content);
        textView4.setText(this.title);
        // Listener kind 0 confirms and kind 1 only dismisses. Swapping them would make cancel run
        // onConfirm.
        textView.setOnClickListener(new ConfirmClickListener(dialog, this, 0));
        textView2.setOnClickListener(new ConfirmClickListener(dialog, this, 1));
        // When showCancel is false, GONE (8) removes cancel and leaves only the confirm button.
        textView2.setVisibility(this.showCancel ? View.VISIBLE : View.GONE);
        dialog.setContentView(inflate);
        return dialog;
    }
}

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
 * Like ConfirmDialogBuilder, but with a subtitle, a gray cancel button and no way to hide cancel.
 * onConfirm is read on each click.
 */
public final class SecondaryConfirmDialogBuilder {
    public final Context context;
    public final String content;
    public String confirmText;
    public String cancelText;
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
        // Unlike confirmColor, cancelColor is not final and may be changed before build().
        this.cancelColor = ThemeColors.colorBorderGray;
        this.title = "标题";
        this.subtitle = "副标题";
    }

    public final CommonDialog build() {
        Context context = this.context;
        CommonDialog dialog = new CommonDialog(context, 1, 0);
        // Back does not close this dialog, so only the two buttons dismiss it.
        dialog.setCancelable(false);
        View inflate = LayoutInflater.from(context).inflate(R.layout.v2_op_confirm_dialog2, null);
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
        View firstViewById5 = inflate.findViewById(R.id.second_title);
        Intrinsics.checkNotNullExpressionValue(firstViewById5, "findViewById(...)");
        ((TextView) firstViewById5).setText(this.subtitle);
        textView.setText(this.confirmText);
        textView.setTextColor(this.confirmColor);
        textView2.setText(this.cancelText);
        textView2.setTextColor(this.cancelColor);
        textView3.setText(this.content);
        textView4.setText(this.title);
        // Kind 0 dismisses the dialog and then runs onConfirm. Kind 1 only dismisses.
        textView.setOnClickListener(new SecondaryConfirmClickListener(dialog, this, 0));
        textView2.setOnClickListener(new SecondaryConfirmClickListener(dialog, this, 1));
        dialog.setContentView(inflate);
        return dialog;
    }
}

package app.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.databinding.PayTipBinding;
import com.garveria.czi.common.ext.DpiExtKt;
import com.lktop.R;

public final class PayTipDialog extends Dialog {
    public final PayTipBinding binding;

    public PayTipDialog(Context context) {
        super(context);
        setCanceledOnTouchOutside(true);
        setCancelable(true);
        View inflate = LayoutInflater.from(context).inflate(R.layout.layout_pay_tip, null);
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawableResource(android.R.color.transparent);
        }
        int i = R.id.close;
        Button button = (Button) com.bumptech.glide.d_2.q(inflate, R.id.close);
        if (button != null) {
            i = R.id.code_image;
            ImageView imageView = (ImageView) com.bumptech.glide.d_2.q(inflate, R.id.code_image);
            if (imageView != null) {
                i = R.id.save;
                Button button2 = (Button) com.bumptech.glide.d_2.q(inflate, R.id.save);
                if (button2 != null) {
                    i = R.id.tip;
                    TextView textView = (TextView) com.bumptech.glide.d_2.q(inflate, R.id.tip);
                    if (textView != null) {
                        i = R.id.title;
                        TextView textView2 = (TextView) com.bumptech.glide.d_2.q(inflate, R.id.title);
                        if (textView2 != null) {
                            ConstraintLayout constraintLayout = (ConstraintLayout) inflate;
                            this.binding = new PayTipBinding(constraintLayout, button, imageView, button2, textView, textView2);
                            setContentView(inflate);
                            Window window2 = getWindow();
                            if (window2 != null) {
                                window2.setLayout(DpiExtKt.dpToPx(imageView, 295), -2);
                            }
                            // Load the remote contact image into the code view
                            com.bumptech.glide.q_2 requestManager = com.bumptech.glide.b_2.d(getContext());
                            Context glideContext = requestManager.b;
                            com.bumptech.glide.b_2 glide = requestManager.a;
                            new com.bumptech.glide.o_2(glide, requestManager, Drawable.class, glideContext)
                                    .y("http://support.example:9090/after-sale/after-sales_contact.png")
                                    .w(imageView);
                            button2.setOnClickListener(new SaveImageClickListener(this, 0));
                            button.setOnClickListener(new SaveImageClickListener(this, 1));
                            return;
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }
}

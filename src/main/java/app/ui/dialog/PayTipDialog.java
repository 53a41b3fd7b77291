/*
 * A cancelable dialog that inflates the pay-tip layout, finds its five child views by id and
 * builds a binding from them. It then sizes the window to a fixed width and loads a remote image
 * into the image view with Glide. The lookups are nested so that missingId always holds the id
 * being searched, which means any missing view ends in one exception that names it. Both buttons
 * get instances of the same listener class, told apart by index 0 and 1.
 */
package app.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.databinding.PayTipBinding;
import com.garveria.czi.common.ext.DpiExtKt;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import app.network.ServerAddress;
import com.lktop.R;
import androidx.viewbinding.ViewBindings;

public final class PayTipDialog extends Dialog {
    public final PayTipBinding binding;

    public PayTipDialog(Context context) {
        super(context);
        // Both a tap outside the dialog and the back key close it.
        setCanceledOnTouchOutside(true);
        setCancelable(true);
        // Inflating with no parent means the root's layout_ attributes are ignored, so the window
        // size set below decides the width.
        View inflate = LayoutInflater.from(context).inflate(R.layout.layout_pay_tip, null);
        Window window = getWindow();
        if (window != null) {
            // A transparent window background leaves only the layout's own background visible.
            window.setBackgroundDrawableResource(android.R.color.transparent);
        }
        // Example: if close and code_image are found but save is not, missingId is R.id.save when
        // the lookups stop, and the exception message gives that resource's name.
        int missingId = R.id.close;
        Button closeButton = (Button) ViewBindings.findChildViewById(inflate, R.id.close);
        if (closeButton != null) {
            missingId = R.id.code_image;
            ImageView codeImage = (ImageView) ViewBindings.findChildViewById(inflate, R.id.code_image);
            if (codeImage != null) {
                missingId = R.id.save;
                Button saveButton = (Button) ViewBindings.findChildViewById(inflate, R.id.save);
                if (saveButton != null) {
                    missingId = R.id.tip;
                    TextView tipText = (TextView) ViewBindings.findChildViewById(inflate, R.id.tip);
                    if (tipText != null) {
                        missingId = R.id.title;
                        TextView titleText = (TextView) ViewBindings.findChildViewById(inflate, R.id.title);
                        if (titleText != null) {
                            // The cast assumes the layout's root is a ConstraintLayout; any other
                            // root throws ClassCastException.
                            ConstraintLayout constraintLayout = (ConstraintLayout) inflate;
                            this.binding = new PayTipBinding(constraintLayout, closeButton, codeImage, saveButton, tipText, titleText);
                            setContentView(inflate);
                            Window window2 = getWindow();
                            if (window2 != null) {
                                // This is applied after setContentView. The width is 295 dp
                                // converted to pixels using codeImage, and the height wraps the
                                // content.
                                window2.setLayout(DpiExtKt.dpToPx(codeImage, 295), ViewGroup.LayoutParams.WRAP_CONTENT);
                            }
                            // Load the remote contact image into the code view
                            RequestManager requestManager = Glide.with(getContext());
                            requestManager.load(ServerAddress.of("http://support.example:9090/after-sale/after-sales_contact.png"))
                                    .into(codeImage);
                            saveButton.setOnClickListener(new SaveImageClickListener(this, 0));
                            closeButton.setOnClickListener(new SaveImageClickListener(this, 1));
                            return;
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
    }
}

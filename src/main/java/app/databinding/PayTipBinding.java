/*
 * Holds final references to the close and save buttons, image, tip and title views of one layout,
 * set once by the constructor; getRoot returns rootView.
 */
package app.databinding;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/** Views of layout_pay_tip.xml. */
public final class PayTipBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final Button close;
    public final ImageView codeImage;
    public final Button save;
    public final TextView tip;
    public final TextView title;

    /**
     * close and save are both Buttons, and tip and title are both TextViews, so swapping either
     * pair still compiles; keep this order.
     */
    public PayTipBinding(ConstraintLayout rootView, Button close, ImageView codeImage, Button save, TextView tip, TextView title) {
        this.rootView = rootView;
        this.close = close;
        this.codeImage = codeImage;
        this.save = save;
        this.tip = tip;
        this.title = title;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}

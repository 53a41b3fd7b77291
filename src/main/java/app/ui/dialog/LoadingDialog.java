/*
 * Shows a loading dialog whose ImageView spinner rotates with rotate_animation. The constructor
 * finds the spinner in the given view and starts the animation. show() attaches a fresh animation,
 * and dismiss() cancels and detaches it. setContentView records the view and its tipTextView as
 * messageView.
 */
package app.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.lktop.R;
import kotlin.jvm.internal.Intrinsics;

public final class LoadingDialog extends Dialog {
    public final Context context;

    /**
     * Bound to the view passed to the constructor; a later setContentView with a different view
     * does not rebind it.
     */
    public final ImageView spinner;
    public View contentView;
    public TextView messageView;

    public final Handler handler = new Handler();
    public final Runnable dismissTask = this::dismiss;

    public LoadingDialog(Context context, View view) {

        super(context, R.style.LoadingDialogStyle);
        this.context = context;
        this.contentView = view;
        View findViewById = view.findViewById(R.id.progressBar1);
        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(...)");
        this.spinner = (ImageView) findViewById;
        this.spinner.setAnimation(AnimationUtils.loadAnimation(context, R.anim.rotate_animation));
        this.spinner.getAnimation().start();
    }

    @Override // android.app.Dialog
    public final void dismiss() {
        // Drops any queued dismissTask first, so a pending run cannot call dismiss again after the
        // dialog has closed.
        this.handler.removeCallbacks(this.dismissTask);
        ImageView imageView = this.spinner;
        Animation animation = imageView.getAnimation();
        if (animation != null) {
            animation.cancel();
        }
        // Clearing the animation here is why show() loads a new one; without that, showing the
        // dialog again after a dismiss would leave the spinner still.
        imageView.setAnimation(null);
        super.dismiss();
    }

    @Override // android.app.Dialog
    public final void setContentView(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.setContentView(view);
        this.contentView = view;
        // messageView stays null until this runs, because the constructor stores contentView
        // without calling setContentView. It is also null if the view has no tipTextView.
        this.messageView = (TextView) view.findViewById(R.id.tipTextView);
    }

    @Override // android.app.Dialog
    public final void show() {
        super.show();
        Animation loadAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.rotate_animation);
        ImageView imageView = this.spinner;
        imageView.setAnimation(loadAnimation);
        imageView.getAnimation().start();
    }
}

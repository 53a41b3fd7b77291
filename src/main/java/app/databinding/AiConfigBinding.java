/*
 * Keeps final references to the views of one inflated screen, assigned once in the constructor,
 * with getRoot returning the top ConstraintLayout.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/** View binding of fragment_ai_config. */
public final class AiConfigBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final ImageView aiBack;
    public final TextView aiConfig;
    public final RecyclerView aiContent;

    /**
     * The root is the third argument, not the first, so positional callers must keep that order;
     * no argument is checked for null.
     */
    public AiConfigBinding(ImageView aiBack, TextView aiConfig, ConstraintLayout rootView, RecyclerView aiContent) {
        this.rootView = rootView;
        this.aiBack = aiBack;
        this.aiConfig = aiConfig;
        this.aiContent = aiContent;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}

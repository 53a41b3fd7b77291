/*
 * Holds final references to the views of one detail screen, set once by the constructor; getRoot
 * returns the ConstraintLayout passed in as rootView.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/** View binding of fragment_ai_config_detail. */
public final class AiConfigDetailBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final ImageView aiBack;
    public final TextView aiSave;
    public final RecyclerView aiContentRec;

    /**
     * Each parameter has its own type, so a misordered call fails to compile; rootView comes
     * third, and null arguments are stored unchecked.
     */
    public AiConfigDetailBinding(ImageView aiBack, TextView aiSave, ConstraintLayout rootView, RecyclerView aiContentRec) {
        this.rootView = rootView;
        this.aiBack = aiBack;
        this.aiSave = aiSave;
        this.aiContentRec = aiContentRec;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}

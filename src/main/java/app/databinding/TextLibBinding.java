/*
 * Binds the text library page, which has a back ImageView and a RecyclerView. inflate creates the
 * layout and passes its root to bind, and bind resolves both children by id before calling the
 * constructor.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.lktop.R;

/** View binding of fragment_text_lib. */
public final class TextLibBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final ImageView textLibBack;
    public final RecyclerView textLibRv;

    public TextLibBinding(ConstraintLayout rootView, ImageView textLibBack, RecyclerView textLibRv) {
        this.rootView = rootView;
        this.textLibBack = textLibBack;
        this.textLibRv = textLibRv;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates unattached so the inflated view, not the parent, becomes the binding's root. A true
     * attachToParent with a null parent fails at addView.
     */
    public static TextLibBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_text_lib, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    /**
     * Either child can end up null if its id is absent, since the lookups are not checked. Root
     * must be a ConstraintLayout for the cast.
     */
    public static TextLibBinding bind(View root) {
        ImageView textLibBack = ViewBindings.findChildViewById(root, R.id.text_lib_back);
        RecyclerView textLibRv = ViewBindings.findChildViewById(root, R.id.text_lib_rv);
        return new TextLibBinding((ConstraintLayout) root, textLibBack, textLibRv);
    }
}

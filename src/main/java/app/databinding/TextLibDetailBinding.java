/*
 * Binds the text library detail page. It holds a back ImageView, a ViewPager2 and a "use"
 * TextView. inflate produces the view tree from fragment_text_lib_detail and passes it on to bind.
 * bind matches each id to a field and builds the binding through the constructor.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import com.lktop.R;

/** View binding of fragment_text_lib_detail. */
public final class TextLibDetailBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final ImageView textLibDetailBack;
    /**
     * Only the ViewPager2 reference is stored; an adapter has to be attached by the code that uses
     * the binding before pages appear.
     */
    public final ViewPager2 pager;
    public final TextView textLibUse;

    public TextLibDetailBinding(ConstraintLayout rootView, ImageView textLibDetailBack, ViewPager2 pager, TextView textLibUse) {
        this.rootView = rootView;
        this.textLibDetailBack = textLibDetailBack;
        this.pager = pager;
        this.textLibUse = textLibUse;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * The layout is inflated with the parent only for layout params. It is attached by addView
     * afterwards, when requested, so the returned root is always the inflated view.
     */
    public static TextLibDetailBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_text_lib_detail, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    /**
     * Each id is searched among the descendants of root, and a missing one gives a null field. The
     * cast requires a ConstraintLayout root.
     */
    public static TextLibDetailBinding bind(View root) {
        ImageView textLibDetailBack = ViewBindings.findChildViewById(root, R.id.text_lib_detail_back);
        ViewPager2 pager = ViewBindings.findChildViewById(root, R.id.pager);
        TextView textLibUse = ViewBindings.findChildViewById(root, R.id.text_lib_use);
        return new TextLibDetailBinding((ConstraintLayout) root, textLibDetailBack, pager, textLibUse);
    }
}

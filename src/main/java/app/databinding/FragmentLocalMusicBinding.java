/*
 * Holds final references to the root and six child views of one upload list screen, and builds
 * them through bind from an already inflated root by looking each child up by id. Screen code
 * calls bind on the inflated view and then reads the fields; getRoot returns the same root it was
 * given.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lktop.R;

/** View binding of fragment_local_music (LocalMusicFragment binds it in inflateBinding). */
public final class FragmentLocalMusicBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final ImageView localUploadBack;
    public final TextView localUploadCount;
    public final ConstraintLayout localUploadHead;
    public final RecyclerView localUploadList;
    public final ImageView localUploadRefresh;
    public final EditText localUploadSearchEdt;

    public FragmentLocalMusicBinding(ConstraintLayout rootView, ImageView localUploadBack, TextView localUploadCount, ConstraintLayout localUploadHead,
            RecyclerView localUploadList, ImageView localUploadRefresh, EditText localUploadSearchEdt) {
        this.rootView = rootView;
        this.localUploadBack = localUploadBack;
        this.localUploadCount = localUploadCount;
        this.localUploadHead = localUploadHead;
        this.localUploadList = localUploadList;
        this.localUploadRefresh = localUploadRefresh;
        this.localUploadSearchEdt = localUploadSearchEdt;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * The root is cast to ConstraintLayout, so any other root type throws ClassCastException. Each
     * findChildViewById result is inferred as the matching constructor parameter type, so an id
     * bound to a different view type throws at that cast. An id that is not found leaves its field
     * null, since no check follows.
     */
    public static FragmentLocalMusicBinding bind(View root) {
        return new FragmentLocalMusicBinding((ConstraintLayout) root,
                ViewBindings.findChildViewById(root, R.id.local_upload_back),
                ViewBindings.findChildViewById(root, R.id.local_upload_count),
                ViewBindings.findChildViewById(root, R.id.local_upload_head),
                ViewBindings.findChildViewById(root, R.id.local_upload_list),
                ViewBindings.findChildViewById(root, R.id.local_upload_refresh),
                ViewBindings.findChildViewById(root, R.id.local_upload_search_edt));
    }
}

/*
 * Holds final references to the root ConstraintLayout and three child views of one audio list
 * layout, set once by the constructor; getRoot returns the root.
 */
package app.databinding;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.garveria.czi.common.view.MyRecycleView;

/** View binding of fragment_dev_music (MusicFragment binds it in inflateBinding). */
public final class DevMusicBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final TextView devAudioCount;
    public final MyRecycleView devAudioList;
    public final LinearLayout devAudioLocal;

    /**
     * devAudioList must be statically a MyRecycleView, so passing a plain RecyclerView here fails
     * to compile; the other arguments are stored unchecked.
     */
    public DevMusicBinding(ConstraintLayout rootView, TextView devAudioCount, MyRecycleView devAudioList, LinearLayout devAudioLocal) {
        this.rootView = rootView;
        this.devAudioCount = devAudioCount;
        this.devAudioList = devAudioList;
        this.devAudioLocal = devAudioLocal;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}

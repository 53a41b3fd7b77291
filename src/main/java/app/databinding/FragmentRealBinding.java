/*
 * Inflates or binds one layout and keeps final references to its play icon, play text, button view
 * and RealWaveformView. inflate creates the view tree and hands it to bind, which finds each child
 * by id and calls the constructor; getRoot returns the root.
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

import com.belbefen.ui.view.RealWaveformView;
import com.lktop.R;

/** View binding of fragment_v2_real (the live-broadcast page, RealShotFragment). */
public final class FragmentRealBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final ImageView playIcon;
    public final TextView playTxt;
    public final View v2RealBtn;
    public final RealWaveformView v2RealWaveform;

    public FragmentRealBinding(ConstraintLayout rootView, ImageView playIcon, TextView playTxt, View v2RealBtn, RealWaveformView v2RealWaveform) {
        this.rootView = rootView;
        this.playIcon = playIcon;
        this.playTxt = playTxt;
        this.v2RealBtn = v2RealBtn;
        this.v2RealWaveform = v2RealWaveform;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static FragmentRealBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with the parent but with attachToRoot false lets the parent supply layout
        // params, and the next line does the adding; a null parent with attachToParent true throws
        // NullPointerException there.
        View root = inflater.inflate(R.layout.fragment_v2_real, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    /**
     * Children missing from root come back null and are stored that way; root must be a
     * ConstraintLayout or the cast throws.
     */
    public static FragmentRealBinding bind(View root) {
        ImageView playIcon = ViewBindings.findChildViewById(root, R.id.play_icon);
        TextView playTxt = ViewBindings.findChildViewById(root, R.id.play_txt);
        View v2RealBtn = ViewBindings.findChildViewById(root, R.id.v2_real_btn);
        RealWaveformView v2RealWaveform = ViewBindings.findChildViewById(root, R.id.v2_real_waveform);
        return new FragmentRealBinding((ConstraintLayout) root, playIcon, playTxt, v2RealBtn, v2RealWaveform);
    }
}

/*
 * Builds a typed handle for the common-settings page. The page has a back button, a mute
 * SwitchCompat and three pairs of option rows; each row is a ConstraintLayout with its own
 * ImageView. A binding can come from inflate, which creates the view tree and then hands it to
 * bind, or straight from bind on a tree that already exists. Both paths end in the same
 * constructor, so the fields are identical either way. getRoot returns the view that was passed to
 * bind.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.lktop.R;

/** View binding of fragment_setting_common. */
public final class SettingCommonBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final ConstraintLayout header;
    public final ImageView backButton;
    /**
     * Typed as SwitchCompat, so callers can read and set its checked state without a cast.
     */
    public final SwitchCompat muteSwitch;
    public final ConstraintLayout loseContinueLayout;
    public final ConstraintLayout loseStopLayout;
    public final ImageView loseContinueIcon;
    public final ImageView loseStopIcon;
    public final ConstraintLayout shotClickLayout;
    public final ConstraintLayout shotProcessLayout;
    public final ImageView shotClickIcon;
    public final ImageView shotProcessIcon;
    public final ConstraintLayout wavLayout;
    public final ConstraintLayout g711aLayout;
    public final ImageView wavIcon;
    public final ImageView g711aIcon;

    public SettingCommonBinding(ConstraintLayout rootView, ConstraintLayout header, ImageView backButton, SwitchCompat muteSwitch, ConstraintLayout loseContinueLayout, ConstraintLayout loseStopLayout, ImageView loseContinueIcon, ImageView loseStopIcon, ConstraintLayout shotClickLayout, ConstraintLayout shotProcessLayout, ImageView shotClickIcon, ImageView shotProcessIcon, ConstraintLayout wavLayout, ConstraintLayout g711aLayout, ImageView wavIcon, ImageView g711aIcon) {
        this.rootView = rootView;
        this.header = header;
        this.backButton = backButton;
        this.muteSwitch = muteSwitch;
        this.loseContinueLayout = loseContinueLayout;
        this.loseStopLayout = loseStopLayout;
        this.loseContinueIcon = loseContinueIcon;
        this.loseStopIcon = loseStopIcon;
        this.shotClickLayout = shotClickLayout;
        this.shotProcessLayout = shotProcessLayout;
        this.shotClickIcon = shotClickIcon;
        this.shotProcessIcon = shotProcessIcon;
        this.wavLayout = wavLayout;
        this.g711aLayout = g711aLayout;
        this.wavIcon = wavIcon;
        this.g711aIcon = g711aIcon;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with attachToRoot false so the call returns the new layout's own root rather than
     * the parent. The parent, when given, still supplies the layout params. Attaching is done
     * afterwards with addView. Parent may be null only when attachToParent is false, because
     * addView is called on it otherwise.
     */
    public static SettingCommonBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_setting_common, parent, false);
        if (attachToParent) parent.addView(root);
        // The fields are resolved after any attach, from the inflated root itself, so the result
        // is the same whether or not it was added to the parent.
        return bind(root);
    }

    /**
     * Each lookup searches the descendants of root by id. findChildViewById gives null when no
     * descendant has that id, and the null is stored as it is. Root itself must be a
     * ConstraintLayout, or the cast on the last line throws ClassCastException.
     */
    public static SettingCommonBinding bind(View root) {
        ConstraintLayout header = ViewBindings.findChildViewById(root, R.id.header);
        ImageView backButton = ViewBindings.findChildViewById(root, R.id.back_button);
        SwitchCompat muteSwitch = ViewBindings.findChildViewById(root, R.id.mute_switch);
        ConstraintLayout loseContinueLayout = ViewBindings.findChildViewById(root, R.id.lose_continue_layout);
        ConstraintLayout loseStopLayout = ViewBindings.findChildViewById(root, R.id.lose_stop_layout);
        ImageView loseContinueIcon = ViewBindings.findChildViewById(root, R.id.lose_continue_icon);
        ImageView loseStopIcon = ViewBindings.findChildViewById(root, R.id.lose_stop_icon);
        ConstraintLayout shotClickLayout = ViewBindings.findChildViewById(root, R.id.shot_click_layout);
        ConstraintLayout shotProcessLayout = ViewBindings.findChildViewById(root, R.id.shot_process_layout);
        ImageView shotClickIcon = ViewBindings.findChildViewById(root, R.id.shot_click_icon);
        ImageView shotProcessIcon = ViewBindings.findChildViewById(root, R.id.shot_process_icon);
        ConstraintLayout wavLayout = ViewBindings.findChildViewById(root, R.id.wav_layout);
        ConstraintLayout g711aLayout = ViewBindings.findChildViewById(root, R.id.g711a_layout);
        ImageView wavIcon = ViewBindings.findChildViewById(root, R.id.wav_icon);
        ImageView g711aIcon = ViewBindings.findChildViewById(root, R.id.g711a_icon);
        // Arguments must follow the constructor's order. Many share the types ConstraintLayout and
        // ImageView, so a swap here compiles but mixes up the rows and icons.
        return new SettingCommonBinding((ConstraintLayout) root, header, backButton, muteSwitch, loseContinueLayout, loseStopLayout, loseContinueIcon, loseStopIcon, shotClickLayout, shotProcessLayout, shotClickIcon, shotProcessIcon, wavLayout, g711aLayout, wavIcon, g711aIcon);
    }
}

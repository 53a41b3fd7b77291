package app.localmusic.upload;

import com.garveria.czi.dev.main.fragment.DevHomeFragment;

import listener.OnPressChangeListener;

/**
 * Holds the device home fragment for the OnPressChangeListener interface.
 */
public final class FragmentHolder implements OnPressChangeListener {
    public final DevHomeFragment fragment;

    public FragmentHolder(DevHomeFragment devHomeFragment) {
        this.fragment = devHomeFragment;
    }
}

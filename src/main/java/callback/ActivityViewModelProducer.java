package callback;

import androidx.fragment.app.Fragment;

import app.setting.callback.CziViewModelFactory;

/** The account settings screens' name for CziViewModelFactory. */
public final class ActivityViewModelProducer extends CziViewModelFactory {
    public ActivityViewModelProducer(Fragment fragment, int kind) {
        super(fragment, kind);
    }
}

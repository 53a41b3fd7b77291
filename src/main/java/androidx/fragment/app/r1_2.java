package androidx.fragment.app;

import app.setting.callback.CziViewModelFactory;

/** The device screens' (AI configuration, music) name for CziViewModelFactory. */
public final class r1_2 extends CziViewModelFactory {
    public r1_2(Fragment fragment, int kind) {
        super(fragment, kind);
    }
}

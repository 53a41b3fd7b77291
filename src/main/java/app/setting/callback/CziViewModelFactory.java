/*
 * Supplies the pair that a view model delegate needs, both taken from the hosting activity, so
 * fragments share its instances; every call goes through requireActivity and throws if the
 * fragment is detached.
 */
package app.setting.callback;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;

/**
 * The activity-scoped view model lookups of the settings, user and device screens: an odd kind gives the activity's ViewModelStore, an even
 * kind its default ViewModelProvider.Factory.
 */
public class CziViewModelFactory implements Function0 {
    public final Fragment fragment;
    public final int kind;

    public CziViewModelFactory(Fragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        // Java's remainder keeps the sign: kind -1 gives -1, so a negative odd kind takes the
        // factory branch.
        if (kind % 2 == 1) {
            return fragment.requireActivity().getViewModelStore();
        }
        return fragment.requireActivity().getDefaultViewModelProviderFactory();
    }
}

/*
 * Supplies CreationExtras for view models scoped to the fragment's host activity by returning that
 * activity's defaults on every call. requireActivity throws when the fragment is not attached, so
 * invoke must only run while it is attached.
 */
package app.device;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;

/** The activity-scoped view model lookups' CreationExtras: the activity's default extras, whatever the kind. */
public final class ActivityExtrasProducer implements Function0 {
    public final Fragment fragment;
    public final int kind;

    public ActivityExtrasProducer(Fragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        return fragment.requireActivity().getDefaultViewModelCreationExtras();
    }
}

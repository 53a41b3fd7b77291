package ui;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;

/** The success page's view model lookup: the activity's default ViewModelProvider.Factory. */
public final class ViewModelExtrasProvider implements Function0 {
    public final Fragment fragment;
    public final int kind;

    public ViewModelExtrasProvider(Fragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        return fragment.requireActivity().getDefaultViewModelProviderFactory();
    }
}

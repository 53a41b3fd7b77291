/*
 * A Function0 the dialog calls when it closes; it fetches the record fragment's view model at call
 * time, calls reset on it, and returns Unit.
 */
package app.localmusic.upload;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** The record page's upload dialog closed by the user: the running upload is given up (SpeechViewModel.reset). */
public final class FragmentCloseAction implements Function0<Unit> {
    public final RecordFragment fragment;

    public FragmentCloseAction(RecordFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public Unit invoke() {
        fragment.getViewModel().reset();
        return Unit.INSTANCE;
    }
}

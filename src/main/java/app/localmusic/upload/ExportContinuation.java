/*
 * Holds the resumable state of TtsFragment.synthesizeAndCache. When the coroutine resumes,
 * invokeSuspend stores the incoming result and re-enters that method with this object, so it can
 * continue where it suspended.
 */
package app.localmusic.upload;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import java.io.File;

public final class ExportContinuation extends ContinuationImpl {
    public TtsFragment fragment;
    public File file;
    public /* synthetic */ Object result;
    public int label;
    public final /* synthetic */ TtsFragment owner;

    public ExportContinuation(TtsFragment ttsFragment, Continuation continuation) {
        super(continuation);
        this.owner = ttsFragment;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of label before re-entering, which is how a Kotlin suspend function
        // recognises its own continuation being resumed rather than a fresh call.
        this.label |= Integer.MIN_VALUE;
        return this.owner.synthesizeAndCache(null, this);
    }
}

/*
 * Continuation record for the suspending LocalMusicFragment.convertAndUpload. Across suspensions
 * it keeps that call's saved fragment and file, the result it resumed with, and the label for the
 * step to resume at. invokeSuspend re-enters convertAndUpload with null arguments and passes
 * itself in.
 */
package app.localmusic.upload;

import com.garveria.czi.dev.main.fragment.LocalMusicFragment;

import java.io.File;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class UploadContinuation extends ContinuationImpl {
    public LocalMusicFragment savedFragment;
    public File savedFile;
    public Object result;
    public int label;
    public final LocalMusicFragment fragment;

    public UploadContinuation(LocalMusicFragment localMusicFragment, Continuation continuation) {
        super(continuation);
        this.fragment = localMusicFragment;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Stores the result and flags the state machine as resumed before re-entering it
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.fragment.convertAndUpload(null, null, this);
    }
}

/*
 * Continuation record for the suspending RecordFragment.processRecording. Across suspensions it
 * carries that call's saved host, name, file and type, the result it resumed with, and the label
 * for the step to resume at. invokeSuspend re-enters processRecording with null and zero arguments
 * and passes itself in.
 */
package app.localmusic.upload;

import java.io.File;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SaveRecordContinuation extends ContinuationImpl {
    public RecordFragment savedHost;
    public String savedName;
    public File savedFile;
    public byte savedType;
    public Object result;
    public int label;
    public final RecordFragment receiver;

    public SaveRecordContinuation(RecordFragment recordFragment, Continuation continuation) {
        super(continuation);
        this.receiver = recordFragment;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Stores the result and flags the state machine as resumed before re-entering it
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.receiver.processRecording(null, (byte) 0, null, this);
    }
}

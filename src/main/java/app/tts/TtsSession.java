package app.tts;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;

import com.iflytek.sparkchain.core.tts.OnlineTTS;

import java.io.File;

import kotlinx.coroutines.internal.ContextScope;

import kotlinx.coroutines.JobKt;

import app.setting.viewmodel.SynthesisCallback;

public final class TtsSession {
    public final ContextScope scope;
    public final TtsCallbackHandler callbacks;
    public SynthesisCallback listener;
    public File audioFile;
    public OnlineTTS tts;

    public TtsSession() {
        // One chunk at a time, in the order the SDK delivers them.
        CoroutineDispatcher dispatcher = Dispatchers.getDefault().limitedParallelism(1, null);
        CoroutineContext context = dispatcher;
        // A Job is added only when the dispatcher has none, so the scope holds at most one.
        if (dispatcher.get(Job.Key) == null) {
            context = context.plus(JobKt.Job(null));
        }
        this.scope = new ContextScope(context);
        // The handler keeps this session, so it sees a listener or audioFile set later.
        this.callbacks = new TtsCallbackHandler(this);
    }
}

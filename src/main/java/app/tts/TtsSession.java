package app.tts;

import app.coroutines.ContextHolder;

import app.eventloop.CoroutineDispatchers;
import eventloop.DispatcherKey;
import eventloop.TtsAudioStore;

import com.iflytek.sparkchain.core.tts.OnlineTTS;

import java.io.File;

import kotlinx.coroutines.internal.ContextScope;

import util.Intrinsics;

import app.setting.viewmodel.TtsResultListener;

public final class TtsSession {
    public final ContextScope scope;
    public final TtsCallbackHandler callbacks;
    public TtsResultListener listener;
    public File audioFile;
    public OnlineTTS tts;

    public TtsSession() {
        kotlinx.coroutines.scheduling.c_2 dispatcher = CoroutineDispatchers.defaultDispatcher;
        ContextHolder contextHolder = dispatcher;
        // TtsAudioStore is added only when the dispatcher has no DispatcherKey element, so the
        // scope holds at most one.
        if (dispatcher.A(DispatcherKey.key) == null) {
            contextHolder = Intrinsics.plus(contextHolder, new TtsAudioStore(null));
        }
        this.scope = new ContextScope(contextHolder);
        // The handler keeps this session, so it sees a listener or audioFile set later.
        this.callbacks = new TtsCallbackHandler(this);
    }
}

/*
 * Audio stream listener that hands each chunk of captured audio to audioDataCoroutine, launched on
 * the owning service's scope, while start and stop events are ignored. PacketDispatcher builds one
 * each time it starts the recorder.
 */
package app.service.v2;

import app.audio.AudioStreamListener;

import com.garveria.czi.dev.service.V2CommandHandlerService;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class DataCallbackListener implements AudioStreamListener {
  public final V2CommandHandlerService service;

    public DataCallbackListener(V2CommandHandlerService service) {
        this.service = service;
    }

    @Override
    public final void onData(final byte[] bAfter48k) {
        // Each chunk gets its own coroutine, so onData returns without waiting for that chunk to
        // be processed.
        BuildersKt.launch(this.service.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
            (scope, c) -> AudioDataCoroutineKt.audioDataCoroutine(this.service, bAfter48k, c));
    }

    @Override
    public final void onStart() {
    }

    @Override
    public final void onStop() {
    }
}

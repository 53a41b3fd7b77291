/*
 * send suspends until the channel accepts the processed chunk, which paces this caller to the
 * consumer.
 */
package app.service.v2

import com.garveria.czi.dev.service.V2CommandHandlerService

/** One mic chunk of the live broadcast: through the DSP, then queued for runRecordingLoop. */
suspend fun audioDataCoroutine(service: V2CommandHandlerService, pcm: ByteArray) {
    service.channel.send(service.dspHelper.dspStream(pcm))
}

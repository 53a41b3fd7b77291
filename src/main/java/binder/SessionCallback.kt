/*
 * A function object over raw frames that builds one PacketDispatcher for the service at
 * construction and reuses it for every frame.
 */
package binder

import app.service.v2.PacketDispatcher
import com.garveria.czi.dev.service.V2CommandHandlerService

/** The relay session's frame callback while the service is bound: each frame goes to the service's PacketDispatcher. */
class SessionCallback(service: V2CommandHandlerService) : (ByteArray) -> Unit {
    private val dispatcher = PacketDispatcher(service)

    override fun invoke(frame: ByteArray) {
        dispatcher.invoke(frame)
    }
}

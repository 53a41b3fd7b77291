/*
 * Receives strings from the owner's channel without end, turns each into bytes and hands packets
 * to frameCallback. Input that is not one full packet is joined to the bytes left over from
 * earlier reads and split into packets. Bytes past the last split packet are kept in pending for
 * the next read.
 */
package socket

import com.garveria.czi.common.ext.toCommandByteArray
import packet.PacketUtils
import app.util.VerboseLog

// 消息接收循环
class SocketReceiveLoop(private val owner: AuthSession) {
    suspend fun run() {
        var data = owner.channel.receive()
        while (true) {
            val bytes = data.toCommandByteArray()

            try {
                // A full packet is delivered at once, without being joined to pending.
                if (PacketUtils.isFullPacket(bytes)) {
                    owner.frameCallback?.invoke(bytes)
                } else {
                    val all = owner.pending?.let { it + bytes } ?: bytes
                    val toHandle = PacketUtils.splitPackets(all)
                    var realLength = 0
                    toHandle.forEach { realLength += it.size }
                    // For example, 30 bytes split into packets of 10 and 12 leave 8 bytes kept as
                    // pending.
                    owner.pending = if (realLength < all.size) {
                        all.copyOfRange(realLength, all.size)
                    } else {
                        null
                    }
                    toHandle.forEach { byteArray ->
                        owner.frameCallback?.invoke(byteArray)
                    }
                }
            } catch (e: Exception) {
                // An error is logged and the loop goes on to the next receive.
                VerboseLog.log("split error: ", e.message, "SocketClient")
            }
            data = owner.channel.receive()
        }
    }
}

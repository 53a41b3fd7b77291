/*
 * Sends the command string over the owner's channel, then builds a hex text of its command bytes.
 */
package socket

import com.garveria.czi.common.ext.toCommandByteArray

class CommandLogger(private val owner: AuthSession, private val command: String) {
    suspend fun run() {
        owner.channel.send(command)
        val bytes = command.toCommandByteArray()
        // Only commands under 100 bytes get converted, two hex digits per byte.
        if (bytes.size < 100) {
            val bytesStr = bytes.map { String.format("%02x", it) }
            // 日志文本，构造后未输出
            val logStr = "string 收到消息：${bytesStr}, size = ${bytes.size}"

        }
    }
}

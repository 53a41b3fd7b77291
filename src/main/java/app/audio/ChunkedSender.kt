package app.audio

import kotlinx.coroutines.delay

/**
 * 按 altBufferSize 将数据分块交给 listener，每块之间等待 5ms；不足一块的尾部数据不发送
 */
class ChunkedSender(private val data: ByteArray, private val config: AudioRecorder) {
    suspend fun send() {
        // Integer division drops the partial tail. For example, 1000 bytes with size 320 gives 3
        // chunks and leaves 40 bytes unsent.
        val numChunks = data.size / config.altBufferSize
        for (i in 0 until numChunks) {
            val chunkSize = config.altBufferSize
            val start = i * chunkSize
            val end = start + chunkSize
            config.listener?.onData(data.copyOfRange(start, end))
            // 每块间隔 5ms
            delay(5)
        }
    }
}

package app.audio

import kotlinx.coroutines.delay

/**
 * 按 altBufferSize 将数据分块交给 listener，每块之间等待 5ms；不足一块的尾部数据作为最后一块发送
 */
class ChunkedSender(private val data: ByteArray, private val config: AudioRecorder) {
    suspend fun send() {
        // Rounded up, so the partial tail goes too: 1000 bytes with size 320 gives 4 chunks, the last of 40.
        val numChunks = (data.size + config.altBufferSize - 1) / config.altBufferSize
        for (i in 0 until numChunks) {
            val chunkSize = config.altBufferSize
            val start = i * chunkSize
            val end = minOf(start + chunkSize, data.size)
            config.listener?.onData(data.copyOfRange(start, end))
            // 每块间隔 5ms
            delay(5)
        }
    }
}

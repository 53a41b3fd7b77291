package app.audio

import kotlinx.coroutines.delay

/**
 * 按 chunkSize 将数据分块交给 listener，每块之间等待 5ms；不足一块的尾部数据作为最后一块发送
 */
class ChunkedSender(private val data: ByteArray, private val recorder: AudioRecorder) {
    suspend fun send() {
        // Rounded up, so the partial tail goes too: 1000 bytes with size 320 gives 4 chunks, the last of 40.
        val numChunks = (data.size + recorder.chunkSize - 1) / recorder.chunkSize
        for (i in 0 until numChunks) {
            val chunkSize = recorder.chunkSize
            val start = i * chunkSize
            val end = minOf(start + chunkSize, data.size)
            recorder.listener?.onData(data.copyOfRange(start, end))
            // 每块间隔 5ms
            delay(5)
        }
    }
}

package app.setting.viewmodel

import app.command.CommandEncoder
import app.logging.LogUtil
import app.util.ByteBuilder
import com.garveria.czi.common.ext.toByteArray
import okio.ByteString.Companion.toByteString
import java.io.File
import java.io.FileInputStream
import java.security.MessageDigest
import kotlinx.coroutines.delay

/**
 * Streams the file in 512-byte chunks, then writes a trailer with status 1, the byte count and the
 * MD5 of the file.
 */
class FileUploadJob(
    private val file: File,
    private val shotType: Byte,
    private val model: SpeechViewModel
) {
    suspend fun run() {
        val fileSize = file.length()
        var totalBytesRead = 0L
        val buffer = ByteArray(512)
        try {
            FileInputStream(file).use { fis ->
                var bytesRead = fis.read(buffer)
                while (bytesRead != -1) {
                    val currentChunk = buffer.copyOfRange(0, bytesRead).toByteString()
                    model.getWriter().write(currentChunk)
                    totalBytesRead += bytesRead
                    // Percent sent, for example 1536 of 2048 bytes gives 75.
                    val progress = (totalBytesRead * 100 / fileSize).toInt()
                    // LiveData.setValue must run on the main thread, so run() must be called from
                    // a Main dispatcher.
                    model.volumeLive.value = progress
                    delay(20)
                    bytesRead = fis.read(buffer)
                }
            }
            delay(500)
            LogUtil.print("exampleCo", "total size = $totalBytesRead")
            // Reads the whole file into memory a second time just for the digest.
            val md5 = MessageDigest.getInstance("MD5").digest(file.readBytes())
            val headerBody = ByteBuilder(5).apply {
                put((-11).toByte())
                put(shotType)
                put(1.toByte())
                putBytes(totalBytesRead.toByteArray())
                putBytes(md5)
            }.build()
            val end = CommandEncoder.encode(headerBody)
            model.getWriter().write(end)
        } catch (e: Exception) {
            // Status 2 marks failure. 255 is outside the 0–100 progress range, so observers can
            // tell a failure from progress.
            model.getWriter().write(CommandEncoder.encode(-11, shotType, 2))
            model.volumeLive.value = 255
        }
    }
}

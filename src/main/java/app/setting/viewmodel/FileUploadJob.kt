/*
 * FileUploadJob sends a file to the device through the model's writer in chunks of up to 512
 * bytes, posting a percentage to sendProgressLive after each one. After a pause it sends an end
 * frame holding -11, shotType, 1, the byte count and the file's MD5. Any exception instead sends
 * -11, shotType, 2 and posts 255.
 */
package app.setting.viewmodel

import app.command.CommandEncoder
import app.util.AppLogger
import com.garveria.czi.common.ext.toByteArray
import okio.ByteString.Companion.toByteString
import java.io.File
import java.io.FileInputStream
import java.security.MessageDigest
import kotlinx.coroutines.delay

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
                    model.getWriter().send(currentChunk)
                    totalBytesRead += bytesRead
                    // Example: for a 1300-byte file, the three chunks give 39, 78 and 100. An
                    // empty file never enters the loop, so there is no division by zero.
                    val progress = (totalBytesRead * 100 / fileSize).toInt()
                    // run() goes on the IO dispatcher, so the value is posted to the main thread.
                    model.sendProgressLive.postValue(progress)
                    // The 20 ms pause spaces out the chunk writes.
                    delay(20)
                    bytesRead = fis.read(buffer)
                }
            }
            delay(500)
            AppLogger.log("exampleCo", "total size = $totalBytesRead")
            // The digest reads the whole file into memory a second time.
            val md5 = MessageDigest.getInstance("MD5").digest(file.readBytes())
            val headerBody = byteArrayOf((-11).toByte(), shotType, 1.toByte()) + totalBytesRead.toByteArray() + md5
            val end = CommandEncoder.encode(headerBody)
            model.getWriter().send(end)
        } catch (e: Exception) {
            model.getWriter().send(CommandEncoder.encode(-11, shotType, 2))
            // 255 is outside 0..100, so observers can tell failure apart from progress.
            model.sendProgressLive.postValue(255)
        }
    }
}

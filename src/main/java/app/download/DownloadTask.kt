/*
 * Downloads one URL to a file on a new plain thread, building a fresh client on each start with
 * the configured timeout for both connect and read. Every listener callback is posted to the main
 * looper, so DownloadListener code runs on the UI thread. Progress is posted only when the whole
 * percent changes. Completion is posted once the streams are closed, and any failure, including a
 * cancel, posts onError instead.
 */
package app.download

import android.os.Handler
import android.os.Looper
import okhttp3.Call
import okhttp3.OkHttpClient
import okhttp3.Request
import java.io.File
import java.io.IOException
import java.util.concurrent.TimeUnit

/** Marker objects the callers touch before a download. */
object DownloadConfig
object DownloadHost

/** What a download reports, on the main thread. */
abstract class DownloadListener {
    open fun onProgress(percent: Int) {}
    open fun onComplete(file: File) {}
    open fun onError(e: Exception) {}
}

/** Streams url into path with OkHttp on a background thread; progress in whole percent. */
class DownloadTask(private val url: String) {
    /**
     * In seconds, and read only when start builds the client, so changing it later does not affect
     * a running download.
     */
    class Options { @JvmField var timeout: Int = 30 }
    class Settings { @JvmField val options = Options() }

    @JvmField val settings = Settings()
    @JvmField var callback: DownloadListener? = null
    /**
     * Must be set before start; a null path throws on the worker thread and comes back through
     * onError.
     */
    private var path: String? = null
    /**
     * Volatile so that cancel, called from another thread, sees the call that start stored.
     */
    @Volatile private var call: Call? = null
    private val main = Handler(Looper.getMainLooper())

    fun setPath(path: String) { this.path = path }

    fun start() {
        val timeout = settings.options.timeout.toLong()
        val client = OkHttpClient.Builder().connectTimeout(timeout, TimeUnit.SECONDS).readTimeout(timeout, TimeUnit.SECONDS).build()
        val c = client.newCall(Request.Builder().url(url).build())
        call = c
        Thread {
            try {
                val file = File(path!!)
                c.execute().use { response ->
                    if (!response.isSuccessful) throw IOException("HTTP " + response.code)
                    val body = response.body ?: throw IOException("no body")
                    // contentLength is -1 when the server sends no length, in which case every
                    // progress value is 0 until onComplete.
                    val total = body.contentLength()
                    var done = 0L
                    var last = -1
                    body.byteStream().use { input ->
                        file.outputStream().use { out ->
                            val buf = ByteArray(8192)
                            while (true) {
                                val n = input.read(buf)
                                if (n < 0) break
                                out.write(buf, 0, n)
                                done += n
                                // Example: 512000 of 1024000 bytes gives 51200000 / 1024000 = 50.
                                // Doing the math in Long keeps the multiplication from overflowing
                                // before the division.
                                val percent = if (total > 0) (done * 100 / total).toInt() else 0
                                if (percent != last) {
                                    last = percent
                                    // percent is a new val on each pass, so the posted lambda
                                    // keeps the value it was created with, even though the loop
                                    // runs ahead.
                                    main.post { callback?.onProgress(percent) }
                                }
                            }
                        }
                    }
                }
                // Reached only after every stream has closed, so the file is complete when the
                // listener receives it.
                main.post { callback?.onComplete(file) }
            } catch (e: Exception) {
                main.post { callback?.onError(e) }
            }
        }.start()
    }

    /**
     * Does nothing before start. After start, the blocked read fails and the worker reports it
     * through onError.
     */
    fun cancel() { call?.cancel() }
}

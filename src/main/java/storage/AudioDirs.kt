/*
 * Returns an audio folder in app-specific external storage, or under internal files when
 * getExternalFilesDir returns null, and creates it if it is missing.
 */
package storage

import android.content.Context
import java.io.File

/** The app's folder for audio being converted for upload (ext/audio), made on first use. */
fun getAudioDir(context: Context): File {
    val dir = context.getExternalFilesDir("audio") ?: File(context.filesDir, "audio")
    if (!dir.exists()) dir.mkdirs()
    return dir
}

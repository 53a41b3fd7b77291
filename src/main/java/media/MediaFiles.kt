/*
 * Streams the content into the file, creating or overwriting it; a null uri, or a resolver that
 * opens no stream, copies nothing.
 */
package media

import android.content.Context
import android.net.Uri
import java.io.File

/** Copies the content at uri (a MediaStore entry) to the file at path. */
fun copyUriToPath(context: Context, uri: Uri?, path: String) {
    // Both streams are closed by use even when the copy throws.
    context.contentResolver.openInputStream(uri ?: return)?.use { input ->
        File(path).outputStream().use { input.copyTo(it) }
    }
}

/*
 * Creates a directory along with any missing parents; a null directory or one that already exists
 * is left untouched.
 */
package storage

import java.io.File

object FileUtils {
    /** Makes the directory (and its parents) when it is missing. */
    @JvmStatic
    fun createDir(dir: File?) {
        if (dir != null && !dir.exists()) dir.mkdirs()
    }
}

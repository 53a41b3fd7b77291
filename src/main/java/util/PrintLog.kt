/*
 * Writes msg to logcat at debug level under one fixed tag.
 */
package util

import android.util.Log

/** Debug log under the app's tag. */
fun printLog(msg: String) {
    Log.d("mp10v2", msg)
}

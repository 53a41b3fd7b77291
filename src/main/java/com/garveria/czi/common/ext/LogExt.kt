/*
 * One top-level function that logs at error level under a fixed tag shared by every caller.
 */
package com.garveria.czi.common.ext

import android.util.Log

/** Error log under the app's tag. */
fun logE(msg: String) {
    Log.e("mp10v2", msg)
}

/*
 * Filters activity results so that only the scan it started, finished with RESULT_OK and carrying
 * data, reaches the callback; anything else is dropped silently.
 */
package app.scan

import android.app.Activity
import android.content.Intent
import com.huawei.hms.hmsscankit.ScanUtil

/** The result of a ScanKit scan started with requestCode: its text goes to callback. */
class ScanHandler {
    @JvmField var requestCode = 0
    @JvmField var callback: ((Any?) -> Unit)? = null

    fun handleResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode != this.requestCode || resultCode != Activity.RESULT_OK || data == null) return
        callback?.invoke(data.getStringExtra(ScanUtil.RESULT))
    }
}

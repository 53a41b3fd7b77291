/*
 * Turns an add-device response code into user feedback: 0 shows success, waits one second, then
 * finishes the activity; 400 and 10003 show warnings; any other code does nothing.
 */
package app.dev.tasks

import com.garveria.czi.common.entity.HttpResponse
import com.garveria.czi.common.ext.showSuccessToast
import com.garveria.czi.common.ext.showWarnToast
import com.garveria.czi.dev.common.activity.DevAddActivity
import kotlinx.coroutines.delay

internal suspend fun addDevResultHandler(response: HttpResponse<*>, activity: DevAddActivity
) {
    when (response.code) {
        0     -> {
            showSuccessToast(activity, "添加成功")
            delay(1000L)
            activity.finish()
        }
        400   -> showWarnToast(activity, "SN码错误")
        10003 -> showWarnToast(activity, "SN码已存在")
    }
}

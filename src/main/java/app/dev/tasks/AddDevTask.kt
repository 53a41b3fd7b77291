package app.dev.tasks

import com.garveria.czi.common.entity.AddDevEntity
import com.garveria.czi.dev.common.activity.DevAddActivity
import app.databinding.DevAddBinding
import app.network.api.DeviceApi
import com.garveria.czi.common.ext.showWarnToast
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun addDevTask(binding: DevAddBinding, activity: DevAddActivity
) {
    try {
        val sn = binding.snEdt.getText().toString()
        val devDto = AddDevEntity("123456", sn)
        val api: DeviceApi = activity.deviceApi.value as DeviceApi
        // With no token, an empty string is sent rather than skipping the request.
        val token = activity.userTokenInfo?.accessToken ?: ""
        val response = api.addDevice(token, devDto)
        // Toasts and finish() need the main thread; a thrown network error is shown below
        // instead.
        withContext(Dispatchers.Main) {
            addDevResultHandler(response, activity)
        }
    } catch (e: Exception) {
        // A cancelled job stays cancelled; any other failure is shown to the user.
        if (e is CancellationException) throw e
        withContext(Dispatchers.Main) { showWarnToast(activity, "请求失败: ${e.message}") }
    }
}

package app.dev.tasks

import com.garveria.czi.common.entity.AddDevEntity
import com.garveria.czi.dev.common.activity.DevAddActivity
import app.databinding.DevAddBinding
import app.network.api.DeviceApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun addDevTask(binding: DevAddBinding, activity: DevAddActivity
) {
    try {
        val sn = binding.snEdt.getText().toString()
        val devDto = AddDevEntity("123456", sn)
        val api: DeviceApi = activity.store.value as DeviceApi
        // With no token, an empty string is sent rather than skipping the request.
        val token = activity.userTokenInfo?.accessToken ?: ""
        val response = api.addDevice(token, devDto)
        // Toasts and finish() need the main thread; a thrown network error never reaches the
        // handler.
        withContext(Dispatchers.Main) {
            addDevResultHandler(response, activity)
        }
    } catch (e: Exception) {
        // message is built but not reported
        "请求失败: ${e.message}"
    }
}

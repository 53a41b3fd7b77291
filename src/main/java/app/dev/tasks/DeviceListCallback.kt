/*
 * Kind, fixed at construction, picks the branch; the value does not. Kind 1 launches on
 * Dispatchers.Main in the activity's lifecycleScope, so its UI work is cancelled along with the
 * activity. Kind 2 runs inside requestHandle and calls refreshSimStatus only after addDevice
 * returns.
 */
package app.dev.tasks

import android.content.Intent
import androidx.lifecycle.lifecycleScope
import com.garveria.czi.common.entity.AddDevEntity
import com.garveria.czi.common.ext.showWarnToast
import com.garveria.czi.common.ext.requestHandle
import com.garveria.czi.dev.common.activity.DeviceListActivity
import com.garveria.czi.dev.main.Mp120Activity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * DeviceListActivity's callbacks (the twin of ListActivityCallback): 0 the SIM result (the list
 * reloads), 1 the bind status (0 opens the device, 3 busy, 1 failed), 2 a scanned SN (added, then
 * the list reloads).
 */
class DeviceListCallback(private val activity: DeviceListActivity, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        val model = activity.getViewModel()
        when (kind) {
            0 -> model.refreshSimStatus()
            1 -> activity.lifecycleScope.launch(Dispatchers.Main) {
                // The status can arrive as any Number and is narrowed to a byte, so 256 reads as
                // 0. Codes other than 0, 1 and 3 do nothing.
                when ((value as Number).toByte().toInt()) {
                    0 -> activity.startActivity(Intent(activity, Mp120Activity::class.java).putExtra("sn", activity.deviceSn))
                    3 -> activity.showWarnToast("设备被占用！")
                    1 -> activity.showWarnToast("设备连接失败，请重试！")
                }
            }
            else -> model.requestHandle {
                // A missing token sends an empty Authorization value. The value must be the
                // scanned SN as a String, or the cast throws.
                model.deviceApi.addDevice(model.userTokenInfo?.accessToken.orEmpty(), AddDevEntity("123456", value as String))
                model.refreshSimStatus()
            }
        }
    }
}

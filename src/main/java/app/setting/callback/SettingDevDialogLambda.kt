package app.setting.callback

import android.support.v4.media.DeviceOfflineDialogBuilder
import androidx.lifecycle.FinishActivityAction
import com.garveria.czi.setting.fragment.SettingDevFragment
import kotlinx.coroutines.delay

suspend fun showDialogAfterDelay(fragment: SettingDevFragment) {
    delay(5000)
    val builder = DeviceOfflineDialogBuilder(fragment.requireActivity())
    builder.onConfirm = FinishActivityAction(12, fragment)
    builder.build().show()
}

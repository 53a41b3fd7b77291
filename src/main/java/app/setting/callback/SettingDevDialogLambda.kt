package app.setting.callback

import android.support.v4.media.j_2
import androidx.lifecycle.t0_2
import com.garveria.czi.setting.fragment.SettingDevFragment
import kotlinx.coroutines.delay

suspend fun showDialogAfterDelay(fragment: SettingDevFragment) {
    delay(5000)
    val builder = j_2(fragment.requireActivity())
    builder.c = t0_2(12, fragment)
    builder.k().show()
}

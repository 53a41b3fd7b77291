/*
 * Handles two selector events, chosen by kind. Kind 0 starts ListAndCenterActivity and ignores the
 * value; any other kind shows the update dialog for the value. onChanged forwards to invoke, so
 * one instance can observe liveData or act as a plain callback.
 */
package tasks

import android.content.Intent
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import com.garveria.czi.common.entity.LatestUpdateInfo
import com.garveria.czi.dev.common.activity.DeviceTypeSelectorActivity
import com.garveria.czi.dev.common.activity.ListAndCenterActivity
import kotlinx.coroutines.launch

/** The type selector's callbacks: 0 a device type tapped (index), 1 a newer version found (shows the update dialog). */
class SelectorCallback(private val activity: DeviceTypeSelectorActivity, private val kind: Int) : (Any?) -> Unit, Observer<Any> {
    override fun invoke(value: Any?) {
        if (kind == 0) {
            activity.startActivity(Intent(activity, ListAndCenterActivity::class.java))
        } else {
            // The value must be a LatestUpdateInfo or the cast throws. The dialog runs in
            // lifecycleScope, which is cancelled when the activity is destroyed.
            activity.lifecycleScope.launch { activity.showUpdateDialog(value as LatestUpdateInfo) }
        }
    }

    override fun onChanged(value: Any) = invoke(value)
}

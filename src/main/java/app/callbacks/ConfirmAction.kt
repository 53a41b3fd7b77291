/*
 * Runs the confirmed device delete inside the view model's request wrapper.
 */
package app.callbacks

import app.device.DeviceListFragment
import com.garveria.czi.common.ext.requestHandle

/** Confirmed delete (kind 1) of the device sn from the user's list; the list then reloads. */
class ConfirmAction(private val fragment: DeviceListFragment, private val kind: Int, private val sn: String) : () -> Unit {
    override fun invoke() {
        val viewModel = fragment.viewModel
        viewModel.requestHandle {
            // A missing token is sent as an empty string. The SIM status refresh runs only after
            // the delete call has returned.
            viewModel.deviceApi.deleteDevice(viewModel.userTokenInfo?.accessToken.orEmpty(), sn)
            viewModel.refreshSimStatus()
        }
    }
}

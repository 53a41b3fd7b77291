/*
 * The observed value is ignored; each call only triggers refreshSimStatus on the fragment's view
 * model.
 */
package app.device

/** Observer of the SIM request (0) and poll (1) results: either one reloads the device list. */
class DeviceListObserver(private val fragment: DeviceListFragment, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        fragment.viewModel.refreshSimStatus()
    }
}

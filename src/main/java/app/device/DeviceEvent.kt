/*
 * Kind 1 blocks the executor thread inside runBlocking until bindDevice finishes, so it must never
 * run on the main thread. Every other kind calls sendSnCommand directly.
 */
package app.device

import kotlinx.coroutines.runBlocking

/** Bind work for a device card, run on the background executor: 1 binds the device, 0 sends the bind again (the 5 s fallback). */
class DeviceEvent(private val fragment: DeviceListFragment, private val serialNumber: String, private val kind: Int) : Runnable {
    override fun run() {
        if (kind == 1) {
            runBlocking { DeviceListFragment.bindDevice(fragment, serialNumber) }
        } else {
            fragment.viewModel.sendSnCommand(serialNumber)
        }
    }
}

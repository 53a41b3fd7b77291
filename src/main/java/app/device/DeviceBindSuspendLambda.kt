/*
 * Exposes DeviceListFragment.bindDevice as a suspend extension that takes the serial number.
 */
package app.device

suspend fun DeviceListFragment.deviceBindSuspendLambda(serialNumber: String) { DeviceListFragment.bindDevice(this, serialNumber) }

/*
 * Passes each observed value to a new CallbackDispatcher built from the same activity, kind and
 * binding.
 */
package app.callback

import app.nav.CallbackDispatcher

/** DeviceListActivity's list observer: CallbackDispatcher's branch kind with the activity and its binding. */
class ActivityBindingCallback(private val activity: Any, private val kind: Int, private val binding: Any) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        CallbackDispatcher(activity, kind, binding).invoke(value)
    }
}

/*
 * Wraps two DeviceListActivity suspend functions as suspend lambdas over CoroutineScope; each
 * ignores the scope and calls its function with the stored arguments.
 */
package app.dev.tasks

import com.garveria.czi.dev.common.activity.DeviceListActivity
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

// DeviceListActivity's coroutine bodies in the call form it uses (the continuation argument is unused).

class DismissStalledDeviceDialog(private val activity: DeviceListActivity, c: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = dismissStalledDeviceDialog(activity)
}

/**
 * Keeps url and activity until the coroutine runs syncTokenTask.
 */
class SyncTokenTask(private val url: String, private val activity: DeviceListActivity, c: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = syncTokenTask(url, activity)
}

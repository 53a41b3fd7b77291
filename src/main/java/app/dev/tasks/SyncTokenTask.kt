/*
 * Connects the shared AuthSession if it is not connected, waiting 100 ms afterwards, then saves
 * the given token together with the view model's access token.
 */
package app.dev.tasks

import com.garveria.czi.dev.common.activity.DeviceListActivity
import socket.AuthSession
import kotlinx.coroutines.delay

internal suspend fun syncTokenTask(token: String, activity: DeviceListActivity) {
    val session = AuthSession.instance
    if (!session.isConnected()) {
        AuthSession.instance.connect()
        delay(100)
    }
    AuthSession.instance.saveAccessToken(token, activity.getViewModel().userTokenInfo?.accessToken ?: "")
}

package app.dev.tasks

import com.garveria.czi.dev.common.activity.DeviceListActivity
import app.ui.ColorSpec
import kotlinx.coroutines.delay

internal suspend fun syncTokenTask(token: String, activity: DeviceListActivity) {
    val theme = ColorSpec.instance()
    // Connects only when needed; sending then follows at least 100 ms after connect.
    if (!theme.isConnected()) {
        ColorSpec.instance().connect()
        delay(100)
    }
    // A missing access token is sent as an empty string.
    ColorSpec.instance().send(token, activity.session.userTokenInfo?.accessToken ?: "")
}

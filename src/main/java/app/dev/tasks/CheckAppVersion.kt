/*
 * Fetches the latest version info and shows the update prompt on the main thread only when the
 * response code is 1, the update is marked forced and its version parses above 8.
 */
package app.dev.tasks

import com.garveria.czi.common.entity.LatestUpdateInfo
import com.garveria.czi.dev.common.activity.ListAndCenterActivity
import app.network.api.ApiFactory
import app.network.api.VersionApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun checkAppVersion(activity: ListAndCenterActivity) {
    val versionApi = ApiFactory.retrofit.create(VersionApi::class.java)
    try {
        val response = versionApi.getLatestVersion(8)
        if (response.code == 1) {
            val info = response.data as LatestUpdateInfo
            if (info.force == true) {
                val remoteVersion = info.version ?: return
                // toInt() throws on non-numeric text, which the catch below swallows; "9" prompts,
                // while "8" and "abc" do not.
                if (remoteVersion.toInt() > 8) {
                    withContext(Dispatchers.Main) {
                        showUpdatePrompt(activity, info)
                    }
                }
            }
        }
    } catch (e: Exception) {
        // message is built but not reported
        "check version error: ${e.message}"
    }
}

/*
 * Runs as a coroutine body that fetches the latest version info for 8. It passes the info to the
 * selector through liveData only when the reply code is 1 and the version is above 8. Any
 * exception from the request is caught, so a failed check posts nothing.
 */
package tasks

import app.network.api.ApiFactory
import app.network.api.VersionApi
import com.garveria.czi.dev.common.activity.DeviceTypeSelectorActivity
import kotlinx.coroutines.CoroutineScope

/** The type selector's version check: a release newer than the built-in 8 goes to the screen's liveData. */
class CheckVersionCoroutine(private val activity: DeviceTypeSelectorActivity) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            val response = ApiFactory.retrofit.create(VersionApi::class.java).getLatestVersion(8)
            val info = response.data
            // A missing version counts as 0: version 9 is posted, while 8 or null is not.
            // postValue lets this run off the main thread.
            if (response.code == 1 && (info.version ?: 0) > 8) activity.liveData.postValue(info)
        } catch (e: Exception) {
            "check version error: ${e.message}"
        }
    }
}

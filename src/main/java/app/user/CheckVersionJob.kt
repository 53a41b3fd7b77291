/*
 * Asks VersionApi for the latest version, sending the current version 8. It shows the update
 * dialog on the main thread only when the server returns code 1, force true and a version above 8.
 * Any exception is only logged, including one from a null data or a version that is not a number.
 */
package app.user

import app.network.api.ApiFactory
import app.network.api.VersionApi
import com.garveria.czi.user.UserActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import util.printLog

suspend fun checkVersionJob(activity: UserActivity) {
    val api = ApiFactory.create(VersionApi::class.java)
    try {
        //当前版本 8
        val latestVersionResponse = api.getLatestVersion(8)
        if (latestVersionResponse.code == 1 && latestVersionResponse.data!!.force==true) {
            if(latestVersionResponse.data.version == null){
                return
            }
            // For example, 9 shows the dialog and 8 does not.
            if (latestVersionResponse.data.version!!.toInt() > 8) {
                //强制更新
                withContext(Dispatchers.Main) {
                    updateDialogJob(activity,latestVersionResponse.data)
                }
            }else{
                //无需更新
            }
        }else{
            //无需更新
        }

    }catch (e: Exception) {
        printLog("check version error: ${e.message}")
    }
}

/*
 * Fetches the firmware list for "MOZART" and, unless the request throws, passes it to the callback
 * on the main dispatcher: the returned list on code 1, otherwise an empty list.
 */
package firmware

import com.garveria.czi.common.entity.LatestFirmwareUpdateInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun checkFirmwareCoroutine(viewModel: FirmwareViewModel, call: suspend (List<LatestFirmwareUpdateInfo>?)->Unit){
    val  httpResponse = viewModel.versionApi.value.getAllFirmware("MOZART")
    if (httpResponse.code == 1) {
        withContext(Dispatchers.Main){
            call(httpResponse.data!!.list)
        }
    } else {
        withContext(Dispatchers.Main){
            call(emptyList())
        }
    }
}

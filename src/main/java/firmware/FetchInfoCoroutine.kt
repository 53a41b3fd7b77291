/*
 * Loads version info for "MOZART". Code 1 posts the data to versionInfo; any other code goes to
 * EventPoster with 2.
 */
package firmware

import event.EventPoster

suspend fun fetchInfoCoroutine(viewModel: FirmwareViewModel){
    val httpResponse = viewModel.versionApi.value.getVersionInfo("MOZART")
    if (httpResponse.code == 1) {
        viewModel.versionInfo.postValue(httpResponse.data!!)
    } else {
        EventPoster.postResult(2, httpResponse.code, viewModel.requestResult)
    }
}

/*
 * Loads the version list with argument 8. Code 1 posts it to versionList; other codes go to
 * EventPoster with 1.
 */
package firmware

import event.EventPoster

suspend fun fetchListCoroutine(viewModel: FirmwareViewModel){
    val httpResponse = viewModel.versionApi.value.getVersionList(8)
    if (httpResponse.code == 1) {
        viewModel.versionList.postValue(httpResponse.data)
    } else {
        EventPoster.postResult(1, httpResponse.code, viewModel.requestResult)
    }
}

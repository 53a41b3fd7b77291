/*
 * Logs out with the stored access token and posts the outcome to resultLiveData. A failure also
 * keeps the server's message for the screen.
 */
package app.account

import event.EventPoster
import app.util.AppLogger
import app.account.AuthViewModel.getApiService

suspend fun logoutJob(vm: AuthViewModel) {
    // This needs tokenInfo from an earlier login or refresh, and that accessToken already includes
    // "Bearer ".
    val response = getApiService(vm).logout(vm.tokenInfo!!.accessToken)
    if (response.code == 0) {
        EventPoster.post(0, 1, vm.resultLiveData)
    } else {
        AppLogger.log("mp10v2", "返回失败结果: ${response.message}")
        // The message is stored before the event is posted, so an observer that reads errorMessage
        // while handling this event sees this message.
        vm.errorMessage = response.message
        EventPoster.post(2, response.code, vm.resultLiveData)

    }
}

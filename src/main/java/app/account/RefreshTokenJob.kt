/*
 * Renews tokenInfo through refreshToken, storing the result with a Bearer prefix and posting 0, 2;
 * failures copy the server message into errorMessage.
 */
package app.account

import event.EventPoster
import app.util.AppLogger
import app.account.AuthViewModel.getApiService

suspend fun refreshTokenJob(vm: AuthViewModel) {
    // With no tokenInfo the request still goes out, carrying an empty refresh token.
    val response = getApiService(vm).refreshToken(vm.appId, vm.tokenInfo?.refreshToken ?: "")
    if (response.code == 0) {
        response.data!!.accessToken = "Bearer ${response.data!!.accessToken}"
        vm.tokenInfo = response.data!!
        EventPoster.post(0, 2, vm.resultLiveData)
    } else {
        AppLogger.log("mp10v2", "返回失败结果: ${response.message}")
        vm.errorMessage = response.message
        EventPoster.post(2, response.code, vm.resultLiveData)
    }
}

/*
 * Deletes the logged-in user's account, confirmed by a verification code, and posts the result to
 * resultLiveData with kind 8.
 */
package app.account

import event.EventPoster
import app.util.AppLogger
import app.account.AuthViewModel.getApiService

suspend fun AuthViewModel.unregisterJob(
    code: String,
) {
    // Throws NullPointerException when tokenInfo or its accessToken is null, and no request is
    // sent.
    val resp = getApiService(this).unregister(tokenInfo?.accessToken!!, code)
    // Code 0 means success and any other code is a failure. Unlike logoutJob, the failure event
    // carries 8 rather than the server's code.
    if (resp.code == 0) {
        // (0, 8): user token request succeeded
        EventPoster.post(0, 8, resultLiveData)
    } else {
        AppLogger.log("mp10v2", "返回失败结果: ${resp.message}")
        this.errorMessage = resp.message
        // (2, 8): user token request failed
        EventPoster.post(2, 8, resultLiveData)
    }
}

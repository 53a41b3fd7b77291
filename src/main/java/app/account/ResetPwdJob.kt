/*
 * Runs one password-reset request and reports it on resultLiveData through EventPoster: (0, 5) on
 * success, (2, server code) on failure.
 */
package app.account

import com.garveria.czi.common.entity.ResetPwdEntity
import event.EventPoster
import app.util.AppLogger
import app.account.AuthViewModel.getApiService

suspend fun AuthViewModel.resetPwdJob(
    phone: String,
    smsCode: String,
    newPwd: String,
) {
    // The entity takes smsCode before phone, which is not this function's parameter order.
    val resp = getApiService(this).resetPwd(ResetPwdEntity(smsCode, phone, newPwd))
    if (resp.code == 0) {
        // (0, 5): password reset succeeded
        EventPoster.post(0, 5, resultLiveData)
    } else {
        AppLogger.log("mp10v2", "返回失败结果: ${resp.message}")
        this.errorMessage = resp.message
        // (2, code): request failed with the server's code
        EventPoster.post(2, resp.code, resultLiveData)
    }
}

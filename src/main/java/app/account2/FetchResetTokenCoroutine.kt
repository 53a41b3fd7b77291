/*
 * Requests a password-reset token for the view model's user name and, on code 0, stores the
 * returned data as resetToken before posting (0, 4) to result; any other code is logged and posts
 * (1, 4).
 */
package app.account2

import event.EventPoster
import app.util.VerboseLog

internal suspend fun fetchResetToken(viewModel: ForgetPwdViewModel) {
    val api = viewModel.deviceApi
    val bearer = viewModel.userTokenInfo?.let { it.accessToken }.orEmpty()
    val response = api.fetchResetToken(bearer, viewModel.userName)

    val result = viewModel.result
    if (response.code == 0) {
        // A null payload with code 0 throws here, so no event is posted.
        viewModel.resetToken = response.data!!
        EventPoster.post(0, 4, result)
    } else {
        VerboseLog.log("返回错误结果: ", response.message, "mp10v2")
        EventPoster.post(1, 4, result)
    }
}

/*
 * Asks the device API to send a forgot-password code. Code 0 posts (0, 2) to result; otherwise 1
 * is posted with the server's code so callers can tell failures apart.
 */
package app.account2

import com.garveria.czi.common.entity.DevForgetPwdSendEntity
import event.EventPoster

internal suspend fun sendForgetPwdCode(viewModel: ForgetPwdViewModel, entity: DevForgetPwdSendEntity) {
    val api = viewModel.deviceApi
    val bearer = viewModel.userTokenInfo?.let { it.accessToken }.orEmpty()
    val response = api.sendForgetPwdCode(bearer, entity)

    val result = viewModel.result
    if (response.code == 0) {
        EventPoster.post(0, 2, result)
    } else {
        EventPoster.post(1, response.code, result)
    }
}

/*
 * Submits a forgot-password entity and reports the outcome on result. Code 0 posts (0, 3) when
 * data is true and (1, 3) when it is false; any other code posts 1 with that code.
 */
package app.account2

import com.garveria.czi.common.entity.DevForgetPwdEntity
import event.EventPoster

internal suspend fun forgetPwdSubmit(viewModel: ForgetPwdViewModel, entity: DevForgetPwdEntity) {
    val api = viewModel.deviceApi
    val bearer = viewModel.userTokenInfo?.let { it.accessToken }.orEmpty()
    val response = api.submitForgetPwd(bearer, entity)

    val result = viewModel.result
    if (response.code == 0) {
        if (response.data) {
            EventPoster.post(0, 3, result)
        } else {
            EventPoster.post(1, 3, result)
        }
    } else {
        EventPoster.post(1, response.code, result)
    }
}

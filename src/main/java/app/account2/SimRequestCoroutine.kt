/*
 * Sends a SIM request for one serial number and posts (0, 2) to simStatusResult on code 0,
 * otherwise (1, 2) without the server's code.
 */
package app.account2

import event.EventPoster

internal suspend fun simRequest(viewModel: SimViewModel, sn: String) {
    val api = viewModel.deviceApi
    val bearer = viewModel.userTokenInfo?.let { it.accessToken }.orEmpty()
    val response = api.simRequest(bearer, sn)

    val simResult = viewModel.simStatusResult
    if (response.code == 0) {
        EventPoster.post(0, 2, simResult)
    } else {
        EventPoster.post(1, 2, simResult)
    }
}

/*
 * Loads a password token and publishes its data only on code 0; failures post nothing.
 */
package app.account2

internal suspend fun loadPasswordToken(viewModel: PasswordViewModel) {
    val api = viewModel.accountApi
    // Throws if no token info or access token is set.
    val bearer = viewModel.userTokenInfo?.accessToken!!
    val response = api.loadPasswordToken(bearer)
    if (response.code == 0) {
        viewModel.loadTokenResult.postValue(response.data)
    }
}

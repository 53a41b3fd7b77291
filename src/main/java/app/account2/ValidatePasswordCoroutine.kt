/*
 * Validates a password and posts the password itself to validateResult on code 0, or an empty
 * string otherwise.
 */
package app.account2

internal suspend fun validatePassword(viewModel: PasswordViewModel, password: String) {
    val api = viewModel.accountApi
    // Throws if no token info or access token is set.
    val bearer = viewModel.userTokenInfo?.accessToken!!
    val response = api.validatePassword(bearer, password)

    val target = viewModel.validateResult
    if (response.code == 0) {
        target.postValue(password)
    } else {
        target.postValue("")
    }
}

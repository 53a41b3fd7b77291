/*
 * Turns a suspend callback that takes an optional message into one call to forgetPwdRequestFailed,
 * which gets the held view model, that message and the code 4.
 */
package account

import app.account2.ForgetPwdViewModel
import app.account2.forgetPwdRequestFailed
import kotlin.coroutines.Continuation

/** A thrown reset-token request: (1, 4) to the screen, which stays silent on it. */
class ForgetPwdResetTokenErrorHandler(private val viewModel: ForgetPwdViewModel, c: Continuation<*>?) : suspend (String?) -> Unit {
    override suspend fun invoke(message: String?) = forgetPwdRequestFailed(viewModel, message, 4)
}

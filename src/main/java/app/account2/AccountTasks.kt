/*
 * Wraps each password-reset, account-centre and SIM-status request as a suspend function object
 * that holds its arguments, so a screen can hand it to a coroutine launcher or an error hook.
 * invoke calls the matching top-level suspend function with those arguments. The classes keep no
 * state beyond the captured values. The send-code and submit requests each have an error handler
 * that takes the failed request's message.
 */
package app.account2

import com.garveria.czi.common.entity.DevForgetPwdEntity
import com.garveria.czi.common.entity.DevForgetPwdSendEntity
import kotlin.coroutines.Continuation
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope

// The call forms the screens use for this package's requests (a class per request, built with a
// trailing continuation argument, which is unused): each runs its suspend function.

class FetchResetTokenCoroutine(private val viewModel: ForgetPwdViewModel, c: Continuation<*>?) : suspend () -> Unit {
    override suspend fun invoke() = fetchResetToken(viewModel)
}

class SendForgetPwdCodeCoroutine(private val viewModel: ForgetPwdViewModel, private val entity: DevForgetPwdSendEntity, c: Continuation<*>?) : suspend () -> Unit {
    override suspend fun invoke() = sendForgetPwdCode(viewModel, entity)
}

class ForgetPwdSubmitCoroutine(private val viewModel: ForgetPwdViewModel, private val entity: DevForgetPwdEntity, c: Continuation<*>?) : suspend () -> Unit {
    override suspend fun invoke() = forgetPwdSubmit(viewModel, entity)
}

/** A thrown send-code request: (1, 500) to the screen. */
class ForgetPwdSendCodeErrorHandler(private val viewModel: ForgetPwdViewModel, c: Continuation<*>?) : suspend (String?) -> Unit {
    override suspend fun invoke(message: String?) = forgetPwdRequestFailed(viewModel, message, 500)
}

/** A thrown submit request: (1, 500) to the screen. */
class ForgetPwdSubmitErrorHandler(private val viewModel: ForgetPwdViewModel, c: Continuation<*>?) : suspend (String?) -> Unit {
    override suspend fun invoke(message: String?) = forgetPwdRequestFailed(viewModel, message, 500)
}

/**
 * Unlike the other classes, this one takes no continuation argument, so it is built with the view
 * model alone.
 */
class LoadPasswordTokenCoroutine(private val viewModel: PasswordViewModel) : suspend () -> Unit {
    override suspend fun invoke() = loadPasswordToken(viewModel)
}

class ValidatePasswordCoroutine(private val viewModel: PasswordViewModel, private val password: String, c: Continuation<*>?) : suspend () -> Unit {
    override suspend fun invoke() = validatePassword(viewModel, password)
}

/**
 * Receives a CoroutineScope but passes only the view model and the counter on. The IntRef is
 * shared with whoever built this object, so counts made by pollSimStatus are visible to that
 * caller.
 */
class PollSimStatusCoroutine(private val viewModel: SimViewModel, private val counter: Ref.IntRef, c: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = pollSimStatus(viewModel, counter)
}

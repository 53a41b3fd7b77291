/*
 * Reports a reset request that threw: the screen's result event is posted first, then the message
 * is logged. The message may be null.
 */
package app.account2

import app.util.AppLogger
import event.EventPoster

/** A failed reset request (thrown network error): posts (1, code) to the screen, as the account requests do. */
suspend fun forgetPwdRequestFailed(viewModel: ForgetPwdViewModel, message: String?, code: Int) {
    EventPoster.post(1, code, viewModel.result)
    AppLogger.log("mp10v2", "请求失败: $message")
}

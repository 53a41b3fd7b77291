/*
 * Requests an SMS code of the given smsType. Success posts (0, 3) and runs the optional callback;
 * failure stores the server message and posts (2, server code) to resultLiveData.
 */
package app.account

import com.garveria.czi.common.entity.SendCodeEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import event.EventPoster
import app.account.AuthViewModel.getApiService

suspend fun AuthViewModel.sendCodeJob(
    phone: String,
    smsType: Int,
    callback: (() -> Unit)?,
) {
    val resp = getApiService(this).sendCode(SendCodeEntity(phone, smsType))
    if (resp.code == 0) {
        // (0, 3): verification code sent
        EventPoster.post(0, 3, resultLiveData)
        // The callback runs on the main thread only after the success event has been posted, and
        // is skipped when null.
        withContext(Dispatchers.Main) {
            callback?.invoke()
        }
    } else {
        errorMessage = resp.message
        // (2, code): request failed with the server's code
        resultLiveData.postValue(Pair(2, resp.code))
    }
}

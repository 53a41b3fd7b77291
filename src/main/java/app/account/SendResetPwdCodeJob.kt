package app.account

import com.garveria.czi.common.entity.SendResetPwdCodeEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import event.EventPoster
import app.account.AuthViewModel.getApiService

suspend fun AuthViewModel.sendResetPwdCodeJob(
    phone: String,
    callback: (() -> Unit)?,
) {
    val resp = getApiService(this).sendResetPwdCode(SendResetPwdCodeEntity(phone))
    if (resp.code == 0) {
        // (0, 4): reset-password code sent
        EventPoster.post(0, 4, resultLiveData)
        withContext(Dispatchers.Main) {
            callback?.invoke()
        }
    } else {
        // On failure, errorMessage gets fixed text rather than the server's message; the code still
        // comes from the server.
        errorMessage = "手机号格式不正确"
        // (2, code): request failed with the server's code
        resultLiveData.postValue(Pair(2, resp.code))
    }
}

package app.account

import com.garveria.czi.common.entity.RegisterEntity
import event.EventPoster
import app.util.AppLogger
import app.account.AuthViewModel.getApiService

suspend fun registerJob(vm: AuthViewModel,mobile: String, pwd: String, verificationCode: String) {
    val registerRequest = RegisterEntity(vm.appId, verificationCode, mobile, pwd)
    val response = getApiService(vm).register(registerRequest)
    // Registration stores no account or token. Success only posts event 6, and a failure puts the
    // server message in errorMessage.
    if (response.code == 0) {
        EventPoster.post(0, 6, vm.resultLiveData)
    } else {
        AppLogger.log("mp10v2", "返回失败结果: ${response.message}")
        vm.errorMessage = response.message
        EventPoster.post(2, response.code, vm.resultLiveData)

    }
}

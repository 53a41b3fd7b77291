/*
 * Logs in with a mobile number and verification code. On code 0 it saves the mobile locally and in
 * the view model, stores the token and posts 0, 7 to resultLiveData. Any other code sets
 * errorMessage and posts 2 with that code.
 */
package app.account

import android.content.Context
import com.garveria.czi.MyApplication
import com.garveria.czi.common.entity.LoginByCodeEntity
import event.EventPoster
import app.util.AppLogger
import app.account.AuthViewModel.getApiService

suspend fun loginByCodeJob(vm: AuthViewModel, mobile: String, verificationCode: String) {
    val loginRequest = LoginByCodeEntity(vm.appId, mobile, verificationCode)
    val response = getApiService(vm).loginByCode(loginRequest)
    if (response.code == 0) {
        //将当前登录账号保存到本地
        MyApplication.instance.getSharedPreferences("cziAppDev", Context.MODE_PRIVATE).edit().putString("account", mobile).apply()
        vm.setMobile(mobile)
        // The prefix is added before tokenInfo is set, so the stored token already reads "Bearer
        // <token>"; a null data on code 0 makes !! throw.
        response.data!!.accessToken = "Bearer ${response.data!!.accessToken}"
        vm.tokenInfo = response.data!!
        EventPoster.post(0, 7, vm.resultLiveData)
    } else {
        AppLogger.log("mp10v2", "返回失败结果: ${response.message}")
        // 1004001000 gives the unknown-user text, and any other failing code gives the wrong-code
        // text.
        vm.errorMessage = if(response.code == 1004001000){
            "用户不存在"
        }else{
            "验证码错误"
        }
        EventPoster.post(2, response.code, vm.resultLiveData)

    }
}

/*
 * Logs in by password along the same path as the code login. It builds a LoginPwdEntity and calls
 * loginByPassword. On code 0 it saves the account, sets the mobile and stores a Bearer-prefixed
 * token before posting 0, 0 to resultLiveData. A failure logs the server message and posts 2 with
 * the server code.
 */
package app.account

import android.content.Context
import com.garveria.czi.MyApplication
import com.garveria.czi.common.entity.LoginPwdEntity
import event.EventPoster
import app.util.AppLogger
import app.account.AuthViewModel.getApiService

suspend fun loginPasswordJob(vm: AuthViewModel, mobile: String, pwd: String) {
    val loginRequest = LoginPwdEntity(vm.appId, mobile, pwd)
    val response = getApiService(vm).loginByPassword(loginRequest)
    if (response.code == 0) {

        //将当前登录账号保存到本地
        MyApplication.instance.getSharedPreferences("cziAppDev", Context.MODE_PRIVATE).edit().putString("account", mobile).apply()
        vm.setMobile(mobile)
        response.data!!.accessToken = "Bearer ${response.data!!.accessToken}"
        vm.tokenInfo = response.data!!
        EventPoster.post(0, 0, vm.resultLiveData)
    } else {
        AppLogger.log("mp10v2", "返回失败结果: ${response.message}")
        // errorMessage holds the message for the user. 1004001000 maps to unknown user, and every other
        // code maps to a wrong password.
        vm.errorMessage = if(response.code == 1004001000){
            "用户不存在"
        }else{
            "密码不正确"
        }
        // errorMessage is assigned before this post, so it is already set when the event goes out.
        EventPoster.post(2, response.code, vm.resultLiveData)

    }
}

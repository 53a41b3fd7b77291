/*
 * After a 500 ms pause, refreshes the token on the splash screen's AuthViewModel through
 * requestHandle, with RequestFailure503Handler passed as the failure callback.
 */
package app.click

import app.account.AuthViewModel
import app.account.RequestFailure503Handler
import app.account.refreshTokenJob
import com.garveria.czi.common.activity.SplashActivity
import com.garveria.czi.common.ext.requestHandle
import kotlinx.coroutines.delay

suspend fun splashLaunchJob(activity: SplashActivity) {
    delay(500)
    val vm = activity.viewModel.value as AuthViewModel
    vm.requestHandle(RequestFailure503Handler(vm, null) as suspend (String?) -> Unit) { refreshTokenJob(vm) }
}

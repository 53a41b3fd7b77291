package app.account2

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.dev.tasks.SingletonProvider
import app.network.api.DeviceApi
import com.garveria.czi.common.entity.UserTokenInfo

/**
 * The device password reset: the device's SN, the user's phone, the reset token and the results.
 * The screen writes sn/phone and observes resultLiveData; the requests read serialNumber, mobile
 * and userName and post to result: the same values under those names.
 */
class ForgetPwdViewModel : ViewModel() {
    val deviceApi: DeviceApi by lazy { SingletonProvider.DEVICE_API.invoke() as DeviceApi }
    var userTokenInfo: UserTokenInfo? = null
    var sn: String = ""
    var phone: String = ""
    var resetToken: String = ""
    val result = MutableLiveData<Any?>()

    val serialNumber: String get() = sn
    val mobile: String get() = phone
    val userName: String get() = phone
    val resultLiveData: MutableLiveData<Any?> get() = result
}

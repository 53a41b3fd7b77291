/*
 * Holds the reset flow's inputs and results for the reset requests. Fields marked @JvmField are
 * read and written directly from Java, without getters.
 */
package app.account2

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.dev.tasks.SingletonProvider
import app.network.api.DeviceApi
import com.garveria.czi.common.entity.UserTokenInfo

/**
 * The device password reset: the device's SN, the user's phone, the reset token and the results.
 * The screen observes resultLiveData, the requests post to result: the same LiveData; the reset
 * token request reads the phone as userName.
 */
class ForgetPwdViewModel : ViewModel() {
    /**
     * Created on first access from the shared provider. The cast throws ClassCastException if the
     * provider returns some other type.
     */
    val deviceApi: DeviceApi by lazy { SingletonProvider.DEVICE_API.invoke() as DeviceApi }
    @JvmField var userTokenInfo: UserTokenInfo? = null
    @JvmField var sn: String = ""
    @JvmField var phone: String = ""
    var resetToken: String = ""
    @JvmField val resultLiveData = MutableLiveData<Any?>()

    val result: MutableLiveData<Any?> get() = resultLiveData
    val userName: String get() = phone
}

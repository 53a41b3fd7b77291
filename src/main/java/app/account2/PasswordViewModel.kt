/*
 * Holds the state for the account centre's token load and nickname check, shared between the
 * screen and the request functions.
 */
package app.account2

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.account.ApiServiceFactory
import app.network.api.AccountApi
import com.garveria.czi.common.entity.UserTokenInfo

/**
 * The account centre's requests on the user's account: the token load and the nickname check.
 * The loaders post into loadTokenResult / validateResult, which the centre observes.
 */
class PasswordViewModel : ViewModel() {
    /**
     * Built on first access from ApiServiceFactory.instance. The cast throws ClassCastException if
     * the factory returns some other type.
     */
    val accountApi: AccountApi by lazy { ApiServiceFactory.instance.invoke() as AccountApi }
    var userTokenInfo: UserTokenInfo? = null
    val loadTokenResult = MutableLiveData<Any?>()
    val validateResult = MutableLiveData<Any?>()

    /** The centre observes the two results under these names. */
    val stateLiveData: MutableLiveData<Any?> get() = loadTokenResult
    val eventLiveData: MutableLiveData<Any?> get() = validateResult
}

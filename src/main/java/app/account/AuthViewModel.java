/*
 * Holds the state for account screens and starts password-reset and verification-code requests.
 * Each request passes requestHandle two things: a failure handler that posts a (1, code) pair to
 * resultLiveData, and a job object. The account API client is built through ApiServiceFactory the
 * first time it is needed.
 */
package app.account;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.garveria.czi.common.entity.UserTokenInfo;
import com.garveria.czi.common.ext.ViewModelExtKt;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import app.network.api.AccountApi;
import kotlin.jvm.internal.Intrinsics;

public final class AuthViewModel extends ViewModel {
    /**
     * Kotlin's default lazy is synchronized, so the client is built only once even if several
     * threads ask for it at the same moment.
     */
    public final Lazy apiService;
    public final String appId = "sample_app_dev";
    public String mobile = "12345678901";
    public String errorMessage = "";
    public UserTokenInfo tokenInfo = new UserTokenInfo("", 0L, "", "");
    /**
     * Failure handlers write Pair values here through postValue, which is safe to call from
     * background threads.
     */
    public final MutableLiveData resultLiveData = new MutableLiveData();

    public AuthViewModel() {
        this.apiService = LazyKt.lazy(ApiServiceFactory.instance);
    }

    // Account API client, created on first use
    public static final AccountApi getApiService(AuthViewModel authViewModel) {
        return (AccountApi) authViewModel.apiService.getValue();
    }

    public final void resetPassword(String mobilePhone, String password, String code) {
        Intrinsics.checkNotNullParameter(mobilePhone, "mobile");
        Intrinsics.checkNotNullParameter(password, "password");
        Intrinsics.checkNotNullParameter(code, "code");
        // The handler is built with no continuation and acts only as a template; its create method
        // makes the bound copy that actually runs. A failed reset shows up as Pair(1, 506).
        ViewModelExtKt.requestHandle(this, new RequestFailure506Handler(this, null), new ResetPwdJob(this, code, mobilePhone, password, null));
    }

    public final void sendCode(String mobilePhone, int smsType, Function0 callback) {
        Intrinsics.checkNotNullParameter(mobilePhone, "mobile");
        // A failed send posts Pair(1, 504), so observers can tell it apart from a failed reset.
        ViewModelExtKt.requestHandle(this, new RequestFailure504Handler(this, null), new SendCodeJob(mobilePhone, smsType, this, callback, null));
    }

    public final void setMobile(String mobile) {
        Intrinsics.checkNotNullParameter(mobile, "<set-?>");
        this.mobile = mobile;
    }
}

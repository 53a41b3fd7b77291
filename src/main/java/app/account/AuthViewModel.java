package app.account;

import androidx.lifecycle.e0_2;
import androidx.lifecycle.y0_2;

import com.garveria.czi.common.entity.UserTokenInfo;
import com.garveria.czi.common.ext.ViewModelExtKt;

import app.base.CommandEvent;
import app.base.LazyValue;
import app.callback.Callback;
import app.network.api.AccountApi;
import app.util.Intrinsics;

public final class AuthViewModel extends y0_2 {
    public static final CommandEvent DEFAULT_RESULT = new CommandEvent(-1, -1);
    public final LazyValue apiService;
    public final String environment = "sample_app_dev";
    public String mobile = "12345678901";
    public String smsCode = "";
    public UserTokenInfo tokenInfo = new UserTokenInfo("", 0L, "", "");
    public final e0_2 resultLiveData = new e0_2();

    public AuthViewModel() {
        final ApiServiceFactory apiServiceFactory = ApiServiceFactory.instance;
        this.apiService = new LazyValue(apiServiceFactory);
    }

    // Account API client, created on first use
    public static final AccountApi getApiService(AuthViewModel authViewModel) {
        return (AccountApi) authViewModel.apiService.getValue();
    }

    public final void login(String mobilePhone, String password, String code) {
        Intrinsics.checkNotNullParameter(mobilePhone, "mobile");
        Intrinsics.checkNotNullParameter(password, "password");
        Intrinsics.checkNotNullParameter(code, "code");
        ViewModelExtKt.requestHandle(this, new RequestFailure506Handler(this, null), new ResetPwdJob(this, code, mobilePhone, password, null));
    }

    public final void sendCode(String mobilePhone, int resetPassword, Callback callback) {
        Intrinsics.checkNotNullParameter(mobilePhone, "mobile");
        ViewModelExtKt.requestHandle(this, new RequestFailure504Handler(this, null), new SendCodeJob(mobilePhone, resetPassword, this, callback, null));
    }

    public final void setMobile(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.mobile = str;
    }
}

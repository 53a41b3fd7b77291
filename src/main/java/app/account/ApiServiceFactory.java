package app.account;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import app.callback.Callback;
import app.collect.Lambda;
import app.network.api.AccountApi;
import app.util.Intrinsics;

public final class ApiServiceFactory extends Lambda implements Callback {
    public static final ApiServiceFactory instance = new ApiServiceFactory(0);

    public ApiServiceFactory(int i) {
        super(i);
    }

    @Override
    public final Object invoke() {
        Object createApi;
        createApi = new Retrofit.Builder().baseUrl("http://account.example:18989/").addConverterFactory(GsonConverterFactory.create()).build().create(AccountApi.class);
        Intrinsics.checkNotNullExpressionValue(createApi, "create(...)");
        return (AccountApi) createApi;
    }
}

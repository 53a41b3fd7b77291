/*
 * Builds the Retrofit client for the account API, using Gson to convert request and response
 * bodies. AuthViewModel uses this single shared instance as its lazy initializer.
 */
package app.account;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import app.network.ServerAddress;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import app.network.api.AccountApi;
import kotlin.jvm.internal.Intrinsics;

public final class ApiServiceFactory extends Lambda implements Function0 {
    public static final ApiServiceFactory instance = new ApiServiceFactory(0);

    public ApiServiceFactory(int arity) {
        super(arity);
    }

    @Override
    public final Object invoke() {
        // Each invoke builds a new Retrofit instance, so callers must cache the result;
        // AuthViewModel does this through its Lazy field.
        Object createApi = new Retrofit.Builder().baseUrl(ServerAddress.of("http://account.example:18989/")).addConverterFactory(GsonConverterFactory.create()).build().create(AccountApi.class);
        Intrinsics.checkNotNullExpressionValue(createApi, "create(...)");
        return createApi;
    }
}

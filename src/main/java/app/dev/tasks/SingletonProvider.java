/*
 * Function0 factories shared as constants; invoke switches on index and builds a new object on
 * every call. The object is a Retrofit DeviceApi client with a Gson converter, a ScanHandler, or
 * one of two fragments. Each call returns a fresh instance, so a single shared instance can only
 * come from whatever caches the result.
 */
package app.dev.tasks;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import app.device.CenterNavFragment;
import app.device.DeviceListFragment;
import app.network.api.DeviceApi;
import app.scan.ScanHandler;
import app.network.ServerAddress;

import kotlin.jvm.internal.Intrinsics;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public final class SingletonProvider extends Lambda implements Function0 {
    public static final SingletonProvider DEVICE_API = new SingletonProvider(0);
    public static final SingletonProvider SCAN_HANDLER = new SingletonProvider(1);

    public static final SingletonProvider CENTER_FRAGMENT = new SingletonProvider(2);
    public static final SingletonProvider LIST_FRAGMENT = new SingletonProvider(3);
    public static final SingletonProvider SECOND_SCAN_HANDLER = new SingletonProvider(4);

    public final int index;
    public SingletonProvider(int index) {
        super(0);
        this.index = index;
    }

    @Override
    public Object invoke() {
        switch (index){
            case 0:
                // The base URL passes through ServerAddress.of before Retrofit, which requires it
                // to end with a slash. The create(...) result is null-checked to satisfy the
                // Kotlin contract.
                Object api = new Retrofit.Builder().baseUrl(ServerAddress.of("http://203.0.113.10:8099/")).addConverterFactory(GsonConverterFactory.create()).build().create(DeviceApi.class);
                Intrinsics.checkNotNullExpressionValue(api, "create(...)");
                return (DeviceApi) api;
            case 1:
                return new ScanHandler();
            case 2:
                return new CenterNavFragment();
            case 3:
                return new DeviceListFragment();
            // Index 4 (SECOND_SCAN_HANDLER) and any unknown index land here and produce a
            // ScanHandler, the same as index 1.
            default:
                return new ScanHandler();
        }

    }

}

/*
 * Application subclass that puts itself in the static instance field during onCreate; until that
 * runs, instance is null.
 */
package com.garveria.czi;

import android.app.Application;
import android.content.Context;

public class MyApplication extends Application {
    public static MyApplication instance;

    @Override
    public final void onCreate() {
        super.onCreate();
        instance = this;
    }

    @Override
    public final void attachBaseContext(Context context) {
        super.attachBaseContext(context);
    }
}

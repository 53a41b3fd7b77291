package com.garveria.czi;

import android.app.Application;
import android.content.Context;

import constants.AppConstants;

import delegates.ViewModelDelegates;

import holder.ContextHolder;

import preload.Preloader;

import startup.AppInitializer;

public class MyApplication extends Application {
    public static MyApplication instance;

    @Override
    public final void onCreate() {
        super.onCreate();
        // The results of these three statements are never used below; only the act of accessing
        // each class remains.
        AppInitializer.getInstance().getClass();
        ViewModelDelegates.enabled = false;
        int flag = AppConstants.flag;
        Object preloader = Preloader.instance;
        ContextHolder.context = getApplicationContext();
        instance = this;
    }

    @Override
    public final void attachBaseContext(Context context) {
        super.attachBaseContext(context);
    }
}

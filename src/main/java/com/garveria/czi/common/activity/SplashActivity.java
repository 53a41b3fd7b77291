/*
 * Splash screen that restores the saved login token into an AuthViewModel, drops duplicate
 * launcher starts, and gates startup on an agreement flag. onCreate parses the token JSON from the
 * cziAppDev preferences and observes the view model's result LiveData through a
 * CallbackDispatcher. If the agree flag is unset, it shows an AgreementDialog. Otherwise it starts
 * crash reporting and runs SplashLaunchJob on the IO dispatcher.
 */
package com.garveria.czi.common.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.activity.EdgeToEdge;
import androidx.core.splashscreen.SplashScreen;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelLazy;

import com.garveria.czi.common.entity.UserTokenInfo;
import com.google.gson.Gson;
import com.lktop.R;
import com.tencent.bugly.crashreport.CrashReport;

import app.nav.CallbackDispatcher;

import app.click.SplashAgreeAction;
import app.click.SplashLaunchJob;
import app.click.ViewModelExtrasProvider;

import observer.LiveDataObserver;

import app.ui.dialog.AgreementDialog;

import app.account.AuthViewModel;

import kotlin.jvm.internal.Reflection;

import androidx.lifecycle.LifecycleOwnerKt;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import kotlin.jvm.internal.Intrinsics;

@SuppressLint({"CustomSplashScreen"})
public final class SplashActivity extends AppCompatActivity {
    public static final int defaultFlag;
    public SharedPreferences preferences;
    // Lazily created AuthViewModel scoped to this activity's ViewModelStore. It is built by the
    // default factory with extras from ViewModelExtrasProvider.
    public final ViewModelLazy viewModel;

    static {
        defaultFlag = 0;
    }

    public SplashActivity() {
        this.viewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(AuthViewModel.class), this::getViewModelStore, this::getDefaultViewModelProviderFactory, new ViewModelExtrasProvider(this, 0));
    }

    @Override
    public final void onCreate(Bundle bundle) {
        // installSplashScreen has to run before super.onCreate so the splash theme is handled
        // before the window content is set up.
        SplashScreen.installSplashScreen(this);
        EdgeToEdge.enable(this);
        super.onCreate(bundle);
        setContentView(R.layout.activity_splash);
        this.preferences = getSharedPreferences("cziAppDev", MODE_PRIVATE);
        SharedPreferences sharedPreferences = this.preferences;
        String tokenJson = sharedPreferences != null ? sharedPreferences.getString("userTokenInfo", "") : null;
        ViewModelLazy viewModelLazy = this.viewModel;
        ((AuthViewModel) viewModelLazy.getValue()).tokenInfo = new Gson().fromJson(tokenJson, UserTokenInfo.class);
        boolean launchedFromLauncher = false;
        // When this activity is not the task root and was started by a MAIN intent with the
        // LAUNCHER category, a task already exists. This extra copy then finishes at once instead
        // of running the startup flow again.
        if (!isTaskRoot()) {
            Intent intent = getIntent();
            if (intent != null) {
                String action = intent.getAction();
                if (intent.hasCategory(Intent.CATEGORY_LAUNCHER) && Intrinsics.areEqual(Intent.ACTION_MAIN, action)) {
                    launchedFromLauncher = true;
                }
            }
            if (launchedFromLauncher) {
                finish();
                return;
            }
        }
        SharedPreferences preferences = getSharedPreferences("cziAppDev", MODE_PRIVATE);
        AuthViewModel authViewModel = (AuthViewModel) viewModelLazy.getValue();
        // The dispatcher gets a second handle on the same cziAppDev preferences plus this
        // activity. Observing with this activity as owner ties delivery to its lifecycle.
        CallbackDispatcher dispatcher = new CallbackDispatcher(preferences, 1, this);
        LiveDataObserver observer = new LiveDataObserver(1, dispatcher);
        authViewModel.resultLiveData.observe(this, observer);
        SharedPreferences sharedPreferences2 = this.preferences;
        // A missing agree flag reads as false, so a fresh install always takes the dialog branch.
        Boolean agreed = sharedPreferences2 != null ? Boolean.valueOf(sharedPreferences2.getBoolean("agree", false)) : null;
        Intrinsics.checkNotNull(agreed);
        // Without agreement, only the dialog is shown and the method returns; crash reporting and
        // the launch job below do not start in this call.
        if (!agreed) {
            AgreementDialog dialog = new AgreementDialog(this);
            dialog.onSure = new SplashAgreeAction(this, 0);
            dialog.onCancel = new SplashAgreeAction(this, 1);
            dialog.show();
            return;
        }
        CrashReport.initCrashReport(getApplicationContext(), "YOUR_BUGLY_APP_ID", false);
        // The job runs on the IO dispatcher inside lifecycleScope, so it is cancelled if the
        // activity is destroyed first.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), Dispatchers.getIO(), CoroutineStart.DEFAULT, new SplashLaunchJob(this, null));
    }
}

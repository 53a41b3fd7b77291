package com.garveria.czi.dev.main;

import app.service.v2.ServiceBinder;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import androidx.activity.q_2;
import androidx.activity.u_2;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.lifecycle.e0_2;
import androidx.lifecycle.z0_2;

import app.audio.AudioRecorder;
import app.click.ViewModelExtrasProvider;
import app.collect.Reflection;
import app.content.ContentSource;
import app.databinding.ActivityMp120Binding;
import app.device.callbacks.DeviceEventHandler;
import app.device.callbacks.DeviceStopAction;
import app.device.callbacks.ResponseTimeoutTask;
import app.device.callbacks.StopPlaybackTask;
import app.dev.tasks.ServiceConnectionHandler;
import app.eventloop.JobHandle;
import app.insets.SystemBarInsets;
import app.kt.Intrinsics;
import app.lazy.LazyValue;
import app.observe.LiveDataObserver;
import socket.AuthSession;
import app.setting.viewmodel.SpeechViewModel;
import app.spec.ColorSpec;
import app.ui.dialog.ConfirmDialogBuilder;
import app.ui.dialog.LoadingDialog;
import app.ui.dialog.PlaceholderDialog;
import app.windowcontrol.InsetsController;
import app.windowinsets.InsetsControllerApi26;
import app.windowinsets.InsetsControllerApi30;
import app.windowinsets.InsetsControllerLegacy;

import com.bumptech.glide.c_2;
import com.bumptech.glide.d_2;
import com.garveria.czi.common.entity.UserTokenInfo;
import com.garveria.czi.dev.service.V2CommandHandlerService;
import com.google.gson.Gson;
import com.iflytek.sparkchain.core.SparkChain;
import com.iflytek.sparkchain.core.SparkChainConfig;
import com.lktop.R;

import java.util.List;

public final class Mp120Activity extends AppCompatActivity {
   public static final int DEFAULT_STATE;
   public ActivityMp120Binding binding;
   public PlaceholderDialog dialog;
   public volatile boolean navigationLocked;
   public ServiceBinder serviceBinder;
   public int systemBarTop;
   public int bottomOffset;
   public final z0_2 viewModel;
   public final LazyValue loadingDialog;
   public final ServiceConnectionHandler serviceConnection;
   public final e0_2 loadingState;

   static {
      DEFAULT_STATE = 0;
   }

   public Mp120Activity() {
      q_2 factoryProducer = new q_2(this, 18);
      this.viewModel = new z0_2(Reflection.getOrCreateKotlinClass(SpeechViewModel.class), new q_2(this, 19), factoryProducer, new ViewModelExtrasProvider(this, 7));
      this.loadingDialog = new LazyValue(new DeviceStopAction(this, 2));
      this.serviceConnection = new ServiceConnectionHandler(this, 2);
      this.loadingState = new e0_2(Boolean.FALSE);
   }

   public final SpeechViewModel getViewModel() {
      return (SpeechViewModel) this.viewModel.getValue();
   }

   @Override
   public final void onBackPressed() {
      FragmentContainerView navContainer = this.binding.v2DevNavController;
      if (((List) d_2.r(navContainer).i.a.getValue()).size() > 2) {
         super.onBackPressed();
         return;
      }
      ConfirmDialogBuilder builder = new ConfirmDialogBuilder(this, "确认是否退出设备？\n喊话器将停止喊话，警灯将关闭，未保存的内容将会丢失。");
      builder.title = "退出设备";
      builder.onConfirm = new DeviceStopAction(this, 3);
      builder.build().show();
   }

   @Override
   public final void onCreate(Bundle savedInstanceState) {
      u_2.a(this);
      super.onCreate(savedInstanceState);
      View view = this.getLayoutInflater().inflate(R.layout.activity_mp120, null, false);
      ConstraintLayout layout = (ConstraintLayout) view;
      FragmentContainerView navContainer = (FragmentContainerView) d_2.q(view, R.id.v2_dev_nav_controller);
      if (navContainer == null) {
         String resourceName = view.getResources().getResourceName(R.id.v2_dev_nav_controller);
         throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
      }
      this.binding = new ActivityMp120Binding(layout, layout, navContainer, 0);
      Intrinsics.launch(c_2.n(this), null, new StopPlaybackTask(this, null), 3);
      this.bindService(new Intent(this, V2CommandHandlerService.class), this.serviceConnection, 1);
      this.getViewModel().language = this.getIntent().getStringExtra("sn");
      String systemBarJson = this.getIntent().getStringExtra("systemBar");
      if (systemBarJson != null && systemBarJson.length() != 0) {
         SystemBarInsets systemBarInfo = new Gson().fromJson(systemBarJson, SystemBarInsets.class);
         this.systemBarTop = systemBarInfo.b;
         this.binding.content.setPadding(systemBarInfo.a, 0, systemBarInfo.c, systemBarInfo.d);
      }

      Window window = this.getWindow();
      ContentSource contentSource = new ContentSource(this.binding.rootView);
      int sdkInt = Build.VERSION.SDK_INT;
      InsetsController controller;
      if (sdkInt >= 30) {
         InsetsControllerApi30 controller30 = new InsetsControllerApi30(window.getInsetsController(), contentSource);
         controller = controller30;
         controller30.window = window;
      } else {
         controller = sdkInt >= 26 ? new InsetsControllerApi26(window, contentSource) : new InsetsControllerLegacy(window, contentSource);
      }
      controller.setLightStatusBars(false);
      this.setContentView(this.binding.rootView);
      this.getViewModel();
      DeviceEventHandler loadingHandler = new DeviceEventHandler(this, 0);
      LiveDataObserver loadingObserver = new LiveDataObserver(8, loadingHandler);
      this.loadingState.e(this, loadingObserver);
      SharedPreferences sp = this.getSharedPreferences("cziAppDev", 0);
      String tokenJson = sp.getString("userTokenInfo", null);
      String account = sp.getString("account", "");
      if (tokenJson != null) {
         this.getViewModel();
         // Parsed but not stored.
         UserTokenInfo userTokenInfo = new Gson().fromJson(tokenJson, UserTokenInfo.class);
      }

      SpeechViewModel model = this.getViewModel();
      Intrinsics.checkNotNull(account);
      model.deviceAddress = account;
      ((LoadingDialog) this.loadingDialog.getValue()).show();
      Intrinsics.launch(c_2.n(this), null, new ResponseTimeoutTask(this, null), 3);
      SparkChainConfig config = SparkChainConfig.builder();
      config.appID(this.getResources().getString(R.string.appid)).apiKey(this.getResources().getString(R.string.apikey))
            .apiSecret(this.getResources().getString(R.string.apiSecret)).logLevel(666);
      SparkChain.getInst().init(this, config);
   }

   @Override
   public final void onDestroy() {
      this.getViewModel();
      AudioRecorder recorder = (AudioRecorder) this.getViewModel().primaryLazy.getValue();
      recorder.recording = false;
      JobHandle job = recorder.scope;
      if (job != null) {
         d_2.f(job);
      }

      this.loadingState.g(Boolean.FALSE);
      ServiceBinder binder = this.serviceBinder;
      Intrinsics.checkNotNull(binder);
      binder.service.callback = null;
      this.unbindService(this.serviceConnection);
      LazyValue sessionHolder = AuthSession.instance;
      ColorSpec.get().release();
      super.onDestroy();
   }

   @Override
   public final void onResume() {
      super.onResume();
      LazyValue sessionHolder = AuthSession.instance;
      if (!ColorSpec.get().isReady()) {
         return;
      }
      this.getViewModel().active = false;
      ColorSpec.get().start(new DeviceEventHandler(this, 21));
   }
}

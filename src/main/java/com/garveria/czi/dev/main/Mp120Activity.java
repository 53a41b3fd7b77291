/*
 * Hosts the control screen for one device, whose serial number arrives in the sn extra, with a
 * navigation fragment container as its content. onCreate builds the binding, starts a
 * playback-stop task, binds V2CommandHandlerService, applies the system-bar insets passed as JSON,
 * and observes deviceOffline. It also copies the saved account into the SpeechViewModel, shows the
 * lazily built loading dialog alongside a response-timeout task, and initialises SparkChain from
 * string resources. onResume starts the AuthSession with a device event handler, but only once the
 * session is ready. onDestroy stops the recorder, clears the service timeout hook, unbinds and
 * releases the session.
 */
package com.garveria.czi.dev.main;

import app.service.v2.ServiceBinder;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.graphics.Insets;
import androidx.core.view.WindowCompat;
import androidx.fragment.app.FragmentContainerView;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelLazy;
import androidx.navigation.Navigation;
import androidx.viewbinding.ViewBindings;

import app.audio.AudioRecorder;
import app.click.ViewModelExtrasProvider;
import app.databinding.ActivityMp120Binding;
import app.device.callbacks.DeviceEventHandler;
import app.device.callbacks.DeviceStopAction;
import app.device.callbacks.ResponseTimeoutTask;
import app.device.callbacks.StopPlaybackTask;
import app.dev.tasks.ServiceConnectionHandler;
import observer.LiveDataObserver;
import socket.AuthSession;
import app.setting.viewmodel.SpeechViewModel;
import app.ui.dialog.ConfirmDialogBuilder;
import app.ui.dialog.LoadingDialog;
import app.ui.dialog.CallbackDialog;

import com.garveria.czi.common.entity.UserTokenInfo;
import com.garveria.czi.dev.service.V2CommandHandlerService;
import com.google.gson.Gson;
import com.iflytek.sparkchain.core.SparkChain;
import com.iflytek.sparkchain.core.SparkChainConfig;
import com.lktop.R;

import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;

public final class Mp120Activity extends AppCompatActivity {
   public ActivityMp120Binding binding;
   public CallbackDialog dialog;
   /**
    * Marked volatile so that a write from one thread is visible to reads on other threads.
    */
   public volatile boolean offlineDialogShown;
   public ServiceBinder serviceBinder;
   /**
    * The top inset from the systemBar extra is stored here but is not applied as padding in
    * onCreate.
    */
   public int systemBarTop;
   private final Lazy viewModel;
   public final Lazy loadingDialog;
   public final ServiceConnectionHandler serviceConnection;
   /**
    * Starts as false and is observed from onCreate; onDestroy sets it back to false.
    */
   public final MutableLiveData deviceOffline;
   public int reconnectCount;

   public Mp120Activity() {
      Function0 factoryProducer = this::getDefaultViewModelProviderFactory;
      // Resolved lazily from this activity's ViewModelStore, so the SpeechViewModel survives
      // configuration changes.
      this.viewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(SpeechViewModel.class), this::getViewModelStore, factoryProducer, new ViewModelExtrasProvider(this, 7));
      this.loadingDialog = LazyKt.lazy(new DeviceStopAction(this, 2));
      this.serviceConnection = new ServiceConnectionHandler(this, 2);
      this.deviceOffline = new MutableLiveData(Boolean.FALSE);
   }

   public final SpeechViewModel getViewModel() {
      return (SpeechViewModel) this.viewModel.getValue();
   }

   @Override
   public final void onBackPressed() {
      FragmentContainerView navContainer = this.binding.v2DevNavController;
      // The navigation back stack holds the graph entry plus the start destination. More than two
      // entries means a nested destination is open and back stays inside the graph; otherwise,
      // leaving the device needs confirmation.
      if (((List) Navigation.findNavController(navContainer).getCurrentBackStack().getValue()).size() > 2) {
         super.onBackPressed();
         return;
      }
      // The message asks whether to exit the device and warns that the loudspeaker stops, the
      // warning light turns off and unsaved content is lost.
      ConfirmDialogBuilder builder = new ConfirmDialogBuilder(this, "确认是否退出设备？\n喊话器将停止喊话，警灯将关闭，未保存的内容将会丢失。");
      builder.title = "退出设备";
      // Confirming runs DeviceStopAction instead of the default back handling.
      builder.onConfirm = new DeviceStopAction(this, 3);
      builder.build().show();
   }

   @Override
   public final void onCreate(Bundle savedInstanceState) {
      EdgeToEdge.enable(this);
      super.onCreate(savedInstanceState);
      View view = this.getLayoutInflater().inflate(R.layout.activity_mp120, null, false);
      ConstraintLayout layout = (ConstraintLayout) view;
      FragmentContainerView navContainer = (FragmentContainerView) ViewBindings.findChildViewById(view, R.id.v2_dev_nav_controller);
      // The nav container is the only child the binding needs; if it is absent, creation aborts
      // with its resource name.
      if (navContainer == null) {
         String resourceName = view.getResources().getResourceName(R.id.v2_dev_nav_controller);
         throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
      }
      this.binding = new ActivityMp120Binding(layout, layout, navContainer);
      // StopPlaybackTask runs in the lifecycle scope, so it is cancelled if the activity is
      // destroyed.
      BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, c) -> new StopPlaybackTask(this).run(c));
      this.bindService(new Intent(this, V2CommandHandlerService.class), this.serviceConnection, BIND_AUTO_CREATE);
      // Null when the launching intent lacks the extra.
      this.getViewModel().deviceSn = this.getIntent().getStringExtra("sn");
      String systemBarJson = this.getIntent().getStringExtra("systemBar");
      // An absent or empty extra leaves the padding untouched. For example, insets of left 0, top
      // 48, right 0, bottom 24 give padding (0, 0, 0, 24) and systemBarTop 48.
      if (systemBarJson != null && systemBarJson.length() != 0) {
         Insets systemBarInfo = new Gson().fromJson(systemBarJson, Insets.class);
         this.systemBarTop = systemBarInfo.top;
         this.binding.content.setPadding(systemBarInfo.left, 0, systemBarInfo.right, systemBarInfo.bottom);
      }

      Window window = this.getWindow();
      WindowCompat.getInsetsController(window, this.binding.rootView).setAppearanceLightStatusBars(false);
      this.setContentView(this.binding.rootView);
      DeviceEventHandler offlineHandler = new DeviceEventHandler(this, 0);
      LiveDataObserver offlineObserver = new LiveDataObserver(8, offlineHandler);
      this.deviceOffline.observe(this, offlineObserver);
      SharedPreferences sp = this.getSharedPreferences("cziAppDev", MODE_PRIVATE);
      String tokenJson = sp.getString("userTokenInfo", null);
      // Defaults to an empty string, so the checkNotNull below passes when the key is missing.
      String account = sp.getString("account", "");
      if (tokenJson != null) {
         // Parsed but not stored.
         UserTokenInfo userTokenInfo = new Gson().fromJson(tokenJson, UserTokenInfo.class);
      }

      SpeechViewModel model = this.getViewModel();
      Intrinsics.checkNotNull(account);
      model.deviceAddress = account;
      ((LoadingDialog) this.loadingDialog.getValue()).show();
      BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, c) -> new ResponseTimeoutTask(this).run(c));
      SparkChainConfig config = SparkChainConfig.builder();
      config.appID(this.getResources().getString(R.string.appid)).apiKey(this.getResources().getString(R.string.apikey))
            .apiSecret(this.getResources().getString(R.string.apiSecret)).logLevel(666);
      // Initialised with the app ID, API key and secret read from string resources.
      SparkChain.getInst().init(this, config);
   }

   @Override
   public final void onDestroy() {
      // Reading recorderLazy here creates the recorder if it was never used, so the stop below
      // always has an instance.
      AudioRecorder recorder = (AudioRecorder) this.getViewModel().recorderLazy.getValue();
      recorder.recording = false;
      // The scope may be null, in which case only the recording flag is cleared.
      CoroutineScope job = recorder.scope;
      if (job != null) {
         CoroutineScopeKt.cancel(job, null);
      }

      this.deviceOffline.setValue(Boolean.FALSE);
      ServiceBinder binder = this.serviceBinder;
      // Null when the screen closes before the service has connected.
      if (binder != null) {
         // Clears the service's onTimeout hook before unbinding, so the service holds no callback
         // from this closing screen.
         binder.service.onTimeout = null;
      }
      this.unbindService(this.serviceConnection);
      // The AuthSession singleton is released here; onResume starts it again only while isReady
      // reports true.
      AuthSession.getInstance().release();
      super.onDestroy();
   }

   @Override
   public final void onResume() {
      super.onResume();
      // When the session is not ready, active keeps its previous value and no handler is started.
      if (!AuthSession.getInstance().isReady()) {
         return;
      }
      this.getViewModel().active = false;
      // A new DeviceEventHandler is passed in on every resume.
      AuthSession.getInstance().start(new DeviceEventHandler(this, 21));
   }
}

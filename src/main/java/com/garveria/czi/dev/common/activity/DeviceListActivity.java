/*
 * Runs the device-list screen. onCreate inflates the layout and checks every required child view,
 * then builds the binding. It restores the saved token into the shared SimViewModel, wires the
 * LiveData observers and the add-device click handlers, and shows a loading dialog. onResume
 * starts a token sync on the IO dispatcher, binds V2CommandHandlerService through
 * serviceConnection, and launches the SIM-status poll, whose Job is kept in the view model.
 * onPause cancels that Job, so polling runs only while the screen is in the foreground. A granted
 * camera permission starts a scan, and onActivityResult hands the scan result back to the same
 * lazily created ScanHandler.
 */
package com.garveria.czi.dev.common.activity;

import app.service.v2.ServiceBinder;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.EdgeToEdge;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LifecycleCoroutineScopeImpl;
import androidx.lifecycle.ViewModelLazy;
import androidx.recyclerview.widget.RecyclerView;

import app.account2.PollSimStatusCoroutine;
import app.account2.SimViewModel;
import app.callback.ActivityBindingCallback;
import app.click.ViewModelExtrasProvider;
import kotlin.jvm.internal.Ref;
import kotlin.jvm.internal.Reflection;
import app.databinding.ActivityDeviceListBinding;
import app.dev.tasks.DeviceListCallback;
import app.dev.tasks.DismissStalledDeviceDialog;
import app.dev.tasks.ServiceConnectionHandler;
import app.dev.tasks.SingletonProvider;
import app.dev.tasks.StartIntentClickListener;
import app.dev.tasks.SyncTokenTask;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Lazy;
import observer.LiveDataObserver;
import app.scan.ScanHandler;
import app.ui.dialog.LoadingDialog;
import app.ui.dialog.LoadingDialogBuilder;

import com.garveria.czi.common.entity.UserTokenInfo;
import com.garveria.czi.common.ext.ToastExtKt;
import com.garveria.czi.dev.service.V2CommandHandlerService;
import com.google.gson.Gson;
import com.huawei.hms.hmsscankit.ScanUtil;
import com.huawei.hms.ml.scan.HmsScanAnalyzerOptions;
import com.lktop.R;

public final class DeviceListActivity extends AppCompatActivity {
    public ActivityDeviceListBinding binding;
    public ServiceBinder serviceBinder;
    public LoadingDialog loadingDialog;
    /**
     * Resolved from this activity's ViewModelStore on the first getViewModel call, so one
     * SimViewModel instance survives configuration changes and is shared by onCreate, onPause and
     * onResume.
     */
    public final ViewModelLazy viewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(SimViewModel.class), this::getViewModelStore, this::getDefaultViewModelProviderFactory, new ViewModelExtrasProvider(this, 2));
    public final ServiceConnectionHandler serviceConnection = new ServiceConnectionHandler(this, 0);
    /**
     * Created once on first use; onRequestPermissionsResult configures it and onActivityResult
     * feeds it results, so both calls reach the same instance.
     */
    public final Lazy scanResultHandler = kotlin.LazyKt.lazy(SingletonProvider.SCAN_HANDLER);
    /**
     * Compared with the request code in onRequestPermissionsResult; only a result carrying this
     * code can start a scan.
     */
    public final int cameraPermissionRequestCode = 10001;
    /**
     * Passed to the scanner as its request code and checked again in onActivityResult, so both
     * uses must keep the same value or scan results are never handled.
     */
    public final int scanRequestCode = 101;
    public final String deviceSn = "";

    public final SimViewModel getViewModel() {
        return (SimViewModel) viewModel.getValue();
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Results for other request codes reach only the superclass; only scan results go to the
        // handler.
        if (requestCode == scanRequestCode) {
            ((ScanHandler) scanResultHandler.getValue()).handleResult(requestCode, resultCode, intent);
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        EdgeToEdge.enable(this);
        super.onCreate(bundle);
        // Inflated without a parent. Each required child is then looked up in turn, and missingId
        // tracks the one being checked, so the failure path after the nested ifs can name the
        // first view that is absent.
        View view = getLayoutInflater().inflate(R.layout.activity_device_list, null, false);
        // Id of the view being looked up, reported if it is missing.
        int missingId = R.id.dev_list_add_btn;
        Button addBtn = (Button) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.dev_list_add_btn);
        if (addBtn != null) {
            missingId = R.id.dev_list_add_icon;
            ImageView addIcon = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.dev_list_add_icon);
            if (addIcon != null) {
                missingId = R.id.dev_list_bg_view;
                View bgView = androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.dev_list_bg_view);
                if (bgView != null) {
                    missingId = R.id.dev_list_content;
                    ConstraintLayout content = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.dev_list_content);
                    if (content != null) {
                        missingId = R.id.dev_list_empty_content;
                        ConstraintLayout emptyContent = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(view,
                                R.id.dev_list_empty_content);
                        if (emptyContent != null) {
                            missingId = R.id.dev_list_empty_icon;
                            // This view and the ones checked after it are tested only for presence
                            // and are not passed to the binding.
                            if ((ImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.dev_list_empty_icon) != null) {
                                missingId = R.id.dev_list_nav;
                                if ((ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.dev_list_nav) != null) {
                                    missingId = R.id.dev_list_rec;
                                    if ((RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.dev_list_rec) != null) {
                                        missingId = R.id.dev_list_title;
                                        if ((TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.dev_list_title) != null) {
                                            missingId = R.id.dev_list_tv1;
                                            if ((TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.dev_list_tv1) != null) {
                                                missingId = R.id.textView5;
                                                if ((TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.textView5) != null) {
                                                    // Reached only when all eleven lookups returned a
                                                    // view.
                                                    binding = new ActivityDeviceListBinding((ConstraintLayout) view, addBtn,
                                                            addIcon, bgView, content, emptyContent);
                                                    SharedPreferences sharedPreferences = getSharedPreferences("cziAppDev",
                                                            MODE_PRIVATE);
                                                    // The token is stored as JSON; when the key is
                                                    // absent, the view model's userTokenInfo keeps its
                                                    // previous value.
                                                    String tokenJson = sharedPreferences.getString("userTokenInfo", null);
                                                    if (tokenJson != null) {
                                                        getViewModel().userTokenInfo = new Gson().fromJson(tokenJson,
                                                                UserTokenInfo.class);
                                                    }
                                                    Intrinsics.checkNotNull(sharedPreferences.getString("account", ""));
                                                    setContentView(binding.rootView);
                                                    ActivityDeviceListBinding currentBinding = binding;
                                                    SimViewModel resultModel = getViewModel();
                                                    ActivityBindingCallback resultCallback = new ActivityBindingCallback(this,
                                                            3, currentBinding);
                                                    // Both observers are tied to this activity's
                                                    // lifecycle, so they get updates only while it is
                                                    // started and are removed when it is destroyed.
                                                    LiveDataObserver resultObserver = new LiveDataObserver(3, resultCallback);
                                                    resultModel.result.observe(this, resultObserver);
                                                    SimViewModel statusModel = getViewModel();
                                                    DeviceListCallback statusCallback = new DeviceListCallback(this, 0);
                                                    LiveDataObserver statusObserver = new LiveDataObserver(3, statusCallback);
                                                    statusModel.simStatusResult.observe(this, statusObserver);
                                                    ActivityDeviceListBinding listBinding = binding;
                                                    // One intent is shared by the icon listener and the
                                                    // button listener, so both open DevAddActivity.
                                                    Intent intent = new Intent(this, DevAddActivity.class);
                                                    StartIntentClickListener iconListener = new StartIntentClickListener(this,
                                                            intent, 0);
                                                    listBinding.devListAddIcon.setOnClickListener(iconListener);
                                                    StartIntentClickListener buttonListener = new StartIntentClickListener(this,
                                                            intent, 1);
                                                    listBinding.devListAddBtn.setOnClickListener(buttonListener);
                                                    LoadingDialogBuilder builder = new LoadingDialogBuilder(this);
                                                    // Chinese text for "Loading".
                                                    builder.message = "加载中";
                                                    (loadingDialog = builder.build()).show();
                                                    LifecycleCoroutineScopeImpl lifecycleScope = (LifecycleCoroutineScopeImpl) LifecycleOwnerKt.getLifecycleScope(this);
                                                    // DismissStalledDeviceDialog runs on the main
                                                    // dispatcher inside the lifecycle scope, so it is
                                                    // cancelled when the activity is destroyed.
                                                    kotlinx.coroutines.BuildersKt.launch(lifecycleScope, Dispatchers.getMain(), kotlinx.coroutines.CoroutineStart.DEFAULT,
                                                            new DismissStalledDeviceDialog(this, null));
                                                    // Returns here on success; falling through to the
                                                    // code below means one of the lookups failed.
                                                    return;
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // missingId holds the id of the first view that came back null. For example, if
        // dev_list_rec is absent, every earlier check passed and missingId was last set to
        // dev_list_rec, so the message names it.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onPause() {
        super.onPause();
        // pollJob is assigned in onResume; cancelling it here stops the poll each time the screen
        // leaves the foreground, and the null check covers the case where no job has been stored
        // yet.
        Job job = getViewModel().pollJob;
        if (job != null) {
            job.cancel(null);
        }
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only grantResults[0] is checked. An empty array, which Android returns when the request
        // is interrupted, counts as a denial and shows the toast.
        if (requestCode == cameraPermissionRequestCode && grantResults.length > 0 && grantResults[0] == android.content.pm.PackageManager.PERMISSION_GRANTED) {
            ScanHandler handler = (ScanHandler) scanResultHandler.getValue();
            DeviceListCallback callback = new DeviceListCallback(this, 2);
            // The same scanRequestCode is stored on the handler and passed to startScan, so the
            // handler and the check in onActivityResult agree on the code.
            int code = handler.requestCode = scanRequestCode;
            // The callback is replaced on every grant, so the newest DeviceListCallback receives
            // the next scan result.
            handler.callback = callback;
            ScanUtil.startScan(this, code, new HmsScanAnalyzerOptions.Creator().create());
        } else {
            // The toast says the camera permission request failed and asks the user to enable the
            // permission in the device settings.
            ToastExtKt.showShortToast(this, "相机权限申请失败，请前往设备打开相机权限");
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Each resume launches a new token sync on the IO dispatcher in the lifecycle scope; it is
        // cancelled when the activity is destroyed, not when it pauses.
        LifecycleCoroutineScopeImpl lifecycleScope = (LifecycleCoroutineScopeImpl) LifecycleOwnerKt.getLifecycleScope(this);
        kotlinx.coroutines.CoroutineDispatcher ioDispatcher = Dispatchers.getIO();
        kotlinx.coroutines.BuildersKt.launch(lifecycleScope, ioDispatcher, kotlinx.coroutines.CoroutineStart.DEFAULT, new SyncTokenTask(app.network.ServerAddress.of(socket.AuthSession.RELAY), this, null));
        // Uses the same serviceConnection that onDestroy unbinds; BIND_AUTO_CREATE creates the
        // service if it is not already running.
        bindService(new Intent(this, V2CommandHandlerService.class), serviceConnection, BIND_AUTO_CREATE);
        SimViewModel model = getViewModel();
        // A fresh counter for each poll run, shared with PollSimStatusCoroutine, so every resumed
        // poll starts counting from zero.
        Ref.IntRef ref = new Ref.IntRef();
        // Launched in the view model's scope rather than the activity's, so the activity's
        // lifecycle does not stop it; the cancel of pollJob in onPause does.
        model.pollJob = kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(model), ioDispatcher, kotlinx.coroutines.CoroutineStart.DEFAULT,
                new PollSimStatusCoroutine(model, ref, null));
    }

    @Override
    public final void onDestroy() {
        unbindService(serviceConnection);
        super.onDestroy();
    }
}

/*
 * Routes one-argument callbacks from several screens through a single Function1 class. Each
 * instance fixes a branch number and two context objects. invoke either handles the value inline
 * or forwards it to onResultReceived, onListUpdated or onAiConfigLoaded, which switch on the same
 * branch. What receiver and extra hold depends on the branch, so each case casts them to the
 * bindings, fragments, activities or preferences it expects. The handlers update views and
 * adapters, set fragment flags, show toasts or dialogs, store a token, and launch coroutines for
 * countdowns, app update checks and firmware checks.
 */
package app.nav;
import firmware.FirmwareVersions;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import app.click.MergedAction;
import app.click.MergedCallback;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.aiconfig.ui.CoverAdapter;
import app.aiconfig.ui.DetailAdapter;
import app.account.AuthViewModel;
import app.adapter.DevListAdapter;
import app.adapter.FileAdapter;
import app.adapter.LocalFileAdapter;
import app.databinding.AiConfigBinding;
import app.databinding.AiConfigDetailBinding;
import app.databinding.CenterHomeBinding;
import app.databinding.DevForgetPwdBinding;
import app.databinding.ActivityDeviceListBinding;
import app.databinding.DeviceListBinding;
import app.databinding.SettingDevBinding;
import app.databinding.FragmentLocalMusicBinding;
import app.databinding.ModifyPwdBinding;
import app.databinding.DevMusicBinding;
import app.databinding.RecordBinding;
import app.databinding.SettingCziBinding;
import app.databinding.UnregisterBinding;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import app.dev.tasks.RetryLoop;
import app.dev.tasks.SendCodeTimerCallback;
import app.device.DeviceListActionLambda;
import app.device.DeviceListFragment;
import app.device.callbacks.DismissListener;
import kotlinx.coroutines.Dispatchers;
import kotlin.Pair;
import kotlin.Unit;
import app.localmusic.upload.FragmentBundle;
import app.localmusic.upload.MusicFragment;
import app.localmusic.upload.RecordFragment;
import app.localmusic.upload.UploadRequest;
import app.schedule.BaseFragment;
import app.setting.callback.AiConfigPopupLambda;
import app.setting.callback.AiConfigResultLambda;
import app.setting.callback.FirmwareCheckCoroutine;
import app.setting.callback.ModifyPwdCountdownLambda;
import app.setting.callback.SettingCziUpdateLambda;
import app.setting.callback.UnregisterCountdownLambda;
import app.ui.success.SuccessDialogBuilder;
import app.ui.dialog.LoadingDialog;
import app.ui.dialog.TipDialogBuilder;
import app.util.AppLogger;
import kotlin.collections.CollectionsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import app.util.VerboseLog;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ViewModelKt;
import com.garveria.czi.common.activity.SplashActivity;
import com.garveria.czi.common.entity.AiConfigEntity;
import com.garveria.czi.common.entity.LKTopInfo;
import com.garveria.czi.common.entity.LatestFirmwareUpdateInfo;
import com.garveria.czi.common.entity.LatestUpdateInfo;
import com.garveria.czi.common.entity.LocalMusicInfo;
import com.garveria.czi.common.ext.TagExtKt;
import com.garveria.czi.common.ext.ToastExtKt;
import com.garveria.czi.dev.common.activity.DeviceForgetPwdActivity;
import com.garveria.czi.dev.common.activity.DeviceListActivity;
import com.garveria.czi.dev.common.activity.ListAndCenterActivity;
import com.garveria.czi.dev.common.fragment.CenterHomeFragment;
import com.garveria.czi.dev.main.fragment.LocalMusicFragment;
import com.garveria.czi.setting.fragment.AiConfigDetailFragment;
import com.garveria.czi.setting.fragment.AiConfigFragment;
import com.garveria.czi.setting.fragment.SettingCziFragment;
import com.garveria.czi.setting.fragment.SettingDevFragment;
import com.garveria.czi.setting.fragment.SettingModifyPwdFragment;
import com.garveria.czi.setting.fragment.SettingUnregisterFragment;
import com.garveria.czi.user.UserActivity;
import com.google.gson.Gson;

import firmware.CheckFirmwareJob;
import firmware.FirmwareViewModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.Locale;

/**
 * A callback tagged by branch; invoke returns Unit.INSTANCE on every path, so callers get no
 * meaningful result from it.
 */
public final class CallbackDispatcher extends Lambda implements Function1 {
    /**
     * Picks the handling case. The constructor does not check it, and a number that matches no
     * case in invoke does nothing.
     */
    public final int branch;
    /**
     * First context object. Its runtime type must match what the chosen branch casts it to, such
     * as SharedPreferences for branch 1 or DeviceListActivity for branch 3; otherwise the cast
     * throws ClassCastException.
     */
    public final Object receiver;
    /**
     * Second context object, usually a view binding or the owning fragment. Branch 12 checks it
     * for null; most other branches dereference it directly.
     */
    public final Object extra;

    public CallbackDispatcher(Object receiver, int branch, Object extra) {
        // Arity 1 for the Kotlin Lambda base, matching the single argument invoke takes.
        super(1);
        this.branch = branch;
        this.receiver = receiver;
        this.extra = extra;
    }

    @Override
    public final Object invoke(Object value) {
        int branch = this.branch;
        Object receiver = this.receiver;
        // Branches that share a helper are forwarded to it, and the helper's own switch on the
        // same branch picks the screen-specific logic. Branches 4, 8, 11 and 12 are handled here.
        switch (branch) {
            case 1:
                onResultReceived((Pair) value);
                return Unit.INSTANCE;
            case 2:
                onResultReceived((Pair) value);
                return Unit.INSTANCE;
            case 3:
                onListUpdated((List) value);
                return Unit.INSTANCE;
            case 4:
                // A null string throws at checkNotNull. A non-empty string becomes the nickname,
                // and the event LiveData is then reset to the empty string; an empty value skips
                // this block, so that reset changes nothing here.
                String str = (String) value;
                Intrinsics.checkNotNull(str);
                if (str.length() > 0) {
                    ((CenterHomeBinding) receiver).nickname.setText(str);
                    ((CenterHomeFragment) this.extra).getPasswordViewModel().getEventLiveData().setValue("");
                }
                return Unit.INSTANCE;
            case 5:
                onListUpdated((List) value);
                return Unit.INSTANCE;
            case 6:
                onListUpdated((List) value);
                return Unit.INSTANCE;
            case 7:
                onListUpdated((List) value);
                return Unit.INSTANCE;
            case 8:
                // The upload icon is re-enabled at full opacity and the play state set to 2 only
                // when the value is true and the record state is exactly 2. False, a null state or
                // any other state leaves the UI as is, and a null Boolean throws.
                Boolean bool = (Boolean) value;
                Intrinsics.checkNotNull(bool);
                if (bool.booleanValue()) {
                    RecordFragment recordFragment = (RecordFragment) receiver;
                    Integer recordState = (Integer) recordFragment.getViewModel().recordStateLiveData.getValue();
                    if (recordState != null && recordState.intValue() == 2) {
                        recordFragment.updatePlayState(2);
                        RecordBinding recordBinding = (RecordBinding) this.extra;
                        recordBinding.uploadIcon.setEnabled(true);
                        recordBinding.uploadIcon.setAlpha(1.0f);
                    }
                }
                return Unit.INSTANCE;
            case 9:
                onAiConfigLoaded((AiConfigEntity) value);
                return Unit.INSTANCE;
            case 10:
                onAiConfigLoaded((AiConfigEntity) value);
                return Unit.INSTANCE;
            case 11:
                // A null info or a null version counts as no newer app. The short toast appears
                // only while the fragment's isDownloading flag is set.
                LatestUpdateInfo latestUpdateInfo = (LatestUpdateInfo) value;
                SettingCziBinding settingCziBinding = (SettingCziBinding) receiver;
                String tag = TagExtKt.getTAG(settingCziBinding);
                // The whole info object is serialized to JSON only for the verbose log.
                String json = new Gson().toJson(latestUpdateInfo);
                VerboseLog.log("appInfo = ", json, tag);
                if ((latestUpdateInfo != null ? latestUpdateInfo.getVersion() : null) == null) {
                    SettingCziFragment settingCziFragment = (SettingCziFragment) this.extra;
                    if (settingCziFragment.isDownloading) {
                        ToastExtKt.showShortToast(settingCziFragment, "已是最新版本");
                    }
                } else {
                    // A version number above 8 shows the label and launches SettingCziUpdateLambda
                    // on the fragment's lifecycle scope, which cancels it with that lifecycle. The
                    // label then reads v plus the version name, for example "2.1" gives "v2.1". A
                    // version of 8 or below hides the label instead.
                    if (latestUpdateInfo.getVersion().intValue() > 8) {
                        settingCziBinding.versionView.setVisibility(View.VISIBLE);
                        SettingCziFragment settingCziFragment2 = (SettingCziFragment) this.extra;
                        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(settingCziFragment2), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SettingCziUpdateLambda(settingCziFragment2, latestUpdateInfo, null));
                        String format = String.format("v%s", Arrays.copyOf(new Object[]{latestUpdateInfo.getVersionName()}, 1));
                        settingCziBinding.versionView.setText(format);
                    } else {
                        settingCziBinding.versionView.setVisibility(View.GONE);
                        SettingCziFragment settingCziFragment3 = (SettingCziFragment) this.extra;
                        if (settingCziFragment3.isDownloading) {
                            ToastExtKt.showShortToast(settingCziFragment3, "已是最新版本");
                        }
                    }
                    // The LiveData and the flag are cleared only on the non-null-version path.
                    // With isDownloading now false, a later null value reaching this case shows no
                    // toast.
                    SettingCziFragment settingCziFragment4 = (SettingCziFragment) this.extra;
                    settingCziFragment4.getViewModel().latestUpdateInfo.setValue(null);
                    settingCziFragment4.isDownloading = false;
                }
                return Unit.INSTANCE;
            case 12:
                // Both the server version and the view model's topInfo must be non-null; either
                // one being null throws at checkNotNull before any UI change.
                LatestFirmwareUpdateInfo latestFirmwareUpdateInfo = (LatestFirmwareUpdateInfo) value;
                String version = latestFirmwareUpdateInfo.getVersion();
                Intrinsics.checkNotNull(version);
                SettingDevFragment settingDevFragment = (SettingDevFragment) receiver;
                LKTopInfo lKTopInfo = settingDevFragment.getViewModel().topInfo;
                Intrinsics.checkNotNull(lKTopInfo);
                // Versions compare part by part as numbers (1.0.10 above 1.0.9). A zero or negative result,
                // meaning equal or lower, is treated as already up to date.
                int compareTo = FirmwareVersions.compare(version, lKTopInfo.getSoftwareVersion());
                SettingDevBinding firmwareDialogBinding = (SettingDevBinding) this.extra;
                // INVISIBLE hides the version label but keeps its layout space, unlike the GONE
                // used in branch 11.
                if (compareTo <= 0) {
                    View view = firmwareDialogBinding != null ? firmwareDialogBinding.versionText : null;
                    if (view != null) {
                        view.setVisibility(View.INVISIBLE);
                    }
                    ToastExtKt.showShortToast(settingDevFragment, "已是最新版本");
                } else {
                    TextView textView2 = firmwareDialogBinding != null ? firmwareDialogBinding.versionText : null;
                    if (textView2 != null) {
                        // Formats the label as v plus the server version, for example "1.2.3"
                        // becomes "v1.2.3".
                        String format2 = String.format(Locale.CHINA, "v%s", Arrays.copyOf(new Object[]{latestFirmwareUpdateInfo.getVersion()}, 1));
                        textView2.setText(format2);
                    }
                    View view3 = firmwareDialogBinding != null ? firmwareDialogBinding.versionText : null;
                    if (view3 != null) {
                        view3.setVisibility(View.VISIBLE);
                    }
                    // upgrading is set before the check starts. CheckFirmwareJob runs on the view
                    // model's scope on the IO dispatcher, so it is tied to the view model's life
                    // rather than the fragment view. FirmwareCheckCoroutine carries the fragment,
                    // binding and update info for the follow-up work.
                    settingDevFragment.upgrading = true;
                    FirmwareViewModel firmwareViewModel = settingDevFragment.firmwareViewModel.getValue();
                    FirmwareCheckCoroutine firmwareCheckCoroutine = new FirmwareCheckCoroutine(settingDevFragment, firmwareDialogBinding, latestFirmwareUpdateInfo, null);
                    BuildersKt.launch(ViewModelKt.getViewModelScope(firmwareViewModel), Dispatchers.getIO(), CoroutineStart.DEFAULT, new CheckFirmwareJob(firmwareViewModel, firmwareCheckCoroutine, null));
                }
                return Unit.INSTANCE;
            case 13:
                onResultReceived((Pair) value);
                return Unit.INSTANCE;
            case 14:
                onResultReceived((Pair) value);
                return Unit.INSTANCE;
            default:
                return Unit.INSTANCE;
        }
    }

    /**
     * Builds the AI config list once data arrives: it dismisses any loading dialog, then installs
     * an adapter for the entity in the binding held in extra. Branch 9 serves
     * AiConfigDetailFragment with a vertical list, and the default, which invoke reaches only with
     * branch 10, serves AiConfigFragment with a grid.
     */
    public final void onAiConfigLoaded(AiConfigEntity aiConfigEntity) {
        switch (this.branch) {
            case 9:
                AiConfigDetailFragment aiConfigDetailFragment = (AiConfigDetailFragment) this.receiver;
                LoadingDialog loadingDialog = aiConfigDetailFragment.loadingDialog;
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }
                // The dialog is dismissed before this check, so a null entity still closes the
                // loading dialog and then throws.
                Intrinsics.checkNotNull(aiConfigEntity);
                DetailAdapter detailAdapter = new DetailAdapter(aiConfigEntity);
                detailAdapter.onEditClick = new AiConfigPopupLambda(aiConfigDetailFragment, (AiConfigDetailBinding) this.extra);
                detailAdapter.onSelectionChanged = new AiConfigResultLambda(aiConfigDetailFragment, 0);
                // Stored on the fragment so its other code can reach the same adapter that is
                // shown.
                aiConfigDetailFragment.detailAdapter = detailAdapter;
                ((AiConfigDetailBinding) this.extra).aiContentRec.setAdapter(detailAdapter);
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(aiConfigDetailFragment.requireContext());
                linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
                ((AiConfigDetailBinding) this.extra).aiContentRec.setLayoutManager(linearLayoutManager);
                return;
            default:
                AiConfigFragment aiConfigFragment = (AiConfigFragment) this.receiver;
                LoadingDialog loadingDialog2 = aiConfigFragment.loadingDialog;
                if (loadingDialog2 != null) {
                    loadingDialog2.dismiss();
                }
                Intrinsics.checkNotNull(aiConfigEntity);
                CoverAdapter coverAdapter = new CoverAdapter(aiConfigEntity);
                // MergedAction and MergedCallback receive a selector number and the fragment;
                // those classes decide what each selector does.
                coverAdapter.onSelectionChanged = new MergedAction(10, aiConfigFragment);
                coverAdapter.onDeselectRefused = new MergedCallback(11, aiConfigFragment);
                ((AiConfigBinding) this.extra).aiContent.setAdapter(coverAdapter);
                // Three columns, so for example seven covers lay out as rows of 3, 3 and 1.
                GridLayoutManager gridLayoutManager = new GridLayoutManager(aiConfigFragment.requireContext(), 3);
                ((AiConfigBinding) this.extra).aiContent.setLayoutManager(gridLayoutManager);
                return;
        }
    }

    /**
     * Applies a freshly loaded list to one of four screens chosen by branch. Branch 3 toggles the
     * empty and content views of the device list activity, and branch 5 also installs or refreshes
     * the device list fragment's adapter. Branch 6 fills the device music panel, and the default,
     * reached from invoke with branch 7, fills the local music list.
     */
    public final void onListUpdated(List list) {
        int branch = this.branch;
        Object receiver = this.receiver;
        Object extra = this.extra;
        switch (branch) {
            case 3:
                // The dialog is dismissed first, so a null list throws at isEmpty only after the
                // loading dialog is closed.
                LoadingDialog loadingDialog = ((DeviceListActivity) receiver).loadingDialog;
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }
                // An empty list shows only the empty view.
                if (list.isEmpty()) {
                    ((ActivityDeviceListBinding) extra).devListEmptyContent.setVisibility(View.VISIBLE);
                    ((ActivityDeviceListBinding) extra).devListContent.setVisibility(View.GONE);
                    return;
                } else {
                    ((ActivityDeviceListBinding) extra).devListEmptyContent.setVisibility(View.GONE);
                    ((ActivityDeviceListBinding) extra).devListContent.setVisibility(View.VISIBLE);
                    return;
                }
            // Here the binding sits in receiver and the fragment in extra, the reverse of branch
            // 3.
            case 5:
                if (list.isEmpty()) {
                    ((DeviceListBinding) receiver).devListEmptyContent.setVisibility(View.VISIBLE);
                    ((DeviceListBinding) receiver).devListContent.setVisibility(View.GONE);
                } else {
                    ((DeviceListBinding) receiver).devListEmptyContent.setVisibility(View.GONE);
                    ((DeviceListBinding) receiver).devListContent.setVisibility(View.VISIBLE);
                }
                DeviceListFragment deviceListFragment = (DeviceListFragment) extra;
                // The fragment keeps the same list reference that the adapter receives.
                deviceListFragment.deviceInfoList = list;
                DevListAdapter devListAdapter = deviceListFragment.adapter;
                // An existing adapter is reused: its list is replaced and refresh redraws it. This
                // skips the click wiring and layout-manager setup that only the first load does.
                if (devListAdapter != null) {
                    devListAdapter.infos = list;
                    devListAdapter.refresh();
                    return;
                }
                DevListAdapter devListAdapter2 = new DevListAdapter(list);
                deviceListFragment.adapter = devListAdapter2;
                // Selectors 0 and 1 give the item-click and delete handlers separate behaviour
                // inside DeviceListActionLambda.
                devListAdapter2.onItemClick = new DeviceListActionLambda(0, deviceListFragment);
                devListAdapter2.onDeleteClick = new DeviceListActionLambda(1, deviceListFragment);
                ((DeviceListBinding) receiver).devListRec.setAdapter(devListAdapter2);
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(deviceListFragment.requireContext());
                linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
                ((DeviceListBinding) receiver).devListRec.setLayoutManager(linearLayoutManager);
                return;
            case 6:
                DevMusicBinding panelBinding = (DevMusicBinding) receiver;
                TextView textView = panelBinding.devAudioCount;
                // The count label comes from the list size, for example 12 names give "共12首".
                String format = String.format(Locale.CANADA, "共%d首", Arrays.copyOf(new Object[]{Integer.valueOf(list.size())}, 1));
                textView.setText(format);
                MusicFragment musicFragment = (MusicFragment) extra;
                Collection collection = list;
                // The default selection is the first name, or the empty string when the list is
                // empty.
                musicFragment.selectedItem = !collection.isEmpty() ? (String) CollectionsKt.first(list) : "";
                // toMutableList builds a new ArrayList from a collection, so the adapter and
                // FragmentBundle work on a copy and their edits do not reach list.
                ArrayList arrayListCopyToList = (ArrayList) CollectionsKt.toMutableList(collection);
                // Only an exact TRUE counts as playing; null or false keeps the index at -1.
                boolean playing = Intrinsics.areEqual(musicFragment.getViewModel().megaphoneOnLive.getValue(), Boolean.TRUE);
                int playingIndex = -1;
                if (playing) {
                    // While playing, the view model's text overrides the selection even when that
                    // text is not in the list.
                    musicFragment.selectedItem = musicFragment.getViewModel().text;
                    musicFragment.isPlaying = true;
                    String str = musicFragment.getViewModel().text;
                    // Linear search for the first entry equal to the playing text. For example,
                    // list [a, b, c] with text b gives index 1, and no match leaves -1.
                    int size = list.size();
                    for (int i2 = 0; i2 < size; i2++) {
                        if (Intrinsics.areEqual(list.get(i2), str)) {
                            playingIndex = i2;
                            break;
                        }
                    }
                }
                AppLogger.log("lkTop", "playingIndex = " + playingIndex);
                FileAdapter fileAdapter = new FileAdapter(playingIndex, arrayListCopyToList);
                // FragmentBundle gets the same copied list the adapter holds, plus the panel
                // binding.
                fileAdapter.actionHandler = new FragmentBundle(musicFragment, fileAdapter, arrayListCopyToList, panelBinding);
                musicFragment.adapter = fileAdapter;
                RecyclerView recyclerView = panelBinding.devAudioList;
                recyclerView.setAdapter(fileAdapter);
                recyclerView.requestLayout();
                LoadingDialog loadingDialog2 = musicFragment.loadingDialog;
                if (loadingDialog2 != null) {
                    loadingDialog2.dismiss();
                    return;
                }
                return;
            default:
                // Entries must be LocalMusicInfo; only their names are kept for display.
                Intrinsics.checkNotNull(list);
                Iterable iterable = list;
                // Pre-sizes the result: a collection's own size is used, and 10 only for a
                // non-collection iterable.
                int iSizeOf = CollectionsKt.collectionSizeOrDefault(iterable, 10);
                ArrayList arrayList = new ArrayList(iSizeOf);
                for (Object info : iterable) {
                    arrayList.add(((LocalMusicInfo) info).getName());
                }
                FragmentLocalMusicBinding localMusicBinding = (FragmentLocalMusicBinding) receiver;
                TextView textView2 = localMusicBinding.localUploadCount;
                StringBuilder sb = new StringBuilder("(共");
                sb.append(arrayList.size());
                sb.append("首)");
                // The built text has no format specifiers, so formatting with no arguments returns
                // it unchanged, for example "(共5首)" for five names.
                String format2 = String.format(sb.toString(), Arrays.copyOf(new Object[0], 0));
                textView2.setText(format2);
                LocalMusicFragment localMusicFragment = (LocalMusicFragment) extra;
                // The adapter gets a mutable copy of the names, while UploadRequest below receives
                // the original LocalMusicInfo list.
                LocalFileAdapter localFileAdapter = new LocalFileAdapter((ArrayList) CollectionsKt.toMutableList(arrayList));
                localMusicFragment.adapter = localFileAdapter;
                localMusicBinding.localUploadList.setAdapter(localFileAdapter);
                LinearLayoutManager linearLayoutManager2 = new LinearLayoutManager(localMusicFragment.requireContext());
                linearLayoutManager2.setOrientation(RecyclerView.VERTICAL);
                localMusicBinding.localUploadList.setLayoutManager(linearLayoutManager2);
                // Read back from the field that was just assigned, so the upload listener is
                // attached here.
                LocalFileAdapter localFileAdapter2 = localMusicFragment.adapter;
                if (localFileAdapter2 != null) {
                    localFileAdapter2.listener = new UploadRequest(localMusicFragment, list, localMusicBinding);
                    return;
                }
                return;
        }
    }

    /**
     * Handles (status, detail) pairs from request flows. In every branch here status 0 is the
     * success path, and the detail names the step or carries an error code. Branch 1 routes the
     * splash screen, 2 the device forgot-password screen, 13 the modify-password settings, and the
     * default, reached from invoke with branch 14, the unregister settings.
     */
    public final void onResultReceived(Pair commandEvent) {
        int branch = this.branch;
        Object receiver = this.receiver;
        Object extra = this.extra;
        switch (branch) {
            case 1:
                int iIntValue = ((Number) commandEvent.getFirst()).intValue();
                Integer num = (Integer) commandEvent.getSecond();
                SplashActivity splashActivity;
                Intent intent;
                // On success the token info is saved as JSON under userTokenInfo and
                // ListAndCenterActivity opens. A failure with detail 503 only shows a toast and
                // stays on the splash screen. Any other failure opens UserActivity, and both
                // navigations finish the splash so it is not left in the back stack.
                if (iIntValue == 0) {
                    SharedPreferences.Editor editorEdit = ((SharedPreferences) receiver).edit();
                    Gson gson = new Gson();
                    splashActivity = (SplashActivity) extra;
                    // apply writes to disk asynchronously, but the new value is visible in memory
                    // right away.
                    editorEdit.putString("userTokenInfo", gson.toJson(((AuthViewModel) splashActivity.viewModel.getValue()).tokenInfo)).apply();
                    intent = new Intent(splashActivity, ListAndCenterActivity.class);
                } else {
                    if (num != null && num.intValue() == 503) {
                        ToastExtKt.showShortToast((SplashActivity) extra, "网络开小差了");
                        return;
                    }
                    splashActivity = (SplashActivity) extra;
                    intent = new Intent(splashActivity, UserActivity.class);
                }
                splashActivity.startActivity(intent);
                splashActivity.finish();
                return;
            case 2:
                int iIntValue2 = ((Number) commandEvent.getFirst()).intValue();
                Object payload = commandEvent.getSecond();
                Dialog dialogBuild;
                if (iIntValue2 == 0) {
                    int iIntValue3 = ((Number) payload).intValue();
                    // Success step 2 starts the resend timer. RetryLoop receives 60 and 1000L
                    // together with the tick action and the finish callback, and runs on the
                    // Default dispatcher in the activity's lifecycle scope, so it stops with the
                    // activity.
                    if (iIntValue3 == 2) {
                        DeviceForgetPwdActivity deviceForgetPwdActivity = (DeviceForgetPwdActivity) receiver;
                        DevForgetPwdBinding deviceForgetPwdBinding = (DevForgetPwdBinding) extra;
                        MergedAction tickAction = new MergedAction(4, deviceForgetPwdBinding);
                        SendCodeTimerCallback sendCodeTimerCallback = new SendCodeTimerCallback(deviceForgetPwdBinding, 1);
                        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(deviceForgetPwdActivity), Dispatchers.getDefault(), CoroutineStart.DEFAULT, new RetryLoop(60, 1000L, tickAction, sendCodeTimerCallback, null));
                        return;
                    }
                    // Success steps other than 2 and 3 are ignored.
                    if (iIntValue3 != 3) {
                        return;
                    }
                    SuccessDialogBuilder dialogBuilder = new SuccessDialogBuilder((DeviceForgetPwdActivity) receiver);
                    dialogBuilder.message = "更新密码成功";
                    dialogBuild = dialogBuilder.build();
                } else {
                    // On failure, detail 3 builds a tip dialog and detail 4 is silent. Any other
                    // code shows a toast: a network error for 500 and above, otherwise the code
                    // itself, for example 404 gives a message ending in 404.
                    Number number = (Number) payload;
                    if (number.intValue() != 3) {
                        if (number.intValue() != 4) {
                            int iIntValue4 = number.intValue();
                            ToastExtKt.showShortToast((DeviceForgetPwdActivity) receiver, iIntValue4 >= 500 ? "网络错误！" : "请求失败，错误码：" + payload);
                        }
                        return;
                    }
                    TipDialogBuilder failTip = new TipDialogBuilder((DeviceForgetPwdActivity) receiver);
                    failTip.data = "修改密码失败";
                    dialogBuild = failTip.createTipDialog();
                }
                // Both success step 3 and failure detail 3 reach this shared show call.
                dialogBuild.show();
                return;
            case 13:
                int iIntValue7 = ((Number) commandEvent.getFirst()).intValue();
                Integer num6 = (Integer) commandEvent.getSecond();
                Dialog dialogBuild4;
                // On success, step 4 starts the fragment's countdown, and step 5 shows a success
                // dialog whose dismissal runs DismissListener with selector 2. On failure, step 4
                // shows a toast and step 5 a tip dialog. A null or other detail does nothing.
                if (iIntValue7 == 0) {
                    if (num6 != null && num6.intValue() == 4) {
                        BaseFragment baseFragment = (SettingModifyPwdFragment) receiver;
                        ModifyPwdBinding modifyPwdBinding = (ModifyPwdBinding) extra;
                        baseFragment.startCountdown(new MergedAction(15, modifyPwdBinding), new ModifyPwdCountdownLambda(modifyPwdBinding, 1));
                        return;
                    }
                    if (num6 == null || num6.intValue() != 5) {
                        return;
                    }
                    Fragment fragment = (SettingModifyPwdFragment) receiver;
                    Context context = fragment.requireContext();
                    SuccessDialogBuilder dialogBuilder5 = new SuccessDialogBuilder(context);
                    dialogBuilder5.message = "修改成功";
                    dialogBuild4 = dialogBuilder5.build();
                    dialogBuild4.setOnDismissListener(new DismissListener(2, fragment));
                } else {
                    if (num6 != null && num6.intValue() == 4) {
                        ToastExtKt.showShortToast((SettingModifyPwdFragment) receiver, "验证码发送失败");
                        return;
                    }
                    if (num6 == null || num6.intValue() != 5) {
                        return;
                    }
                    Context context2 = ((SettingModifyPwdFragment) receiver).requireContext();
                    TipDialogBuilder failTip3 = new TipDialogBuilder(context2);
                    failTip3.data = "修改失败";
                    dialogBuild4 = failTip3.createTipDialog();
                }
                dialogBuild4.show();
                return;
            default:
                // Every pair is ignored until the fragment's codeRequested flag is set.
                SettingUnregisterFragment settingUnregisterFragment = (SettingUnregisterFragment) receiver;
                if (settingUnregisterFragment.codeRequested) {
                    int iIntValue5 = ((Number) commandEvent.getFirst()).intValue();
                    Object unregisterPayload = commandEvent.getSecond();
                    if (iIntValue5 == 0) {
                        Integer num2 = (Integer) unregisterPayload;
                        // Success with detail 3 starts the countdown and returns before the
                        // detail-8 checks below.
                        if (num2 != null && 3 == num2.intValue()) {
                            UnregisterBinding unregisterBinding = (UnregisterBinding) extra;
                            settingUnregisterFragment.startCountdown(new MergedAction(16, unregisterBinding), new UnregisterCountdownLambda(unregisterBinding, 1));
                            return;
                        }
                    }
                    // Detail 8 is checked for statuses 0, 1 and 2. Each first dismisses any
                    // confirm dialog, then status 0 clears the token and shows a success dialog,
                    // status 1 shows a toast, and status 2 shows the view model's errorMessage as
                    // a warning. Any other combination does nothing.
                    Number code = (Number) commandEvent.getFirst();
                    if (code.intValue() == 0) {
                        Integer num3 = (Integer) unregisterPayload;
                        if (num3 != null && 8 == num3.intValue()) {
                            Dialog dialog = settingUnregisterFragment.confirmDialog;
                            if (dialog != null) {
                                dialog.dismiss();
                            }
                            // The stored token under "userTokenInfo" is overwritten with an empty
                            // string rather than removed.
                            settingUnregisterFragment.requireActivity().getSharedPreferences("cziAppDev", Context.MODE_PRIVATE).edit().putString("userTokenInfo", "").apply();
                            Context context3 = settingUnregisterFragment.requireContext();
                            SuccessDialogBuilder dialogBuilder2 = new SuccessDialogBuilder(context3);
                            dialogBuilder2.message = "注销成功";
                            Dialog dialogBuild2 = dialogBuilder2.build();
                            // The listener with selector 3 runs when the success dialog is
                            // dismissed, not when it is shown.
                            dialogBuild2.setOnDismissListener(new DismissListener(3, settingUnregisterFragment));
                            dialogBuild2.show();
                            return;
                        }
                    }
                    if (code.intValue() == 1) {
                        Integer num4 = (Integer) unregisterPayload;
                        if (num4 != null && 8 == num4.intValue()) {
                            Dialog dialog2 = settingUnregisterFragment.confirmDialog;
                            if (dialog2 != null) {
                                dialog2.dismiss();
                            }
                            ToastExtKt.showShortToast(settingUnregisterFragment, "网络开小差了");
                            return;
                        }
                    }
                    if (code.intValue() == 2) {
                        Integer num5 = (Integer) unregisterPayload;
                        if (num5 != null && 8 == num5.intValue()) {
                            Dialog dialog3 = settingUnregisterFragment.confirmDialog;
                            if (dialog3 != null) {
                                dialog3.dismiss();
                            }
                            ToastExtKt.showWarnToast(settingUnregisterFragment, settingUnregisterFragment.getViewModel().errorMessage);
                        }
                    }
                }
                return;
        }
    }
}

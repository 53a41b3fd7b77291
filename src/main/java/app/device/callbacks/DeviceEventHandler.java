/*
 * Turns device events into state for Mp120Activity: invoke casts its argument to the type the
 * chosen kind expects and mostly forwards it with postValue to a LiveData of the activity's view
 * model, so observers receive it later on the main thread. Kind 0 drives the offline dialog
 * through activity.dialog and offlineDialogShown, kind 3 unpacks a whole status snapshot into many
 * of those LiveData fields and the play file name, and kind 13 and the default branch handle
 * rebinding and reconnection through AuthSession and reconnectCount. Follow-up tasks run as
 * coroutines in the activity's lifecycleScope, which cancels them when the activity is destroyed.
 */
package app.device.callbacks;

import android.app.Dialog;

import com.garveria.czi.common.entity.AiConfigEntity;
import com.garveria.czi.common.entity.LKTopInfo;
import com.garveria.czi.dev.main.Mp120Activity;
import com.google.gson.Gson;

import java.util.List;

import app.setting.viewmodel.SpeechViewModel;
import app.util.AppLogger;

import androidx.lifecycle.LifecycleOwnerKt;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

// Device event callbacks of Mp120Activity; kind selects the event that is handled.
public final class DeviceEventHandler extends Lambda implements Function1 {
    /**
     * Picks the branch of invoke: 0 to 20 each have a case, and any other value, negative ones
     * included, runs the reconnect-result default branch.
     */
    public final int kind;
    /**
     * Every branch reads or writes state on this activity or its view model.
     */
    public final Mp120Activity activity;

    /**
     * super(1) tells the Lambda base that invoke takes one argument.
     */
    public DeviceEventHandler(Mp120Activity activity, int kind) {
        super(1);
        this.kind = kind;
        this.activity = activity;
    }

    /**
     * Every branch returns Unit.INSTANCE. An argument of the wrong type for kind throws
     * ClassCastException, a null Boolean or Number fails when unboxed, and the
     * checkNotNullParameter calls reject null objects and arrays.
     */
    @Override
    public final Object invoke(Object value) {
        boolean bool;
        boolean bool2;
        switch (kind) {
            case 0: {
                Boolean show = (Boolean) value;
                // false dismisses any open dialog. true opens the dialog only while
                // offlineDialogShown is clear, so repeated requests show a single dialog. The lock
                // is released by DismissListener kind 0, and the dialog action finishes the
                // activity.
                if (!show) {
                    // A false request before any dialog was built finds null and does nothing; the
                    // reference itself is kept after dismiss.
                    Dialog d = activity.dialog;
                    if (d != null) {
                        d.dismiss();
                    }
                } else if (show && !activity.offlineDialogShown) {
                    activity.offlineDialogShown = true;
                    app.ui.dialog.DeviceOfflineDialogBuilder b = new app.ui.dialog.DeviceOfflineDialogBuilder(activity);
                    b.onConfirm = new DeviceStopAction(activity, 0);
                    // The new dialog replaces activity.dialog, which a later false request
                    // dismisses.
                    activity.dialog = b.build();
                    Dialog d = activity.dialog;
                    if (d != null) {
                        // The listener is attached before show(), so every dismissal, by its
                        // button or otherwise, clears offlineDialogShown.
                        d.setOnDismissListener(new DismissListener(0, activity));
                    }
                    Dialog d2 = activity.dialog;
                    if (d2 != null) {
                        d2.show();
                    }
                }
                return Unit.INSTANCE;
            }
            case 1: {
                // byteValue keeps the low 8 bits and the int cast sign-extends, so an incoming 200
                // is posted as -56.
                byte b = ((Number) value).byteValue();
                activity.getViewModel().signalLive.postValue((int) b);
                return Unit.INSTANCE;
            }
            case 2: {
                int i = ((Number) value).intValue();
                activity.getViewModel().batteryLevelLive.postValue(i);
                return Unit.INSTANCE;
            }
            case 3: {
                LKTopInfo info = (LKTopInfo) value;
                Intrinsics.checkNotNullParameter(info, "it");
                // The snapshot is serialized with a fresh Gson into the verbose log before
                // anything is stored.
                app.util.VerboseLog.log("rec sync info: ", new Gson().toJson(info), "mp10v2");
                // topInfo is set at once on the calling thread, while the postValue calls below
                // reach observers only later on the main thread.
                activity.getViewModel().topInfo = info;
                // The device has answered: the "准备中" dialog goes (dismiss() posts to its thread).
                ((app.ui.dialog.LoadingDialog) activity.loadingDialog.getValue()).dismiss();
                activity.getViewModel().topInfoData.postValue(info);
                activity.getViewModel().masterVolumeLive.postValue(info.getMasterVolume());
                // megaphoneModel sets the play source and file name: 16 gives cache.mp3 with
                // source 0, 32 and 33 are handled alike (source 2 with record_cache.mp3, else
                // source 3 with a trimmed name), and any other value leaves both unchanged.
                int megaphoneModel = info.getMegaphoneModel();
                if (megaphoneModel == com.garveria.czi.common.ext.NumberExtKt.wrapInt((byte) 16)) {
                    activity.getViewModel().playFileName = "cache.mp3";
                    activity.getViewModel().playSource.postValue(0);
                } else if (megaphoneModel == com.garveria.czi.common.ext.NumberExtKt.wrapInt((byte) 32)) {
                    if (!StringsKt.startsWith(info.getPlayName(), "record_cache.mp3", false)) {
                        // keep the name up to and including ".mp3", or the whole name without it
                        int mp3Index = StringsKt.indexOf(info.getPlayName(), ".mp3", 0, false);
                        // For a play name of "intro.mp3tmp", indexOf returns 5 and end becomes 9,
                        // so "intro.mp3" is kept; for "intro" end stays -1 and the whole name is
                        // used.
                        int end = mp3Index == -1 ? -1 : mp3Index + 4;
                        SpeechViewModel viewModel = activity.getViewModel();
                        String name = info.getPlayName().substring(0, end == -1 ? info.getPlayName().length() : end);
                        Intrinsics.checkNotNullExpressionValue(name, "substring(...)");
                        viewModel.playFileName = name;
                        activity.getViewModel().playSource.postValue(3);
                    } else {
                        activity.getViewModel().playFileName = "record_cache.mp3";
                        activity.getViewModel().playSource.postValue(2);
                    }
                } else if (megaphoneModel == com.garveria.czi.common.ext.NumberExtKt.wrapInt((byte) 33)) {
                    if (!StringsKt.startsWith(info.getPlayName(), "record_cache.mp3", false)) {
                        // keep the name up to and including ".mp3", or the whole name without it
                        int mp3Index = StringsKt.indexOf(info.getPlayName(), ".mp3", 0, false);
                        int end = mp3Index == -1 ? -1 : mp3Index + 4;
                        SpeechViewModel viewModel = activity.getViewModel();
                        String name = info.getPlayName().substring(0, end == -1 ? info.getPlayName().length() : end);
                        Intrinsics.checkNotNullExpressionValue(name, "substring(...)");
                        viewModel.playFileName = name;
                        activity.getViewModel().playSource.postValue(3);
                    } else {
                        activity.getViewModel().playFileName = "record_cache.mp3";
                        activity.getViewModel().playSource.postValue(2);
                    }
                }
                // loopModeLive gets 1 only for -63 and 0 otherwise. The branch below can post
                // again, and since postValue keeps only the latest pending value, observers may
                // see only that second one.
                activity.getViewModel().loopModeLive.postValue(info.getLoopModel() == com.garveria.czi.common.ext.NumberExtKt.wrapInt((byte) -63) ? 1 : 0);
                // -59 hands loop handling to LoopModeTask on the IO dispatcher. Otherwise the
                // value is read as a signed byte: -63 and -64 also call sendVolume with 1 or 0,
                // and any other value sends nothing.
                if (info.getLoopModel() == com.garveria.czi.common.ext.NumberExtKt.wrapInt((byte) -59)) {
                    BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(activity), Dispatchers.getIO(), CoroutineStart.DEFAULT, (scope, c) -> new LoopModeTask(activity).run(c));
                } else {
                    byte loopModel = (byte) info.getLoopModel();
                    if (loopModel == -63) {
                        activity.getViewModel().loopModeLive.postValue(1);
                        activity.getViewModel().sendVolume(1);
                    } else if (loopModel == -64) {
                        activity.getViewModel().loopModeLive.postValue(0);
                        activity.getViewModel().sendVolume(0);
                    }
                }
                if (info.getMegaphoneSwitch() == com.garveria.czi.common.ext.NumberExtKt.wrapInt((byte) -15)) {
                    bool = true;
                } else {
                    bool = false;
                }
                // megaphoneOnLive is true only when the switch matched -15 above.
                activity.getViewModel().megaphoneOnLive.postValue(bool);
                Intrinsics.checkNotNullParameter("setOnReceiveDevInfoListener = " + activity.getViewModel().megaphoneOnLive.getValue(), "msg");
                // playStatusLive changes only when the switch byte is -15; other values leave the
                // previous status in place.
                if ((byte) info.getMegaphoneSwitch() == -15) {
                    activity.getViewModel().playStatusLive.postValue(Byte.valueOf((byte) info.getMegaphoneSwitch()));
                }
                // lightOnLive is true only when getLightSwitch() returns exactly 160.
                if (info.getLightSwitch() == 160) {
                    bool2 = true;
                } else {
                    bool2 = false;
                }
                activity.getViewModel().lightOnLive.postValue(bool2);
                // The light code is posted whether the light is on or off.
                activity.getViewModel().lightCodeLive.postValue(info.getLightCode());
                return Unit.INSTANCE;
            }
            case 4: {
                int i = ((Number) value).intValue();
                // Updates the same volume LiveData that kind 3 fills from a snapshot; whichever is
                // posted later wins.
                activity.getViewModel().masterVolumeLive.postValue(i);
                return Unit.INSTANCE;
            }
            case 5: {
                byte b = ((Number) value).byteValue();
                // -95 turns the light off and leaves lightCodeLive as it was; any other byte turns
                // it on and becomes the light code, sign-extended to int, so 0xA0 arrives as -96.
                if (b == -95) {
                    activity.getViewModel().lightOnLive.postValue(false);
                } else {
                    activity.getViewModel().lightOnLive.postValue(true);
                    Integer up = (int) b;
                    activity.getViewModel().lightCodeLive.postValue(up);
                }
                return Unit.INSTANCE;
            }
            // Kinds 6, 7 and 8 pass their result byte through unchanged; observers of the rename,
            // pin and delete results interpret it.
            case 6: {
                byte b = ((Number) value).byteValue();
                activity.getViewModel().renameResultLive.postValue(b);
                return Unit.INSTANCE;
            }
            case 7: {
                byte b = ((Number) value).byteValue();
                activity.getViewModel().pinResultLive.postValue(b);
                return Unit.INSTANCE;
            }
            case 8: {
                byte b = ((Number) value).byteValue();
                activity.getViewModel().deleteResultLive.postValue(b);
                return Unit.INSTANCE;
            }
            case 9: {
                int i = ((Number) value).intValue();
                activity.getViewModel().playProgress.postValue(i);
                return Unit.INSTANCE;
            }
            case 10: {
                byte b = ((Number) value).byteValue();
                // Only -63 leaves n at 1; -64 and every other byte set it to 0.
                int n = 1;
                if (b == -64) {
                    n = 0;
                } else {
                    if (b != -63) {
                        n = 0;
                    }
                }
                activity.getViewModel().loopModeLive.postValue(n);
                return Unit.INSTANCE;
            }
            case 11: {
                AiConfigEntity config = (AiConfigEntity) value;
                Intrinsics.checkNotNullParameter(config, "it");
                // The config object is posted as received.
                activity.getViewModel().aiConfigLive.postValue(config);
                return Unit.INSTANCE;
            }
            case 12: {
                byte[] b = (byte[]) value;
                Intrinsics.checkNotNullParameter(b, "it");
                // The byte array is posted as the same reference that arrived.
                activity.getViewModel().aiReplyLive.postValue(b);
                return Unit.INSTANCE;
            }
            case 13: {
                byte b = ((Number) value).byteValue();
                // Rebind result codes: 0 runs ClearOfflineTask in the lifecycleScope's own
                // context, 3 shows the busy warning on the main dispatcher, and 1 resends deviceSn
                // as a text command only while AuthSession reports no connection; any other code
                // is ignored.
                if (b == 0) {
                    AppLogger.log("lkTop", "重新绑定成功！");
                    BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(activity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, c) -> new ClearOfflineTask(activity).run(c));
                } else if (b == 3) {
                    AppLogger.log("lkTop", "设备被占用！");
                    BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(activity), Dispatchers.getMain(), CoroutineStart.DEFAULT, (scope, c) -> new DeviceBusyWarningTask(activity).run(c));
                } else if (b == 1) {
                    AppLogger.log("lkTop", "重连失败，再次尝试！");
                    socket.AuthSession session = socket.AuthSession.getInstance();
                    if (!session.isConnected()) {
                        activity.getViewModel().sendTextCommand(activity.getViewModel().deviceSn);
                    }
                }
                return Unit.INSTANCE;
            }
            case 14: {
                List list = (List) value;
                Intrinsics.checkNotNullParameter(list, "it");
                // The list is posted as an untyped List, unchecked and without copying.
                activity.getViewModel().fileListLive.postValue(list);
                return Unit.INSTANCE;
            }
            case 15: {
                byte[] b = (byte[]) value;
                Intrinsics.checkNotNullParameter(b, "it");
                activity.getViewModel().audioOutput.postValue(b);
                return Unit.INSTANCE;
            }
            case 16: {
                byte[] b = (byte[]) value;
                Intrinsics.checkNotNullParameter(b, "it");
                // Indexes 4, 5 and 7 are read, so the array needs at least 8 bytes or
                // ArrayIndexOutOfBoundsException is thrown. 32 at index 4 sets uploading to false;
                // -14 at index 5 together with 0 at index 7 sends CommandEncoder.encode(0x10, -13)
                // through the writer.
                if (b[4] == 32) {
                    activity.getViewModel().uploading.postValue(false);
                }
                if (b[5] == -14 && b[7] == 0) {
                    activity.getViewModel().getWriter().send(app.command.CommandEncoder.encode((byte) 0x10, (byte) -13));
                }
                return Unit.INSTANCE;
            }
            case 17: {
                byte b = ((Number) value).byteValue();
                // The raw status byte is posted first; megaphoneOnLive then mirrors it, true only
                // for -15.
                activity.getViewModel().playStatusLive.postValue(b);
                if (b == -15) {
                    bool2 = true;
                } else {
                    bool2 = false;
                }
                activity.getViewModel().megaphoneOnLive.postValue(bool2);
                Intrinsics.checkNotNullParameter("setMusicPlayStatusListener = " + activity.getViewModel().megaphoneOnLive.getValue(), "msg");
                return Unit.INSTANCE;
            }
            case 18: {
                byte b = ((Number) value).byteValue();
                // launch returns at once, so messageCode is posted without waiting for
                // DeviceEventTask on the main dispatcher; the code is the byte sign-extended to
                // int.
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(activity), Dispatchers.getMain(), CoroutineStart.DEFAULT, (scope, c) -> new DeviceEventTask(activity).run(c));
                Integer msgUp = (int) b;
                activity.getViewModel().messageCode.postValue(msgUp);
                return Unit.INSTANCE;
            }
            case 19: {
                byte b = ((Number) value).byteValue();
                // Kinds 19 and 20 forward their byte unchanged to workMode and modeLiveData.
                activity.getViewModel().workMode.postValue(b);
                return Unit.INSTANCE;
            }
            case 20: {
                byte b = ((Number) value).byteValue();
                activity.getViewModel().modeLiveData.postValue(b);
                return Unit.INSTANCE;
            }
            default: {
                // Each reconnect result increments reconnectCount. Success binds the device and
                // resets the count to 0. Failures 1 through 5 reconnect with the last address and
                // listener, and from the sixth failure the network warning is shown instead.
                boolean connected = (Boolean) value;
                activity.reconnectCount = activity.reconnectCount + 1;
                if (connected) {
                    AppLogger.log("lkTop", "重连成功，进行绑定");
                    SpeechViewModel viewModel = activity.getViewModel();
                    // checkNotNull throws if deviceSn is null, before the command is sent or any
                    // state is reset.
                    Intrinsics.checkNotNull(activity.getViewModel().deviceSn);
                    viewModel.sendTextCommand(activity.getViewModel().deviceSn);
                    // Only after the bind command is handed over are pendingReconnect cleared, the
                    // failure count reset and the view model marked active.
                    socket.AuthSession.getInstance().pendingReconnect = null;
                    activity.reconnectCount = 0;
                    activity.getViewModel().active = true;
                } else if (activity.reconnectCount <= 5) {
                    socket.AuthSession session = socket.AuthSession.getInstance();
                    // Retries with the address and listener stored in the session from its
                    // previous connect.
                    session.connect(session.lastAddress, session.lastListener);
                } else {
                    // No retry is started on this path; reconnectCount keeps rising with later
                    // failures until a success resets it.
                    BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(activity), Dispatchers.getMain(), CoroutineStart.DEFAULT, (scope, c) -> new NetworkErrorWarningTask(activity).run(c));
                }
                return Unit.INSTANCE;
            }
        }
    }
}

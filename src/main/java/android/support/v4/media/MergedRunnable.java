/*
 * Runs one of many unrelated actions, chosen by an integer code, on two untyped slots, owner and
 * subject, which each case casts to what it needs. Instances cannot change after construction, so
 * posting or reusing one repeats the same action. The longer actions have their own helpers.
 * handleConnectChanged reacts to download-service connection changes by moving downloads between
 * the waiting list, the active list and the per-queue handlers. notifyComplete hands a finished
 * task to its completion listener under that listener's lock. The other cases cover overflow
 * popups, activity recreation, worker-thread setup, batches of media commands, barcode results,
 * camera frames, transfers, toasts, receiver registration and event dispatch.
 */
package android.support.v4.media;

import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.YuvImage;
import android.hardware.Camera;
import android.os.Handler;
import android.os.StrictMode;
import android.util.SparseArray;
import android.view.View;
import android.widget.Toast;

import capture.PreviewFrame;

import com.frank.ffmpeg.FFmpegCmd;
import com.frank.ffmpeg.listener.OnHandleListener;
import com.huawei.hmf.tasks.Task;
import com.huawei.secure.android.common.webview.SafeGetUrl;
import com.tencent.bugly.BuglyStrategy;
import com.tencent.bugly.crashreport.crash.BuglyBroadcastReceiver;
import com.tencent.bugly.proguard.ak;
import com.tencent.bugly.proguard.an;

import downloader.DownloadHandlers;
import downloader.LostConnectionHandler;
import downloader.ServiceProxy;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.CountDownLatch;

import menu.MenuModel;

import picker.PreviewFragment;

import scan.ScanMetadataKey;

import transfer.AppHolder;
import transfer.TransferListener;
import transfer.TransferTask;

/* Runnable whose behaviour is selected by the action code in field kind. */
public final class MergedRunnable implements Runnable {
    /**
     * Codes 0 to 23 and 25 to 27 have branches. 24 and any other value fall to the default, which
     * hands owner as a packet to subject as a stream channel.
     */
    public final int kind;
    /**
     * Usually the object acted on, but in cases 7, 19 and the default it carries data instead: the
     * command list, the toast text and the packet.
     */
    public final Object owner;
    /**
     * Whether this is the target or the data depends on the case. Case 2 stores owner into
     * subject, while case 3 unregisters owner from subject.
     */
    public final Object subject;

    /**
     * Both constructors fill the same fields and differ only in argument order; kind selects the
     * branch in run().
     */
    public MergedRunnable(Object owner, int kind, Object subject) {
        this.kind = kind;
        this.owner = owner;
        this.subject = subject;
    }

    /**
     * Both constructors take three parameters and differ only in where the int sits, so the
     * position of the int picks the overload. Passing owner and subject in the wrong slots still
     * compiles and fails only as a ClassCastException inside run().
     */
    public MergedRunnable(Object subject, Object owner, int kind) {
        this.kind = kind;
        this.subject = subject;
        this.owner = owner;
    }

    /**
     * Handles a connect-changed event. A null state is rejected with IllegalArgumentException
     * after the branch below.
     */
    private void handleConnectChanged() {
        // Case 14 calls this with an EventPool as owner and the connection state as subject.
        downloader.EventPool pool = (downloader.EventPool) this.owner;
        kotlinx.coroutines.scheduling.i_2 state = (kotlinx.coroutines.scheduling.i_2) this.subject;
        if (state != null) {
            // listenersMap is read as a HashMap from event name to a LinkedList of listeners.
            LinkedList listeners = (LinkedList) ((HashMap) pool.listenersMap).get("event.service.connect.changed");
            if (listeners == null) {
                // The first lookup runs without a lock; the second runs under the interned key.
                // intern() returns one instance per distinct string, so all code locking this
                // literal shares one monitor. With no listeners, nothing happens.
                synchronized (("event.service.connect.changed".intern())) {
                    listeners = (LinkedList) ((HashMap) pool.listenersMap).get("event.service.connect.changed");
                    if (listeners == null) {
                        return;
                    }
                }
            }
            // Iterating an array snapshot keeps listeners added or removed meanwhile from
            // disturbing the loop.
            for (Object listener : listeners.toArray()) {
                if (listener != null) {
                    // The status is stored on the listener before acting. Every registered
                    // listener must be both a ConnectionListener and a LostConnectionHandler.
                    int status = ((downloader.ConnectionListener) listener).connectStatus = state.a;
                    LostConnectionHandler handler = (LostConnectionHandler) listener;
                    switch (status) {
                        // Status 1 resumes waiting downloads whose queue still exists and wakes
                        // those queues.
                        case 1: {
                            downloader.DownloadRegistry queues = DownloadHandlers.instance.getQueues();
                            synchronized (handler.waitingList) {
                                // Copying and clearing happen under the list's lock, so each
                                // waiting task is handled once.
                                List waitingCopy = (List) handler.waitingList.clone();
                                handler.waitingList.clear();
                                // The capacity is the number of queues, which is the most distinct
                                // ids this list can hold.
                                ArrayList arrayList = new ArrayList<>(((SparseArray) queues.entries).size());
                                for (downloader.DownloadItem task : (List<downloader.DownloadItem>) waitingCopy) {
                                    int id = ((downloader.QueuedDownload) task).id;
                                    // Tasks whose queue id has no entry are detached. The others
                                    // are re-attached and made active.
                                    if (((SparseArray) queues.entries).get(id) == null) {
                                        ((downloader.QueuedDownload) task).detach();
                                    } else {
                                        downloader.QueuedDownload download = (downloader.QueuedDownload) task;
                                        new downloader.DownloadRegistry(download);
                                        download.attach();
                                        downloader.DownloadLists.instance.add(download);
                                        // Each queue id is collected once, so each queue handler
                                        // gets a single message 3. Waiting tasks in the same queue
                                        // 4, 4, 7 give two messages.
                                        if (!arrayList.contains(id)) {
                                            arrayList.add(Integer.valueOf(id));
                                        }
                                    }
                                }
                                // Ids were collected only where the queue entry was present, so
                                // each lookup here finds a handler unless the registry changed in
                                // the meantime.
                                for (Integer queueId : (ArrayList<Integer>) arrayList) {
                                    ((Handler) ((SparseArray) queues.entries).get(queueId.intValue())).sendEmptyMessage(3);
                                }
                            }
                            break;
                        }
                        // Status 3 parks the active downloads in the waiting list and then tries
                        // to bring the service back.
                        case 3: {
                            downloader.DownloadRegistry queues = DownloadHandlers.instance.getQueues();
                            downloader.DownloadRegistry activeList = downloader.DownloadLists.instance;
                            // Only runs when active tasks exist. They move to the waiting list
                            // with retry counts reset, and tasks no longer active stop listening.
                            if (((ArrayList) activeList.entries).size() > 0) {
                                synchronized (handler.waitingList) {
                                    activeList.divert(handler.waitingList);
                                    for (downloader.DownloadItem task2 : (ArrayList<downloader.DownloadItem>) handler.waitingList) {
                                        downloader.QueuedDownload download = (downloader.QueuedDownload) task2;
                                        download.origin.retryCount = 0;
                                        ArrayList active = (ArrayList) downloader.DownloadLists.instance.entries;
                                        if (active.isEmpty() || !active.contains(download)) {
                                            download.listening = false;
                                        }
                                    }
                                    // Every queue handler, not only those with moved tasks,
                                    // receives message 2.
                                    for (int i2 = 0; i2 < ((SparseArray) queues.entries).size(); i2++) {
                                        ((Handler) ((SparseArray) queues.entries).get(((SparseArray) queues.entries).keyAt(i2))).sendEmptyMessage(2);
                                    }
                                }
                                // This runs after the waiting-list lock is released, so the bind
                                // call never holds that lock.
                                try {
                                    downloader.DownloadRegistry service = ServiceProxy.instance;
                                    // The service is rebound only if disconnected. An
                                    // IllegalStateException is logged, not rethrown.
                                    if (!service.isConnected()) {
                                        service.bind(AppHolder.context);
                                    }
                                } catch (IllegalStateException e) {
                                    com.bumptech.glide.c_2.J(handler, "restart service failed, you may need to restart downloading manually when the app comes back to foreground");
                                }
                            }
                            break;
                        }
                        default: {
                            downloader.DownloadRegistry activeList = downloader.DownloadLists.instance;
                            if (((ArrayList) activeList.entries).size() > 0) {
                                // Any other status only logs when active tasks remain.
                                com.bumptech.glide.c_2.J(handler, "file download service has be unbound but the size of active tasks are not empty %d ", Integer.valueOf(((ArrayList) activeList.entries).size()));
                            }
                            break;
                        }
                    }
                }
            }
            return;
        }
        throw new IllegalArgumentException("event must not be null!");
    }

    private final void notifyComplete() {
        // The listener is read under the lock d_2.a returns. A null listener means no completion
        // callback is delivered. Cases 9 and 10 follow the same pattern for failure and success.
        synchronized (com.huawei.hmf.tasks.a.d_2.a((com.huawei.hmf.tasks.a.d_2) this.owner)) {
            if (com.huawei.hmf.tasks.a.d_2.b((com.huawei.hmf.tasks.a.d_2) this.owner) != null) {
                com.huawei.hmf.tasks.a.d_2.b((com.huawei.hmf.tasks.a.d_2) this.owner).onComplete((Task) this.subject);
            }
        }
    }

    @Override
    public final void run() {
        // Every case either returns or throws, so no case falls through into the next.
        switch (this.kind) {
            case 0:
                if (!k_2.b) {
                    format.StringFormat.format(this.owner);
                    throw null;
                }
                Objects.toString((ComponentName) this.subject);
                format.StringFormat.format(this.owner);
                throw null;
            // Here owner is the menu presenter and subject is the popup to open. The mode callback
            // and the popup show both depend on fields of the presenter read at run time.
            case 1: {
                actionbar.OverflowMenuController presenter = (actionbar.OverflowMenuController) this.owner;
                MenuModel menuModel = presenter.menu;
                if (!(menuModel == null || menuModel.modeCallback == null)) {
                    // The mode callback is told before the popup is shown.
                    menuModel.modeCallback.onModeChanged(presenter.menu);
                }
                View view = (View) presenter.menuView;
                // The popup is shown only while the menu view is attached to a window (non-null
                // token).
                if (view != null && view.getWindowToken() != null) {
                    actionbar.OverflowDropdown popup = (actionbar.OverflowDropdown) this.subject;
                    // If tryShow fails and there is no anchor, overflowPopup is left unchanged.
                    if (!popup.tryShow()) {
                        if (popup.anchorView != null) {
                            // Offsets 0, 0 with both flags false are used only when tryShow
                            // declined but an anchor exists. The popup is recorded as the overflow
                            // popup only once it has been shown.
                            popup.show(0, 0, false, false);
                            presenter.overflowPopup = popup;
                        }
                    } else {
                        presenter.overflowPopup = popup;
                    }
                }
                // The pending runnable is cleared on every path, so a later open can be scheduled.
                presenter.pendingOpenRunnable = null;
                return;
            }
            // Stores owner as the current activity on the callbacks object without any check, so a
            // null owner clears it.
            case 2:
                ((recreation.RecreationCallbacks) this.subject).currentActivity = this.owner;
                return;
            // Here subject is the Application and owner the callbacks object, the reverse of the
            // roles in case 2.
            case 3:
                ((Application) this.subject).unregisterActivityLifecycleCallbacks((recreation.RecreationCallbacks) this.owner);
                return;
            // subject is the object the stop method is invoked on, and owner is its first
            // argument, followed by false.
            case 4:
                try {
                    // The variant taking a reason is preferred when available.
                    if (recreation.ActivityRecreation.stopWithReasonMethod != null) {
                        recreation.ActivityRecreation.stopWithReasonMethod.invoke((Object) this.subject, new Object[]{this.owner, false, "AppCompat recreation"});
                        return;
                    }
                    // An exception thrown inside the invoked method arrives wrapped in
                    // InvocationTargetException, which is not a RuntimeException, so it lands in
                    // the Throwable catch and is swallowed.
                    recreation.ActivityRecreation.stopMethod.invoke((Object) this.subject, new Object[]{this.owner, false});
                    return;
                } catch (RuntimeException e) {
                    // Only a plain RuntimeException (not a subclass) whose message starts with
                    // "Unable to stop" is rethrown. Every other throwable is swallowed.
                    if (e.getClass() == RuntimeException.class && e.getMessage() != null && e.getMessage().startsWith("Unable to stop")) {
                        throw e;
                    }
                    return;
                } catch (Throwable th) {
                    return;
                }
            // The priority is set before the runnable so it covers all of it, and it stays on the
            // current thread after the runnable returns.
            case 5:
                // background thread priority
                android.os.Process.setThreadPriority(10);
                ((Runnable) this.subject).run();
                return;
            // Here owner is the thread factory and subject the work to run.
            case 6: {
                threads.WorkerThreadFactory factory = (threads.WorkerThreadFactory) this.owner;
                // The policy is set before the runnable so it covers it. Any network call on this
                // thread then kills the process.
                if (factory.preventNetworkOperations) {
                    // The policy is set on the current thread and is not reset after the runnable,
                    // so later code on the same thread is covered too.
                    StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder().detectNetwork().penaltyDeath().build());
                }
                try {
                    ((Runnable) this.subject).run();
                } catch (Throwable th) {
                    // Throwables go to the error handler and are not rethrown.
                    factory.errorHandler.handle(th);
                }
                return;
            }
            // Here owner is a list of argument arrays, each run as one command, and subject is an
            // optional listener. A null listener still lets every command run.
            case 7: {
                List listCmd = (List) this.owner;
                OnHandleListener listener = (OnHandleListener) this.subject;
                if (listener != null) {
                    listener.onBegin();
                }
                int result = 0;
                // Commands run in order and only the last result is reported. An empty list
                // reports 0.
                for (String[] cmd : (List<String[]>) listCmd) {
                    result = FFmpegCmd.handle(cmd);
                    String tag = FFmpegCmd.TAG;
                }
                if (listener != null) {
                    // The message passed with the result is always empty. With commands whose
                    // results are 1 then 0, the listener receives 0.
                    listener.onEnd(result, "");
                }
                // The progress listener is cleared once all commands finish.
                FFmpegCmd.mProgressListener = null;
                return;
            }
            case 8:
                notifyComplete();
                return;
            case 9:
                // Same pattern as case 8, but reads the task's exception. The listener is checked
                // and called under one lock, so a listener cleared under that lock is not called
                // afterwards.
                synchronized (com.huawei.hmf.tasks.a.f_2.a((com.huawei.hmf.tasks.a.f_2) this.owner)) {
                    if (com.huawei.hmf.tasks.a.f_2.b((com.huawei.hmf.tasks.a.f_2) this.owner) != null) {
                        com.huawei.hmf.tasks.a.f_2.b((com.huawei.hmf.tasks.a.f_2) this.owner).onFailure(((Task) this.subject).getException());
                    }
                }
                return;
            case 10:
                synchronized (com.huawei.hmf.tasks.a.h_2.a((com.huawei.hmf.tasks.a.h_2) this.owner)) {
                    if (com.huawei.hmf.tasks.a.h_2.b((com.huawei.hmf.tasks.a.h_2) this.owner) != null) {
                        com.huawei.hmf.tasks.a.h_2.b((com.huawei.hmf.tasks.a.h_2) this.owner).onSuccess(((Task) this.subject).getResult());
                    }
                }
                return;
            // Copies the URL from the object SafeGetUrl.a returns into item, then counts the latch
            // down. A thread returning from await on the latch therefore sees the new URL. If
            // getUrl throws, the latch is never counted down.
            case 11: {
                SafeGetUrl item = (SafeGetUrl) this.owner;
                item.setUrl(SafeGetUrl.a(item).getUrl());
                ((CountDownLatch) this.subject).countDown();
                return;
            }
            // Builds a scan-result Intent from the decoded barcode, optionally attaches a cropped
            // and rotated JPEG of the frame, and hands the Intent back through the capture
            // activity.
            case 12: {
                capture.CaptureController controller = (capture.CaptureController) ((callback.DecodeCallback) this.owner).controller;
                capture.DecodedBarcode response = (capture.DecodedBarcode) this.subject;
                String str = null;
                if (controller.returnImagePath) {
                    PreviewFrame barcodeData = response.frame;
                    Rect rect = barcodeData.cropRect;
                    // For 90 or 270 degrees the crop axes swap: Rect(10, 20, 110, 220) becomes
                    // Rect(20, 10, 220, 110), 100x200 turning into 200x100.
                    if (barcodeData.rotation % 180 != 0) {
                        rect = new Rect(rect.top, rect.left, rect.bottom, rect.right);
                    }
                    // The raw frame is wrapped without stride information, and only the area
                    // inside rect is compressed, at quality 90.
                    YuvImage yuvImage = new YuvImage(barcodeData.data, barcodeData.imageFormat, barcodeData.dataWidth, barcodeData.dataHeight, null);
                    ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                    yuvImage.compressToJpeg(rect, 90, byteArrayOutputStream);
                    byte[] byteData = byteArrayOutputStream.toByteArray();
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    // Sample size 2 halves each side: a 640x480 crop decodes to 320x240.
                    options.inSampleSize = 2;
                    Bitmap bitmap = BitmapFactory.decodeByteArray(byteData, 0, byteData.length, options);
                    int angle = barcodeData.rotation;
                    if (angle != 0) {
                        Matrix m = new Matrix();
                        m.postRotate((float) angle);
                        // Turns the bitmap by the frame's rotation. At 90 degrees a 320x240 bitmap
                        // becomes 240x320. With rotation 0 the decoded bitmap is used as is.
                        bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), m, false);
                    }
                    try {
                        // The image goes to a temp file in the cache dir. An IOException leaves
                        // str null, and the path extra is omitted.
                        File fileTemp = File.createTempFile("barcodeimage", ".jpg", controller.activity.getCacheDir());
                        FileOutputStream fileout = new FileOutputStream(fileTemp);
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileout);
                        fileout.close();
                        str = fileTemp.getAbsolutePath();
                    } catch (IOException e2) {
                        e2.toString();
                    }
                }
                // Extras follow a fixed order: text and format always, then raw bytes, then
                // metadata entries, then the image path when one was saved.
                Intent intent = new Intent("com.google.zxing.client.android.SCAN");
                intent.addFlags(524288);
                intent.putExtra("SCAN_RESULT", response.result.text);
                intent.putExtra("SCAN_RESULT_FORMAT", response.result.format.toString());
                byte[] rawBytes = response.result.rawBytes;
                // Empty raw bytes are not added.
                if (rawBytes != null && rawBytes.length > 0) {
                    intent.putExtra("SCAN_RESULT_BYTES", rawBytes);
                }
                Map<ScanMetadataKey, ?> metadata = response.result.metadata;
                if (metadata != null) {
                    if (metadata.containsKey(ScanMetadataKey.UPC_EAN_EXTENSION)) {
                        // The extension value is stored as text through toString, whatever its
                        // type in the map.
                        intent.putExtra("SCAN_RESULT_UPC_EAN_EXTENSION", metadata.get(ScanMetadataKey.UPC_EAN_EXTENSION).toString());
                    }
                    // Orientation may be any Number and is narrowed to int, so a fractional value
                    // loses its fraction.
                    Number orientation = (Number) metadata.get(ScanMetadataKey.ORIENTATION);
                    if (orientation != null) {
                        intent.putExtra("SCAN_RESULT_ORIENTATION", orientation.intValue());
                    }
                    String ecLevel = (String) metadata.get(ScanMetadataKey.ERROR_CORRECTION_LEVEL);
                    if (ecLevel != null) {
                        intent.putExtra("SCAN_RESULT_ERROR_CORRECTION_LEVEL", ecLevel);
                    }
                    Iterable<byte[]> iterable = (Iterable) metadata.get(ScanMetadataKey.BYTE_SEGMENTS);
                    if (iterable != null) {
                        // Segments are numbered from zero: SCAN_RESULT_BYTE_SEGMENTS_0, _1, and so
                        // on.
                        int i = 0;
                        for (byte[] bs : iterable) {
                            intent.putExtra("SCAN_RESULT_BYTE_SEGMENTS_" + i, bs);
                            i++;
                        }
                    }
                }
                if (str != null) {
                    intent.putExtra("SCAN_RESULT_IMAGE_PATH", str);
                }
                // The result is set before finishing so it reaches the caller.
                controller.activity.setResult(-1, intent);
                // Runs after setResult, so the result is already in place when the capture ends.
                controller.finishCapture();
                return;
            }
            case 13: {
                camera.CameraController cameraController = ((camera.CameraSession) this.owner).controller;
                frames.FrameCallback frameCallback = (frames.FrameCallback) this.subject;
                Camera camera1 = cameraController.camera;
                // Only while the camera is open and previewing. A one-shot callback delivers a
                // single frame.
                if (camera1 != null && cameraController.previewing) {
                    // The callback is written into the shared preview callback before
                    // registration. A second request arriving before the frame is delivered
                    // replaces it, and only the later callback receives that frame.
                    cameraController.previewCallback.frameCallback = frameCallback;
                    camera1.setOneShotPreviewCallback(cameraController.previewCallback);
                }
                return;
            }
            case 14:
                handleConnectChanged();
                return;
            case 15: {
                transfer.TransferQueue queue = (transfer.TransferQueue) this.owner;
                TransferListener handler = (TransferListener) queue.host.listener;
                TransferTask task3 = (TransferTask) this.subject;
                // The listener is called before the id leaves the pending set.
                handler.onTransferDone(task3);
                queue.pendingIds.remove(Integer.valueOf(task3.id));
                return;
            }
            case 16: {
                Object lock = picker.PickerFragment.sharedLock;
                ((picker.PickerFragment) this.owner).onResultsReady((ArrayList) this.subject);
                return;
            }
            // subject must hold at least two ints, passed to k as index 0 then index 1. A shorter
            // array throws ArrayIndexOutOfBoundsException.
            case 17:
                ((PreviewFragment) this.owner).magicalView.k(((int[]) this.subject)[0], ((int[]) this.subject)[1]);
                return;
            // The getClass call makes a null owner fail with NullPointerException before refresh.
            case 18: {
                display.DisplayUpdater updater = (display.DisplayUpdater) this.owner;
                updater.getClass();
                updater.refresh();
                return;
            }
            // owner is the message text and subject any Context. The toast is built on that
            // context's application context.
            case 19:
                toast.ToastCenter.getInstance();
                Toast.makeText(((Context) this.subject).getApplicationContext(), (String) this.owner, 0).show();
                // The last message shown is also kept in d_2.f.
                com.bumptech.glide.d_2.f = (String) this.owner;
                return;
            case 20:
                com.tencent.bugly.crashreport.biz.b_2.b((Context) this.subject, (BuglyStrategy) this.owner);
                return;
            // The receiver is registered while holding subject's monitor. Any Throwable is printed
            // and swallowed, so a failed registration is not reported to the caller of run().
            case 21:
                try {
                    an.a(BuglyBroadcastReceiver.a().getClass(), "Register broadcast receiver of Bugly.");
                    synchronized (this.subject) {
                        BuglyBroadcastReceiver.b((BuglyBroadcastReceiver) this.owner).registerReceiver(BuglyBroadcastReceiver.a(), BuglyBroadcastReceiver.a((BuglyBroadcastReceiver) this.owner));
                    }
                    return;
                } catch (Throwable e3) {
                    e3.printStackTrace();
                    return;
                }
            case 22:
                ((Runnable) this.subject).run();
                // ak.b runs under ak.a's lock only after the runnable returns. If the runnable
                // throws, it is skipped.
                synchronized (ak.a((ak) this.owner)) {
                    ak.b((ak) this.owner);
                }
                return;
            case 23:
                com.tencent.bugly.beta.global.e_2.E.W.onPatchReceived(((com.tencent.bugly.proguard.u_2) this.subject).a());
                return;
            case 25: {
                recorder.RecorderManager manager = (recorder.RecorderManager) this.owner;
                manager.getClass();
                // The listener is read twice, once to skip encoding when none is set and again
                // after encoding. A listener cleared while encoding runs is therefore not called.
                byte[] encoded;
                listeners.DataListener dataListener;
                // A null listener or a null encoding means nothing is delivered.
                if (manager.dataListener != null && (encoded = codec.FrameEncoder.encode((byte[]) this.subject)) != null && (dataListener = manager.dataListener) != null) {
                    dataListener.onData.invoke(encoded);
                    return;
                }
                return;
            }
            // owner supplies the dispatcher and subject is the message it dispatches.
            case 26:
                ((events.EventBridge) this.owner).dispatcher.dispatch((events.EventMessage) this.subject);
                return;
            case 27:
                ((session.SessionRequest) this.subject).getClass();
                ((session.SessionHandler) this.owner).getClass();
                throw null;
            // The roles are reversed here: owner is the packet and subject the channel that
            // receives it.
            default:
                ((stream.StreamChannel) this.subject).deliver((packets.Packet) this.owner);
                return;
        }
    }
}

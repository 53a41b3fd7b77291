/*
 * Starts an APK update download for one of four host screens. performAction picks the host by kind
 * and creates an "apk" folder under the host's external files dir. It names the local file after
 * the info's APK url, then disables and relabels the dialog's download button. Finally it builds a
 * DownloadTask for the url field, stores it in the shared taskRef and starts it. invoke is the
 * Function0 entry point: it always runs performAction and returns Unit. Progress and completion
 * are handled by ApkDownloadListener, which receives the size, host, file and a kind index.
 */
package app.dev.tasks;

import android.content.Context;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;
import app.download.DownloadHost;
import app.download.DownloadTask;
import app.util.VerboseLog;
import app.ui.dialog.EditDialog;

import com.garveria.czi.common.custom.DownLoadButton;
import com.garveria.czi.common.entity.LatestUpdateInfo;
import com.garveria.czi.dev.common.activity.DeviceTypeSelectorActivity;
import com.garveria.czi.dev.common.activity.ListAndCenterActivity;
import com.garveria.czi.setting.fragment.SettingCziFragment;
import com.garveria.czi.user.UserActivity;

import java.io.File;
import java.io.IOException;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class ApkDownloadAction extends Lambda implements Function0 {
    /**
     * Selects the type that target is cast to: 0 is DeviceTypeSelectorActivity, 1 is
     * ListAndCenterActivity, 2 is SettingCziFragment, and any other value is UserActivity. If kind
     * does not match target's real type, performAction fails with ClassCastException.
     */
    public final int kind;
    public final Object target;
    public final LatestUpdateInfo info;
    public final String url;
    /**
     * Holder passed in by the caller. performAction writes the created task into its element
     * before starting it, so anyone sharing the same ref can reach the running task.
     */
    public final Ref.ObjectRef taskRef;
    /**
     * Passed unchanged to ApkDownloadListener and not otherwise used here.
     */
    public final int apkSize;

    public ApkDownloadAction(Object target, LatestUpdateInfo info, String url, Ref.ObjectRef taskRef, int apkSize, int kind) {
        super(0);
        this.kind = kind;
        this.target = target;
        this.info = info;
        this.url = url;
        this.taskRef = taskRef;
        this.apkSize = apkSize;
    }

    @Override
    public Object invoke() {
        Unit result;
        // Every branch does the same thing; the real dispatch on kind happens inside
        // performAction.
        switch (kind) {
            case 0:
                performAction();
                result = Unit.INSTANCE;
                return result;
            case 1:
                performAction();
                result = Unit.INSTANCE;
                return result;
            case 2:
                performAction();
                result = Unit.INSTANCE;
                return result;
            default:
                performAction();
                result = Unit.INSTANCE;
                return result;
        }
    }

    /**
     * Joins dir and name and, when dir is set, rejects any name whose canonical path leaves dir.
     * With dir /data/apk, "app.apk" resolves to /data/apk/app.apk, which starts with "/data/apk/"
     * and passes. "../x.apk" resolves to /data/x.apk and throws IllegalArgumentException. The
     * trailing separator keeps a sibling such as /data/apk2 from matching the prefix. An
     * IOException from canonicalization is rethrown as IllegalStateException. With a null dir the
     * name is used as given, unchecked.
     */
    private static File resolveApkFile(File dir, String name) {
        File target = new File(dir, name);
        if (dir != null) {
            try {
                String base = dir.getCanonicalPath() + File.separator;
                if (!target.getCanonicalPath().startsWith(base)) {
                    throw new IllegalArgumentException("apk file name resolves outside the apk directory: " + name);
                }
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
        return target;
    }

    /**
     * Each branch repeats the same sequence for its host type. The task gets its path and callback
     * before start, and taskRef is filled before start. The listener index is 0, 1 or 2 for those
     * kinds and always 3 in the default branch.
     */
    public final void performAction(){
        switch (kind){
            case 0: {
                DeviceTypeSelectorActivity context = (DeviceTypeSelectorActivity) target;
                Intrinsics.checkNotNullParameter(context, "context");
                // getExternalFilesDir can return null when shared storage is unavailable. apkFile
                // then stays null and resolveApkFile builds the file from the name alone.
                File dir = context.getExternalFilesDir("apk");
                File apkFile = null;
                if (dir != null) {
                    if (!dir.exists()) {
                        dir.mkdirs();
                    }

                    apkFile = dir;
                }

                // The local file name comes from the info's APK url string, while the download
                // itself fetches the url field. checkNotNull throws if the info has no APK url.
                String apkUrl = info.getApkUrl();
                Intrinsics.checkNotNull(apkUrl);
                apkFile = resolveApkFile(apkFile, apkUrl);
                VerboseLog.log("开始更新app, url = ", url, "common");
                EditDialog downloadDialog = context.updateDialog;
                // Disables the dialog's button before the download so it cannot be tapped again,
                // then sets its start text. A missing dialog or button skips both steps without
                // error.
                DownLoadButton button = downloadDialog != null ? (DownLoadButton) downloadDialog.editCallback : null;
                if (button != null) {
                    button.setClickable(false);
                }

                downloadDialog = context.updateDialog;
                if (downloadDialog != null) {
                    button = (DownLoadButton) downloadDialog.editCallback;
                    if (button != null) {
                        button.setStartText("开始下载");
                    }
                }

                DownloadHost.INSTANCE.getClass();
                DownloadTask task = new DownloadTask(this.url);
                // Sets the task's timeout option to 20 before start. The callback receives
                // apkSize, the host, the resolved file and index 0, which matches this branch.
                task.settings.options.timeout = 20;
                task.callback = new ApkDownloadListener(this.apkSize, context, apkFile, 0);
                task.setPath(apkFile.getAbsolutePath());
                this.taskRef.element = task;
                task.start();
                return;
            }
            case 1: {
                ListAndCenterActivity activity = (ListAndCenterActivity) target;
                Intrinsics.checkNotNullParameter(activity, "context");
                File dir = activity.getExternalFilesDir("apk");
                File apkFile = null;
                if (dir != null) {
                    if (!dir.exists()) {
                        dir.mkdirs();
                    }

                    apkFile = dir;
                }

                String apkUrl = info.getApkUrl();
                Intrinsics.checkNotNull(apkUrl);
                apkFile = resolveApkFile(apkFile, apkUrl);
                VerboseLog.log("开始更新app, url = ", url, "common");
                EditDialog downloadDialog = activity.updateDialog;
                DownLoadButton button = downloadDialog != null ? (DownLoadButton) downloadDialog.editCallback : null;
                if (button != null) {
                    button.setClickable(false);
                }

                downloadDialog = activity.updateDialog;
                if (downloadDialog != null) {
                    button = (DownLoadButton) downloadDialog.editCallback;
                    if (button != null) {
                        button.setStartText("开始下载");
                    }
                }

                DownloadHost.INSTANCE.getClass();
                DownloadTask task = new DownloadTask(this.url);
                task.settings.options.timeout = 20;
                task.callback = new ApkDownloadListener(this.apkSize, activity, apkFile, 1);
                task.setPath(apkFile.getAbsolutePath());
                this.taskRef.element = task;
                task.start();
                return;
            }
            case 2: {
                // The fragment must be attached, because requireContext throws
                // IllegalStateException otherwise. This branch also logs under a different tag and
                // uses the fragment's downloadDialog instead of an updateDialog.
                SettingCziFragment fragment = (SettingCziFragment) target;
                Context context = fragment.requireContext();
                Intrinsics.checkNotNullExpressionValue(context, "requireContext(...)");
                File dir = context.getExternalFilesDir("apk");
                File apkFile = null;
                if (dir != null) {
                    if (!dir.exists()) {
                        dir.mkdirs();
                    }

                    apkFile = dir;
                }

                String apkUrl = info.getApkUrl();
                Intrinsics.checkNotNull(apkUrl);
                apkFile = resolveApkFile(apkFile, apkUrl);
                VerboseLog.log("开始更新app, url = ", url, "mp10v2");
                EditDialog downloadDialog = fragment.downloadDialog;
                DownLoadButton button = downloadDialog != null ? (DownLoadButton) downloadDialog.editCallback : null;
                if (button != null) {
                    button.setClickable(false);
                }

                downloadDialog = fragment.downloadDialog;
                if (downloadDialog != null) {
                    button = (DownLoadButton) downloadDialog.editCallback;
                    if (button != null) {
                        button.setStartText("开始下载");
                    }
                }

                DownloadHost.INSTANCE.getClass();
                DownloadTask task = new DownloadTask(this.url);
                task.settings.options.timeout = 20;
                task.callback = new ApkDownloadListener(this.apkSize, fragment, apkFile, 2);
                task.setPath(apkFile.getAbsolutePath());
                this.taskRef.element = task;
                task.start();
                return;
            }
            default: {
                // Reached for every kind other than 0, 1 and 2; the listener gets index 3 here
                // whatever the kind value is.
                UserActivity activity = (UserActivity) target;
                Intrinsics.checkNotNullParameter(activity, "context");
                File dir = activity.getExternalFilesDir("apk");
                File apkFile = null;
                if (dir != null) {
                    if (!dir.exists()) {
                        dir.mkdirs();
                    }

                    apkFile = dir;
                }

                String apkUrl = info.getApkUrl();
                Intrinsics.checkNotNull(apkUrl);
                apkFile = resolveApkFile(apkFile, apkUrl);
                VerboseLog.log("开始更新app, url = ", url, "common");
                EditDialog downloadDialog = activity.updateDialog;
                DownLoadButton button = downloadDialog != null ? (DownLoadButton) downloadDialog.editCallback : null;
                if (button != null) {
                    button.setClickable(false);
                }

                downloadDialog = activity.updateDialog;
                if (downloadDialog != null) {
                    button = (DownLoadButton) downloadDialog.editCallback;
                    if (button != null) {
                        button.setStartText("开始下载");
                    }
                }

                DownloadHost.INSTANCE.getClass();
                DownloadTask task = new DownloadTask(this.url);
                task.settings.options.timeout = 20;
                task.callback = new ApkDownloadListener(this.apkSize, activity, apkFile, 3);
                task.setPath(apkFile.getAbsolutePath());
                this.taskRef.element = task;
                task.start();
            }
        }

    }
}

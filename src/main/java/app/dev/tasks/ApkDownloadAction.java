package app.dev.tasks;

import android.content.Context;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;
import app.download.DownloadConfig;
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
    public final int kind;
    public final Object target;
    public final LatestUpdateInfo info;
    public final String url;
    public final Ref.ObjectRef holder;
    public final int mode;

    public ApkDownloadAction(Object target, LatestUpdateInfo info, String url, Ref.ObjectRef holder, int mode, int kind) {
        super(0);
        this.kind = kind;
        this.target = target;
        this.info = info;
        this.url = url;
        this.holder = holder;
        this.mode = mode;
    }

    @Override
    public Object invoke() {
        Unit result;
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

    public final void performAction(){
        switch (kind){
            case 0: {
                DeviceTypeSelectorActivity context = (DeviceTypeSelectorActivity) target;
                Intrinsics.checkNotNullParameter(context, "context");
                File file = context.getExternalFilesDir("apk");
                File apkFile = null;
                if (file != null) {
                    if (!file.exists()) {
                        file.mkdirs();
                    }

                    apkFile = file;
                }

                String apkUrl = info.getApkUrl();
                Intrinsics.checkNotNull(apkUrl);
                apkFile = resolveApkFile(apkFile, apkUrl);
                VerboseLog.log("开始更新app, url = ", url, "common");
                EditDialog downloadDialog = context.updateDialog;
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

                Object config = DownloadConfig.INSTANCE;
                DownloadHost.INSTANCE.getClass();
                DownloadTask payload = new DownloadTask(this.url);
                payload.settings.options.timeout = 20;
                payload.callback = new ApkDownloadParams(this.mode, context, apkFile, 0);
                payload.setPath(apkFile.getAbsolutePath());
                this.holder.element = payload;
                payload.start();
                return;
            }
            case 1: {
                ListAndCenterActivity contextt = (ListAndCenterActivity) target;
                Intrinsics.checkNotNullParameter(contextt, "context");
                File filee = contextt.getExternalFilesDir("apk");
                File apkFilee = null;
                if (filee != null) {
                    if (!filee.exists()) {
                        filee.mkdirs();
                    }

                    apkFilee = filee;
                }

                String apkUrll = info.getApkUrl();
                Intrinsics.checkNotNull(apkUrll);
                apkFilee = resolveApkFile(apkFilee, apkUrll);
                VerboseLog.log("开始更新app, url = ", url, "common");
                EditDialog downloadDialogg = contextt.updateDialog;
                DownLoadButton button = downloadDialogg != null ? (DownLoadButton) downloadDialogg.editCallback : null;
                if (button != null) {
                    button.setClickable(false);
                }

                downloadDialogg = contextt.updateDialog;
                if (downloadDialogg != null) {
                    button = (DownLoadButton) downloadDialogg.editCallback;
                    if (button != null) {
                        button.setStartText("开始下载");
                    }
                }

                Object config = DownloadConfig.INSTANCE;
                DownloadHost.INSTANCE.getClass();
                DownloadTask payload = new DownloadTask(this.url);
                payload.settings.options.timeout = 20;
                payload.callback = new ApkDownloadParams(this.mode, contextt, apkFilee, 1);
                payload.setPath(apkFilee.getAbsolutePath());
                this.holder.element = payload;
                payload.start();
                return;
            }
            case 2: {
                SettingCziFragment fragmentt = (SettingCziFragment) target;
                Context context2 = fragmentt.requireContext();
                Intrinsics.checkNotNullExpressionValue(context2, "requireContext(...)");
                File file2 = context2.getExternalFilesDir("apk");
                File apkFile2 = null;
                if (file2 != null) {
                    if (!file2.exists()) {
                        file2.mkdirs();
                    }

                    apkFile2 = file2;
                }

                String apkUrl2 = info.getApkUrl();
                Intrinsics.checkNotNull(apkUrl2);
                apkFile2 = resolveApkFile(apkFile2, apkUrl2);
                VerboseLog.log("开始更新app, url = ", url, "mp10v2");
                EditDialog downloadDialogg = fragmentt.downloadDialog;
                DownLoadButton button = downloadDialogg != null ? (DownLoadButton) downloadDialogg.editCallback : null;
                if (button != null) {
                    button.setClickable(false);
                }

                downloadDialogg = fragmentt.downloadDialog;
                if (downloadDialogg != null) {
                    button = (DownLoadButton) downloadDialogg.editCallback;
                    if (button != null) {
                        button.setStartText("开始下载");
                    }
                }

                Object config = DownloadConfig.INSTANCE;
                DownloadHost.INSTANCE.getClass();
                DownloadTask payload2 = new DownloadTask(this.url);
                payload2.settings.options.timeout = 20;
                payload2.callback = new ApkDownloadParams(this.mode, fragmentt, apkFile2, 2);
                payload2.setPath(apkFile2.getAbsolutePath());
                this.holder.element = payload2;
                payload2.start();
                return;
            }
            default: {
                UserActivity context3 = (UserActivity) target;
                Intrinsics.checkNotNullParameter(context3, "context");
                File file3 = context3.getExternalFilesDir("apk");
                File apkFile3 = null;
                if (file3 != null) {
                    if (!file3.exists()) {
                        file3.mkdirs();
                    }

                    apkFile3 = file3;
                }

                String apkUrl3 = info.getApkUrl();
                Intrinsics.checkNotNull(apkUrl3);
                apkFile3 = resolveApkFile(apkFile3, apkUrl3);
                VerboseLog.log("开始更新app, url = ", url, "common");
                EditDialog downloadDialogg = context3.updateDialog;
                DownLoadButton button = downloadDialogg != null ? (DownLoadButton) downloadDialogg.editCallback : null;
                if (button != null) {
                    button.setClickable(false);
                }

                downloadDialogg = context3.updateDialog;
                if (downloadDialogg != null) {
                    button = (DownLoadButton) downloadDialogg.editCallback;
                    if (button != null) {
                        button.setStartText("开始下载");
                    }
                }

                Object config = DownloadConfig.INSTANCE;
                DownloadHost.INSTANCE.getClass();
                DownloadTask payloadd = new DownloadTask(this.url);
                payloadd.settings.options.timeout = 20;
                payloadd.callback = new ApkDownloadParams(this.mode, context3, apkFile3, 3);
                payloadd.setPath(apkFile3.getAbsolutePath());
                this.holder.element = payloadd;
                payloadd.start();
            }
        }

    }
}

package app.dev.tasks;

import com.bumptech.glide.f_2;

import java.io.File;

public final class ApkDownloadParams extends f_2 {
    public final File apkFile;
    public final int id;
    public final int mode;
    public final Object activity;

    public ApkDownloadParams(int mode, Object activity, File apkFile, int id) {
        this.id = id;
        this.mode = mode;
        this.activity = activity;
        this.apkFile = apkFile;
    }
}

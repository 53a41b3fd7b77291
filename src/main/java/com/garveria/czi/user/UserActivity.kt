/*
 * Shows the auth layout and, on creation, starts the version check on the IO dispatcher, tied to
 * the activity's lifecycle. showUpdateDialog builds the update prompt for a given release. It
 * first makes one request to learn the download's size, then wraps an ApkDownloadAction in an
 * EditDialog and keeps it in updateDialog, which later calls read so that a second prompt is not
 * stacked on an open one.
 */
package com.garveria.czi.user

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import app.dev.tasks.ApkDownloadAction
import app.network.ServerAddress
import app.network.api.ContentLengthInterceptor
import app.network.api.UpdateApiService
import app.ui.dialog.EditDialog
import app.user.checkVersionJob
import app.util.AppLogger
import com.garveria.czi.common.custom.DownLoadButton
import com.garveria.czi.common.entity.LatestUpdateInfo
import com.lktop.R
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/** Hosts the login, register and password-reset screens (user_navigation); checks for a forced update. */
class UserActivity : AppCompatActivity() {
    /** The forced-update prompt; ApkDownloadAction (kind 3) drives its DownLoadButton. */
    @JvmField
    var updateDialog: EditDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_user)
        // Launched in lifecycleScope, so the check is cancelled when the activity is destroyed.
        lifecycleScope.launch(Dispatchers.IO) { checkVersionJob(this@UserActivity) }
    }

    companion object {
        /** Reads the APK's size and shows the update prompt, unless one is already showing (as DeviceTypeSelectorActivity). */
        @JvmStatic
        suspend fun showUpdateDialog(activity: UserActivity, info: LatestUpdateInfo) {
            val dialog = activity.updateDialog
            // An open prompt wins; a dismissed one still stored here is replaced.
            if (dialog != null && dialog.isShowing) return
            val url = ServerAddress.of("http://downloads.example:4543/file/download?fileName=${info.apkUrl}")
            val ref = Ref.ObjectRef<Any>()
            val client = OkHttpClient.Builder().addInterceptor(ContentLengthInterceptor()).build()
            val api = Retrofit.Builder().baseUrl(ServerAddress.of("http://203.0.113.10:30073/"))
                .client(client).addConverterFactory(GsonConverterFactory.create()).build()
                .create(UpdateApiService::class.java)
            // The size comes only from the Content-Length header; a missing header gives 0, and
            // that 0 is passed on as the expected length.
            val contentLen = api.download(url).headers()["Content-Length"]?.toInt() ?: 0
            AppLogger.log("common", "content-length = $contentLen")
            val edit = EditDialog(activity, info.updateInfo!!, ApkDownloadAction(activity, info, url, ref, contentLen, 3))
            (edit.editCallback as DownLoadButton).apply {
                startText = "立即更新"
                completeText = "安装包准备中"
            }
            activity.updateDialog = edit
            // Everything above runs on the caller's dispatcher; only show is moved to the main
            // thread.
            withContext(Dispatchers.Main) { edit.show() }
        }
    }
}

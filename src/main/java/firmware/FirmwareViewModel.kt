/*
 * Holds the LiveData that the settings screens observe and fills it from the version server and an
 * APK download. checkUpdate posts a newer release to latestUpdateInfo. startDownload fetches a
 * release's APK on the IO dispatcher, reports through downloadStateLive and hands a complete file
 * to install. Work launched in viewModelScope ends when the view model is cleared.
 */
package firmware

import android.app.Application
import android.content.Context
import android.content.Intent
import androidx.core.content.FileProvider
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.network.api.ApiFactory
import app.network.api.VersionApi
import com.garveria.czi.common.entity.LatestFirmwareUpdateInfo
import com.garveria.czi.common.entity.LatestUpdateInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import okhttp3.OkHttpClient
import okhttp3.Request
import java.io.File

/**
 * Versions for the settings screens: the app's latest release and its download and install, the
 * device firmware lists, and the results of the feedback report (Pair(3, code)) and version requests.
 */
class FirmwareViewModel(application: Application) : AndroidViewModel(application) {
    @JvmField
    val versionApi: Lazy<VersionApi> = lazy { ApiFactory.create(VersionApi::class.java) }
    @JvmField
    val versionInfo = MutableLiveData<LatestFirmwareUpdateInfo>()
    @JvmField
    val versionList = MutableLiveData<List<LatestUpdateInfo>>()
    @JvmField
    val requestResult = MutableLiveData<Pair<Int, Int>>()
    @JvmField
    val latestUpdateInfo = MutableLiveData<LatestUpdateInfo>()
    private val downloadState = MutableLiveData<ApkDownloadState>()
    /**
     * Screens only read the state; only this class posts it.
     */
    val downloadStateLive: LiveData<ApkDownloadState> get() = downloadState

    /** Asks the version server for the latest app release; one newer than this one (version 8) is posted. */
    suspend fun checkUpdate() {
        val response = versionApi.value.getLatestVersion(8)
        // Posted only for code 1 with a version above 8, e.g. 9 is posted and 8 is not; a null
        // version counts as 0 and is never posted.
        if (response.code == 1 && (response.data.version ?: 0) > 8) latestUpdateInfo.postValue(response.data)
    }

    /** Downloads the release's APK to the app's external apk/ folder, then hands it to the installer. */
    fun startDownload(info: LatestUpdateInfo, url: String, length: Int): Job =
        viewModelScope.launch(Dispatchers.IO) {
            // Posted as UPLOADING, not START; the whole download stays in this one state until it
            // ends.
            downloadState.postValue(ApkDownloadState.UPLOADING)
            val app = getApplication<Application>()
            // Named by versionName, so downloading the same release again writes over the earlier
            // file.
            val file = File(app.getExternalFilesDir("apk"), "czi_${info.versionName}.apk")
            try {
                OkHttpClient().newCall(Request.Builder().url(url).build()).execute().use { response ->
                    val body = response.body
                    if (!response.isSuccessful || body == null) throw java.io.IOException("HTTP ${response.code}")
                    body.byteStream().use { input -> file.outputStream().use { input.copyTo(it) } }
                }
                // A cancelled job stops here, before the size check and the installer.
                if (!isActive) return@launch
                // A length of 0 or less skips the check; otherwise, e.g. with 5000000 expected and
                // 4800000 written, the download counts as failed.
                if (length > 0 && file.length() != length.toLong()) throw java.io.IOException("incomplete download")
                downloadState.postValue(ApkDownloadState.SUCCESS)
                // SUCCESS is posted before install is called, and install runs on this IO thread.
                install(app, file)
            } catch (e: Exception) {
                // Any failure, whether HTTP, I/O, the size check or the installer, ends as FAILED;
                // a partly written file is left where it is.
                downloadState.postValue(ApkDownloadState.FAILED)
            }
        }

    companion object {
        /** Hands a downloaded APK to the installer through the app's FileProvider. */
        @JvmStatic
        fun install(context: Context, file: File) {
            // The authority is the package name plus .fileprovider; getUriForFile throws when no
            // provider with that authority covers the apk folder.
            val uri = FileProvider.getUriForFile(context, context.packageName + ".fileprovider", file)
            // NEW_TASK lets a non-activity context start it, and the read grant lets the installer
            // open the content URI.
            context.startActivity(Intent(Intent.ACTION_VIEW).setDataAndType(uri, "application/vnd.android.package-archive")
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_GRANT_READ_URI_PERMISSION))
        }
    }
}

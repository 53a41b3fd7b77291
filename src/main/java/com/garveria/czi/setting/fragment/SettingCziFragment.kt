/*
 * Runs the about-and-update screen: it shows the app version, routes agreement, privacy and
 * update-check taps to SettingCziClickListener, and starts FirmwareViewModel.checkUpdate on load.
 * When latestUpdateInfo emits, the update row's listener is replaced so that a tap launches
 * downloadApk. downloadApk requests the package to read its Content-Length, then shows an
 * EditDialog whose confirm action starts the view model's download. Download progress returns
 * through downloadStateLive and only drives the button of the dialog held in downloadDialog while
 * it is showing. Dismissing that dialog cancels the download job.
 */
package com.garveria.czi.setting.fragment

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController

import app.network.api.ContentLengthInterceptor
import app.network.api.UpdateApiService

import app.schedule.BaseFragment

import com.garveria.czi.common.custom.DownLoadButton
import com.garveria.czi.common.entity.LatestUpdateInfo

import app.databinding.SettingCziBinding

import app.ui.dialog.EditDialog

import firmware.ApkDownloadState
import firmware.FirmwareViewModel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import okhttp3.OkHttpClient

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

import app.util.AppLogger
import app.network.ServerAddress
import app.setting.callback.SettingCziClickListener

class SettingCziFragment : BaseFragment<SettingCziBinding>() {
    /**
     * Shared with the activity, so the update check and download state are not tied to this
     * fragment's view.
     */
    val viewModel: FirmwareViewModel by activityViewModels()
    /**
     * Set true once the user confirms a download; nothing shown here sets it back to false.
     */
    @JvmField
    var isDownloading = false


    // 默认值常量
    companion object {

        /**
         * Takes the fragment explicitly because it lives in the companion; it must be called from
         * a coroutine, here the view's lifecycleScope.
         */
        suspend fun downloadApk(
            fragment: SettingCziFragment,
            apkUpdate: LatestUpdateInfo
        ) {
            // A tap while a dialog is already open returns early, so a second dialog and request
            // are never made.
            if (fragment.downloadDialog?.isShowing == true) return

            // The package name goes into the query string; this same URL is used for the header
            // request and later for startDownload.
            val fullUrl = ServerAddress.of("http://dev.update.example:4543/file/download?fileName=${apkUpdate.apkUrl}")

            var downloadJob: Job? = null
            // The client and service are built fresh on every call, with ContentLengthInterceptor
            // added to each request.
            val client = OkHttpClient.Builder()
                .addInterceptor(ContentLengthInterceptor()) // 添加拦截器
                .build()
            val retrofit = Retrofit.Builder()
                .baseUrl(ServerAddress.of("http://203.0.113.10:30073/"))
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .build()
            val service = retrofit.create(UpdateApiService::class.java)
            val response = service.download(fullUrl)
            // A missing header gives 0, and that value is handed on to startDownload.
            val contentLength = response.headers()["Content-Length"]?.toInt() ?: 0
            AppLogger.log("mp10v2", "content-length = $contentLength")

            // 创建Dialog并设置回调
            val dialog = EditDialog(
                fragment.requireContext(),
                apkUpdate.updateInfo!!
            ) {
                // Runs on confirm; downloadJob is captured by this closure, so the dismiss
                // listener below sees the job that was started.
                fragment.isDownloading = true
                downloadJob = fragment.viewModel.startDownload(apkUpdate, fullUrl, contentLength)
            }
            (dialog.editCallback as DownLoadButton).apply {
                // The button shows "立即更新" before the download and "安装包准备中" once it completes.
                setStartText("立即更新")
                setCompleteText("安装包准备中")
            }
            // 保存Dialog引用
            fragment.downloadDialog = dialog
            // If the dialog is dismissed before confirming, downloadJob is still null and nothing
            // is cancelled.
            dialog.setOnDismissListener {
                downloadJob?.cancel()
            }

            // The dialog is shown on the main dispatcher, whatever dispatcher the caller is on.
            withContext(Dispatchers.Main) {
                fragment.downloadDialog?.show()
            }
        }
    }

    /**
     * Read by the guard in downloadApk and by the state observer; it stays set after dismissal,
     * and both readers check isShowing first.
     */
    @JvmField
    var downloadDialog: EditDialog? = null

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?) {
        binding = SettingCziBinding.inflate(inflater, container, false)
    }

    override fun initData() {
        val viewModel = viewModel
        // Runs on IO in the view model's scope, so it outlives this view; the result arrives
        // through latestUpdateInfo.
        viewModel.viewModelScope.launch(Dispatchers.IO) { viewModel.checkUpdate() }
    }

    override fun bindListeners() {
        val navController = findNavController()
        binding?.apply {
            // The new-version marker stays hidden until latestUpdateInfo emits.
            newTipView.setVisibility(View.GONE)
            backButton.setOnClickListener { navController.navigateUp() }
            // A fixed string, so the label always reads "v1.0.7".
            val versionName = "1.0.7"
            appVersionText.text = String.format("v%s", versionName)
            // 用户协议
            userAgreementLayout.setOnClickListener {
                SettingCziClickListener(this@SettingCziFragment, 0).onClick(it)
            }
            // 隐私政策
            privacyPolicyLayout.setOnClickListener {
                SettingCziClickListener(this@SettingCziFragment, 1).onClick(it)
            }
            // 检查更新
            checkUpdateLayout.setOnClickListener {
                // This listener is replaced by the latestUpdateInfo observer once an update is
                // known.
                SettingCziClickListener(this@SettingCziFragment, 2).onClick(it)
            }
        }
    }

    override fun observeViewModel() {
        binding?.apply {
            //更新信息观察
            viewModel.latestUpdateInfo.observe(viewLifecycleOwner, Observer { apkUpdate ->
                checkUpdateLayout.setOnClickListener {
                    // Launched in the view's lifecycle scope, so an unfinished downloadApk is
                    // cancelled when the view is destroyed.
                    viewLifecycleOwner.lifecycleScope.launch {
                        downloadApk(this@SettingCziFragment, apkUpdate)
                    }
                }
                // Reveals the new-version marker for every emitted update.
                newTipView.setVisibility(View.VISIBLE)
            })
            // 下载状态观察
            viewModel.downloadStateLive.observe(viewLifecycleOwner, Observer { state ->
                // 根据下载状态更新下载按钮状态
                downloadDialog?.let { dialog ->
                    if (dialog.isShowing) {
                        // The cast relies on editCallback being a DownLoadButton, as downloadApk
                        // already requires.
                        val downloadButton = dialog.editCallback as DownLoadButton
                        when (state) {
                            ApkDownloadState.SUCCESS -> {
                                downloadButton.setState(DownLoadButton.State.COMPLETE)
                            }

                            // UPLOADING maps to the button's LOADING state.
                            ApkDownloadState.UPLOADING -> {
                                downloadButton.setState(DownLoadButton.State.LOADING)
                            }

                            ApkDownloadState.FAILED -> {
                                // Back to the start label, so a tap tries the download again.
                                downloadButton.setState(DownLoadButton.State.START)
                            }

                            else -> {
                                // Any other state also resets the button to START, as FAILED does.
                                downloadButton.setState(DownLoadButton.State.START)
                            }
                        }
                    }
                }
            })
        }
    }
}

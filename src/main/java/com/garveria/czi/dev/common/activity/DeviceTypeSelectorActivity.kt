/*
 * Shows a swipeable picker of three devices and offers an app update. onCreate builds the view
 * holder by hand, wires the pager, click listeners and a LiveData observer to helpers that receive
 * this activity, creates working folders, then starts a version check on the IO dispatcher.
 * showUpdateDialog reads the APK size, builds an EditDialog, and shows it on the main thread,
 * while the updateDialog field blocks a second dialog.
 */
package com.garveria.czi.dev.common.activity

import app.adapter.SelectorAdapter
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import app.network.api.ContentLengthInterceptor
import app.network.api.UpdateApiService
import com.garveria.czi.common.custom.DownLoadButton
import com.garveria.czi.common.entity.DevSelectorInfo
import com.garveria.czi.common.entity.LatestUpdateInfo
import com.lktop.R
import app.databinding.PagerBinding
import app.network.ServerAddress
import kotlinx.coroutines.CoroutineScope
import app.ui.dialog.EditDialog
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import storage.FileUtils
import app.dev.tasks.ApkDownloadAction
import app.dev.tasks.DialogDismissListener
import tasks.CheckVersionCoroutine
import tasks.SelectorCallback
import tasks.SelectorClickListener
import app.dev.tasks.SelectorHolder
import app.dev.tasks.ShowDialogCoroutine
import app.util.AppLogger

class DeviceTypeSelectorActivity : AppCompatActivity() {
    companion object {
        /**
         * Passed to the pager's SelectorCallback; the LiveData observer in onCreate gets 1
         * instead, the only difference between the two callbacks.
         */
        const val initialValue = 0
    }
    lateinit var binding: PagerBinding

    /**
     * Pager pages follow this list's order; each entry holds two image resources, a title and a
     * subtitle.
     */
    @JvmField
    val devices = listOf(
        DevSelectorInfo(
            R.mipmap.pic_mp10v2,
            R.mipmap.bg_pic_mp10v2,
            "MP120",
            "御3行业版喊话器"
        ),
        DevSelectorInfo(
            R.mipmap.mp130s_selector,
            R.mipmap.mp130s_selector_bg,
            "MP130S无人机数字语音广播系统",
            "双链路通讯 手持麦实时喊话"
        ),
        DevSelectorInfo(
            R.mipmap.mp140s_selector,
            R.mipmap.mp140s_selector_bg,
            "MP140/MP140C强声驱散器",
            "内置微相机 强声驱散"
        )
    )
    /**
     * Observed with this activity as lifecycle owner, so the observer runs only while the activity
     * is started and is removed on destroy.
     */
    val liveData = MutableLiveData<Any>()
    @JvmField
    var updateDialog: EditDialog? = null

    /**
     * Reads the APK size and shows the update dialog, unless one is already showing.**/
    suspend fun showUpdateDialog(info: LatestUpdateInfo) {
        val dialog = updateDialog
        // A dismissed dialog stays in updateDialog but fails isShowing, so it is replaced on the
        // next call rather than blocking it.
        if (dialog != null && dialog.isShowing) return
        val url = ServerAddress.of("http://downloads.example:4543/file/download?fileName=${info.apkUrl}")
        // One mutable holder given to both ApkDownloadAction and DialogDismissListener, so both
        // work on the same object.
        val ref = Ref.ObjectRef<Any>()

        // Build the retrofit
        val client = OkHttpClient.Builder()
            .addInterceptor(ContentLengthInterceptor())
            .build()
        // A new client and Retrofit instance are built on every call; Retrofit requires the base
        // URL to end with a slash.
        val retrofit = Retrofit.Builder().baseUrl(ServerAddress.of("http://203.0.113.10:30073/"))
            .client(client).addConverterFactory(GsonConverterFactory.create())
            .build()
        val api = retrofit.create(UpdateApiService::class.java)
        val response = api.download(url)
        // A missing header gives 0, a header of 5242880 gives 5242880, and a non-numeric value
        // throws NumberFormatException out of this function.
        val contentLen = response.headers()["Content-Length"]?.toInt() ?: 0
        AppLogger.log("common", "content-length = $contentLen")

        // info.updateInfo must be non-null, or the !! throws before any dialog exists.
        val edit = EditDialog(
            this, info.updateInfo!!,
            ApkDownloadAction(
                this, info, url, ref,
                contentLen, 0
            )
        )
        val callback = edit.editCallback
        (callback as DownLoadButton).apply {
            startText = "立即更新"
            completeText = "安装包准备中"
        }
        updateDialog = edit
        updateDialog!!.setOnDismissListener(
            DialogDismissListener(ref)
        )
        // Views must be touched on the main thread, so showing moves to Dispatchers.Main; the cast
        // lets ShowDialogCoroutine serve as the block.
        withContext(
            Dispatchers.Main,
            ShowDialogCoroutine(
                this@DeviceTypeSelectorActivity
            ) as suspend CoroutineScope.() -> Any?
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Together with the transparent status bar, this lets the layout draw behind the status
        // bar.
        window.setFlags(
            WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
            WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
        )
        window.statusBarColor = getColor(android.R.color.transparent)
        val root = layoutInflater.inflate(R.layout.activity_device_type_selector, null, false)
        // Each view is looked up by ID, and a missing one throws NullPointerException naming the
        // resource; a non-ConstraintLayout root throws ClassCastException.
        binding =
            PagerBinding(
                root as ConstraintLayout,
                root.findViewById<TextView>(R.id.device_select_enter)
                    ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.device_select_enter)),
                root.findViewById<ImageView>(R.id.device_select_img1)
                    ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.device_select_img1)),
                root.findViewById<ImageView>(R.id.device_select_img3)
                    ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.device_select_img3)),
                root.findViewById<ImageView>(R.id.device_select_menu)
                    ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.device_select_menu)),
                root.findViewById<ViewPager2>(R.id.device_select_page2)
                    ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.device_select_page2)),
                root.findViewById<TextView>(R.id.device_select_tv1)
                    ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.device_select_tv1)),
                root.findViewById<TextView>(R.id.device_select_tv2)
                    ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.device_select_tv2)),
                root.findViewById<View>(R.id.view4)
                    ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.view4)),
            )
        setContentView(binding.root)
        binding.pager.adapter = SelectorAdapter(devices).apply {
            this.pagerHolder = SelectorHolder(
                binding, this@DeviceTypeSelectorActivity
            )
            this.onSelect = SelectorCallback(this@DeviceTypeSelectorActivity, initialValue)
        }
        // The two listeners use different constructors picked by argument order: binding first for
        // enter, activity first for menu.
        binding.enter.setOnClickListener(SelectorClickListener(binding, this))
        binding.menu.setOnClickListener(SelectorClickListener(this, binding))
        // getExternalFilesDir can return null when external storage is unavailable.
        FileUtils.createDir(getExternalFilesDir("dsp"))
        FileUtils.createDir(getExternalFilesDir("realListen"))
        FileUtils.createDir(getExternalFilesDir("localMusic"))
        FileUtils.createDir(getExternalFilesDir("record"))
        FileUtils.createDir(getExternalFilesDir("firmware"))
        FileUtils.createDir(getExternalFilesDir("apk"))
        FileUtils.createDir(getExternalFilesDir("image"))
        // Runs in lifecycleScope, so the check is cancelled when the activity is destroyed.
        lifecycleScope.launch(
            Dispatchers.IO,
            block = CheckVersionCoroutine(this@DeviceTypeSelectorActivity)
        )
        liveData.observe(this, SelectorCallback(
            this, 1
        ))
    }
}

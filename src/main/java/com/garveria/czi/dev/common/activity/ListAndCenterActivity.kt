/*
 * Hosts a two-page ViewPager2 whose page changes come only from TabClickListener. onCreate loads
 * the saved token into three view models and wires two result LiveData to ListActivityCallback. It
 * then shows a loading dialog, binds the service and starts the token and version jobs. The
 * companion's checkUpdate builds and shows the update dialog, stored in updateDialog. onResume and
 * onPause start and cancel the SIM status poll, and waitForDevice reads the connected flag that
 * other code sets.
 */
package com.garveria.czi.dev.common.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.viewpager2.widget.ViewPager2
import app.account.AuthViewModel
import app.account2.PasswordViewModel
import app.account2.SimViewModel
import app.account2.pollSimStatus
import app.databinding.PagerBinding
import app.dev.tasks.ApkDownloadAction
import app.dev.tasks.DialogDismissListener
import app.dev.tasks.ListActivityCallback
import app.dev.tasks.ListPagerAdapter
import app.dev.tasks.SaveAccessTokenContinuation
import app.dev.tasks.ServiceConnectionHandler
import app.dev.tasks.ShowDialogContinuation
import app.dev.tasks.SingletonProvider
import app.dev.tasks.TabClickListener
import app.dev.tasks.checkAppVersion
import app.dev.tasks.dismissStalledDialog
import app.device.DeviceListFragment
import app.network.ServerAddress
import app.network.api.ContentLengthInterceptor
import app.network.api.UpdateApiService
import app.service.v2.ServiceBinder
import app.ui.dialog.EditDialog
import app.ui.dialog.LoadingDialog
import app.ui.dialog.LoadingDialogBuilder
import com.garveria.czi.common.custom.DownLoadButton
import com.garveria.czi.common.entity.LatestUpdateInfo
import com.garveria.czi.common.entity.UserTokenInfo
import com.garveria.czi.common.ext.showWarnToast
import com.garveria.czi.dev.service.V2CommandHandlerService
import com.google.gson.Gson
import com.lktop.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import observer.LiveDataObserver
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import socket.AuthSession
import kotlin.jvm.internal.Ref

/**
 * The hub after login: page 0 the user's devices, page 1 the account centre, switched by two tabs.
 * Binds the command service, sends the relay token, checks for a forced update, and closes a
 * loading dialog still up after 15 s.
 */
class ListAndCenterActivity : AppCompatActivity() {
    companion object {
        /**
         * Mode 0 marks the device tab as selected at start.
         */
        const val DEFAULT_MODE = 0

        /** The forced-update dialog: reads the APK's size, then shows EditDialog with its download (kind 1). */
        @JvmStatic
        suspend fun checkUpdate(activity: ListAndCenterActivity, info: LatestUpdateInfo?) {
            // A null info ends the check without a dialog.
            val b = info ?: return
            val dialog = activity.updateDialog
            // While an update dialog is showing, a repeat check returns, so at most one is open.
            if (dialog != null && dialog.isShowing) return
            val url = ServerAddress.of("http://downloads.example:4543/file/download?fileName=${b.apkUrl}")
            // The same ref goes to ApkDownloadAction and DialogDismissListener, so the dismiss
            // listener can reach what the download stores there.
            val ref = Ref.ObjectRef<Any>()
            // A new client with ContentLengthInterceptor is built on every check.
            val client = OkHttpClient.Builder().addInterceptor(ContentLengthInterceptor()).build()
            val api = Retrofit.Builder().baseUrl(ServerAddress.of("http://203.0.113.10:30073/"))
                .client(client).addConverterFactory(GsonConverterFactory.create()).build()
                .create(UpdateApiService::class.java)
            // The request runs on IO. A missing Content-Length gives 0, while a non-numeric header
            // or a value above 2147483647 throws NumberFormatException out of checkUpdate.
            val contentLen = withContext(Dispatchers.IO) { api.download(url) }.headers()["Content-Length"]?.toInt() ?: 0
            // updateInfo must be non-null here or !! throws; the same url is handed on for the
            // real download.
            val edit = EditDialog(activity, b.updateInfo!!, ApkDownloadAction(activity, b, url, ref, contentLen, 1))
            (edit.editCallback as DownLoadButton).apply {
                startText = "立即更新"
                completeText = "安装包准备中"
            }
            // Stored before showing, so the isShowing guard sees it on the next call.
            activity.updateDialog = edit
            edit.setOnDismissListener(DialogDismissListener(ref))
            // Switches to the main thread so ShowDialogContinuation shows the dialog there.
            withContext(Dispatchers.Main, ShowDialogContinuation(activity, null) as suspend CoroutineScope.() -> Any?)
        }
    }

    lateinit var binding: PagerBinding
    /**
     * The fragments are created on the first read of value, by the SingletonProvider factories.
     */
    @JvmField val centerHolder: Lazy<Any?> = lazy(SingletonProvider.CENTER_FRAGMENT)
    @JvmField val devListHolder: Lazy<Any?> = lazy(SingletonProvider.LIST_FRAGMENT)
    /**
     * Kept as a Lazy field for Java callers; getCenterViewModel unwraps it.
     */
    @JvmField val accountViewModel: Lazy<AuthViewModel> = viewModels()
    private val simViewModel: SimViewModel by viewModels()
    /** The account centre's model (its fragments share it): it needs the token too. */
    private val passwordViewModel: PasswordViewModel by viewModels()
    /**
     * One instance, so bindService and unbindService get the same connection, as Android requires.
     */
    private val serviceConnection = ServiceConnectionHandler(this, 1)
    /**
     * Set in onCreate; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var insetsController: WindowInsetsControllerCompat

    /** The status bar's height, the top padding of both pages. */
    @JvmField var statusBarHeight = 0
    /** The system bars' insets as JSON, handed to the device screen as "systemBar". */
    @JvmField var systemBarJson = ""
    /** The SN being bound. */
    @JvmField var bindingSn = ""
    /**
     * While true, waitForDevice's timeout changes nothing.
     */
    @JvmField var connected = false
    @JvmField var active = false
    /**
     * Tracks onResume/onPause, true only between them.
     */
    @JvmField var resumed = false
    /**
     * Built in onCreate; the safe calls make show and dismiss no-ops while it is null.
     */
    @JvmField var loadingDialog: LoadingDialog? = null
    @JvmField var updateDialog: EditDialog? = null
    @JvmField var serviceBinder: ServiceBinder? = null

    /** Bind started: the loading dialog shows while the device answers. */
    fun connectDevice(activity: ListAndCenterActivity, fragment: DeviceListFragment) {
        activity.loadingDialog?.show()
    }

    /** No answer 15 s after the bind: the loading closes and the user is told. */
    fun waitForDevice(activity: ListAndCenterActivity, fragment: DeviceListFragment) {
        // Otherwise it clears active, closes the loading dialog and shows the timeout warning.
        if (activity.connected) return
        activity.active = false
        activity.loadingDialog?.dismiss()
        activity.showWarnToast("设备连接超时，请重试！")
    }


    fun getCenterViewModel(): AuthViewModel = accountViewModel.value

    override fun onCreate(savedInstanceState: Bundle?) {
        // Edge-to-edge is enabled before the content is set, so the layout draws behind the system
        // bars and the insets listener below records their sizes.
        enableEdgeToEdge()
        super.onCreate(savedInstanceState)
        val root = layoutInflater.inflate(R.layout.activity_list_and_center, null, false)
        // The root cast requires the layout's top element to be a ConstraintLayout, or it throws
        // ClassCastException.
        binding = PagerBinding(root as androidx.constraintlayout.widget.ConstraintLayout,
            root.findViewById(R.id.tab_center), root.findViewById(R.id.tab_device), root.findViewById<ViewPager2>(R.id.view_pager))
        setContentView(binding.root)
        insetsController = WindowCompat.getInsetsController(window, window.decorView)
        // Runs on every insets pass and returns the insets unconsumed, so children still get them;
        // until the first pass statusBarHeight is 0 and systemBarJson empty.
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { _, insets ->
            val bars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            statusBarHeight = bars.top
            systemBarJson = Gson().toJson(bars)
            insets
        }

        // The same preferences file that LoginResultHandler writes the token to.
        val prefs = getSharedPreferences("cziAppDev", Context.MODE_PRIVATE)
        // the account centre's password and unregister pages act on the number saved at login
        getCenterViewModel().mobile = prefs.getString("account", "")!!
        // A missing or empty token leaves all three models without one.
        val tokenJson = prefs.getString("userTokenInfo", null)
        if (!tokenJson.isNullOrEmpty()) {
            // Malformed JSON makes Gson throw here; otherwise the same object goes into all three
            // models.
            val token = Gson().fromJson(tokenJson, UserTokenInfo::class.java)
            getCenterViewModel().tokenInfo = token
            simViewModel.userTokenInfo = token
            passwordViewModel.userTokenInfo = token
        }

        // Swiping is off, so pages change only through the tabs.
        binding.viewPager.isUserInputEnabled = false
        binding.viewPager.adapter = ListPagerAdapter(this)
        // Tab indices match switchMode: 0 devices, 1 account centre.
        binding.tabDevice.setOnClickListener(TabClickListener(this, binding, 0))
        binding.tabCenter.setOnClickListener(TabClickListener(this, binding, 1))
        // Only the tab marks are set here; the pager itself starts on its first page.
        switchMode(DEFAULT_MODE)

        // Kinds 1 and 2 tell the shared callback which model's result arrived.
        simViewModel.result.observe(this, LiveDataObserver(1, ListActivityCallback(this, 1)))
        getCenterViewModel().resultLiveData.observe(this, LiveDataObserver(2, ListActivityCallback(this, 2)))

        // Shown at once; dismissStalledDialog runs alongside to close it if it stays up.
        loadingDialog = LoadingDialogBuilder(this).apply { message = "加载中" }.build()
        loadingDialog?.show()
        // Tied to lifecycleScope, so the job ends when the activity is destroyed.
        lifecycleScope.launch(Dispatchers.Main) { dismissStalledDialog(this@ListAndCenterActivity) }
        // BIND_AUTO_CREATE starts the service if needed; serviceConnection receives the connect
        // callbacks.
        bindService(Intent(this, V2CommandHandlerService::class.java), serviceConnection, Context.BIND_AUTO_CREATE)
        // SaveAccessTokenContinuation is used directly as the coroutine body, running on IO with
        // the relay address.
        lifecycleScope.launch(Dispatchers.IO, block = SaveAccessTokenContinuation(ServerAddress.of(AuthSession.RELAY), this, null)
            as suspend CoroutineScope.() -> Unit)
        lifecycleScope.launch(Dispatchers.IO) { checkAppVersion(this@ListAndCenterActivity) }
    }

    /** Marks the selected tab: 0 the device list, 1 the account centre. */
    fun switchMode(mode: Int) {
        // Both flags come from mode, so any value other than 0 or 1 unselects both tabs.
        binding.tabDevice.isSelected = mode == 0
        binding.tabCenter.isSelected = mode == 1
    }

    override fun onResume() {
        super.onResume()
        resumed = true
        val model = simViewModel
        // A new poll starts on each resume with a fresh counter at 0. It runs in the view model's
        // scope, which outlives the activity, so onPause must cancel it.
        model.pollJob = model.viewModelScope.launch(Dispatchers.IO) { pollSimStatus(model, Ref.IntRef()) }
    }

    override fun onPause() {
        super.onPause()
        resumed = false
        // The safe call covers a job that never started; null means no cancel cause.
        simViewModel.pollJob?.cancel(null)
    }

    override fun onDestroy() {
        // Unbinds with the same connection object before the activity is torn down.
        unbindService(serviceConnection)
        super.onDestroy()
    }
}


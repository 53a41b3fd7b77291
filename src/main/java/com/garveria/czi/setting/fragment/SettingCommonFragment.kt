/*
 * Shows and saves the common settings: a mute switch and a loss-action choice read from the shared
 * SpeechViewModel's device info, plus a live-broadcast mode and upload file format kept in the
 * "cziAppDev" preferences. inflateBinding has to run first, because it assigns binding,
 * preferences and insetsController, which every later method uses. It then draws the first icon
 * states through the same update methods that the click handlers call. Mode and format taps redraw
 * and save through those methods, while loss-action changes arrive from recordStateLiveData and
 * only redraw icons.
 */
package com.garveria.czi.setting.fragment

import android.content.Context
import android.content.SharedPreferences
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController

import app.schedule.BaseFragment

import com.garveria.czi.dev.main.Mp120Activity

import app.databinding.SettingCommonBinding

import androidx.core.view.WindowInsetsControllerCompat

import okhttp3.internal.and

import app.setting.callback.SettingCommonClickListener
import app.setting.viewmodel.SpeechViewModel

class SettingCommonFragment : BaseFragment<SettingCommonBinding>() {

    val viewModel: SpeechViewModel by activityViewModels()

    lateinit var preferences: SharedPreferences

    lateinit var insetsController: WindowInsetsControllerCompat

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?) {
        binding = SettingCommonBinding.inflate(inflater, container, false)
        // Assigned before updateRealShotType and updateUploadFileType run below, since both write
        // through it.
        preferences = requireActivity().getSharedPreferences("cziAppDev", Context.MODE_PRIVATE)
        // 初始化 insets controller
        insetsController = WindowInsetsControllerCompat(requireActivity().window, binding!!.root)
        val activity = requireActivity() as? Mp120Activity
        binding?.apply {
            // Pads the header by the host's systemBarTop so it sits below the status bar; if the
            // host is not Mp120Activity, the padding is 0.
            header.setPadding(0, activity?.systemBarTop ?: 0, 0, 0)

            // 从 ViewModel 初始化开关状态
            val info = viewModel.topInfo
            // (-16).toByte() and 0xff evaluates to 240, so the switch starts unchecked only when
            // startupMute equals 240; with no topInfo, initialState is false and the switch starts
            // checked.
            val initialState = info != null && info.startupMute == ((-16).toByte() and 0xff)
            muteSwitch.isChecked = !initialState

            // 初始化实时广播类型
            val realShotType = preferences.getString("realShotType", "点击广播")
            // When nothing is stored, the default "点击广播" is used; an unrecognised stored value
            // leaves both icons as inflated and is not rewritten.
            updateRealShotType(realShotType!!)
            // 初始化上传文件类型
            val uploadFileType = preferences.getString("uploadFileType", "g711a")
            updateUploadFileType(uploadFileType!!)
            // 初始化文件丢失时播放行为，无设备信息时默认继续播放
            val lossInfo = viewModel.topInfo
            // With no device info this passes -15, which selects the continue icon; a lossAction
            // outside -16 and -15 leaves both icons unchanged.
            updateLossAction(if (lossInfo != null) lossInfo.lossAction.toByte() else (-15).toByte())
        }

        // Asks for dark status bar icons to suit the light header.
        insetsController.isAppearanceLightStatusBars = true
    }

    /**
     * The switch's initial state is set in inflateBinding before this listener exists, so that
     * value is not sent as a command.
     */
    override fun bindListeners() {
        val navController = findNavController()
        binding?.apply {
            backButton.setOnClickListener { navController.navigateUp() }
            // 添加开关的监听事件
            muteSwitch.setOnCheckedChangeListener { _, isChecked ->
                viewModel.sendSwitchCommand(isChecked)
            }
            // 初始化丢失后播放策略：-15 继续播放，-16 停止播放
            loseContinueLayout.setOnClickListener(SettingCommonClickListener(this@SettingCommonFragment, 0))
            // These rows do not touch the icons here; updateLossAction redraws them when
            // recordStateLiveData emits.
            loseStopLayout.setOnClickListener(SettingCommonClickListener(this@SettingCommonFragment, 1))
            // 初始化发送实时数据的方式
            shotClickLayout.setOnClickListener {
                // Each tap both redraws the icons and saves the choice through updateRealShotType.
                updateRealShotType("点击广播")
            }
            shotProcessLayout.setOnClickListener {
                updateRealShotType("按住说话")
            }
            // 上传文件的方式
            wavLayout.setOnClickListener {
                updateUploadFileType("wav")
            }
            g711aLayout.setOnClickListener {
                updateUploadFileType("g711a")
            }
        }
    }

    override fun observeViewModel() {
        binding?.apply {
            // The observer is tied to viewLifecycleOwner, so it stops with the view; each value is
            // cast to Byte, so the LiveData must carry Bytes.
            viewModel.recordStateLiveData.observe(viewLifecycleOwner, Observer<Any> {
                updateLossAction(it as Byte)
            })
        }
    }

    /**
     * Exactly one of the two labels is accepted; any other text hits the return, which leaves the
     * whole function because apply is inline, so nothing is saved.
     */
    fun updateRealShotType(text: String) {
        binding?.apply {
            val showText = "点击广播"
            val hideText = "按住说话"

            when (text) {
                showText -> {
                    shotClickIcon.visibility = View.VISIBLE
                    shotProcessIcon.visibility = View.GONE
                }
                hideText -> {
                    shotClickIcon.visibility = View.GONE
                    shotProcessIcon.visibility = View.VISIBLE
                }
                else -> return
            }
            // apply() commits to memory at once and writes to disk in the background, so the UI
            // thread is not blocked.
            preferences.edit().putString("realShotType", text).apply()
        }
    }

    /**
     * Same pattern as updateRealShotType: only "wav" or "g711a" redraws and saves; anything else
     * returns without writing.
     */
    fun updateUploadFileType(type: String) {
        binding?.apply {
            val g711aIcon = g711aIcon
            val wavIcon = wavIcon

            when (type) {
                "wav" -> {
                    wavIcon.visibility = View.VISIBLE
                    g711aIcon.visibility = View.GONE
                }
                "g711a" -> {
                    wavIcon.visibility = View.GONE
                    g711aIcon.visibility = View.VISIBLE
                }
                else -> return
            }
            preferences.edit().putString("uploadFileType", type).apply()
        }
    }

    /**
     * -16 shows the stop icon and -15 the continue icon; any other value leaves both icons as they
     * were.
     */
    fun updateLossAction(action: Byte) {
        binding?.apply {
            val loseContinueIcon = loseContinueIcon
            val loseStopIcon = loseStopIcon

            when (action.toInt()) {
                -16 -> {
                    loseStopIcon.visibility = View.VISIBLE
                    loseContinueIcon.visibility = View.GONE
                }
                -15 -> {
                    loseStopIcon.visibility = View.GONE
                    loseContinueIcon.visibility = View.VISIBLE
                }
            }
        }
    }
}

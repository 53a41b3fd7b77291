/*
 * Records audio and prepares it for upload to a device on the screen this fragment shows. The
 * fragment builds its view binding by hand, failing on the first required child view it cannot
 * find. It then wires click handlers and view-model observers, which all receive the fragment
 * itself and read or change its public fields. The play and listen buttons switch between numbered
 * visual states. A finished recording is passed through a DSP step and MP3 compression; only after
 * that is the file kept in recordedFile and its header sent through the view model.
 */
package app.localmusic.upload

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.RotateAnimation
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.activityViewModels
import kotlinx.coroutines.Job
import app.nav.CallbackDispatcher
import app.schedule.BaseFragment
import app.setting.viewmodel.SpeechViewModel
import app.theme.ThemeColors.colorPrimary
import app.theme.ThemeColors.colorTextBlack
import app.ui.dialog.LoadingDialog
import androidx.viewbinding.ViewBindings
import com.garveria.czi.common.ext.updateFileNameExtension
import com.garveria.czi.common.util.DspHelper
import com.lktop.R
import com.belbefen.ui.view.RecordVisibleView
import com.belbefen.ui.viewgroup.CornersConstraintLayout
import app.databinding.RecordBinding
import observer.LiveDataObserver
import java.io.File
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import java.util.Locale

class RecordFragment : BaseFragment<RecordBinding>() {
    /**
     * activityViewModels scopes the view model to the host activity, so other fragments of that
     * activity share this same instance and its LiveData.
     */
    val viewModel: SpeechViewModel by activityViewModels()
    /**
     * Read in onPause: when true, the record button is clicked programmatically before the
     * fragment leaves the foreground.
     */
    @JvmField var isRecording = false
    /**
     * Mirrors the last state applied by updatePlayState: 0 idle, 1 synthesizing, 2 broadcasting.
     * It starts at 0, so the first call in inflateBinding shows the idle look.
     */
    @JvmField var playbackState = 0
    @JvmField var elapsedSeconds = 0

    @JvmField var tickerJob: Job? = null
    @JvmField var isListening = false
    @JvmField var loadingDialog: LoadingDialog? = null

    // 当前录制的文件
    @JvmField var recordedFile: File? = null

    val fileName = ""

    val cacheFileName = "record_cache.mp3"

    @JvmField var isUploading = false

    /**
     * Defaults to 3 until processRecording replaces it with the format passed for the processed
     * file.
     */
    @JvmField var audioFormat: Byte = 3
    override fun initData() {
        val sharedPref = requireContext().getSharedPreferences("cziAppDev", Context.MODE_PRIVATE)
        sharedPref.getString("uploadFileType", "g711a")!!
    }

    /**
     * Each required child is looked up in a fixed order. Before each lookup, id is set to that
     * child's resource ID, so whichever lookup returns null leaves id naming that view for the
     * exception at the bottom.
     */
    override fun inflateBinding(inflater: LayoutInflater, group: ViewGroup?) {
        val view = inflater.inflate(R.layout.fragment_v2_record, group, false)
        var id: Int
        // The constraintLayout5 lookup is only a presence check; the view itself is not passed to
        // the binding.
        id = R.id.constraintLayout5
        if ((ViewBindings.findChildViewById<View>(view, R.id.constraintLayout5) as ConstraintLayout?) != null) {
            id = R.id.listen_icon
            val listenIcon = ViewBindings.findChildViewById<View>(view, R.id.listen_icon) as ImageView?
            if (listenIcon != null) {
                id = R.id.play_icon
                val playIcon = ViewBindings.findChildViewById<View>(view, R.id.play_icon) as ImageView?
                if (playIcon != null) {
                    id = R.id.play_txt
                    val playTxt = ViewBindings.findChildViewById<View>(view, R.id.play_txt) as TextView?
                    if (playTxt != null) {
                        id = R.id.record_icon
                        val recordIcon = ViewBindings.findChildViewById<View>(view, R.id.record_icon) as ImageView?
                        if (recordIcon != null) {
                            id = R.id.reset
                            val reset = ViewBindings.findChildViewById<View>(view, R.id.reset) as CornersConstraintLayout?
                            if (reset != null) {
                                id = R.id.v2_record_btn
                                val v2RecordBtn =
                                    ViewBindings.findChildViewById<View>(view, R.id.v2_record_btn) as CornersConstraintLayout?
                                if (v2RecordBtn != null) {
                                    id = R.id.v2_record_listen
                                    val v2RecordListen =
                                        ViewBindings.findChildViewById<View>(view, R.id.v2_record_listen) as CornersConstraintLayout?
                                    if (v2RecordListen != null) {
                                        id = R.id.v2_record_play
                                        val v2RecordPlay =
                                            ViewBindings.findChildViewById<View>(view, R.id.v2_record_play) as CornersConstraintLayout?
                                        if (v2RecordPlay != null) {
                                            id = R.id.v2_record_save
                                            val v2RecordSave =
                                                ViewBindings.findChildViewById<View>(view, R.id.v2_record_save) as ImageView?
                                            if (v2RecordSave != null) {
                                                id = R.id.v2_record_split_line
                                                val v2RecordSplitLine =
                                                    ViewBindings.findChildViewById<View>(view, R.id.v2_record_split_line)
                                                if (v2RecordSplitLine != null) {
                                                    id = R.id.v2_record_time
                                                    val v2RecordTime =
                                                        ViewBindings.findChildViewById<View>(view, R.id.v2_record_time) as TextView?
                                                    if (v2RecordTime != null) {
                                                        id = R.id.v2_record_time2
                                                        val v2RecordTime2 =
                                                            ViewBindings.findChildViewById<View>(view, R.id.v2_record_time2) as TextView?
                                                        if (v2RecordTime2 != null) {
                                                            id = R.id.v2_record_tip
                                                            val v2RecordTip =
                                                                ViewBindings.findChildViewById<View>(view, R.id.v2_record_tip) as TextView?
                                                            if (v2RecordTip != null) {
                                                                id = R.id.v2_record_upload
                                                                val v2RecordUpload =
                                                                    ViewBindings.findChildViewById<View>(view, R.id.v2_record_upload) as ImageView?
                                                                if (v2RecordUpload != null) {
                                                                    id = R.id.v2_record_waveform
                                                                    val v2RecordWaveform =
                                                                        ViewBindings.findChildViewById<View>(view, R.id.v2_record_waveform) as RecordVisibleView?
                                                                    if (v2RecordWaveform != null) {
                                                                        // The root is cast to ConstraintLayout, so the
                                                                        // layout's root element must be one or this cast
                                                                        // throws.
                                                                        binding = RecordBinding(
                                                                            view as ConstraintLayout,
                                                                            listenIcon,
                                                                            playIcon,
                                                                            playTxt,
                                                                            recordIcon,
                                                                            reset,
                                                                            v2RecordBtn,
                                                                            v2RecordListen,
                                                                            v2RecordPlay,
                                                                            v2RecordSave,
                                                                            v2RecordSplitLine,
                                                                            v2RecordTime,
                                                                            v2RecordUpload,
                                                                            v2RecordWaveform
                                                                        )
                                                                        view.invalidate()
                                                                        // New bindings start with recording controls
                                                                        // disabled: reset and listen hidden, the record
                                                                        // button shown, and upload, save and play dimmed.
                                                                        // The play button is then drawn for the current
                                                                        // playbackState.
                                                                        binding?.also {
                                                                            // 初始禁用按钮
                                                                            setRecordingEnabled(false)

                                                                            // 初始化播放按钮状态
                                                                            updatePlayState(
                                                                                playbackState
                                                                            )
                                                                        }
                                                                        // Returning here is the only way out without an
                                                                        // exception; every null branch falls through to the
                                                                        // throw below.
                                                                        return
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName yields the full "package:id/name" form. For example, a missing play_icon
        // leaves id at R.id.play_icon, and that name appears in the message.
        val missingId = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + missingId)
    }

    override fun bindListeners() {
        binding?.also {
            // The three layout buttons share one listener class and differ only by the integer
            // code 0, 1 or 2. Each listener receives both the fragment and the binding, so it can
            // change fragment fields as well as views.
            it.resetLayout.setOnClickListener(RecordButtonClickListener(this, it, 0))
            it.recordLayout.setOnClickListener(RecordButtonClickListener(this, it, 1))

            it.listenLayout.setOnClickListener(
                RecordButtonClickListener(
                    this,
                    it,
                    2
                )
            )

            // The upload icon, save icon and play layout share a second listener class, again told
            // apart by codes 0 to 2.
            it.uploadIcon.setOnClickListener(UploadClickListener(this, 0))

            it.saveIcon.setOnClickListener(UploadClickListener(this, 1))

            it.playLayout.setOnClickListener(UploadClickListener(this, 2))
        }

    }

    override fun observeViewModel() {
        // Observers are tied to viewLifecycleOwner, so LiveData stops delivering to them once the
        // fragment's view is destroyed and does not touch a stale binding. Nothing is registered
        // if the binding is still null.
        binding?.let { binding ->
            viewModel.audioOutput.observe(
                viewLifecycleOwner,
                LiveDataObserver(
                    14,
                    app.click.MergedLambda(9, binding)
                )
            )
            // The send-progress, play-state, play-status, header-ack, end-ack and file-list
            // streams all go to RecordResultCallback with the fragment and codes 2 to 7. The code
            // selects how each value is handled.
            viewModel.sendProgressLive.observe(
                viewLifecycleOwner,
                LiveDataObserver(
                    14,
                    RecordResultCallback(this, 2)
                )
            )
            viewModel.playStateLiveData.observe(
                viewLifecycleOwner,
                LiveDataObserver(14, RecordResultCallback(this, 3))
            )
            viewModel.playStatusLive.observe(
                viewLifecycleOwner,
                LiveDataObserver(14, RecordResultCallback(this, 4))
            )
            viewModel.fileHeaderAckLive.observe(
                viewLifecycleOwner,
                LiveDataObserver(14, RecordResultCallback(this, 5))
            )
            viewModel.fileEndAckLive.observe(
                viewLifecycleOwner,
                LiveDataObserver(14, RecordResultCallback(this, 6))
            )
            viewModel.fileListLive.observe(
                viewLifecycleOwner,
                LiveDataObserver(14, RecordResultCallback(this, 7))
            )
            // The megaphone stream goes through CallbackDispatcher with code 8 and also receives
            // the binding.
            viewModel.megaphoneOnLive.observe(
                viewLifecycleOwner,
                LiveDataObserver(14, CallbackDispatcher(this, 8, binding))
            )
        }
    }

    /**
     * Any state other than 0, 1 or 2 changes nothing, including playbackState.
     */
    fun updatePlayState(state: Int) {
        binding?.also { binding ->
            val v = binding.playLayout
            val playText = binding.playText
            val playIcon = binding.playIcon
            when (state) {
                0 -> {//空闲
                    v.setBackgroundColor(Color.WHITE)
                    playIcon.setImageResource(R.drawable.ic_play)
                    playIcon.drawable.setTint(colorTextBlack)
                    // Cancelling here stops the endless spinner started by state 1 when the button
                    // returns to idle.
                    playIcon.animation?.cancel()
                    playText.setTextColor(colorTextBlack)
                    playText.text = "开始播放"
                    playbackState = 0
                }

                1 -> {
                    v.setBackgroundColor(Color.WHITE)
                    playIcon.setImageResource(R.drawable.ic_loading_spin)
                    playIcon.drawable.setTint(colorPrimary)
                    // RELATIVE_TO_SELF with 0.5f on both axes pivots the rotation on the icon's
                    // centre. One full turn takes 1000 ms and repeats until state 0 or 2 cancels
                    // it.
                    val rotateAnimation = RotateAnimation(
                        0f, 360f, Animation.RELATIVE_TO_SELF,
                        0.5f, Animation.RELATIVE_TO_SELF, 0.5f
                    )
                    rotateAnimation.repeatCount = Animation.INFINITE
                    rotateAnimation.duration = 1000
                    playIcon.animation = rotateAnimation
                    // Assigning the animation only attaches it to the view; start() begins it
                    // right away.
                    playIcon.animation.start()
                    playText.setTextColor(colorPrimary)
                    playText.text = "音频合成中..."
                    playbackState = 1
                }
                // State 2 also clears the spinner and swaps in a white pause icon on a
                // primary-coloured background.
                2 -> {
                    // Entering the broadcast state also publishes 2 to playModeIndexLive, so other
                    // observers of that value react here.
                    viewModel.playModeIndexLive.value = 2
                    v.setBackgroundColor(colorPrimary)
                    playIcon.animation?.cancel()
                    playIcon.setImageResource(R.drawable.ic_pause)
                    playIcon.drawable.setTint(Color.WHITE)
                    playText.setTextColor(Color.WHITE)
                    playText.text = "正在广播..."
                    playbackState = 2
                }
            }
        }

    }

    /**
     * true shows the listen button as active, with a primary background and a white pause icon.
     * false restores the white background and the sound-play icon.
     */
    fun setListenState(play: Boolean) {
        binding?.also { binding ->
            val v = binding.listenLayout
            val playIcon = binding.listenIcon
            if (play) {
                v.setBackgroundColor(colorPrimary)
                playIcon.setImageResource(R.drawable.ic_pause)
                playIcon.drawable.setTint(Color.WHITE)

            } else {
                v.setBackgroundColor(Color.WHITE)
                playIcon.setImageResource(R.drawable.icon_sound_play)
            }
        }
    }

    /**
     * 设置控件透明度的统一方法
     * 所有需要处理透明度的控件都在这里统一设置
     *
     * @param alpha 透明度值 (0.0 ~ 1.0)
     */
    fun setControlsAlpha(alpha: Float) {

        // Dims or restores the upload icon, the save icon and the whole play group together.
        // setRecordingEnabled passes 1f or 0.5f.
        binding?.let { binding ->
            binding.uploadIcon.alpha = alpha
            binding.saveIcon.alpha = alpha
            val playLayout = binding.playLayout

            playLayout.alpha = alpha
            binding.playIcon.alpha = alpha // 确保播放图标也同步透明度
            binding.playText.alpha = alpha
            playLayout.alpha = alpha

        }
    }

    /**
     * 设置录制按钮及相关控件是否可用
     */
    fun setRecordingEnabled(enabled: Boolean) {
        // 安全获取 binding 实例（使用 let 避免多次判空）
        binding?.let { binding ->
            binding.uploadIcon.isEnabled = enabled
            binding.saveIcon.isEnabled = enabled
            binding.playLayout.isEnabled = enabled
            val recordLayout = binding.recordLayout
            val listenLayout = binding.listenLayout

            val resetLayout = binding.resetLayout
            // Reset and listen are shown only when record is hidden, and the other way round. GONE
            // also removes a button's space from the layout.
            if (enabled) {
                resetLayout.visibility = View.VISIBLE
                listenLayout.visibility = View.VISIBLE
                recordLayout.visibility = View.GONE
            } else {
                resetLayout.visibility = View.GONE
                listenLayout.visibility = View.GONE
                recordLayout.visibility = View.VISIBLE
            }
            val disabledAlpha = 0.5f
            val normalAlpha = 1f
            setControlsAlpha(
                if (enabled) {
                    normalAlpha   // 正常状态：完全不透明
                } else {
                    disabledAlpha // 禁用状态：半透明
                }
            )
        }
    }

    override fun onResume() {
        super.onResume()
        // Nothing is sent while loopModeLive has no value. The `as Int` cast throws if the stored
        // value is of another type.
        viewModel.loopModeLive.value?.also {
            viewModel.sendVolume(it as Int)
        }
    }

    override fun onPause() {
        super.onPause()
        // performClick runs the record button's own click listener (code 1), as if the user had
        // tapped it while recording.
        if (isRecording) binding?.also { binding ->
            binding.recordLayout.performClick()
        }
        // A kept recording makes the view model reset whenever the fragment pauses.
        if (recordedFile != null) {
            viewModel.reset()
        }
    }

    /**
     * dsp处理
     */
    suspend fun processRecording(name: String, format: Byte, audioFile: File) {
        // The file name sent in the header is the MP3 name, not the WAV name used for the DSP
        // output below.
        var fileName = name.updateFileNameExtension("mp3")
        // Both the DSP output and the MP3 live in the app's external "dsp" directory, which is
        // created if missing.
        val rootPath = requireContext().getExternalFilesDir("dsp")?.apply {
            if (!exists()) {
                mkdirs()
            }
        }
        // The DSP step reads the raw recording and writes a WAV file prefixed with "dsp_"; this
        // must finish before compression reads tmpFile.
        val tmpFile = File(rootPath, "dsp_${name.updateFileNameExtension("wav")}")
        DspHelper().dspMp120TtsWavFile(audioFile.absolutePath, tmpFile.absolutePath)

        val mp3Path = requireContext().getExternalFilesDir("dsp")?.apply {
            if (!exists()) {
                mkdirs()
            }
        }

        val mp3File = File(mp3Path, fileName)
        // compressToMp3 receives the continuation. This function therefore suspends until the
        // compression resumes it, unless compressToMp3 returns a result at once. The returned File
        // is ignored, and mp3File is used afterwards.
        suspendCoroutineUninterceptedOrReturn<File> { SpeechViewModel.compressToMp3(tmpFile, mp3File, it) }

        // recordedFile and audioFormat change only after DSP and compression finish. If either
        // step throws, both keep their earlier values and no header is sent.
        recordedFile = mp3File
        audioFormat = format
        // The header carries the MP3 size read after compression, so it describes the compressed
        // file.
        viewModel.sendFileHeader(fileName, format, mp3File.length())

    }

    /** What the device home shows as the playing content for a recording (not named). */
    @JvmField var audioName = ""

    /** Closes the upload's loading dialog after a failure. */
    fun dismissLoading() {
        loadingDialog?.dismiss()
    }

    /**
     * Seconds are split by integer division. For example, 3725 gives 1 hour, 125 / 60 = 2 minutes
     * and 3725 % 60 = 5 seconds, shown as "01:02:05".
     */
    fun formatDuration(seconds: Int): String {
        val hours = seconds / 3600
        val minutes = (seconds % 3600) / 60
        val remainingSeconds = seconds % 60

        // %02d pads only to two digits: 360000 seconds shows as "100:00:00". A negative input
        // yields negative fields, since Kotlin's / and % keep the sign.
        return String.format(
            Locale.CHINA,
            "%02d:%02d:%02d",
            hours,
            minutes,
            remainingSeconds
        )
    }
}

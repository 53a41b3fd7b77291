/*
 * Runs a text-to-speech screen. It binds its views by hand, passes clicks, text edits and LiveData
 * updates to helper callback objects built from this fragment or the binding, and keeps playback
 * state in its own fields. updatePlayButton is the only place that maps playState 0, 1 and 2 to
 * the button's tint, icon, spin and label. synthesizeAndCache runs the input through DspHelper
 * into a WAV, pads it, compresses it to MP3, stores that as cacheFile, then sends a file header
 * through the view model and sets audioReady. onPause clears cacheKey, resets the view model once
 * a cache file exists, and returns a synthesizing button to idle.
 */
package app.localmusic.upload

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.RotateAnimation
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.viewbinding.ViewBindings
import app.audio.KeyboardInsetsListener
import app.click.ClickDispatcher
import app.databinding.TtsBinding
import app.dev.tasks.FormTextWatcher
import app.adapter.TtsRecordAdapter
import app.popup.TtsBottomSheet
import app.popup.TtsRecordBottomSheet
import app.schedule.BaseFragment
import app.setting.viewmodel.SpeechViewModel
import app.theme.ThemeColors
import app.util.AppLogger
import app.adapter.TtsSetAdapter
import com.garveria.czi.common.util.DspHelper
import com.garveria.czi.dev.main.view.TtsPauseView
import com.google.gson.Gson
import com.lktop.R
import java.io.File
import observer.LiveDataObserver
import java.nio.ByteBuffer
import java.nio.ByteOrder
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.Job

class TtsFragment : BaseFragment<TtsBinding>() {
    /**
     * activityViewModels gives every fragment of the hosting activity the same SpeechViewModel
     * instance.
     */
    val viewModel by activityViewModels<SpeechViewModel>()
    /**
     * Each sheet is built on first access; bindListeners forces the speaker, speed and record
     * sheets to be created.
     */
    @JvmField val lazyDateFormat = lazy(DateFormatProvider.INSTANCE)
    /**
     * No code in this class reads this or lazyDateFormat, so they are built only when other code
     * reads them.
     */
    @JvmField val lazyRecordFile = lazy(DialogProvider(this, 0))
    @JvmField val lazySpeaker = lazy(DialogProvider(this, 2))
    @JvmField val lazySpeed = lazy(DialogProvider(this, 3))
    @JvmField val gson = Gson()
    /**
     * Only synthesizeAndCache uses it, to write dsp_cache_tts.wav.
     */
    private val dspHelper = DspHelper()
    @JvmField val lazyRecordSheet = lazy(DialogProvider(this, 1))
    /**
     * Set to true only at the end of synthesizeAndCache, after the header is sent; nothing in this
     * class sets it back to false.
     */
    @JvmField var audioReady = false
    /**
     * Only updatePlayButton writes this value, and onPause reads it.
     */
    @JvmField var playState = 0 // 0=idle, 1=synthesizing, 2=playing
    /**
     * Cleared in onPause and not read anywhere else in this class.
     */
    @JvmField var cacheKey = ""
    /**
     * This name goes into the file header, separate from the local file name dsp_cache_tts.mp3.
     */
    val cacheFileName = "cache.mp3"
    /** The 60 s watchdog started once the audio is on its way to the device. */
    @JvmField var timeoutJob: Job? = null
    /** A synthesized text is being uploaded to / played by the device. */
    @JvmField var isPlaying = false

    /**
     * synthesizeAndCache may write this from a coroutine that resumes on another thread, while
     * onPause reads it on the main thread; a non-null value makes onPause call viewModel.reset().
     */
    @Volatile
    @JvmField var cacheFile: File? = null
    /**
     * Looks up each required child by id. The first one that is missing makes the run block yield
     * its id, which becomes a NullPointerException naming the resource. If every child is found,
     * the binding is built and the pause view is hidden.
     */
    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ) {
        val view = inflater.inflate(R.layout.fragment_tts, container, false)
        // Yields the id of the first required child that is missing
        val missingId = run {
            val playIcon = ViewBindings.findChildViewById<ImageView>(view, R.id.play_icon)
                ?: return@run R.id.play_icon
            val playTxt = ViewBindings.findChildViewById<TextView>(view, R.id.play_txt)
                ?: return@run R.id.play_txt
            val ttsRecord = ViewBindings.findChildViewById<LinearLayout>(view, R.id.tts_record)
                ?: return@run R.id.tts_record
            val ttsSpeaker = ViewBindings.findChildViewById<LinearLayout>(view, R.id.tts_speaker)
                ?: return@run R.id.tts_speaker
            val ttsSpeed = ViewBindings.findChildViewById<LinearLayout>(view, R.id.tts_speed)
                ?: return@run R.id.tts_speed
            val cleanUp = ViewBindings.findChildViewById<ImageView>(view, R.id.v2_tts_clean_up)
                ?: return@run R.id.v2_tts_clean_up
            val edt = ViewBindings.findChildViewById<EditText>(view, R.id.v2_tts_edt)
                ?: return@run R.id.v2_tts_edt
            val pause = ViewBindings.findChildViewById<TtsPauseView>(view, R.id.v2_tts_pause)
                ?: return@run R.id.v2_tts_pause
            val playBtn = ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.v2_tts_play_btn)
                ?: return@run R.id.v2_tts_play_btn
            val save = ViewBindings.findChildViewById<ImageView>(view, R.id.v2_tts_save)
                ?: return@run R.id.v2_tts_save
            val ttsWordsCount = ViewBindings.findChildViewById<TextView>(view, R.id.v2_tts_words_count)
                ?: return@run R.id.v2_tts_words_count
            binding = TtsBinding(
                view as ConstraintLayout, playIcon, playTxt, ttsRecord, ttsSpeaker, ttsSpeed,
                cleanUp, edt, pause, playBtn, save, ttsWordsCount
            )
            pause.visibility = View.INVISIBLE
            // run is inline, so this return leaves inflateBinding itself; without it the throw
            // below would also run after a successful bind.
            return
        }
        // getResourceName returns the package:type/entry form used in the error message.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun initData() {
        val prefs = requireContext().getSharedPreferences("cziAppDev", Context.MODE_PRIVATE)
        prefs.getString("uploadFileType", "g711a")!!
    }

    /**
     * Wires nothing when binding is null. Speaker, speed, record and play clicks go to
     * TtsClickListener with 0, 1, 2 and 4; save uses the constructor that takes the binding first.
     * The speaker and speed adapters get IntSettingSetter 0 and 1. The casts throw
     * ClassCastException if a provider returns a different type.
     */
    override fun bindListeners() {
        val b = binding ?: return

        b.v2TtsCleanUp.setOnClickListener(ClickDispatcher(11, b))

        b.v2TtsEdt.addTextChangedListener(FormTextWatcher(2, b))
        b.ttsSpeaker.setOnClickListener(TtsClickListener(this, b,0))
        ((lazySpeaker.value as TtsBottomSheet).adapterLazy.value as TtsSetAdapter).onSelect = IntSettingSetter(this, 0)

        b.ttsSpeed.setOnClickListener(TtsClickListener(this, b,1))
        ((lazySpeed.value as TtsBottomSheet).adapterLazy.value as TtsSetAdapter).onSelect = IntSettingSetter(this, 1)

        b.ttsRecord.setOnClickListener(TtsClickListener(this, b,2))

        // This view is found by id instead of through the binding, so the call throws if the
        // layout lacks tts_text_lib.
        b.root.findViewById<View>(R.id.tts_text_lib).setOnClickListener { findNavController().navigate(R.id.action_devHomeFragment_to_textLibFragment) }

        b.v2TtsSave.setOnClickListener(TtsClickListener(b,this))

        b.v2TtsPlayBtn.setOnClickListener(TtsClickListener(this, b,4))

        ((lazyRecordSheet.value as TtsRecordBottomSheet).adapterLazy.value as TtsRecordAdapter).onRecordClick = TextInserter(b, 0)
        b.v2TtsPause.setOnSelectDurationListener(TextInserter(b, 1))
    }

    /**
     * Every observer is tied to viewLifecycleOwner and is removed when the view is destroyed. The
     * progress, play-status and status observers are registered only when binding exists; the
     * other four are always registered. TtsStatusObserver is built as (vm, this) for play status
     * and as (this, vm) for file-end acks.
     */
    override fun observeViewModel() {
        val vm = viewModel
        val b = binding
        if (b != null) {
            vm.sendProgressLive.observe(viewLifecycleOwner, LiveDataObserver(13, PlaybackStateCallback(this,0)))
            vm.playStatusLive.observe(viewLifecycleOwner,LiveDataObserver(13, TtsStatusObserver(vm, this)))
            vm.statusLiveData.observe(viewLifecycleOwner, LiveDataObserver(13,TextInserter(b, 2)))
        }
        viewModel.fileHeaderAckLive.observe(viewLifecycleOwner, LiveDataObserver(13, PlaybackStateCallback(this,1)))
        viewModel.resultLiveData.observe(viewLifecycleOwner, LiveDataObserver(13,PlaybackStateCallback(this,2)))
        viewModel.fileEndAckLive.observe(viewLifecycleOwner, LiveDataObserver(13, TtsStatusObserver(this, vm)))
        viewModel.megaphoneOnLive.observe(viewLifecycleOwner, LiveDataObserver(13, PlaybackStateCallback(this,3)))
    }

    /**
     * The listener goes on the activity's decor view before this fragment has a view, and it
     * replaces any insets listener already set there.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val root = requireActivity().window.decorView
        ViewCompat.setOnApplyWindowInsetsListener(root, KeyboardInsetsListener(PlaybackStateCallback(this,4)))
    }


    override fun onDestroyView() {
        super.onDestroyView()
        val root = requireActivity().window.decorView
        root.viewTreeObserver.removeOnGlobalLayoutListener(null)
    }


    override fun onPause() {
        super.onPause()
        cacheKey = ""
        if (cacheFile != null) {
            viewModel.reset()
        }
        // Only a synthesizing button goes back to idle; a playing button (2) keeps how it looks.
        if (playState == 1) {
            updatePlayButton(0)
        }
    }

    override fun onResume() {
        super.onResume()
        // The volume is resent only when loopModeLive holds a value.
        viewModel.loopModeLive.value?.let { vol ->
            viewModel.sendVolume(vol as Int)
        }
        binding?.root?.invalidate()

    }

    /**
     * Does nothing after logging when binding is null. A status other than 0, 1 or 2 is logged but
     * changes nothing, including playState.
     */
    fun updatePlayButton(status: Int) {
        AppLogger.log("mp10v2","checkoutPlayBtnStatus = $status")
        val b = binding?:return
        val btn = b.v2TtsPlayBtn
        val txt = b.playTxt
        val icon = b.playIcon
        when (status) {
            // Idle: white button, dark play icon, and any running spin cancelled.
            0 -> {
                btn.background.setTint(Color.WHITE)
                icon.setImageResource(R.drawable.ic_play)
                icon.drawable.setTint(ThemeColors.colorTextBlack)
                icon.animation?.cancel()
                txt.setTextColor(ThemeColors.colorTextBlack)
                txt.text = "开始播放"
                playState = 0
            }
            1 -> {
                // stateLiveData is cleared before the spinner shows.
                viewModel.stateLiveData.value = 0
                btn.background.setTint(Color.WHITE)
                icon.setImageResource(R.drawable.ic_loading_spin)
                icon.drawable.setTint(ThemeColors.colorPrimary)
                txt.setTextColor(ThemeColors.colorPrimary)
                txt.text = "音频合成中..."
                // Add rotation animation
                val rotate = RotateAnimation(0f, 360f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f)
                rotate.repeatCount = Animation.INFINITE
                rotate.duration = 1000
                // The icon keeps spinning until status 0 or 2 cancels this animation.
                icon.animation = rotate
                icon.animation.start()
                playState = 1
            }
            // Playing: the primary color moves to the background, and the icon and text turn
            // white.
            2 -> {
                btn.background.setTint(ThemeColors.colorPrimary)
                icon.setImageResource(R.drawable.ic_pause)
                icon.drawable.setTint(android.graphics.Color.WHITE)
                icon.animation?.cancel()
                txt.setTextColor(android.graphics.Color.WHITE)
                txt.text = "正在广播..."
                playState = 2
            }
        }
    }

    /**
     * The order matters: the DSP output is padded and its header fixed before compression, and
     * cacheFile and audioReady are set only after the coroutine resumes from compressToMp3. If the
     * external "dsp" directory is unavailable, dir is null and File(null, name) falls back to a
     * relative path.
     */
    suspend fun synthesizeAndCache(inputFile: File) {
        val dir = requireContext().getExternalFilesDir("dsp")?.apply { if (!exists()) mkdirs() }
        val outputFile = File(dir, "dsp_cache_tts.wav")
        // Process through dspMp120TtsWavFile
        dspHelper.dspMp120TtsWavFile(
            inputFile.absolutePath,
            outputFile.absolutePath
        )
        // The output gets 8000 trailing zero bytes. A 44,100-byte output becomes 52,100, and
        // the data size (52,056) and the RIFF size (52,092) are written into the header, little-endian.
        val padding = ByteArray(8000) { 0 }
        val modified = outputFile.readBytes() + padding
        // Offsets 4 and 40 assume a plain 44-byte header with the data chunk right after fmt.
        // putInt with an index leaves the buffer position alone, and because wrap shares the
        // array, modified itself is changed.
        ByteBuffer.wrap(modified).order(ByteOrder.LITTLE_ENDIAN).putInt(4, modified.size - 8).putInt(40, modified.size - 44)
        outputFile.writeBytes(modified)
        val dir2 = requireContext().getExternalFilesDir("dsp")?.apply { if (!exists()) mkdirs() }
        val mp3File = File(dir2, "dsp_cache_tts.mp3")
        // The block passes the continuation to compressToMp3. Under this intrinsic's contract, the
        // block must return the File or COROUTINE_SUSPENDED. The File it yields is ignored, and
        // mp3File is used directly.
        suspendCoroutineUninterceptedOrReturn<File> { SpeechViewModel.compressToMp3(outputFile, mp3File, it) }
        cacheFile = mp3File
        // The length is read after compression finishes, so the header carries the final MP3 size.
        viewModel.sendFileHeader(cacheFileName, 3.toByte(), mp3File.length())
        audioReady = true
    }

    /**
     * Returns the same activity-scoped instance as viewModel.
     */
    fun getRootSpeech() = viewModel
}

/*
 * Lists local audio files for upload to the device and prepares each chosen file for transfer.
 * Once the view is inflated, it checks the audio-read permission. If the permission is already
 * held or is granted through the launcher, it sends a status query and loads local music from the
 * SpeechViewModel, which is shared with the host activity. The search box filters the adapter.
 * observeViewModel routes the view model's upload streams to UploadResultCallback instances
 * numbered 0 to 5. convertAndUpload processes a file, resamples it into the app's "dsp" folder and
 * starts the transfer by sending a file header.
 */
package com.garveria.czi.dev.main.fragment

import app.adapter.LocalFileAdapter
import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.widget.addTextChangedListener
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import app.schedule.BaseFragment
import com.garveria.czi.common.ext.hasPermissions
import com.garveria.czi.common.ext.updateFileNameExtension
import com.garveria.czi.common.util.DspHelper
import com.garveria.czi.dev.main.Mp120Activity
import com.lktop.R
import app.databinding.FragmentLocalMusicBinding
import app.ui.dialog.LoadingDialog
import app.ui.dialog.SecondaryConfirmDialogBuilder
import app.setting.viewmodel.SpeechViewModel
import java.io.File
import android.graphics.Color
import app.localmusic.upload.UploadResultCallback
import app.nav.CallbackDispatcher
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import observer.LiveDataObserver

class LocalMusicFragment : BaseFragment<FragmentLocalMusicBinding>() {

    /**
     * Scoped to the activity, so this fragment sees the same instance and state as other screens
     * of that activity.
     */
    val viewModel: SpeechViewModel by activityViewModels()

    @JvmField var adapter: LocalFileAdapter? = null

    @JvmField var uploadDialog: LoadingDialog? = null

    @JvmField var convertedFile: File? = null

    /**
     * Starts as the storage read permission and is replaced in inflateBinding on Android 13 and
     * later, before anything checks or requests it.
     */
    @JvmField var permission = Manifest.permission.READ_EXTERNAL_STORAGE

    /**
     * Registered in a field initializer, so it exists before the fragment starts, as the result
     * API requires. If the user denies, nothing is loaded and the list stays empty.
     */
    @JvmField val permissionLauncher: ActivityResultLauncher<String> =
        registerForActivityResult(
            ActivityResultContracts.RequestPermission()
        ) { isGranted ->
            if (isGranted) {
                viewModel.sendStatusQuery()
                viewModel.loadLocalMusic(requireContext())
            }
        }

    @SuppressLint("InlinedApi")
    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?) {
        binding = FragmentLocalMusicBinding.bind(
            inflater.inflate(
                R.layout.fragment_local_music,
                container,
                false,
            ),
        ).apply {
            // Pushes the header below the system bar using the host's systemBarTop. The cast means
            // the host activity must be an Mp120Activity.
            localUploadHead.setPadding(
                0,
                (requireActivity() as Mp120Activity).systemBarTop,
                0,
                0
            )
        }
        // Android 13 split the storage read permission into media-specific ones, so audio access
        // needs READ_MEDIA_AUDIO there. The InlinedApi suppression covers this newer constant.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {
            permission = Manifest.permission.READ_MEDIA_AUDIO
        }
        // When the permission is missing, an explanation dialog comes first and only its confirm
        // button launches the request. Cancelling leaves the list unloaded.
        if (!hasPermissions(permission)) {
            val dialog = SecondaryConfirmDialogBuilder(
                requireContext(),
                getString(R.string.request_media_and_files_power_tip),
            ).apply {
                subtitle = getString(R.string.permission_media_and_files)
                title = getString(R.string.request_permission)
                cancelColor = Color.GRAY
                confirmText = getString(R.string.permission_confirm)
                cancelText = getString(R.string.cancel)
                onConfirm = {
                    permissionLauncher.launch(permission)
                }
            }.build()
            dialog.show()
        } else {
            viewModel.sendStatusQuery()
            viewModel.loadLocalMusic(requireContext())
        }

    }

    @JvmField var uploadFileType = "g711a"

    override fun initData() {
        val sharedPreferences =
            requireContext().getSharedPreferences("cziAppDev", Context.MODE_PRIVATE)
        // Falls back to "g711a" when nothing was saved under "uploadFileType" in the "cziAppDev"
        // preferences.
        uploadFileType = sharedPreferences.getString("uploadFileType", "g711a")!!
    }

    override fun bindListeners() {
        // Without a binding, no listeners are attached.
        val binding = binding ?: return
        binding.localUploadBack.setOnClickListener {
            findNavController().navigateUp()
        }
        binding.localUploadRefresh.setOnClickListener {
            // Refresh works by clearing the search text. That change fires the text listener,
            // which passes an empty string to adapter.filter.
            binding.localUploadSearchEdt.setText("")
        }
        binding.localUploadSearchEdt.addTextChangedListener { editable ->
            val text = editable?.toString().orEmpty()
            // While adapter is still null, typing has no effect.
            adapter?.filter(text)
        }
    }

    override fun observeViewModel() {
        val binding = binding ?: return
        with(viewModel) {
            // All observers are bound to viewLifecycleOwner, so they are removed when the view is
            // destroyed rather than when the fragment is. Each stream gets its own callback
            // number.
            localMusicLiveData.observe(viewLifecycleOwner, LiveDataObserver(15, CallbackDispatcher(binding, 7, this@LocalMusicFragment)))
            playStateLiveData.observe(viewLifecycleOwner, LiveDataObserver(15, UploadResultCallback(this@LocalMusicFragment, 0)))
            sendProgressLive.observe(viewLifecycleOwner, LiveDataObserver(15, UploadResultCallback(this@LocalMusicFragment, 1)))
            fileHeaderAckLive.observe(viewLifecycleOwner, LiveDataObserver(15, UploadResultCallback(this@LocalMusicFragment, 2)))
            resultLiveData.observe(viewLifecycleOwner, LiveDataObserver(15, UploadResultCallback(this@LocalMusicFragment, 3)))
            fileEndAckLive.observe(viewLifecycleOwner, LiveDataObserver(15, UploadResultCallback(this@LocalMusicFragment, 4)))
            fileListLive.observe(viewLifecycleOwner, LiveDataObserver(15, UploadResultCallback(this@LocalMusicFragment, 5)))
        }
    }

    /** Conversion of a non-WAV file starts (MusicUploadTask); the upload dialog keeps its text. */
    fun onConvertStart() {
    }

    /** Copy, conversion or upload failed (MusicUploadTask): as a failed upload (255). */
    fun onUploadFailed() {
        // Reports failure through the same callback kind (1) used for sendProgressLive, passing
        // the value 255.
        UploadResultCallback(this, 1).invoke(255)
    }

    override fun onPause() {
        // Playback stops whenever the fragment leaves the foreground.
        super.onPause()
        // 停止播放
        viewModel.stopPlayer()
    }

    suspend fun convertAndUpload(helper: DspHelper, file: File) {
        // If external storage is unavailable, dir is null, and File(null, name) then resolves to
        // the bare file name.
        val dir = requireContext().getExternalFilesDir("dsp")
        if (dir != null && !dir.exists()) {
            dir.mkdirs()
        }
        // For example, "song.mp3" becomes "dsp_song.mp3".
        val dsp = File(dir, "dsp_${file.name}")
        helper.dspMp120TtsWavFile(file.absolutePath, dsp.absolutePath)
        val outputDir = requireContext().getExternalFilesDir("dsp")
        if (outputDir != null && !outputDir.exists()) {
            outputDir.mkdirs()
        }
        val output = File(outputDir, file.name.updateFileNameExtension("mp3"))
        // Hands this coroutine's continuation to resampleAudio. The coroutine stays suspended
        // until that continuation is resumed, and it continues on whichever thread resumes it. The
        // File it returns is ignored, and output is used instead.
        suspendCoroutineUninterceptedOrReturn<File> { SpeechViewModel.resampleAudio(dsp, output, it) }
        convertedFile = output
        // 上传
        val name = convertedFile!!.name.replace("%20", "_").replace(" ", "_")
        // The size is read after resampling, so the header carries the finished file's length in
        // bytes.
        viewModel.sendFileHeader(name, 1, output.length())
    }
}

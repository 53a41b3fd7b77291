/*
 * RealShotFragment runs the broadcast button for live talking to the device. The stored
 * realShotType chooses the mode: tap mode sets viewModel.ready, so the click listener toggles the
 * broadcast, while hold mode leaves it to the touch listener. startRecording sends START, sets
 * liveTalking and launches the service's recording loop. stopRecording sends STOP, cancels the
 * service jobs and resets the shared view-model state. The lightOnLive observer and both start and
 * stop paths redraw the button, and onPause ends a running broadcast.
 */
package app.localmusic.upload

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import app.command.CommandEncoder
import app.databinding.FragmentRealBinding
import app.schedule.BaseFragment
import app.setting.viewmodel.SpeechViewModel
import app.theme.ThemeColors
import com.garveria.czi.common.ext.dpToPx
import com.garveria.czi.dev.main.Mp120Activity
import com.lktop.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class RealShotFragment : BaseFragment<FragmentRealBinding>() {
    @JvmField
    val permissions = arrayOf(android.Manifest.permission.RECORD_AUDIO)
    @JvmField
    var clickOnPause = false
    val viewModel: SpeechViewModel by activityViewModels()

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ) {
        binding = FragmentRealBinding.inflate(inflater,container,false)
        // When no realShotType is stored, the tap-mode label is the default, so an unset
        // preference gives tap mode.
        val realShotType = requireActivity().getSharedPreferences("cziAppDev", Context.MODE_PRIVATE)
            .getString("realShotType", "点击广播")
        // ready is true only when the stored label equals the tap-mode label; any other stored
        // value means hold mode.
        val ready = realShotType == "点击广播"
        viewModel.ready = ready

        binding?.let {
            it.playTxt.text = realShotType
            val color = Color.parseColor("#E2E3E4")
            it.v2RealWaveform.lineColor = color
            it.v2RealWaveform.lineSpace= dpToPx(3)
        }

    }

    override fun bindListeners() {
        // The service is read once, when the listeners are bound; if it is null at that point,
        // both listeners stay inert for this view.
        val service = (requireActivity() as Mp120Activity).serviceBinder?.service
        binding?.let {
            it.v2RealBtn.setOnTouchListener { _, event ->
                // In tap mode the click listener handles the button; hold mode talks while pressed
                if (viewModel.ready || service == null) return@setOnTouchListener false
                when (event.action) {
                    MotionEvent.ACTION_DOWN -> {
                        clickOnPause = true
                        startRecording()
                    }
                    MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                        clickOnPause = false
                        stopRecording()
                    }
                }
                // Returning true consumes the whole gesture in hold mode, so releasing the button
                // does not also fire the click listener.
                true
            }
            it.v2RealBtn.setOnClickListener {
                if (service == null) return@setOnClickListener
                // megaphoneOnLive true means a broadcast is running, so a tap toggles it off.
                if (viewModel.megaphoneOnLive.value == true) {
                    clickOnPause = false
                    stopRecording()
                } else {
                    clickOnPause = true
                    startRecording()
                }
            }
        }

    }

    override fun observeViewModel() {
        binding?.let {
            // A true value shows the recording look, so broadcast state changed elsewhere also
            // redraws the button.
            viewModel.lightOnLive.observe(viewLifecycleOwner){ state ->
                updateButtonState(state as Boolean)
            }
        }
    }

    fun stopRecording() {
        val service = (requireActivity() as Mp120Activity).serviceBinder?.service
        viewModel.getWriter().send(CommandEncoder.STOP)
        service?.cancelJobs()
        updateButtonState(false)
        // updateButtonState above has already read the old ready value for its label; ready only
        // turns true 200 ms later.
        postDelayed(200L) {
            viewModel.ready = true
        }
        viewModel.text = ""
        viewModel.playStatusLive.value = 0xF0.toByte()
        // With megaphoneOnLive false, the next tap goes to startRecording.
        viewModel.megaphoneOnLive.value = false
    }

    fun startRecording() {
        // If a broadcast is already marked live, sendStop runs first, so START never follows a
        // running session without a stop.
        if (viewModel.megaphoneOnLive.value == true) {
            viewModel.sendStop()
        }
        val service = (requireActivity() as Mp120Activity).serviceBinder?.service
        service?.liveTalking = true // the device's F2 ack starts the microphone only while set (PacketDispatcher)
        viewModel.getWriter().send(CommandEncoder.START)
        if (service != null) {
            // The loop runs in the service's scope on Dispatchers.Default, so it is not tied to
            // this fragment's lifecycle; the job is kept in service.recordingJob.
            service.recordingJob = service.scope.launch(Dispatchers.Default) {
                service.runRecordingLoop()
            }
        }
        updateButtonState(true)
        viewModel.text = ""
        viewModel.megaphoneOnLive.value = true
    }

    /**
     * The label uses viewModel.ready at call time, so it shows the current mode's hint when idle
     * and the talking text while recording.
     */
    fun updateButtonState(isRecording: Boolean) {
        binding?.let {

            val background = it.v2RealBtn.background
            val btnBg = if (isRecording) ThemeColors.colorPrimary else Color.WHITE
            background.setTint(btnBg)

            val colorIconRes = if (isRecording) R.drawable.ic_wrong_large else R.drawable.ic_mirco
            it.playIcon.setImageResource(colorIconRes)
            val iconColor = if (isRecording) Color.WHITE else ThemeColors.colorTextBlack
            it.playIcon.drawable.setTint(iconColor)

            val colorText = if (isRecording) Color.WHITE else ThemeColors.colorTextBlack
            it.playTxt.setTextColor(colorText)
            val tip = if (viewModel.ready) "点击广播" else "按住说话"
            it.playTxt.text = if (isRecording) "正在喊话..." else tip
        }
    }

    override fun onPause() {
        super.onPause()
        // clickOnPause is true only while this fragment started a broadcast. performClick runs the
        // click listener even in hold mode, and it stops the broadcast because megaphoneOnLive is still
        // true.
        if (clickOnPause){
            binding?.let {
                it.v2RealBtn?.performClick()
            }
        }
    }
}

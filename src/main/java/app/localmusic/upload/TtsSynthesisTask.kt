/*
 * Plays text as speech through the device. When the voice index, speed and text match the
 * fragment's cacheKey, it reuses the cached file name. Otherwise it synthesizes a file, hands it
 * to synthesizeAndCache and starts TtsTimeoutCheckTask on the IO dispatcher.
 */
package app.localmusic.upload

import com.garveria.czi.common.ext.showWarnToast
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import androidx.lifecycle.lifecycleScope
import java.io.File
import kotlinx.coroutines.Dispatchers

// TTS合成任务
class TtsSynthesisTask(
    private val fragment: TtsFragment,
    private val text: String,
    private val tmpPath: String,
) {
    suspend fun run() {
        // As an example, voiceIndex 1, speed 5 and the text "hi" give the key "15hi".
        val key = "${fragment.viewModel.voiceIndex}${fragment.viewModel.speed}$text"
        val cacheKey = fragment.cacheKey
        if (cacheKey == key) {
            fragment.viewModel.sendDeviceName(fragment.cacheFileName)
            delay(500)
            fragment.updatePlayButton(2)
            // On a cache hit, text longer than five characters is cut, so "abcdefg" becomes
            // "abcde...".
            val shortText = if (text.length > 5) {
                text.substring(0, 5) + "..."
            } else {
                text
            }
            fragment.viewModel.text = shortText
            fragment.viewModel.megaphoneOnLive.value = true
            fragment.viewModel.playModeIndexLive.postValue(0)
            return
        }
        // Stored before synthesis; a failed attempt clears it again.
        fragment.cacheKey = key
        fragment.isPlaying = true
        try {
            val file = fragment.viewModel.synthesize(text, tmpPath) as File
            fragment.synthesizeAndCache(file)
            // The job is kept so that a 255 result in PlaybackStateCallback can cancel it.
            fragment.timeoutJob = fragment.lifecycleScope.launch(Dispatchers.IO) {
                TtsTimeoutCheckTask(fragment).run()
            }
        } catch (e: Exception) {
            fragment.cacheKey = ""
            fragment.updatePlayButton(0)
            showWarnToast(fragment, "TTS合成失败")
            fragment.isPlaying = false
        }
    }
}

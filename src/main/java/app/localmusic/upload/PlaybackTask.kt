/*
 * Marks the recording as uploading with play state 1, then either sends the cached name to the
 * device when the audio is unchanged, or reprocesses the recording from its wav file with
 * cacheFileName and 3. Any exception shows a warning toast and sets play state to 0.
 */
package app.localmusic.upload

import com.garveria.czi.common.ext.showWarnToast
import java.io.File

class PlaybackTask(private val fragment: RecordFragment) {
    suspend fun run() {
        try {
            fragment.isUploading = true
            fragment.updatePlayState(1)

            // 音频未变化时直接使用缓存名称，否则重新处理音频文件
            val isSameAudio = fragment.fileName == fragment.viewModel.audioPath

            if (isSameAudio) {
                fragment.viewModel.sendDeviceName(fragment.cacheFileName)
            } else {
                // replace changes every "pcm" in the path, e.g. "/x/pcm/a.pcm" becomes
                // "/x/wav/a.wav".
                val srcFile = File(fragment.viewModel.audioPath.replace("pcm", "wav"))
                val cacheName = fragment.cacheFileName
                fragment.processRecording(cacheName, 3, srcFile)
            }
        } catch (e: Exception) {
            fragment.showWarnToast("播放失败")
            fragment.updatePlayState(0)
        }
    }
}

package app.localmusic.upload

import com.garveria.czi.common.ext.showWarnToast
import java.io.File

class PlaybackTask(private val player: RecordFragment) {
    suspend fun run() {
        try {
            player.isUploading = true
            player.updatePlayState(1)

            // 音频未变化时直接使用缓存名称，否则重新处理音频文件
            val isSameAudio = player.fileName == player.viewModel.audioPath

            if (isSameAudio) {
                player.viewModel.sendDeviceName(player.cacheFileName)
            } else {
                val srcFile = File(player.viewModel.audioPath.replace("pcm", "wav"))
                val cacheName = player.cacheFileName
                player.processRecording(cacheName, 3, srcFile)
            }
        } catch (e: Exception) {
            // Any failure resets the play state to 0. isUploading stays true.
            player.showWarnToast("播放失败")
            player.updatePlayState(0)
        }
    }
}

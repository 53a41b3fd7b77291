package app.localmusic.upload

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File

suspend fun RecordFragment.saveAudio(fileName: String) {
    // Any exception from processing calls dismissLoading() on the main thread instead of propagating.
    try {
        processRecording(fileName, 1.toByte(), File(viewModel.audioPath.replace("pcm", "wav")))
    } catch (e: Exception) {
        withContext(Dispatchers.Main) {
            dismissLoading()
        }
    }
}

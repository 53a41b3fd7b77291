/*
 * Copies the selected track, musicList[index], into the app audio directory and then prepares it
 * for the fragment's convertAndUpload, which receives a new DspHelper. A ".wav" copy is converted
 * into a "16k_"-prefixed temporary file whose bytes then overwrite the copy. Any other extension
 * is resampled into a separate file under the name updateFileNameExtension("wav") returns.
 * Exceptions from either branch are logged and reported through fragment.onUploadFailed on the
 * main thread.
 */
package app.localmusic.upload

import app.audio.AudioFileConverter
import app.setting.viewmodel.SpeechViewModel
import com.garveria.czi.common.entity.LocalMusicInfo
import com.garveria.czi.common.ext.logE
import com.garveria.czi.common.ext.updateFileNameExtension
import com.garveria.czi.common.util.DspHelper
import com.garveria.czi.dev.main.fragment.LocalMusicFragment
import java.io.File
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import media.copyUriToPath
import storage.getAudioDir

class MusicUploadTask(
    private val fragment: LocalMusicFragment,
    private val musicList: List<LocalMusicInfo>,
    private val index: Int
) {

    suspend fun run() {
        val dspHelper = DspHelper()

        // 将选中的音频复制到本地目录
        val outputDir = getAudioDir(fragment.requireContext())
        // index must be a valid position in musicList, or this throws before anything is copied.
        val targetFileName = musicList[index].name
        val targetFile = File(outputDir, targetFileName)
        // This runs outside the try, so a failed copy reaches the caller and never calls
        // onUploadFailed.
        copyUriToPath(fragment.requireContext(), musicList[index].uri, targetFile.absolutePath)

        try {
            // The comparison below is case-sensitive: "a.wav" takes the 16k branch, while "a.WAV",
            // or a name with no dot (giving ""), goes to resampling.
            val fileExtension = targetFile.name.substringAfterLast('.', "")

            if (fileExtension == "wav") {
                // wav 文件先转为 16k 采样率，再写回原文件
                val dir16k = getAudioDir(fragment.requireContext())
                val sampled16kFile = File(dir16k, "16k_" + targetFile.name)
                // Suspends until transformAudio resumes the continuation it is given.
                suspendCoroutineUninterceptedOrReturn<Any?> { AudioFileConverter.transformAudio(targetFile.absolutePath, sampled16kFile.absolutePath, it) }

                // The temporary file's bytes replace the copy, so the upload uses targetFile.
                targetFile.writeBytes(sampled16kFile.readBytes())
                sampled16kFile.delete()

                fragment.convertAndUpload(dspHelper, targetFile)

            } else {
                // 其他格式先转换为 wav
                val wavDir = getAudioDir(fragment.requireContext())
                val resamplePath = targetFile.name.updateFileNameExtension("wav")
                val fullResamplePath = File(wavDir, resamplePath)

                // Only this branch calls onConvertStart.
                fragment.onConvertStart()
                suspendCoroutineUninterceptedOrReturn<Any?> { SpeechViewModel.resampleAudio(targetFile, fullResamplePath, it) }

                fragment.convertAndUpload(dspHelper, fullResamplePath)
            }
        } catch (e: Exception) {
            logE("upload error = " + e.stackTraceToString())
            withContext(Dispatchers.Main) {
                fragment.onUploadFailed()
            }
        }
    }
}

/*
 * Acts as a one-argument callback for TtsFragment, and its behaviour is fixed by type when it is
 * built. Type 0 reads an Int play code, types 1 and 2 read a Byte result, type 3 reads a Boolean,
 * and any other type reads a Number that places the pause view. Each branch changes the fragment's
 * play button, its cache fields or views, or posts to its view model.
 */
package app.localmusic.upload

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.dialog.TipDialogBuilder
import com.garveria.czi.common.ext.dpToPx
import com.garveria.czi.common.ext.showShortToast

// 播放状态回调
class PlaybackStateCallback(
    private val fragment: TtsFragment,
    private val type: Int,
) : (Any?) -> Unit {
    override operator fun invoke(o: Any?) {
        when (type) {
            0 -> {
                // The cast to Int? throws for a non-Int value, and the code 255 counts as a
                // failure only while isPlaying is true.
                val intValue = o as Int?
                if (!fragment.isPlaying) {
                    fragment.updatePlayButton(0)
                } else if (intValue != null && intValue == 255) {
                    // A failure cancels the timeout job and clears the cache file and key, so the
                    // next TtsSynthesisTask run cannot take the cached path and synthesizes again.
                    val handle = fragment.timeoutJob
                    handle?.cancel()
                    fragment.cacheFile = null
                    fragment.cacheKey = ""
                    fragment.updatePlayButton(0)
                    showShortToast(fragment, "播放失败")
                    fragment.isPlaying = false
                }
            }
            // Types 1 and 2 share onPlaybackEvent, which branches on type again.
            1 -> onPlaybackEvent(o as Byte?)
            2 -> onPlaybackEvent(o as Byte?)
            3 -> {
                val boolValue = o as Boolean
                // Button state 2 is set only when the flag is true and stateLiveData holds 0. In
                // every other case the button is reset to 0 when there is no cache file.
                if (boolValue) {
                    val intValue2 = fragment.viewModel.stateLiveData.value as Int?
                    if (intValue2 != null && intValue2 == 0) {
                        fragment.updatePlayButton(2)
                        return
                    }
                }
                if (fragment.cacheFile == null) {
                    fragment.updatePlayButton(0)
                }
            }
            else -> {
                val intValue = (o as Number).toInt()
                val binding = fragment.binding
                if (binding != null) {
                    val pauseView = binding.v2TtsPause
                    // A positive value shows the pauseView, margin value minus 74 dp, e.g. 900 px
                    // minus 222 px at density 3 gives 678.
                    if (intValue > 0) {
                        pauseView.visibility = View.VISIBLE
                        val params = pauseView.layoutParams as ConstraintLayout.LayoutParams
                        params.bottomMargin = intValue - dpToPx(fragment, 74)
                        pauseView.layoutParams = params
                    } else {
                        pauseView.visibility = View.GONE
                    }
                }
            }
        }
    }

    private fun onPlaybackEvent(value: Byte?) {
        when (type) {
            1 -> {
                // A value of -1 or a null cache file does nothing, and 0 sends the cached file
                // with 3. Any other value, null included, resets the button and shows a failure
                // tip.
                if (value?.toInt() == -1 || fragment.cacheFile == null) return
                if (value?.toInt() == 0) {
                    val file = fragment.cacheFile
                    if (file != null) {
                        fragment.viewModel.sendFile(file, 3.toByte())
                    }
                } else {
                    fragment.updatePlayButton(0)
                    TipDialogBuilder(fragment.requireContext()).apply {
                        data = "播放失败！"
                    }.createTipDialog().show()
                }
            }
            else -> {
                // Type 2 posts 255 to sendProgressLive for any value except 0, including null.
                if (value?.toInt() != 0) {
                    fragment.viewModel.sendProgressLive.postValue(255)
                }
            }
        }
    }
}

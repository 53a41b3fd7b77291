/*
 * Redraws the view once per sample, spacing the redraws evenly.
 */
package app.ui.refresh

import com.belbefen.ui.view.RecordVisibleView
import kotlinx.coroutines.delay

suspend fun RecordVisibleView.runRefreshLoop() {
    // 将 lastUpdate 均匀分配到每个样本，再减去 2 作为每次重绘的间隔
    val gapPerRow = lastUpdate / samples.size - 2
    repeat(samples.size) {
        // With lastUpdate 1000 and 10 samples, each pause is 98 ms; a gap of zero or less does not
        // wait.
        delay(gapPerRow)
        invalidate()
    }
}

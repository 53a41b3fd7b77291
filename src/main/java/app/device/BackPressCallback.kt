/*
 * Enabled from creation, so it takes every back press. The graph in navContainer gets the first
 * chance. Only when it cannot go up does the pager switch to page 0, with switchMode(0) called
 * first. Only on page 0 does the activity finish.
 */
package app.device

import androidx.activity.OnBackPressedCallback
import androidx.navigation.findNavController
import app.databinding.CenterNavBinding
import com.garveria.czi.dev.common.activity.ListAndCenterActivity

/** Back in the hub: up inside the centre's graph; at its start, back to the device page, then out. */
class BackPressCallback(private val binding: CenterNavBinding, private val activity: ListAndCenterActivity) : OnBackPressedCallback(true) {
    override fun handleOnBackPressed() {
        if (binding.navContainer.findNavController().navigateUp()) return
        val pager = activity.binding.viewPager
        if (pager.currentItem != 0) {
            activity.switchMode(0)
            pager.setCurrentItem(0, true)
        } else {
            activity.finish()
        }
    }
}

/*
 * Each centre row gets its own listener, and its row number picks a navigation action that starts
 * from the centre home fragment. Row 3, and any number outside 0 to 2, falls through to the
 * unregister action, so an unknown row opens that page instead of throwing.
 */
package app.device

import android.view.View
import androidx.navigation.NavController
import com.garveria.czi.dev.common.activity.ListAndCenterActivity
import com.lktop.R

/** The centre's rows: 0 modify password, 1 feedback, 2 about, 3 unregister. */
class NavClickListener(private val nav: NavController, private val activity: ListAndCenterActivity, private val row: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        nav.navigate(
            when (row) {
                0 -> R.id.action_centerHomeFragment_to_settingModifyPwdFragment
                1 -> R.id.action_centerHomeFragment_to_settingFeedbackFragment
                2 -> R.id.action_centerHomeFragment_to_settingCziFragment
                else -> R.id.action_centerHomeFragment_to_settingUnregisterFragment
            }
        )
    }
}

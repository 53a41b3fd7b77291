/*
 * Handles two kinds of result in one callback, chosen by mode. Mode 0 takes a nickname string: an
 * empty one gets a toast, and any other runs validatePassword through the fragment's password view
 * model inside requestHandle. Any other mode takes a Pair whose second element is an Int code, and
 * code 1 restarts the app into UserActivity.
 */
package app.device

import android.content.Intent
import app.account2.validatePassword
import com.garveria.czi.common.ext.requestHandle
import com.garveria.czi.common.ext.showShortToast
import com.garveria.czi.dev.common.fragment.CenterHomeFragment
import com.garveria.czi.user.UserActivity
import kotlin.jvm.internal.Lambda

class CenterHomeNameCallback(val fragment: CenterHomeFragment, val mode: Int) : Lambda<Unit>(1), (Any?) -> Unit {

    override fun invoke(p1: Any?) {
        when (mode) {
            0 -> {
                val nickName = p1 as String
                if (nickName.isEmpty()) {
                    fragment.showShortToast("新昵称不能为空")
                } else {
                    val viewModel = fragment.getPasswordViewModel()
                    viewModel.requestHandle { validatePassword(viewModel, nickName) }
                }
            }

            else -> {
                // The Pair's first element is ignored. A null second element, or any code other
                // than 1, does nothing, and a non-Int second element throws ClassCastException.
                val code = (p1 as Pair<*, *>).second as Int?
                if (code == 1) {
                    // Only code 1 opens UserActivity. The flags start it in a new task that replaces
                    // the existing one, and the current activity is finished right after.
                    val intent =
                        Intent(fragment.requireActivity(), UserActivity::class.java).apply {
                            flags =
                                Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK
                        }
                    fragment.requireActivity().startActivity(intent)
                    fragment.requireActivity().finish()
                }
            }
        }
    }
}

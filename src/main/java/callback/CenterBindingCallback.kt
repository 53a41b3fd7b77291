/*
 * Adapts CallbackDispatcher to a function type: every value builds a fresh dispatcher from the
 * stored binding, kind and fragment, so no state carries between values.
 */
package callback

import app.databinding.CenterHomeBinding
import app.nav.CallbackDispatcher
import com.garveria.czi.dev.common.fragment.CenterHomeFragment

/** The centre's nickname result (kind 4): CallbackDispatcher's branch, typed for an Observer. */
class CenterBindingCallback(private val binding: CenterHomeBinding, private val kind: Int, private val fragment: CenterHomeFragment) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        CallbackDispatcher(binding, kind, fragment).invoke(value)
    }
}

package callback

import app.databinding.CenterHomeBinding
import com.garveria.czi.common.ext.showShortToast
import com.garveria.czi.dev.common.fragment.CenterHomeFragment

/** The centre's results: 6 the loaded name shown in the head, 4 the nickname check (empty = refused). */
class CenterBindingCallback(private val binding: CenterHomeBinding, private val kind: Int, private val fragment: CenterHomeFragment) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        val text = value as String?
        if (kind == 6) {
            if (!text.isNullOrEmpty()) binding.nickname.text = text
        } else if (text.isNullOrEmpty()) {
            fragment.showShortToast("修改失败")
        } else {
            binding.nickname.text = text
        }
    }
}

package listener

import android.view.View
import app.ui.dialog.EditDialog
import app.ui.dialog.UnitLambda
import app.device.CenterHomeNameCallback
import com.garveria.czi.dev.common.fragment.CenterHomeFragment

/** The centre's edit icon (6): the nickname dialog, whose text goes to CenterHomeNameCallback 0. */
class FragmentClickListener(private val kind: Int, private val fragment: CenterHomeFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        val current = fragment.binding?.nickname?.text?.toString().orEmpty()
        EditDialog(fragment.requireContext(), "修改昵称", "确定", "取消", current, null, UnitLambda.INSTANCE, CenterHomeNameCallback(fragment, 0)).show()
    }
}

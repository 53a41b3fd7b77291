/*
 * Click listener whose role depends on the order of the constructor arguments. With binding first,
 * a tap starts ListAndCenterActivity. With activity first, a tap opens a one-item popup menu
 * anchored to the tapped view. The chosen item's id and title are then passed to
 * DeviceListActionLambda(2, activity).
 */
package tasks

import android.content.Intent
import android.view.View
import android.widget.PopupMenu
import app.databinding.PagerBinding
import app.device.DeviceListActionLambda
import com.garveria.czi.dev.common.activity.DeviceTypeSelectorActivity
import com.garveria.czi.dev.common.activity.ListAndCenterActivity

/** The type selector's buttons: (binding, activity) enters the device hub; (activity, binding) opens the menu. */
class SelectorClickListener private constructor(private val activity: DeviceTypeSelectorActivity, private val binding: PagerBinding, private val menu: Boolean) : View.OnClickListener {
    constructor(binding: PagerBinding, activity: DeviceTypeSelectorActivity) : this(activity, binding, false)
    /**
     * Both constructors take the same two types, so swapping the arguments quietly swaps the
     * button's role.
     */
    constructor(activity: DeviceTypeSelectorActivity, binding: PagerBinding) : this(activity, binding, true)

    override fun onClick(v: View) {
        if (!menu) {
            activity.startActivity(Intent(activity, ListAndCenterActivity::class.java))
            return
        }
        val popup = PopupMenu(activity, v)
        // Group 0, item id 0, order 0; the id is the value the action receives.
        popup.menu.add(0, 0, 0, "设置")
        popup.setOnMenuItemClickListener {
            DeviceListActionLambda(2, activity).invoke(it.itemId, it.title.toString())
            // Returning true tells PopupMenu the click was handled.
            true
        }
        popup.show()
    }
}

/*
 * Routes list and selector callbacks by kind. Kinds 0 and 1 take a serial number and a list
 * position from a DeviceListFragment: kind 0 acts on that device's status, and kind 1 asks the
 * user to confirm deletion. Other kinds take an index from a DeviceTypeSelectorActivity and open
 * NewSettingActivity for index 0.
 */
package app.device

import android.content.Intent
import app.callbacks.ConfirmAction
import app.executor.BackgroundExecutor
import app.ui.dialog.ConfirmDialogBuilder
import com.garveria.czi.common.ext.showWarnToast
import com.garveria.czi.dev.common.activity.DeviceTypeSelectorActivity
import com.garveria.czi.dev.common.activity.ListAndCenterActivity
import com.garveria.czi.setting.NewSettingActivity
import kotlin.jvm.internal.Lambda

class DeviceListActionLambda(val kind: Int, val target: Any) : Lambda<Unit>(2), (Any?, Any?) -> Unit {

    private fun handleDeviceAction(serialNumber: String, position: Int) {
        when (kind)
        {
            0 ->
            {
                target as DeviceListFragment
                var tips = ""
                // The position indexes deviceInfoList directly, so a position outside the list
                // throws. The list also has to have been assigned, because it is lateinit.
                when (target.deviceInfoList[position].status) {
                    0 -> {
                        (target.requireActivity() as ListAndCenterActivity).active = true
                        BackgroundExecutor.getInstance().submit(DeviceEvent(target, serialNumber, 1))
                        return
                    }
                    1 -> tips = "设备离线"
                    2 -> tips = "设备忙线"
                    else -> return
                }
                // Only statuses 1 and 2 reach this toast; status 0 and unknown statuses return
                // before it.
                target.showWarnToast(tips)
            }
            else ->
            {
                target as DeviceListFragment
                val txt = "确认是否删除设备${serialNumber}？"
                // Confirming runs ConfirmAction with code 1 and the serial number; the dialog only
                // shows and stores the action.
                ConfirmDialogBuilder(target.requireContext(), txt).run {
                    title = "删除设备"
                    onConfirm = ConfirmAction(target, 1, serialNumber)
                    build()
                }.show()
            }
        }
    }

    override fun invoke(p1: Any?, p2: Any?) {
        when (kind) {
            0 -> handleDeviceAction(p1 as String, (p2 as Number).toInt())
            1 -> handleDeviceAction(p1 as String, (p2 as Number).toInt())
            else -> {
                val index = (p1 as Number).toInt()
                p2 as String
                // Indexes other than 0 are ignored.
                if (index == 0) {
                    val activity = target as DeviceTypeSelectorActivity
                    activity.startActivity(Intent(activity, NewSettingActivity::class.java))
                }
            }
        }
    }
}

package app.dev.tasks

import android.content.ComponentName
import android.content.ServiceConnection
import android.os.IBinder
import androidx.appcompat.app.AppCompatActivity
import app.device.callbacks.ActivityBoundCallback
import app.device.callbacks.ActivityTagCallback
import app.device.callbacks.DeviceEventHandler
import app.device.callbacks.DeviceStopAction
import app.device.callbacks.PlaybackStartTask
import app.service.v2.PcmDataForwarder
import app.service.v2.ServiceBinder
import com.garveria.czi.dev.common.activity.DeviceListActivity
import com.garveria.czi.dev.common.activity.ListAndCenterActivity
import com.garveria.czi.dev.main.Mp120Activity
import app.util.AppLogger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import androidx.lifecycle.lifecycleScope

/**
 * type picks the activity: 0 is DeviceListActivity, 1 is ListAndCenterActivity, and anything else
 * is Mp120Activity. A mismatched activity or a binder that is not a ServiceBinder throws
 * ClassCastException.
 */
internal class ServiceConnectionHandler(
    private val activity: AppCompatActivity,
    private val type: Int,
) : ServiceConnection {
    /**
     * Stores the binder on the activity, then registers the activity's callbacks on its service.
     */
    override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
        when (type) {
            0 -> {
                AppLogger.log("mp10v2", "DeviceListActivity.onServiceConnected")
                val dla = activity as DeviceListActivity
                dla.serviceBinder = service as ServiceBinder
                AppLogger.log("mp10v2", "DeviceListActivity.initServiceCallback")
                // serviceBinder was assigned just above on this thread, so the assertion holds.
                dla.serviceBinder!!.service.cmd03Listener = DeviceListCallback(dla, 1)
            }
            1 -> {
                AppLogger.log("lkTop", "DeviceListActivity.onServiceConnected")
                val lka = activity as ListAndCenterActivity
                lka.deviceSource = service as ServiceBinder
                AppLogger.log("lkTop", "DeviceListActivity.initServiceCallback")
                lka.deviceSource!!.service.cmd03Listener = ListActivityCallback(lka, 3)
            }
            else -> {
                val mp120 = activity as Mp120Activity
                val mHelper = service as ServiceBinder
                mp120.serviceBinder = mHelper
                // Numbers 1 through 20 are each used once across the DeviceEventHandler slots
                // below.
                mHelper.service.cmdF6Listener = DeviceEventHandler(mp120, 9)
                mHelper.service.textLinesListener = DeviceEventHandler(mp120, 14)
                val mp120AudioCallback = DeviceEventHandler(mp120, 15)
                // forces the lazy recorder into being
                mHelper.service.commandQueue.value
                mHelper.service.pcmDataListener = mp120AudioCallback
                mHelper.service.packetListener = DeviceEventHandler(mp120, 16)
                mHelper.service.cmd20Listener = DeviceEventHandler(mp120, 17)
                mHelper.service.onTimeout = DeviceStopAction(mp120, 1)
                mHelper.service.cmd70Sub2Listener = DeviceEventHandler(mp120, 18)
                mHelper.service.cmd70Sub3Listener = DeviceEventHandler(mp120, 19)
                mHelper.service.cmd70Sub4Listener = DeviceEventHandler(mp120, 20)
                mHelper.service.cmd02Listener = DeviceEventHandler(mp120, 1)
                mHelper.service.cmd02ValueListener = DeviceEventHandler(mp120, 2)
                mHelper.service.topInfoListener = DeviceEventHandler(mp120, 3)
                mHelper.service.cmd53Listener = DeviceEventHandler(mp120, 4)
                mHelper.service.cmd63Listener = DeviceEventHandler(mp120, 5)
                mHelper.service.cmdF5Listener = ActivityTagCallback(mp120, 0)
                mHelper.service.cmd31Listener = DeviceEventHandler(mp120, 6)
                mHelper.service.cmd34Listener = DeviceEventHandler(mp120, 7)
                mHelper.service.cmd32Listener = DeviceEventHandler(mp120, 8)
                mHelper.service.speechCallback = ActivityBoundCallback(mp120)
                mHelper.service.cmd22Listener = DeviceEventHandler(mp120, 10)
                mHelper.service.aiConfigListener = DeviceEventHandler(mp120, 11)
                // PCM data from the player is forwarded back into the service.
                mHelper.service.player.setPcmDataCallback(PcmDataForwarder(mHelper.service))

                mHelper.service.cmd70Listener = ActivityTagCallback(mp120, 1)
                mHelper.service.cmd03ValueListener = DeviceEventHandler(mp120, 13)

                // Launched only after every callback above is set, so events raised by playback
                // already have handlers. Runs on IO.
                mp120.lifecycleScope.launch(Dispatchers.IO) { PlaybackStartTask(mp120).run() }
            }
        }
    }

    /**
     * Uses the same type mapping and only clears the stored binder; callbacks set on the service are
     * left in place.
     */
    override fun onServiceDisconnected(name: ComponentName?) {
        when (type) {
            0 -> (activity as DeviceListActivity).serviceBinder = null
            1 -> (activity as ListAndCenterActivity).deviceSource = null
            else -> (activity as Mp120Activity).serviceBinder = null
        }
    }
}

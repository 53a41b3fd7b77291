/*
 * Connects one of three activities to the device service, chosen by type: 0 for
 * DeviceListActivity, 1 for ListAndCenterActivity, any other value for Mp120Activity. The given
 * activity is cast to the class that type selects, so a mismatched pair throws ClassCastException.
 * On connect, the ServiceBinder is stored on that activity and listeners are wired onto
 * binder.service. The two list screens get a single cmd03 callback each. Mp120Activity gets many
 * numbered DeviceEventHandler slots, two ReplyPairCallback instances, a speech target and a
 * timeout action, after which PlaybackStartTask is started on the IO dispatcher.
 */
package app.dev.tasks

import android.content.ComponentName
import android.content.ServiceConnection
import android.os.IBinder
import androidx.appcompat.app.AppCompatActivity
import app.device.callbacks.SpeechTextTarget
import app.device.callbacks.ReplyPairCallback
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
 * type must match the runtime class of activity; it is fixed at construction and read by both
 * connect and disconnect.
 */
internal class ServiceConnectionHandler(
    private val activity: AppCompatActivity,
    private val type: Int,
) : ServiceConnection {
    /**
     * Stores the binder on the activity, then registers the activity's callbacks on service.
     */
    override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
        // service is cast to ServiceBinder in every branch, so a binder from any other service
        // throws here.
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
                lka.serviceBinder = service as ServiceBinder
                AppLogger.log("lkTop", "DeviceListActivity.initServiceCallback")
                // The !! holds for the same reason as in branch 0: the binder was assigned on the
                // line above.
                lka.serviceBinder!!.service.cmd03Listener = ListActivityCallback(lka, 3)
            }
            else -> {
                val mp120 = activity as Mp120Activity
                // Kept in a local so the wiring below needs no null checks on the activity's
                // nullable serviceBinder field.
                val binder = service as ServiceBinder
                mp120.serviceBinder = binder
                // Numbers 1 through 20 are each used once across the DeviceEventHandler slots
                // below, save 12 (aiReplyLive), which has no slot in the service.
                binder.service.cmdF6Listener = DeviceEventHandler(mp120, 9)
                binder.service.textLinesListener = DeviceEventHandler(mp120, 14)
                // forces the lazy value before the recorder listener is set
                binder.service.recorder.value
                binder.service.pcmDataListener = DeviceEventHandler(mp120, 15)
                binder.service.packetListener = DeviceEventHandler(mp120, 16)
                binder.service.cmd20Listener = DeviceEventHandler(mp120, 17)
                binder.service.onTimeout = DeviceStopAction(mp120, 1)
                binder.service.cmd70Sub2Listener = DeviceEventHandler(mp120, 18)
                binder.service.cmd70Sub3Listener = DeviceEventHandler(mp120, 19)
                binder.service.cmd70Sub4Listener = DeviceEventHandler(mp120, 20)
                // The numbers identify slots rather than commands; e.g. cmd02 gets 1 while cmdF6
                // gets 9.
                binder.service.cmd02Listener = DeviceEventHandler(mp120, 1)
                binder.service.cmd02ValueListener = DeviceEventHandler(mp120, 2)
                binder.service.topInfoListener = DeviceEventHandler(mp120, 3)
                binder.service.cmd53Listener = DeviceEventHandler(mp120, 4)
                binder.service.cmd63Listener = DeviceEventHandler(mp120, 5)
                // cmdF5 and cmd70 share ReplyPairCallback and are told apart only by the 0 and 1
                // passed here.
                binder.service.cmdF5Listener = ReplyPairCallback(mp120, 0)
                binder.service.cmd31Listener = DeviceEventHandler(mp120, 6)
                binder.service.cmd34Listener = DeviceEventHandler(mp120, 7)
                binder.service.cmd32Listener = DeviceEventHandler(mp120, 8)
                binder.service.speechCallback = SpeechTextTarget(mp120)
                binder.service.cmd22Listener = DeviceEventHandler(mp120, 10)
                binder.service.aiConfigListener = DeviceEventHandler(mp120, 11)
                // PCM data from the player is forwarded back into service.
                binder.service.player.setPcmDataCallback(PcmDataForwarder(binder.service))

                binder.service.cmd70Listener = ReplyPairCallback(mp120, 1)
                binder.service.cmd03ValueListener = DeviceEventHandler(mp120, 13)

                // Runs last, after every listener is assigned; lifecycleScope cancels it when the
                // activity is destroyed, and Dispatchers.IO keeps it off the main thread.
                mp120.lifecycleScope.launch(Dispatchers.IO) { PlaybackStartTask(mp120).run() }
            }
        }
    }

    /**
     * Uses the same type mapping and only clears the stored binder; callbacks set on service are
     * left in place.
     */
    override fun onServiceDisconnected(name: ComponentName?) {
        when (type) {
            0 -> (activity as DeviceListActivity).serviceBinder = null
            1 -> (activity as ListAndCenterActivity).serviceBinder = null
            else -> (activity as Mp120Activity).serviceBinder = null
        }
    }
}

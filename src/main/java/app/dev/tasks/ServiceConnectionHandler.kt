package app.dev.tasks

import android.content.ComponentName
import android.content.ServiceConnection
import android.os.IBinder
import androidx.appcompat.app.AppCompatActivity
import app.device.callbacks.ActivityBoundCallback
import app.device.callbacks.ActivityTagCallback
import app.device.callbacks.DeviceEventHandler
import app.device.callbacks.DeviceStopAction
import app.device.callbacks.playbackStartTask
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
     * Stores the binder on the activity, then registers the activity's callbacks on service2.
     */
    override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
        when (type) {
            0 -> {
                AppLogger.log("mp10v2", "DeviceListActivity.onServiceConnected")
                val dla = activity as DeviceListActivity
                dla.scanHelper = service as ServiceBinder
                AppLogger.log("mp10v2", "DeviceListActivity.initServiceCallback")
                // scanHelper was assigned just above on this thread, so the assertion holds.
                dla.scanHelper!!.service2.sendJob = DeviceListCallback(dla, 1)
            }
            1 -> {
                AppLogger.log("lkTop", "DeviceListActivity.onServiceConnected")
                val lka = activity as ListAndCenterActivity
                lka.deviceSource = service as ServiceBinder
                AppLogger.log("lkTop", "DeviceListActivity.initServiceCallback")
                lka.deviceSource!!.service2.sendJob = ListCallback(lka, 3)
            }
            else -> {
                val mp120 = activity as Mp120Activity
                val mHelper = service as ServiceBinder
                mp120.helper = mHelper
                // Numbers 1 through 20 are each used once across the DeviceEventHandler slots
                // below.
                mHelper.service2.rxJob = DeviceEventHandler(mp120, 9)
                mHelper.service2.sessionJob = DeviceEventHandler(mp120, 14)
                // Kept in a local because the same handler goes both into KeyboardInsetsListener and
                // into audioCallback.
                val mp120AudioCallback = DeviceEventHandler(mp120, 15)
                // forces the lazy value before the recorder listener is set
                mHelper.service2.commandQueue.value
                mHelper.service2.audioCallback = mp120AudioCallback
                mHelper.service2.connectJob = DeviceEventHandler(mp120, 16)
                mHelper.service2.statusJob = DeviceEventHandler(mp120, 17)
                mHelper.service2.timeoutCallback = DeviceStopAction(mp120, 1)
                mHelper.service2.pingJob = DeviceEventHandler(mp120, 18)
                mHelper.service2.logJob = DeviceEventHandler(mp120, 19)
                mHelper.service2.dataJob = DeviceEventHandler(mp120, 20)
                mHelper.service2.errorJob = DeviceEventHandler(mp120, 1)
                mHelper.service2.cancelJob = DeviceEventHandler(mp120, 2)
                mHelper.service2.retryJob = DeviceEventHandler(mp120, 3)
                mHelper.service2.resultJob = DeviceEventHandler(mp120, 4)
                mHelper.service2.uploadJob = DeviceEventHandler(mp120, 5)
                mHelper.service2.tagCallback = ActivityTagCallback(mp120, 0)
                mHelper.service2.fileCallback = DeviceEventHandler(mp120, 6)
                mHelper.service2.progressCallback = DeviceEventHandler(mp120, 7)
                mHelper.service2.stopCallback = DeviceEventHandler(mp120, 8)
                mHelper.service2.bindCallback = ActivityBoundCallback(mp120)
                mHelper.service2.errorCallback = DeviceEventHandler(mp120, 10)
                mHelper.service2.dataCallback = DeviceEventHandler(mp120, 11)
                mHelper.service2.ackCallback = DeviceEventHandler(mp120, 12)
                // PCM data from the player is forwarded back into service2.
                mHelper.service2.player.setPcmDataCallback(PcmDataForwarder(mHelper.service2))

                mHelper.service2.recordCallback = ActivityTagCallback(mp120, 1)
                mHelper.service2.ackJob = DeviceEventHandler(mp120, 13)

                // Launched only after every callback above is set, so events raised by playback
                // already have handlers. Runs on IO.
                mp120.lifecycleScope.launch(Dispatchers.IO) { playbackStartTask(mp120) }
            }
        }
    }

    /**
     * Uses the same type mapping and only clears the stored binder; callbacks set on service2 are
     * left in place.
     */
    override fun onServiceDisconnected(name: ComponentName?) {
        when (type) {
            0 -> (activity as DeviceListActivity).scanHelper = null
            1 -> (activity as ListAndCenterActivity).deviceSource = null
            else -> (activity as Mp120Activity).helper = null
        }
    }
}

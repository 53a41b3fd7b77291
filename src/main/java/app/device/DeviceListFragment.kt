/*
 * Shows the device list in a fragment hosted by ListAndCenterActivity. inflateBinding builds the
 * binding by hand, bindListeners sends both add controls to DevAddActivity, and observeViewModel
 * asks for a SIM status refresh and observes three LiveData streams of the activity-scoped
 * SimViewModel. bindDevice in the companion runs a timed connect attempt and shares its state
 * through the activity's bindingSn and connected fields.
 */
package app.device

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.account2.SimViewModel
import app.adapter.DevListAdapter
import observer.LiveDataObserver
import app.databinding.DeviceListBinding
import app.executor.BackgroundExecutor
import app.util.AppLogger
import app.nav.CallbackDispatcher
import app.schedule.BaseFragment
import com.garveria.czi.common.entity.DevListItemInfo
import com.garveria.czi.dev.common.activity.DevAddActivity
import com.garveria.czi.dev.common.activity.ListAndCenterActivity
import com.lktop.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

/**
 * 显示设备列表，提供添加和删除功能
 */
class DeviceListFragment : BaseFragment<DeviceListBinding>() {

    /**
     * Scoped to the activity, so fragments in the same activity share this instance.
     */
    val viewModel: SimViewModel by activityViewModels()

    /**
     * 适配器，用于显示设备列表
     */
    @JvmField
    var adapter: DevListAdapter? = null

    /**
     * 设备信息列表
     */
    lateinit var deviceInfoList: List<DevListItemInfo>

    var loadJob: Job? = null

    companion object{
        /**
         * Has to run in a coroutine. It sends the serial command and connects on the main thread,
         * then waits 5 s and returns if connected. Otherwise it submits DeviceEvent code 0, waits
         * another 10 s and calls waitForDevice on the main thread.
         */
        @JvmStatic
        suspend fun bindDevice(fragment: DeviceListFragment, serialNumber: String) {
            AppLogger.log("AppTag", "bindDev")
            (fragment.requireActivity() as ListAndCenterActivity).apply {
                bindingSn = serialNumber
                fragment.viewModel.sendSnCommand(serialNumber)
                // Reset before connecting, so the check after the 5 s delay sees only a connection
                // made during this attempt.
                connected = false
                // Only the connect and wait steps switch to Dispatchers.Main; the delays run in
                // the caller's context.
                withContext(Dispatchers.Main) { connectDevice(this@apply, fragment) }
                delay(5000)
                if (connected) return
                BackgroundExecutor.getInstance().submit(DeviceEvent(fragment, serialNumber, 0))
                delay(10000)
                withContext(Dispatchers.Main) { waitForDevice(this@apply, fragment) }
            }
        }

    }

    override fun inflateBinding(layoutInflater: LayoutInflater, container: ViewGroup?) {
        val view = layoutInflater.inflate(R.layout.fragment_device_list, container, false)
        // id always holds the view being looked up, so a failure below names the missing view.
        var id = R.id.dev_list_add_btn
        // Any missing child leaves this labelled block and reaches the throw; a complete set
        // stores the binding and returns.
        run missing@{
            val addButton = ViewBindings.findChildViewById<Button>(view, id) ?: return@missing
            id = R.id.dev_list_add_icon
            val addIcon = ViewBindings.findChildViewById<ImageView>(view, id) ?: return@missing
            id = R.id.dev_list_bg_view
            val bgView = ViewBindings.findChildViewById<View>(view, id) ?: return@missing
            id = R.id.dev_list_content
            val content = ViewBindings.findChildViewById<ConstraintLayout>(view, id) ?: return@missing
            id = R.id.dev_list_empty_content
            val emptyContent = ViewBindings.findChildViewById<ConstraintLayout>(view, id) ?: return@missing
            id = R.id.dev_list_empty_icon
            // These views are required to exist but are not kept in the binding.
            ViewBindings.findChildViewById<ImageView>(view, id) ?: return@missing
            id = R.id.dev_list_nav
            val devListNav = ViewBindings.findChildViewById<ConstraintLayout>(view, id) ?: return@missing
            id = R.id.dev_list_rec
            val recyclerView = ViewBindings.findChildViewById<RecyclerView>(view, id) ?: return@missing
            id = R.id.dev_list_title
            ViewBindings.findChildViewById<TextView>(view, id) ?: return@missing
            id = R.id.dev_list_tv1
            ViewBindings.findChildViewById<TextView>(view, id) ?: return@missing
            val root = view as ConstraintLayout
            id = R.id.textView5
            ViewBindings.findChildViewById<TextView>(view, id) ?: return@missing
            id = R.id.tip_text
            val tipText = ViewBindings.findChildViewById<TextView>(view, id) ?: return@missing
            DeviceListBinding(root, addButton, addIcon, bgView, content, emptyContent, devListNav, recyclerView, tipText)
                .apply {
                    val activity = requireActivity() as ListAndCenterActivity
                    // The top padding of devListNav comes from the activity's statusBarHeight.
                    devListNav.setPadding(0, activity.statusBarHeight, 0, 0)
                    binding = this
                }
            return
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun bindListeners() {
        binding?.apply {
            // Both listeners share one Intent, and each click starts DevAddActivity from it.
            val intent = Intent(requireContext(), DevAddActivity::class.java)
            devListAddIcon.setOnClickListener { intent.let { startActivity(it) } }
            devListAddBtn.setOnClickListener { intent.let { startActivity(it) } }
        }
    }

    override fun observeViewModel() {

        binding?.apply {

            // Posted to the root view, so the refresh runs on a later main-thread pass rather than
            // during observer setup.
            root.post { viewModel.refreshSimStatus() }
            // Observers follow viewLifecycleOwner and stop when the view is destroyed;
            // simStatusResult and pollResult use DeviceListObserver with modes 0 and 1.
            viewModel.result.observe(viewLifecycleOwner, LiveDataObserver(7, CallbackDispatcher(this, 5, this@DeviceListFragment)))
            viewModel.simStatusResult.observe(viewLifecycleOwner, LiveDataObserver(7, DeviceListObserver(this@DeviceListFragment, 0)))
            viewModel.pollResult.observe(viewLifecycleOwner, LiveDataObserver(7, DeviceListObserver(this@DeviceListFragment, 1)))
        }

    }

}

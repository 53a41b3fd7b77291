/*
 * Builds the device home screen: it inflates the layout, checks required children, creates a
 * DevHomeBinding, shows the device serial, hides the lamp banner, creates a volume bottom sheet
 * and highlights the first tab. bindListeners attaches a ViewPager2 adapter backed by child
 * fragments, a page-change callback and click or press handlers that hold this fragment or the
 * binding. observeViewModel routes each SpeechViewModel LiveData to a StatusBinder,
 * PlayOptionObserver or ModeObserver tied to the view lifecycle. Every method that reads binding
 * returns or does nothing while it is null, so inflateBinding has to run first. The host activity
 * must be an Mp120Activity.
 */
package com.garveria.czi.dev.main.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import app.ui.TabPageChangeCallback
import androidx.viewpager2.widget.ViewPager2
import app.schedule.BaseFragment
import com.airbnb.lottie.LottieAnimationView
import androidx.viewbinding.ViewBindings
import com.garveria.czi.dev.main.Mp120Activity
import com.lktop.R
import com.belbefen.ui.view.InnerTextSeekbar
import com.belbefen.ui.viewgroup.CornersConstraintLayout
import app.databinding.DevHomeBinding
import app.localmusic.upload.BackgroundResetListener
import app.localmusic.upload.DevHomeClickListener
import app.localmusic.upload.DevHomePagerAdapter
import app.localmusic.upload.DevToggleClickListener
import app.localmusic.upload.FragmentHolder
import app.localmusic.upload.ModeObserver
import app.localmusic.upload.NavigationClickListener
import app.localmusic.upload.PlayOptionObserver
import app.localmusic.upload.StatusBinder
import app.localmusic.upload.WarnPopupClickListener
import androidx.navigation.fragment.findNavController
import app.popup.BottomSheetWarnPopup
import app.setting.viewmodel.SpeechViewModel
import app.theme.ThemeColors

class DevHomeFragment : BaseFragment<DevHomeBinding>() {

    /**
     * Activity-scoped, so the host activity and its other fragments share this instance; also
     * returned by getDevViewModel.
     */
    private val mDevViewModel: SpeechViewModel by activityViewModels()

    /**
     * Null until inflateBinding runs, then replaced with a new popup on each inflation; public and
     * mutable.
     */
    var volumePopup: BottomSheetWarnPopup? = null

    /**
     * Starts at 0, the same index inflateBinding highlights; selectTab neither reads nor writes
     * it.
     */
    var currentTab = 0

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?) {
        val root = inflater.inflate(R.layout.fragment_dev_home, container, false)

        // Every child below is required; a missing one aborts with its resource name.
        if ((ViewBindings.findChildViewById<View>(root, R.id.battery_container) as LinearLayout?) == null) {
            throw missingView(root, R.id.battery_container)
        }
        val batteryIcon = ViewBindings.findChildViewById<View>(root, R.id.battery_icon) as ImageView?
            ?: throw missingView(root, R.id.battery_icon)
        val batteryText = ViewBindings.findChildViewById<View>(root, R.id.battery_text) as TextView?
            ?: throw missingView(root, R.id.battery_text)
        if ((ViewBindings.findChildViewById<View>(root, R.id.control_panel) as ConstraintLayout?) == null) {
            throw missingView(root, R.id.control_panel)
        }
        val rootLayout = root as ConstraintLayout
        if ((ViewBindings.findChildViewById<View>(root, R.id.iv1) as ImageView?) == null) {
            throw missingView(root, R.id.iv1)
        }
        // Kept as a plain View with no cast, so any view type under this id is accepted.
        val line = ViewBindings.findChildViewById<View>(root, R.id.line)
            ?: throw missingView(root, R.id.line)
        val loopMode = ViewBindings.findChildViewById<View>(root, R.id.loop_mode) as ImageView?
            ?: throw missingView(root, R.id.loop_mode)
        val lottie = ViewBindings.findChildViewById<View>(root, R.id.lottie) as LottieAnimationView?
            ?: throw missingView(root, R.id.lottie)
        val modeIcon = ViewBindings.findChildViewById<View>(root, R.id.mode_icon) as ImageView?
            ?: throw missingView(root, R.id.mode_icon)
        val modeText = ViewBindings.findChildViewById<View>(root, R.id.mode_text) as TextView?
            ?: throw missingView(root, R.id.mode_text)
        if ((ViewBindings.findChildViewById<View>(root, R.id.point) as ImageView?) == null) {
            throw missingView(root, R.id.point)
        }
        val selectedContent = ViewBindings.findChildViewById<View>(root, R.id.selected_content) as TextView?
            ?: throw missingView(root, R.id.selected_content)
        val selectedMode = ViewBindings.findChildViewById<View>(root, R.id.selected_mode) as TextView?
            ?: throw missingView(root, R.id.selected_mode)
        val transPanel = ViewBindings.findChildViewById<View>(root, R.id.trans_panel) as LinearLayout?
            ?: throw missingView(root, R.id.trans_panel)
        val v2BackIcon = ViewBindings.findChildViewById<View>(root, R.id.v2_back_icon) as ImageView?
            ?: throw missingView(root, R.id.v2_back_icon)
        if ((ViewBindings.findChildViewById<View>(root, R.id.v2_capacity) as TextView?) == null) {
            throw missingView(root, R.id.v2_capacity)
        }
        val v2Container = ViewBindings.findChildViewById<View>(root, R.id.v2_container) as ViewPager2?
            ?: throw missingView(root, R.id.v2_container)
        if ((ViewBindings.findChildViewById<View>(root, R.id.v2_dev_content) as ConstraintLayout?) == null) {
            throw missingView(root, R.id.v2_dev_content)
        }
        val v2DevHead = ViewBindings.findChildViewById<View>(root, R.id.v2_dev_head) as ConstraintLayout?
            ?: throw missingView(root, R.id.v2_dev_head)
        val v2DevIcon = ViewBindings.findChildViewById<View>(root, R.id.v2_dev_icon) as ImageView?
            ?: throw missingView(root, R.id.v2_dev_icon)
        val v2DevTtsIcon = ViewBindings.findChildViewById<View>(root, R.id.v2_dev_tts_icon) as ImageView?
            ?: throw missingView(root, R.id.v2_dev_tts_icon)
        val v2DevWarn = ViewBindings.findChildViewById<View>(root, R.id.v2_dev_warn) as ImageView?
            ?: throw missingView(root, R.id.v2_dev_warn)
        val v2LocalList = ViewBindings.findChildViewById<View>(root, R.id.v2_local_list) as TextView?
            ?: throw missingView(root, R.id.v2_local_list)
        val v2LocalListIcon = ViewBindings.findChildViewById<View>(root, R.id.v2_local_list_icon) as ImageView?
            ?: throw missingView(root, R.id.v2_local_list_icon)
        val v2RealShotIcon = ViewBindings.findChildViewById<View>(root, R.id.v2_real_shot_icon) as ImageView?
            ?: throw missingView(root, R.id.v2_real_shot_icon)
        val v2RealShotTxt = ViewBindings.findChildViewById<View>(root, R.id.v2_real_shot_txt) as TextView?
            ?: throw missingView(root, R.id.v2_real_shot_txt)
        val v2Record = ViewBindings.findChildViewById<View>(root, R.id.v2_record) as TextView?
            ?: throw missingView(root, R.id.v2_record)
        val v2RecordIcon = ViewBindings.findChildViewById<View>(root, R.id.v2_record_icon) as ImageView?
            ?: throw missingView(root, R.id.v2_record_icon)
        val v2Setting = ViewBindings.findChildViewById<View>(root, R.id.v2_setting) as ImageView?
            ?: throw missingView(root, R.id.v2_setting)
        val v2Signal = ViewBindings.findChildViewById<View>(root, R.id.v2_signal) as ImageView?
            ?: throw missingView(root, R.id.v2_signal)
        val v2Sn = ViewBindings.findChildViewById<View>(root, R.id.v2_sn) as TextView?
            ?: throw missingView(root, R.id.v2_sn)
        val v2TtsTxt = ViewBindings.findChildViewById<View>(root, R.id.v2_tts_txt) as TextView?
            ?: throw missingView(root, R.id.v2_tts_txt)
        if ((ViewBindings.findChildViewById<View>(root, R.id.v2_type) as TextView?) == null) {
            throw missingView(root, R.id.v2_type)
        }
        val volumeSeekbar = ViewBindings.findChildViewById<View>(root, R.id.volume_seekbar) as InnerTextSeekbar?
            ?: throw missingView(root, R.id.volume_seekbar)
        val warnLightContainer = ViewBindings.findChildViewById<View>(root, R.id.warn_light_container) as CornersConstraintLayout?
            ?: throw missingView(root, R.id.warn_light_container)

        binding = DevHomeBinding(
            rootLayout,
            batteryIcon,
            batteryText,
            line,
            loopMode,
            lottie,
            modeIcon,
            modeText,
            selectedContent,
            selectedMode,
            transPanel,
            v2BackIcon,
            v2Container,
            v2DevHead,
            v2DevIcon,
            v2DevTtsIcon,
            v2DevWarn,
            v2LocalList,
            v2LocalListIcon,
            v2RealShotIcon,
            v2RealShotTxt,
            v2Record,
            v2RecordIcon,
            v2Setting,
            v2Signal,
            v2Sn,
            v2TtsTxt,
            volumeSeekbar,
            warnLightContainer
        )
        // Unchecked cast: hosting this fragment in another activity throws ClassCastException.
        val activity = requireActivity() as Mp120Activity
        // Only the top is padded, by the activity's systemBarTop, so the header clears the system
        // bar; with 96 px the padding is (0, 96, 0, 0).
        v2DevHead.setPadding(0, activity.systemBarTop, 0, 0)
        // With "%s", a null deviceSn is shown as the text "null" rather than throwing.
        v2Sn.text = String.format("%s", mDevViewModel.deviceSn)
        // The banner stays hidden until showWarning makes it visible.
        warnLightContainer.visibility = View.GONE

        // The popup's listener and its dismiss listener both hold this fragment, so they can act
        // on its views when the popup is used or closed.
        volumePopup = BottomSheetWarnPopup(requireContext()).apply {
            listener = ModeObserver(this@DevHomeFragment, 0)
            setOnDismissListener(BackgroundResetListener(this@DevHomeFragment, 3))
        }

        // Must follow the binding assignment, because selectTab returns without doing anything
        // while binding is null.
        selectTab(0)
    }

    private fun missingView(root: View, id: Int): NullPointerException =
        NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))

    override fun bindListeners() {
        val navController = findNavController()
        val binding = binding ?: return

        with(binding) {
            v2Setting.setOnClickListener(NavigationClickListener(navController, 0))
            // The adapter is built from childFragmentManager and the fragment's own lifecycle, not
            // the view lifecycle, so the pages are child fragments of this one.
            val adapter = DevHomePagerAdapter(childFragmentManager, lifecycle)
            v2Container.adapter = adapter

            // The callback holds this fragment and is registered on every bindListeners call.
            v2Container.registerOnPageChangeCallback(TabPageChangeCallback(3, this@DevHomeFragment))

            // The four tabs get indices 0 to 3 in the same order as the tabs array in selectTab.
            v2TtsTxt.setOnClickListener(DevToggleClickListener(this, 0))
            v2RealShotTxt.setOnClickListener(DevToggleClickListener(this, 1))
            v2Record.setOnClickListener(DevToggleClickListener(this, 2))
            v2LocalList.setOnClickListener(DevToggleClickListener(this, 3))
            v2BackIcon.setOnClickListener(DevHomeClickListener(this@DevHomeFragment, 0))
            // The warning icon and transPanel share one listener type, given this fragment and the
            // binding, and differ only by the int argument.
            v2DevWarn.setOnClickListener(WarnPopupClickListener(this@DevHomeFragment, this, 0))
            // Press changes on the volume seekbar go to a holder of this fragment rather than to
            // the binding.
            volumeSeekbar.setOnPressChangeListener(FragmentHolder(this@DevHomeFragment))
            loopMode.setOnClickListener(DevHomeClickListener(this@DevHomeFragment, 1))
            transPanel.setOnClickListener(WarnPopupClickListener(this@DevHomeFragment, this, 1))
        }
    }

    override fun observeViewModel() {
        val binding = binding ?: return
        with(mDevViewModel) {
            // Six LiveData values go to StatusBinder with indices 0 to 5; lamp code and megaphone
            // go to PlayOptionObserver, and play status, play mode and state go to ModeObserver.
            signalLive.observe(viewLifecycleOwner, Observer(StatusBinder(binding, 0)))
            batteryLevelLive.observe(viewLifecycleOwner, Observer(StatusBinder(binding, 1)))
            lightOnLive.observe(viewLifecycleOwner, Observer(StatusBinder(binding, 2)))
            lightCodeLive.observe(viewLifecycleOwner, Observer(PlayOptionObserver(this@DevHomeFragment, binding, 0)))
            pagerTouchLockLive.observe(viewLifecycleOwner, Observer(StatusBinder(binding, 3)))
            masterVolumeLive.observe(viewLifecycleOwner, Observer(StatusBinder(binding, 4)))
            loopModeLive.observe(viewLifecycleOwner, Observer(StatusBinder(binding, 5)))
            megaphoneOnLive.observe(viewLifecycleOwner, Observer(PlayOptionObserver(this@DevHomeFragment, binding, 1)))
            playStatusLive.observe(viewLifecycleOwner, Observer(ModeObserver(this@DevHomeFragment, 3)))
            playModeIndexLive.observe(viewLifecycleOwner, Observer(ModeObserver(this@DevHomeFragment, 1)))
            stateLiveData.observe(viewLifecycleOwner, Observer(ModeObserver(this@DevHomeFragment, 2)))
        }
    }

    fun getDevViewModel(): SpeechViewModel {
        return mDevViewModel
    }

    /**
     * selectTab(2) gives v2Record colorPrimary and shows v2RecordIcon, while the other three tabs
     * get colorTextBlack and hidden icons; an index outside 0..3 leaves all four unhighlighted.
     */
    fun selectTab(index: Int) {
        val binding = binding ?: return
        val tabs = arrayOf(
            binding.v2TtsTxt,
            binding.v2RealShotTxt,
            binding.v2Record,
            binding.v2LocalList
        )
        // Parallel to tabs: the icon at position i is the underline for the tab at i.
        val lines = arrayOf(
            binding.v2DevTtsIcon,
            binding.v2RealShotIcon,
            binding.v2RecordIcon,
            binding.v2LocalListIcon
        )
        for (i in tabs.indices) {
            if (index == i) {
                tabs[i].setTextColor(ThemeColors.colorPrimary)
                lines[i].visibility = View.VISIBLE
            } else {
                tabs[i].setTextColor(ThemeColors.colorTextBlack)
                // INVISIBLE rather than GONE keeps the icon's space, so the tab row does not shift
                // when the selection changes.
                lines[i].visibility = View.INVISIBLE
            }
        }
    }

    /** The lamp effect banner: icon and name of the effect. */
    fun showWarning(icon: Int, text: String) = showWarning(this, icon, text)

    /**
     * Only calls super; all view setup happens in inflateBinding.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    companion object {
        /**
         * Static entry point for Java callers; it does nothing when the fragment has no binding,
         * and otherwise shows the banner hidden in inflateBinding and fills its icon and text.
         */
        @JvmStatic
        fun showWarning(fragment: DevHomeFragment, icon: Int, text: String) {
            fragment.binding?.let {
                it.warnLightContainer.visibility = View.VISIBLE
                it.modeIcon.setImageResource(icon)
                it.modeText.text = text
            }
        }
    }

}

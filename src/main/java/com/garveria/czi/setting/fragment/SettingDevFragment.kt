/*
 * Fills the device page and wires its rows. inflateBinding creates the view binding, and initData,
 * bindListeners and observeViewModel all read it through binding, so none of them does anything
 * useful before it has run. Both view models belong to the hosting activity, so the status block,
 * the firmware result and the upgrade progress are shared with the other fragments there. The
 * reset row's SN is read back from the text that initData wrote, not from the view model.
 */
package com.garveria.czi.setting.fragment

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import app.click.ClickDispatcher
import app.databinding.SettingDevBinding
import app.localmusic.upload.NavigationClickListener
import app.nav.CallbackDispatcher
import app.schedule.BaseFragment
import app.setting.callback.UpgradeProgressLambda
import app.setting.viewmodel.SpeechViewModel
import app.ui.dialog.EditDialog
import com.garveria.czi.common.entity.UserTokenInfo
import com.garveria.czi.dev.common.activity.DeviceForgetPwdActivity
import com.google.gson.Gson
import com.lktop.R
import firmware.FirmwareViewModel
import kotlinx.coroutines.Job
import observer.LiveDataObserver

/**
 * About the device: its SN and software/hardware versions from the status block, the firmware
 * check against the version server, the upgrade request to the device server with its progress
 * dialog, the row to the common settings and the one to the device password reset.
 */
class SettingDevFragment : BaseFragment<SettingDevBinding>() {
    /**
     * Activity-scoped, so the topInfo and upgradeProgress read here are the same objects that
     * other fragments of this activity see.
     */
    private val viewModelLazy = activityViewModels<SpeechViewModel>()
    val viewModel: SpeechViewModel get() = viewModelLazy.value

    /**
     * Kept as the Lazy itself, so callers go through .value; the view model is looked up on that
     * first access.
     */
    @JvmField
    val firmwareViewModel = activityViewModels<FirmwareViewModel>()

    /** The upgrade dialog, its progress button as editCallback. */
    @JvmField
    var upgradeDialog: EditDialog? = null

    @JvmField
    var upgrading = false

    /** The simulated processing progress while the device server prepares the image. */
    @JvmField
    var processingJob: Job? = null

    /**
     * Set only when the saved JSON under cziAppDev/userTokenInfo is non-empty; otherwise it stays
     * null.
     */
    @JvmField
    var userTokenInfo: UserTokenInfo? = null

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?) {
        binding = SettingDevBinding.inflate(inflater, container, false)
    }

    override fun initData() {
        val token = requireActivity().getSharedPreferences("cziAppDev", Context.MODE_PRIVATE).getString("userTokenInfo", "")
        if (!token.isNullOrEmpty()) userTokenInfo = Gson().fromJson(token, UserTokenInfo::class.java)
        // Without the status block the three text views keep their layout defaults, and the reset
        // row then passes that default as the SN.
        val info = viewModel.topInfo ?: return
        binding?.apply {
            // NUL chars are stripped from both ends, e.g. "A1B2" followed by two NULs shows as
            // "A1B2".
            snText.text = info.sn.trim('\u0000')
            softwareVersionText.text = info.softwareVersion.trim('\u0000')
            hardwareVersionText.text = info.hardwareVersion.trim('\u0000')
        }
    }

    override fun bindListeners() {
        val navController = findNavController()
        binding?.apply {
            backButton.setOnClickListener(NavigationClickListener(navController, 4))
            commonLayout.setOnClickListener(NavigationClickListener(navController, 5))
            checkFirmwareLayout.setOnClickListener(ClickDispatcher(15, this@SettingDevFragment))
            root.findViewById<View>(R.id.dev_pwd_reset_layout).setOnClickListener {
                // The SN goes along as the extra "sn", taken from the text on screen at the moment
                // of the click.
                startActivity(Intent(requireContext(), DeviceForgetPwdActivity::class.java).putExtra("sn", snText.text.toString()))
            }
        }
    }

    override fun observeViewModel() {
        // Observers are bound to viewLifecycleOwner, so they stop with the view and are not
        // stacked again on the next view; with no binding nothing is observed.
        val binding = binding ?: return
        firmwareViewModel.value.versionInfo.observe(viewLifecycleOwner, LiveDataObserver(12, CallbackDispatcher(this, 12, binding)))
        viewModel.upgradeProgress.observe(viewLifecycleOwner, LiveDataObserver(12, UpgradeProgressLambda(this, 0)))
    }
}

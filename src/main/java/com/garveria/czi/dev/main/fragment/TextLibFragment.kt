/*
 * Shows a loading dialog, then requests the titles on IO with TitleRequest and hands the list, or
 * null, to TextLibCallback kind 0. Back goes to ClickDispatcher kind 10.
 */
package com.garveria.czi.dev.main.fragment

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import app.click.ClickDispatcher
import app.databinding.TextLibBinding
import app.localmusic.upload.TextLibCallback
import app.schedule.BaseFragment
import app.setting.viewmodel.SpeechViewModel
import app.setting.viewmodel.TitleRequest
import app.ui.dialog.LoadingDialog
import app.ui.dialog.LoadingDialogBuilder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/** The text library: its titles' covers in a 3-column grid; a pick opens the title's texts. */
class TextLibFragment : BaseFragment<TextLibBinding>() {
    @JvmField
    val viewModel = activityViewModels<SpeechViewModel>()

    /**
     * Null until initData builds it.
     */
    @JvmField
    var loadingDialog: LoadingDialog? = null

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?) {
        binding = TextLibBinding.inflate(inflater, container, false)
    }

    override fun initData() {
        // Every initData call builds and shows a new dialog.
        loadingDialog = LoadingDialogBuilder(requireContext()).apply { message = "加载中" }.build()
        loadingDialog?.show()
        // Made before the launch, so the request's lambda forwards to a single callback; a null
        // result, data or list reaches it as null.
        val callback = TextLibCallback(this, 0)
        lifecycleScope.launch(Dispatchers.IO) { TitleRequest(viewModel.value) { callback.invoke(it?.data?.list) }.request() }
    }

    override fun bindListeners() {
        binding?.textLibBack?.setOnClickListener(ClickDispatcher(10, this))
    }
}

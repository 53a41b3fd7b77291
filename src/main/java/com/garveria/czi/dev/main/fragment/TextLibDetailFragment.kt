/*
 * Reads textTitle from the arguments and requests that title's contents on IO with
 * TextContentRequest. A non-null list is stored in contents and paged through
 * TextLibDetailAdapter. Back goes to ClickDispatcher kind 9, and use goes to ClickHandler kind 9,
 * which also gets the binding.
 */
package com.garveria.czi.dev.main.fragment

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import app.adapter.TextLibDetailAdapter
import app.click.ClickDispatcher
import app.databinding.TextLibDetailBinding
import app.schedule.BaseFragment
import app.setting.viewmodel.SpeechViewModel
import app.setting.viewmodel.TextContentRequest
import app.ui.dialog.ClickHandler
import com.garveria.czi.common.entity.Content
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/** One title's texts, one page each ("i/n"); "use" hands the shown text to the TTS input on the device home. */
class TextLibDetailFragment : BaseFragment<TextLibDetailBinding>() {
    /**
     * Shared with the activity's other fragments; held as the Lazy, so reads go through value.
     */
    @JvmField
    val viewModel = activityViewModels<SpeechViewModel>()

    @JvmField
    var contents: List<Content> = emptyList()

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?) {
        binding = TextLibDetailBinding.inflate(inflater, container, false)
    }

    override fun initData() {
        // requireArguments throws when there are no arguments; a missing title returns before any
        // request and leaves the pager empty.
        val title = requireArguments().getString("textTitle") ?: return
        lifecycleScope.launch(Dispatchers.IO) {
            TextContentRequest(viewModel.value, title) { result ->
                @Suppress("UNCHECKED_CAST")
                val list = result?.data?.list as List<Content>?
                if (list != null) {
                    contents = list
                    // If the view is gone, contents still updates but no adapter is set.
                    binding?.pager?.adapter = TextLibDetailAdapter(list)
                }
            }.request()
        }
    }

    override fun bindListeners() {
        binding?.apply {
            textLibDetailBack.setOnClickListener(ClickDispatcher(9, this@TextLibDetailFragment))
            textLibUse.setOnClickListener(ClickHandler(this@TextLibDetailFragment, 9, this))
        }
    }
}

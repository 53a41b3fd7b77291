/*
 * A template for fragments: onCreateView hands inflation to the subclass, onViewCreated runs the
 * three hooks, and onDestroyView drops the binding. The two helpers launch coroutines in
 * lifecycleScope, so their work is cancelled when the fragment is destroyed.
 */
package app.schedule

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Base of the app's fragments: the subclass inflates its binding in [inflateBinding]; once the view
 * exists the data, listener and observer hooks run in that order; the binding goes with the view.
 */
abstract class BaseFragment<VB : ViewBinding> : Fragment() {
    @JvmField
    var binding: VB? = null

    /** Inflates the layout and sets [binding]. */
    abstract fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?)

    open fun initData() {}

    open fun bindListeners() {}

    open fun observeViewModel() {}

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // inflateBinding must assign binding; if it leaves it null, onCreateView returns null and
        // the fragment has no view.
        inflateBinding(inflater, container)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The hooks run after the view exists, so they can use binding; a subclass that overrides
        // onViewCreated must call super or the hooks never run.
        initData()
        bindListeners()
        observeViewModel()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding releases the old view while the fragment instance lives on; code
        // running after this point, such as a delayed block, finds binding null.
        binding = null
    }

    /** Runs [block] on the main thread after [delay] ms, while the fragment lives. */
    fun postDelayed(delay: Long, block: () -> Unit) {
        // lifecycleScope runs on the main dispatcher and is cancelled on destroy, not on
        // onDestroyView.
        lifecycleScope.launch { delayedLaunchJob(delay, block) }
    }

    /** The 60 s resend countdown: [tick] gets 60, 59, … 1, one a second, then [done] runs. */
    fun startCountdown(tick: (Int) -> Unit, done: () -> Unit) {
        // Launched on Dispatchers.Default, unlike postDelayed; 60 ticks spaced 1000 ms apart give
        // the 60-second span.
        lifecycleScope.launch(Dispatchers.Default) { repeatJob(60, 1000L, tick, done) }
    }
}

/*
 * Builds the center navigation screen's binding by hand from fragment_center_nav and registers a
 * back-press callback on the hosting activity's dispatcher. inflateBinding has to run before
 * bindListeners, because bindListeners does nothing while binding is null.
 */
package app.device

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentContainerView
import androidx.viewbinding.ViewBindings
import app.databinding.CenterNavBinding
import app.schedule.BaseFragment
import com.garveria.czi.dev.common.activity.ListAndCenterActivity
import com.lktop.R

class CenterNavFragment : BaseFragment<CenterNavBinding>() {
    override fun inflateBinding(layoutInflater: LayoutInflater, container: ViewGroup?) {
        val view = layoutInflater.inflate(R.layout.fragment_center_nav, container, false)
        val navContainer = ViewBindings.findChildViewById<FragmentContainerView>(view, R.id.nav_container)
        // A missing nav_container fails at once with the resource's name instead of leaving the
        // binding half built.
        if (navContainer == null) {
            val resourceName = view.resources.getResourceName(R.id.nav_container)
            throw NullPointerException("Missing required view with ID: $resourceName")
        }
        binding = CenterNavBinding(view as ConstraintLayout, navContainer)
    }

    override fun bindListeners() {
        binding?.apply {
            // The host has to be a ListAndCenterActivity, or this cast throws.
            val activity = requireActivity() as ListAndCenterActivity
            // No lifecycle owner is given, so the callback stays on the dispatcher until it is
            // removed.
            activity.onBackPressedDispatcher
                .addCallback(BackPressCallback(this, activity))
        }
    }

    override fun observeViewModel() {}

}

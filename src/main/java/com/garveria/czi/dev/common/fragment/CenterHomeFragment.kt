/*
 * Builds the account center screen by inflating its layout by hand, checking each required child
 * and packing the views into a CenterHomeBinding. It then pads the header below the status bar and
 * starts a password-token load on PasswordViewModel. bindListeners and observeViewModel read the
 * binding set in inflateBinding and return without doing anything while it is null. The host
 * activity must be a ListAndCenterActivity, or the casts throw ClassCastException. Observers use
 * viewLifecycleOwner, so they are removed with the view and are not stacked when the view is
 * recreated.
 */
package com.garveria.czi.dev.common.fragment

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.activityViewModels
import app.click.MergedLambda
import androidx.lifecycle.Observer
import app.account.AuthViewModel
import app.schedule.BaseFragment
import callback.CenterBindingCallback
import app.click.ClickDispatcher
import androidx.viewbinding.ViewBindings
import com.garveria.czi.common.ext.requestHandle
import com.garveria.czi.dev.common.activity.ListAndCenterActivity
import com.lktop.R
import app.databinding.CenterHomeBinding
import app.device.CenterHomeNameCallback
import app.device.NavClickListener
import app.ui.dialog.ClickHandler
import androidx.navigation.fragment.NavHostFragment
import app.account2.LoadPasswordTokenCoroutine
import app.account2.PasswordViewModel

class CenterHomeFragment : BaseFragment<CenterHomeBinding>() {
    /**
     * Activity-scoped, so fragments of the same activity share this instance; its resultLiveData
     * is observed in observeViewModel.
     */
    private val mAuthViewModel: AuthViewModel by activityViewModels()

    /** The same activity-scoped AuthViewModel, for the logout click. */
    @JvmField
    val profileViewModel: Lazy<AuthViewModel> = activityViewModels()

    /**
     * Activity-scoped and handed out by getPasswordViewModel; the token load and two observers
     * below all use it.
     */
    private val mPasswordViewModel: PasswordViewModel by activityViewModels()

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?) {
        val root = inflater.inflate(R.layout.fragment_center_home, container, false)

        // Every child below is required; a missing one aborts with its resource name.
        val aboutApp = ViewBindings.findChildViewById<View>(root, R.id.about_app) as ConstraintLayout?
            ?: throw missingView(root, R.id.about_app)
        // Unchecked cast: a layout whose root is not a ConstraintLayout fails here with
        // ClassCastException.
        val rootLayout = root as ConstraintLayout
        val editIcon = ViewBindings.findChildViewById<View>(root, R.id.edit_icon) as ImageView?
            ?: throw missingView(root, R.id.edit_icon)
        val feedback = ViewBindings.findChildViewById<View>(root, R.id.feedback) as ConstraintLayout?
            ?: throw missingView(root, R.id.feedback)
        val head = ViewBindings.findChildViewById<View>(root, R.id.head) as ConstraintLayout?
            ?: throw missingView(root, R.id.head)
        // The list container is only checked for presence; CenterHomeBinding does not keep it.
        if ((ViewBindings.findChildViewById<View>(root, R.id.list) as LinearLayout?) == null) {
            throw missingView(root, R.id.list)
        }
        val logout = ViewBindings.findChildViewById<View>(root, R.id.logout) as TextView?
            ?: throw missingView(root, R.id.logout)
        val nickname = ViewBindings.findChildViewById<View>(root, R.id.nickname) as TextView?
            ?: throw missingView(root, R.id.nickname)
        val unregister = ViewBindings.findChildViewById<View>(root, R.id.unregister) as ConstraintLayout?
            ?: throw missingView(root, R.id.unregister)
        val updatePwd = ViewBindings.findChildViewById<View>(root, R.id.update_pwd) as ConstraintLayout?
            ?: throw missingView(root, R.id.update_pwd)
        val userId = ViewBindings.findChildViewById<View>(root, R.id.user_id) as TextView?
            ?: throw missingView(root, R.id.user_id)

        val centerBinding = CenterHomeBinding(
            rootLayout,
            aboutApp,
            editIcon,
            feedback,
            head,
            logout,
            nickname,
            unregister,
            updatePwd,
            userId
        )
        val activity = requireActivity() as ListAndCenterActivity
        // Only the top is padded, by the activity's status bar height, so header content starts
        // below the bar; with a 72 px bar, head gets padding (0, 72, 0, 0).
        head.setPadding(0, activity.statusBarHeight, 0, 0)
        binding = centerBinding

        // Runs on every inflation, so recreating the view requests the token again.
        mPasswordViewModel.requestHandle(
            block = LoadPasswordTokenCoroutine(mPasswordViewModel)
        )
    }

    /**
     * getResourceName gives the "package:type/entry" form, so the message names the exact missing
     * id.
     */
    private fun missingView(root: View, id: Int): NullPointerException =
        NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))

    override fun bindListeners() {
        val navController = NavHostFragment.findNavController(this)
        val activity = requireActivity() as ListAndCenterActivity
        // With no binding, no listener is attached.
        val binding = binding ?: return
        with(binding) {
            // The four rows share one NavController and activity and differ only by the int passed
            // to NavClickListener.
            updatePwd.setOnClickListener(
                NavClickListener(
                    navController,
                    activity,
                    0
                )
            )
            feedback.setOnClickListener(
                NavClickListener(
                    navController,
                    activity,
                    1
                )
            )
            aboutApp.setOnClickListener(
                NavClickListener(
                    navController,
                    activity,
                    2
                )
            )
            unregister.setOnClickListener(
                NavClickListener(
                    navController,
                    activity,
                    3
                )
            )
            // The edit icon handler receives both this fragment and the binding; logout gets a
            // dispatcher holding only the fragment.
            editIcon.setOnClickListener(ClickHandler(this@CenterHomeFragment, 6, binding))
            logout.setOnClickListener(ClickDispatcher(6, this@CenterHomeFragment))
        }
    }

    override fun observeViewModel() {
        val binding = binding ?: return
        mAuthViewModel.resultLiveData.observe(
            viewLifecycleOwner,
            Observer(CenterHomeNameCallback(this, 1))
        )

        // Password state goes to a handler holding the binding, and events go to one holding both
        // the binding and this fragment.
        mPasswordViewModel.stateLiveData.observe(viewLifecycleOwner, Observer(MergedLambda(6, binding)))
        mPasswordViewModel.eventLiveData.observe(
            viewLifecycleOwner,
            Observer(CenterBindingCallback(binding, 4, this))
        )
    }

    fun getPasswordViewModel(): PasswordViewModel {
        return mPasswordViewModel
    }

    /**
     * Runs on every resume, so the activity mode and status bar appearance are set again after
     * returning from another screen.
     */
    override fun onResume() {
        super.onResume()
        val activity = requireActivity() as ListAndCenterActivity
        activity.switchMode(1)
        // Turns off the light-status-bar appearance each time this screen resumes.
        activity.insetsController.setLightStatusBars(false)
    }
}

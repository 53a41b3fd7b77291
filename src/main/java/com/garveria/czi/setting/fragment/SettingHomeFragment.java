/*
 * Builds the settings home screen. inflateBinding requires thirty-nine child views, keeps the root
 * and thirteen of them in a SettingHomeBinding, and hides the device and AI rows unless the host
 * activity is an Mp120Activity. bindListeners then reads that binding and attaches listeners to
 * rows. Most rows get NavigationClickListener instances sharing one NavController, while logout
 * and back get SettingHomeClickListener instances that hold the fragment itself. observeViewModel
 * resolves an AuthViewModel from a lazily created holder and passes its resultLiveData to a
 * LiveDataObserver wrapping a MergedLambda, scoped to the view lifecycle. The binding field and
 * the lazy view model are the state the methods share.
 */
package com.garveria.czi.setting.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import app.click.MergedLambda;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelLazy;

import app.setting.callback.SettingHomeClickListener;
import app.setting.callback.SettingHomeEmptyClickListener;
import app.setting.callback.CziViewModelFactory;

import androidx.viewbinding.ViewBindings;
import com.garveria.czi.dev.main.Mp120Activity;
import com.lktop.R;

import app.account.AuthViewModel;

import app.schedule.BaseFragment;

import kotlin.jvm.internal.Reflection;

import observer.LiveDataObserver;

import androidx.fragment.app.FragmentViewModelLazyKt;

import app.databinding.SettingHomeBinding;

import androidx.navigation.fragment.NavHostFragment;

import app.device.ActivityExtrasProducer;

import app.localmusic.upload.NavigationClickListener;

import kotlin.jvm.internal.Intrinsics;

import androidx.navigation.NavController;

/**
 * The type argument fixes the inherited binding field to SettingHomeBinding. The view model field
 * below passes createViewModelLazy, in its parameter order, a store producer, a creation-extras
 * producer and a factory producer. Nothing is created until the first getValue().
 */
public final class SettingHomeFragment extends BaseFragment<SettingHomeBinding> {
    /**
     * The view model is first read in observeViewModel, which casts getValue() to AuthViewModel. The
     * class passed here and that cast have to stay in step.
     */
    public final ViewModelLazy viewModel = (ViewModelLazy) FragmentViewModelLazyKt.createViewModelLazy(this,
            Reflection.getOrCreateKotlinClass(AuthViewModel.class),
            new CziViewModelFactory(this, 7),
            new ActivityExtrasProducer(this, 18),
            new CziViewModelFactory(this, 8)
    );

    /**
     * Uses the same nested lookup as the feedback fragments, over thirty-nine IDs. Each lookup
     * runs only if the one before found its view, and the first null falls through to the throw
     * with id still naming the missing view. After a successful build, it also changes the
     * visibility of two rows before returning.
     */
    @Override
    public final void inflateBinding(LayoutInflater inflater, ViewGroup container) {
        // Rejects a null inflater, naming the parameter, before anything is inflated.
        Intrinsics.checkNotNullParameter(inflater,"inflater");
        // The root is not attached to container here. Container only supplies the root's layout
        // parameters and may be null.
        View view = inflater.inflate(R.layout.fragment_setting_home, container, false);
        // Reassigned before each lookup, so if the chain stops it holds the missing view's ID for
        // getResourceName below.
        int id;
        id = R.id.settings_about_czi;
        // Null when the ID is not found below the root. A found view of an unrelated type fails
        // the ConstraintLayout cast with ClassCastException instead.
        ConstraintLayout settingsAboutCzi = (ConstraintLayout) ViewBindings.findChildViewById(view, id);

        if (settingsAboutCzi != null) {
            id = R.id.settings_about_device;
            ConstraintLayout settingsAboutDevice = (ConstraintLayout) ViewBindings.findChildViewById(view, id);

            if (settingsAboutDevice != null) {
                id = R.id.settings_ai;
                ConstraintLayout settingsAi = (ConstraintLayout) ViewBindings.findChildViewById(view, id);

                if (settingsAi != null) {
                    id = R.id.settings_back;
                    ImageView settingsBack = (ImageView) ViewBindings.findChildViewById(view, id);

                    if (settingsBack != null) {
                        id = R.id.settings_common;
                        ConstraintLayout settingsCommon = (ConstraintLayout) ViewBindings.findChildViewById(view, id);

                        if (settingsCommon != null) {
                            id = R.id.settings_czi_college;
                            ConstraintLayout settingsCziCollege = (ConstraintLayout) ViewBindings.findChildViewById(view, id);

                            if (settingsCziCollege != null) {
                                id = R.id.settings_feedback;
                                ConstraintLayout settingsFeedback = (ConstraintLayout) ViewBindings.findChildViewById(view, id);

                                if (settingsFeedback != null) {
                                    id = R.id.settings_head;
                                    ConstraintLayout settingsHead = (ConstraintLayout) ViewBindings.findChildViewById(view, id);

                                    // The header, all fourteen icons, the three panels, the title
                                    // and the text views are required but never passed to the
                                    // binding. Deleting any of them from the layout still makes
                                    // inflation throw.
                                    if (settingsHead != null) {
                                        id = R.id.settings_icon1;
                                        ImageView settingsIcon1 = (ImageView) ViewBindings.findChildViewById(view, id);

                                        if (settingsIcon1 != null) {
                                            id = R.id.settings_icon10;
                                            ImageView settingsIcon10 = (ImageView) ViewBindings.findChildViewById(view, id);

                                            // Checks run in the order written, and icon10 to
                                            // icon14 come before icon2. If both settings_icon2 and
                                            // settings_icon10 are missing, the error names
                                            // settings_icon10.
                                            if (settingsIcon10 != null) {
                                                id = R.id.settings_icon11;
                                                ImageView settingsIcon11 = (ImageView) ViewBindings.findChildViewById(view, id);

                                                if (settingsIcon11 != null) {
                                                    id = R.id.settings_icon12;
                                                    ImageView settingsIcon12 = (ImageView) ViewBindings.findChildViewById(view, id);

                                                    if (settingsIcon12 != null) {
                                                        id = R.id.settings_icon13;
                                                        ImageView settingsIcon13 = (ImageView) ViewBindings.findChildViewById(view, id);

                                                        if (settingsIcon13 != null) {
                                                            id = R.id.settings_icon14;
                                                            ImageView settingsIcon14 = (ImageView) ViewBindings.findChildViewById(view, id);

                                                            if (settingsIcon14 != null) {
                                                                id = R.id.settings_icon2;
                                                                ImageView settingsIcon2 = (ImageView) ViewBindings.findChildViewById(view, id);

                                                                if (settingsIcon2 != null) {
                                                                    id = R.id.settings_icon3;
                                                                    ImageView settingsIcon3 = (ImageView) ViewBindings.findChildViewById(view, id);

                                                                    if (settingsIcon3 != null) {
                                                                        id = R.id.settings_icon4;
                                                                        ImageView settingsIcon4 = (ImageView) ViewBindings.findChildViewById(view, id);

                                                                        if (settingsIcon4 != null) {
                                                                            id = R.id.settings_icon5;
                                                                            ImageView settingsIcon5 = (ImageView) ViewBindings.findChildViewById(view, id);

                                                                            if (settingsIcon5 != null) {
                                                                                id = R.id.settings_icon6;
                                                                                ImageView settingsIcon6 = (ImageView) ViewBindings.findChildViewById(view, id);

                                                                                if (settingsIcon6 != null) {
                                                                                    id = R.id.settings_icon7;
                                                                                    ImageView settingsIcon7 = (ImageView) ViewBindings.findChildViewById(view, id);

                                                                                    if (settingsIcon7 != null) {
                                                                                        id = R.id.settings_icon8;
                                                                                        ImageView settingsIcon8 = (ImageView) ViewBindings.findChildViewById(view, id);

                                                                                        if (settingsIcon8 != null) {
                                                                                            id = R.id.settings_icon9;
                                                                                            ImageView settingsIcon9 = (ImageView) ViewBindings.findChildViewById(view, id);

                                                                                            if (settingsIcon9 != null) {
                                                                                                id = R.id.settings_panel1;
                                                                                                ConstraintLayout settingsPanel1 = (ConstraintLayout) ViewBindings.findChildViewById(view, id);

                                                                                                if (settingsPanel1 != null) {
                                                                                                    id = R.id.settings_panel2;
                                                                                                    ConstraintLayout settingsPanel2 = (ConstraintLayout) ViewBindings.findChildViewById(view, id);

                                                                                                    if (settingsPanel2 != null) {
                                                                                                        id = R.id.settings_panel3;
                                                                                                        ConstraintLayout settingsPanel3 = (ConstraintLayout) ViewBindings.findChildViewById(view, id);

                                                                                                        if (settingsPanel3 != null) {
                                                                                                            id = R.id.settings_title;
                                                                                                            TextView settingsTitle = (TextView) ViewBindings.findChildViewById(view, id);

                                                                                                            if (settingsTitle != null) {
                                                                                                                id = R.id.settings_tv1;
                                                                                                                TextView settingsTv1 = (TextView) ViewBindings.findChildViewById(view, id);

                                                                                                                if (settingsTv1 != null) {
                                                                                                                    id = R.id.settings_tv2;
                                                                                                                    TextView settingsTv2 = (TextView) ViewBindings.findChildViewById(view, id);

                                                                                                                    if (settingsTv2 != null) {
                                                                                                                        id = R.id.settings_tv3;
                                                                                                                        TextView settingsTv3 = (TextView) ViewBindings.findChildViewById(view, id);

                                                                                                                        if (settingsTv3 != null) {
                                                                                                                            id = R.id.settings_tv4;
                                                                                                                            TextView settingsTv4 = (TextView) ViewBindings.findChildViewById(view, id);

                                                                                                                            if (settingsTv4 != null) {
                                                                                                                                id = R.id.settings_tv5;
                                                                                                                                TextView settingsTv5 = (TextView) ViewBindings.findChildViewById(view, id);

                                                                                                                                if (settingsTv5 != null) {
                                                                                                                                    id = R.id.settings_tv6;
                                                                                                                                    TextView settingsTv6 = (TextView) ViewBindings.findChildViewById(view, id);

                                                                                                                                    if (settingsTv6 != null) {
                                                                                                                                        id = R.id.settings_tv8;
                                                                                                                                        TextView settingsTv8 = (TextView) ViewBindings.findChildViewById(view, id);

                                                                                                                                        if (settingsTv8 != null) {
                                                                                                                                            id = R.id.settings_user;
                                                                                                                                            ConstraintLayout settingsUser = (ConstraintLayout) ViewBindings.findChildViewById(view, id);

                                                                                                                                            // settings_user and settings_user_logout are both
                                                                                                                                            // kept in the binding, and bindListeners attaches
                                                                                                                                            // click listeners to both.
                                                                                                                                            if (settingsUser != null) {
                                                                                                                                                id = R.id.settings_user_logout;
                                                                                                                                                TextView settingsUserLogout = (TextView) ViewBindings.findChildViewById(view, id);

                                                                                                                                                if (settingsUserLogout != null) {
                                                                                                                                                    id = R.id.settings_v1;
                                                                                                                                                    // The four v views are looked up as plain View with
                                                                                                                                                    // no cast. Any view type with these IDs passes, as
                                                                                                                                                    // long as it exists.
                                                                                                                                                    View settingsV1 = ViewBindings.findChildViewById(view, id);

                                                                                                                                                    if (settingsV1 != null) {
                                                                                                                                                        id = R.id.settings_v2;
                                                                                                                                                        View settingsV2 = ViewBindings.findChildViewById(view, id);

                                                                                                                                                        if (settingsV2 != null) {
                                                                                                                                                            id = R.id.settings_v3;
                                                                                                                                                            View settingsV3 = ViewBindings.findChildViewById(view, id);

                                                                                                                                                            if (settingsV3 != null) {
                                                                                                                                                                id = R.id.settings_v4;
                                                                                                                                                                View settingsV4 = ViewBindings.findChildViewById(view, id);

                                                                                                                                                                if (settingsV4 != null) {

                                                                                                                                                                    // The constructor is positional, and many arguments
                                                                                                                                                                    // share the ConstraintLayout or View type. Swapping
                                                                                                                                                                    // a pair still compiles but hands bindListeners, or
                                                                                                                                                                    // the GONE step below, the wrong view.
                                                                                                                                                                    this.binding = new SettingHomeBinding((ConstraintLayout) view
                                                                                                                                                                            , settingsAboutCzi
                                                                                                                                                                            , settingsAboutDevice
                                                                                                                                                                            , settingsAi
                                                                                                                                                                            , settingsBack
                                                                                                                                                                            , settingsCommon
                                                                                                                                                                            , settingsCziCollege
                                                                                                                                                                            , settingsFeedback
                                                                                                                                                                            , settingsUser
                                                                                                                                                                            , settingsUserLogout
                                                                                                                                                                            , settingsV1
                                                                                                                                                                            , settingsV2
                                                                                                                                                                            , settingsV3
                                                                                                                                                                            , settingsV4
                                                                                                                                                                    );
                                                                                                                                                                    // requireActivity throws IllegalStateException when
                                                                                                                                                                    // the fragment is not attached, so inflation must
                                                                                                                                                                    // happen while attached. In any other host activity,
                                                                                                                                                                    // binding fields settingsAboutDevice and settingsAi are set to GONE. A GONE
                                                                                                                                                                    // view gets no clicks, so the listeners set on them
                                                                                                                                                                    // later do not fire there.
                                                                                                                                                                    if (!(requireActivity() instanceof Mp120Activity)) {
                                                                                                                                                                        // binding was assigned just above, so these checks
                                                                                                                                                                        // on the field pass. They only guard the field reads
                                                                                                                                                                        // that follow.
                                                                                                                                                                        Intrinsics.checkNotNull(binding);
                                                                                                                                                                        // GONE also removes the row from layout, so it takes
                                                                                                                                                                        // no space and the views around it are laid out as
                                                                                                                                                                        // if it were absent.
                                                                                                                                                                        binding.settingsAboutDevice.setVisibility(View.GONE);
                                                                                                                                                                        Intrinsics.checkNotNull(binding);
                                                                                                                                                                        binding.settingsAi.setVisibility(View.GONE);
                                                                                                                                                                    }
                                                                                                                                                                    // The successful path ends here. Every other route
                                                                                                                                                                    // reaches the throw with id naming the first view
                                                                                                                                                                    // not found.
                                                                                                                                                                    return;
                                                                                                                                                                }
                                                                                                                                                            }
                                                                                                                                                        }
                                                                                                                                                    }
                                                                                                                                                }
                                                                                                                                            }
                                                                                                                                        }
                                                                                                                                    }
                                                                                                                                }
                                                                                                                            }
                                                                                                                        }
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: with settings_tv3 absent, id was last set to R.id.settings_tv3, so that
        // resource's full name is reported. Later IDs such as settings_user are never looked up,
        // so they are not reported even if they are also missing.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Attaches listeners to nine of the thirteen bound views, and the four v views get none here.
     * Does nothing when the binding field is null, so it relies on inflateBinding having assigned
     * it first.
     */
    @Override
    public final void bindListeners() {
        // Resolved before the null check, so the fragment needs a navigation host or this throws
        // IllegalStateException even with no binding. Every NavigationClickListener below shares
        // this one controller.
        NavController navController = NavHostFragment.findNavController(this);
        // Read once into a local, so every view below comes from the same binding object.
        SettingHomeBinding homeBinding = this.binding;
        if (homeBinding != null){
            // Typed as View because only setOnClickListener is needed on these rows.
            View settingsUser = homeBinding.settingsUser;
            // The NavigationClickListener integers in this method run from 15 to 20, one per row.
            // None of them equals a value used in the two feedback fragments.
            settingsUser.setOnClickListener(new NavigationClickListener(navController, 15));

            View settingsCommon = homeBinding.settingsCommon;
            settingsCommon.setOnClickListener(new NavigationClickListener(navController, 16));

            View settingsFeedback = homeBinding.settingsFeedback;
            settingsFeedback.setOnClickListener(new NavigationClickListener(navController, 17));

            View settingsAboutCzi = homeBinding.settingsAboutCzi;
            settingsAboutCzi.setOnClickListener(new NavigationClickListener(navController, 18));

            View settingsAboutDevice = homeBinding.settingsAboutDevice;
            settingsAboutDevice.setOnClickListener(new NavigationClickListener(navController, 19));

            View settingsUserLogout = homeBinding.settingsUserLogout;
            settingsUserLogout.setOnClickListener(new SettingHomeClickListener(this, 0));

            View settingsBack = homeBinding.settingsBack;
            // SettingHomeClickListener is given this fragment and an integer instead of the
            // NavController, so back is handled by a listener that holds the fragment itself.
            settingsBack.setOnClickListener(new SettingHomeClickListener(this, 1));

            View settingsCziCollege = homeBinding.settingsCziCollege;
            // Built with no arguments, so unlike the other listeners it is given neither this
            // fragment nor the controller.
            settingsCziCollege.setOnClickListener(new SettingHomeEmptyClickListener());

            // Replaces the listener set on the same view above
            settingsUserLogout.setOnClickListener(new SettingHomeClickListener(this, 2));

            View settingsAi = homeBinding.settingsAi;
            // Each view keeps its own listener, so the order of these assignments across different
            // views does not change which listener a view ends up with.
            settingsAi.setOnClickListener(new NavigationClickListener(navController, 20));
        }
    }

    /**
     * Must run while the fragment has a view, because it subscribes with the view lifecycle owner
     * rather than the fragment itself.
     */
    @Override
    public final void observeViewModel() {
        // The first getValue() creates or retrieves the AuthViewModel through the store, extras
        // and factory producers. Later calls return the same cached instance.
        AuthViewModel viewModel = (AuthViewModel) this.viewModel.getValue();
        // getViewLifecycleOwner throws IllegalStateException when the fragment has no view, so
        // this must run after the view is created and before it is destroyed.
        LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
        // MergedLambda is built with 14 and this fragment, and the LiveDataObserver wraps it with
        // 21. Each value the LiveData delivers goes to that observer, which holds the callback.
        MergedLambda resultCallback = new MergedLambda(14, this);
        LiveDataObserver liveDataObserver = new LiveDataObserver(21, resultCallback);
        // With the view lifecycle owner, updates arrive only while the view is at least started,
        // and the observation is removed when the view is destroyed. If resultLiveData already
        // holds a value, the observer receives it once it becomes active. LiveData.observe must be
        // called on the main thread.
        viewModel.resultLiveData.observe(viewLifecycleOwner, liveDataObserver);
    }
}

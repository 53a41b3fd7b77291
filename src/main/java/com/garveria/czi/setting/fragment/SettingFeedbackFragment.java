/*
 * Inflates the feedback settings screen, checks that twenty-one child views exist, and keeps the
 * root and seven of those views in a SettingFeedbackBinding stored in the inherited binding field.
 * inflateBinding either assigns that binding or throws with the resource name of the first view it
 * could not find. bindListeners later reads the same field and gives the back icon and six rows
 * each their own NavigationClickListener, all sharing one NavController. The binding field is the
 * only state the methods share, so listeners are attached only if inflateBinding has already
 * succeeded. observeViewModel has no body, so this screen observes no data.
 */
package com.garveria.czi.setting.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;
import com.lktop.R;

import androidx.navigation.NavController;

import app.schedule.BaseFragment;

import app.databinding.SettingFeedbackBinding;

import androidx.navigation.fragment.NavHostFragment;

import app.localmusic.upload.NavigationClickListener;

import kotlin.jvm.internal.Intrinsics;

/**
 * The type argument fixes the class of the inherited binding field, so inflateBinding must assign
 * a SettingFeedbackBinding and bindListeners reads it back without a cast.
 */
public final class SettingFeedbackFragment extends BaseFragment<SettingFeedbackBinding> {
    /**
     * Each lookup is nested inside the previous null check. The first absent ID ends the chain and
     * falls through to the throw at the bottom. A chain where every lookup succeeds assigns the
     * binding and returns before reaching the throw.
     */
    @Override
    public final void inflateBinding(LayoutInflater inflater, ViewGroup container) {
        // A null inflater fails here, with the parameter name in the exception, before any layout
        // work is done.
        Intrinsics.checkNotNullParameter(inflater,"inflater");
        // attachToRoot is false, so the inflated tree is not added to container here. Container,
        // which may be null, only supplies layout parameters for the root.
        View view = inflater.inflate(R.layout.fragment_setting_feedback, container, false);
        // id is reassigned before every lookup. When a lookup returns null and the nested ifs
        // unwind, id still names that view, and the error message below uses it.
        int id;
        id = R.id.set_feedback_back;
        // findChildViewById searches below the root and returns null when the ID is absent. If a
        // view with the ID exists but has an unrelated type, the ImageView cast throws
        // ClassCastException instead.
        ImageView setFeedbackBack = (ImageView) ViewBindings.findChildViewById(view, id);

        if (setFeedbackBack != null) {
            id = R.id.set_feedback_broadcast;
            ConstraintLayout setFeedbackBroadcast = (ConstraintLayout) ViewBindings.findChildViewById(view, id);

            if (setFeedbackBroadcast != null) {
                id = R.id.set_feedback_file_list;
                ConstraintLayout setFeedbackFileList = (ConstraintLayout) ViewBindings.findChildViewById(view, id);

                if (setFeedbackFileList != null) {
                    id = R.id.set_feedback_head;
                    ConstraintLayout setFeedbackHead = (ConstraintLayout) ViewBindings.findChildViewById(view, id);

                    // The header, images and text views from here on must exist but are not passed
                    // to the binding. Removing any of them from the layout still makes inflation
                    // throw.
                    if (setFeedbackHead != null) {
                        id = R.id.set_feedback_img1;
                        ImageView setFeedbackImg1 = (ImageView) ViewBindings.findChildViewById(view, id);

                        if (setFeedbackImg1 != null) {
                            id = R.id.set_feedback_img2;
                            ImageView setFeedbackImg2 = (ImageView) ViewBindings.findChildViewById(view, id);

                            if (setFeedbackImg2 != null) {
                                id = R.id.set_feedback_img3;
                                ImageView setFeedbackImg3 = (ImageView) ViewBindings.findChildViewById(view, id);

                                if (setFeedbackImg3 != null) {
                                    id = R.id.set_feedback_img4;
                                    ImageView setFeedbackImg4 = (ImageView) ViewBindings.findChildViewById(view, id);

                                    if (setFeedbackImg4 != null) {
                                        id = R.id.set_feedback_img5;
                                        ImageView setFeedbackImg5 = (ImageView) ViewBindings.findChildViewById(view, id);

                                        if (setFeedbackImg5 != null) {
                                            id = R.id.set_feedback_img8;
                                            ImageView setFeedbackImg8 = (ImageView) ViewBindings.findChildViewById(view, id);

                                            if (setFeedbackImg8 != null) {
                                                id = R.id.set_feedback_local_list;
                                                ConstraintLayout setFeedbackLocalList = (ConstraintLayout) ViewBindings.findChildViewById(view, id);

                                                if (setFeedbackLocalList != null) {
                                                    id = R.id.set_feedback_other;
                                                    ConstraintLayout setFeedbackOther = (ConstraintLayout) ViewBindings.findChildViewById(view, id);

                                                    if (setFeedbackOther != null) {
                                                        id = R.id.set_feedback_title;
                                                        TextView setFeedbackTitle = (TextView) ViewBindings.findChildViewById(view, id);

                                                        if (setFeedbackTitle != null) {
                                                            id = R.id.set_feedback_tts;
                                                            ConstraintLayout setFeedbackTts = (ConstraintLayout) ViewBindings.findChildViewById(view, id);

                                                            if (setFeedbackTts != null) {
                                                                id = R.id.set_feedback_tv2;
                                                                TextView setFeedbackTv2 = (TextView) ViewBindings.findChildViewById(view, id);

                                                                if (setFeedbackTv2 != null) {
                                                                    id = R.id.set_feedback_tv3;
                                                                    TextView setFeedbackTv3 = (TextView) ViewBindings.findChildViewById(view, id);

                                                                    if (setFeedbackTv3 != null) {
                                                                        id = R.id.set_feedback_tv4;
                                                                        TextView setFeedbackTv4 = (TextView) ViewBindings.findChildViewById(view, id);

                                                                        if (setFeedbackTv4 != null) {
                                                                            id = R.id.set_feedback_tv5;
                                                                            TextView setFeedbackTv5 = (TextView) ViewBindings.findChildViewById(view, id);

                                                                            if (setFeedbackTv5 != null) {
                                                                                id = R.id.set_feedback_tv6;
                                                                                TextView setFeedbackTv6 = (TextView) ViewBindings.findChildViewById(view, id);

                                                                                if (setFeedbackTv6 != null) {
                                                                                    id = R.id.set_feedback_tv8;
                                                                                    TextView setFeedbackTv8 = (TextView) ViewBindings.findChildViewById(view, id);

                                                                                    if (setFeedbackTv8 != null) {
                                                                                        id = R.id.set_feedback_waring;
                                                                                        ConstraintLayout setFeedbackWaring = (ConstraintLayout) ViewBindings.findChildViewById(view, id);

                                                                                        if (setFeedbackWaring != null) {

                                                                                            // The root cast assumes the layout's top element is
                                                                                            // a ConstraintLayout. The constructor is positional,
                                                                                            // and six of its view arguments share the
                                                                                            // ConstraintLayout type. Swapping two of them still
                                                                                            // compiles but makes bindListeners attach a listener
                                                                                            // to the wrong row.
                                                                                            this.binding = new SettingFeedbackBinding((ConstraintLayout) view
                                                                                                    , setFeedbackBack
                                                                                                    , setFeedbackBroadcast
                                                                                                    , setFeedbackFileList
                                                                                                    , setFeedbackLocalList
                                                                                                    , setFeedbackOther
                                                                                                    , setFeedbackTts
                                                                                                    , setFeedbackWaring
                                                                                            );
                                                                                            // Returning here is the only way past the throw
                                                                                            // below. Every other path reaches the throw with id
                                                                                            // set to the view that was not found.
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
        // Worked case: if set_feedback_img3 is missing, the chain stops right after id was set to
        // R.id.set_feedback_img3. getResourceName then returns that entry's full name in
        // package:type/entry form, and the message names it. Later IDs are never looked up, so
        // they are not reported.
        String missingId = view.getResources().getResourceName(id);
        // Throwing here means this call assigns no binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * If the binding is still null, nothing is wired and no error is raised, so this has to run
     * after inflateBinding.
     */
    @Override
    public final void bindListeners() {
        // findNavController runs before the null check. Even with no binding, the fragment must be
        // inside a navigation host, or this throws IllegalStateException.
        NavController navController = NavHostFragment.findNavController(this);
        // Read once into a local, so the null check and every later field read use the same
        // binding object.
        SettingFeedbackBinding feedbackBinding = this.binding;
        if (feedbackBinding != null){
            ImageView setFeedbackBack = feedbackBinding.setFeedbackBack;
            // Each listener gets the one controller fetched above and an integer. The integers in
            // this method run from 7 to 13, one per view. The other two fragments continue with 14
            // and then 15 to 20, and no value repeats.
            setFeedbackBack.setOnClickListener(new NavigationClickListener(navController, 7));

            ConstraintLayout setFeedbackWaring = feedbackBinding.setFeedbackWaring;
            setFeedbackWaring.setOnClickListener(new NavigationClickListener(navController, 8));

            ConstraintLayout setFeedbackTts = feedbackBinding.setFeedbackTts;
            setFeedbackTts.setOnClickListener(new NavigationClickListener(navController, 9));

            ConstraintLayout setFeedbackBroadcast = feedbackBinding.setFeedbackBroadcast;
            setFeedbackBroadcast.setOnClickListener(new NavigationClickListener(navController, 10));

            ConstraintLayout setFeedbackLocalList = feedbackBinding.setFeedbackLocalList;
            setFeedbackLocalList.setOnClickListener(new NavigationClickListener(navController, 11));

            ConstraintLayout setFeedbackFileList = feedbackBinding.setFeedbackFileList;
            setFeedbackFileList.setOnClickListener(new NavigationClickListener(navController, 12));

            ConstraintLayout setFeedbackOther = feedbackBinding.setFeedbackOther;
            setFeedbackOther.setOnClickListener(new NavigationClickListener(navController, 13));

        }
    }

    /**
     * Left empty, so this fragment registers no LiveData observers and does not touch the view
     * lifecycle owner.
     */
    @Override
    public final void observeViewModel() {

    }
}

/*
 * Shows a feedback form with a description, a contact field and attached images, backed by a
 * FirmwareViewModel. The constructor chooses the media permissions for the running Android version
 * and registers a multiple-permission request, whose result goes to MediaPermissionCallback.
 * inflateBinding builds the binding, fills the type label from the typename argument and sets up a
 * horizontal ImageListAdapter. bindListeners wires the navigation, text watcher, clear, add-image
 * and submit handlers. openImagePicker opens the PictureSelector gallery limited to the remaining
 * slots and hands the picked images to CompressCallback, while observeViewModel routes
 * requestResult updates to a FeedbackFormLambda.
 */
package com.garveria.czi.setting.fragment;
import kotlin.jvm.internal.Intrinsics;

import android.app.Activity;
import android.os.BaseBundle;
import android.os.Build;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelLazy;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.ImageListAdapter;
import app.click.ClickDispatcher;
import app.device.ActivityExtrasProducer;
import androidx.navigation.fragment.NavHostFragment;
import app.localmusic.upload.NavigationClickListener;
import androidx.navigation.NavController;
import app.setting.callback.CompressCallback;
import app.setting.callback.CziViewModelFactory;
import app.setting.callback.FeedbackFormLambda;
import app.setting.callback.PermissionClickListener;
import app.setting.callback.TextLimitWatcher;
import app.ui.dialog.ClickHandler;
import app.ui.dialog.LoadingDialog;

import androidx.viewbinding.ViewBindings;
import com.lktop.R;
import com.luck.picture.lib.basic.PictureSelectorSupporterActivity;
import com.belbefen.ui.viewgroup.CornersConstraintLayout;

import androidx.activity.result.contract.ActivityResultContracts;

import app.databinding.SettingFeedbackDetailBinding;

import firmware.FirmwareViewModel;

import kotlin.jvm.internal.Reflection;

import imageengine.AppImageEngine;

import java.lang.ref.SoftReference;

import observer.LiveDataObserver;

import com.luck.picture.lib.basic.PictureSelector;

import com.luck.picture.lib.basic.PictureSelectionModel;


import resultcallback.MediaPermissionCallback;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.config.SelectModeConfig;

import androidx.fragment.app.FragmentViewModelLazyKt;

public final class SettingFeedbackDetailFragment extends app.schedule.BaseFragment<SettingFeedbackDetailBinding>

{


    /**
     * The FirmwareViewModel is resolved lazily on first getValue(), which here happens in
     * observeViewModel().
     */
    public final ViewModelLazy viewModel = (ViewModelLazy) FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(FirmwareViewModel.class), new CziViewModelFactory(this, 5), new ActivityExtrasProducer(this, 17), new CziViewModelFactory(this, 6));

    /**
     * Assigned in inflateBinding. openImagePicker reads it and throws
     * UninitializedPropertyAccessException if it is still null.
     */
    public ImageListAdapter adapter;

    /**
     * Chosen once in the constructor by SDK level and never reassigned, since it is final.
     */
    public final String[] permissions;

    /**
     * Launches a RequestMultiplePermissions request, whose result map goes to
     * MediaPermissionCallback.
     */
    public final ActivityResultLauncher pickMediaLauncher;

    public LoadingDialog loadingDialog;

    public SettingFeedbackDetailFragment() {

        String[] requiredPermissions;

        // TIRAMISU is API 33. On API 32 the array holds only READ_EXTERNAL_STORAGE; on API 33 or
        // later it holds READ_MEDIA_VIDEO and READ_MEDIA_IMAGES, the finer media permissions used
        // from that level on.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {

            requiredPermissions = new String[]{"android.permission.READ_EXTERNAL_STORAGE"};

        } else {

            requiredPermissions = new String[]{"android.permission.READ_MEDIA_VIDEO", "android.permission.READ_MEDIA_IMAGES"};

        }

        this.permissions = requiredPermissions;

        // Registration happens in the constructor because the Activity Result API requires a
        // fragment to register before it is created; registering later throws
        // IllegalStateException.
        ActivityResultLauncher launcher = registerForActivityResult(new ActivityResultContracts.RequestMultiplePermissions(), new MediaPermissionCallback(5, this));

        Intrinsics.checkNotNullExpressionValue(launcher, "registerForActivityResult(...)");

        this.pickMediaLauncher = launcher;

    }

    @Override

    public final void inflateBinding(LayoutInflater layoutInflater, ViewGroup viewGroup) {

        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");

        // Inflated unattached; the root is cast to ConstraintLayout when the binding is built.
        View inflate = layoutInflater.inflate(R.layout.fragment_setting_feedback_detail, viewGroup, false);

        // missingId follows each lookup, so a failure reports the first missing id.
        int missingId = R.id.clear_text;

        ImageView clearText = (ImageView) ViewBindings.findChildViewById(inflate, R.id.clear_text);

        if (clearText != null) {

            // constraintLayout2 and constraintLayout7 must exist but are not kept in the binding.
            // The same holds for the header, feedback_detail_p1, the title, the three tv labels
            // and type_container.
            missingId = R.id.constraintLayout2;

            if ((ConstraintLayout) ViewBindings.findChildViewById(inflate, R.id.constraintLayout2) != null) {

                missingId = R.id.constraintLayout7;

                if ((ConstraintLayout) ViewBindings.findChildViewById(inflate, R.id.constraintLayout7) != null) {

                    missingId = R.id.feedback_detail_add_image;

                    // Held as a plain View; bindListeners only attaches a click listener to it.
                    View addImageView = ViewBindings.findChildViewById(inflate, R.id.feedback_detail_add_image);

                    if (addImageView != null) {

                        missingId = R.id.feedback_detail_add_image_icon;

                        ImageView addImageIcon = (ImageView) ViewBindings.findChildViewById(inflate, R.id.feedback_detail_add_image_icon);

                        if (addImageIcon != null) {

                            missingId = R.id.feedback_detail_back;

                            ImageView back = (ImageView) ViewBindings.findChildViewById(inflate, R.id.feedback_detail_back);

                            if (back != null) {

                                missingId = R.id.feedback_detail_contact;

                                EditText contact = (EditText) ViewBindings.findChildViewById(inflate, R.id.feedback_detail_contact);

                                if (contact != null) {

                                    missingId = R.id.feedback_detail_desc_edit;

                                    EditText descEdit = (EditText) ViewBindings.findChildViewById(inflate, R.id.feedback_detail_desc_edit);

                                    if (descEdit != null) {

                                        missingId = R.id.feedback_detail_head;

                                        if ((ConstraintLayout) ViewBindings.findChildViewById(inflate, R.id.feedback_detail_head) != null) {

                                            missingId = R.id.feedback_detail_images;

                                            RecyclerView images = (RecyclerView) ViewBindings.findChildViewById(inflate, R.id.feedback_detail_images);

                                            if (images != null) {

                                                missingId = R.id.feedback_detail_p1;

                                                if ((ConstraintLayout) ViewBindings.findChildViewById(inflate, R.id.feedback_detail_p1) != null) {

                                                    missingId = R.id.feedback_detail_submit;

                                                    TextView submit = (TextView) ViewBindings.findChildViewById(inflate, R.id.feedback_detail_submit);

                                                    if (submit != null) {

                                                        missingId = R.id.feedback_detail_title;

                                                        if ((TextView) ViewBindings.findChildViewById(inflate, R.id.feedback_detail_title) != null) {

                                                            missingId = R.id.feedback_detail_tv1;

                                                            if ((TextView) ViewBindings.findChildViewById(inflate, R.id.feedback_detail_tv1) != null) {

                                                                missingId = R.id.feedback_detail_tv3;

                                                                if ((TextView) ViewBindings.findChildViewById(inflate, R.id.feedback_detail_tv3) != null) {

                                                                    missingId = R.id.feedback_detail_tv5;

                                                                    if ((TextView) ViewBindings.findChildViewById(inflate, R.id.feedback_detail_tv5) != null) {

                                                                        missingId = R.id.feedback_detail_type;

                                                                        TextView type = (TextView) ViewBindings.findChildViewById(inflate, R.id.feedback_detail_type);

                                                                        if (type != null) {

                                                                            missingId = R.id.feedback_detail_words_count;

                                                                            TextView wordsCount = (TextView) ViewBindings.findChildViewById(inflate, R.id.feedback_detail_words_count);

                                                                            if (wordsCount != null) {

                                                                                missingId = R.id.type_container;

                                                                                if ((CornersConstraintLayout) ViewBindings.findChildViewById(inflate, R.id.type_container) != null) {

                                                                                    // Reached only when all nineteen lookups succeeded;
                                                                                    // the root and ten of the found views go into the
                                                                                    // binding.
                                                                                    this.binding = new SettingFeedbackDetailBinding((ConstraintLayout) inflate, clearText, addImageView, addImageIcon, back, contact, descEdit, images, submit, type, wordsCount);

                                                                                    // requireArguments throws IllegalStateException when
                                                                                    // the fragment was created without arguments, and a
                                                                                    // bundle lacking typename gives null from getString.
                                                                                    BaseBundle requireArguments = requireArguments();

                                                                                    Intrinsics.checkNotNullExpressionValue(requireArguments, "requireArguments(...)");

                                                                                    String typeName = requireArguments.getString("typename");

                                                                                    SettingFeedbackDetailBinding settingFeedbackDetailBinding = this.binding;

                                                                                    Intrinsics.checkNotNull(settingFeedbackDetailBinding);

                                                                                    // The argument string is shown unchanged as the
                                                                                    // feedback type label.
                                                                                    settingFeedbackDetailBinding.feedbackDetailType.setText(typeName);

                                                                                    ImageListAdapter imageListAdapter2 = new ImageListAdapter();

                                                                                    // onPick is set before the adapter is stored, so the
                                                                                    // adapter already has its callback when it is
                                                                                    // attached to the list.
                                                                                    imageListAdapter2.onPick = new FeedbackFormLambda(this, 0);

                                                                                    this.adapter = imageListAdapter2;

                                                                                    SettingFeedbackDetailBinding settingFeedbackDetailBinding2 = this.binding;

                                                                                    Intrinsics.checkNotNull(settingFeedbackDetailBinding2);

                                                                                    ImageListAdapter imageListAdapter3 = this.adapter;

                                                                                    // adapter was assigned just above, so this throw is
                                                                                    // not reached on this path.
                                                                                    if (imageListAdapter3 == null) {

                                                                                        Intrinsics.throwUninitializedPropertyAccessException("adapter");

                                                                                        throw null;

                                                                                    }

                                                                                    settingFeedbackDetailBinding2.feedbackDetailImages.setAdapter(imageListAdapter3);

                                                                                    SettingFeedbackDetailBinding settingFeedbackDetailBinding3 = this.binding;

                                                                                    Intrinsics.checkNotNull(settingFeedbackDetailBinding3);

                                                                                    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(requireContext());

                                                                                    // HORIZONTAL lays the attached images out in one
                                                                                    // scrolling row.
                                                                                    linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);

                                                                                    settingFeedbackDetailBinding3.feedbackDetailImages.setLayoutManager(linearLayoutManager);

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

        // Reached when any lookup fails. For example, a missing feedback_detail_submit leaves
        // missingId at that id, and its resource name ends the message.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));

    }

    @Override

    public final void bindListeners() {

        // findNavController throws IllegalStateException outside a navigation host, even when
        // binding is null.
        NavController navController = NavHostFragment.findNavController(this);

        SettingFeedbackDetailBinding settingFeedbackDetailBinding = this.binding;

        if (settingFeedbackDetailBinding != null) {

            settingFeedbackDetailBinding.feedbackDetailBack.setOnClickListener(new NavigationClickListener(navController, 6));

            // The description and contact fields each get a TextLimitWatcher over the whole
            // binding, told apart by the second argument.
            settingFeedbackDetailBinding.feedbackDetailDescEdit.addTextChangedListener(new TextLimitWatcher(settingFeedbackDetailBinding, 0));

            // The clear button's ClickDispatcher gets the whole binding rather than a single view.
            settingFeedbackDetailBinding.clearText.setOnClickListener(new ClickDispatcher(16, settingFeedbackDetailBinding));

            settingFeedbackDetailBinding.feedbackDetailContact.addTextChangedListener(new TextLimitWatcher(settingFeedbackDetailBinding, 1));

            // The add-image area and its icon both go through PermissionClickListener holding this
            // fragment; the two differ only in their second argument.
            settingFeedbackDetailBinding.feedbackDetailAddImage.setOnClickListener(new PermissionClickListener(this, 0));

            settingFeedbackDetailBinding.feedbackDetailAddImageIcon.setOnClickListener(new PermissionClickListener(this, 1));

            // The submit handler receives both the binding and the fragment.
            settingFeedbackDetailBinding.feedbackDetailSubmit.setOnClickListener(new ClickHandler(settingFeedbackDetailBinding, 15, this));

        }

    }

    @Override

    public final void observeViewModel() {

        FirmwareViewModel firmwareViewModel = (FirmwareViewModel) this.viewModel.getValue();

        LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();

        // Bound to the view lifecycle, so results that arrive after the view is destroyed are not
        // delivered to FeedbackFormLambda.
        firmwareViewModel.requestResult.observe(viewLifecycleOwner, new LiveDataObserver(20, new FeedbackFormLambda(this, 1)));

    }

    /**
     * Opens the gallery for images only, in multi-select mode and sorted newest-modified first. It
     * allows as many picks as the remaining slots and hands the selection to CompressCallback.
     */
    public final void openImagePicker() {

        FragmentActivity requireActivity = requireActivity();

        // PictureSelector.create binds the selector to the host activity, which also runs the exit
        // transition below.
        PictureSelector selector = PictureSelector.create(requireActivity);

        // SelectMimeType.ofImage() limits the gallery to images, so videos are not listed even
        // where the video permission is requested.
        PictureSelectionModel selectionModel = selector.openGallery(SelectMimeType.ofImage());

        // AppImageEngine.INSTANCE loads the gallery thumbnails; the same object is checked again
        // after forResult.
        selectionModel.setImageEngine(AppImageEngine.INSTANCE);

        selectionModel.setSelectionMode(SelectModeConfig.MULTIPLE);

        // Mirrors the mode passed to setSelectionMode; the branch below reads it.
        int selectionMode = SelectModeConfig.MULTIPLE;

        // The sort string is a MediaStore ORDER BY clause; DESC on date_modified lists the most
        // recently modified images first.
        if (!TextUtils.isEmpty("date_modified DESC")) {

            selectionModel.setQuerySortOrder("date_modified DESC");

        }

        ImageListAdapter imageListAdapter = this.adapter;

        // Calling this method before inflateBinding has set the adapter throws
        // UninitializedPropertyAccessException.
        if (imageListAdapter == null) {

            Intrinsics.throwUninitializedPropertyAccessException("adapter");

            throw null;

        }

        // At most three images in total
        int size = 3 - imageListAdapter.items.size();

        // Example: with 1 image already attached, size is 3 - 1 = 2, so the picker allows two
        // more.
        // Single-select mode would cap the count at 1. selectionMode was set to 2 above, so the
        // remaining-slot count stands on this path.
        if (selectionMode == SelectModeConfig.SINGLE) {

            size = 1;

        }

        // For example, with three images attached the limit passed here is 0, and with none it is
        // 3.
        selectionModel.setMaxSelectNum(size);

        // CompressCallback is given this fragment and receives the selection result from
        // forResult.
        CompressCallback compressCallback = new CompressCallback(this);

        // When the click is judged too fast, the method returns without opening anything or
        // throwing.
        // (forResult itself ignores a click that follows the last one too fast.)
        if (requireActivity != null) {

            Activity activity = requireActivity;

            if (activity != null) {

                // The picked images go to compressCallback.

                selectionModel.forResult(compressCallback);

                if (AppImageEngine.INSTANCE != null) {

                    // forResult has started the picker (PictureSelectorSupporterActivity).

                    activity.overridePendingTransition(0, R.anim.ps_anim_fade_in);

                    return;

                }

                throw new NullPointerException("imageEngine is null,Please implement ImageEngine");

            }

            throw new NullPointerException("Activity cannot be null");

        }

    }

}

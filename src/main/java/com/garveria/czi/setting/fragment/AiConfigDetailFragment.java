/*
 * Shows the detail screen of the AI configuration, backed by a SpeechViewModel. inflateBinding
 * stores the view binding, and bindListeners and observeViewModel read it and do nothing while it
 * is null. Back and save clicks go to AiConfigDetailClickListener instances holding this fragment.
 * Config, message-code and work-mode updates from the view model reach callbacks that also hold
 * this fragment. On each resume the loading dialog is built if absent, and a coroutine is launched
 * on the main thread in the fragment's lifecycle scope.
 */
package com.garveria.czi.setting.fragment;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.jvm.internal.Intrinsics;

import kotlin.Lazy;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import app.setting.callback.CziViewModelFactory;
import androidx.lifecycle.LifecycleCoroutineScopeImpl;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelLazy;
import androidx.recyclerview.widget.RecyclerView;

import app.aiconfig.ui.DetailAdapter;
import app.device.ActivityExtrasProducer;
import app.nav.CallbackDispatcher;
import app.popup.EditTextBottomSheet;
import app.schedule.BaseFragment;
import app.setting.callback.AiConfigDetailClickListener;
import app.setting.callback.AiConfigDetailLambda;
import app.setting.callback.AiConfigDialogLambda;
import app.setting.callback.AiConfigResultLambda;
import app.setting.viewmodel.SpeechViewModel;
import app.ui.dialog.LoadingDialog;
import app.ui.dialog.LoadingDialogBuilder;

import androidx.lifecycle.LifecycleOwnerKt;
import androidx.viewbinding.ViewBindings;
import com.lktop.R;

import app.databinding.AiConfigDetailBinding;

import kotlin.jvm.internal.Reflection;

import java.util.List;

import kotlinx.coroutines.Dispatchers;

import kotlin.Pair;
import kotlin.LazyKt;

import observer.LiveDataObserver;

import androidx.fragment.app.FragmentViewModelLazyKt;

public final class AiConfigDetailFragment extends BaseFragment<AiConfigDetailBinding>

{


    /**
     * Resolved on the first getViewModel() call. createViewModelLazy takes the store, extras and
     * factory producers in that order, so the first CziViewModelFactory supplies the
     * ViewModelStore and the second supplies the factory.
     */
    public final ViewModelLazy<SpeechViewModel> viewModel = (ViewModelLazy) FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(SpeechViewModel.class), new CziViewModelFactory(this, 23), new ActivityExtrasProducer(this, 11), new CziViewModelFactory(this, 24));

    /** ── 数据 ── **/

    public List selectedScenes;

    public boolean submitPending;

    /** ── 弹窗 ── **/

    public LoadingDialog loadingDialog;

    public Pair pendingEdit;

    /** The result popup, built on first use through AiConfigDialogLambda. */
    public final Lazy resultPopupLazy = LazyKt.lazy(new AiConfigDialogLambda(this, 1));

    public EditTextBottomSheet editTextBottomSheet;

    /** ── Adapter ── **/

    public EditTextBottomSheet editSheet;

    /**
     * Starts null and is never set by this class's own methods, so getDetailAdapter can return
     * null.
     */
    public DetailAdapter detailAdapter;

    /**
     * Static accessor for the adapter, which the config's arrival sets (null before it). The
     * result popup is resultPopupLazy; editSheet holds the edit sheet.
     */
    public static final notice.MessagePopup getResultPopup(AiConfigDetailFragment fragment) {
        // Lazy.getValue builds the popup through AiConfigDialogLambda on the first call and
        // returns that same instance afterwards; the cast assumes the lambda produces a
        // MessagePopup.
        return (notice.MessagePopup) fragment.resultPopupLazy.getValue();
    }

    public static final DetailAdapter getDetailAdapter(AiConfigDetailFragment fragment) {

        // Returns the field as it is, with no null check.
        return fragment.detailAdapter;

    }

    @Override

    public final void inflateBinding(LayoutInflater layoutInflater, ViewGroup viewGroup) {

        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");

        // attachToRoot is false, so the returned view is the layout's own root, which the binding
        // later casts to ConstraintLayout.
        View inflate = layoutInflater.inflate(R.layout.fragment_ai_config_detail, viewGroup, false);

        // missingId always holds the id currently being looked up, so the exception below names the first
        // view that was missing.
        int missingId = R.id.ai_back;

        ImageView back = (ImageView) ViewBindings.findChildViewById(inflate, R.id.ai_back);

        if (back != null) {

            missingId = R.id.ai_content_rec;

            RecyclerView contentRec = (RecyclerView) ViewBindings.findChildViewById(inflate, R.id.ai_content_rec);

            if (contentRec != null) {

                missingId = R.id.ai_head;

                // The header is only checked for presence and is not kept in the binding; the view
                // at ai_title is treated the same way.
                if ((ConstraintLayout) ViewBindings.findChildViewById(inflate, R.id.ai_head) != null) {

                    missingId = R.id.ai_save;

                    TextView save = (TextView) ViewBindings.findChildViewById(inflate, R.id.ai_save);

                    if (save != null) {

                        missingId = R.id.ai_title;

                        if ((TextView) ViewBindings.findChildViewById(inflate, R.id.ai_title) != null) {

                            // Reached only when all five lookups succeeded; the inflated root
                            // becomes the binding's root.
                            this.binding = new AiConfigDetailBinding(back, save, (ConstraintLayout) inflate, contentRec);

                            return;

                        }

                    }

                }

            }

        }

        // Reached when any lookup returns null. For example, if ai_save is absent, missingId still
        // equals R.id.ai_save and the message ends with that id's full resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));

    }

    @Override

    public final void bindListeners() {

        AiConfigDetailBinding aiConfigDetailBinding = this.binding;

        // Before inflateBinding has stored a binding, this method wires nothing.
        if (aiConfigDetailBinding != null) {

            aiConfigDetailBinding.aiBack.setOnClickListener(new AiConfigDetailClickListener(this, 0));

            aiConfigDetailBinding.aiSave.setOnClickListener(new AiConfigDetailClickListener(this, 1));

        }

    }

    @Override

    public final void observeViewModel() {

        AiConfigDetailBinding aiConfigDetailBinding = this.binding;

        if (aiConfigDetailBinding != null) {

            SpeechViewModel speechViewModel = getViewModel();

            LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();

            // All three observers are bound to the view's lifecycle, so they stop with the view
            // and are added again when a new view is observed. Only the config callback also
            // receives the binding.
            speechViewModel.aiConfigLive.observe(viewLifecycleOwner, new LiveDataObserver(15, new CallbackDispatcher(this, 9, aiConfigDetailBinding)));

            speechViewModel.messageCode.observe(viewLifecycleOwner, new LiveDataObserver(15, new AiConfigResultLambda(this, 1)));

            speechViewModel.workMode.observe(viewLifecycleOwner, new LiveDataObserver(15, new AiConfigResultLambda(this, 2)));

        }

    }

    @Override

    public final void onResume() {

        super.onResume();

        // The dialog is built once per fragment instance; later resumes reuse it.
        if (this.loadingDialog == null) {

            Context requireContext = requireContext();

            Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext(...)");

            LoadingDialogBuilder loadingDialogBuilder = new LoadingDialogBuilder(requireContext);

            loadingDialogBuilder.message = "加载中";

            this.loadingDialog = loadingDialogBuilder.build();

        }

        LifecycleCoroutineScopeImpl lifecycleScope = (LifecycleCoroutineScopeImpl) LifecycleOwnerKt.getLifecycleScope(this);

        // A new coroutine starts on every resume. The lifecycle scope cancels it when the fragment
        // is destroyed, and Dispatchers.getMain() runs it on the main thread.
        BuildersKt.launch(lifecycleScope, Dispatchers.getMain(), CoroutineStart.DEFAULT, new AiConfigDetailLambda(this, null));

    }

    public final SpeechViewModel getViewModel() {

        return this.viewModel.getValue();

    }

}

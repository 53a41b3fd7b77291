/*
 * Shows the AI configuration screen, backed by a SpeechViewModel. inflateBinding stores a binding
 * holding the back and config buttons, the root and the list. bindListeners sends both clicks to
 * NavigationClickListener instances that share one NavController, and observeViewModel forwards
 * aiConfigLive updates, together with the binding, to a CallbackDispatcher. Each resume builds the
 * loading dialog if it is still null and launches an AiConfigLambda coroutine on the main thread
 * in the lifecycle scope.
 */
package com.garveria.czi.setting.fragment;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.jvm.internal.Intrinsics;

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

import app.device.ActivityExtrasProducer;
import androidx.navigation.fragment.NavHostFragment;
import app.localmusic.upload.NavigationClickListener;
import app.nav.CallbackDispatcher;
import androidx.navigation.NavController;
import app.schedule.BaseFragment;
import app.setting.callback.AiConfigLambda;
import app.setting.viewmodel.SpeechViewModel;
import app.ui.dialog.LoadingDialog;
import app.ui.dialog.LoadingDialogBuilder;

import androidx.lifecycle.LifecycleOwnerKt;
import androidx.viewbinding.ViewBindings;
import com.lktop.R;

import app.databinding.AiConfigBinding;

import kotlin.jvm.internal.Reflection;

import kotlinx.coroutines.Dispatchers;

import observer.LiveDataObserver;

import androidx.fragment.app.FragmentViewModelLazyKt;

public final class AiConfigFragment extends BaseFragment<AiConfigBinding>

{


    /**
     * Resolved on the first getValue() in observeViewModel. The producers are passed as store,
     * extras and factory, in that order.
     */
    public final ViewModelLazy<SpeechViewModel> viewModel = (ViewModelLazy) FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(SpeechViewModel.class), new CziViewModelFactory(this, 25), new ActivityExtrasProducer(this, 12), new CziViewModelFactory(this, 26));

    /**
     * Null until the first onResume builds it.
     */
    public LoadingDialog loadingDialog;

    @Override

    public final void inflateBinding(LayoutInflater layoutInflater, ViewGroup viewGroup) {

        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");

        // The layout is inflated unattached, so the root can be cast to ConstraintLayout for the
        // binding.
        View inflate = layoutInflater.inflate(R.layout.fragment_ai_config, viewGroup, false);

        // missingId tracks the id being checked, so the exception message names the first missing view.
        int missingId = R.id.ai_back;

        ImageView back = (ImageView) ViewBindings.findChildViewById(inflate, R.id.ai_back);

        if (back != null) {

            missingId = R.id.ai_config;

            TextView config = (TextView) ViewBindings.findChildViewById(inflate, R.id.ai_config);

            if (config != null) {

                missingId = R.id.ai_content;

                RecyclerView content = (RecyclerView) ViewBindings.findChildViewById(inflate, R.id.ai_content);

                if (content != null) {

                    missingId = R.id.ai_head;

                    // ai_head and ai_title must exist but are not stored in the binding.
                    if ((ConstraintLayout) ViewBindings.findChildViewById(inflate, R.id.ai_head) != null) {

                        missingId = R.id.ai_title;

                        if ((TextView) ViewBindings.findChildViewById(inflate, R.id.ai_title) != null) {

                            this.binding = new AiConfigBinding(back, config, (ConstraintLayout) inflate, content);

                            return;

                        }

                    }

                }

            }

        }

        // Thrown when any lookup failed. For example, a missing ai_content leaves missingId at
        // R.id.ai_content, and that id's resource name ends the message.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));

    }

    @Override

    public final void bindListeners() {

        // findNavController throws IllegalStateException when the fragment is not inside a
        // navigation host, and this call runs even if binding is null.
        NavController navController = NavHostFragment.findNavController(this);

        AiConfigBinding aiConfigBinding = this.binding;

        if (aiConfigBinding != null) {

            // Both listeners share the same controller and differ only in their second argument.
            aiConfigBinding.aiBack.setOnClickListener(new NavigationClickListener(navController, 1));

            aiConfigBinding.aiConfig.setOnClickListener(new NavigationClickListener(navController, 2));

        }

    }

    @Override

    public final void observeViewModel() {

        AiConfigBinding aiConfigBinding = this.binding;

        if (aiConfigBinding != null) {

            SpeechViewModel speechViewModel = this.viewModel.getValue();

            LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();

            // Observing with the view lifecycle owner detaches this observer when the view is
            // destroyed.
            speechViewModel.aiConfigLive.observe(viewLifecycleOwner, new LiveDataObserver(16, new CallbackDispatcher(this, 10, aiConfigBinding)));

        }

    }

    @Override

    public final void onResume() {

        super.onResume();

        // Built only once per fragment instance; later resumes reuse the dialog.
        if (this.loadingDialog == null) {

            Context requireContext = requireContext();

            Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext(...)");

            LoadingDialogBuilder loadingDialogBuilder = new LoadingDialogBuilder(requireContext);

            loadingDialogBuilder.message = "加载中";

            this.loadingDialog = loadingDialogBuilder.build();

        }

        LifecycleCoroutineScopeImpl lifecycleScope = (LifecycleCoroutineScopeImpl) LifecycleOwnerKt.getLifecycleScope(this);

        // Each resume launches a fresh coroutine in the lifecycle scope, which cancels it when the
        // fragment is destroyed.
        BuildersKt.launch(lifecycleScope, Dispatchers.getMain(), CoroutineStart.DEFAULT, new AiConfigLambda(this, null));

    }

}

package com.garveria.czi.setting.fragment;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.r1_2;
import androidx.lifecycle.LifecycleCoroutineScopeImpl;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelLazy;
import androidx.recyclerview.widget.RecyclerView;

import app.device.ViewModelFactory;
import app.eventloop.CoroutineDispatchers;
import app.eventloop.NavigationUtils;
import app.localmusic.upload.NavigationClickListener;
import app.nav.CallbackDispatcher;
import app.nav.FragmentNavController;
import app.schedule.BaseFragment;
import app.setting.callback.AiConfigLambda;
import app.setting.viewmodel.SpeechViewModel;
import app.ui.dialog.LoadingDialog;
import app.ui.dialog.LoadingDialogBuilder;

import com.bumptech.glide.c_2;
import com.bumptech.glide.d_2;
import com.lktop.R;

import databinding.AiConfigBinding;

import app.collect.p_2;

import kotlinx.coroutines.internal.n_2;

import observer.LiveDataObserver;

import viewmodel.ViewModelDelegates;

/**
 * Top-level AI settings screen. It has a back button, a config entry and a content list, and uses
 * the same SpeechViewModel type as the detail screen.
 */
public final class AiConfigFragment extends BaseFragment<AiConfigBinding>

{

    public static final int defaultValue = 0;

    public final ViewModelLazy viewModel = ViewModelDelegates.lazyViewModel(this, p_2.a(SpeechViewModel.class), new r1_2(this, 25), new ViewModelFactory(this, 12), new r1_2(this, 26));

    public LoadingDialog loadingDialog;

    @Override

    public final void inflateBinding(LayoutInflater layoutInflater, ViewGroup viewGroup) {

        u7.a_2.i(layoutInflater, "inflater");

        View inflate = layoutInflater.inflate(R.layout.fragment_ai_config, viewGroup, false);

        // i2 tracks the id being checked, so the exception message names the first missing view.
        int i2 = R.id.ai_back;

        ImageView imageView = (ImageView) d_2.q(inflate, R.id.ai_back);

        if (imageView != null) {

            i2 = R.id.ai_config;

            TextView textView = (TextView) d_2.q(inflate, R.id.ai_config);

            if (textView != null) {

                i2 = R.id.ai_content;

                RecyclerView recyclerView = (RecyclerView) d_2.q(inflate, R.id.ai_content);

                if (recyclerView != null) {

                    i2 = R.id.ai_head;

                    // ai_head and ai_title are required to exist but are not stored in the
                    // binding.
                    if ((ConstraintLayout) d_2.q(inflate, R.id.ai_head) != null) {

                        i2 = R.id.ai_title;

                        if ((TextView) d_2.q(inflate, R.id.ai_title) != null) {

                            this.binding = new AiConfigBinding(imageView, textView, (ConstraintLayout) inflate, recyclerView);

                            return;

                        }

                    }

                }

            }

        }

        // Thrown when fragment_ai_config lacks any required view.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i2)));

    }

    @Override

    public final void setListeners() {

        // The nav controller is looked up even when the binding is null and no listener ends up
        // using it.
        FragmentNavController navController = NavigationUtils.findNavController(this);

        AiConfigBinding aiConfigBinding = (AiConfigBinding) this.binding;

        if (aiConfigBinding != null) {

            // The back and config buttons share one listener type, told apart by the index passed
            // in (1 and 2).
            aiConfigBinding.aiBack.setOnClickListener(new NavigationClickListener(navController, 1));

            aiConfigBinding.aiConfig.setOnClickListener(new NavigationClickListener(navController, 2));

        }

    }

    @Override

    public final void observeData() {

        AiConfigBinding aiConfigBinding = (AiConfigBinding) this.binding;

        // Only network state is observed on this screen, and only while a binding exists.
        if (aiConfigBinding != null) {

            SpeechViewModel speechViewModel = (SpeechViewModel) this.viewModel.getValue();

            LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();

            // Bound to the view lifecycle owner, so the observer is dropped when the view is
            // destroyed.
            speechViewModel.networkLive.observe(viewLifecycleOwner, new LiveDataObserver(16, new CallbackDispatcher(this, 10, aiConfigBinding)));

        }

    }

    @Override

    public final void onResume() {

        super.onResume();

        // The dialog is created on the first resume only and reused afterwards.
        if (this.loadingDialog == null) {

            Context requireContext = requireContext();

            u7.a_2.h(requireContext, "requireContext(...)");

            LoadingDialogBuilder loadingDialogBuilder = new LoadingDialogBuilder(requireContext);

            loadingDialogBuilder.message = "加载中";

            this.loadingDialog = loadingDialogBuilder.build();

        }

        // This step runs on every resume, not only the first.
        LifecycleCoroutineScopeImpl lifecycleScope = c_2.n(this);

        kotlinx.coroutines.scheduling.d_2 defaultDispatcher = CoroutineDispatchers.DEFAULT;

        u7.a_2.p(lifecycleScope, n_2.a, new AiConfigLambda(this, null), 2);

    }

}

package app.localmusic.upload;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.r1_2;
import androidx.lifecycle.z0_2;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.adapter.FileAdapter;
import app.click.ClickDispatcher;
import app.device.ViewModelFactory;
import app.nav.CallbackDispatcher;
import app.schedule.BaseFragment;
import app.setting.viewmodel.SpeechViewModel;
import app.ui.dialog.LoadingDialog;
import app.ui.dialog.LoadingDialogBuilder;
import com.garveria.czi.common.view.MyRecycleView;
import com.lktop.R;
import databinding.PanelBinding;
import observer.LiveDataObserver;

/**
 * Lists music files and follows view-model state: the file list, the playing status and the
 * results of three file operations.
 */
public final class MusicFragment extends BaseFragment<PanelBinding> {
    public static final int defaultIndex = 0;
    public boolean isPlaying;
    public FileAdapter adapter;
    public LoadingDialog loadingDialog;
    public final z0_2 viewModel = j8.a_2.b(this, i9.p_2.a(SpeechViewModel.class), new r1_2(this, 9), new ViewModelFactory(this, 4), new r1_2(this, 10));
    /**
     * Starts empty; while no listed name equals it, status -15 highlights no row.
     */
    public String selectedItem = "";

    @Override
    public final void onCreateView(LayoutInflater inflater, ViewGroup container) {
        u7.a_2.i(inflater, "inflater");
        // The view is not attached to container here; the fragment machinery adds it.
        View view = inflater.inflate(R.layout.fragment_dev_music, container, false);
        // id always names the view being looked up, so the exception reports the first one
        // missing.
        int id = R.id.dev_audio_count;
        TextView tvAudioCount = (TextView) com.bumptech.glide.d_2.q(view, R.id.dev_audio_count);
        if (tvAudioCount != null) {
            id = R.id.dev_audio_list;
            MyRecycleView myRecycleView = (MyRecycleView) com.bumptech.glide.d_2.q(view, R.id.dev_audio_list);
            if (myRecycleView != null) {
                id = R.id.dev_audio_local;
                LinearLayout linearLayout = (LinearLayout) com.bumptech.glide.d_2.q(view, R.id.dev_audio_local);
                if (linearLayout != null) {
                    ConstraintLayout root = (ConstraintLayout) view;
                    this.binding = new PanelBinding(root, tvAudioCount, myRecycleView, linearLayout);
                    Context requireContext = requireContext();
                    u7.a_2.h(requireContext, "requireContext(...)");
                    LoadingDialogBuilder loadingDialogBuilder = new LoadingDialogBuilder(requireContext);
                    loadingDialogBuilder.message = "加载中...";
                    // A cancelable loading dialog can be dismissed by the user before loading
                    // ends.
                    loadingDialogBuilder.cancelable = true;
                    this.loadingDialog = loadingDialogBuilder.build();
                    return;
                }
            }
        }
        String str = "Missing required view with ID: ".concat(view.getResources().getResourceName(id));
        throw new NullPointerException(str);
    }

    @Override
    public final void setupListeners() {
        PanelBinding panelBinding = (PanelBinding) binding;
        // The binding is null outside the view's lifetime; then no listener is set.
        if (panelBinding != null) {
            panelBinding.localLayout.setOnClickListener(new ClickDispatcher(7, this));
        }
    }

    @Override
    public final void observeViewModel() {
        PanelBinding panelBinding = (PanelBinding) binding;
        // Nothing is observed when the binding is null.
        if (panelBinding != null) {
            requireContext();
            LinearLayoutManager layoutManager = new LinearLayoutManager(1);
            layoutManager.i1(1);
            panelBinding.recyclerView.setLayoutManager(layoutManager);
            SpeechViewModel viewModel = getViewModel();
            androidx.lifecycle.w_2 viewLifecycleOwner = getViewLifecycleOwner();
            // Every observer is tied to the view lifecycle owner rather than the fragment itself.
            viewModel.recordingLive.e(viewLifecycleOwner, new LiveDataObserver(10, new CallbackDispatcher(panelBinding, 6, this)));
            SpeechViewModel viewModel2 = getViewModel();
            androidx.lifecycle.w_2 viewLifecycleOwner2 = getViewLifecycleOwner();
            // sendLive drives the playing row; storageLive, pcmLive and fileLive map to
            // StatusObserver variants 1, 2 and 3 in that order.
            viewModel2.sendLive.e(viewLifecycleOwner2, new LiveDataObserver(10, new StatusObserver(this, 0)));
            SpeechViewModel viewModel3 = getViewModel();
            androidx.lifecycle.w_2 viewLifecycleOwner3 = getViewLifecycleOwner();
            viewModel3.storageLive.e(viewLifecycleOwner3, new LiveDataObserver(10, new StatusObserver(this, 1)));
            SpeechViewModel viewModel4 = getViewModel();
            androidx.lifecycle.w_2 viewLifecycleOwner4 = getViewLifecycleOwner();
            viewModel4.pcmLive.e(viewLifecycleOwner4, new LiveDataObserver(10, new StatusObserver(this, 2)));
            SpeechViewModel viewModel5 = getViewModel();
            androidx.lifecycle.w_2 viewLifecycleOwner5 = getViewLifecycleOwner();
            viewModel5.fileLive.e(viewLifecycleOwner5, new LiveDataObserver(10, new StatusObserver(this, 3)));
        }
    }

    public final SpeechViewModel getViewModel() {
        return (SpeechViewModel) viewModel.getValue();
    }

    @Override
    public final void onResume() {
        super.onResume();
        SpeechViewModel viewModel = getViewModel();
        // The loading coroutine is launched on every resume, but only while the view model is
        // active.
        if (viewModel.active) {
            u7.a_2.p(com.bumptech.glide.c_2.n(this), kotlinx.coroutines.internal.n_2.a, new ShowLoadingCoroutine(this, null), 2);
        }
    }
}

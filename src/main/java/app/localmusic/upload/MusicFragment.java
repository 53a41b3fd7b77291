/*
 * Shows the device's audio file list and keeps it in step with an activity-scoped SpeechViewModel.
 * inflateBinding must run first: it builds the DevMusicBinding and the loading dialog, and the
 * later setup methods do nothing while binding is null. bindListeners wires the local-audio row to
 * ClickDispatcher. observeViewModel attaches a vertical list layout and subscribes to the view
 * model's file list and status LiveData, routing status bytes to StatusObserver. onResume starts
 * the showLoading coroutine only while the view model reports active.
 */
package app.localmusic.upload;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.adapter.FileAdapter;
import app.click.ClickDispatcher;
import androidx.lifecycle.LifecycleOwnerKt;
import app.nav.CallbackDispatcher;
import app.schedule.BaseFragment;
import app.setting.viewmodel.SpeechViewModel;
import app.ui.dialog.LoadingDialog;
import app.ui.dialog.LoadingDialogBuilder;
import com.garveria.czi.common.view.MyRecycleView;
import com.lktop.R;
import androidx.lifecycle.ViewModelLazy;
import observer.LiveDataObserver;
import androidx.viewbinding.ViewBindings;
import app.databinding.DevMusicBinding;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

public final class MusicFragment extends BaseFragment<DevMusicBinding> {
    /**
     * Written by StatusObserver variant 0, which sets it true or false as playback status bytes
     * arrive.
     */
    public boolean isPlaying;
    /**
     * StatusObserver and NameInputHandler both null-check this, and skip row updates while it is
     * unset.
     */
    public FileAdapter adapter;
    public LoadingDialog loadingDialog;
    /**
     * All three suppliers go through requireActivity(), so the SpeechViewModel lives in the
     * activity's store. Any fragment of that activity that asks this way gets the same instance,
     * and it outlives this fragment's view.
     */
    public final ViewModelLazy viewModel = (ViewModelLazy) FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(SpeechViewModel.class),
            () -> requireActivity().getViewModelStore(), () -> requireActivity().getDefaultViewModelCreationExtras(),
            () -> requireActivity().getDefaultViewModelProviderFactory());
    /**
     * StatusObserver looks this value up in fileListLive when a play status of -15 arrives, to
     * decide which row to mark as playing.
     */
    public String selectedItem = "";

    @Override
    public final void inflateBinding(LayoutInflater inflater, ViewGroup container) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // attachToRoot is false, so container only supplies layout parameters and the root is not
        // added to it here.
        View view = inflater.inflate(R.layout.fragment_dev_music, container, false);
        // id always holds the child currently being looked up, so the exception below names the
        // first one that is missing.
        int id = R.id.dev_audio_count;
        TextView tvAudioCount = (TextView) ViewBindings.findChildViewById(view, R.id.dev_audio_count);
        if (tvAudioCount != null) {
            id = R.id.dev_audio_list;
            MyRecycleView myRecycleView = (MyRecycleView) ViewBindings.findChildViewById(view, R.id.dev_audio_list);
            if (myRecycleView != null) {
                id = R.id.dev_audio_local;
                LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.dev_audio_local);
                if (linearLayout != null) {
                    // The layout's root must be a ConstraintLayout, or this cast throws.
                    ConstraintLayout root = (ConstraintLayout) view;
                    this.binding = new DevMusicBinding(root, tvAudioCount, myRecycleView, linearLayout);
                    Context requireContext = requireContext();
                    Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext(...)");
                    // A new loading dialog is built on every inflation and kept in loadingDialog.
                    // Because cancelable is true, the user can dismiss it.
                    LoadingDialogBuilder loadingDialogBuilder = new LoadingDialogBuilder(requireContext);
                    loadingDialogBuilder.message = "加载中...";
                    loadingDialogBuilder.cancelable = true;
                    this.loadingDialog = loadingDialogBuilder.build();
                    return;
                }
            }
        }
        // Reached when any of the three children is absent. Example: if dev_audio_list is missing,
        // id was set to it just before the failed lookup, so the message names that resource.
        String str = "Missing required view with ID: ".concat(view.getResources().getResourceName(id));
        throw new NullPointerException(str);
    }

    @Override
    public final void bindListeners() {
        DevMusicBinding panelBinding = binding;
        if (panelBinding != null) {
            panelBinding.devAudioLocal.setOnClickListener(new ClickDispatcher(7, this));
        }
    }

    @Override
    public final void observeViewModel() {
        // With no binding yet, neither the layout manager nor any observer is registered.
        DevMusicBinding panelBinding = binding;
        if (panelBinding != null) {
            // A fresh vertical LinearLayoutManager is installed on each call.
            LinearLayoutManager layoutManager = new LinearLayoutManager(requireContext());
            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            panelBinding.devAudioList.setLayoutManager(layoutManager);
            SpeechViewModel viewModel = getViewModel();
            // Observing with the view lifecycle owner removes these observers when the view is
            // destroyed, so a new view registers its own and old views get no callbacks.
            LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
            // Each observer is wrapped in LiveDataObserver. The file list goes through
            // CallbackDispatcher, which also receives the binding.
            viewModel.fileListLive.observe(viewLifecycleOwner, new LiveDataObserver(10, new CallbackDispatcher(panelBinding, 6, this)));
            // playStatusLive drives the playing row; pinResultLive, renameResultLive and deleteResultLive map to
            // StatusObserver variants 1, 2 and 3 in that order.
            viewModel.playStatusLive.observe(viewLifecycleOwner, new LiveDataObserver(10, new StatusObserver(this, 0)));
            viewModel.pinResultLive.observe(viewLifecycleOwner, new LiveDataObserver(10, new StatusObserver(this, 1)));
            viewModel.renameResultLive.observe(viewLifecycleOwner, new LiveDataObserver(10, new StatusObserver(this, 2)));
            viewModel.deleteResultLive.observe(viewLifecycleOwner, new LiveDataObserver(10, new StatusObserver(this, 3)));
        }
    }

    /**
     * The lazy creates or fetches the view model on the first call and returns the same instance
     * afterwards.
     */
    public final SpeechViewModel getViewModel() {
        return (SpeechViewModel) viewModel.getValue();
    }

    @Override
    public final void onResume() {
        super.onResume();
        SpeechViewModel viewModel = getViewModel();
        // Runs on the main dispatcher in the fragment's lifecycleScope, so the coroutine is
        // cancelled when the fragment is destroyed.
        if (viewModel.active) {
            BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), Dispatchers.getMain(), CoroutineStart.DEFAULT, (scope, c) -> ShowLoadingCoroutineKt.showLoading(this, c));
        }
    }
}

/*
 * Handles every click on a file row of the device music list, with the action code chosen at bind
 * time: 0 moves the file to the head of the list, 1 launches RenameDialogCoroutine, 2 removes the
 * file, 3 either stops the selected item or selects the tapped one, and any other code expands the
 * row's more panel. Actions 0 to 3 reach the fragment, its view model, the binding and the lists
 * through the adapter's FragmentBundle. When that bundle is null they do nothing, except that
 * action 3 still updates the playing row. Reorder and delete send an encoded command through the
 * view model's writer and then post the changed list to fileListLive.
 */
package app.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwnerKt;

import app.command.CommandEncoder;
import app.animation.ViewAnimations;
import app.localmusic.upload.FragmentBundle;
import app.localmusic.upload.MusicFragment;
import app.localmusic.upload.RenameDialogCoroutine;
import app.setting.viewmodel.SpeechViewModel;

import app.databinding.DevMusicBinding;
import kotlin.Unit;
import com.garveria.czi.common.ext.ToastExtKt;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

public final class FileActionListener implements View.OnClickListener {
    /**
     * Fixed per instance; FileAdapter creates one listener per action code, 0 to 4, on each bind.
     */
    public final int action;
    public final FileAdapter adapter;
    public final FileViewHolder holder;

    public FileActionListener(FileAdapter adapter, FileViewHolder holder, int action) {
        this.action = action;
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        // This 3 goes into stateLive and playModeIndexLive when a different item is selected.
        Integer num = 3;
        FileViewHolder holder = this.holder;
        FileAdapter adapter = this.adapter;
        switch (action) {
            case 0:
                Intrinsics.checkNotNullParameter(adapter, "this$0");
                Intrinsics.checkNotNullParameter(holder, "$this_apply");
                // Null until the adapter is given a FragmentBundle; until then this action is
                // ignored.
                FragmentBundle fragmentBundle = adapter.actionHandler;
                if (fragmentBundle != null) {
                    // The position comes from holder.getBindingAdapterPosition() at click time, not from the bind-time
                    // index.
                    int position = holder.getBindingAdapterPosition();
                    MusicFragment musicFragment = fragmentBundle.fragment;
                    // Reordering is refused with a warning toast (asking to stop playback first)
                    // while megaphoneOnLive is true; a null value counts as not true, so the
                    // command is sent.
                    if (Intrinsics.areEqual(musicFragment.getViewModel().megaphoneOnLive.getValue(), Boolean.TRUE)) {
                        ToastExtKt.showWarnToast(musicFragment, "请先停止播放");
                        return;
                    }
                    // Command 52 carries the row position as its third argument, narrowed to a
                    // single byte by the cast.
                    musicFragment.getViewModel().getWriter().send(CommandEncoder.encode((byte) 52, (byte) 0, (byte) position));
                    FileAdapter bundleAdapter = fragmentBundle.adapter;
                    // The move is done in place on bundleAdapter.files: for files [a, b, c] and
                    // position 2 the list becomes [c, a, b].
                    String moved = (String) bundleAdapter.files.remove(position);
                    List list = bundleAdapter.files;
                    list.add(0, moved);
                    // The reordered list is published with postValue; this listener makes no
                    // notify call on the adapter itself.
                    musicFragment.getViewModel().fileListLive.postValue(list);
                    return;
                }
                return;
            case 1:
                Intrinsics.checkNotNullParameter(adapter, "this$0");
                Intrinsics.checkNotNullParameter(holder, "$this_apply");
                FragmentBundle fragmentBundle2 = adapter.actionHandler;
                if (fragmentBundle2 != null) {
                    int position2 = holder.getBindingAdapterPosition();
                    MusicFragment musicFragment2 = fragmentBundle2.fragment;
                    LifecycleCoroutineScope scope = LifecycleOwnerKt.getLifecycleScope(musicFragment2);
                    // The position and the bundle's files list go to the coroutine, which runs on
                    // the main dispatcher in the fragment's lifecycle scope and is therefore
                    // cancelled when that lifecycle is destroyed.
                    BuildersKt.launch(scope, Dispatchers.getMain(), CoroutineStart.DEFAULT, new RenameDialogCoroutine(musicFragment2, fragmentBundle2.files, position2, null));
                    return;
                }
                return;
            case 2:
                Intrinsics.checkNotNullParameter(adapter, "this$0");
                Intrinsics.checkNotNullParameter(holder, "$this_apply");
                FragmentBundle fragmentBundle3 = adapter.actionHandler;
                if (fragmentBundle3 != null) {
                    int position3 = holder.getBindingAdapterPosition();
                    MusicFragment musicFragment3 = fragmentBundle3.fragment;
                    // Same playback guard as the reorder action.
                    if (Intrinsics.areEqual(musicFragment3.getViewModel().megaphoneOnLive.getValue(), Boolean.TRUE)) {
                        ToastExtKt.showWarnToast(musicFragment3, "请先停止播放");
                        return;
                    }
                    // Command 50 is sent before the local removal, while position still refers to
                    // the tapped file.
                    musicFragment3.getViewModel().getWriter().send(CommandEncoder.encode((byte) 50, (byte) 0, (byte) position3));
                    Object[] formatArgs = new Object[1];
                    FileAdapter fileAdapter3 = fragmentBundle3.adapter;
                    fileAdapter3.files.remove(position3);
                    DevMusicBinding panel = fragmentBundle3.binding;
                    TextView textView = panel.devAudioCount;
                    Locale locale = Locale.CHINA;
                    List list2 = fileAdapter3.files;
                    // The count text is rebuilt from the size after removal: deleting one of 5
                    // files shows 共4首.
                    formatArgs[0] = list2.size();
                    String format = String.format(locale, "共%d首", Arrays.copyOf(formatArgs, 1));
                    Intrinsics.checkNotNullExpressionValue(format, "format(...)");
                    textView.setText(format);
                    musicFragment3.getViewModel().fileListLive.postValue(list2);
                    return;
                }
                return;
            case 3:
                Intrinsics.checkNotNullParameter(adapter, "this$0");
                Intrinsics.checkNotNullParameter(holder, "$this_apply");
                FragmentBundle fragmentBundle4 = adapter.actionHandler;
                if (fragmentBundle4 != null) {
                    int position4 = holder.getBindingAdapterPosition();
                    MusicFragment musicFragment4 = fragmentBundle4.fragment;
                    // selectedItem holds the name of the selected file and is compared by value
                    // with the tapped row's name.
                    String selected = musicFragment4.selectedItem;
                    List<String> list3 = fragmentBundle4.files;
                    // Tapping the item that is selected and playing stops it. Touches are
                    // intercepted, and a postDelayed task on the panel runs after 1500 ms.
                    if (Intrinsics.areEqual(selected, list3.get(position4)) && musicFragment4.isPlaying) {
                        musicFragment4.getViewModel().sendStop();
                        DevMusicBinding panel2 = fragmentBundle4.binding;
                        panel2.devAudioList.setInterceptTouchEvent(true);
                        musicFragment4.postDelayed(1500L, () -> {
                            panel2.devAudioList.setInterceptTouchEvent(false);
                            return Unit.INSTANCE;
                        });
                    } else {
                        // setValue changes stateLiveData at once and must run on the main thread,
                        // while playModeIndexLive is posted and changes later.
                        musicFragment4.getViewModel().stateLiveData.setValue(num);
                        musicFragment4.getViewModel().playModeIndexLive.postValue(num);
                        // The tapped name is passed to sendDeviceName, then stored as
                        // selectedItem, shown on controlPanel and copied into the view model's
                        // text.
                        musicFragment4.getViewModel().sendDeviceName(list3.get(position4));
                        musicFragment4.selectedItem = list3.get(position4);
                        musicFragment4.getViewModel().controlPanel.setName(musicFragment4.selectedItem);
                        SpeechViewModel viewModel = musicFragment4.getViewModel();
                        String name = list3.get(position4);
                        Intrinsics.checkNotNullParameter(name, "<set-?>");
                        viewModel.text = name;
                    }
                }
                // Runs in both branches and even without a bundle, redrawing the old playing row
                // and the tapped row; the position is read again here.
                adapter.updatePlayingIndex(holder.getBindingAdapterPosition());
                return;
            default:
                Intrinsics.checkNotNullParameter(adapter, "this$0");
                Intrinsics.checkNotNullParameter(holder, "$this_apply");
                // Only one more panel is tracked: the previous one is collapsed before the
                // new one is animated to panelWidth over 500 ms.
                LinearLayout linearLayout = adapter.openPanel;
                // openPanel is null before the first expand, so nothing is collapsed then.
                if (linearLayout != null) {
                    ViewAnimations.collapse(linearLayout, 300L, null, 0);
                }
                int panelWidth = adapter.panelWidth;
                LinearLayout morePanel = holder.morePanel;
                Intrinsics.checkNotNullParameter(morePanel, "<this>");
                // Every row's panel opens to the same width, measured once during binding.
                ViewAnimations.expand(morePanel, panelWidth, 500L, 0);
                // Remembered so that the next more click, on any row, collapses this panel first.
                adapter.openPanel = morePanel;
                return;
        }
    }
}

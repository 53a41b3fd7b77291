/*
 * Holds a LocalMusicFragment and a mode, and does one of three things when invoked. Mode 0
 * launches the fragment's permission launcher with its permission. Mode 1 clears the adapter's
 * playing position and redraws every row. Any other mode resets the fragment's view model.
 * StartUploadAction passes mode 2 as a loading dialog's close handler, so closing that dialog
 * resets the view model.
 */
package app.localmusic.upload;

import com.garveria.czi.dev.main.fragment.LocalMusicFragment;

import app.adapter.LocalFileAdapter;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FragmentDispatchAction extends Lambda implements Function0 {
    public final int mode;
    public final LocalMusicFragment fragment;

    public FragmentDispatchAction(LocalMusicFragment localMusicFragment, int mode) {
        super(0);
        this.mode = mode;
        this.fragment = localMusicFragment;
    }

    @Override
    public final Object invoke() {
        // Every mode takes the same route here; the mode only matters inside runAction.
        switch (this.mode) {
            case 0:
                runAction();
                return Unit.INSTANCE;
            case 1:
                runAction();
                return Unit.INSTANCE;
            default:
                runAction();
                return Unit.INSTANCE;
        }
    }

    public final void runAction() {
        LocalMusicFragment localMusicFragment = this.fragment;
        switch (this.mode) {
            case 0:
                localMusicFragment.permissionLauncher.launch(localMusicFragment.permission);
                break;
            case 1:
                LocalFileAdapter localFileAdapter = localMusicFragment.adapter;
                // If there is no adapter yet, mode 1 does nothing.
                if (localFileAdapter != null) {
                    // -1 marks no row as playing. The whole range from 0 to size is redrawn, so
                    // the row that was highlighted loses its state without the code knowing which
                    // row it was.
                    localFileAdapter.playingPos = -1;
                    int size = localFileAdapter.entries.size();
                    localFileAdapter.notifyItemRangeChanged(0, size);
                    break;
                }
                break;
            default:
                localMusicFragment.getViewModel().reset();
                break;
        }
    }
}

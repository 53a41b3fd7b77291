package app.localmusic.upload;

import com.garveria.czi.dev.main.fragment.LocalMusicFragment;

import app.databinding.FragmentLocalMusicBinding;

import java.util.List;

/**
 * Holds the fragment, file list and binding for one upload. All fields are fixed at construction.
 */
public final class UploadRequest {
    public final LocalMusicFragment fragment;
    public final List files;
    public final FragmentLocalMusicBinding binding;

    public UploadRequest(LocalMusicFragment localMusicFragment, List list, FragmentLocalMusicBinding binding) {
        this.fragment = localMusicFragment;
        this.files = list;
        this.binding = binding;
    }
}

/*
 * Groups a MusicFragment with its FileAdapter, file list and DevMusicBinding behind final fields,
 * so all four can be handed on as one value.
 */
package app.localmusic.upload;

import app.adapter.FileAdapter;
import app.databinding.DevMusicBinding;

import java.util.ArrayList;
import java.util.List;

public final class FragmentBundle {
    public final MusicFragment fragment;
    public final FileAdapter adapter;
    public final List files;
    public final DevMusicBinding binding;

    public FragmentBundle(MusicFragment fragment, FileAdapter adapter, ArrayList files, DevMusicBinding binding) {
        this.fragment = fragment;
        this.adapter = adapter;
        this.files = files;
        this.binding = binding;
    }
}

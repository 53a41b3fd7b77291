/*
 * Turns status bytes from MusicFragment's SpeechViewModel into UI updates. Variant 0 follows play
 * status: -16 clears the playing row and switches megaphoneOnLive off, and -15 marks the row
 * matching selectedItem and switches it on. Variants 1, 2 and 3 handle pin, rename and delete
 * results. Any value other than 0, null included, shows a short toast and calls sendStatusQuery.
 * invoke casts the LiveData value to Byte and forwards it to onStatus.
 */
package app.localmusic.upload;

import com.garveria.czi.common.ext.ToastExtKt;

import app.adapter.FileAdapter;

import java.util.List;
import kotlin.Unit;

public final class StatusObserver extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final /* synthetic */ int variant;
    public final /* synthetic */ MusicFragment fragment;

    public /* synthetic */ StatusObserver(MusicFragment musicFragment, int variant) {
        super(1);
        this.variant = variant;
        this.fragment = musicFragment;
    }

    public final void onStatus(Byte status) {
        int variant = this.variant;
        MusicFragment musicFragment = this.fragment;
        switch (variant) {
            case 0:
                // Any other play status, null included, leaves the adapter and flags unchanged.
                if (status != null && status.byteValue() == -16) {
                    FileAdapter fileAdapter = musicFragment.adapter;
                    if (fileAdapter != null) {
                        fileAdapter.updatePlayingIndex(-1);
                    }
                    musicFragment.isPlaying = false;
                    musicFragment.getViewModel().megaphoneOnLive.setValue(Boolean.FALSE);
                } else if (status != null && status.byteValue() == -15) {
                    // indexOf gives -1 when selectedItem is not in the list, and playingIndex
                    // stays -1 when the list is null. Example: list ["a.mp3","b.mp3"] with
                    // selectedItem "b.mp3" marks row 1, while an unmatched name clears the marker
                    // even though isPlaying becomes true.
                    List list = (List) musicFragment.getViewModel().fileListLive.getValue();
                    int playingIndex = -1;
                    if (list != null) {
                        List list2 = list;
                        String str = musicFragment.selectedItem;
                        playingIndex = list2.indexOf(str);
                    }
                    FileAdapter fileAdapter2 = musicFragment.adapter;
                    if (fileAdapter2 != null) {
                        fileAdapter2.updatePlayingIndex(playingIndex);
                    }
                    musicFragment.isPlaying = true;
                    musicFragment.getViewModel().megaphoneOnLive.setValue(Boolean.TRUE);
                }
                return;
            case 1:
                // A null result counts as a failure, just like any nonzero byte.
                if (status == null || status.byteValue() != 0) {
                    ToastExtKt.showShortToast(musicFragment, "置顶文件失败，自动刷新列表");
                    // After the toast, the view model sends a status query to the device.
                    musicFragment.getViewModel().sendStatusQuery();
                }
                return;
            case 2:
                if (status == null || status.byteValue() != 0) {
                    ToastExtKt.showShortToast(musicFragment, "重命名文件失败，自动刷新列表");
                    musicFragment.getViewModel().sendStatusQuery();
                }
                return;
            default:
                if (status == null || status.byteValue() != 0) {
                    ToastExtKt.showShortToast(musicFragment, "删除文件失败，自动刷新列表");
                    musicFragment.getViewModel().sendStatusQuery();
                }
                return;
        }
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        switch (this.variant) {
            case 0:
                onStatus((Byte) obj);
                return unit;
            case 1:
                onStatus((Byte) obj);
                return unit;
            case 2:
                onStatus((Byte) obj);
                return unit;
            default:
                onStatus((Byte) obj);
                return unit;
        }
    }
}

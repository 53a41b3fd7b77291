/*
 * Receives the images chosen in the picture selector for the feedback form and appends them, as
 * File objects, to the fragment's image adapter. onResult builds one File per item from its real
 * path and passes the list to addImages, which extends the adapter's items, refreshes the rows and
 * reports the new total through the adapter's onPick callback when one is set. onComplete then
 * logs under the setting tag.
 */
package app.setting.callback;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import java.io.File;
import java.util.ArrayList;
import app.util.AppLogger;
import app.util.VerboseLog;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import com.garveria.czi.setting.fragment.SettingFeedbackDetailFragment;

import java.util.List;

import app.adapter.ImageListAdapter;

public final class CompressCallback implements OnResultCallbackListener<LocalMedia> {
    public final SettingFeedbackDetailFragment fragment;

    public CompressCallback(SettingFeedbackDetailFragment fragment) {
        this.fragment = fragment;
    }

    /** The images picked: their files are added to the list, as a compression's result would be. */
    @Override
    public void onResult(ArrayList<LocalMedia> result) {
        List files = new ArrayList();
        for (LocalMedia media : result) {
            files.add(new File(media.getRealPath()));
        }
        addImages(files);
        onComplete();
    }

    @Override
    public void onCancel() {
    }

    public void onSubscribe(Object d) {
        Intrinsics.checkNotNullParameter(d, "d");
    }

    /**
     * Failures are only logged; the adapter and its items are left untouched.
     */
    public void onError(Throwable th) {
        Intrinsics.checkNotNullParameter(th, "e");
        VerboseLog.log("压缩失败：", th.getMessage(), "setting");
    }

    /**
     * The argument is typed Object but must be a List, otherwise the cast throws
     * ClassCastException before anything is added.
     */
    public void addImages(Object obj) {
        List list = (List) obj;
        Intrinsics.checkNotNullParameter(list, "t");
        ImageListAdapter imageListAdapter = this.fragment.adapter;
        // The adapter is a late-initialized fragment property, so reading it before it is set
        // throws rather than silently dropping the images.
        if (imageListAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        }
        List items = imageListAdapter.items;
        items.addAll(list);
        int size = items.size();
        // Refreshes every row from 0 to the new size, not only the appended range; e.g. 1 existing
        // item plus 2 new ones refreshes positions 0 to 2.
        imageListAdapter.notifyItemRangeChanged(0, size);
        Function1 onPick = imageListAdapter.onPick;
        if (onPick != null) {
            // The count passed is the full list size after appending, not the number just added.
            onPick.invoke(Integer.valueOf(items.size()));
        }
    }

    public void onComplete() {
        AppLogger.log("setting", "压缩完成");
    }
}

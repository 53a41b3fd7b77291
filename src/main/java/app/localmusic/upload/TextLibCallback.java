/*
 * Serves as a one-argument callback for TextLibFragment in two roles chosen by kind. With 0 it
 * receives the loaded text library, closes and clears the loading dialog, and fills the fragment's
 * RecyclerView with an ImageListAdapter. That adapter's pick callback is a new instance with kind
 * 1, so a pick flows back into the default branch here. The default branch takes the picked title
 * and navigates to the detail screen with it. Both branches return Unit.
 */
package app.localmusic.upload;

import android.os.Bundle;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garveria.czi.common.ext.ToastExtKt;
import com.garveria.czi.dev.main.fragment.TextLibFragment;
import com.lktop.R;

import app.adapter.ImageListAdapter;
import androidx.navigation.fragment.NavHostFragment;
import app.databinding.TextLibBinding;
import app.ui.dialog.LoadingDialog;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.List;

public final class TextLibCallback extends Lambda implements Function1 {
    public final int kind;
    public final TextLibFragment fragment;

    public TextLibCallback(TextLibFragment fragment, int kind) {
        super(1);
        this.kind = kind;
        this.fragment = fragment;
    }
    @Override
    public final Object invoke(Object t) {
        Unit unit = Unit.INSTANCE;
        int i = this.kind;
        TextLibFragment textLibFragment = this.fragment;
        switch (i) {
            case 0:
                List list = (List) t;
                LoadingDialog loadingDialog = textLibFragment.loadingDialog;
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }
                // The field is cleared after dismissing, so the fragment keeps no reference to a
                // closed dialog.
                textLibFragment.loadingDialog = null;
                // A null list means loading failed and a toast reports it. An empty list still
                // builds an empty grid.
                if (list != null) {
                    TextLibBinding textLibBinding = textLibFragment.binding;
                    // With a null binding the result is dropped silently, without a toast.
                    if (textLibBinding != null) {
                        ImageListAdapter imageListAdapter = new ImageListAdapter(list);
                        imageListAdapter.onPick = new TextLibCallback(textLibFragment, 1);
                        RecyclerView textLibRv = textLibBinding.textLibRv;
                        textLibRv.setAdapter(imageListAdapter);
                        // The grid shows three items per row.
                        textLibRv.setLayoutManager(new GridLayoutManager(textLibFragment.requireContext(), 3));
                    }
                } else {
                    ToastExtKt.showShortToast(textLibFragment, "文本库加载失败");
                }
                break;
            default:
                String it = (String) t;
                Intrinsics.checkNotNullParameter(it, "it");
                Bundle bundle = new Bundle();
                // The title travels to the detail screen under the key textTitle in the navigation
                // arguments.
                bundle.putString("textTitle", it);
                NavHostFragment.findNavController(textLibFragment).navigate(R.id.action_textLibFragment_to_textLibDetailFragment, bundle, null);
        }
        return unit;
    }
}

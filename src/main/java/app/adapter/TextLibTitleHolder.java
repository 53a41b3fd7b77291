/*
 * Caches the cover ImageView of a title item for ImageListAdapter's mode 0; the checked lookup
 * throws at creation if the layout has no R.id.cover.
 */
package app.adapter;

import android.view.View;
import android.widget.ImageView;

import com.lktop.R;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

public final class TextLibTitleHolder extends RecyclerView.ViewHolder {

    public final ImageView cover;

    public TextLibTitleHolder(View view) {
        super(view);
        View findViewById = view.findViewById(R.id.cover);
        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(...)");
        this.cover = (ImageView) findViewById;
    }
}

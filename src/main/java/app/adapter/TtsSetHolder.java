/*
 * Caches the name text and selection icon of one row for TtsSetAdapter, which binds the name and
 * lets applySelection restyle both views. Each lookup throws at creation if the layout lacks its
 * id.
 */
package app.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lktop.R;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

public final class TtsSetHolder extends RecyclerView.ViewHolder {

    public final ImageView iconView;
    public final TextView nameView;

    public TtsSetHolder(View view) {
        super(view);
        View findViewById = view.findViewById(R.id.tts_set_item_name);
        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(...)");
        this.nameView = (TextView) findViewById;
        View findViewById2 = view.findViewById(R.id.tts_set_item_icon);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "findViewById(...)");
        this.iconView = (ImageView) findViewById2;
    }
}

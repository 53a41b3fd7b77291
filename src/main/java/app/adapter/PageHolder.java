/*
 * Holds the content text and page index labels of one page row, looked up once so binding can set
 * them directly. A layout missing either id fails at construction.
 */
package app.adapter;

import android.view.View;
import android.widget.TextView;

import com.lktop.R;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;

public final class PageHolder extends ViewHolder {
    public final TextView contentText;
    public final TextView pageIndexText;

    public PageHolder(View view) {
        super(view);
        View contentView = view.findViewById(R.id.content);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(contentView, "findViewById(...)");
        this.contentText = (TextView) contentView;
        View pageIndexView = view.findViewById(R.id.page_index);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(pageIndexView, "findViewById(...)");
        this.pageIndexText = (TextView) pageIndexView;
    }
}

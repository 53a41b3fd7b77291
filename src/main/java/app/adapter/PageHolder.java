package app.adapter;

import android.view.View;
import android.widget.TextView;

import com.lktop.R;

import j1.h1_2;

/**
 * Holds a page's content text and its page index text. The layout must contain both ids.
 */
public final class PageHolder extends h1_2 {
    public final TextView contentText;
    public final TextView pageIndexText;

    public PageHolder(View view) {
        super(view);
        View contentView = view.findViewById(R.id.content);
        u7.a_2.h(contentView, "findViewById(...)");
        this.contentText = (TextView) contentView;
        View pageIndexView = view.findViewById(R.id.page_index);
        u7.a_2.h(pageIndexView, "findViewById(...)");
        this.pageIndexText = (TextView) pageIndexView;
    }
}

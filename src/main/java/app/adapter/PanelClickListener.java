package app.adapter;

import android.view.View;

import com.bumptech.glide.e_2;

import u7.a_2;

/**
 * Every action does the same thing, applying e_2.p to the row's more panel. FileAdapter attaches
 * it to the name, the number and the close panel.
 */
public final class PanelClickListener implements View.OnClickListener {
    public final int action;
    public final FileViewHolder holder;

    public PanelClickListener(FileViewHolder fileViewHolder, int i) {
        this.action = i;
        this.holder = fileViewHolder;
    }

    @Override
    public final void onClick(View view) {
        int i = this.action;
        FileViewHolder holder = this.holder;
        switch (i) {
            case 0:
                a_2.i(holder, "$this_apply");
                e_2.p(holder.morePanel);
                return;
            case 1:
                a_2.i(holder, "$this_apply");
                e_2.p(holder.morePanel);
                return;
            default:
                a_2.i(holder, "$this_apply");
                e_2.p(holder.morePanel);
                return;
        }
    }
}

package app.adapter;

import android.view.View;

import app.animation.ViewAnimations;

import kotlin.jvm.internal.Intrinsics;

/**
 * Every action does the same thing, applying ViewAnimations.collapse to the row's more panel. FileAdapter attaches
 * it to the name, the number and the close panel.
 */
public final class PanelClickListener implements View.OnClickListener {
    public final int action;
    public final FileViewHolder holder;

    public PanelClickListener(FileViewHolder holder, int action) {
        this.action = action;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        FileViewHolder holder = this.holder;
        switch (action) {
            case 0:
                Intrinsics.checkNotNullParameter(holder, "$this_apply");
                ViewAnimations.collapse(holder.morePanel, 300L, null, 0);
                return;
            case 1:
                Intrinsics.checkNotNullParameter(holder, "$this_apply");
                ViewAnimations.collapse(holder.morePanel, 300L, null, 0);
                return;
            default:
                Intrinsics.checkNotNullParameter(holder, "$this_apply");
                ViewAnimations.collapse(holder.morePanel, 300L, null, 0);
                return;
        }
    }
}

/*
 * Displays images in one of two fixed modes chosen by the constructor. Mode 0 binds a
 * caller-supplied list of UrlData to cover tiles loaded from URLs with Glide. Mode 1 starts with
 * an empty list of File objects shown in feedback image rows that have a close icon. The mode, not
 * the viewType, picks both the inflated layout and the binding, so one adapter never mixes the two
 * holder types. Each bind attaches a new ClickHandler built from this adapter, an action code and
 * the holder.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.garveria.czi.common.entity.UrlData;
import com.lktop.R;


import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.ui.dialog.ClickHandler;
import app.aiconfig.ui.FeedbackImageViewHolder;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ImageListAdapter extends RecyclerView.Adapter {
    /**
     * The element type depends on the mode: UrlData in mode 0 and File in mode 1. Binding casts
     * each entry, so any other type throws ClassCastException.
     */
    public final List items;
    // 0: cover images loaded from URLs, 1: image files
    public final int mode;
    public Function1 onPick;

    /**
     * Mode 1 begins with an empty list, so getItemCount is 0 until entries are added to items.
     */
    public ImageListAdapter() {
        this.mode = 1;
        this.items = new ArrayList();
    }

    /**
     * Keeps the caller's list itself, not a copy, so later changes to it appear once the adapter
     * is notified.
     */
    public ImageListAdapter(List titles) {
        this.mode = 0;
        Intrinsics.checkNotNullParameter(titles, "titles");
        this.items = titles;
    }

    @Override
    public int getItemCount() {
        switch (this.mode) {
            case 0:
                return this.items.size();
            default:
                return this.items.size();
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (this.mode) {
            case 0: {
                // This cast holds because mode is final and onCreateViewHolder uses the same mode,
                // which made it build a TextLibTitleHolder.
                TextLibTitleHolder titleHolder = (TextLibTitleHolder) holder;
                ImageView cover = titleHolder.cover;
                // Glide is tied to the cover view's context, and centerCrop fills the ImageView,
                // cropping whatever overflows.
                RequestManager requestManager = Glide.with(cover.getContext());
                String coverUrl = ((UrlData) this.items.get(position)).getCoverUrl();
                ((RequestBuilder) requestManager.asDrawable()
                        .load(coverUrl)
                        .centerCrop())
                        .into(cover);
                ClickHandler clickListener = new ClickHandler(this, 4, titleHolder);
                cover.setOnClickListener(clickListener);
                break;
            }
            default: {
                FeedbackImageViewHolder viewHolder = (FeedbackImageViewHolder) holder;
                ClickHandler closeListener = new ClickHandler(this, 13, viewHolder);
                viewHolder.closeIcon.setOnClickListener(closeListener);
                RequestManager requestManager = Glide.with(viewHolder.itemView.getContext());
                requestManager.asDrawable()
                        .load((File) this.items.get(position))
                        .into(viewHolder.contentImage);
                break;
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        switch (this.mode) {
            case 0:
                Intrinsics.checkNotNullParameter(parent, "parent");
                // attachToRoot is false so the parent supplies the layout params while
                // RecyclerView attaches the view itself; mode 1 below does the same.
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.v2_text_lib_title_item, parent, false);
                Intrinsics.checkNotNull(view);
                viewHolder = new TextLibTitleHolder(view);
                return viewHolder;
            default:
                Intrinsics.checkNotNullParameter(parent, "parent");
                View view2 = LayoutInflater.from(parent.getContext()).inflate(R.layout.feedback_image_item, parent, false);
                Intrinsics.checkNotNull(view2);
                viewHolder = new FeedbackImageViewHolder(view2);
                return viewHolder;
        }
    }
}

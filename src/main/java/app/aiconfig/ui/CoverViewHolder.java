package app.aiconfig.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import checks.NullChecks;

import com.lktop.R;

import recycler.RecyclerHolder;

/**
 * Holds the views of one cover item. Each lookup is checked, so a layout missing an id fails when
 * the holder is created rather than when it is bound.
 */
public final class CoverViewHolder extends RecyclerHolder {
   public final ImageView coverImage;
   public final TextView titleText;
   public final ImageView selectedIcon;

   public CoverViewHolder(View view) {
      super(view);
      View found = view.findViewById(R.id.ai_cover);
      NullChecks.checkValueNotNull(found, "findViewById(...)");
      this.coverImage = (ImageView)found;
      found = view.findViewById(R.id.ai_title);
      NullChecks.checkValueNotNull(found, "findViewById(...)");
      this.titleText = (TextView)found;
      found = view.findViewById(R.id.ai_selected);
      NullChecks.checkValueNotNull(found, "findViewById(...)");
      this.selectedIcon = (ImageView)found;
   }
}

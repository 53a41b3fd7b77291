package app.aiconfig.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import checks.NullChecks;

import com.lktop.R;

import recycler.RecyclerHolder;

/**
 * Holds the views of one detail card. Each lookup is checked, so a missing id fails when the
 * holder is created. The adapter gives container a background and a touch listener, and gives
 * editIcon a click listener.
 */
public final class DetailViewHolder extends RecyclerHolder {
   public final TextView titleText;
   public final ImageView coverImage;
   public final TextView coverText;
   public final TextView contentText;
   public final ImageView editIcon;
   public final ConstraintLayout container;
   public final ImageView selectedIcon;

   public DetailViewHolder(View view) {
      super(view);
      View found = view.findViewById(R.id.ai_title);
      NullChecks.checkValueNotNull(found, "findViewById(...)");
      this.titleText = (TextView)found;
      found = view.findViewById(R.id.ai_cover);
      NullChecks.checkValueNotNull(found, "findViewById(...)");
      this.coverImage = (ImageView)found;
      found = view.findViewById(R.id.ai_cover_txt);
      NullChecks.checkValueNotNull(found, "findViewById(...)");
      this.coverText = (TextView)found;
      found = view.findViewById(R.id.ai_content);
      NullChecks.checkValueNotNull(found, "findViewById(...)");
      this.contentText = (TextView)found;
      found = view.findViewById(R.id.ai_edit_icon);
      NullChecks.checkValueNotNull(found, "findViewById(...)");
      this.editIcon = (ImageView)found;
      found = view.findViewById(R.id.ai_container);
      NullChecks.checkValueNotNull(found, "findViewById(...)");
      this.container = (ConstraintLayout)found;
      found = view.findViewById(R.id.ai_selected);
      NullChecks.checkValueNotNull(found, "findViewById(...)");
      this.selectedIcon = (ImageView)found;
   }
}

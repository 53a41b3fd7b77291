package app.aiconfig.ui;

import android.view.View;
import android.widget.ImageView;

import checks.NullChecks;

import com.lktop.R;

import recycler.RecyclerHolder;

/**
 * Holds the close icon and content image of one feedback item. Both lookups are checked, so a
 * missing id fails when the holder is created.
 */
public final class FeedbackImageViewHolder extends RecyclerHolder {
   public final ImageView closeIcon;
   public final ImageView contentImage;

   public FeedbackImageViewHolder(View view) {
      super(view);
      View found = view.findViewById(R.id.feedback_image_close);
      NullChecks.checkValueNotNull(found, "findViewById(...)");
      this.closeIcon = (ImageView)found;
      found = view.findViewById(R.id.feedback_image_content);
      NullChecks.checkValueNotNull(found, "findViewById(...)");
      this.contentImage = (ImageView)found;
   }
}

/*
 * Keeps the close icon and content image of an inflated feedback image item, found once when the
 * holder is made; a layout missing either id fails at construction.
 */
package app.aiconfig.ui;

import android.view.View;
import android.widget.ImageView;

import kotlin.jvm.internal.Intrinsics;

import com.lktop.R;

import androidx.recyclerview.widget.RecyclerView;

public final class FeedbackImageViewHolder extends RecyclerView.ViewHolder {
   public final ImageView closeIcon;
   public final ImageView contentImage;

   public FeedbackImageViewHolder(View view) {
      super(view);
      View found = view.findViewById(R.id.feedback_image_close);
      Intrinsics.checkNotNullExpressionValue(found, "findViewById(...)");
      this.closeIcon = (ImageView)found;
      found = view.findViewById(R.id.feedback_image_content);
      Intrinsics.checkNotNullExpressionValue(found, "findViewById(...)");
      this.contentImage = (ImageView)found;
   }
}

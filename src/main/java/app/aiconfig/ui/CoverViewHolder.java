/*
 * Finds the cover image, title and tick icon of an inflated cover item once, so each bind reuses
 * them instead of searching the view tree.
 */
package app.aiconfig.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import kotlin.jvm.internal.Intrinsics;

import com.lktop.R;

import androidx.recyclerview.widget.RecyclerView;

public final class CoverViewHolder extends RecyclerView.ViewHolder {
   public final ImageView coverImage;
   public final TextView titleText;
   public final ImageView selectedIcon;

   public CoverViewHolder(View view) {
      // Each lookup is checked and cast, so a layout missing one of these ids fails here, when the
      // holder is created.
      super(view);
      View found = view.findViewById(R.id.ai_cover);
      Intrinsics.checkNotNullExpressionValue(found, "findViewById(...)");
      this.coverImage = (ImageView)found;
      found = view.findViewById(R.id.ai_title);
      Intrinsics.checkNotNullExpressionValue(found, "findViewById(...)");
      this.titleText = (TextView)found;
      found = view.findViewById(R.id.ai_selected);
      Intrinsics.checkNotNullExpressionValue(found, "findViewById(...)");
      this.selectedIcon = (ImageView)found;
   }
}

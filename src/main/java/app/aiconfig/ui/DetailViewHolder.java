/*
 * Looks up the seven child views of an inflated detail item once, so each bind reuses them. Each
 * lookup is checked for null and cast to its view type. A layout that lacks one of these ids, or
 * holds another view type under it, fails when the holder is created.
 */
package app.aiconfig.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import kotlin.jvm.internal.Intrinsics;

import com.lktop.R;

import androidx.recyclerview.widget.RecyclerView;

public final class DetailViewHolder extends RecyclerView.ViewHolder {
   public final TextView titleText;
   public final ImageView coverImage;
   /**
    * Caption beside the cover; the adapter fills it with the model name, the same text as
    * titleText.
    */
   public final TextView coverText;
   public final TextView contentText;
   public final ImageView editIcon;
   /**
    * The panel whose background marks selection and whose touches the adapter listens to.
    */
   public final ConstraintLayout container;
   public final ImageView selectedIcon;

   public DetailViewHolder(View view) {
      super(view);
      View found = view.findViewById(R.id.ai_title);
      Intrinsics.checkNotNullExpressionValue(found, "findViewById(...)");
      this.titleText = (TextView)found;
      found = view.findViewById(R.id.ai_cover);
      Intrinsics.checkNotNullExpressionValue(found, "findViewById(...)");
      this.coverImage = (ImageView)found;
      found = view.findViewById(R.id.ai_cover_txt);
      Intrinsics.checkNotNullExpressionValue(found, "findViewById(...)");
      this.coverText = (TextView)found;
      found = view.findViewById(R.id.ai_content);
      Intrinsics.checkNotNullExpressionValue(found, "findViewById(...)");
      this.contentText = (TextView)found;
      found = view.findViewById(R.id.ai_edit_icon);
      Intrinsics.checkNotNullExpressionValue(found, "findViewById(...)");
      this.editIcon = (ImageView)found;
      found = view.findViewById(R.id.ai_container);
      Intrinsics.checkNotNullExpressionValue(found, "findViewById(...)");
      this.container = (ConstraintLayout)found;
      found = view.findViewById(R.id.ai_selected);
      Intrinsics.checkNotNullExpressionValue(found, "findViewById(...)");
      this.selectedIcon = (ImageView)found;
   }
}

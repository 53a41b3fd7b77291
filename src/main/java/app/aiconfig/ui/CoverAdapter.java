/*
 * Fills a RecyclerView with one cover row per TTS model of an AiConfigEntity. Each row shows a
 * picture picked from words in the model's Chinese name, the name as its title, and a tick when
 * the row's position is in the selection list. The selection list is a copy of the config's
 * current model positions, taken at construction, so later changes to it leave the config's list
 * untouched. Clicks on the cover go to a shared ClickHandler, which receives this adapter and the
 * holder.
 */
package app.aiconfig.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.dialog.ClickHandler;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

import com.garveria.czi.common.entity.AiConfigEntity;
import com.lktop.R;

import java.util.List;
import java.util.regex.Pattern;

import kotlin.text.StringsKt;

public final class CoverAdapter extends RecyclerView.Adapter {
   /**
    * Row count and every bound value come from this list, looked up by position on each bind.
    */
   public final List models;
   /**
    * Holds boxed Integer positions; contains(position) compares with equals, so entries of another
    * number type never match.
    */
   public final ArrayList selectedIndices;
   /**
    * Neither callback is called in this class; outside code sets them.
    */
   public Function0 onDeselectRefused;
   public Function1 onSelectionChanged;

   public CoverAdapter(AiConfigEntity config) {
      Intrinsics.checkNotNullParameter(config, "config");
      this.models = config.getModelTts();
      this.selectedIndices = new ArrayList(config.getCurrentModel());
   }

   @Override
   public final int getItemCount() {
      return this.models.size();
   }

   @Override
   public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      CoverViewHolder coverHolder = (CoverViewHolder)holder;
      ImageView cover = coverHolder.coverImage;
      // The order matters: a name matching both the car and person words gets the car image. A
      // name that matches none of the three clears the image, so a reused row does not keep
      // another model's cover.
      if (StringsKt.contains(((AiConfigEntity.ModelTt)this.models.get(position)).getModelCn(), "车", false)) {
         cover.setImageResource(R.drawable.car);
      } else if (StringsKt.contains(((AiConfigEntity.ModelTt)this.models.get(position)).getModelCn(), "人", false)) {
         cover.setImageResource(R.drawable.person);
      } else {
         String modelName = ((AiConfigEntity.ModelTt)this.models.get(position)).getModelCn();
         Pattern pattern = Pattern.compile("森林|树");
         Intrinsics.checkNotNullExpressionValue(pattern, "compile(...)");
         Intrinsics.checkNotNullParameter(modelName, "input");
         // find() matches anywhere in the name, so a name with the tree word in its middle still
         // gets the tree image.
         if (pattern.matcher(modelName).find()) {
            cover.setImageResource(R.drawable.tree);
         } else {
            cover.setImageDrawable(null);
         }
      }

      byte visibility;
      if (this.selectedIndices.contains(position)) {
         visibility = View.VISIBLE;
      } else {
         visibility = View.GONE;
      }

      // Set on every bind because holders are reused; GONE also frees the icon's layout space.
      coverHolder.selectedIcon.setVisibility(visibility);
      coverHolder.titleText.setText(((AiConfigEntity.ModelTt)this.models.get(position)).getModelCn());
      // The number selects the action the shared listener runs.
      cover.setOnClickListener(new ClickHandler(this, 11, coverHolder));
   }

   @Override
   public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      Intrinsics.checkNotNullParameter(parent, "parent");
      // Inflated against the parent for its layout params but not attached, since RecyclerView
      // attaches the row itself.
      View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.v2_ai_config_cover_item, parent, false);
      Intrinsics.checkNotNull(view);
      return new CoverViewHolder(view);
   }
}

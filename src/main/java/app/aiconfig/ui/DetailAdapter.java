/*
 * Binds the same model list as detail rows. Each row shows the model's content, its name both as
 * title and as cover caption, and a cover picture picked by the same word rules as the cover list.
 * Selection shows twice, as the panel background and as a tick. The selection list is a copy of
 * the config's current model positions. The edit icon's clicks go to a ClickHandler and the
 * container's touches to an ActionTouchListener, and both receive this adapter and the holder.
 */
package app.aiconfig.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.localmusic.upload.ActionTouchListener;
import app.ui.dialog.ClickHandler;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

import com.garveria.czi.common.entity.AiConfigEntity;
import com.lktop.R;

import java.util.List;
import java.util.regex.Pattern;

import kotlin.text.StringsKt;

public final class DetailAdapter extends RecyclerView.Adapter {
   public final List models;
   /**
    * Holds boxed Integer positions, matched by equals in contains(position).
    */
   public final ArrayList selectedIndices;
   /**
    * Neither callback is called here; outside code sets them.
    */
   public Function1 onSelectionChanged;
   public Function2 onEditClick;

   public DetailAdapter(AiConfigEntity config) {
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
      DetailViewHolder detailHolder = (DetailViewHolder)holder;
      detailHolder.contentText.setText(((AiConfigEntity.ModelTt)this.models.get(position)).getContent());
      detailHolder.titleText.setText(((AiConfigEntity.ModelTt)this.models.get(position)).getModelCn());
      // The same name fills both the caption beside the cover and the title.
      detailHolder.coverText.setText(((AiConfigEntity.ModelTt)this.models.get(position)).getModelCn());
      ImageView cover = detailHolder.coverImage;
      // The car word is checked before the person word, and then the forest or tree pattern. A
      // name matching none clears the image, so a reused row does not keep another model's cover.
      if (StringsKt.contains(((AiConfigEntity.ModelTt)this.models.get(position)).getModelCn(), "车", false)) {
         cover.setImageResource(R.drawable.car);
      } else if (StringsKt.contains(((AiConfigEntity.ModelTt)this.models.get(position)).getModelCn(), "人", false)) {
         cover.setImageResource(R.drawable.person);
      } else {
         String modelName = ((AiConfigEntity.ModelTt)this.models.get(position)).getModelCn();
         Pattern pattern = Pattern.compile("森林|树");
         Intrinsics.checkNotNullExpressionValue(pattern, "compile(...)");
         Intrinsics.checkNotNullParameter(modelName, "input");
         if (pattern.matcher(modelName).find()) {
            cover.setImageResource(R.drawable.tree);
         } else {
            cover.setImageDrawable(null);
         }
      }

      // The numbers select the action the shared listeners run.
      detailHolder.editIcon.setOnClickListener(new ClickHandler(this, 12, detailHolder));
      View container = detailHolder.container;
      // Both branches set a drawable, so a reused row drops the previous row's selected
      // background.
      if (this.selectedIndices.contains(position)) {
         container.setBackgroundResource(R.drawable.bg_v2_white_selected);
      } else {
         container.setBackgroundResource(R.drawable.v2_white_panel);
      }

      byte visibility;
      if (this.selectedIndices.contains(position)) {
         visibility = View.VISIBLE;
      } else {
         visibility = View.GONE;
      }

      detailHolder.selectedIcon.setVisibility(visibility);
      // Replaces any listener from an earlier bind, since a view keeps a single touch listener.
      container.setOnTouchListener(new ActionTouchListener(this, 1, detailHolder));
   }

   @Override
   public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      Intrinsics.checkNotNullParameter(parent, "parent");
      View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.v2_ai_config_detail_item, parent, false);
      Intrinsics.checkNotNull(view);
      return new DetailViewHolder(view);
   }
}

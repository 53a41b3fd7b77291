package app.aiconfig.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.dialog.ClickHandler;

import callback.ByteCallback;
import callback.Callback;

import checks.NullChecks;

import collections.CollectionUtils;

import com.garveria.czi.common.entity.AiConfigEntity;
import com.lktop.R;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.regex.Pattern;

import recycler.RecyclerAdapter;
import recycler.RecyclerHolder;

import text.StringChecks;

/**
 * Lists the models from getModelTts as covers. selectedIndices holds the positions taken from
 * getCurrentModel, and a selected position shows its icon.
 */
public final class CoverAdapter extends RecyclerAdapter {
   public final List models;
   public final ArrayList selectedIndices;
   public Callback presenter;
   public ByteCallback clickHandler;

   public CoverAdapter(AiConfigEntity config) {
      NullChecks.checkParameterNotNull(config, "config");
      this.models = config.getModelTts();
      this.selectedIndices = CollectionUtils.toArrayList((Collection)config.getCurrentModel());
   }

   @Override
   public final int getItemCount() {
      return this.models.size();
   }

   @Override
   public final void onBindViewHolder(RecyclerHolder holder, int position) {
      CoverViewHolder coverHolder = (CoverViewHolder)holder;
      ImageView cover = coverHolder.coverImage;
      // The order matters: a name matching both the car and person words gets the car image. A
      // name that matches none of the three leaves the image unchanged.
      if (StringChecks.contains(((AiConfigEntity.ModelTt)this.models.get(position)).getModelCn(), "车")) {
         cover.setImageResource(R.drawable.car);
      } else if (StringChecks.contains(((AiConfigEntity.ModelTt)this.models.get(position)).getModelCn(), "人")) {
         cover.setImageResource(R.drawable.person);
      } else {
         String modelName = ((AiConfigEntity.ModelTt)this.models.get(position)).getModelCn();
         // The pattern is compiled again on every bind.
         Pattern pattern = Pattern.compile("森林|树");
         NullChecks.checkValueNotNull(pattern, "compile(...)");
         NullChecks.checkParameterNotNull(modelName, "input");
         if (pattern.matcher(modelName).find()) {
            cover.setImageResource(R.drawable.tree);
         }
      }

      byte visibility;
      // position is boxed to Integer, so only Integer elements of the list can match.
      if (this.selectedIndices.contains(position)) {
         // Values 0 and 8 are View.VISIBLE and View.GONE.
         visibility = 0;
      } else {
         visibility = 8;
      }

      coverHolder.selectedIcon.setVisibility(visibility);
      coverHolder.titleText.setText(((AiConfigEntity.ModelTt)this.models.get(position)).getModelCn());
      // The number selects the action the shared listener runs.
      cover.setOnClickListener(new ClickHandler(this, 11, coverHolder));
   }

   @Override
   public final RecyclerHolder onCreateViewHolder(RecyclerView parent, int viewType) {
      NullChecks.checkParameterNotNull(parent, "parent");
      // attachToRoot is false because the RecyclerView attaches the view itself.
      View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.v2_ai_config_cover_item, parent, false);
      NullChecks.checkNotNull(view);
      return new CoverViewHolder(view);
   }
}

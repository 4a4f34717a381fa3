/*
 * Shows painting tasks as a ranked list, reusing the base task adapter's binding and adding a rank
 * number with a tag background to each row. onCreateViewHolder always inflates the ranking row
 * layout into a RankingViewHolder wired to the base adapter's action listener. onBindViewHolder
 * lets the base bind the task first, then writes the 1-based rank on top.
 */
package com.ixvonix.lib;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class RankingListAdapter extends PaintingTaskListAdapter {
   @NotNull
   public final Context context4;

   public RankingListAdapter(@NotNull FragmentActivity activity) {
      super(activity, false, true, false, false, false, 0, false, 0, null, false, false, false, null, false, 29600);
      this.context4 = activity;
   }

   @Override
   public void onBindViewHolder(@NotNull RecyclerView.ViewHolder viewHolder, int position) {
      Checks.checkNotNullParameter(viewHolder, "viewHolder");
      super.onBindViewHolder(viewHolder, position);
      // The rank decoration applies only to RankingViewHolder rows; any other holder the base
      // binds gets no rank.
      if (viewHolder instanceof RankingViewHolder) {
         // Rank is the adapter position plus one, so position 0 shows 1. Ranks 1, 2 and 3 get
         // their own tag drawables, and every rank from 4 on shares the fourth; for example,
         // position 9 shows 10 on the fourth tag.
         int rank = position + 1;
         RankingViewHolder holder = (RankingViewHolder)viewHolder;
         holder.rankingText.setText((CharSequence)String.valueOf(rank));
         int background;
         if (rank != 1) {
            if (rank != 2) {
               if (rank != 3) {
                  background = com.coloring.games.paint.by.number.magic.color.R.drawable.img_ranking_tag4;
               } else {
                  background = com.coloring.games.paint.by.number.magic.color.R.drawable.img_ranking_tag3;
               }
            } else {
               background = com.coloring.games.paint.by.number.magic.color.R.drawable.img_ranking_tag2;
            }
         } else {
            background = com.coloring.games.paint.by.number.magic.color.R.drawable.img_ranking_tag1;
         }

         holder.rankingText.setBackgroundResource(background);
      }

   }

   @Override
   @NotNull
   public RecyclerView.ViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
      Checks.checkNotNullParameter(parent, "parent");
      // Inflated with attachToRoot false, since RecyclerView attaches the row itself; viewType is
      // not consulted, so every row uses this layout.
      View itemView = LayoutInflater.from(this.context4).inflate(com.coloring.games.paint.by.number.magic.color.R.layout.layout_ranking_content_list_item, parent, false);
      Checks.checkNotNullValue(itemView, "itemView");
      PaintingTaskListAdapter.TaskActionListener listener = this.actionListener;
      return new RankingViewHolder(itemView, listener);
   }

   @Override
   public boolean isStaggeredLayout() {
      return false;
   }

   /**
    * Extends the base task row holder with the rank label found by id tv_ranking, which is
    * null-checked during construction, so the row layout must contain it.
    */
   public static final class RankingViewHolder extends PaintingTaskListAdapter.PaintingTaskViewHolder {
      @NotNull
      public final AppCompatTextView rankingText;

      public RankingViewHolder(@NotNull View itemView, @Nullable PaintingTaskListAdapter.TaskActionListener listener) {
         super(itemView, listener, 0);
         View rankingView = itemView.findViewById(com.coloring.games.paint.by.number.magic.color.R.id.tv_ranking);
         Checks.checkNotNullValue(rankingView, "itemView.findViewById(R.id.tv_ranking)");
         this.rankingText = (AppCompatTextView)rankingView;
         View previewView = itemView.findViewById(com.coloring.games.paint.by.number.magic.color.R.id.iv_preview);
         Checks.checkNotNullValue(previewView, "itemView.findViewById(R.id.iv_preview)");
         // The preview view is only looked up and type-checked here.
         AppCompatImageView preview = (AppCompatImageView)previewView;
      }
   }
}

/*
 * Shows the daily achievements as a list. Each row shows its won or grey picture, its title and
 * progress capped at the target. setList replaces the rows and redraws them all. The caller sets
 * achieveCount from outside, and it is read again each time a row is bound.
 */
package com.ixvonix.lib;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.coloring.games.paint.by.number.magic.color.R;
import com.norsalix.art.model.ItemDailyAchieveInfo;

import java.util.ArrayList;
import java.util.List;

/** The daily achievements: each shows its picture once won, else its grey one, with "count/target". */
public class AchieveAdapter extends RecyclerView.Adapter<AchieveAdapter.Holder> {
    public final FragmentManager fragmentManager;
    /** The stamps collected so far. */
    public int achieveCount;
    /**
     * Starts empty, so the list shows no rows until setList is called.
     */
    private List<ItemDailyAchieveInfo> list = new ArrayList<>();

    public AchieveAdapter(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    /**
     * Copies the given list, so later changes to the caller's list do not alter rows until the
     * next setList.
     */
    public void setList(List<ItemDailyAchieveInfo> list) {
        this.list = new ArrayList<>(list);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_daily_achieve, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        ItemDailyAchieveInfo info = list.get(position);
        // A row is won if it is flagged finished or the stamp count has reached its target. With
        // count 5 and target 3 it is won, and with count 2 and target 3 it is not. Changing
        // achieveCount alone redraws nothing; the adapter must be notified.
        boolean won = info.isFinished() || achieveCount >= info.target;
        holder.image.setImageResource(won ? info.image : info.defaultImage);
        holder.title.setText(info.getTitle());
        // The progress is capped at the target. Count 5 with target 3 shows "3/3", and count 2
        // shows "2/3".
        holder.count.setText(Math.min(achieveCount, info.target) + "/" + info.target);
    }

    public static final class Holder extends RecyclerView.ViewHolder {
        final ImageView image;
        final TextView title;
        final TextView count;

        Holder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.iv_achieve);
            title = itemView.findViewById(R.id.tv_achieve_title);
            count = itemView.findViewById(R.id.tv_achieve_count);
        }
    }
}

/*
 * Lists achievement badges, with earned ones on the achieved background and the rest on the locked
 * one. Each badge is titled with a plural string built from its target. setItems refills the one
 * items list and redraws all rows. A tap passes that row's achievement to clickListener, if one is
 * set.
 */
package com.ixvonix.lib;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.coloring.games.paint.by.number.magic.color.R;
import com.norsalix.art.model.Achievement;

import java.util.ArrayList;
import java.util.List;

/** Achievement badges: earned ones in colour, the others greyed, each titled by its target. */
public final class AchievementBadgeAdapter extends RecyclerView.Adapter<AchievementBadgeAdapter.Holder> {
    public final Context context;
    /**
     * The adapter always keeps this same list object; setItems clears and refills it rather than
     * swapping it.
     */
    public final List<Achievement> items = new ArrayList<>();
    /**
     * This may be null. It is read when a tap happens, so setting it after the rows are bound
     * still works.
     */
    public OnAchievementClickListener clickListener;

    /** Hears a tap on a badge. */
    public interface OnAchievementClickListener {
        void onAchievementClick(Achievement achievement);
    }

    public AchievementBadgeAdapter(Context context) {
        this.context = context;
    }

    public void setItems(List<Achievement> achievements) {
        items.clear();
        items.addAll(achievements);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_achievement_badge, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        Achievement achievement = items.get(position);
        // The background is the only thing that tells earned from locked; the title looks the same
        // in both states.
        holder.badge.setBackgroundResource(achievement.isAchieved() ? R.drawable.bg_badge_achieved : R.drawable.bg_badge_locked);
        // target is used twice. It picks the plural form (for example, 1 takes the singular form
        // and 10 the plural in English) and also fills the number in the text.
        holder.title.setText(context.getResources().getQuantityString(R.plurals.achievement_finish_n, achievement.target, achievement.target));
        // A new listener is set on every bind and holds this position's achievement, so a recycled
        // row reports the item it shows now.
        holder.itemView.setOnClickListener(v -> {
            if (clickListener != null) {
                clickListener.onAchievementClick(achievement);
            }
        });
    }

    public static final class Holder extends RecyclerView.ViewHolder {
        public final View badge;
        public final TextView title;

        Holder(View itemView) {
            super(itemView);
            badge = itemView.findViewById(R.id.v_badge);
            title = itemView.findViewById(R.id.tv_badge_title);
        }
    }
}

/*
 * Backs a ViewPager2 with a list of events. setItems replaces the list and the recommended-id set
 * together and redraws every page. Each bound page shows one event's name, start date and banner,
 * and passes taps to the callback.
 */
package com.ixvonix.lib;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.coloring.games.paint.by.number.magic.color.R;
import com.norsalix.art.model.EventItem;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/** The Event tab's recommended-events carousel: one page per event, a tap opens it. */
public class RecommendPagerAdapter extends RecyclerView.Adapter<RecommendPagerAdapter.Holder> {
    public final Activity activity;
    public final RecommendCallback callback;
    public final List<EventItem> items = new ArrayList<>();
    /** Ids of the events shown because they are recommended. */
    public final Set<String> recommendedIds = new LinkedHashSet<>();

    public RecommendPagerAdapter(Activity activity, RecommendCallback callback) {
        this.activity = activity;
        this.callback = callback;
    }

    /**
     * Copies the elements, so later changes to the caller's list appear only after another
     * setItems call; the ids keep first-seen order and drop repeats, e.g. a, b, a gives {a, b}.
     */
    public void setItems(List<EventItem> events) {
        items.clear();
        items.addAll(events);
        recommendedIds.clear();
        for (EventItem item : events) {
            recommendedIds.add(item.id);
        }
        // Redraws every page, because the old and new lists are not compared.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View page = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_event, parent, false);
        // a page of the pager fills it
        page.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return new Holder(page);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        EventItem item = items.get(position);
        holder.title.setText(item.name);
        holder.duration.setText(item.startDate);
        // Glide is skipped when ContextUtils.isValid rejects the activity, since Glide.with throws
        // for a destroyed activity.
        if (ContextUtils.isValid(activity)) {
            Glide.with(activity).load(item.banner).into(holder.preview);
        }
        // The listener captures this position's item, so a recycled holder gets a new listener on
        // each bind.
        holder.itemView.setOnClickListener(v -> callback.onItemClick(item));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class Holder extends RecyclerView.ViewHolder {
        final ImageView preview;
        final TextView title;
        final TextView duration;

        Holder(View view) {
            super(view);
            preview = view.findViewById(R.id.iv_preview);
            title = view.findViewById(R.id.tv_title);
            duration = view.findViewById(R.id.tv_duration);
        }
    }
}

/*
 * Shows feedback reasons as rows that toggle on tap, and reports the whole selection after every
 * tap. Whether a row looks selected comes from selectedItems, not from the recycled view. That set
 * lives as long as the adapter.
 */
package com.ixvonix.lib;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.coloring.games.paint.by.number.magic.color.R;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/** The feedback reasons; a tap selects or unselects one and hands the selection to the listener. */
public final class FeedbackAdapter extends RecyclerView.Adapter<FeedbackAdapter.ItemHolder> {
    public final Context context;
    /**
     * Starts empty, so the count is 0 until a caller assigns a list. Assigning a new list does not
     * notify the adapter.
     */
    public List<FeedbackItem> items = Collections.emptyList();
    /**
     * Keeps the order in which reasons were picked. FeedbackItem defines no equals, so membership
     * is by object identity.
     */
    public final Set<FeedbackItem> selectedItems = new LinkedHashSet<>();
    public ClickHandler<Set<FeedbackItem>, ?> listener;

    public FeedbackAdapter(Context context) {
        this.context = context;
    }

    @Override
    public ItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ItemHolder(LayoutInflater.from(context).inflate(R.layout.item_feedback, parent, false));
    }

    @Override
    public void onBindViewHolder(ItemHolder holder, int position) {
        FeedbackItem item = items.get(position);
        holder.text.setText(item.textRes);
        holder.itemView.setSelected(selectedItems.contains(item));
        holder.itemView.setOnClickListener(view -> {
            // remove returns false when the item was not selected, so this one call both unselects
            // and tells when to add.
            if (!selectedItems.remove(item)) {
                selectedItems.add(item);
            }
            // Rebinds this row so setSelected matches the new state of the set.
            notifyItemChanged(holder.getBindingAdapterPosition());
            if (listener != null) {
                // The listener gets the adapter's own set, not a copy, so later taps change what
                // it holds.
                listener.invoke(selectedItems);
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static final class ItemHolder extends RecyclerView.ViewHolder {
        public final TextView text;

        public ItemHolder(View itemView) {
            super(itemView);
            text = itemView.findViewById(R.id.tv_feedback);
        }
    }
}

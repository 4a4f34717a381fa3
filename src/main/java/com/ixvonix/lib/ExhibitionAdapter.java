/*
 * Shows the exhibition pictures in a RecyclerView. setItems stores a copy of the list and rebinds
 * every row. onBindViewHolder loads each preview with Glide over a placeholder, picks the item's
 * own frame or a default one, and shows the done mark for finished pictures. Clicks are passed to
 * onItemClick with the adapter position read at the moment of the click.
 */
package com.ixvonix.lib;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.coloring.games.paint.by.number.magic.color.R;
import com.norsalix.art.model.ExecuteStatus;
import com.norsalix.art.model.ItemExhibitionInfo;

import java.util.ArrayList;
import java.util.List;

/** The Discover exhibition carousel: each picture with its frame, and a tick once painted. */
public final class ExhibitionAdapter extends RecyclerView.Adapter<ExhibitionAdapter.Holder> {
    public List<ItemExhibitionInfo> items = new ArrayList<>();
    public OnItemClickListener onItemClick;

    public interface OnItemClickListener {
        void onItemClick(int position, View view);
    }

    public void setItems(List<ItemExhibitionInfo> list) {
        // A null list becomes empty, and a non-null one is copied, so later changes to the
        // caller's list don't reach the adapter unless setItems is called again.
        items = list == null ? new ArrayList<>() : new ArrayList<>(list);
        // Rebinds every row, since the old and new lists are not compared.
        notifyDataSetChanged();
    }

    public ItemExhibitionInfo getItem(int position) {
        return items.get(position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_discover_exhibition, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        ItemExhibitionInfo item = items.get(position);
        // The placeholder shows until Glide has loaded the preview.
        Glide.with(holder.itemView).load(item.getTaskInfo().getPreview(false, false))
                .placeholder(R.drawable.img_lucky_flop_placeholder).into(holder.preview);
        // A foreground id of 0 means the item has no frame of its own, so the default middle frame
        // is used.
        holder.frame.setImageResource(item.getForegroundResId() != 0 ? item.getForegroundResId() : R.drawable.bg_normal_item_middle);
        // GONE rather than INVISIBLE, and set on every bind, so a recycled row never keeps a
        // previous item's done mark.
        holder.done.setVisibility(item.getTaskInfo().getExecuteStatus() == ExecuteStatus.Done ? View.VISIBLE : View.GONE);
        holder.itemView.setOnClickListener(v -> {
            // Read at click time rather than captured at bind, because the row can move after
            // binding; NO_POSITION during a removal or pending layout drops the click.
            int at = holder.getBindingAdapterPosition();
            if (onItemClick != null && at != RecyclerView.NO_POSITION) {
                onItemClick.onItemClick(at, v);
            }
        });
    }

    public static final class Holder extends RecyclerView.ViewHolder {
        final ImageView preview;
        final ImageView frame;
        final ImageView done;

        Holder(View view) {
            super(view);
            preview = view.findViewById(R.id.iv_preview);
            frame = view.findViewById(R.id.iv_frame);
            done = view.findViewById(R.id.iv_done);
        }
    }
}

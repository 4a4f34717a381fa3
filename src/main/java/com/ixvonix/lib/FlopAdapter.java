/*
 * Binds cards to a grid. Each card shows its cover or, once flipped, its preview loaded with
 * Glide, plus a rare tag when the card is rare. Flipped state and rarity are read from each
 * PaintingTaskBrief at bind time, so a card's look changes only when its row is rebound. Taps pass
 * on the adapter, the view and the card's position at tap time.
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
import com.norsalix.art.model.PaintingTaskBrief;

import java.util.ArrayList;
import java.util.List;

/** The lucky-flop grid: a card back until the card is turned, then its picture (and a rare tag). */
public final class FlopAdapter extends RecyclerView.Adapter<FlopAdapter.Holder> {
    public List<PaintingTaskBrief> items = new ArrayList<>();
    public OnItemClickListener onItemClick;

    public interface OnItemClickListener {
        void onItemClick(FlopAdapter adapter, View view, int position);
    }

    public void setItems(List<PaintingTaskBrief> list) {
        // Copies the list so later edits to the caller's list don't reach the adapter. Null
        // becomes an empty list.
        items = list == null ? new ArrayList<>() : new ArrayList<>(list);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_discover_flop, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        PaintingTaskBrief card = items.get(position);
        boolean flipped = card.getFlipped();
        holder.cover.setVisibility(flipped ? View.GONE : View.VISIBLE);
        // INVISIBLE, not GONE, keeps the preview's layout space while the cover shows.
        holder.preview.setVisibility(flipped ? View.VISIBLE : View.INVISIBLE);
        holder.rare.setVisibility(flipped && card.isRare() ? View.VISIBLE : View.GONE);
        // A recycled holder may still carry a shadow animation from an earlier card, so every bind
        // stops it and hides the shadow.
        holder.shadow.clearAnimation();
        holder.shadow.setVisibility(View.GONE);
        if (flipped) {
            // Only flipped cards load a picture. An unflipped card keeps its preview hidden and
            // loads nothing.
            Glide.with(holder.itemView).load(card.getPreview(false, false))
                    .placeholder(R.drawable.img_lucky_flop_placeholder).into(holder.preview);
        }
        holder.itemView.setOnClickListener(v -> {
            // The position is read at click time, so a row that moved since binding reports where
            // it is now. NO_POSITION, a row on its way out, is ignored.
            int at = holder.getBindingAdapterPosition();
            if (onItemClick != null && at != RecyclerView.NO_POSITION) {
                onItemClick.onItemClick(this, v, at);
            }
        });
    }

    public static final class Holder extends RecyclerView.ViewHolder {
        final ImageView cover;
        final ImageView preview;
        final ImageView rare;
        final View shadow;

        Holder(View view) {
            super(view);
            cover = view.findViewById(R.id.iv_cover);
            preview = view.findViewById(R.id.iv_preview);
            rare = view.findViewById(R.id.iv_rare_tag);
            shadow = view.findViewById(R.id.v_shadow);
        }
    }
}

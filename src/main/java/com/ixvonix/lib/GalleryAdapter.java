/*
 * Shows pictures as fixed-size square image cells loaded with Glide. submitList replaces the whole
 * list, redraws everything, then tells the optional callback, so the callback already sees the new
 * item count. Items are held as Object, but binding casts each one to PaintingTaskBrief.
 */
package com.ixvonix.lib;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.coloring.games.paint.by.number.magic.color.R;
import com.norsalix.art.model.PaintingTaskBrief;

import java.util.ArrayList;
import java.util.List;

/** The store gallery's pictures, one square each; the callback hears when the list changes. */
public class GalleryAdapter extends RecyclerView.Adapter<GalleryAdapter.Holder> {
    public interface Callback {
        void onListChanged();
    }

    public final Context context;
    /**
     * Typed as Object, yet every entry must be a PaintingTaskBrief or onBindViewHolder throws
     * ClassCastException.
     */
    public final List<Object> items = new ArrayList<>();
    public Callback callback;

    public GalleryAdapter(Context context) {
        this.context = context;
    }

    public void submitList(List<?> list) {
        // Cleared first, so the new list replaces the old one instead of adding to it; a null list
        // leaves the adapter empty.
        items.clear();
        if (list != null) {
            items.addAll(list);
        }
        notifyDataSetChanged();
        // Called after notifyDataSetChanged, so getItemCount already returns the new size.
        if (callback != null) {
            callback.onListChanged();
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Each cell is a bare ImageView built in code, with no inflated layout; the holder keeps
        // no other view.
        ImageView view = new ImageView(parent.getContext());
        // 96 dp goes through DisplayUtils.dpToPx and is truncated to whole pixels, used for both
        // width and height.
        int size = (int) DisplayUtils.dpToPx(96f);
        view.setLayoutParams(new RecyclerView.LayoutParams(size, size));
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        PaintingTaskBrief brief = (PaintingTaskBrief) items.get(position);
        // The placeholder shows until the preview finishes loading.
        Glide.with(holder.itemView).load(brief.getPreview(false, false))
                .placeholder(R.drawable.store_card_normal).into((ImageView) holder.itemView);
    }

    public static final class Holder extends RecyclerView.ViewHolder {
        public Holder(ImageView view) {
            super(view);
        }
    }
}

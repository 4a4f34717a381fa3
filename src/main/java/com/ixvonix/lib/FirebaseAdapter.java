/*
 * Lists remote-config entries as key/value rows, one per entry of keyList, in list order. Callers
 * fill keyList and valueMap directly and must notify the adapter themselves; neither field does
 * it.
 */
package com.ixvonix.lib;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.coloring.games.paint.by.number.magic.color.R;

import java.util.ArrayList;
import java.util.HashMap;

/** Lists the remote-config keys, each with its value. */
public final class FirebaseAdapter extends RecyclerView.Adapter<FirebaseAdapter.ItemHolder> {
    public final Context context;
    public final HashMap<String, Object> valueMap = new HashMap<>();
    /**
     * Sets both the row count and the row order. A key listed here but missing from valueMap shows
     * the text "null".
     */
    public final ArrayList<String> keyList = new ArrayList<>();

    public FirebaseAdapter(Context context) {
        this.context = context;
    }

    @Override
    public ItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ItemHolder(LayoutInflater.from(context).inflate(R.layout.item_firebase, parent, false));
    }

    @Override
    public void onBindViewHolder(ItemHolder holder, int position) {
        String key = keyList.get(position);
        holder.key.setText(key);
        // String.valueOf turns a null value into the text "null" instead of throwing.
        holder.value.setText(String.valueOf(valueMap.get(key)));
    }

    @Override
    public int getItemCount() {
        return keyList.size();
    }

    public static final class ItemHolder extends RecyclerView.ViewHolder {
        public final TextView key;
        public final TextView value;

        public ItemHolder(View itemView) {
            super(itemView);
            key = itemView.findViewById(R.id.tv_key);
            value = itemView.findViewById(R.id.tv_value);
        }
    }
}

// Stand-in for BaseRecyclerViewAdapterHelper's BaseViewHolder (not served by a registry): a
// RecyclerView holder over its item view.
package com.ixvonix.lib;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class BaseViewHolder extends RecyclerView.ViewHolder {
    public BaseViewHolder(View itemView) {
        super(itemView);
    }
}

/*
 * A view holder that wraps the given item view and adds no behaviour of its own.
 */
package com.ixvonix.lib;

import android.view.View;

import org.jetbrains.annotations.NotNull;

public final class PlaceholderViewHolder extends BaseViewHolder {
   public PlaceholderViewHolder(@NotNull View itemView) {
      super(itemView);
   }
}

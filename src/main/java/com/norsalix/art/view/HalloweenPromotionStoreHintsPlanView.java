package com.norsalix.art.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.coloring.games.paint.by.number.magic.color.R;

/** A hint product card of the store pages: its title and its price button (tv_action). */
public class HalloweenPromotionStoreHintsPlanView extends LinearLayout {
    public HalloweenPromotionStoreHintsPlanView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTitleTextColor(int colorRes) {
        TextView title = findViewById(R.id.tv_title);
        if (title != null) {
            title.setTextColor(ContextCompat.getColor(getContext(), colorRes));
        }
    }
}

package com.norsalix.art.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.coloring.games.paint.by.number.magic.color.R;

/** A product card of the event store: its price, or "owned" and disabled once locked. */
public class EventStorePropsView extends LinearLayout {
    private boolean locked;

    public EventStorePropsView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPrice(String price) {
        if (!locked) {
            ((TextView) findViewById(R.id.tv_props_price)).setText(price);
        }
    }

    /** A locked card is already owned: it shows so and can no longer be bought. */
    public void setLock(boolean lock) {
        locked = lock;
        setEnabled(!lock);
        setClickable(!lock);
        if (lock) {
            ((TextView) findViewById(R.id.tv_props_price)).setText(R.string.event_store_owned);
        }
    }

    public boolean isLock() {
        return locked;
    }
}

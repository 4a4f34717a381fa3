package com.ixvonix.lib;

import android.view.View;

/** Click listeners keyed by code: 0 takes a tap so that it does not reach the views below. */
public final class SimpleClickListener implements View.OnClickListener {
    public final int code;

    public SimpleClickListener(int code) {
        this.code = code;
    }

    @Override
    public void onClick(View view) {
        // code 0: the tap stops here
    }
}

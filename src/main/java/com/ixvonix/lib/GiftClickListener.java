/*
 * Answers a tap on the constellations gift with a short toast, whose text depends on whether every
 * constellation picture is finished.
 */
package com.ixvonix.lib;

import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.coloring.games.paint.by.number.magic.color.R;
import com.norsalix.art.model.ConstellationInfo;

/** Code 0: the constellations gift: says what finishing every picture gives, or that it is won. */
public final class GiftClickListener implements View.OnClickListener {
    public final FragmentActivity activity;
    public final int code;

    public GiftClickListener(FragmentActivity activity, int code) {
        this.activity = activity;
        this.code = code;
    }

    @Override
    public void onClick(View view) {
        // The check is made at each tap, so the toast switches to the won message as soon as
        // isAllFinished turns true; code does not change the result.
        Toast.makeText(activity, ConstellationInfo.constellationInfo.isAllFinished()
                ? R.string.constellation_gift_won : R.string.constellation_gift_hint, Toast.LENGTH_SHORT).show();
    }
}

/*
 * Forwards a tap on the hint to the star view's watch-video button, so both taps take one path.
 */
package com.ixvonix.lib;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.norsalix.art.activity.fragment.ConstellationsFragment;

/** Code 8: the constellations event's "get more stars" hint offers the stars-for-video dialog. */
public final class GetMoreStarsClickListener implements View.OnClickListener {
    public final int code;
    public final ConstellationsFragment fragment;
    public final FragmentActivity activity;

    public GetMoreStarsClickListener(int code, ConstellationsFragment fragment, FragmentActivity activity) {
        this.code = code;
        this.fragment = fragment;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Any other code leaves the tap without effect.
        if (code == 8) {
            // performClick runs the button's own listener, so the dialog opens just as if the
            // button itself had been tapped.
            fragment.constellationsStarView.btnWatchVideo.performClick();
        }
    }
}

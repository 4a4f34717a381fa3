// Stand-in for the Smaato SDK's VAST video player view (not served by a registry); d is its posted
// step (shrunk name kept): the player view shows.
package com.smaato.sdk.video.vast.widget;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

public class VastVideoAdPlayerView extends FrameLayout {
    public VastVideoAdPlayerView(Context context) {
        super(context);
    }

    public static void d(VastVideoAdPlayerView view) {
        view.setVisibility(View.VISIBLE);
    }
}

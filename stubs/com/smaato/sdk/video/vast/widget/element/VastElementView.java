// Stand-in for the Smaato SDK's VAST element view (not served by a registry); b is its posted step
// (shrunk name kept): the element view shows.
package com.smaato.sdk.video.vast.widget.element;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

public class VastElementView extends FrameLayout {
    public VastElementView(Context context) {
        super(context);
    }

    public static void b(VastElementView view) {
        view.setVisibility(View.VISIBLE);
    }
}

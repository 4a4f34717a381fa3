// Stand-in for the MobileFuse SDK's ad renderer container (not served by a registry); a is its
// posted detach step (shrunk name kept): the container leaves its parent view.
package com.mobilefuse.sdk;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class AdRendererContainer extends FrameLayout {
    public AdRendererContainer(Context context) {
        super(context);
    }

    public static void a(AdRendererContainer container) {
        if (container.getParent() instanceof ViewGroup) {
            ((ViewGroup) container.getParent()).removeView(container);
        }
    }
}

// Stand-in for the MobileFuse SDK's MRAID renderer container (not served by a registry); d is its
// posted close step (shrunk name kept): the container hides.
package com.mobilefuse.sdk.mraid;

import android.content.Context;
import android.view.View;

import com.mobilefuse.sdk.AdRendererContainer;

public class MraidAdRendererContainer extends AdRendererContainer {
    public MraidAdRendererContainer(Context context) {
        super(context);
    }

    public static void d(MraidAdRendererContainer container) {
        container.setVisibility(View.GONE);
    }
}

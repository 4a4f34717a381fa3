// Stand-in for the MobileFuse SDK's OMID view-tree inspector (not served by a registry); a is its
// posted inspection (shrunk name kept): it counts the views under the inspected root.
package com.mobilefuse.sdk.omid.viewtree;

import android.view.View;
import android.view.ViewGroup;

public class ViewTreeInspector {
    private final View root;
    public int viewCount;

    public ViewTreeInspector(View root) {
        this.root = root;
    }

    public static void a(ViewTreeInspector inspector) {
        inspector.viewCount = count(inspector.root);
    }

    private static int count(View view) {
        int n = 1;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                n += count(((ViewGroup) view).getChildAt(i));
            }
        }
        return n;
    }
}

// Stand-in for the MobileFuse SDK's OMID view-tree inspector (not served by a registry); a is its
// posted inspection (shrunk name kept): no measurement service asks for the view tree.
package com.mobilefuse.sdk.omid.viewtree;

public class ViewTreeInspector {
    public static void a(ViewTreeInspector inspector) {
    }
}

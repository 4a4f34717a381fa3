// Stand-in for the Smaato SDK's banner view model (not served by a registry); k is its posted
// auto-reload step (shrunk name kept): it counts a reload.
package com.smaato.sdk.banner.viewmodel;

public class BannerViewModel {
    public int reloads;

    public static void k(BannerViewModel model) {
        model.reloads++;
    }
}

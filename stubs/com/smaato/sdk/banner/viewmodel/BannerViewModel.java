// Stand-in for the Smaato SDK's banner view model (not served by a registry); k is its posted
// auto-reload step (shrunk name kept): there is no banner to reload.
package com.smaato.sdk.banner.viewmodel;

public class BannerViewModel {
    public static void k(BannerViewModel model) {
    }
}

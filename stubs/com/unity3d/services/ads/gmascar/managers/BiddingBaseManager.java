// Stand-in for Unity Ads' GMA SCAR bidding manager (not served by a registry); a is its posted
// step (shrunk name kept): the signals fetch started is counted.
package com.unity3d.services.ads.gmascar.managers;

public class BiddingBaseManager {
    public int signalFetches;

    public static void a(BiddingBaseManager manager) {
        manager.signalFetches++;
    }
}

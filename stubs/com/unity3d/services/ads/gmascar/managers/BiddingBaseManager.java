// Stand-in for Unity Ads' GMA SCAR bidding manager (not served by a registry); a is its posted
// step (shrunk name kept): no signals are fetched (no ad server).
package com.unity3d.services.ads.gmascar.managers;

public class BiddingBaseManager {
    public static void a(BiddingBaseManager manager) {
    }
}

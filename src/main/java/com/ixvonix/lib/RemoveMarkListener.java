package com.ixvonix.lib;

/** The watermark dialog's host: told when the user chose to watch an ad to remove the watermark. */
public interface RemoveMarkListener {
    void onWatchAd();
}

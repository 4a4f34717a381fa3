/*
 * Plays a rewarded video for an event screen: it loads an ad through the factory's loader and,
 * only once loading succeeds, shows it with a second callback. The reward runnable runs from
 * onRewarded, the loader is destroyed when the ad is closed, and a load failure shows a toast
 * without the reward ever running.
 */
package com.ixvonix.lib;

import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.coloring.games.paint.by.number.magic.color.R;

/** The rewarded video of the event screens' "get more" buttons; the reward runs once it is watched. */
final class EventRewards {
    private EventRewards() {
    }

    static void watchVideo(FragmentActivity activity, Runnable onReward) {
        RewardAdLoader loader = AdLoaderFactory.create();
        loader.load(activity, new AdManager.AdCallback() {
            @Override
            public void onAdLoaded(Object data) {
                // Showing is started only from the load callback, so show is never called on a
                // loader that has not loaded.
                loader.show(activity, new AdManager.AdCallback() {
                    @Override
                    public void onRewarded() {
                        onReward.run();
                    }

                    @Override
                    public void onAdClosed() {
                        loader.destroy();
                    }
                });
            }

            @Override
            public void onAdFailed(String errorMsg) {
                Toast.makeText(activity, R.string.toast_message_unlock_fail, Toast.LENGTH_SHORT).show();
            }
        });
    }
}

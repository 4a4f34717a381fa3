package com.ixvonix.lib;

import android.app.Activity;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.coloring.games.paint.by.number.magic.color.R;
import com.norsalix.art.ad.network.StandInAdNetwork;

import java.util.List;

/**
 * Unlocks something with a rewarded video: loads an ad of the first of the given units, shows it,
 * and tells the listener onFinish once the ad was watched to its reward and closed, or onFail when
 * no ad could be had or it was closed early.
 */
public final class RewardFlow {
    private RewardFlow() {
    }

    public abstract static class Listener {
        public Listener() {
        }

        public void onFinish() {
        }

        public void onFail() {
        }
    }

    public static void show(@NonNull Activity activity, @NonNull String placement, @NonNull List<? extends AdLocation> locations,
            @NonNull Listener listener) {
        String unit = locations.isEmpty() ? placement : locations.get(0).id;
        Analytics.logEvent(null, "RewardVideo_" + placement + "_request");
        StandInAdNetwork.load(activity, unit, new StandInAdNetwork.LoadListener() {
            @Override
            public void onLoaded(Object ad) {
                final boolean[] rewarded = {false};
                StandInAdNetwork.show(activity, ad, new StandInAdNetwork.ShowListener() {
                    @Override
                    public void onShown() {
                        Analytics.logEvent(null, "RewardVideo_" + placement + "_show");
                    }

                    @Override
                    public void onRewarded() {
                        rewarded[0] = true;
                    }

                    @Override
                    public void onClosed() {
                        if (rewarded[0]) {
                            listener.onFinish();
                        } else {
                            fail(activity, listener);
                        }
                    }
                });
            }

            @Override
            public void onFailed(String adSource) {
                fail(activity, listener);
            }
        });
    }

    private static void fail(Activity activity, Listener listener) {
        if (!activity.isFinishing()) {
            Toast.makeText(activity, R.string.reward_video_fail, Toast.LENGTH_SHORT).show();
        }
        listener.onFail();
    }
}

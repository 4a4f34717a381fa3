/*
 * Checks that RewardedAdLoader.showRewarded, given a started activity, passes the reward amount
 * and type to its listener.
 */
package com.ixvonix.lib;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class RewardedAdLoaderTest {
    @Test
    public void theRewardOfAShownAdReachesTheListener() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<String> rewards = new ArrayList<>();
        new RewardedAdLoader("reward_hint").showRewarded(activity, (amount, type) -> rewards.add(amount + " " + type));
        // The listener is called only once the main looper is idled; its arguments are the amount
        // 1 and the loader's placement name.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("1 reward_hint"), rewards);
    }
}

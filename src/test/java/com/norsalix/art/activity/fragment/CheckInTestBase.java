/*
 * Shared setup for the check-in tests. open puts a check-in JSON config into the remote config
 * map, builds the home screen, taps its check-in entry and returns the sign dialog found under the
 * tag "taskSign". The config entry is removed after each test so that the next test's open sets
 * its own.
 */
package com.norsalix.art.activity.fragment;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.coloring.games.paint.by.number.magic.color.R;
import com.norsalix.art.activity.PaintingTaskListActivity;
import com.norsalix.art.utils.FirebaseRemoteConfigManager;

import org.junit.After;
import org.robolectric.Robolectric;

/** Opens the daily check-in list from the home screen's check-in entry. */
public abstract class CheckInTestBase {
    /**
     * A sample three-day config for subclasses. Day 1 gives 2 hints, day 2 gives 1 hint and an ad
     * count of 1, and day 3 carries reward type 3.
     */
    static final String DAYS = "{\"signInfoList\":[{\"dayIndex\":1,\"hintCount\":2},"
            + "{\"dayIndex\":2,\"hintCount\":1,\"adCount\":1},{\"dayIndex\":3,\"rewardType\":3}]}";

    /**
     * Kept so subclasses can read the activities that home starts, such as the painting screen
     * opened from a reward.
     */
    PaintingTaskListActivity home;

    @After
    public void dropTheCheckIn() {
        FirebaseRemoteConfigManager.getInstance().configMap.remove("checkin_reward");
    }

    TaskSignDialog open(String checkinReward) {
        FirebaseRemoteConfigManager.getInstance().configMap.put("checkin_reward", checkinReward);
        home = Robolectric.buildActivity(PaintingTaskListActivity.class).setup().get();
        home.findViewById(R.id.iv_check_in).performClick();
        // Idling is needed because showing the dialog commits a fragment transaction later on the
        // main looper. Without it, the lookup by tag would return null.
        shadowOf(Looper.getMainLooper()).idle();
        return (TaskSignDialog) home.getSupportFragmentManager().findFragmentByTag("taskSign");
    }
}

/*
 * Tests the diamond reward window that follows a daily quest step, opened with a level, a finish
 * count and FROM_DAILY_QUEST as the source. Closing pays the base reward once, and watching an ad
 * pays the larger option. In hint mode the window pays hints instead of diamonds, and a missing ad
 * leaves nothing paid. The daily quest layout stores the level and shows progress. The @After
 * method puts back diamond mode, ad fill, ad config and the layout switch, since each is static or
 * held in the shared remote config.
 */
package com.norsalix.art.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.LinearGradient;
import android.os.Looper;
import android.widget.TextView;

import com.coloring.games.paint.by.number.magic.color.R;
import com.ixvonix.lib.AdConfig;
import com.ixvonix.lib.AppFlags;
import com.ixvonix.lib.EventRecord;
import com.ixvonix.lib.Prefs;
import com.norsalix.art.ad.network.StandInAdNetwork;
import com.norsalix.art.utils.FirebaseRemoteConfigManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DiamondRewardFinishActivityTest {
    @After
    public void restore() {
        AppFlags.iabDiamond = Boolean.TRUE;
        StandInAdNetwork.fill = true;
        AdConfig.reset();
        FirebaseRemoteConfigManager.getInstance().configMap.remove("daily_quest_layout");
    }

    /**
     * Builds the window from an explicit intent carrying the level, the number of finished
     * paintings and the daily quest source.
     */
    private static DiamondRewardFinishActivity open(int level, int finishCount) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DiamondRewardFinishActivity.class)
                .putExtra("KEY_LEVEL", level)
                .putExtra("KEY_FINISH_COUNT", finishCount)
                .putExtra("KEY_FROM", "FROM_DAILY_QUEST");
        return Robolectric.buildActivity(DiamondRewardFinishActivity.class, intent).setup().get();
    }

    @Test
    public void closeTakesTheBaseDiamondsOnce() {
        // At level 3 the base reward is 10 diamonds, and the ad option is 30, three times the
        // base.
        DiamondRewardFinishActivity activity = open(3, 0);
        assertEquals("+10", ((TextView) activity.findViewById(R.id.tv_description)).getText().toString());
        assertEquals("+30", ((TextView) activity.findViewById(R.id.tv_x3)).getText().toString());
        // the title is shaded top to bottom once laid out
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.tvTitle.getPaint().getShader() instanceof LinearGradient);

        // Close and back are both triggered, yet the stored total stays 10, so the reward is paid
        // once. It is returned as KEY_DIAMOND_COUNT with RESULT_OK.
        activity.findViewById(R.id.iv_close).performClick();
        activity.onBackPressed();

        assertEquals(10, Prefs.getInt("prefDiamondCount", 0));
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals(10, shadowOf(activity).getResultIntent().getIntExtra("KEY_DIAMOND_COUNT", 0));
        assertTrue(activity.isFinishing());
        assertTrue(eventNames().contains("PaintingBox_RewardsWindow_onCreate"));
    }

    @Test
    public void watchingTheAdTriplesTheDiamonds() {
        DiamondRewardFinishActivity activity = open(3, 0);
        activity.findViewById(R.id.tv_ad).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // After the ad, the 30-diamond option is paid instead of the base 10, both into
        // preferences and into the result intent.
        assertEquals(30, Prefs.getInt("prefDiamondCount", 0));
        assertEquals(30, shadowOf(activity).getResultIntent().getIntExtra("KEY_DIAMOND_COUNT", 0));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void hintModeDoublesHintsAfterTheAd() {
        // With diamond mode off at level 1, the window pays 10 hints after the ad and no diamonds,
        // returning the count as KEY_HINT_COUNT.
        AppFlags.iabDiamond = Boolean.FALSE;
        DiamondRewardFinishActivity activity = open(1, 0);
        activity.findViewById(R.id.tv_ad).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(10, Prefs.getInt("prefHintCount", 0));
        assertEquals(0, Prefs.getInt("prefDiamondCount", 0));
        assertEquals(10, shadowOf(activity).getResultIntent().getIntExtra("KEY_HINT_COUNT", 0));
    }

    @Test
    public void noAdLeavesTheRewardUnclaimed() {
        // With no ad fill, the tap shows the reward-fail toast, pays nothing and leaves the window
        // open.
        StandInAdNetwork.fill = false;
        DiamondRewardFinishActivity activity = open(3, 0);
        activity.findViewById(R.id.tv_ad).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(activity.getString(R.string.toast_message_reward_fail), ShadowToast.getTextOfLatestToast());
        assertEquals(0, Prefs.getInt("prefDiamondCount", 0));
        assertFalse(activity.isFinishing());
    }

    @Test
    public void dailyQuestStepStoresTheLevelAndShowsProgress() {
        // With daily_quest_layout on, level 3 is stored and progress reads the finished count over
        // 5. A reading of 3/5 leaves 2 more paintings to the next reward.
        FirebaseRemoteConfigManager.getInstance().configMap.put("daily_quest_layout", true);
        DiamondRewardFinishActivity activity = open(3, 3);

        assertEquals(3, Prefs.getInt("prefDailyQuestLevel", 0));
        assertEquals("3/5", activity.tvProgress.getText().toString());
        assertEquals(5, activity.dailyProgress.getMax());
        assertEquals("2 more paintings to the next reward", activity.tvNextLevel.getText().toString());
        assertTrue(eventNames().contains("DailyTask_RewardsWindow_onCreate"));
    }

    /**
     * Collects event names from a copy of the report list so that membership can be checked with
     * contains.
     */
    @SuppressWarnings("unchecked")
    private static List<String> eventNames() {
        List<String> names = new ArrayList<>();
        for (EventRecord record : new ArrayList<>((List<EventRecord>) EventReportActivity.reportItems.getValue())) {
            names.add(record.eventName);
        }
        return names;
    }
}

/*
 * Checks the playing-time reward screen, which opens with 45 minutes played and a reward of 20.
 * Claiming credits the reward, and the double option credits twice the reward after a video.
 * Without ad fill, the screen shows a failure toast, credits nothing and stays open. Each path is
 * judged by the prefDiamondCount preference and by whether the screen finishes.
 */
package com.norsalix.art.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.coloring.games.paint.by.number.magic.color.R;
import com.ixvonix.lib.Prefs;
import com.norsalix.art.ad.network.StandInAdNetwork;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PlayingTimeTaskFinishActivityTest {
    /**
     * The 45 and 20 here drive every expected value below: the 45-minute text, the 60-minute next
     * level, "+20" and a credit of 20 or 40.
     */
    private PlayingTimeTaskFinishActivity open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PlayingTimeTaskFinishActivity.class)
                .putExtra("extra_time", 45).putExtra("extra_reward", 20);
        return Robolectric.buildActivity(PlayingTimeTaskFinishActivity.class, intent).setup().get();
    }

    @Test
    public void claimAddsTheDiamondsAndCloses() {
        PlayingTimeTaskFinishActivity screen = open();
        assertEquals("You have painted for 45 minutes!", screen.finishDescription.getText().toString());
        assertEquals("Next level : 60 minutes", screen.nextLevelText.getText().toString());

        // The "+20" label appears right away, but crediting and closing follow a delay, so the
        // looper is advanced three seconds before they are checked.
        screen.claimButton.performClick();
        assertEquals("+20", screen.rewardDiamondText.getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(20, Prefs.getPreferences().getInt("prefDiamondCount", 0));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void doubleRewardGivesTwiceAfterTheVideo() {
        PlayingTimeTaskFinishActivity screen = open();
        screen.doubleRewardContainer.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        // After the video, the double option credits twice the 20 reward, which is 40.
        assertEquals(40, Prefs.getPreferences().getInt("prefDiamondCount", 0));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void withoutAVideoTheDoubleRewardSaysSoAndGivesNothing() {
        // The finally block puts fill back to true, so later tests that rely on ads still find
        // one.
        StandInAdNetwork.fill = false;
        try {
            PlayingTimeTaskFinishActivity screen = open();
            screen.doubleRewardContainer.performClick();
            // The loading view shows while the ad is awaited, and it is hidden again once the
            // eight seconds have passed.
            assertEquals(View.VISIBLE, screen.loadingAdView.getVisibility());
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(8));
            assertEquals(View.GONE, screen.loadingAdView.getVisibility());
            assertEquals(screen.getString(R.string.toast_message_reward_fail), ShadowToast.getTextOfLatestToast());
            assertEquals(0, Prefs.getPreferences().getInt("prefDiamondCount", 0));
            // With no reward, the screen stays open so the user can still claim.
            assertFalse(screen.isFinishing());
        } finally {
            StandInAdNetwork.fill = true;
        }
    }
}

/*
 * Checks the reward dialog that opens after a check-in day is signed, using one-day configs that
 * differ only in rewardType and that carry task flop_owl. signDayWithReward opens the sign dialog
 * through CheckInTestBase.open, clears the saved sign state, taps the first row and returns the
 * child dialog found by tag. shown turns the subtitle and the visibility of eight views into one
 * string, so all six reward types can be compared in a single loop. The tests then tap claim,
 * double and colour-it and check the hints, unlocks and started activities that result.
 */
package com.norsalix.art.activity.fragment;

import static com.norsalix.art.Wait.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.coloring.games.paint.by.number.magic.color.R;
import com.ixvonix.lib.Prefs;
import com.norsalix.art.activity.PaintingTaskActivity;
import com.norsalix.art.ad.network.StandInAdNetwork;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** The check-in reward dialog, opened by signing a check-in day that carries a reward type. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h800dp")
public class CheckInRewardDialogTest extends CheckInTestBase {
    private TaskSignDialog sign;

    @After
    public void fillAgain() {
        // fill is a static switch on StandInAdNetwork, and one test turns it off. Setting it back
        // here keeps later tests from running without ads.
        StandInAdNetwork.fill = true;
    }

    /**
     * Setting the signed count to 0 and clearing the last sign date makes day 1 signable again.
     * Tapping row 0 signs it. Idling the main looper lets the reward dialog's fragment transaction
     * commit before it is looked up by tag.
     */
    private CheckInRewardDialog signDayWithReward(int type) {
        Prefs.putInt("prefSignedCount", 0);
        Prefs.putString("prefLastSignDate", "");
        sign = open("{\"signInfoList\":[{\"dayIndex\":1,\"rewardType\":" + type + ",\"taskId\":\"flop_owl\"}]}");
        row(sign.binding.rvSign, 0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return (CheckInRewardDialog) sign.getChildFragmentManager().findFragmentByTag("checkInReward");
    }

    /**
     * Each id adds " +" if the view is visible and " -" otherwise, in the same column order as the
     * expected strings. For example, "1 hint + - - - - + - +" means iv_reward_hint,
     * cl_double_reward and tv_claim_underline are visible.
     */
    private static String shown(CheckInRewardDialog dialog) {
        StringBuilder out = new StringBuilder(dialog.tvSubtitle.getText());
        int[] ids = {R.id.iv_reward_hint, R.id.cl_reward_week, R.id.card_preview_container, R.id.iv_3_hints,
                R.id.tv_claim, R.id.cl_double_reward, R.id.tv_color_it, R.id.tv_claim_underline};
        for (int id : ids) {
            out.append(dialog.getView().findViewById(id).getVisibility() == View.VISIBLE ? " +" : " -");
        }
        return out.toString();
    }

    @Test
    public void eachTypeShowsItsTextsImageAndButtons() {
        String[] expected = {
                "7 days in a row: 5 hints + - - - + - - -",
                "15 days in a row: 10 hints + - - - + - - -",
                "25 days in a row: VIP - + - - + - - -",
                "1 hint + - - - - + - +",
                "1 picture - - + - - - + +",
                "1 picture and 3 hints - - + + - - + +"};
        // Reward types 0 to 5 are also the indexes into expected, so expected[type] is the row for
        // each type.
        for (int type = 0; type < 6; type++) {
            assertEquals(expected[type], shown(signDayWithReward(type)));
        }
    }

    @Test
    public void claimGivesTheHints() {
        // Type 0 is the 7-day reward of 5 hints. Claiming adds the hints and removes the dialog
        // from the sign dialog's child manager.
        signDayWithReward(0).tvClaim.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(5, Prefs.getInt("prefHintCount", 0));
        assertNull(sign.getChildFragmentManager().findFragmentByTag("checkInReward"));
    }

    @Test
    public void aWatchedAdDoublesTheHint() {
        // Type 3 is the 1-hint reward. After a watched double-reward ad the hint count is 2, not
        // 1.
        CheckInRewardDialog dialog = signDayWithReward(3);
        // the double-reward ad loads when the dialog opens
        assertTrue(dialog.controller.isLoaded());
        dialog.clDoubleReward.performClick();
        // Two seconds of idle time let the ad show and its reward callback run before the count is
        // read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(2, Prefs.getInt("prefHintCount", 0));
        assertNull(sign.getChildFragmentManager().findFragmentByTag("checkInReward"));
    }

    @Test
    public void withoutAnAdTheDoubleFailsAndTheRewardWaits() {
        // With no ad fill, the double fails. The toast appears, no hint is given, the dialog stays
        // open so the reward can still be taken, and the loading view is hidden again.
        StandInAdNetwork.fill = false;
        CheckInRewardDialog dialog = signDayWithReward(3);
        dialog.clDoubleReward.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals("No video available right now. Please try again later.", ShadowToast.getTextOfLatestToast());
        assertEquals(0, Prefs.getInt("prefHintCount", 0));
        assertNotNull(sign.getChildFragmentManager().findFragmentByTag("checkInReward"));
        assertEquals(View.GONE, dialog.loadingView.getVisibility());
    }

    @Test
    public void colourItOpensTheRewardPicture() {
        // Type 5 is a picture plus 3 hints. Colour-it unlocks flop_owl, adds the 3 hints and
        // starts painting it. The painting activity is started from home, the activity that hosts
        // the sign dialog.
        signDayWithReward(5).tvColorIt.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent painting = shadowOf(home).getNextStartedActivity();
        assertEquals(PaintingTaskActivity.class.getName(), painting.getComponent().getClassName());
        assertEquals("flop_owl", painting.getStringExtra(PaintingTaskActivity.EXTRA_TASK_ID));
        assertTrue(Prefs.getStringSet("prefUnlockedTaskIds").contains("flop_owl"));
        assertEquals(3, Prefs.getInt("prefHintCount", 0));
    }
}

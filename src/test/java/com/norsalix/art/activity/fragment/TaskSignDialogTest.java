/*
 * Checks the daily check-in dialog, which open builds from a check-in value string; open, DAYS and
 * home come from CheckInTestBase. Day rows read Sign, Later or Signed. Claiming a due day's reward
 * adds hints or ad tickets in Prefs and raises prefSignedCount, while a day not yet due opens no
 * reward. Further tests cover the layout on a 640 dp screen, the remind-me switch, a task row that
 * jumps to the daily tab, a malformed value and the hidden home entry.
 */
package com.norsalix.art.activity.fragment;

import static com.norsalix.art.Wait.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.coloring.games.paint.by.number.magic.color.R;
import com.ixvonix.lib.Prefs;
import com.norsalix.art.activity.PaintingTaskListActivity;
import com.norsalix.art.utils.FirebaseRemoteConfigManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The daily check-in list, opened from the home screen's check-in entry. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class TaskSignDialogTest extends CheckInTestBase {
    @Test
    public void signingTodayGivesItsRewardOnce() {
        // DAYS yields three days; with nothing signed, the first reads Sign and the second Later.
        TaskSignDialog dialog = open(DAYS);
        RecyclerView days = dialog.binding.rvSign;
        assertEquals(3, days.getAdapter().getItemCount());
        assertEquals("Sign", ((TextView) row(days, 0).findViewById(R.id.tv_status)).getText().toString());
        assertEquals("Later", ((TextView) row(days, 1).findViewById(R.id.tv_status)).getText().toString());

        // Tapping the due day opens a SingleRewardDialog offering 2 hints; claiming it stores 2
        // hints and a signed count of 1, and the row changes to Signed.
        row(days, 0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        SingleRewardDialog reward = (SingleRewardDialog) dialog.getChildFragmentManager().findFragmentByTag("rewardDialog");
        assertEquals("2 hints", ((TextView) reward.getView().findViewById(R.id.tv_reward)).getText().toString());
        reward.getView().findViewById(R.id.tv_claim).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, Prefs.getInt("prefHintCount", 0));
        assertEquals(1, Prefs.getInt("prefSignedCount", 0));
        assertEquals("Signed", ((TextView) row(days, 0).findViewById(R.id.tv_status)).getText().toString());

        // the next day waits for tomorrow
        row(days, 1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The second day is not due yet, so no reward dialog opens and the signed count stays 1.
        assertNull(dialog.getChildFragmentManager().findFragmentByTag("rewardDialog"));
        assertEquals(1, Prefs.getInt("prefSignedCount", 0));
    }

    @Test
    public void aDayWithHintsAndAdCardsOffersBothAndItsAdCardsAreTickets() {
        // With one day already signed, the second row is due; its DoubleRewardDialog offers 1 hint
        // and 1 ad card, and claiming stores the card as prefAdTicketCount 1.
        Prefs.putInt("prefSignedCount", 1);
        TaskSignDialog dialog = open(DAYS);
        row(dialog.binding.rvSign, 1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        DoubleRewardDialog reward = (DoubleRewardDialog) dialog.getChildFragmentManager().findFragmentByTag("rewardDialog");
        assertEquals("1 hints and 1 ad cards", ((TextView) reward.getView().findViewById(R.id.tv_reward)).getText().toString());
        reward.getView().findViewById(R.id.tv_claim).performClick();
        assertEquals(1, Prefs.getInt("prefAdTicketCount", 0));
    }

    @Test
    public void aBadCheckInValueShowsNothing() {
        // A value that is not valid JSON makes open return null rather than a dialog.
        assertNull(open("{not json"));
    }

    @Test
    public void theTaskListAndTheRemindMeSwitchShowBelowTheDays() {
        TaskSignDialog dialog = open(DAYS);
        SwitchCompat remind = dialog.binding.switchRemindMe;
        // on a 640 dp phone the days' background leaves room for the switch and both task rows
        RecyclerView tasks = dialog.binding.rvTask;
        // The day background is as tall as the day list, the switch ends above the task list, the
        // second task row fits inside the list, and the list fits inside the dialog window.
        assertEquals(dialog.binding.rvSign.getHeight(), dialog.binding.vSignBg.getHeight());
        assertTrue(remind.getBottom() <= tasks.getTop());
        assertEquals(2, tasks.getChildCount());
        assertTrue(tasks.getChildAt(1).getBottom() <= tasks.getHeight());
        assertTrue(tasks.getBottom() <= dialog.getDialog().getWindow().getDecorView().getHeight());
        assertFalse(remind.isChecked());
        // The switch starts off, and one click stores prefTaskRemindMeOn as true.
        remind.performClick();
        assertTrue(Prefs.getBoolean("prefTaskRemindMeOn", false));

        // The second task's operator button selects the daily tab and removes the dialog tagged
        // taskSign from the activity.
        row(tasks, 1).findViewById(R.id.tv_operator).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(R.id.tab_daily, home.bottomNavigation.getSelectedItemId());
        assertNull(home.getSupportFragmentManager().findFragmentByTag("taskSign"));
    }

    @Test
    public void theEntryHidesWithoutACheckIn() {
        // The activity is built here without open, so the check-in entry exists but is gone.
        home = Robolectric.buildActivity(PaintingTaskListActivity.class).setup().get();
        assertNotNull(home.findViewById(R.id.iv_check_in));
        assertEquals(View.GONE, home.findViewById(R.id.iv_check_in).getVisibility());
    }
}

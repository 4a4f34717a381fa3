/*
 * Tests the plain daily tab, a DailyTaskFragment, built from the StandInServer catalogue. The list
 * holds today's card, month headers and date cells. The tests cover opening today's picture,
 * unlocking a locked day in "progress" mode with a rewarded video, folding months in "expand"
 * mode, and pull to refresh. openDailyTab starts the server with a catalogue, builds home, waits
 * for the tab and then for its rows. Modes, the month suffix and ad fill are static, so tests set
 * them inside try and reset them in finally.
 */
package com.norsalix.art.activity.fragment;

import static com.norsalix.art.activity.fragment.PaintingTaskListFragmentTest.waitForRows;
import static com.norsalix.art.Wait.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.coloring.games.paint.by.number.magic.color.R;
import com.norsalix.art.Wait;
import com.ixvonix.lib.DailyConfig;
import com.ixvonix.lib.DailyTaskAdapter;
import com.ixvonix.lib.Prefs;
import com.norsalix.art.activity.PaintingTaskActivity;
import com.norsalix.art.activity.PaintingTaskListActivity;
import com.norsalix.art.ad.network.StandInAdNetwork;
import com.norsalix.art.model.PaintingTaskBrief;
import com.norsalix.art.server.StandInServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class DailyTaskFragmentTest {
    private PaintingTaskListActivity home;
    private DailyTaskFragment page;

    private void openDailyTab() throws Exception {
        // Uses the default catalogue, which serves 35 days.
        openDailyTab(StandInServer.CATALOGUE);
    }

    private void openDailyTab(String catalogue) throws Exception {
        StandInServer.start(catalogue);
        home = Robolectric.buildActivity(PaintingTaskListActivity.class).setup().get();
        page = Wait.tab(home, R.id.tab_daily);
        // Waiting for rows makes sure the view holders exist. findViewHolderForAdapterPosition
        // returns null for rows that are not laid out.
        waitForRows(page.rvTaskList);
    }

    @Test
    public void todayCardOnTopAndTapOpensTodaysPicture() throws Exception {
        openDailyTab();
        // Today is formatted as yyyy-MM-dd in the US locale, matching the date strings on the
        // tasks, so position 0 must be today's card.
        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
        DailyTaskAdapter adapter = (DailyTaskAdapter) page.paintingTaskAdapter;
        // The view types are 1 for today's card, 3 for a month header and 2 for a date cell. So
        // the list reads card, header, cells.
        assertEquals(1, adapter.getItemViewType(0));
        assertEquals(today, adapter.getTaskAt(0).getDate());
        assertEquals(3, adapter.getItemViewType(1));
        assertEquals(2, adapter.getItemViewType(2));
        // 35 days served: the card, 34 date cells and a header for each month they fall in
        assertTrue(page.getTaskList().size() >= 36);

        // Tapping the preview on today's card starts painting daily_00 and sets the static launch
        // source to "daily".
        page.rvTaskList.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_preview).performClick();
        Intent started = shadowOf(home).getNextStartedActivity();
        assertEquals(PaintingTaskActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("daily_00", started.getStringExtra(PaintingTaskActivity.EXTRA_TASK_ID));
        assertEquals("daily", DailyTaskFragment.launchSource);
    }

    @Test
    public void inProgressModeLockedDayOpensAfterRewardedVideo() throws Exception {
        DailyConfig.setMode("progress");
        try {
            openDailyTab();
            // Position 2 is the first date cell, daily_01 for yesterday. In progress mode it is
            // shown locked.
            PaintingTaskBrief brief = page.paintingTaskAdapter.getTaskAt(2);
            assertEquals("daily_01", brief.getId());
            View yesterday = page.rvTaskList.findViewHolderForAdapterPosition(2).itemView;
            assertEquals(View.VISIBLE, yesterday.findViewById(R.id.iv_lock).getVisibility());

            yesterday.performClick();
            // Nothing starts right away, because the rewarded video has to run first.
            assertNull(shadowOf(home).getNextStartedActivity());
            // while the video is on, the home screen is covered and the cell dimmed (ActivityBooleanCallback)
            assertEquals(View.VISIBLE, home.loadingView.getVisibility());
            assertEquals(0.5F, yesterday.getAlpha(), 0F);
            // Idling lets the video finish. The cover hides and the cell goes back from alpha 0.5
            // to 1.
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(View.GONE, home.loadingView.getVisibility());
            assertEquals(1F, yesterday.getAlpha(), 0F);

            Intent started = shadowOf(home).getNextStartedActivity();
            assertEquals("daily_01", started.getStringExtra(PaintingTaskActivity.EXTRA_TASK_ID));
            // The unlock is saved twice: the date in PREF_UNLOCKED_DATES and the task in the
            // unlock view model. After the rows reload, position 2 no longer shows a lock.
            assertTrue(Prefs.getStringSet(DailyTaskFragment.PREF_UNLOCKED_DATES).contains(brief.getDate()));
            assertTrue(page.unlockTaskViewModel.getUnlockTasks().getValue().stream().anyMatch(info -> "daily_01".equals(info.taskId)));
            waitForRows(page.rvTaskList);
            View unlocked = page.rvTaskList.findViewHolderForAdapterPosition(2).itemView;
            assertEquals(View.GONE, unlocked.findViewById(R.id.iv_lock).getVisibility());
        } finally {
            DailyConfig.setMode(null);
        }
    }

    @Test
    public void withNoVideoTheLockedDayStaysLockedAndTheCoverGoes() throws Exception {
        DailyConfig.setMode("progress");
        // With no ad fill, the cover still appears and is removed after idling. Nothing starts and
        // the lock stays. fill is turned back on in finally because it is static.
        StandInAdNetwork.fill = false;
        try {
            openDailyTab();
            View yesterday = page.rvTaskList.findViewHolderForAdapterPosition(2).itemView;
            yesterday.performClick();
            assertEquals(View.VISIBLE, home.loadingView.getVisibility());
            shadowOf(Looper.getMainLooper()).idle();

            assertEquals(View.GONE, home.loadingView.getVisibility());
            assertEquals(1F, yesterday.getAlpha(), 0F);
            assertNull(shadowOf(home).getNextStartedActivity());
            assertEquals(View.VISIBLE, yesterday.findViewById(R.id.iv_lock).getVisibility());
        } finally {
            StandInAdNetwork.fill = true;
            DailyConfig.setMode(null);
        }
    }

    @Test
    public void twoDecembersAreTwoMonthsEachWithItsYearAndFoldApart() throws Exception {
        // The file catalogue yields 5 items: today's card, a December 2025 header and its cell,
        // and a December 2024 header and its cell. Month suffixes keep the two headers apart.
        DailyConfig.setMode("expand");
        DailyConfig.showMonthSuffix.setValue(true);
        try {
            openDailyTab("src/test/resources/daily/catalogue.json");
            DailyTaskAdapter adapter = (DailyTaskAdapter) page.paintingTaskAdapter;
            assertEquals(5, adapter.getItemCount());
            assertEquals(3, adapter.getItemViewType(1));
            assertEquals(3, adapter.getItemViewType(3));
            View december25 = page.rvTaskList.findViewHolderForAdapterPosition(1).itemView;
            assertEquals("December 2025", ((TextView) december25.findViewById(R.id.tv_month)).getText().toString());
            assertEquals("December 2024", ((TextView) page.rvTaskList.findViewHolderForAdapterPosition(3).itemView
                    .findViewById(R.id.tv_month)).getText().toString());

            // Tapping the December 2025 header folds only its own cell, so the count goes from 5
            // to 4. dec24_31 moves up from position 4 to 3.
            december25.performClick();
            waitForRows(page.rvTaskList);
            assertEquals(4, adapter.getItemCount());
            assertEquals("dec24_31", adapter.getTaskAt(3).getId());
        } finally {
            DailyConfig.setMode(null);
            DailyConfig.showMonthSuffix.setValue(false);
            // Restarting the server puts back the default catalogue that other tests expect.
            StandInServer.start();
        }
    }

    @Test
    public void pullToRefreshAsksForTheDaysAgain() throws Exception {
        openDailyTab();
        // logged counts the logged events with this name. The refresh must add exactly one.
        long before = PaintingTaskListFragmentTest.logged("NoData_Refresh_onCreate");

        PaintingTaskListFragmentTest.pull(page.refreshLayout);
        until(() -> !page.refreshLayout.isRefreshing());

        // refreshRequested shows that the pull reached the fragment. Position 0 is still today's
        // card after the reload.
        assertTrue(page.refreshRequested);
        assertEquals(before + 1, PaintingTaskListFragmentTest.logged("NoData_Refresh_onCreate"));
        assertEquals(1, page.paintingTaskAdapter.getItemViewType(0));
    }
}

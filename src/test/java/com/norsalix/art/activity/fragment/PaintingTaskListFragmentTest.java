/*
 * Exercises the home activity's library tab against StandInServer, which is started before every
 * test. The tab should list the eight tasks the server returns, with lib_rose first. The ranking
 * row shows five tasks with rank numbers and tag images. A task marked Done drops out until the
 * show-complete setting is turned on, and then it opens a detail dialog. Reselecting the tab
 * returns the grid to the top, and a pull to refresh reloads the list and logs an event. Every
 * check on rows goes through waitForRows first.
 */
package com.norsalix.art.activity.fragment;

import static com.norsalix.art.Wait.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.coloring.games.paint.by.number.magic.color.R;
import com.norsalix.art.Wait;
import com.ixvonix.lib.EventRecord;
import com.ixvonix.lib.RankingListAdapter;
import com.ixvonix.lib.TaskStateStore;
import com.norsalix.art.activity.EventReportActivity;
import com.norsalix.art.activity.PaintingTaskActivity;
import com.norsalix.art.activity.PaintingTaskListActivity;
import com.norsalix.art.activity.SettingsActivity;
import com.norsalix.art.model.ExecuteStatus;
import com.norsalix.art.server.StandInServer;
import com.norsalix.art.utils.FirebaseRemoteConfigManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PaintingTaskListFragmentTest {
    @Before
    public void startServer() throws Exception {
        StandInServer.start();
    }

    /** Runs posted work until the list shows rows (the server answers on OkHttp's threads). */
    public static void waitForRows(RecyclerView list) {
        until(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        // measure(0, 0) passes unspecified specs, and the fixed 1080 by 3000 layout then gives the
        // list a real size, so view holders exist for findViewHolderForAdapterPosition to return;
        // idle() runs anything the layout posted.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 3000);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void libraryTabShowsServedTasksAndTapOpensPainting() throws Exception {
        PaintingTaskListActivity home = Robolectric.buildActivity(PaintingTaskListActivity.class).setup().get();
        PaintingTaskListFragment page = Wait.tab(home, R.id.tab_library);
        waitForRows(page.rvTaskList);

        // The served library has eight tasks with lib_rose at position 0; position 1 is lib_whale,
        // which the tap must pass on as EXTRA_TASK_ID.
        assertEquals(8, page.paintingTaskAdapter.getItemCount());
        assertEquals("lib_rose", page.paintingTaskAdapter.getTaskAt(0).getId());

        page.rvTaskList.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent started = shadowOf(home).getNextStartedActivity();
        assertEquals(PaintingTaskActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("lib_whale", started.getStringExtra(PaintingTaskActivity.EXTRA_TASK_ID));
        // With rows present, the empty-state text is not visible.
        assertTrue(page.tvEmpty.getVisibility() != View.VISIBLE);
    }

    @Test
    public void libraryTabShowsTheServersRankingWithItsTags() throws Exception {
        PaintingTaskListActivity home = Robolectric.buildActivity(PaintingTaskListActivity.class).setup().get();
        // The library page is found by the tag "tab_" plus the menu item id, the same lookup
        // openLibrary uses.
        PaintingTaskListFragment page = (PaintingTaskListFragment) home.getSupportFragmentManager()
                .findFragmentByTag("tab_" + R.id.tab_library);
        RecyclerView ranking = page.requireView().findViewById(R.id.rv_ranking);
        waitForRows(ranking);

        assertEquals(5, ranking.getAdapter().getItemCount());
        assertEquals("lib_cat", ((RankingListAdapter) ranking.getAdapter()).getTaskAt(0).getId());
        // Expected tags by rank: ranks 1 to 3 each have their own image, and ranks 4 and 5 share
        // img_ranking_tag4.
        int[] tags = {R.drawable.img_ranking_tag1, R.drawable.img_ranking_tag2, R.drawable.img_ranking_tag3,
                R.drawable.img_ranking_tag4, R.drawable.img_ranking_tag4};
        for (int position = 0; position < 5; position++) {
            // the row scrolls sideways: each picture in turn is brought on screen
            ranking.scrollToPosition(position);
            shadowOf(Looper.getMainLooper()).idle();
            RankingListAdapter.RankingViewHolder row =
                    (RankingListAdapter.RankingViewHolder) ranking.findViewHolderForAdapterPosition(position);
            // Each row's text is its 1-based rank, so position 0 shows "1", and its background
            // must be created from the tag at that index.
            assertEquals(String.valueOf(position + 1), row.rankingText.getText().toString());
            assertEquals(tags[position], shadowOf(row.rankingText.getBackground()).getCreatedFromResId());
        }
    }

    @Test
    public void aFinishedTaskLeavesTheLibraryUnlessSettingsShowItAndThenOpensItsDetail() throws Exception {
        ActivityController<PaintingTaskListActivity> controller =
                Robolectric.buildActivity(PaintingTaskListActivity.class).setup();
        PaintingTaskListFragment page = (PaintingTaskListFragment) controller.get().getSupportFragmentManager()
                .findFragmentByTag("tab_" + R.id.tab_library);
        waitForRows(page.rvTaskList);
        // Before any change lib_rose is unfinished, so its finished mark is gone.
        View mark = page.rvTaskList.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_finished);
        assertEquals(View.GONE, mark.getVisibility());

        // Marking lib_rose Done while paused and then resuming makes the page reload without
        // lib_rose, which moves lib_whale to position 0.
        controller.pause();
        TaskStateStore.setExecuteStatus("lib_rose", ExecuteStatus.Done);
        controller.resume();
        waitForRows(page.rvTaskList);
        assertEquals("lib_whale", page.paintingTaskAdapter.getTaskAt(0).getId());

        controller.pause();
        // Clicking switch_show_complete in a separately built SettingsActivity brings finished
        // works back; the first row then shows its finished mark, and a tap opens the detail
        // dialog without starting any activity.
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        settings.findViewById(R.id.switch_show_complete).performClick();
        controller.resume();
        waitForRows(page.rvTaskList);
        View row = page.rvTaskList.findViewHolderForAdapterPosition(0).itemView;
        assertEquals(View.VISIBLE, row.findViewById(R.id.iv_finished).getVisibility());
        row.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(page.getChildFragmentManager().findFragmentByTag("task_detail_dialog") instanceof TaskDetailDialogFragment);
        assertNull(shadowOf(controller.get()).getNextStartedActivity());
    }

    @Test
    public void tappingTheLibraryTabAgainGoesBackToTheTop() throws Exception {
        PaintingTaskListFragment page = openLibrary();
        PaintingTaskListActivity home = (PaintingTaskListActivity) page.requireActivity();
        // A fresh layout pass and then scrollToPosition(7), the last of the eight rows, push the
        // first visible position past 0.
        page.rvTaskList.requestLayout();
        shadowOf(Looper.getMainLooper()).idle();
        page.rvTaskList.scrollToPosition(7);
        shadowOf(Looper.getMainLooper()).idle();
        GridLayoutManager layout = (GridLayoutManager) page.rvTaskList.getLayoutManager();
        assertTrue(layout.findFirstVisibleItemPosition() > 0);

        // Reselecting the library item in the bottom navigation brings the grid back so that
        // position 0 is first visible.
        home.bottomNavigation.setSelectedItemId(R.id.tab_library);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, layout.findFirstVisibleItemPosition());
    }

    /** The home screen's library tab, with its rows shown. */
    private static PaintingTaskListFragment openLibrary() throws Exception {
        PaintingTaskListActivity home = Robolectric.buildActivity(PaintingTaskListActivity.class).setup().get();
        PaintingTaskListFragment page = (PaintingTaskListFragment) home.getSupportFragmentManager()
                .findFragmentByTag("tab_" + R.id.tab_library);
        waitForRows(page.rvTaskList);
        return page;
    }

    /** Pulls the list down as the user does: the layout hands the pull to its listener. */
    public static void pull(SwipeRefreshLayout layout) throws Exception {
        // SwipeRefreshLayout has no public getter for its refresh listener, so the private
        // mListener field is read by reflection; setRefreshing(true) first puts the layout in the
        // state a real pull leaves, and onRefresh then runs on the caller's thread.
        java.lang.reflect.Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        layout.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(layout)).onRefresh();
    }

    /** The events of this name that the analytics logger recorded. */
    @SuppressWarnings("unchecked")
    public static long logged(String name) {
        // Copies the current reportItems list before streaming, so the count reads a snapshot; the
        // result is 0 when no record has that name.
        return new ArrayList<>((List<EventRecord>) EventReportActivity.reportItems.getValue()).stream()
                .filter(record -> record.eventName.equals(name)).count();
    }

    @Test
    public void pullToRefreshReloadsTheLibrary() throws Exception {
        PaintingTaskListFragment page = openLibrary();
        // The count is taken before the pull, so the check can ask for exactly one new
        // NoData_Refresh_onCreate event.
        long before = logged("NoData_Refresh_onCreate");

        // selection_reset_enable is set only for the pull and removed in finally, so a failing
        // pull does not leave it in the shared config map.
        FirebaseRemoteConfigManager.getInstance().configMap.put("selection_reset_enable", true);
        try {
            pull(page.refreshLayout);
        } finally {
            FirebaseRemoteConfigManager.getInstance().configMap.remove("selection_reset_enable");
        }
        // The refresh indicator turns off when the reload ends; the list then still holds the
        // eight served tasks.
        until(() -> !page.refreshLayout.isRefreshing());

        assertEquals(before + 1, logged("NoData_Refresh_onCreate"));
        assertEquals(8, page.paintingTaskAdapter.getItemCount());
    }
}

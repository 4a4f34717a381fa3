/*
 * Drives the My Works tab of the home activity under Robolectric. Each test first seeds
 * execute-state rows into the app database, then builds PaintingTaskListActivity and switches to
 * the tab. It then checks the tab's two pages, its tiles, badges, edit mode, scroll-to-top button
 * and sign-in result handling. As the item-count checks show, pager page 0 lists works with status
 * Processing and page 1 lists those with status Done. Seeding must happen before openMyWorks so
 * the lists load what was stored.
 */
package com.norsalix.art.activity.fragment;

import static com.norsalix.art.Wait.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.coloring.games.paint.by.number.magic.color.R;
import com.norsalix.art.Wait;
import com.ixvonix.lib.EventRecord;
import com.norsalix.art.activity.AchievementActivity;
import com.norsalix.art.activity.EventReportActivity;
import com.norsalix.art.activity.PaintingTaskActivity;
import com.norsalix.art.activity.PaintingTaskListActivity;
import com.norsalix.art.database.AppDatabase;
import com.norsalix.art.database.entity.ExecuteState;
import com.norsalix.art.view.CustomViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class MyWorksFragmentTest {
    /**
     * Set by openMyWorks; later steps read started intents and the bottom navigation from it.
     */
    private PaintingTaskListActivity home;

    private MyWorksFragment openMyWorks() {
        // setup() takes the activity through create, start, resume and visible; Wait.tab then
        // brings up the My Works tab and returns its fragment.
        home = Robolectric.buildActivity(PaintingTaskListActivity.class).setup().get();
        MyWorksFragment fragment = Wait.tab(home, R.id.tab_my_works);
        return fragment;
    }

    /**
     * Inserts count rows whose ids are the status plus an index; store("Done", 3) writes Done_0,
     * Done_1 and Done_2, with third values 1000, 1001 and 1002.
     */
    private static void store(String status, int count) throws Exception {
        ExecuteState[] states = new ExecuteState[count];
        for (int i = 0; i < count; i++) {
            states[i] = new ExecuteState(status + "_" + i, status, 1000L + i);
        }
        // The insert runs on a one-off background thread, and get() blocks until it ends, so the
        // rows exist before the activity is built; a failed insert is rethrown from get() as an
        // ExecutionException.
        Executors.newSingleThreadExecutor().submit(() -> AppDatabase.companion.getInstance().executeStateDao().insert(states)).get();
    }

    private static RecyclerView list(MyWorksFragment fragment, int page) {
        // Reaches the RecyclerView of the LocalTaskListFragment that the pager adapter holds at
        // that page; the cast throws if the page holds another fragment type.
        return ((LocalTaskListFragment) fragment.pagerAdapter.getFragment(page)).mRvPaintingTaskList;
    }

    /**
     * Sends a leftward drag to the pager: down at x 600, then ten moves 10 ms apart, each 55 px
     * further left, to x 50 at 100 ms, then up at x 50 at 110 ms, a 550 px fling toward the next
     * page.
     */
    private static void swipeLeft(View pager) {
        long start = SystemClock.uptimeMillis();
        // Every event uses the pager's vertical middle, so only x changes.
        float y = pager.getHeight() / 2f;
        pager.dispatchTouchEvent(MotionEvent.obtain(start, start, MotionEvent.ACTION_DOWN, 600, y, 0));
        for (int i = 1; i <= 10; i++) {
            pager.dispatchTouchEvent(MotionEvent.obtain(start, start + i * 10, MotionEvent.ACTION_MOVE, 600 - i * 55, y, 0));
        }
        pager.dispatchTouchEvent(MotionEvent.obtain(start, start + 110, MotionEvent.ACTION_UP, 50, y, 0));
    }

    @Test
    public void myWorksTabShowsPagesAndSwitchesByTabAndSwipe() throws Exception {
        // Three Done rows and two Processing rows, so the Done count should read 3 and page 0
        // should hold the 2 in-progress works.
        store("Done", 3);
        store("Processing", 2);
        MyWorksFragment fragment = openMyWorks();
        assertTrue(fragment.isVisible());
        assertEquals(0, fragment.pager.getCurrentItem());
        assertTrue(fragment.clTabInProgress.isSelected());
        until(() -> "3".contentEquals(fragment.tvTabDoneCount.getText()));
        until(() -> list(fragment, 0).getAdapter().getItemCount() == 2);

        // A tap on the Done tab moves the pager to page 1 and moves the selected state from one
        // tab view to the other.
        fragment.clTabDone.performClick();
        assertEquals(1, fragment.pager.getCurrentItem());
        assertTrue(fragment.clTabDone.isSelected());
        assertFalse(fragment.clTabInProgress.isSelected());
        until(() -> list(fragment, 1).getAdapter().getItemCount() == 3);

        fragment.clTabInProgress.performClick();
        assertEquals(0, fragment.pager.getCurrentItem());
        // The swipe starts back on page 0, so a left fling must land on page 1 and select the Done
        // tab again; idling the main looper lets the pager settle before the checks.
        swipeLeft(fragment.pager);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, fragment.pager.getCurrentItem());
        assertTrue(fragment.clTabDone.isSelected());
    }

    @Test
    public void aTileOpensItsPicture() throws Exception {
        store("Done", 1);
        store("Processing", 1);
        MyWorksFragment fragment = openMyWorks();
        // Waits until the single Processing tile is laid out as a child, not just counted by the
        // adapter, so there is a view to click.
        until(() -> list(fragment, 0).getChildCount() == 1);
        list(fragment, 0).getChildAt(0).performClick();
        // An in-progress tile starts PaintingTaskActivity with that task's id, here Processing_0
        // from store.
        Intent painting = shadowOf(home).getNextStartedActivity();
        assertEquals(PaintingTaskActivity.class.getName(), painting.getComponent().getClassName());
        assertEquals("Processing_0", painting.getStringExtra(PaintingTaskActivity.EXTRA_TASK_ID));

        // A finished tile instead opens TaskDetailDialogFragment under the tag task_detail_dialog
        // in the page fragment's child fragment manager, once the looper runs the pending
        // transaction.
        fragment.clTabDone.performClick();
        until(() -> list(fragment, 1).getChildCount() == 1);
        list(fragment, 1).getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        LocalTaskListFragment done = (LocalTaskListFragment) fragment.pagerAdapter.getFragment(1);
        assertTrue(done.getChildFragmentManager().findFragmentByTag("task_detail_dialog") instanceof TaskDetailDialogFragment);
    }

    @Test
    public void badgesFollowFinishedWorksAndOpenTheAchievementScreen() throws Exception {
        // With ten Done rows the adapter is expected to hold four badges, with the second achieved
        // and the third not.
        store("Done", 10);
        MyWorksFragment fragment = openMyWorks();
        until(() -> fragment.achievementAdapter.getItemCount() == 4);
        assertTrue(fragment.achievementAdapter.items.get(1).isAchieved());
        assertFalse(fragment.achievementAdapter.items.get(2).isAchieved());

        fragment.rvAchievementBadge.getChildAt(0).performClick();
        // Tapping the first badge starts AchievementActivity with no achievement type extra and
        // logs MyWorks_Honor_onClick as the latest event.
        Intent started = shadowOf(home).getNextStartedActivity();
        assertEquals(AchievementActivity.class.getName(), started.getComponent().getClassName());
        assertNull(started.getStringExtra("key_achievement_type"));
        // The event list is copied before reading, so the check sees one fixed snapshot.
        List<EventRecord> events = new ArrayList<>((List<EventRecord>) EventReportActivity.reportItems.getValue());
        assertEquals("MyWorks_Honor_onClick", events.get(events.size() - 1).eventName);
    }

    @Test
    public void editModeLocksSwipingAndDeletesPickedWorks() throws Exception {
        store("Processing", 2);
        MyWorksFragment fragment = openMyWorks();
        RecyclerView list = list(fragment, 0);
        until(() -> list.getAdapter().getItemCount() == 2);

        // A long press enters edit mode: notHighlightArea shows and the CustomViewPager stops
        // taking page scrolls, so the drag leaves page 0 in place.
        list.getChildAt(0).performLongClick();
        assertEquals(View.VISIBLE, fragment.notHighlightArea.getVisibility());
        assertFalse(((CustomViewPager) fragment.pager).isPageScrollEnabled());
        swipeLeft(fragment.pager);
        assertEquals(0, fragment.pager.getCurrentItem());

        // Delete leaves edit mode, turns swiping back on and removes the picked work, so one of
        // the two rows remains; the long-pressed row counts as picked.
        fragment.getView().findViewById(R.id.tv_delete).performClick();
        assertEquals(View.GONE, fragment.notHighlightArea.getVisibility());
        assertTrue(((CustomViewPager) fragment.pager).isPageScrollEnabled());
        until(() -> list.getAdapter().getItemCount() == 1);
    }

    @Test
    public void reselectingTheTabScrollsTheListToTop() throws Exception {
        // Forty rows give the list enough content to scroll by 800 px.
        store("Processing", 40);
        MyWorksFragment fragment = openMyWorks();
        RecyclerView list = list(fragment, 0);
        until(() -> list.getAdapter().getItemCount() == 40);
        assertEquals(View.GONE, fragment.ivScrollToTop.getVisibility());

        // After scrolling down, the scroll-to-top button shows while ivNew stays hidden.
        list.scrollBy(0, 800);
        assertEquals(View.VISIBLE, fragment.ivScrollToTop.getVisibility());
        assertEquals(View.GONE, fragment.ivNew.getVisibility());

        // Selecting the tab that is already selected sets the list back to offset 0 and hides the
        // button again.
        home.bottomNavigation.setSelectedItemId(R.id.tab_my_works);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, list.computeVerticalScrollOffset());
        assertEquals(View.GONE, fragment.ivScrollToTop.getVisibility());
    }

    @Test
    public void signInResultWithoutAnAccountSaysLogInFailed() {
        // With isSyncing forced on, a RESULT_OK result for request code 9002 whose empty Intent
        // carries no account should toast log_in_failed and clear the flag.
        MyWorksFragment fragment = openMyWorks();
        fragment.isSyncing = true;
        fragment.onActivityResult(9002, Activity.RESULT_OK, new Intent());
        assertEquals(home.getString(R.string.log_in_failed), ShadowToast.getTextOfLatestToast());
        assertFalse(fragment.isSyncing);
    }
}

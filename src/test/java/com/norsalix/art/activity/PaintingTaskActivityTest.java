/*
 * Drives the painting screen through its finish paths and through its double-bucket offer. One
 * path takes a library picture from home through the greet screen and the
 * finished-with-recommendations screen, then checks that the event tab unlocks and that My Works
 * lists the picture. Another path takes a swim bonus picture to the playing-time reward. The
 * static finish helper is shared with other test classes. Remote config lives in a singleton map,
 * so the keys these tests put there are removed after each test.
 */
package com.norsalix.art.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.coloring.games.paint.by.number.magic.color.R;
import com.ixvonix.lib.Prefs;
import com.ixvonix.lib.TaskStateStore;
import com.norsalix.art.Wait;
import com.norsalix.art.ad.network.StandInAdNetwork;
import com.norsalix.art.activity.fragment.LocalTaskListFragment;
import com.norsalix.art.activity.fragment.MyWorksFragment;
import com.norsalix.art.activity.fragment.PaintingTaskListFragment;
import com.norsalix.art.activity.fragment.PaintingTaskListFragmentTest;
import com.norsalix.art.model.ExecuteStatus;
import com.norsalix.art.model.PaintingTask;
import com.norsalix.art.model.PaintingTaskBrief;
import com.norsalix.art.server.StandInServer;
import com.norsalix.art.utils.FirebaseRemoteConfigManager;

import java.time.Duration;
import java.util.Collections;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class PaintingTaskActivityTest {
    @After
    public void reset() {
        // The singleton's map outlives each test, so a lowered unlock count or an enabled bucket
        // offer left here would change later tests.
        FirebaseRemoteConfigManager.getInstance().configMap.remove("event_unlock_finished_count");
        FirebaseRemoteConfigManager.getInstance().configMap.remove("double_bucket_enable");
    }

    /** Clicks Finish and returns the screens it opens, once the finished picture is saved. */
    public static Intent finish(PaintingTaskActivity painting) {
        painting.findViewById(R.id.tv_finish).performClick();
        // The activity finishes itself only after the finish flow completes, so waiting on
        // isFinishing makes the saved file and status safe to check in the caller.
        Wait.until(painting::isFinishing);
        // Each call takes one started intent off Robolectric's record, so a second call, as in the
        // swim test, returns a different screen.
        return shadowOf(painting).getNextStartedActivity();
    }

    @Test
    public void aFinishedLibraryPictureShowsOnTheFinishScreensAndUnlocksEvents() throws Exception {
        // StandInServer must be running so that the library tab has rows and pictures to load.
        StandInServer.start();
        // With the threshold at 1, this single finish must flip the event lock from visible,
        // checked next, to gone, checked near the end.
        FirebaseRemoteConfigManager.getInstance().configMap.put("event_unlock_finished_count", 1L);
        assertEquals(View.VISIBLE, eventLock());
        PaintingTaskListActivity home = Robolectric.buildActivity(PaintingTaskListActivity.class).setup().get();
        PaintingTaskListFragment library = (PaintingTaskListFragment) home.getSupportFragmentManager()
                .findFragmentByTag("tab_" + R.id.tab_library);
        PaintingTaskListFragmentTest.waitForRows(library.rvTaskList);
        // Row 1 is the picture whose title and id, lib_whale, are asserted below.
        library.rvTaskList.findViewHolderForAdapterPosition(1).itemView.performClick();
        PaintingTaskActivity painting = Robolectric.buildActivity(PaintingTaskActivity.class,
                shadowOf(home).getNextStartedActivity()).setup().get();
        assertEquals("Painting lib_whale", ((TextView) painting.findViewById(R.id.tv_task_title)).getText().toString());
        // Opening the picture already marks it Processing, before Finish is pressed.
        assertEquals(ExecuteStatus.Processing, TaskStateStore.getExecuteStatus("lib_whale"));

        Intent greetIntent = finish(painting);
        assertEquals(ExecuteStatus.Done, TaskStateStore.getExecuteStatus("lib_whale"));
        assertTrue(PaintingTask.getFinishImageFile(painting, "lib_whale").length() > 0);
        TaskFinishGreetActivity greet = Robolectric.buildActivity(TaskFinishGreetActivity.class, greetIntent).setup().get();
        ImageView greetPreview = greet.findViewById(R.id.iv_preview);
        // The preview is loaded asynchronously, so the test polls for a drawable rather than
        // reading it once.
        Wait.until(() -> greetPreview.getDrawable() != null);

        greet.findViewById(R.id.tv_next).performClick();
        TaskFinishedWithRecommendListActivity finished = Robolectric.buildActivity(
                TaskFinishedWithRecommendListActivity.class, shadowOf(greet).getNextStartedActivity()).setup().get();
        ImageView finishedPreview = finished.findViewById(R.id.iv_finish_preview);
        Wait.until(() -> finishedPreview.getDrawable() != null);
        RecyclerView recommend = finished.findViewById(R.id.rv_recommend);
        // The recommendation list is filled to RECOMMEND_COUNT, and the loop below checks that the
        // picture just finished is not among the recommendations.
        assertEquals(TaskFinishedActivity.RECOMMEND_COUNT, recommend.getAdapter().getItemCount());
        for (PaintingTaskBrief brief : finished.recommendTasks) {
            assertFalse(brief.getId().equals("lib_whale"));
        }

        assertEquals(View.GONE, eventLock());
        // A fresh home is built so My Works reads the saved finish; the Done tab's list is page 1
        // of its pager.
        home = Robolectric.buildActivity(PaintingTaskListActivity.class).setup().get();
        MyWorksFragment myWorks = Wait.tab(home, R.id.tab_my_works);
        myWorks.clTabDone.performClick();
        RecyclerView works = ((LocalTaskListFragment) myWorks.pagerAdapter.getFragment(1)).mRvPaintingTaskList;
        // Exactly one done work is expected, and its preview must load before the wait ends.
        Wait.until(() -> works.getChildCount() == 1
                && ((ImageView) works.getChildAt(0).findViewById(R.id.iv_work_preview)).getDrawable() != null);
    }

    /**
     * Builds a new home, switches to the event tab and idles the main looper so the tab's fragment
     * is attached before the lock's visibility is read.
     */
    private static int eventLock() {
        PaintingTaskListActivity home = Robolectric.buildActivity(PaintingTaskListActivity.class).setup().get();
        home.bottomNavigation.setSelectedItemId(R.id.tab_event);
        shadowOf(Looper.getMainLooper()).idle();
        return home.findViewById(R.id.event_lock_view).getVisibility();
    }

    @Test
    public void aSwimBonusPictureRecordsItsFinishGivesAHintAndRewardsPlayingTime() {
        // The reward-task id set is written before launch, so that the activity sees swim_3 as a
        // reward task when it starts.
        Prefs.putStringSet("prefRewardTaskIds", Collections.singleton("swim_3"));
        Activity opener = Robolectric.buildActivity(PaintingTaskListActivity.class).setup().get();
        PaintingTaskActivity painting = Robolectric.buildActivity(PaintingTaskActivity.class,
                PaintingTaskActivity.createIntent(opener, new PaintingTaskBrief("swim_3"), "swim_event")).setup().get();
        // Advances main-looper time by 31 minutes before Finish; the playing-time intent is then
        // expected to carry 30 for extra_time and 10 for extra_reward.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(31));

        Intent playingTime = finish(painting);
        // Finish starts two screens: the greet screen is read here, and the helper has already
        // taken the playing-time intent.
        assertEquals(TaskFinishGreetActivity.class.getName(), shadowOf(painting).getNextStartedActivity().getComponent().getClassName());
        assertEquals(PlayingTimeTaskFinishActivity.class.getName(), playingTime.getComponent().getClassName());
        assertEquals(30, playingTime.getIntExtra("extra_time", 0));
        assertEquals(10, playingTime.getIntExtra("extra_reward", 0));
        // One finish records the id in the swim set, grants one hint and counts one finished task.
        assertEquals(Collections.singleton("swim_3"), Prefs.getStringSet("prefSwimTaskFinishedIdSet"));
        assertEquals(1, Prefs.getInt("prefHintCount", 0));
        assertEquals(1, Prefs.getInt("prefFinishedTaskCount", 0));
    }

    /**
     * The flag must be set before launch so that setup shows the offer dialog tagged
     * "doubleBucket" for the luckyFlop source.
     */
    private PaintingTaskActivity openWithDoubleBucketOffer() {
        FirebaseRemoteConfigManager.getInstance().configMap.put("double_bucket_enable", true);
        Activity opener = Robolectric.buildActivity(PaintingTaskListActivity.class).setup().get();
        return Robolectric.buildActivity(PaintingTaskActivity.class,
                PaintingTaskActivity.createIntent(opener, new PaintingTaskBrief("flop_owl"), "luckyFlop")).setup().get();
    }

    @Test
    public void watchingTheDoubleBucketAdDoublesTheBucket() {
        // The ad network must have fill, or watching would not reward the bucket.
        StandInAdNetwork.fill = true;
        PaintingTaskActivity painting = openWithDoubleBucketOffer();
        DialogFragment offer = (DialogFragment) painting.getSupportFragmentManager().findFragmentByTag("doubleBucket");
        offer.getView().findViewById(R.id.tv_watch_ad).performClick();
        // Two seconds of looper time let the ad load, play and call back before the bucket state
        // is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));

        assertTrue(painting.doubleBucket);
        assertEquals(View.VISIBLE, painting.findViewById(R.id.tv_double_bucket).getVisibility());
        assertNull(painting.getSupportFragmentManager().findFragmentByTag("doubleBucket"));
    }

    @Test
    public void closingTheDoubleBucketOfferKeepsTheBucket() {
        // Fill is not set here because closing the offer never asks for an ad.
        PaintingTaskActivity painting = openWithDoubleBucketOffer();
        DialogFragment offer = (DialogFragment) painting.getSupportFragmentManager().findFragmentByTag("doubleBucket");
        offer.getView().findViewById(R.id.iv_close).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(painting.doubleBucket);
        assertNull(painting.getSupportFragmentManager().findFragmentByTag("doubleBucket"));
    }
}

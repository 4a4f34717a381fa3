/*
 * Tests TaskFinishedWithRecommendListActivity, opened with the extras the greeting's Next passes
 * but without the preview's move, so no transition holds its popups. Before each test the
 * repository holds "t2", a rare "t3" and "e1"; after each one the repository is cleared and
 * AdConfig is reset. openFromGreeting builds the activity and idles the main looper, so dialogs
 * and the list are ready for asserting. click lays the list out so a row can be tapped. Tests
 * cover the new-user gift, opening recommended and locked pictures, the daily quest reward, the
 * event reward dialog and writing the finished picture as a temporary image.
 */
package com.norsalix.art.activity;

import static com.norsalix.art.Wait.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;

import androidx.fragment.app.DialogFragment;
import androidx.privacysandbox.ads.adservices.java.internal.SharedCallbacks;
import androidx.recyclerview.widget.RecyclerView;

import com.coloring.games.paint.by.number.magic.color.R;
import com.ixvonix.lib.AdConfig;
import com.ixvonix.lib.AdSettings;
import com.ixvonix.lib.PaintingTaskRepository;
import com.ixvonix.lib.Prefs;
import com.ixvonix.lib.TempImageGenerator;
import com.ixvonix.lib.UnlockTaskViewModel;
import com.norsalix.art.model.PaintingTask;
import com.norsalix.art.model.PaintingTaskBrief;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.FileOutputStream;

import io.reactivex.rxjava3.core.Completable;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class TaskFinishedWithRecommendListActivityTest {
    @Before
    public void tasks() {
        PaintingTaskRepository.clear();
        PaintingTaskRepository.put(new PaintingTaskBrief("t2"));
        PaintingTaskBrief rare = new PaintingTaskBrief("t3");
        rare.rare = true;
        PaintingTaskRepository.put(rare);
        PaintingTaskRepository.put(new PaintingTaskBrief("e1"));
    }

    @After
    public void restore() {
        PaintingTaskRepository.clear();
        AdConfig.reset();
    }

    /** With the extras of the greeting's Next (the picture's move left out). */
    private static TaskFinishedWithRecommendListActivity openFromGreeting(Intent extras) {
        // Uses "t1" as the finished task's id.
        return openFromGreeting("t1", extras);
    }

    private static TaskFinishedWithRecommendListActivity openFromGreeting(String id, Intent extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TaskFinishedWithRecommendListActivity.class)
                .putExtra("extra_id", id).putExtra("extra_type", 0).putExtra("from", "theme").putExtras(extras);
        TaskFinishedWithRecommendListActivity activity =
                Robolectric.buildActivity(TaskFinishedWithRecommendListActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static void click(TaskFinishedWithRecommendListActivity activity, int position) {
        RecyclerView list = activity.findViewById(R.id.rv_recommend);
        // The list is laid out by hand at 1080x1000 so its rows get bound. Without a layout,
        // findViewHolderForAdapterPosition would find no holder to tap.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1000);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void firstFinishGivesTheGiftAndARecommendedPictureOpens() {
        TaskFinishedWithRecommendListActivity activity = openFromGreeting(new Intent());
        DialogFragment gift = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("new_user_reward");
        assertNotNull(gift);
        // The gift dialog shows with the hint count at 3.
        assertEquals(3, Prefs.getInt("prefHintCount", 0));
        gift.requireDialog().findViewById(R.id.tv_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("new_user_reward"));

        // The three recommendations are the three seeded tasks, with "t2" at position 0.
        assertEquals(3, activity.recommendTasks.size());
        click(activity, 0);
        Intent painting = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.norsalix.art.activity.PaintingTaskActivity", painting.getComponent().getClassName());
        assertEquals("t2", painting.getStringExtra("extra_task_id"));
        // Opening a picture also finishes this screen.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aLockedPictureOpensAfterTheRewardedAdEvenWithAdsRemoved() {
        Prefs.putInt("prefNewUserFirstPaintingReward", 1);
        TaskFinishedWithRecommendListActivity activity = openFromGreeting(new Intent());
        // Position 1 holds "t3", which is locked because it is rare.
        assertTrue(activity.isLocked(activity.recommendTasks.get(1)));
        // as a remove-ads purchase turns them off (RemoveAdObserver): the chosen video still plays
        AdSettings.INSTANCE.setAdsEnabled(false);
        // The finally block turns ads back on even if the click throws, so the following tests run
        // with ads enabled.
        try {
            click(activity, 1);
        } finally {
            AdSettings.INSTANCE.setAdsEnabled(true);
        }

        // The rewarded video ran, "t3" is unlocked, and the painting screen opened on it.
        assertTrue(UnlockTaskViewModel.isUnlocked("t3"));
        assertTrue(activity.isRewardAdShown);
        assertEquals("t3", shadowOf(activity).getNextStartedActivity().getStringExtra("extra_task_id"));
    }

    @Test
    public void thirdPaintingOfTheDayOpensTheDailyQuestReward() {
        // The opens run "a", "a", "b", "c". The repeated "a" is not counted again, so the totals
        // go 1, 1, 2, 3. No reward starts at "b"; at "c" the reward opens with level 3 and finish
        // count 3, and the first screen starts nothing.
        TaskFinishedWithRecommendListActivity activity = openFromGreeting("a", new Intent());
        openFromGreeting("a", new Intent());
        assertNull(shadowOf(openFromGreeting("b", new Intent())).getNextStartedActivity());
        TaskFinishedWithRecommendListActivity third = openFromGreeting("c", new Intent());

        Intent reward = shadowOf(third).getNextStartedActivity();
        assertEquals(DiamondRewardFinishActivity.class.getName(), reward.getComponent().getClassName());
        assertEquals(3, reward.getIntExtra("KEY_LEVEL", 0));
        assertEquals(3, reward.getIntExtra("KEY_FINISH_COUNT", 0));
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void eventRewardGoUnlocksAndOpensThePicture() throws InterruptedException {
        Prefs.putInt("prefNewUserFirstPaintingReward", 1);
        TaskFinishedWithRecommendListActivity activity =
                openFromGreeting(new Intent().putExtra(TaskFinishedActivity.EXTRA_EVENT_REWARD_TASK_ID, "e1"));
        DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("event_reward");
        dialog.requireDialog().findViewById(R.id.tv_event_go).performClick();

        // Unlocking comes before the start, so this polls until an Intent is recorded.
        until(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent painting = shadowOf(activity).getNextStartedActivity();
        assertEquals("e1", painting.getStringExtra("extra_task_id"));
        assertTrue(UnlockTaskViewModel.isUnlocked("e1"));
    }

    @Test
    public void theFinishedPictureIsWrittenAsATemporaryImage() throws Exception {
        TaskFinishedWithRecommendListActivity activity = openFromGreeting(new Intent());
        // Writes a 4x4 PNG at the finish image path after the screen is open; the generator reads
        // it from there.
        try (FileOutputStream out = new FileOutputStream(PaintingTask.getFinishImageFile(activity, "t1"))) {
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        boolean[] done = new boolean[1];
        // done[0] is checked right after subscribe, so the test needs the Completable to finish on
        // this thread; any error is rethrown as an AssertionError.
        Completable.create(new SharedCallbacks(11, new TempImageGenerator("t1"), activity)).subscribe(() -> done[0] = true, error -> {
            throw new AssertionError(error);
        });
        assertTrue(done[0]);
        // A non-empty temporary file for "t1" shows the picture was written out.
        File temp = TempImageGenerator.tempFile(activity, "t1");
        assertTrue(temp.length() > 0);
    }
}

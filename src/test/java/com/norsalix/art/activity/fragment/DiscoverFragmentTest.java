/*
 * Tests the Discover tab: an exhibition carousel of four pictures, a lucky-flop grid of six cards
 * with a daily flip count, a watch-ad button that adds a flip, the exhibition claim once two
 * pictures are finished, and the task detail dialog's close, restart, delete and save.
 * openDiscover builds home, selects the tab and waits until both lists have items. dialog looks up
 * the tab's child dialogs by tag. startServer restarts the server, turns ad fill back on and
 * destroys the two shared ad loaders, so an ad loaded in an earlier test is dropped.
 */
package com.norsalix.art.activity.fragment;

import static com.norsalix.art.Wait.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.provider.MediaStore;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.coloring.games.paint.by.number.magic.color.R;
import com.norsalix.art.Wait;
import com.ixvonix.lib.AdLoaders;
import com.ixvonix.lib.DateFormatter;
import com.ixvonix.lib.Prefs;
import com.ixvonix.lib.TaskStateStore;
import com.norsalix.art.activity.PaintingTaskActivity;
import com.norsalix.art.activity.PaintingTaskListActivity;
import com.norsalix.art.ad.network.StandInAdNetwork;
import com.norsalix.art.model.ExecuteStatus;
import com.norsalix.art.server.StandInServer;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowToast;

/** The Discover tab, opened from the home screen with the stand-in server serving its catalogue. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class DiscoverFragmentTest {
    private PaintingTaskListActivity home;
    private DiscoverFragment discover;

    @Before
    public void startServer() throws Exception {
        StandInServer.start();
        // fill is static and some tests turn it off, so it is set back here before every test.
        StandInAdNetwork.fill = true;
        AdLoaders.taskUnlockAdLoader.getValue().destroy();
        AdLoaders.flopAdLoader.getValue().destroy();
    }

    private void openDiscover() {
        home = Robolectric.buildActivity(PaintingTaskListActivity.class).setup().get();
        discover = Wait.tab(home, R.id.tab_discover);
        // Both lists must hold items because the tests reach for view holders right after this
        // returns.
        until(() -> discover.getFlopAdapter().getItemCount() > 0 && discover.getExhibitionAdapter().getItemCount() > 0);
    }

    /**
     * Advances the main looper's clock by the given milliseconds, so delayed flips, reveals and ad
     * callbacks run.
     */
    private static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private View flopCard(int position) {
        RecyclerView grid = discover.binding.rvLuckyFlop;
        // This needs the row to be laid out, because findViewHolderForAdapterPosition returns null
        // otherwise. The tall h1600dp screen keeps the rows on screen.
        return grid.findViewHolderForAdapterPosition(position).itemView;
    }

    private DialogFragment dialog(String tag) {
        return (DialogFragment) discover.getChildFragmentManager().findFragmentByTag(tag);
    }

    @Test
    public void discoverTabShowsTheServersCatalogue() {
        openDiscover();
        assertTrue(discover.isVisible());
        // The catalogue gives 4 exhibition pictures, starting with exh_sunflower, and 6 flop
        // cards. With 3 flips left the watch-ad button is hidden. With 0 of 2 pictures finished,
        // claim is not selected.
        assertEquals(4, discover.getExhibitionAdapter().getItemCount());
        assertEquals("exh_sunflower", discover.getExhibitionAdapter().getItem(0).getTaskInfo().getId());
        assertEquals(6, discover.getFlopAdapter().getItemCount());
        assertEquals("3", discover.binding.tvCount.getText().toString());
        assertEquals("Flip up to 3 cards a day to find rare pictures", discover.binding.tvCountTips.getText().toString());
        assertEquals(View.GONE, discover.binding.ivWatchAd.getVisibility());
        assertEquals("0 / 2", discover.binding.tvPumpkinCount.getText().toString());
        assertFalse(discover.binding.ivClaim.isSelected());
    }

    @Test
    public void flopCardTapTurnsTheCardInTheLuckyFlopDialog() {
        openDiscover();
        flopCard(1).performClick();
        // isRewardPending is set as soon as the card is tapped. After 2.1 s the reveal dialog is
        // up, the flip count has gone from 3 to 2, and flop_tulips is saved as flipped.
        assertTrue(discover.isRewardPending);
        idleFor(2100);

        LuckyFlopDialog reveal = (LuckyFlopDialog) dialog("LuckyFlopDialog");
        assertNotNull(reveal);
        assertEquals("2", discover.binding.tvCount.getText().toString());
        assertTrue(discover.getFlopAdapter().items.get(1).getFlipped());
        assertTrue(Prefs.getStringSet("prefFlippedTaskIds").contains("flop_tulips"));
        assertEquals("A new picture for you!", reveal.binding.tvCheer.getText().toString());

        // A second 2.1 s brings the close button and swaps the cover for the finished cover.
        idleFor(2100);
        assertEquals(View.VISIBLE, reveal.binding.ivClose.getVisibility());
        assertEquals(View.GONE, reveal.binding.ivCover.getVisibility());
        assertEquals(View.VISIBLE, reveal.binding.ivCoverLoadFinish.getVisibility());
        // the loaded picture takes the loading card's place and stays revealed
        until(() -> reveal.imageLoaded);
        // A further 300 ms of idle time hides the loading view.
        idleFor(300);
        assertEquals(View.GONE, reveal.binding.loadingView.getVisibility());
        assertEquals(View.VISIBLE, reveal.binding.ivCoverLoadFinish.getVisibility());

        // Collect starts painting the revealed picture, flop_tulips.
        reveal.binding.tvCollect.performClick();
        Intent painting = shadowOf(home).getNextStartedActivity();
        assertEquals(PaintingTaskActivity.class.getName(), painting.getComponent().getClassName());
        assertEquals("flop_tulips", painting.getStringExtra(PaintingTaskActivity.EXTRA_TASK_ID));
    }

    @Test
    public void bonusCardIsRememberedOnceTurned() {
        openDiscover();
        flopCard(2).performClick();
        // Card 2 is a bonus card. 4.2 s covers both 2.1 s steps of the reveal. The bonus cheer and
        // badge show, and flop_castle is saved in prefRewardTaskIds.
        idleFor(4200);
        LuckyFlopDialog reveal = (LuckyFlopDialog) dialog("LuckyFlopDialog");
        assertEquals("Limited-time bonus picture!", reveal.binding.tvCheer.getText().toString());
        assertEquals(View.VISIBLE, reveal.binding.ivBonus.getVisibility());
        assertTrue(Prefs.getStringSet("prefRewardTaskIds").contains("flop_castle"));
    }

    @Test
    public void outOfFlipsOffersTheWatchAdButtonWhichAddsAFlip() {
        // prefFlopDate is set to formatDate(0L, 3) with a count of 0. The tab then reads as out of
        // flips and shows the watch-ad button and tip.
        Prefs.putString("prefFlopDate", DateFormatter.formatDate(0L, 3));
        Prefs.putInt("prefFlopCount", 0);
        openDiscover();
        assertEquals(View.VISIBLE, discover.binding.ivWatchAd.getVisibility());
        assertEquals("Out of flips. Watch a video for one more!", discover.binding.tvCountTips.getText().toString());

        // With no flips left, a tap only shows the toast and leaves no reward pending.
        flopCard(0).performClick();
        assertEquals("No flips left today", ShadowToast.getTextOfLatestToast());
        assertFalse(discover.isRewardPending);

        // The count of shown ads is taken first, so exactly one new show can be checked. The
        // watched ad adds one flip, and the button hides again.
        int shown = StandInAdNetwork.shownCount;
        discover.binding.ivWatchAd.performClick();
        idleFor(500);
        assertEquals(shown + 1, StandInAdNetwork.shownCount);
        assertEquals("1", discover.binding.tvCount.getText().toString());
        assertEquals(View.GONE, discover.binding.ivWatchAd.getVisibility());
    }

    @Test
    public void noAdToShowLeavesTheFlipsAsTheyWere() {
        Prefs.putString("prefFlopDate", DateFormatter.formatDate(0L, 3));
        Prefs.putInt("prefFlopCount", 0);
        // With no fill, the toast appears and the loading view hides. The button stays so the user
        // can try again.
        StandInAdNetwork.fill = false;
        openDiscover();
        discover.binding.ivWatchAd.performClick();
        idleFor(500);
        assertEquals("No video available right now. Please try again later.", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, discover.binding.loading.getVisibility());
        assertEquals(View.VISIBLE, discover.binding.ivWatchAd.getVisibility());
    }

    @Test
    public void claimWithTwoFinishedPicturesGrantsTheExhibitionReward() {
        openDiscover();
        // The two pictures are marked Done after the tab has opened. Idling lets the tab see it,
        // so the counter reads "2 / 2" and claim becomes selected.
        TaskStateStore.setExecuteStatus("exh_sunflower", ExecuteStatus.Done);
        TaskStateStore.setExecuteStatus("exh_fox", ExecuteStatus.Done);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("2 / 2", discover.binding.tvPumpkinCount.getText().toString());
        assertTrue(discover.binding.ivClaim.isSelected());

        discover.binding.ivClaim.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment reward = dialog("DiscoverExhibitionRewardDialog");
        assertTrue(reward instanceof ExhibitionRewardDialog);
        // The reward is either a hint or an ad ticket, so the test checks that their sum is 1.
        assertEquals(1, Prefs.getInt("prefHintCount", 0) + Prefs.getInt("prefAdTicketCount", 0));

        // After 1.1 s the claim date is saved and claim is no longer selected. Closing the dialog
        // and claiming again only toasts "Received".
        idleFor(1100);
        assertEquals(DateFormatter.formatDate(0L, 3), Prefs.getString("prefGetExhibitionRewardDate"));
        assertFalse(discover.binding.ivClaim.isSelected());

        reward.getView().findViewById(R.id.tv_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(dialog("DiscoverExhibitionRewardDialog"));

        discover.binding.ivClaim.performClick();
        assertEquals("Received", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theExhibitionRewardIsGivenOnceWhenItsScreenIsRebuilt() {
        // A controller is kept so the activity can be recreated. The tab is found again by its
        // "tab_" tag because recreating makes a new fragment. The restored reward dialog has a
        // view, and the sum is still 1, so the reward is not given a second time.
        ActivityController<PaintingTaskListActivity> controller = Robolectric.buildActivity(PaintingTaskListActivity.class).setup();
        discover = Wait.tab(controller.get(), R.id.tab_discover);
        until(() -> discover.getExhibitionAdapter().getItemCount() > 0);
        TaskStateStore.setExecuteStatus("exh_sunflower", ExecuteStatus.Done);
        TaskStateStore.setExecuteStatus("exh_fox", ExecuteStatus.Done);
        shadowOf(Looper.getMainLooper()).idle();
        discover.binding.ivClaim.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        controller.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        discover = (DiscoverFragment) controller.get().getSupportFragmentManager().findFragmentByTag("tab_" + R.id.tab_discover);
        assertTrue(dialog("DiscoverExhibitionRewardDialog").getView() != null);
        assertEquals(1, Prefs.getInt("prefHintCount", 0) + Prefs.getInt("prefAdTicketCount", 0));
    }

    @Test
    public void claimBeforeTwoPicturesAreDoneOnlyExplains() {
        openDiscover();
        // With no picture finished, claim only shows the explaining toast and opens no dialog.
        discover.binding.ivClaim.performClick();
        assertEquals("Complete Pictures To Win Prizes", ShadowToast.getTextOfLatestToast());
        assertNull(dialog("DiscoverExhibitionRewardDialog"));
    }

    @Test
    public void finishedPictureTapOpensTheTaskDetailDialog() {
        // exh_harbour, at position 1, is finished before the tab opens. Tapping it opens the
        // detail dialog instead of a painting. The dialog cannot be cancelled, hides continue and
        // shows share.
        TaskStateStore.setExecuteStatus("exh_harbour", ExecuteStatus.Done);
        openDiscover();
        discover.binding.rvExhibition.findViewHolderForAdapterPosition(1).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        TaskDetailDialogFragment detail = (TaskDetailDialogFragment) dialog("task_detail_dialog");
        assertNotNull(detail);
        assertFalse(detail.isCancelable());
        assertEquals("exh_harbour", detail.getTask().getId());
        assertEquals(View.GONE, detail.tvContinue.getVisibility());
        assertEquals(View.VISIBLE, detail.getTvShare().getVisibility());
        // the recommend list under the preview holds the other pictures
        assertTrue(detail.getRvRecommendList().getAdapter().getItemCount() > 0);
        assertNull(shadowOf(home).getNextStartedActivity());

        detail.getView().findViewById(R.id.iv_close).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(dialog("task_detail_dialog"));
    }

    @Test
    public void unfinishedPictureTapPlaysTheUnlockAdThenOpensThePainting() {
        openDiscover();
        discover.binding.rvExhibition.findViewHolderForAdapterPosition(0).itemView.performClick();
        idleFor(500);
        Intent painting = shadowOf(home).getNextStartedActivity();
        assertEquals(PaintingTaskActivity.class.getName(), painting.getComponent().getClassName());
        assertEquals("exh_sunflower", painting.getStringExtra(PaintingTaskActivity.EXTRA_TASK_ID));
        assertEquals("exhibition", painting.getStringExtra(PaintingTaskActivity.EXTRA_FROM));
        assertTrue(Prefs.getStringSet("prefUnlockedTaskIds").contains("exh_sunflower"));
    }

    @Test
    public void aDetailWithoutATaskIdCloses() {
        openDiscover();
        // A detail made with an empty task id and null closes itself once the looper runs.
        TaskDetailDialogFragment.Factory.create("", null).show(discover.getChildFragmentManager(), "task_detail_dialog");
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(dialog("task_detail_dialog"));
    }

    private TaskDetailDialogFragment openDetailOfFinished(String taskId, int position) {
        // The picture is marked finished before the tab opens, so tapping its cell opens the
        // detail dialog rather than the unlock ad.
        TaskStateStore.setExecuteStatus(taskId, ExecuteStatus.Done);
        openDiscover();
        discover.binding.rvExhibition.findViewHolderForAdapterPosition(position).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return (TaskDetailDialogFragment) dialog("task_detail_dialog");
    }

    @Test
    public void restartInTheDetailStartsThePictureOver() {
        TaskDetailDialogFragment detail = openDetailOfFinished("exh_harbour", 1);
        // Restart asks for confirmation in a dialog hosted by the activity. Confirming sets the
        // status back to None, starts the painting with from "my_works_continue" and closes the
        // detail.
        detail.getView().findViewById(R.id.tv_restart).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment confirm = (DialogFragment) home.getSupportFragmentManager().findFragmentByTag("restart_confirm");
        confirm.getView().findViewById(R.id.tv_confirm).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(ExecuteStatus.None, TaskStateStore.getExecuteStatus("exh_harbour"));
        Intent painting = shadowOf(home).getNextStartedActivity();
        assertEquals("exh_harbour", painting.getStringExtra(PaintingTaskActivity.EXTRA_TASK_ID));
        assertEquals("my_works_continue", painting.getStringExtra(PaintingTaskActivity.EXTRA_FROM));
        assertNull(dialog("task_detail_dialog"));
    }

    @Test
    public void deleteInTheDetailClearsTheProgress() {
        TaskDetailDialogFragment detail = openDetailOfFinished("exh_sunflower", 0);
        // Delete also confirms in an activity-hosted dialog. It sets the status back to None,
        // closes the detail, and hides the done mark on cell 0.
        detail.getView().findViewById(R.id.tv_delete).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment confirm = (DialogFragment) home.getSupportFragmentManager().findFragmentByTag("delete_confirm");
        confirm.getView().findViewById(R.id.tv_confirm).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(ExecuteStatus.None, TaskStateStore.getExecuteStatus("exh_sunflower"));
        assertNull(dialog("task_detail_dialog"));
        assertEquals(View.GONE, discover.binding.rvExhibition.findViewHolderForAdapterPosition(0).itemView
                .findViewById(R.id.iv_done).getVisibility());
    }

    @Test
    public void carouselFramesFollowThePictureItSettlesOn() {
        openDiscover();
        // Three seconds let the smooth scroll settle on position 1. The frames then show the
        // middle wallpaper frame for exh_harbour and the left and right normal frames for its
        // neighbours.
        discover.binding.rvExhibition.smoothScrollToPosition(1);
        idleFor(3000);
        assertEquals(1, discover.binding.rvExhibition.getCurrentPosition());
        // the harbour is a wallpaper picture, its neighbours are not
        assertEquals(R.drawable.bg_wallpaper_item_middle, discover.getExhibitionAdapter().getItem(1).getForegroundResId());
        assertEquals(R.drawable.bg_normal_item_left, discover.getExhibitionAdapter().getItem(0).getForegroundResId());
        assertEquals(R.drawable.bg_normal_item_right, discover.getExhibitionAdapter().getItem(2).getForegroundResId());
    }

    @Test
    public void savePictureInTheDetailShowsAnAdThenSavesIt() {
        TaskDetailDialogFragment detail = openDetailOfFinished("exh_harbour", 1);
        // Waits until the detail holds its preview bitmap before download is tapped.
        until(() -> detail.getBitmapRef() != null && detail.getBitmapRef().get() != null);
        ShadowContentResolver gallery = shadowOf(home.getContentResolver());
        int adsBefore = StandInAdNetwork.shownCount;
        detail.getView().findViewById(R.id.tv_download).performClick();
        idleFor(500);
        assertEquals(adsBefore + 1, StandInAdNetwork.shownCount);
        assertEquals("Saved to your gallery", ShadowToast.getTextOfLatestToast());
        // The first insert into the content resolver is the saved picture. Its display name is the
        // task id plus ".png".
        assertEquals("exh_harbour.png", gallery.getInsertStatements().get(0).getContentValues()
                .getAsString(MediaStore.MediaColumns.DISPLAY_NAME));
        assertEquals(View.GONE, detail.getView().findViewById(R.id.progress_view).getVisibility());
    }
}

/*
 * Drives the card, puzzle and badge event screens with Robolectric, building each from the intent
 * factory the Event tab uses and waiting until a picture slot holds a task before checking
 * anything. setUp serves the event data and starts the home screen, which is then the Context for
 * every intent. tearDown clears the static EventRepository.cache so the next test loads the events
 * again instead of reusing this test's unlock or progress state. finishPictures finishes pictures
 * in the painting screen while the event screen is paused, and assertOpensPainting checks that a
 * tap started PaintingTaskActivity with a given task id and source label.
 */
package com.norsalix.art.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.android.billingclient.api.PaidStore;
import com.coloring.games.paint.by.number.magic.color.R;
import com.ixvonix.lib.EventRepository;
import com.norsalix.art.Wait;
import com.norsalix.art.ad.network.StandInAdNetwork;
import com.norsalix.art.model.EventItem;
import com.norsalix.art.model.PaintingTaskBrief;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The event screens, opened with the intents the Event tab builds. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class EventScreensTest {
    /**
     * The home screen is used only as the Context for building the event screens' intents.
     */
    private FragmentActivity home;

    @Before
    public void setUp() throws Exception {
        // Runs before the home screen is built, so the served event data is ready for whatever
        // that screen loads during setup.
        Wait.serveEvents();
        home = Robolectric.buildActivity(PaintingTaskListActivity.class).setup().get();
    }

    @After
    public void forgetEvents() {
        EventRepository.cache.clear();
    }

    /**
     * Only the id is set; every other field of the item keeps its default.
     */
    private static EventItem event(String id) {
        EventItem item = new EventItem();
        item.id = id;
        return item;
    }

    /** The card event screen as the Event tab opens it, once its pictures are shown. */
    static CardEventActivity openCard(FragmentActivity home) {
        // The third argument is the source label given to the factory; every opener in this class
        // passes "event".
        Intent intent = CardEventActivity.IntentFactory.createIntent(home, event("card_spring"), "event");
        CardEventActivity card = Robolectric.buildActivity(CardEventActivity.class, intent).setup().get();
        // setup() returns before the pictures arrive, so the test polls until the first card slot
        // has a brief; checking any earlier would find empty slots.
        Wait.until(() -> card.taskView1 != null && card.taskView1.getTaskBrief() != null);
        return card;
    }

    private static ActivityController<PuzzleEventActivity> openPuzzle(FragmentActivity home) {
        Intent intent = PuzzleEventActivity.Launcher.createIntent(home, event("puzzle_garden"), "event");
        ActivityController<PuzzleEventActivity> controller = Robolectric.buildActivity(PuzzleEventActivity.class, intent).setup();
        PuzzleEventActivity puzzle = controller.get();
        // The puzzle and badge screens are waited on through getTask, while the card screen is
        // waited on through getTaskBrief.
        Wait.until(() -> puzzle.taskView1 != null && puzzle.taskView1.getTask() != null);
        return controller;
    }

    /** The badge event screen as the Event tab opens it, once its pictures are shown. */
    static ActivityController<BadgeEventActivity> openBadge(FragmentActivity home) {
        Intent intent = BadgeEventActivity.BadgeEventHelper.createIntent(home, event("badge_snow"), "event");
        ActivityController<BadgeEventActivity> controller = Robolectric.buildActivity(BadgeEventActivity.class, intent).setup();
        BadgeEventActivity badge = controller.get();
        // Waits on the third slot, which badgeEventOpensItsPictures taps.
        Wait.until(() -> badge.taskView3 != null && badge.taskView3.getTask() != null);
        return controller;
    }

    /** Finishes pictures t{first}..t{last} in the painting screen, as opened from the event screen, which is then back. */
    private static void finishPictures(ActivityController<? extends FragmentActivity> screen, String from, int first, int last) {
        // The event screen is paused while the painting screens run, as if they covered it, and is
        // resumed afterwards so it can show the finished pictures the callers then check.
        screen.pause();
        for (int i = first; i <= last; i++) {
            // Each painting screen gets the intent the event screen would build for task "t" + i
            // and is finished through PaintingTaskActivityTest.finish; first=1 and last=6 finish
            // t1 through t6.
            PaintingTaskActivityTest.finish(Robolectric.buildActivity(PaintingTaskActivity.class,
                    PaintingTaskActivity.createIntent(screen.get(), new PaintingTaskBrief("t" + i), from)).setup().get());
        }
        // Drops any starts recorded on the event screen, so the next getNextStartedActivity sees
        // only starts caused by the test's own taps after this.
        shadowOf(screen.get()).clearNextStartedActivities();
        screen.resume();
    }

    private static void idle() {
        // Runs everything posted to the main looper, so work a click posts, such as showing a
        // dialog fragment, is done before the asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * getNextStartedActivity removes the intent it returns, so each call consumes one start; a
     * second call for the same tap would find nothing.
     */
    private static void assertOpensPainting(FragmentActivity screen, String taskId, String from) {
        Intent painting = shadowOf(screen).getNextStartedActivity();
        assertNotNull(painting);
        assertEquals(PaintingTaskActivity.class.getName(), painting.getComponent().getClassName());
        assertEquals(taskId, painting.getStringExtra(PaintingTaskActivity.EXTRA_TASK_ID));
        assertEquals(from, painting.getStringExtra(PaintingTaskActivity.EXTRA_FROM));
    }

    @Test
    public void cardEventDrawsAPictureWithPropsFromVideos() {
        CardEventActivity card = openCard(home);
        // the first picture goes to the hidden slot, the next ones to the cards
        assertEquals("t1", card.taskViewHidden.getTaskBrief().getId());
        assertEquals("t2", card.taskView1.getTaskBrief().getId());
        assertTrue(card.taskView1.isLock());
        // six pictures: the last row stays hidden
        assertEquals(View.GONE, card.taskView7.getVisibility());
        assertFalse(card.vgStart.isActivated());
        // the buy button shows the store's price
        assertEquals("$1.99", card.tvPrice.getText().toString());
        // a locked card tapped with no props: its dialog's confirm offers a video for props, no painting
        card.taskView1.performClick();
        idle();
        // The props offer and the drawn card's dialog share the tag card_event_unlock, so the
        // lookup is done again after each step.
        DialogFragment offer = (DialogFragment) card.getSupportFragmentManager().findFragmentByTag("card_event_unlock");
        TextView confirm = offer.requireView().findViewById(R.id.tv_confirm);
        assertEquals(card.getString(R.string.card_event_get_more), confirm.getText().toString());
        confirm.performClick();
        idle();
        assertNull(shadowOf(card).getNextStartedActivity());
        assertTrue(card.taskView1.isLock());
        // Confirming the offer watched one video, which left one prop and started no painting.
        assertEquals("1", card.tvStartCount.getText().toString());

        // each watched video gives one prop; a draw costs two
        card.vgGetMore.performClick();
        idle();
        // A second video from the get-more button brings the count to 2, enough for one draw, and
        // the start button turns activated.
        assertEquals("2", card.tvStartCount.getText().toString());
        assertTrue(card.vgStart.isActivated());

        // The draw spends both props, 2 to 0, and opens the unlock dialog, whose task_id argument
        // names the card that was drawn.
        card.vgStart.performClick();
        idle();
        DialogFragment unlocked = (DialogFragment) card.getSupportFragmentManager().findFragmentByTag("card_event_unlock");
        assertNotNull(unlocked);
        assertEquals("0", card.tvStartCount.getText().toString());
        String taskId = unlocked.requireArguments().getString("task_id");
        // the drawn card looks unlocked at once
        for (int i = 1; i <= 9; i++) {
            if (card.getTaskView(i).getTaskBrief() != null && taskId.equals(card.getTaskView(i).getTaskBrief().getId())) {
                assertFalse(card.getTaskView(i).isLock());
            }
        }
        confirm = unlocked.requireView().findViewById(R.id.tv_confirm);
        assertEquals(card.getString(R.string.event_paint_now), confirm.getText().toString());
        confirm.performClick();
        idle();
        // Painting starts from the card screen carry the label "card_event".
        assertOpensPainting(card, taskId, "card_event");
    }

    @Test
    public void paidUnlockAllUnlocksEveryCard() {
        CardEventActivity card = openCard(home);
        // PaidStore.paying wraps the click, so the purchase it starts completes as paid.
        PaidStore.paying(() -> card.vgPurchase.performClick());
        idle();
        // Checks slots 0 to 5, the six pictures of this event.
        for (int i = 0; i < 6; i++) {
            assertFalse(card.getTaskView(i).isLock());
        }
        assertEquals(card.getString(R.string.princess_event_unlocked_all), card.tvX.getText().toString());
        // With everything unlocked, a tap opens the painting directly: slot 1 holds t2 because t1
        // went to the hidden slot.
        card.taskView1.performClick();
        assertOpensPainting(card, "t2", "card_event");
        // opened again after a restart: still unlocked
        EventRepository.cache.clear();
        assertFalse(openCard(home).taskView5.isLock());
    }

    @Test
    public void cardEventGetsNoPropWithoutAVideo() {
        CardEventActivity card = openCard(home);
        // With fill off, no rewarded video loads; the finally turns it back on so later tests get
        // videos even if the click throws.
        StandInAdNetwork.fill = false;
        try {
            card.vgGetMore.performClick();
            idle();
        } finally {
            StandInAdNetwork.fill = true;
        }
        // No prop is granted, and the unlock-failed toast is shown instead.
        assertEquals("0", card.tvStartCount.getText().toString());
        assertEquals(card.getString(R.string.toast_message_unlock_fail), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void puzzleEventOpensTheFirstPictureFreeAndTheNextAfterAnAd() {
        // t1 opens at once; t2 first shows the loading view while an ad plays, and its painting
        // starts only after the looper is idled.
        PuzzleEventActivity puzzle = openPuzzle(home).get();

        puzzle.taskView1.performClick();
        assertOpensPainting(puzzle, "t1", "puzzle_event");

        puzzle.taskView2.performClick();
        assertEquals(View.VISIBLE, puzzle.loadingView.getVisibility());
        idle();
        assertEquals(View.GONE, puzzle.loadingView.getVisibility());
        assertOpensPainting(puzzle, "t2", "puzzle_event");
    }

    @Test
    public void puzzlePosterOpensOnceTheSixPicturesAreFinished() {
        ActivityController<PuzzleEventActivity> controller = openPuzzle(home);
        PuzzleEventActivity puzzle = controller.get();
        // The poster button stays disabled until all six pictures are finished.
        assertFalse(puzzle.ivColorButton.isEnabled());
        finishPictures(controller, "puzzle_event", 1, 6);
        // a finished picture shows framed on return, and its tap opens its detail dialog, not the painting
        assertNotNull(puzzle.taskView1.getBackground());
        puzzle.taskView1.performClick();
        idle();
        assertNotNull(puzzle.getSupportFragmentManager().findFragmentByTag("task_detail_dialog"));
        assertNull(shadowOf(puzzle).getNextStartedActivity());

        assertTrue(puzzle.ivColorButton.isEnabled());
        puzzle.ivColorButton.performClick();
        // The poster is the seventh task, t7, opened with the same "puzzle_event" label.
        assertOpensPainting(puzzle, "t7", "puzzle_event");
        // the poster finished: its button is off on return
        finishPictures(controller, "puzzle_event", 7, 7);
        assertFalse(puzzle.ivColorButton.isEnabled());
    }

    @Test
    public void badgeEventOpensItsPictures() {
        BadgeEventActivity badge = openBadge(home).get();
        // nothing is finished yet: no badge to share or save
        assertFalse(badge.vShare.isEnabled());

        badge.taskView3.performClick();
        assertOpensPainting(badge, "t3", "badge_event");
    }

    @Test
    public void finishedBadgeIsSharedAndSavedToTheGallery() {
        ActivityController<BadgeEventActivity> controller = openBadge(home);
        BadgeEventActivity badge = controller.get();
        // Finishing all six pictures enables both the share and the save button.
        finishPictures(controller, "badge_event", 1, 6);
        assertTrue(badge.vShare.isEnabled());
        assertTrue(badge.vDownload.isEnabled());

        // the badge's picture from the server goes to the gallery
        badge.vDownload.performClick();
        // Saving inserts into the media store through the content resolver, whose shadow records
        // every insert; the file name comes from the event id, so badge_snow gives
        // badge_badge_snow.png.
        ShadowContentResolver gallery = shadowOf(badge.getContentResolver());
        // Polls because the insert may land after the click returns.
        Wait.until(() -> !gallery.getInsertStatements().isEmpty());
        assertEquals("badge_badge_snow.png", gallery.getInsertStatements().get(0).getContentValues()
                .getAsString(MediaStore.MediaColumns.DISPLAY_NAME));

        badge.vShare.performClick();
        Wait.until(() -> shadowOf(badge).peekNextStartedActivity() != null);
        // The started intent wraps the actual ACTION_SEND intent in EXTRA_INTENT, and its stream
        // Uri ends with the same file name as the saved picture.
        Intent share = shadowOf(badge).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getParcelableExtra(Intent.EXTRA_STREAM).toString().endsWith("badge_badge_snow.png"));

        // a tap on the earned badge shows its poster
        badge.vBadge.performClick();
        // Waits until a dialog is showing, then checks that it contains the poster image view.
        Wait.until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.iv_poster));
    }
}

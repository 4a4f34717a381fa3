package com.norsalix.art.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.coloring.games.paint.by.number.magic.color.R;
import com.norsalix.art.EventTestServer;
import com.norsalix.art.ad.network.StandInAdNetwork;
import com.norsalix.art.model.EventItem;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** The event screens, opened with the intents the Event tab builds. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class EventScreensTest {
    private EventTestServer server;
    private FragmentActivity home;

    @Before
    public void setUp() throws Exception {
        server = new EventTestServer();
        home = Robolectric.buildActivity(PaintingTaskListActivity.class).setup().get();
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    private static EventItem event(String id) {
        EventItem item = new EventItem();
        item.id = id;
        return item;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void assertOpensPainting(FragmentActivity screen, String taskId, String from) {
        Intent painting = shadowOf(screen).getNextStartedActivity();
        assertNotNull(painting);
        assertEquals(PaintingTaskActivity.class.getName(), painting.getComponent().getClassName());
        assertEquals(taskId, painting.getStringExtra(PaintingTaskActivity.EXTRA_TASK_ID));
        assertEquals(from, painting.getStringExtra(PaintingTaskActivity.EXTRA_FROM));
    }

    @Test
    public void cardEventDrawsAPictureWithPropsFromVideos() {
        Intent intent = CardEventActivity.IntentFactory.createIntent(home, event("card_spring"), "event");
        CardEventActivity card = Robolectric.buildActivity(CardEventActivity.class, intent).setup().get();
        EventTestServer.waitUntil(() -> card.taskView1 != null && card.taskView1.getTaskBrief() != null);
        // the first picture goes to the hidden slot, the next ones to the cards
        assertEquals("t1", card.taskViewHidden.getTaskBrief().getId());
        assertEquals("t2", card.taskView1.getTaskBrief().getId());
        assertTrue(card.taskView1.isLock());
        // six pictures: the last row stays hidden
        assertEquals(View.GONE, card.taskView7.getVisibility());
        assertFalse(card.vgStart.isActivated());

        // each watched video gives one prop; a draw costs two
        card.vgGetMore.performClick();
        idle();
        card.vgGetMore.performClick();
        idle();
        assertEquals("2", card.tvStartCount.getText().toString());
        assertTrue(card.vgStart.isActivated());

        card.vgStart.performClick();
        idle();
        DialogFragment unlocked = (DialogFragment) card.getSupportFragmentManager().findFragmentByTag("card_event_unlock");
        assertNotNull(unlocked);
        assertEquals("0", card.tvStartCount.getText().toString());
        String taskId = unlocked.requireArguments().getString("task_id");
        unlocked.requireView().findViewById(R.id.tv_confirm).performClick();
        idle();
        assertOpensPainting(card, taskId, "card_event");
    }

    @Test
    public void cardEventGetsNoPropWithoutAVideo() {
        Intent intent = CardEventActivity.IntentFactory.createIntent(home, event("card_spring"), "event");
        CardEventActivity card = Robolectric.buildActivity(CardEventActivity.class, intent).setup().get();
        EventTestServer.waitUntil(() -> card.taskView1 != null && card.taskView1.getTaskBrief() != null);
        StandInAdNetwork.fill = false;
        try {
            card.vgGetMore.performClick();
            idle();
        } finally {
            StandInAdNetwork.fill = true;
        }
        assertEquals("0", card.tvStartCount.getText().toString());
        assertEquals(card.getString(R.string.toast_message_unlock_fail), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void puzzleEventOpensTheFirstPictureFreeAndTheNextAfterAnAd() {
        Intent intent = PuzzleEventActivity.Launcher.createIntent(home, event("puzzle_garden"), "event");
        PuzzleEventActivity puzzle = Robolectric.buildActivity(PuzzleEventActivity.class, intent).setup().get();
        EventTestServer.waitUntil(() -> puzzle.taskView1 != null && puzzle.taskView1.getTask() != null);

        puzzle.taskView1.performClick();
        assertOpensPainting(puzzle, "t1", "puzzle_event");

        puzzle.taskView2.performClick();
        assertEquals(View.VISIBLE, puzzle.loadingView.getVisibility());
        idle();
        assertEquals(View.GONE, puzzle.loadingView.getVisibility());
        assertOpensPainting(puzzle, "t2", "puzzle_event");
    }

    @Test
    public void badgeEventOpensItsPictures() {
        Intent intent = BadgeEventActivity.BadgeEventHelper.createIntent(home, event("badge_snow"), "event");
        BadgeEventActivity badge = Robolectric.buildActivity(BadgeEventActivity.class, intent).setup().get();
        EventTestServer.waitUntil(() -> badge.taskView3 != null && badge.taskView3.getTask() != null);
        // nothing is finished yet: no badge to share or save
        assertFalse(badge.vShare.isEnabled());

        badge.taskView3.performClick();
        assertOpensPainting(badge, "t3", "badge_event");
    }
}

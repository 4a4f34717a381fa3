/*
 * Robolectric tests that open each theme event shown as a dialog on the Event tab and check what
 * it spends, unlocks and starts. Each test tops up the relevant currency or picture state first,
 * then calls open, which selects the tab, waits for the theme list, taps the named event and
 * returns the dialog found by its tag in the tab's child fragment manager. Most tests end by
 * pressing the dialog's action and checking, through assertOpensPainting, that
 * PaintingTaskActivity starts with the expected task id and source. Events are served before the
 * activity is built and the static event cache is cleared after each test.
 */
package com.norsalix.art.activity.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.coloring.games.paint.by.number.magic.color.R;
import com.ixvonix.lib.ConstellationType;
import com.ixvonix.lib.EventRepository;
import com.ixvonix.lib.Prefs;
import com.ixvonix.lib.TaskStateStore;
import com.norsalix.art.Wait;
import com.norsalix.art.activity.PaintingTaskActivity;
import com.norsalix.art.activity.PaintingTaskActivityTest;
import com.norsalix.art.activity.PaintingTaskListActivity;
import com.norsalix.art.model.ConstellationInfo;
import com.norsalix.art.model.EventItem;
import com.norsalix.art.model.ExecuteStatus;
import com.norsalix.art.model.PrincessEventInfo;
import com.norsalix.art.server.StandInServer;

import java.io.ByteArrayOutputStream;
import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowToast;

/** The events that open as dialogs on the Event tab. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class EventDialogsTest {
    /**
     * Kept alongside home so the rotation test can recreate the activity; home is then reassigned
     * to the new instance.
     */
    private ActivityController<PaintingTaskListActivity> homeController;
    private PaintingTaskListActivity home;
    private EventFragment page;

    @Before
    public void setUp() throws Exception {
        // Must run before setup(), which drives the activity through create, start and resume and
        // so may request events at once.
        Wait.serveEvents();
        homeController = Robolectric.buildActivity(PaintingTaskListActivity.class).setup();
        home = homeController.get();
    }

    @After
    public void forgetEvents() {
        // The cache is static, so without this one test's events would still be there when the
        // next test builds its activity.
        EventRepository.cache.clear();
    }

    /** Opens the Event tab and the theme event of that name, as a tap on it does. */
    private <T extends Fragment> T open(String name, String tag) {
        page = Wait.tab(home, R.id.tab_event);
        // The theme list fills asynchronously; iterating it empty would click nothing and the
        // assertNotNull below would fail.
        Wait.until(() -> page.themeEventAdapter.getItemCount() > 0);
        for (EventItem item : page.themeEventAdapter.getItems()) {
            if (name.equals(item.name)) {
                // Every item whose name matches is clicked with "history" as its source; an
                // unknown name clicks nothing and the lookup returns null.
                page.handleEventClick(item, "history");
            }
        }
        // The dialog's show transaction is posted to the main looper, so findFragmentByTag returns
        // null until it is idled.
        idle();
        // The cast is unchecked, so a dialog of the wrong class fails with ClassCastException
        // where the caller assigns the result.
        @SuppressWarnings("unchecked")
        T dialog = (T) page.getChildFragmentManager().findFragmentByTag(tag);
        assertNotNull(dialog);
        return dialog;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void assertOpensPainting(String taskId, String from) {
        // getNextStartedActivity removes the intent it returns, so each call checks a different,
        // newer launch.
        Intent painting = shadowOf(home).getNextStartedActivity();
        assertNotNull(painting);
        assertEquals(PaintingTaskActivity.class.getName(), painting.getComponent().getClassName());
        assertEquals(taskId, painting.getStringExtra(PaintingTaskActivity.EXTRA_TASK_ID));
        assertEquals(from, painting.getStringExtra(PaintingTaskActivity.EXTRA_FROM));
    }

    @Test
    public void princessHeartsUnlockAPictureToPaint() {
        // Hearts go from 300 here to 0 after Start, so the unlock spends everything the test
        // added.
        PrincessEventInfo.Companion.getPrincessEventInfo().addHearts(300);
        PrincessEventFragment princess = open("Princess Party", "princess_event");
        // Pictures arrive after the dialog opens; waiting for task view 6's brief keeps Start from
        // being pressed before they exist.
        Wait.until(() -> princess.getPrincessTaskView(6).getTaskBrief() != null);
        assertTrue(princess.vgStart.isActivated());

        princess.vgStart.performClick();
        idle();
        DialogFragment unlock = (DialogFragment) princess.getChildFragmentManager().findFragmentByTag("princess_event_unlock");
        assertNotNull(unlock);
        assertEquals(0, PrincessEventInfo.Companion.getPrincessEventInfo().getHeartCount());
        // The unlocked picture is read from the dialog's arguments rather than fixed, so the test
        // holds whichever task the draw picked.
        String taskId = unlock.requireArguments().getString("task_id");
        unlock.requireView().findViewById(R.id.tv_confirm).performClick();
        assertOpensPainting(taskId, "princess_event");
    }

    @Test
    public void aPrincessUnlockDialogRestoredByARotationStillOpensThePicture() {
        PrincessEventInfo.Companion.getPrincessEventInfo().addHearts(300);
        PrincessEventFragment princess = open("Princess Party", "princess_event");
        Wait.until(() -> princess.getPrincessTaskView(6).getTaskBrief() != null);
        princess.vgStart.performClick();
        idle();

        // recreate() destroys the old activity, so the earlier fragment references are stale and
        // everything is looked up again from the new one.
        home = homeController.recreate().get();
        idle();
        // The tab fragment is found by the tag "tab_" plus the menu item id, then the event dialog
        // inside it, then the unlock dialog inside that.
        Fragment tab = home.getSupportFragmentManager().findFragmentByTag("tab_" + R.id.tab_event);
        PrincessEventFragment restored = (PrincessEventFragment) tab.getChildFragmentManager().findFragmentByTag("princess_event");
        Wait.until(() -> restored.getPrincessTaskView(6).getTaskBrief() != null);
        DialogFragment unlock = (DialogFragment) restored.getChildFragmentManager().findFragmentByTag("princess_event_unlock");
        String taskId = unlock.requireArguments().getString("task_id");
        unlock.requireView().findViewById(R.id.tv_confirm).performClick();
        assertOpensPainting(taskId, "princess_event");
    }

    @Test
    public void swimStartUnlocksTheFirstLockedCardWithAVideo() {
        SwimEventFragment swim = open("Summer Swim", "swim_event");
        Wait.until(() -> !Prefs.getStringSet("prefSwimTaskIdSet").isEmpty());
        // the dates are the event's
        assertEquals("1 / 2 - 12 / 30", ((TextView) swim.requireView().findViewById(R.id.event_time)).getText().toString());
        // Before Start, the first swim card is locked.
        assertEquals(View.VISIBLE, swim.requireView().findViewById(R.id.swim_card_item_1).findViewById(R.id.iv_lock).getVisibility());

        // the first tap starts loading the unlock video, the next one plays it
        swim.requireView().findViewById(R.id.tv_start).performClick();
        idle();
        swim.requireView().findViewById(R.id.tv_start).performClick();
        idle();
        // The first locked card is the picture "s1", and the launch records the swim event as its
        // source.
        assertOpensPainting("s1", "swim_event");
        // The unlock is also persisted in preferences, not only shown on the card.
        assertTrue(Prefs.getStringSet("prefTaskIdSetShownEnterAd").contains("s1"));

        // opened again, the card stays unlocked
        swim.dismissAllowingStateLoss();
        idle();
        // A new dialog instance is built; waiting on its view confirms the lock state comes from
        // stored data, not from the dismissed one.
        SwimEventFragment again = open("Summer Swim", "swim_event");
        Wait.until(() -> again.getView() != null && again.requireView().findViewById(R.id.swim_card_item_1)
                .findViewById(R.id.iv_lock).getVisibility() == View.GONE);
    }

    @Test
    public void nineFinishedSwimPicturesOpenTheRewardSection() {
        SwimEventFragment swim = open("Summer Swim", "swim_event");
        Wait.until(() -> !Prefs.getStringSet("prefSwimTaskIdSet").isEmpty());
        // the unlock video has loaded (each one shown preloads the next)
        com.norsalix.art.ad.AdManager.isRewardAdLoaded(home, PaintingTaskListFragment.AD_LEVEL);
        idle();
        // Because the video is already loaded, one tap per card is enough here, unlike the two
        // taps in the previous test.
        for (int i = 1; i <= 9; i++) {
            // Start unlocks the next card with a video and opens its picture, which is finished
            swim.requireView().findViewById(R.id.tv_start).performClick();
            idle();
            Intent painting = shadowOf(home).getNextStartedActivity();
            assertEquals("s" + i, painting.getStringExtra(PaintingTaskActivity.EXTRA_TASK_ID));
            // Finishing each opened picture is what counts toward the nine; pictures s1 through s9
            // are opened and finished in order.
            PaintingTaskActivityTest.finish(Robolectric.buildActivity(PaintingTaskActivity.class, painting).setup().get());
        }
        swim.dismissAllowingStateLoss();
        idle();
        open("Summer Swim", "swim_event");
        // Reopening the dialog lets it see nine finished pictures and store the reward flag.
        assertTrue(Prefs.getBoolean("prefKeySwimGetReward", false));
    }

    @Test
    public void racingEventOpensItsDialog() {
        FuriousRacingEventFragment racing = open("Furious Racing", "furious_racing_event");
        assertEquals("Furious Racing", ((TextView) racing.requireView().findViewById(R.id.tv_title)).getText().toString());
    }

    @Test
    public void constellationDrawRevealsOneConstellation() {
        // Stars go from 400 to 0 after one draw, so a single draw spends everything the test
        // added.
        ConstellationInfo.constellationInfo.addStars(400);
        ConstellationsFragment stars = open("Star Signs", "constellations");
        Wait.until(() -> stars.constellationsTaskView1.getTaskBrief() != null);
        assertTrue(stars.constellationsStarView.btnStart.isEnabled());

        stars.constellationsStarView.btnStart.performClick();
        // idleFor advances the looper clock three seconds, running the draw's delayed steps; plain
        // idle() would run only tasks already due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        int redeemed = 0;
        // Exactly one constellation type may be redeemed, and its view must be in state 2.
        for (ConstellationType type : ConstellationType.values()) {
            if (ConstellationInfo.constellationInfo.isRedeemed(type)) {
                redeemed++;
                assertEquals(2, stars.getConstellationView(type.ordinal()).state);
            }
        }
        assertEquals(1, redeemed);
        assertEquals(0, ConstellationInfo.constellationInfo.getStarCount());
        assertEquals(View.VISIBLE, stars.rewardTaskAnimationView.getVisibility());
    }

    @Test
    public void aDrawWhoseConstellationHasNoPictureYetLeavesStartUsable() {
        ConstellationInfo.constellationInfo.addStars(400);
        ConstellationsFragment stars = open("Star Signs", "constellations");
        Wait.until(() -> stars.constellationsTaskView1.getTaskBrief() != null);
        // Clearing every task view's brief leaves the drawn constellation with no picture to show.
        for (ConstellationType type : ConstellationType.values()) {
            stars.getConstellationTaskView(type.ordinal()).setTaskBrief(null);
        }
        stars.constellationsStarView.btnStart.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertTrue(stars.constellationsStarView.isEnabled());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void finishedConstellationsAreSharedAndSavedToTheGallery() throws Exception {
        // Pictures c1 through c12 marked Done enable the download and share buttons.
        for (int i = 1; i <= 12; i++) {
            TaskStateStore.setExecuteStatus("c" + i, ExecuteStatus.Done);
        }
        ConstellationsFragment stars = open("Star Signs", "constellations");
        Wait.until(() -> stars.tvDownload.isEnabled() && stars.constellationsTaskView12.getTaskBrief() != null);
        ShadowContentResolver gallery = shadowOf(home.getContentResolver());
        ByteArrayOutputStream saved = new ByteArrayOutputStream();
        // The saved image is captured by registering a stream at the URI the shadow resolver hands
        // to the first insert, id 1.
        gallery.registerOutputStream(Uri.parse(MediaStore.Images.Media.EXTERNAL_CONTENT_URI + "/1"), saved);
        stars.tvDownload.performClick();
        // the save task tells the player when the whole picture is written
        Wait.until(() -> home.getString(R.string.toast_message_download_success).equals(ShadowToast.getTextOfLatestToast()));
        // The first insert into the gallery carries the file's display name.
        assertEquals("constellations.png", gallery.getInsertStatements().get(0).getContentValues()
                .getAsString(MediaStore.MediaColumns.DISPLAY_NAME));

        stars.tvShare.performClick();
        Wait.until(() -> shadowOf(home).peekNextStartedActivity() != null);
        // Sharing goes through a chooser, so the ACTION_SEND intent is the chooser's EXTRA_INTENT.
        Intent share = shadowOf(home).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        Uri shared = share.getParcelableExtra(Intent.EXTRA_STREAM);

        // both are the twelve constellations' finished pictures, four to a row
        for (Bitmap picture : new Bitmap[] {
                BitmapFactory.decodeByteArray(saved.toByteArray(), 0, saved.size()),
                BitmapFactory.decodeStream(home.getContentResolver().openInputStream(shared))}) {
            // Pixels are sampled at cell centres of a four-column, three-row grid: for an 800×600
            // image, (100, 100) is c1's cell and (700, 500) is c12's.
            assertEquals(StandInServer.swatch("c1"), picture.getPixel(picture.getWidth() / 8, picture.getHeight() / 6));
            assertEquals(StandInServer.swatch("c12"), picture.getPixel(picture.getWidth() * 7 / 8, picture.getHeight() * 5 / 6));
        }
    }
}

package com.norsalix.art.activity.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.coloring.games.paint.by.number.magic.color.R;
import com.ixvonix.lib.ConstellationType;
import com.ixvonix.lib.Prefs;
import com.norsalix.art.EventTestServer;
import com.norsalix.art.activity.PaintingTaskActivity;
import com.norsalix.art.activity.PaintingTaskListActivity;
import com.norsalix.art.model.ConstellationInfo;
import com.norsalix.art.model.EventItem;
import com.norsalix.art.model.PrincessEventInfo;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The events that open as dialogs on the Event tab. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class EventDialogsTest {
    private EventTestServer server;
    private PaintingTaskListActivity home;
    private EventFragment page;

    @Before
    public void setUp() throws Exception {
        server = new EventTestServer();
        home = Robolectric.buildActivity(PaintingTaskListActivity.class).setup().get();
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    /** Opens the Event tab and the theme event of that name, as a tap on it does. */
    private <T extends Fragment> T open(String name, String tag) {
        home.bottomNavigation.setSelectedItemId(R.id.tab_event);
        page = (EventFragment) home.getSupportFragmentManager().findFragmentByTag("tab_" + R.id.tab_event);
        EventTestServer.waitUntil(() -> page.themeEventAdapter.getItemCount() > 0);
        for (EventItem item : page.themeEventAdapter.getItems()) {
            if (name.equals(item.name)) {
                page.handleEventClick(item, "history");
            }
        }
        idle();
        @SuppressWarnings("unchecked")
        T dialog = (T) page.getChildFragmentManager().findFragmentByTag(tag);
        assertNotNull(dialog);
        return dialog;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void assertOpensPainting(String taskId, String from) {
        Intent painting = shadowOf(home).getNextStartedActivity();
        assertNotNull(painting);
        assertEquals(PaintingTaskActivity.class.getName(), painting.getComponent().getClassName());
        assertEquals(taskId, painting.getStringExtra(PaintingTaskActivity.EXTRA_TASK_ID));
        assertEquals(from, painting.getStringExtra(PaintingTaskActivity.EXTRA_FROM));
    }

    @Test
    public void princessHeartsUnlockAPictureToPaint() {
        PrincessEventInfo.Companion.getPrincessEventInfo().addHearts(300);
        PrincessEventFragment princess = open("Princess Party", "princess_event");
        EventTestServer.waitUntil(() -> princess.getPrincessTaskView(6).getTaskBrief() != null);
        assertTrue(princess.vgStart.isActivated());

        princess.vgStart.performClick();
        idle();
        DialogFragment unlock = (DialogFragment) princess.getChildFragmentManager().findFragmentByTag("princess_event_unlock");
        assertNotNull(unlock);
        assertEquals(0, PrincessEventInfo.Companion.getPrincessEventInfo().getHeartCount());
        String taskId = unlock.requireArguments().getString("task_id");
        unlock.requireView().findViewById(R.id.tv_confirm).performClick();
        assertOpensPainting(taskId, "princess_event");
    }

    @Test
    public void swimStartUnlocksTheFirstLockedCardWithAVideo() {
        long now = System.currentTimeMillis() / 1000;
        Prefs.getPreferences().edit().putLong("prefSwimEventStartAt", now - 3600)
                .putLong("prefSwimEventEndAt", now + 3600).apply();
        SwimEventFragment swim = open("Summer Swim", "swim_event");
        EventTestServer.waitUntil(() -> !Prefs.getPreferences().getStringSet("prefSwimTaskIdSet",
                java.util.Collections.emptySet()).isEmpty());
        View card1 = swim.requireView().findViewById(R.id.swim_card_item_1);
        assertEquals(View.VISIBLE, card1.findViewById(R.id.iv_lock).getVisibility());

        // the first tap starts loading the unlock video, the next one plays it
        swim.requireView().findViewById(R.id.tv_start).performClick();
        idle();
        swim.requireView().findViewById(R.id.tv_start).performClick();
        idle();
        assertOpensPainting("t1", "swim_event");
        assertTrue(Prefs.getPreferences().getStringSet("prefTaskIdSetShownEnterAd",
                java.util.Collections.emptySet()).contains("t1"));
    }

    @Test
    public void constellationDrawRevealsOneConstellation() {
        ConstellationInfo.constellationInfo.addStars(400);
        ConstellationsFragment stars = open("Star Signs", "constellations");
        EventTestServer.waitUntil(() -> stars.constellationsTaskView1.getTaskBrief() != null);
        assertTrue(stars.constellationsStarView.btnStart.isEnabled());

        stars.constellationsStarView.btnStart.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        int redeemed = 0;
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
}

package com.norsalix.art.activity.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.coloring.games.paint.by.number.magic.color.R;
import com.ixvonix.lib.ConstellationType;
import com.ixvonix.lib.EventRepository;
import com.ixvonix.lib.Prefs;
import com.norsalix.art.Wait;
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
    private PaintingTaskListActivity home;
    private EventFragment page;

    @Before
    public void setUp() throws Exception {
        Wait.serveEvents();
        home = Robolectric.buildActivity(PaintingTaskListActivity.class).setup().get();
    }

    @After
    public void forgetEvents() {
        EventRepository.cache.clear();
    }

    /** Opens the Event tab and the theme event of that name, as a tap on it does. */
    private <T extends Fragment> T open(String name, String tag) {
        home.bottomNavigation.setSelectedItemId(R.id.tab_event);
        page = (EventFragment) home.getSupportFragmentManager().findFragmentByTag("tab_" + R.id.tab_event);
        Wait.until(() -> page.themeEventAdapter.getItemCount() > 0);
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
        Wait.until(() -> princess.getPrincessTaskView(6).getTaskBrief() != null);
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
        SwimEventFragment swim = open("Summer Swim", "swim_event");
        Wait.until(() -> !Prefs.getStringSet("prefSwimTaskIdSet").isEmpty());
        // the dates are the event's
        assertEquals("1 / 2 - 12 / 30", ((TextView) swim.requireView().findViewById(R.id.event_time)).getText().toString());
        assertEquals(View.VISIBLE, swim.requireView().findViewById(R.id.swim_card_item_1).findViewById(R.id.iv_lock).getVisibility());

        swim.requireView().findViewById(R.id.tv_start).performClick();
        idle();
        assertOpensPainting("s1", "swim_event");
        assertTrue(Prefs.getStringSet("prefTaskIdSetShownEnterAd").contains("s1"));

        // opened again, the card stays unlocked
        swim.dismissAllowingStateLoss();
        idle();
        SwimEventFragment again = open("Summer Swim", "swim_event");
        Wait.until(() -> again.getView() != null && again.requireView().findViewById(R.id.swim_card_item_1)
                .findViewById(R.id.iv_lock).getVisibility() == View.GONE);
    }

    @Test
    public void nineFinishedSwimPicturesOpenTheRewardSection() {
        SwimEventFragment swim = open("Summer Swim", "swim_event");
        Wait.until(() -> !Prefs.getStringSet("prefSwimTaskIdSet").isEmpty());
        for (int i = 1; i <= 9; i++) {
            // Start unlocks the next card with a video and opens its picture, which is finished
            swim.requireView().findViewById(R.id.tv_start).performClick();
            idle();
            Intent painting = shadowOf(home).getNextStartedActivity();
            assertEquals("s" + i, painting.getStringExtra(PaintingTaskActivity.EXTRA_TASK_ID));
            PaintingTaskActivity screen = Robolectric.buildActivity(PaintingTaskActivity.class, painting).setup().get();
            screen.findViewById(R.id.tv_finish).performClick();
            Wait.until(screen::isFinishing);
        }
        swim.dismissAllowingStateLoss();
        idle();
        open("Summer Swim", "swim_event");
        assertTrue(Prefs.getBoolean("prefKeySwimGetReward", false));
    }

    @Test
    public void constellationDrawRevealsOneConstellation() {
        ConstellationInfo.constellationInfo.addStars(400);
        ConstellationsFragment stars = open("Star Signs", "constellations");
        Wait.until(() -> stars.constellationsTaskView1.getTaskBrief() != null);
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

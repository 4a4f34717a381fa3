package com.norsalix.art.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.coloring.games.paint.by.number.magic.color.R;
import com.ixvonix.lib.EventRepository;
import com.norsalix.art.server.StandInServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** A subscription bought in a store (billing switched to paid) shows where the event screens read it. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class SubscriberStateTest {
    @After
    public void forgetEvents() {
        // the events stay cached for the process; other tests serve their own
        EventRepository.cache.clear();
    }

    @Test
    public void aSubscriptionUnlocksEveryCardAndTheBadgeShare() throws Exception {
        StandInServer.start();
        FragmentActivity home = Robolectric.buildActivity(PaintingTaskListActivity.class).setup().get();
        HintsStoreActivityTest.buy(home, R.id.week);

        CardEventActivity card = EventScreensTest.openCard(home);
        assertTrue(card.cardEventInfo.isAllUnlocked());
        // the floating buy button is gone for subscribers
        assertEquals(View.GONE, card.floatButtonView.getVisibility());

        BadgeEventActivity badge = EventScreensTest.openBadge(home).get();
        assertTrue(badge.vShare.isEnabled());
        assertTrue(badge.vDownload.isEnabled());
    }
}

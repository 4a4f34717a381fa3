package com.norsalix.art.activity.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.coloring.games.paint.by.number.magic.color.R;
import com.norsalix.art.EventTestServer;
import com.norsalix.art.activity.CardEventActivity;
import com.norsalix.art.activity.PaintingTaskListActivity;
import com.norsalix.art.activity.PuzzleEventActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class EventFragmentTest {
    private EventTestServer server;
    private PaintingTaskListActivity home;

    @Before
    public void setUp() throws Exception {
        server = new EventTestServer();
        home = Robolectric.buildActivity(PaintingTaskListActivity.class).setup().get();
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    private EventFragment openEventTab() {
        home.bottomNavigation.setSelectedItemId(R.id.tab_event);
        EventFragment page = (EventFragment) home.getSupportFragmentManager().findFragmentByTag("tab_" + R.id.tab_event);
        EventTestServer.waitUntil(() -> page.themeEventAdapter.getItemCount() > 0 && page.cardEventAdapter.getItemCount() > 0);
        return page;
    }

    private static String text(View root, int containerId, int id) {
        return ((TextView) root.findViewById(containerId).findViewById(id)).getText().toString();
    }

    @Test
    public void eventTabShowsTheServersEvents() {
        EventFragment page = openEventTab();
        View root = page.requireView();
        // the first card event is on the large card (its dates, this year's left out of the end),
        // the other card events in the row below it
        String thisYear = java.util.Calendar.getInstance().get(java.util.Calendar.YEAR) + "/";
        assertEquals("2026/12/1 - " + "2026/12/31".replace(thisYear, ""),
                text(root, R.id.cl_card_event_first_container, R.id.tv_duration));
        assertEquals("Winter Cards", page.cardEventAdapter.getItems().get(0).name);
        // the theme section: the puzzle on its large card (start date only), then the other events (three shown)
        assertEquals("2026/12/5", text(root, R.id.cl_theme_event_first_container, R.id.tv_duration));
        assertEquals(3, page.themeEventAdapter.getItemCount());
        assertEquals("Snow Badge", page.themeEventAdapter.getItems().get(0).name);
        assertEquals(View.GONE, root.findViewById(R.id.loading).getVisibility());
    }

    @Test
    public void tappingAnEventOpensItsScreen() {
        EventFragment page = openEventTab();
        page.requireView().findViewById(R.id.cl_card_event_first_container).performClick();
        Intent card = shadowOf(home).getNextStartedActivity();
        assertEquals(CardEventActivity.class.getName(), card.getComponent().getClassName());
        assertEquals("card_spring", card.getStringExtra("extra_id"));
        assertEquals("event", card.getStringExtra("extra_from"));

        // the next event waits for the interstitial that has loaded meanwhile, with the loading view up
        shadowOf(android.os.Looper.getMainLooper()).idle();
        page.requireView().findViewById(R.id.cl_theme_event_container).performClick();
        assertEquals(View.VISIBLE, home.loadingView.getVisibility());
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(View.GONE, home.loadingView.getVisibility());
        Intent puzzle = shadowOf(home).getNextStartedActivity();
        assertEquals(PuzzleEventActivity.class.getName(), puzzle.getComponent().getClassName());
        assertEquals("puzzle_garden", puzzle.getStringExtra("id"));
    }

    @Test
    public void princessEventOpensAsDialog() {
        EventFragment page = openEventTab();
        RecyclerView row = page.requireView().findViewById(R.id.rv_theme_event_list);
        row.measure(0, 0);
        row.layout(0, 0, 1000, 400);
        // the row holds the badge event and then the princess event
        row.findViewHolderForAdapterPosition(1).itemView.performClick();
        EventTestServer.waitUntil(() -> page.getChildFragmentManager().findFragmentByTag("princess_event") != null);
        PrincessEventFragment princess =
                (PrincessEventFragment) page.getChildFragmentManager().findFragmentByTag("princess_event");
        assertNotNull(princess);
        EventTestServer.waitUntil(() -> princess.getView() != null && princess.getPrincessTaskView(1).getTaskBrief() != null);
        assertEquals("4/28 - 5/5", princess.tvDate.getText().toString());
        assertTrue(princess.getPrincessTaskView(1).isLock());
    }
}

/*
 * Robolectric tests of the Event tab's list and its tap handling, using events served before the
 * home activity is built. They check which event sits on each large card, how many theme events
 * show before and after "more", which activity and extras a tap starts, and when an interstitial
 * delays that launch. Further tests cover a remove-ads purchase, a push naming a card event, and
 * the carousel layout switched on by a remote config flag. Tests that change global ad or config
 * state restore it in a finally block, and the static event cache is cleared after each test.
 */
package com.norsalix.art.activity.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import com.coloring.games.paint.by.number.magic.color.R;
import com.ixvonix.lib.AdConfig;
import com.ixvonix.lib.AdSettings;
import com.ixvonix.lib.EventRepository;
import com.ixvonix.lib.HintViewModel;
import com.ixvonix.lib.Prefs;
import com.norsalix.art.Wait;
import com.norsalix.art.activity.CardEventActivity;
import com.norsalix.art.activity.HintsStoreActivity;
import com.norsalix.art.activity.HintsStoreActivityTest;
import com.norsalix.art.activity.PaintingTaskActivity;
import com.norsalix.art.activity.PaintingTaskListActivity;
import com.norsalix.art.activity.PuzzleEventActivity;
import com.norsalix.art.ad.network.StandInAdNetwork;
import com.norsalix.art.model.EventItem;
import com.norsalix.art.utils.FirebaseRemoteConfigManager;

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
    private PaintingTaskListActivity home;

    @Before
    public void setUp() throws Exception {
        Wait.serveEvents();
        home = Robolectric.buildActivity(PaintingTaskListActivity.class).setup().get();
    }

    @After
    public void forgetEvents() {
        EventRepository.cache.clear();
    }

    private EventFragment openEventTab() {
        EventFragment page = Wait.tab(home, R.id.tab_event);
        // Both lists fill asynchronously and are checked together, so the wait covers both
        // adapters.
        Wait.until(() -> page.themeEventAdapter.getItemCount() > 0 && page.cardEventAdapter.getItemCount() > 0);
        return page;
    }

    /**
     * Looking inside the container first keeps the same child id on several cards from matching
     * the wrong one.
     */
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
        // Three of the five theme events show before "more" is pressed.
        assertEquals(3, page.themeEventAdapter.getItemCount());
        assertEquals("Snow Badge", page.themeEventAdapter.getItems().get(0).name);
        // "more" shows every theme event
        root.findViewById(R.id.tv_puzzle_more).performClick();
        assertEquals(5, page.themeEventAdapter.getItemCount());
        assertEquals("Furious Racing", page.themeEventAdapter.getItems().get(4).name);
        assertEquals(View.GONE, root.findViewById(R.id.loading).getVisibility());
    }

    @Test
    public void tappingAnEventOpensItsScreen() {
        EventFragment page = openEventTab();
        page.requireView().findViewById(R.id.cl_card_event_first_container).performClick();
        // The large card's event starts CardEventActivity with its id and the source "event".
        Intent card = shadowOf(home).getNextStartedActivity();
        assertEquals(CardEventActivity.class.getName(), card.getComponent().getClassName());
        assertEquals("card_spring", card.getStringExtra("extra_id"));
        assertEquals("event", card.getStringExtra("extra_from"));

        // the next event waits for the interstitial that has loaded meanwhile, with the loading view up
        shadowOf(android.os.Looper.getMainLooper()).idle();
        page.requireView().findViewById(R.id.cl_theme_event_container).performClick();
        // The loading view appears as soon as the tap happens, before the looper lets the
        // interstitial show and the puzzle start.
        assertEquals(View.VISIBLE, home.loadingView.getVisibility());
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(View.GONE, home.loadingView.getVisibility());
        Intent puzzle = shadowOf(home).getNextStartedActivity();
        assertEquals(PuzzleEventActivity.class.getName(), puzzle.getComponent().getClassName());
        assertEquals("puzzle_garden", puzzle.getStringExtra("id"));
    }

    @Test
    public void afterARemoveAdsPurchaseEventsOpenWithNoInterstitialAndChosenVideosStillPlay() {
        // Buying remove-ads changes static ad settings, so everything after it runs in try/finally
        // to restore them for later tests.
        HintsStoreActivityTest.buy(home, R.id.cl_remove_ad_container);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        try {
            // the store, opened again, still plays its free-hints video and gives its hint
            HintsStoreActivity store = HintsStoreActivityTest.open().get();
            // Fresh view models read the hint count before and after, so the check sees the stored
            // value rather than one cached in a single instance.
            int hints = new HintViewModel(store.getApplication()).hintCount.getValue();
            store.findViewById(R.id.ad_hint).performClick();
            shadowOf(android.os.Looper.getMainLooper()).idle();
            assertEquals(hints + 1, new HintViewModel(store.getApplication()).hintCount.getValue().intValue());
            // If the ad network's shown count is the same after two event opens, no interstitial
            // was shown.
            int shown = StandInAdNetwork.shownCount;
            EventFragment page = openEventTab();
            // the first event would load an interstitial for the next one
            page.requireView().findViewById(R.id.cl_card_event_first_container).performClick();
            shadowOf(android.os.Looper.getMainLooper()).idle();
            page.requireView().findViewById(R.id.cl_theme_event_container).performClick();
            // With ads removed, the loading view never appears and the puzzle starts directly.
            assertEquals(View.GONE, home.loadingView.getVisibility());
            assertEquals(PuzzleEventActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
            assertEquals(shown, StandInAdNetwork.shownCount);

            // swim's Start still plays its unlock video (the first tap loads it) and opens the first picture
            for (EventItem item : page.themeEventAdapter.getItems()) {
                if ("Summer Swim".equals(item.name)) {
                    page.handleEventClick(item, "event");
                }
            }
            shadowOf(android.os.Looper.getMainLooper()).idle();
            View swim = ((SwimEventFragment) page.getChildFragmentManager().findFragmentByTag("swim_event")).requireView();
            Wait.until(() -> !Prefs.getStringSet("prefSwimTaskIdSet").isEmpty());
            swim.findViewById(R.id.tv_start).performClick();
            shadowOf(android.os.Looper.getMainLooper()).idle();
            swim.findViewById(R.id.tv_start).performClick();
            shadowOf(android.os.Looper.getMainLooper()).idle();
            assertEquals("s1", shadowOf(home).getNextStartedActivity().getStringExtra(PaintingTaskActivity.EXTRA_TASK_ID));
        } finally {
            // The purchase leaves this static flag off, so it is turned back on here.
            AdSettings.adEnabled = true;
            // swim's closed video preloads the next one, which the next screen's test does not expect
            AdConfig.reset();
        }
    }

    @Test
    public void aPushNamingARecommendedCardEventOpensItOnce() {
        // The push names card_winter through the targetValue extra on the home activity's own
        // intent.
        Intent push = PaintingTaskListActivity.IntentFactory.createIntent(home).putExtra("targetValue", "card_winter");
        PaintingTaskListActivity opened = Robolectric.buildActivity(PaintingTaskListActivity.class, push).setup().get();
        // The push lands the new activity on the Event tab.
        assertEquals(R.id.tab_event, opened.bottomNavigation.getSelectedItemId());
        Wait.until(() -> shadowOf(opened).peekNextStartedActivity() != null);
        Intent card = shadowOf(opened).getNextStartedActivity();
        assertEquals(CardEventActivity.class.getName(), card.getComponent().getClassName());
        assertEquals("card_winter", card.getStringExtra("extra_id"));
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // After the looper idles, nothing further has started, so the card event opens only once.
        assertNull(shadowOf(opened).getNextStartedActivity());
    }

    @Test
    public void newLayoutShowsTheCarouselAndTheSections() {
        // The flag is written straight into the config map, and the finally block sets it back to
        // false.
        FirebaseRemoteConfigManager.getInstance().configMap.put("new_event_ui_enable", true);
        try {
            EventFragment page = Wait.tab(home, R.id.tab_event);
            View root = page.requireView();
            ViewPager2 pager = root.findViewById(R.id.view_recommend);
            Wait.until(() -> pager.getAdapter().getItemCount() > 0 && page.themeEventAdapter.getItemCount() > 0);
            // The pager is given an explicit 1000×600 size and laid out so its pages are measured
            // and bound.
            pager.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY));
            pager.layout(0, 0, 1000, 600);
            // The carousel holds two recommended items.
            assertEquals(2, pager.getAdapter().getItemCount());
            // the card section holds the card events, the theme section the others
            String thisYear = java.util.Calendar.getInstance().get(java.util.Calendar.YEAR) + "/";
            assertEquals("2026/12/1 - " + "2026/12/31".replace(thisYear, ""),
                    text(root, R.id.cl_card_event_first_container, R.id.tv_duration));
            assertEquals("Winter Cards", page.cardEventAdapter.getItems().get(0).name);
            // In this layout the old large recommend card is hidden.
            assertEquals(View.GONE, root.findViewById(R.id.cl_recommend_event_first_container).getVisibility());
        } finally {
            FirebaseRemoteConfigManager.getInstance().configMap.put("new_event_ui_enable", false);
        }
    }
}

/*
 * Exercises the add-widget guide on a 360x640 dp screen, opened either from the My Works widget
 * entry or from the Settings widget row. The guide offers two rewards, a video and adding a
 * widget, as two selectable views whose choice is kept in preferences. The tests cover the video
 * offer dialog, the hint grant when a widget is created through the shadow AppWidgetManager, the
 * path where no ad fills, and scroll logging. Event counts are read from
 * EventReportActivity.reportItems before and after each action, so totals left by earlier tests
 * don't affect the results.
 */
package com.norsalix.art.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import com.coloring.games.paint.by.number.magic.color.R;
import com.norsalix.art.Wait;
import com.ixvonix.lib.EventRecord;
import com.ixvonix.lib.Prefs;
import com.ixvonix.lib.PrefUtils;
import com.norsalix.art.activity.fragment.MyWorksFragment;
import com.norsalix.art.activity.fragment.RewardAdHelper;
import com.norsalix.art.ad.network.StandInAdNetwork;
import com.norsalix.art.widget.PaintingWidgetProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAppWidgetManager;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class AddWidgetActivityTest {
    /**
     * Set by openMyWorks, then read by openGuide and the Settings test to fetch the next activity
     * the home screen started.
     */
    private PaintingTaskListActivity home;

    private MyWorksFragment openMyWorks() {
        home = Robolectric.buildActivity(PaintingTaskListActivity.class).setup().get();
        return Wait.tab(home, R.id.tab_my_works);
    }

    /** The widget guide, as My Works' widget entry opens it. */
    private AddWidgetActivity openGuide() {
        openMyWorks().getView().findViewById(R.id.view_widget).performClick();
        return Robolectric.buildActivity(AddWidgetActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
    }

    /**
     * Counts logged events with the given name by walking a copy of the report list. For example,
     * records A, B, A searched for A give 2.
     */
    @SuppressWarnings("unchecked")
    private static int logged(String name) {
        int count = 0;
        for (EventRecord record : new ArrayList<>((List<EventRecord>) EventReportActivity.reportItems.getValue())) {
            count += record.eventName.equals(name) ? 1 : 0;
        }
        return count;
    }

    @Test
    public void settingsWidgetRowOpensTheGuideWhoseOptionsAreKept() {
        openMyWorks().getView().findViewById(R.id.iv_settings).performClick();
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        settings.findViewById(R.id.tv_widget).performClick();
        Intent opened = shadowOf(settings).getNextStartedActivity();
        AddWidgetActivity guide = Robolectric.buildActivity(AddWidgetActivity.class, opened).setup().get();

        assertEquals("2. Touch and hold an empty spot on your home screen, then tap Widgets.", guide.step2Text.getText().toString());
        assertEquals("Paint by Number Widget", guide.widgetNameText.getText().toString());
        // Opening the guide stores the opened-page flag in preferences.
        assertTrue(PrefUtils.getBoolean(guide, "prefIsOpenWidgetPage", false));

        // The two options behave as a radio pair: selecting the hint option deselects the ad
        // option, and the two stored reward flags follow the selection.
        guide.adView.performClick();
        assertTrue(guide.adView.isSelected());
        guide.hintView.performClick();
        assertTrue(guide.hintView.isSelected());
        assertFalse(guide.adView.isSelected());
        assertTrue(PrefUtils.getBoolean(guide, "prefAddWidgetHintReward", false));
        assertFalse(PrefUtils.getBoolean(guide, "prefAddWidgetAdReward", true));

        // A second guide built from the same intent comes up with the hint option selected, so the
        // choice is restored from preferences rather than carried by the first instance.
        AddWidgetActivity again = Robolectric.buildActivity(AddWidgetActivity.class, opened).setup().get();
        assertTrue(again.hintView.isSelected());
    }

    @Test
    public void adOptionVideoFromMyWorksGrantsTheRemoteCountOfHints() {
        AddWidgetActivity guide = openGuide();
        int hints = Prefs.getInt("prefHintCount", 0);
        int clicks = logged("AddWidget_Reward_onClick");

        guide.adView.performClick();
        // With the ad option selected, tapping the ad icon shows the offer dialog under the
        // widget_ad_reward tag. Idling the main looper lets the fragment transaction commit before
        // the dialog is looked up.
        guide.adIcon.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        RewardAdHelper offer = (RewardAdHelper) guide.getSupportFragmentManager().findFragmentByTag("widget_ad_reward");
        assertEquals("Watch a video to get 3 hints", ((TextView) offer.getView().findViewById(R.id.tv_reward_title)).getText().toString());
        offer.getView().findViewById(R.id.tv_watch_ad).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // The dialog title promises 3 hints and exactly 3 are added. Afterwards the ad option is
        // deselected, its flag is stored false, and one click event is logged.
        assertEquals(hints + 3, Prefs.getInt("prefHintCount", 0));
        assertFalse(guide.adView.isSelected());
        assertFalse(PrefUtils.getBoolean(guide, "prefAddWidgetAdReward", true));
        assertEquals(clicks + 1, logged("AddWidget_Reward_onClick"));
    }

    @Test
    public void addingTheWidgetWithTheHintOptionGrantsItsHintsOnce() {
        AddWidgetActivity guide = openGuide();
        int hints = Prefs.getInt("prefHintCount", 0);
        guide.hintView.performClick();
        ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(guide));
        // Creating the widget through the shadow manager makes the provider add one hint for the
        // selected hint option. A second widget leaves the count unchanged, so the grant happens
        // once.
        widgets.createWidget(PaintingWidgetProvider.class, R.layout.widget_painting);
        assertEquals(hints + 1, Prefs.getInt("prefHintCount", 0));
        widgets.createWidget(PaintingWidgetProvider.class, R.layout.widget_painting);
        assertEquals(hints + 1, Prefs.getInt("prefHintCount", 0));
    }

    @Test
    public void withoutAVideoTheOfferSaysSoAndGrantsNothing() {
        AddWidgetActivity guide = Robolectric.buildActivity(AddWidgetActivity.class, new Intent()).setup().get();
        int hints = Prefs.getInt("prefHintCount", 0);
        guide.adView.performClick();
        guide.adIcon.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        RewardAdHelper offer = (RewardAdHelper) guide.getSupportFragmentManager().findFragmentByTag("widget_ad_reward");
        // fill is turned off only after the dialog is shown, and it is restored in finally so
        // later tests get ads again. With no fill, the tap ends in the reward-fail toast, no hints
        // are added, and the ad option stays selected.
        StandInAdNetwork.fill = false;
        try {
            offer.getView().findViewById(R.id.tv_watch_ad).performClick();
            shadowOf(Looper.getMainLooper()).idle();
        } finally {
            StandInAdNetwork.fill = true;
        }
        assertEquals(guide.getString(R.string.toast_message_reward_fail), ShadowToast.getTextOfLatestToast());
        assertEquals(hints, Prefs.getInt("prefHintCount", 0));
        assertTrue(guide.adView.isSelected());
    }

    @Test
    @Config(qualifiers = "w360dp-h320dp")
    public void scrollingToTheEndLogsTheRewardsOnce() {
        AddWidgetActivity guide = Robolectric.buildActivity(AddWidgetActivity.class, new Intent()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        int before = logged("AddWidget_Reward_Show");
        NestedScrollView scroll = guide.findViewById(R.id.view_scroll);
        scroll.scrollTo(0, 10_000);
        scroll.scrollTo(0, 0);
        scroll.scrollTo(0, 10_000);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(before + 1, logged("AddWidget_Reward_Show"));
    }
}

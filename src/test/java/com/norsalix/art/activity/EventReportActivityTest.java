/*
 * Tests that the event report screen lists events logged through Analytics.logEvent, each name on
 * its own line followed by tab-indented key=value lines for its parameters, and that its text box
 * filters that list. reportItems is static and shared, so logEvents empties it and logs two known
 * events before each test; without the clear, events from earlier tests would end up in the
 * expected text.
 */
package com.norsalix.art.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;

import com.coloring.games.paint.by.number.magic.color.R;
import com.ixvonix.lib.Analytics;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class EventReportActivityTest {
    @Before
    public void logEvents() {
        ((List<?>) EventReportActivity.reportItems.getValue()).clear();
        // The first event carries one parameter, which the report renders as a "\tfrom=unlocked"
        // line under its name; the second is logged with null params and shows as its name alone.
        Bundle params = new Bundle();
        params.putString("from", "unlocked");
        Analytics.logEvent(params, "Daily_Image_onClick");
        Analytics.logEvent(null, "Discover_Page_onCreate");
    }

    @Test
    public void recordsWhatTheScreensLog() {
        ((List<?>) EventReportActivity.reportItems.getValue()).clear();
        PaintingTaskListActivity home = Robolectric.buildActivity(PaintingTaskListActivity.class).setup().get();
        // Switching the bottom navigation to the my-works tab is what logs the in-progress page's
        // show event looked for below.
        home.bottomNavigation.setSelectedItemId(R.id.tab_my_works);
        EventReportActivity report = Robolectric.buildActivity(EventReportActivity.class).setup().get();
        // Only containment is checked, so other lines the home screen logs do not fail the test.
        assertTrue(shown(report).contains("MyWorks_InprogressPage_show\n"));
    }

    private static String shown(EventReportActivity activity) {
        return activity.tvText.getText().toString();
    }

    @Test
    public void listsLoggedEventsFiltersAndClears() {
        ActivityController<EventReportActivity> controller = Robolectric.buildActivity(EventReportActivity.class).setup();
        EventReportActivity activity = controller.get();
        assertEquals("Daily_Image_onClick\n\tfrom=unlocked\nDiscover_Page_onCreate\n", shown(activity));

        // The filter ignores case: "DISCOVER" keeps Discover_Page_onCreate and drops the Daily
        // event together with its parameter line.
        activity.etInput.setText("DISCOVER");
        assertEquals("Discover_Page_onCreate\n", shown(activity));

        // an event logged while the screen is hidden shows when it starts again, still filtered
        controller.pause().stop();
        Analytics.logEvent(null, "Discover_Flop_AdButton_onClick");
        controller.start().resume();
        assertEquals("Discover_Page_onCreate\nDiscover_Flop_AdButton_onClick\n", shown(activity));

        // The delete icon empties the filter box, which brings back the full list, including the
        // event logged while the screen was stopped.
        activity.findViewById(R.id.iv_delete).performClick();
        assertEquals("", activity.etInput.getText().toString());
        assertEquals("Daily_Image_onClick\n\tfrom=unlocked\nDiscover_Page_onCreate\nDiscover_Flop_AdButton_onClick\n", shown(activity));
    }
}

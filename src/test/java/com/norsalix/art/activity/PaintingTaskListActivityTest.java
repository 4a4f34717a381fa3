/*
 * Exercises the home screen. The package's launcher intent resolves to it, and the bottom tabs
 * swap which fragment is visible. An app widget is refreshed when the user comes back to home
 * after finishing a picture. A remove-ads purchase turns ads off and hides the ticket count.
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

import androidx.fragment.app.Fragment;

import com.coloring.games.paint.by.number.magic.color.R;
import com.ixvonix.lib.AdSettings;
import com.ixvonix.lib.AdTicketViewModel;
import com.ixvonix.lib.Prefs;
import com.norsalix.art.Wait;
import com.norsalix.art.model.PaintingTaskBrief;
import com.norsalix.art.widget.PaintingWidgetProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAppWidgetManager;

@RunWith(RobolectricTestRunner.class)
public class PaintingTaskListActivityTest {
    @Test
    public void launcherIntentOpensHomeAndTabsSwitchPages() {
        // Resolving the intent through the package manager checks the manifest's launcher entry
        // rather than naming the class directly.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        assertEquals(PaintingTaskListActivity.class.getName(), launch.getComponent().getClassName());
        PaintingTaskListActivity home = Robolectric.buildActivity(PaintingTaskListActivity.class, launch).setup().get();

        // The fragment in the container at start is the library page, since selecting the library
        // tab later makes it visible again.
        Fragment first = home.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        assertTrue(first.isVisible());

        Fragment discover = Wait.tab(home, R.id.tab_discover);
        assertTrue(discover.isVisible());
        assertFalse(first.isVisible());

        // Because this first instance becomes visible again, switching tabs hides and shows the
        // existing fragments rather than creating new ones.
        home.bottomNavigation.setSelectedItemId(R.id.tab_library);
        assertTrue(first.isVisible());
        assertFalse(discover.isVisible());
    }

    @Test
    public void aNewFinishShowsOnTheWidgetOnReturnHome() {
        ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(RuntimeEnvironment.getApplication()));
        // Registers a widget with the shadow manager so that its current views can be read back by
        // id after the update.
        int id = widgets.createWidget(PaintingWidgetProvider.class, R.layout.widget_painting);
        ActivityController<PaintingTaskListActivity> home = Robolectric.buildActivity(PaintingTaskListActivity.class).setup();
        // Home is paused and stopped first, so that the restart and resume below play the part of
        // returning home after the finish.
        home.pause().stop();
        PaintingTaskActivityTest.finish(Robolectric.buildActivity(PaintingTaskActivity.class,
                PaintingTaskActivity.createIntent(home.get(), new PaintingTaskBrief("w_new"), "library")).setup().get());
        home.restart().resume();
        TextView shown = widgets.getViewFor(id).findViewById(R.id.tv_widget_finished);
        // The widget updates asynchronously, so the test polls until the finished count text
        // appears.
        Wait.until(() -> "1 picture finished".contentEquals(shown.getText()));
    }

    @Test
    public void aRemoveAdsPurchaseTurnsAdsOffOnTheHomeScreen() {
        // Three tickets make the ticket count visible before the purchase, as the first assertion
        // checks.
        Prefs.putInt(AdTicketViewModel.PREF_AD_TICKET_COUNT, 3);
        PaintingTaskListActivity home = Robolectric.buildActivity(PaintingTaskListActivity.class).setup().get();
        assertFalse(home.adTicketViewModel.hideTicketCount.getValue());

        // The purchase goes through the store helper from HintsStoreActivityTest, using the
        // remove-ads entry; idling then lets the observers run.
        HintsStoreActivityTest.buy(home, R.id.cl_remove_ad_container);
        shadowOf(Looper.getMainLooper()).idle();

        // AdSettings.adEnabled is a static switch, so the purchase changes it for the whole
        // process, not only for this screen.
        assertFalse(AdSettings.adEnabled);
        assertTrue(home.adTicketViewModel.hideTicketCount.getValue());
    }
}

package com.norsalix.art.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.coloring.games.paint.by.number.magic.color.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PaintingTaskListActivityTest {
    @Test
    public void launcherIntentOpensHomeAndTabsSwitchPages() {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        assertEquals(PaintingTaskListActivity.class.getName(), launch.getComponent().getClassName());
        PaintingTaskListActivity home = Robolectric.buildActivity(PaintingTaskListActivity.class, launch).setup().get();

        Fragment first = home.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        assertTrue(first.isVisible());

        home.bottomNavigation.setSelectedItemId(R.id.tab_discover);
        Fragment discover = home.getSupportFragmentManager().findFragmentByTag("tab_" + R.id.tab_discover);
        assertTrue(discover.isVisible());
        assertFalse(first.isVisible());

        home.bottomNavigation.setSelectedItemId(R.id.tab_library);
        assertTrue(first.isVisible());
        assertFalse(discover.isVisible());
    }
}

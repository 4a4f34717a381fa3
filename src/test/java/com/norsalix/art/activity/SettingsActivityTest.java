package com.norsalix.art.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.widget.SwitchCompat;

import com.coloring.games.paint.by.number.magic.color.R;
import com.ixvonix.lib.MiscPref;
import com.norsalix.art.activity.fragment.MyWorksFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class SettingsActivityTest {
    private SettingsActivity openFromMyWorks() {
        PaintingTaskListActivity home = Robolectric.buildActivity(PaintingTaskListActivity.class).setup().get();
        home.bottomNavigation.setSelectedItemId(R.id.tab_my_works);
        MyWorksFragment myWorks = (MyWorksFragment) home.getSupportFragmentManager().findFragmentByTag("tab_" + R.id.tab_my_works);
        myWorks.getView().findViewById(R.id.iv_settings).performClick();
        Intent started = shadowOf(home).getNextStartedActivity();
        assertEquals(SettingsActivity.class.getName(), started.getComponent().getClassName());
        return Robolectric.buildActivity(SettingsActivity.class, started).setup().get();
    }

    @Test
    public void gearOpensSettingsWhoseSwitchesAreStored() {
        SettingsActivity settings = openFromMyWorks();
        SwitchCompat vibration = settings.findViewById(R.id.vibration_switch);
        vibration.performClick();
        assertTrue(MiscPref.getBoolean(settings, "prefFinishedVibration", false));
        assertEquals(View.GONE, settings.logOutText.getVisibility());
    }

    @Test
    public void clearCacheEmptiesTheCacheDir() throws Exception {
        SettingsActivity settings = openFromMyWorks();
        File cached = new File(settings.getCacheDir(), "old.bin");
        try (FileOutputStream out = new FileOutputStream(cached)) {
            out.write(new byte[4096]);
        }
        settings.clearCacheText.performClick();
        for (int i = 0; i < 300 && ShadowToast.getTextOfLatestToast() == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("Cleared 4 KB", ShadowToast.getTextOfLatestToast());
        assertFalse(cached.exists());
        assertTrue(settings.getCacheDir().exists());
    }
}

package com.norsalix.art.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageButton;

import com.coloring.games.paint.by.number.magic.color.R;
import com.ixvonix.lib.PaintingStorage;
import com.ixvonix.lib.Prefs;
import com.norsalix.art.database.AppDatabase;
import com.norsalix.art.database.entity.ExecuteState;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.concurrent.Executors;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class SettingsActivityTest {
    /** Home -> My Works tab -> settings icon, then the screen the icon started. */
    private static SettingsActivity openSettings() {
        PaintingTaskListActivity home = Robolectric.buildActivity(PaintingTaskListActivity.class).setup().get();
        home.bottomNavigation.setSelectedItemId(R.id.tab_my_works);
        shadowOf(Looper.getMainLooper()).idle();
        home.findViewById(R.id.iv_settings).performClick();
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(SettingsActivity.class.getName(), intent.getComponent().getClassName());
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return settings;
    }

    private static File write(File file, int size) throws IOException {
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[size]);
        }
        return file;
    }

    /** Taps clear cache and waits for the toast that reports the freed size. */
    private static String clearCache(SettingsActivity settings) throws InterruptedException {
        settings.clearCacheText.performClick();
        for (int i = 0; i < 300 && ShadowToast.getLatestToast() == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void switchesStoreTheirChoices() {
        SettingsActivity settings = openSettings();
        assertFalse(settings.vibrationSwitch.isChecked());
        settings.vibrationSwitch.performClick();
        assertTrue(Prefs.getBoolean(settings, "prefFinishedVibration", false));
        settings.musicSwitch.performClick();
        assertTrue(Prefs.getBoolean(settings, "prefPlayMusic", false));
        assertTrue(settings.starsSwitch.isChecked());
        settings.starsSwitch.performClick();
        assertFalse(Prefs.getBoolean(settings, "prefShowStarsAnimation", true));
        // The paint effect row switches the effect off.
        settings.effectText.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(Prefs.getBoolean(settings, "prefAnimEffectThumbnail", true));
    }

    @Test
    public void contactUsOpensFeedback() {
        SettingsActivity settings = openSettings();
        settings.contactUsText.performClick();
        assertEquals(FeedbackActivity.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void toolbarBackFinishesWithResultOk() {
        SettingsActivity settings = openSettings();
        for (int i = 0; i < settings.toolbar.getChildCount(); i++) {
            View child = settings.toolbar.getChildAt(i);
            if (child instanceof ImageButton) {
                child.performClick();
            }
        }
        assertTrue(settings.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(settings).getResultCode());
    }

    @Test
    public void clearCacheDeletesRenderedFilesOfFinishedPaintingsAndArchives() throws Exception {
        SettingsActivity settings = openSettings();
        Executors.newSingleThreadExecutor().submit(() -> AppDatabase.companion.getInstance().executeStateDao().insert(
                new ExecuteState("done_1", "Done", 1L), new ExecuteState("open_1", "Processing", 2L))).get();
        File root = new File(PaintingStorage.getRootPath(settings));
        File donePreview = write(new File(root, "done_1/preview"), 2048);
        File doneZip = write(new File(root, "done_1/content.zip"), 1024);
        File openPreview = write(new File(root, "open_1/preview"), 1024);
        File openZip = write(new File(root, "open_1/content.zip"), 1024);
        File cached = write(new File(settings.getCacheDir(), "tile.png"), 3072);

        assertEquals("Cache cleared: 7 KB freed", clearCache(settings));
        assertFalse(donePreview.exists());
        assertFalse(doneZip.exists());
        assertFalse(openZip.exists());
        assertFalse(cached.exists());
        assertTrue(openPreview.exists());
        assertTrue(settings.getCacheDir().exists());
    }

    @Test
    public void eachDeletedItemCountsInWholeKilobytes() throws Exception {
        SettingsActivity settings = openSettings();
        File root = new File(PaintingStorage.getRootPath(settings));
        File first = write(new File(root, "a/content.zip"), 600);
        File second = write(new File(root, "b/content.zip"), 600);
        assertEquals("Cache cleared: 0 KB freed", clearCache(settings));
        assertFalse(first.exists());
        assertFalse(second.exists());
    }

    @Test
    public void deleteFilesCountsBytesAndKeepsTheFolder() throws IOException {
        File dir = new File(RuntimeEnvironment.getApplication().getFilesDir(), "two");
        write(new File(dir, "a"), 600);
        write(new File(dir, "sub/b"), 600);
        assertEquals(1200L, SettingsActivity.deleteFiles(dir));
        assertTrue(dir.exists());
        assertEquals(0, new File(dir, "sub").list().length);
        assertEquals(0L, SettingsActivity.deleteFiles(new File(dir, "missing")));
    }
}

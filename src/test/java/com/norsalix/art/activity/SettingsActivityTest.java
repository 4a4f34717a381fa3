/*
 * Robolectric tests open SettingsActivity through the gear icon on the My Works tab, using a tall
 * 360x1600dp screen so that every row gets laid out. They check that a switch persists to
 * MiscPref, that hidden rows take no height, that rows start the expected screens or pages, and
 * that the highlight row stores a new pattern and shows its thumbnail. Most of the tests cover
 * clear cache: which files it deletes, and the size it reports in a toast. The write and
 * clearCache helpers create files of exact sizes and wait for that toast, because it appears only
 * after the tap returns.
 */
package com.norsalix.art.activity;

import static com.norsalix.art.Wait.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.SwitchCompat;
import androidx.lifecycle.ViewModelProvider;

import com.android.billingclient.api.PaidStore;

import com.coloring.games.paint.by.number.magic.color.R;
import com.norsalix.art.Wait;
import com.ixvonix.lib.BillingViewModel;
import com.ixvonix.lib.MiscPref;
import com.ixvonix.lib.PaintingStorage;
import com.norsalix.art.database.AppDatabase;
import com.norsalix.art.database.entity.ExecuteState;
import com.norsalix.art.activity.fragment.MyWorksFragment;
import com.norsalix.art.model.PaintingTask;
import com.norsalix.art.utils.FirebaseRemoteConfigManager;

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
    /**
     * Follows the real path from the home screen. It checks that the gear started
     * SettingsActivity, then builds the activity from that same Intent.
     */
    private SettingsActivity openFromMyWorks() {
        PaintingTaskListActivity home = Robolectric.buildActivity(PaintingTaskListActivity.class).setup().get();
        MyWorksFragment myWorks = Wait.tab(home, R.id.tab_my_works);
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
        // A single tap stores true under "prefFinishedVibration"; the log-out row stays hidden in
        // this setup.
        assertTrue(MiscPref.getBoolean(settings, "prefFinishedVibration", false));
        assertEquals(View.GONE, settings.logOutText.getVisibility());
    }

    @Test
    public void hiddenRowsLeaveNoBandAndOneBackControlShows() {
        SettingsActivity settings = openFromMyWorks();
        // The toolbar has no navigation icon, so backButton is the only back control on screen.
        assertNull(settings.toolbar.getNavigationIcon());
        assertEquals(View.GONE, settings.skinText.getVisibility());
        // The rows are the children of skinText's grandparent.
        ViewGroup rows = (ViewGroup) settings.skinText.getParent().getParent();
        for (int i = 0; i < rows.getChildCount(); i++) {
            View row = rows.getChildAt(i);
            // A plain view counts as showing when it is visible. A group counts as showing when
            // any child is visible, and the inner loop stops at the first visible child.
            boolean shows = !(row instanceof ViewGroup) && row.getVisibility() == View.VISIBLE;
            for (int j = 0; !shows && row instanceof ViewGroup && j < ((ViewGroup) row).getChildCount(); j++) {
                shows = ((ViewGroup) row).getChildAt(j).getVisibility() == View.VISIBLE;
            }
            // Height must be above zero exactly when the row shows, so a group whose children are
            // all gone leaves no empty band.
            assertEquals(shows, row.getHeight() > 0);
        }
        settings.backButton.performClick();
        assertTrue(settings.isFinishing());
    }

    @Test
    public void aBoughtCouponShowsTheCouponsRowWhichOpensTheEventsTab() throws IOException {
        Wait.serveEvents();
        PaintingTaskListActivity home = Robolectric.buildActivity(PaintingTaskListActivity.class).setup().get();
        BillingViewModel billing = new ViewModelProvider(home).get(BillingViewModel.class);
        // PaidStore.paying runs the in-app purchase of "event_coupon" as paid. The idle then
        // delivers the purchase result before settings is opened, so the coupons row can show.
        PaidStore.paying(() -> billing.launchBillingFlow(home, "event_coupon", "inapp"));
        shadowOf(Looper.getMainLooper()).idle();
        SettingsActivity settings = openFromMyWorks();
        assertEquals(View.VISIBLE, settings.remainCouponsText.getVisibility());
        settings.remainCouponsText.performClick();
        // on a fresh launch (no event page loaded yet) the Events tab opens on the running card event
        PaintingTaskListActivity opened = Robolectric.buildActivity(PaintingTaskListActivity.class,
                shadowOf(settings).getNextStartedActivity()).setup().get();
        assertEquals(R.id.tab_event, opened.bottomNavigation.getSelectedItemId());
        // The events tab starts CardEventActivity only after its data loads, so this polls for the
        // start before reading it.
        until(() -> shadowOf(opened).peekNextStartedActivity() != null);
        assertEquals(CardEventActivity.class.getName(), shadowOf(opened).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void storePrivacyAndTermsRowsOpenTheirPagesAndTheVersionShows() {
        // The flag is set only while settings is created and is removed right after, so this
        // shared singleton does not carry it into other tests. The remove-ads row checked below
        // relies on it having been read at creation.
        FirebaseRemoteConfigManager.getInstance().configMap.put("store_enable", true);
        SettingsActivity settings = openFromMyWorks();
        FirebaseRemoteConfigManager.getInstance().configMap.remove("store_enable");
        assertEquals("Version 1.0.0", settings.versionText.getText().toString());
        // Tapping the version text opens DeveloperActivity.
        settings.versionText.performClick();
        assertEquals(DeveloperActivity.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
        assertEquals(View.VISIBLE, settings.findViewById(R.id.tv_remove_ads).getVisibility());
        settings.findViewById(R.id.tv_remove_ads).performClick();
        assertTrue(shadowOf(settings).getNextStartedActivity().getComponent().getClassName().contains("Promotion"));
        settings.privacyPolicyText.performClick();
        // The privacy and terms rows start Intents whose data is the URL string taken from the
        // app's resources.
        assertEquals(settings.getString(R.string.store_privacy_policy_url), shadowOf(settings).getNextStartedActivity().getDataString());
        settings.termsText.performClick();
        assertEquals(settings.getString(R.string.store_terms_of_service_url), shadowOf(settings).getNextStartedActivity().getDataString());
    }

    @Test
    public void highlightRowPicksTheNextPatternAndShowsItsThumbnail() {
        SettingsActivity settings = openFromMyWorks();
        settings.highlightAreasText.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // After one tap the stored pattern reads 4, and the thumbnail is the pink grid drawable.
        assertEquals(4, MiscPref.getInt(settings, 3, "prefHighlightAreaPattern"));
        assertEquals(R.drawable.icon_settings_highlight_area_grid_pink,
                shadowOf(settings.highlightAreasThumb.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void clearCacheEmptiesTheCacheDir() throws Exception {
        SettingsActivity settings = openFromMyWorks();
        // A 4096-byte file in the cache dir gives 4096 / 1024 = 4, hence the expected "Cleared 4
        // KB".
        File cached = new File(settings.getCacheDir(), "old.bin");
        try (FileOutputStream out = new FileOutputStream(cached)) {
            out.write(new byte[4096]);
        }
        settings.clearCacheText.performClick();
        until(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Cleared 4 KB", ShadowToast.getTextOfLatestToast());
        assertFalse(cached.exists());
        // Clearing empties the cache dir but leaves the dir itself in place.
        assertTrue(settings.getCacheDir().exists());
    }

    /**
     * Creates any missing parent dirs, writes size zero bytes and returns the file, so a call can
     * both create and name it.
     */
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
        until(() -> ShadowToast.getLatestToast() != null);
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void contactUsOpensFeedbackAndBackReturnsOk() {
        SettingsActivity settings = openFromMyWorks();
        settings.contactUsText.performClick();
        assertEquals(FeedbackActivity.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
        settings.backButton.performClick();
        assertTrue(settings.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(settings).getResultCode());
    }

    @Test
    public void clearCacheDropsRenderedFilesOfFinishedPaintingsAndEveryArchive() throws Exception {
        SettingsActivity settings = openFromMyWorks();
        // The two state rows are inserted on a separate single thread, and get() blocks until the
        // insert finishes, so the states exist before any file is written.
        Executors.newSingleThreadExecutor().submit(() -> AppDatabase.companion.getInstance().executeStateDao().insert(
                new ExecuteState("done_1", "Done", 1L), new ExecuteState("open_1", "Processing", 2L))).get();
        File donePreview = write(new File(PaintingTask.getPreviewPath(settings, "done_1")), 2048);
        File doneZip = write(new File(PaintingTask.getAnimZipPath(settings, "done_1")), 1024);
        File openPreview = write(new File(PaintingTask.getPreviewPath(settings, "open_1")), 1024);
        File openZip = write(new File(PaintingTask.getAnimZipPath(settings, "open_1")), 1024);
        // The freed bytes are done preview 2048 + done zip 1024 + open zip 1024 = 4096, i.e. 4 KB.
        // So every zip is removed, but a preview is removed only for a Done task, and the
        // 1024-byte preview of "open_1" survives.
        assertEquals("Cleared 4 KB", clearCache(settings));
        assertFalse(donePreview.exists());
        assertFalse(doneZip.exists());
        assertFalse(openZip.exists());
        assertTrue(openPreview.exists());
    }

    @Test
    public void eachDeletedItemCountsInWholeKilobytes() throws Exception {
        SettingsActivity settings = openFromMyWorks();
        File root = new File(PaintingStorage.getRootPath(settings));
        // Each deleted item is rounded down to whole KB before summing: 600 bytes gives 0 KB,
        // twice, for 0 KB in all. Summing first would give 1200 bytes and 1 KB.
        write(new File(root, "a/content.zip"), 600);
        write(new File(root, "b/content.zip"), 600);
        assertEquals("Cleared 0 KB", clearCache(settings));
    }

    @Test
    public void deleteFilesCountsBytesAndKeepsTheFolder() throws IOException {
        File dir = new File(RuntimeEnvironment.getApplication().getFilesDir(), "two");
        write(new File(dir, "a"), 600);
        write(new File(dir, "sub/b"), 600);
        // deleteFiles returns raw bytes, 600 + 600 = 1200, and reaches into "sub". It empties
        // folders without removing them, and a missing dir yields 0.
        assertEquals(1200L, SettingsActivity.deleteFiles(dir));
        assertTrue(dir.exists());
        assertEquals(0, new File(dir, "sub").list().length);
        assertEquals(0L, SettingsActivity.deleteFiles(new File(dir, "missing")));
    }
}

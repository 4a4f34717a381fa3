/*
 * Robolectric tests for signing in, cloud sync and signing out, from the My Works tab and the
 * settings screen. Before each test the "cloud_sync_enable" key is put into the remote config map.
 * After each test FirebaseAuth signs out and the key is removed, so neither state carries over.
 * SignInDesk completes or cancels a pending sign-in. Progress and state are read from
 * SyncManager's LiveData, and uploads are checked by reading CloudShelf documents under
 * "users/uid-<name>/saves/…".
 */
package com.norsalix.art.activity.fragment;

import static com.norsalix.art.Wait.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.coloring.games.paint.by.number.magic.color.R;
import com.norsalix.art.Wait;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.SignInDesk;
import com.google.firebase.firestore.CloudShelf;
import com.ixvonix.lib.LoginHelper;
import com.ixvonix.lib.Prefs;
import com.ixvonix.lib.SyncManager;
import com.norsalix.art.activity.PaintingTaskActivity;
import com.norsalix.art.activity.PaintingTaskActivityTest;
import com.norsalix.art.activity.PaintingTaskListActivity;
import com.norsalix.art.activity.SettingsActivity;
import com.norsalix.art.database.AppDatabase;
import com.norsalix.art.database.entity.ExecuteState;
import com.norsalix.art.model.PaintingTaskBrief;
import com.norsalix.art.server.StandInServer;
import com.norsalix.art.utils.FirebaseRemoteConfigManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;

/**
 * Every test runs on a 360dp by 1600dp screen.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class AccountSyncTest {
    /**
     * Set by openMyWorks; the tests use it for string lookups and its shadow.
     */
    private PaintingTaskListActivity home;

    @Before
    public void enableCloudSync() {
        FirebaseRemoteConfigManager.getInstance().configMap.put("cloud_sync_enable", true);
    }

    @After
    public void signOut() {
        FirebaseAuth.getInstance().signOut();
        FirebaseRemoteConfigManager.getInstance().configMap.remove("cloud_sync_enable");
    }

    private MyWorksFragment openMyWorks() {
        home = Robolectric.buildActivity(PaintingTaskListActivity.class).setup().get();
        return Wait.tab(home, R.id.tab_my_works);
    }

    @Test
    public void logInOnTheAccountPanelSyncsEverySaveSlot() throws Exception {
        // The row is written on a separate thread, and get() blocks until it is stored, so the tab
        // counts it when it opens.
        Executors.newSingleThreadExecutor().submit(() -> AppDatabase.companion.getInstance().executeStateDao()
                .insert(new ExecuteState("t1", "Done", 1L))).get();
        MyWorksFragment fragment = openMyWorks();
        List<Integer> progress = new ArrayList<>();
        SyncManager.syncProgress.observeForever(progress::add);
        // observeForever sends the current value right away, so the list is cleared to keep only
        // the steps this sign-in reports.
        progress.clear();

        fragment.getView().findViewById(R.id.tv_log_in_button).performClick();
        // The click only starts the sign-in; the user counts as signed in only once SignInDesk
        // completes it.
        assertFalse(LoginHelper.isSignedIn());
        SignInDesk.complete("Ann");
        until(() -> "SYNCED".equals(SyncManager.syncState.getValue()));

        // The sync reports progress in three steps: 20, 60 and 100.
        assertEquals(Arrays.asList(20, 60, 100), progress);
        assertEquals("Done", CloudShelf.read("users/uid-Ann/saves/type_execute_state").get("t1"));
        Map<String, Object> settings = CloudShelf.read("users/uid-Ann/saves/type_shared_preference");
        // The preferences were uploaded while the sync was still running, so the copy in the cloud
        // holds "SYNCING" and not "SYNCED".
        assertEquals("SYNCING", settings.get(SyncManager.PREF_SYNC_STATE));
        assertEquals(View.VISIBLE, fragment.clLogInSynced.getVisibility());
        assertEquals("Ann", fragment.tvSyncedAccountName.getText().toString());
        // The one finished picture is the "t1" row inserted at the start of the test.
        assertEquals("1", fragment.tvSyncedFinishedPicturesValue.getText().toString());
    }

    @Test
    public void aChangeAfterTheLoginIsUploadedOnReturnToDiscover() throws Exception {
        StandInServer.start();
        // The account is signed in before the home activity exists, so the page opens already
        // logged in.
        SignInDesk.complete("Bo");
        ActivityController<PaintingTaskListActivity> controller = Robolectric.buildActivity(PaintingTaskListActivity.class).setup();
        DiscoverFragment discover = Wait.tab(controller.get(), R.id.tab_discover);
        until(() -> discover.getFlopAdapter().getItemCount() > 0);

        // Home is paused while another screen finishes a picture, as happens when the user paints
        // and comes back.
        controller.pause();
        // a picture finished in the painting screen, a change to the saved progress
        PaintingTaskActivityTest.finish(Robolectric.buildActivity(PaintingTaskActivity.class, PaintingTaskActivity
                .createIntent(controller.get(), new PaintingTaskBrief("lib_whale"), "library")).setup().get());
        controller.resume();
        // The upload runs after the resume and not straight away, so the test polls until the
        // document exists and holds "lib_whale".
        until(() -> CloudShelf.read("users/uid-Bo/saves/type_execute_state") != null
                && "Done".equals(CloudShelf.read("users/uid-Bo/saves/type_execute_state").get("lib_whale")));
        // The uploaded preferences hold the same finished count as the local ones.
        assertEquals(Prefs.getInt("prefFinishedTaskCount", 0),
                CloudShelf.read("users/uid-Bo/saves/type_shared_preference").get("prefFinishedTaskCount"));
    }

    @Test
    public void cancelledSignInSaysSo() {
        MyWorksFragment fragment = openMyWorks();
        fragment.getView().findViewById(R.id.tv_log_in_button).performClick();
        SignInDesk.cancel();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(LoginHelper.isSignedIn());
        // A cancelled sign-in leaves the sync state at "FAILED" and shows the log-in failed toast.
        assertEquals("FAILED", SyncManager.syncState.getValue());
        assertEquals(home.getString(R.string.log_in_failed), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void accountDialogLogsOutAndResetsTheSyncState() throws Exception {
        SignInDesk.complete("Cy");
        MyWorksFragment fragment = openMyWorks();
        until(() -> "SYNCED".equals(SyncManager.syncState.getValue()));

        // Tapping the account image opens an AlertDialog, and its positive button confirms the log
        // out.
        fragment.getView().findViewById(R.id.iv_account_image).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(LoginHelper.isSignedIn());
        // Logging out writes "NONE" to PREF_SYNC_STATE in the preferences.
        assertEquals("NONE", Prefs.getPreferences(home).getString(SyncManager.PREF_SYNC_STATE, null));
        assertEquals(View.VISIBLE, fragment.llNotLogIn.getVisibility());
    }

    @Test
    public void settingsLogOutRowShowsOnceSignedInAndSignsOut() throws Exception {
        SignInDesk.complete("Di");
        MyWorksFragment fragment = openMyWorks();
        fragment.getView().findViewById(R.id.iv_settings).performClick();
        // The settings icon starts SettingsActivity, which is built here from the captured intent.
        Intent opened = shadowOf(home).getNextStartedActivity();
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class, opened).setup().get();
        TextView logOut = settings.findViewById(R.id.tv_log_out);
        assertEquals(View.VISIBLE, logOut.getVisibility());

        logOut.performClick();
        assertFalse(LoginHelper.isSignedIn());
        // The log-out row is hidden again as soon as the sign-out happens.
        assertEquals(View.GONE, logOut.getVisibility());
        assertEquals("NONE", Prefs.getPreferences(settings).getString(SyncManager.PREF_SYNC_STATE, null));
    }
}

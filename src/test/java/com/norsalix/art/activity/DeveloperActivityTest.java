/*
 * Covers the developer screen, which opens only when the remote admin_version_code allows it and
 * then unlocks after the right password. Tests flip its switches and check the resulting
 * preferences and static flags. They also run shortcuts that set a flag and close or send the home
 * screen to a tab, grant items, and open a hint reward dialog. Further tests mirror the install
 * campaign key and reach the ad SDK tools and the push tests. The @After method sets
 * admin_version_code to Long.MAX_VALUE so later tests start with the screen closed.
 */
package com.norsalix.art.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.applovin.sdk.AppLovinSdk;
import com.coloring.games.paint.by.number.magic.color.R;
import com.google.android.gms.ads.MobileAds;
import com.ixvonix.lib.Prefs;
import com.norsalix.art.PaintingApplication;
import com.norsalix.art.activity.fragment.MyWorksFragment;
import com.norsalix.art.activity.fragment.RewardLoadingDialog;
import com.norsalix.art.utils.FirebaseRemoteConfigManager;
import com.smartcross.app.pushmsg.PushMsgManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class DeveloperActivityTest {
    @After
    public void closeAgain() {
        FirebaseRemoteConfigManager.getInstance().configMap.put("admin_version_code", Long.MAX_VALUE);
    }

    /** The screen as the remote config lets it open (admin_version_code 1 = the app's version code). */
    private DeveloperActivity openUnlocked() {
        FirebaseRemoteConfigManager.getInstance().configMap.put("admin_version_code", 1L);
        DeveloperActivity activity = Robolectric.buildActivity(DeveloperActivity.class).setup().get();
        activity.etPassword.setText("password");
        activity.tvEnterPassword.performClick();
        return activity;
    }

    @Test
    public void closedUntilTheRemoteVersionAllowsThenOpensOnlyForThePassword() {
        // Before admin_version_code is set to 1 below, setup finishes the screen at once.
        assertTrue(Robolectric.buildActivity(DeveloperActivity.class).setup().get().isFinishing());

        FirebaseRemoteConfigManager.getInstance().configMap.put("admin_version_code", 1L);
        DeveloperActivity activity = Robolectric.buildActivity(DeveloperActivity.class).setup().get();
        assertFalse(activity.isFinishing());
        assertEquals(View.VISIBLE, activity.clPassword.getVisibility());
        // The password check is case-sensitive: a differently capitalised entry leaves the
        // password panel visible, and only the exact entry hides it.
        activity.etPassword.setText("Password");
        activity.tvEnterPassword.performClick();
        assertEquals(View.VISIBLE, activity.clPassword.getVisibility());
        activity.etPassword.setText("password");
        activity.tvEnterPassword.performClick();
        assertEquals(View.GONE, activity.clPassword.getVisibility());
    }

    @Test
    public void switchesWriteTheirPreferencesAndFlags() {
        DeveloperActivity activity = openUnlocked();
        SharedPreferences prefs = Prefs.getPreferences(activity);
        // Server-data checking starts on, and each tap toggles one switch, whose state is written
        // to preferences or to static flags.
        assertTrue(activity.switchCheckServerData.isChecked());
        activity.switchCheckServerData.performClick();
        assertFalse(prefs.getBoolean("prefCheckServerData", true));
        activity.switchPaintGroup.performClick();
        assertTrue(prefs.getBoolean("prefPaintGroup", false));
        assertTrue(DeveloperActivity.isPaintGroupOn);
        activity.switchFastFinish.performClick();
        assertTrue(DeveloperActivity.fastFinishEnabled);
        // The low-device switch sets both the secondary-device and the disabled-animations flags,
        // and a second tap turns animations back on.
        activity.switchLowDevice.performClick();
        assertTrue(PaintingApplication.isSecondaryDevice);
        assertTrue(PaintingApplication.disableAnimations);
        activity.switchLowDevice.performClick();
        assertFalse(PaintingApplication.disableAnimations);
        // This static flag is reset by hand because @After only restores the version code.
        DeveloperActivity.fastFinishEnabled = false;
    }

    @Test
    public void shortcutsSetTheirFlagAndClose() {
        DeveloperActivity activity = openUnlocked();
        activity.findViewById(R.id.tv_reward_props).performClick();
        assertTrue(IntentHelper.isJoinReward);
        assertTrue(activity.isFinishing());
        // Reset by hand for the same reason, since the shortcut leaves this static flag set.
        IntentHelper.isJoinReward = false;
    }

    /** Opens the developer screen over the home screen, taps a shortcut, and comes back home. */
    private PaintingTaskListActivity backHomeAfter(ActivityController<PaintingTaskListActivity> home, int shortcut) {
        // The home screen is paused while the developer screen runs and is resumed after the
        // looper idles, so the shortcut's tab change shows up on resume.
        home.pause();
        openUnlocked().findViewById(shortcut).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return home.resume().get();
    }

    @Test
    public void shortcutsLandOnTheirTabOrPageOnce() {
        ActivityController<PaintingTaskListActivity> home = Robolectric.buildActivity(PaintingTaskListActivity.class).setup();
        // The easter egg shortcut lands on the event tab. After picking Library, a later pause and
        // resume keeps Library, so the shortcut applies only once.
        assertEquals(R.id.tab_event, backHomeAfter(home, R.id.tv_test_get_easter_egg).bottomNavigation.getSelectedItemId());
        home.get().bottomNavigation.setSelectedItemId(R.id.tab_library);
        assertEquals(R.id.tab_library, home.pause().resume().get().bottomNavigation.getSelectedItemId());

        assertEquals(R.id.tab_daily, backHomeAfter(home, R.id.tv_halloween_pumpkin_props).bottomNavigation.getSelectedItemId());
        // With a daily ID for today stored, the daily guide shortcut still lands on the daily tab,
        // and it clears that preference.
        Prefs.getPreferences(home.get()).edit().putString("prefColorizeDailyTodayID", "today").apply();
        home.get().bottomNavigation.setSelectedItemId(R.id.tab_library);
        assertEquals(R.id.tab_daily, backHomeAfter(home, R.id.tv_daily_guide).bottomNavigation.getSelectedItemId());
        assertNull(Prefs.getString(home.get(), "prefColorizeDailyTodayID"));

        // The card event shortcut opens My Works at its third page, index 2.
        MyWorksFragment works = (MyWorksFragment) backHomeAfter(home, R.id.tv_test_card_event_add)
                .getSupportFragmentManager().findFragmentByTag("tab_" + R.id.tab_my_works);
        assertTrue(works.isVisible());
        assertEquals(2, works.pager.getCurrentItem());
    }

    @Test
    public void grantsAddAHintAnAdTicketAndACoin() {
        DeveloperActivity activity = openUnlocked();
        SharedPreferences prefs = Prefs.getPreferences(activity);
        int hints = prefs.getInt("prefHintCount", 0);
        int tickets = prefs.getInt("prefAdTicketCount", 0);
        int coins = prefs.getInt("prefDiamondCount", 0);
        activity.tvTestGetHint.performClick();
        activity.tvTestGetAdTicket.performClick();
        activity.tvTestGetCoin.performClick();
        assertEquals(hints + 1, prefs.getInt("prefHintCount", 0));
        assertEquals(tickets + 1, prefs.getInt("prefAdTicketCount", 0));
        assertEquals(coins + 1, prefs.getInt("prefDiamondCount", 0));
    }

    @Test
    public void theHintDialogShortcutsWatchVideoGivesItsHint() {
        DeveloperActivity activity = openUnlocked();
        activity.tvShowHintRewardLoadingDialog.performClick();
        // The looper is advanced one second before the dialog is looked up.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        RewardLoadingDialog dialog = (RewardLoadingDialog) activity.getSupportFragmentManager().findFragmentByTag(RewardLoadingDialog.TAG);
        dialog.getView().findViewById(R.id.cl_watch).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Watching the video grants exactly one hint and dismisses the dialog.
        assertEquals(1, Prefs.getInt("prefHintCount", 0));
        assertFalse(dialog.isAdded());
    }

    @Test
    public void theHintDialogsUnlockAllBuysTheWeeklySubscription() {
        DeveloperActivity activity = openUnlocked();
        activity.tvShowHintRewardLoadingDialog.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        RewardLoadingDialog dialog = (RewardLoadingDialog) activity.getSupportFragmentManager().findFragmentByTag(RewardLoadingDialog.TAG);
        // The unlock-all tap runs inside PaidStore.paying, and afterwards BillingViewModel reports
        // the activity as subscribed.
        com.android.billingclient.api.PaidStore.paying(() -> dialog.getView().findViewById(R.id.cl_unlock_all).performClick());
        assertTrue(com.ixvonix.lib.BillingViewModel.isSubscribed(activity));
    }

    @Test
    public void theInstallCampaignKeyIsWrittenOnEachEdit() {
        Prefs.getPreferences(PaintingApplication.getInstance()).edit().putString("fb_list_key", "abc").apply();
        DeveloperActivity activity = openUnlocked();
        // Opening the screen copies fb_list_key into pref_install_campaign, and each edit of the
        // key field writes the new text, so appending d gives abcd.
        assertEquals("abc", Prefs.getString("pref_install_campaign"));
        EditText key = activity.etListKey;
        key.append("d");
        assertEquals("abcd", Prefs.getString("pref_install_campaign"));
    }

    @Test
    public void adToolsAndPushTestsReachTheirSdks() {
        DeveloperActivity activity = openUnlocked();
        activity.tvShowApplovinMediationDebugger.performClick();
        assertTrue(AppLovinSdk.getInstance(activity).isMediationDebuggerShown());
        activity.tvShowAdmobAdInspector.performClick();
        assertTrue(MobileAds.isAdInspectorOpen());
        MobileAds.closeAdInspector();

        // Push registrations are counted before the style 1 test, so the new entry sits at the old
        // size index. That entry must carry style 1 in its JSON.
        int registered = PushMsgManager.registered.size();
        activity.tvTestPushStyle1.performClick();
        assertEquals(registered + 1, PushMsgManager.registered.size());
        assertTrue(PushMsgManager.registered.get(registered).contains("\"style\": 1,"));
        activity.tvTestLocalPush.performClick();
        // The local push test posts a notification on channel_local whose title begins with
        // style1.
        assertTrue(shadowOf(activity.getSystemService(NotificationManager.class)).getAllNotifications().stream().anyMatch(shown ->
                "channel_local".equals(shown.getChannelId()) && shown.extras.getString(Notification.EXTRA_TITLE).startsWith("style1 ")));
    }
}

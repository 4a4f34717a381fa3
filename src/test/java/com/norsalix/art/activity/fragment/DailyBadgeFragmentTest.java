/*
 * Tests the daily tab in "halloween" mode, where the tab is a DailyBadgeFragment. Its grid holds a
 * badge cell and four pictures. Locked pictures are bought with pumpkins. Unlocked ones go through
 * diamonds, a rewarded video or the detail dialog. The picture at cell 3, once unlocked, opens one
 * of three event stores chosen by flags. open builds the home activity, selects the daily tab
 * unless the intent asks for today's task, and finds the page by its "tab_" tag. waitForGrid waits
 * for the loaded rows, and own adds ids to a saved string set. The mode, launch source, flags and
 * config entry are static, so they are set before each test and reset after it.
 */
package com.norsalix.art.activity.fragment;

import static com.norsalix.art.Wait.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.coloring.games.paint.by.number.magic.color.R;
import com.ixvonix.lib.DailyConfig;
import com.ixvonix.lib.DiamondViewModel;
import com.ixvonix.lib.Prefs;
import com.ixvonix.lib.PumpkinRewardViewModel;
import com.ixvonix.lib.RemoteFlags;
import com.ixvonix.lib.TaskStateStore;
import com.norsalix.art.Wait;
import com.norsalix.art.activity.BasePromotionActivity;
import com.norsalix.art.activity.EventPropsStoreActivity;
import com.norsalix.art.activity.EventStoreActivity;
import com.norsalix.art.activity.HalloweenPromotionStoreActivity;
import com.norsalix.art.activity.PaintingTaskActivity;
import com.norsalix.art.activity.PaintingTaskActivityTest;
import com.norsalix.art.activity.PaintingTaskListActivity;
import com.norsalix.art.model.ExecuteStatus;
import com.norsalix.art.server.StandInServer;
import com.norsalix.art.utils.FirebaseRemoteConfigManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.HashSet;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class DailyBadgeFragmentTest {
    /**
     * Kept so the test can pause and resume home around the painting screen. Resuming is what
     * makes the page see the finished picture.
     */
    private ActivityController<PaintingTaskListActivity> homeController;
    private PaintingTaskListActivity home;
    private DailyBadgeFragment page;

    @Before
    public void halloweenDaily() throws Exception {
        StandInServer.start();
        DailyConfig.setMode("halloween");
        // launchSource is static, so it is cleared here. The later assertions then see only the
        // value that this test's taps set.
        DailyTaskFragment.launchSource = null;
    }

    @After
    public void plainDaily() {
        DailyConfig.setMode(null);
        // the daily is left shown, as the event screen whose store is the event store
        BasePromotionActivity.eventMode = false;
        // The new event tab flag and the event_props_store_enable entry are changed by the store
        // loop in theVipPictureOfTheHalloweenDailyOpensTheEventStores. Both are reset so other
        // tests get the default store.
        RemoteFlags.enableNewEventTab = false;
        FirebaseRemoteConfigManager.getInstance().configMap.remove("event_props_store_enable");
    }

    private void open(Intent intent) {
        homeController = Robolectric.buildActivity(PaintingTaskListActivity.class, intent).setup();
        home = homeController.get();
        // When the intent carries EXTRA_OPEN_TODAY_TASK, the tab is not selected here. The push
        // test expects the activity to show the daily page from that extra alone.
        if (!intent.getBooleanExtra(PaintingTaskListActivity.EXTRA_OPEN_TODAY_TASK, false)) {
            home.bottomNavigation.setSelectedItemId(R.id.tab_daily);
        }
        page = (DailyBadgeFragment) home.getSupportFragmentManager().findFragmentByTag("tab_" + R.id.tab_daily);
    }

    private void waitForGrid() {
        // 5 items are the badge cell plus hw_pumpkin, hw_ghost, hw_bat and hw_witch. Before the
        // rows load, the adapter holds 11 skeleton items.
        until(() -> page.adapter.getItemCount() == 5);
    }

    private View cell(int position) {
        return Wait.row(page.binding.rvPaintList, position);
    }

    /**
     * The values are added to a copy of the saved set, which is then written back. Existing ids
     * are kept and the set read from Prefs is not changed in place.
     */
    private static void own(String key, String... values) {
        Set<String> set = new HashSet<>(Prefs.getStringSet(key));
        java.util.Collections.addAll(set, values);
        Prefs.putStringSet(key, set);
    }

    /**
     * One second of idle lets delayed navigation, such as after an ad or a confirm, start its
     * activity. Reading the next started activity also takes it off the shadow's queue.
     */
    private Intent nextStarted() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return shadowOf(home).getNextStartedActivity();
    }

    @Test
    public void gridShowsSkeletonThenPicturesAndGivesThePumpkinGiftOnce() {
        open(new Intent());
        // Right after setup, the grid shows its 11 skeleton items. The pumpkin gift dialog is
        // already shown and the count reads 300.
        assertEquals(11, page.adapter.getItemCount());
        DialogFragment gift = (DialogFragment) page.getChildFragmentManager().findFragmentByTag("reward_pumpkin");
        assertNotNull(gift);
        assertEquals("300", page.binding.pumpkinCountTv.getText().toString());

        waitForGrid();
        // View type 0 is the badge cell at position 0. The pictures start at position 1, and
        // hw_pumpkin is still locked.
        assertEquals(0, page.adapter.getItemViewType(0));
        assertEquals("hw_pumpkin", page.adapter.getTaskAt(1).getId());
        assertEquals(View.VISIBLE, cell(1).findViewById(R.id.iv_lock).getVisibility());

        // a second visit gives nothing more
        open(new Intent());
        // The second open builds a new activity, but the saved prefs remain. So no gift dialog
        // appears and the count stays at 300.
        assertNull(page.getChildFragmentManager().findFragmentByTag("reward_pumpkin"));
        assertEquals("300", page.binding.pumpkinCountTv.getText().toString());
    }

    @Test
    public void lockedPictureTakes300PumpkinsElseTheNotEnoughDialog() {
        open(new Intent());
        waitForGrid();
        // hw_ghost costs the full 300 pumpkins, so the count goes from 300 to 0 and its lock
        // hides. hw_bat is then tapped with 0 pumpkins, which opens the not-enough dialog and
        // leaves it locked.
        cell(2).performClick();
        assertTrue(Prefs.getStringSet(PumpkinRewardViewModel.PREF_UNLOCKED_TASKS).contains("hw_ghost"));
        assertEquals("0", page.binding.pumpkinCountTv.getText().toString());
        assertEquals(View.GONE, cell(2).findViewById(R.id.iv_lock).getVisibility());

        cell(3).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(page.getChildFragmentManager().findFragmentByTag("pumpkinPropsLowFragment"));
        assertFalse(Prefs.getStringSet(PumpkinRewardViewModel.PREF_UNLOCKED_TASKS).contains("hw_bat"));
    }

    @Test
    public void unlockedPicturesGoThroughDiamondsTheAdOrTheDetailDialog() {
        // All three are unlocked, so tapping them tests what happens after unlocking rather than
        // the pumpkin purchase.
        own(PumpkinRewardViewModel.PREF_UNLOCKED_TASKS, "hw_pumpkin", "hw_ghost", "hw_bat");
        open(new Intent());
        waitForGrid();

        // 15 diamonds, none held: the promotion store and the toast
        cell(2).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The promotion store dialog is hosted by the activity's fragment manager, not by the
        // page's child manager.
        assertNotNull(home.getSupportFragmentManager().findFragmentByTag("promotion_store_dialog"));
        assertEquals(home.getString(R.string.diamond_insufficient), ShadowToast.getTextOfLatestToast());

        // The count is written straight to the diamond key with commit, so it is in place before
        // the next tap. The price is then taken: 20 − 15 leaves 5.
        Prefs.getPreferences(home).edit().putInt(DiamondViewModel.KEY_DIAMOND_COUNT, 20).commit();
        cell(2).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment confirm = (DialogFragment) home.getSupportFragmentManager().findFragmentByTag("diamond_confirm");
        ((androidx.appcompat.app.AlertDialog) confirm.requireDialog()).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        Intent painting = nextStarted();
        assertEquals("hw_ghost", painting.getStringExtra(PaintingTaskActivity.EXTRA_TASK_ID));
        assertNotNull(painting.getStringExtra("daily_date"));
        assertEquals(5, Prefs.getPreferences(home).getInt(DiamondViewModel.KEY_DIAMOND_COUNT, 0));

        // no price: the rewarded video, then the picture
        cell(1).performClick();
        painting = nextStarted();
        assertEquals("hw_pumpkin", painting.getStringExtra(PaintingTaskActivity.EXTRA_TASK_ID));
        // Starting a picture from this grid sets the static launch source to "daily". The push
        // test expects "push" instead.
        assertEquals("daily", DailyTaskFragment.launchSource);

        // finished in the painting screen, then tapped again: its detail dialog
        PaintingTaskActivity paintingScreen = Robolectric.buildActivity(PaintingTaskActivity.class, painting).setup().get();
        homeController.pause();
        PaintingTaskActivityTest.finish(paintingScreen);
        homeController.resume();
        cell(1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(home.getSupportFragmentManager().findFragmentByTag("task_detail_dialog"));
    }

    @Test
    public void theVipPictureOfTheHalloweenDailyOpensTheEventStores() {
        own(PumpkinRewardViewModel.PREF_UNLOCKED_TASKS, "hw_bat");
        open(new Intent());
        waitForGrid();
        // Each pass taps cell 3 and checks which store starts. With the new event tab off, it is
        // the Halloween store. With the tab on and the props store off, it is EventStoreActivity.
        // With both on, it is EventPropsStoreActivity. nextStarted takes each started intent off
        // the queue, so every pass reads its own.
        for (Class<?> store : new Class<?>[] {HalloweenPromotionStoreActivity.class, EventStoreActivity.class, EventPropsStoreActivity.class}) {
            RemoteFlags.enableNewEventTab = store != HalloweenPromotionStoreActivity.class;
            FirebaseRemoteConfigManager.getInstance().configMap.put("event_props_store_enable", store == EventPropsStoreActivity.class);
            cell(3).performClick();
            assertEquals(store.getName(), nextStarted().getComponent().getClassName());
        }
    }

    @Test
    public void badgeTipUntilEarnedThenTapLightsIt() {
        open(new Intent());
        waitForGrid();
        // The badge for "halloween_pumpkin" is loaded after the grid. Tapping before it exists
        // would not test the tip path.
        until(() -> page.getPumpkinViewModel().badges.get("halloween_pumpkin").badge != null);
        // While any picture is unfinished, tapping the badge cell only shows the tip toast.
        cell(0).performClick();
        assertEquals(home.getString(R.string.unlock_daily_badge_tips), ShadowToast.getTextOfLatestToast());

        // Once all four pictures are marked Done, the badge tap opens the unlock dialog.
        // Confirming it adds the badge id to litBadgeIds and shows the light on cell 0.
        for (String id : new String[] {"hw_pumpkin", "hw_ghost", "hw_bat", "hw_witch"}) {
            TaskStateStore.setExecuteStatus(id, ExecuteStatus.Done);
        }
        cell(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment light = (DialogFragment) page.getChildFragmentManager().findFragmentByTag("daily_badge_unlock");
        light.requireView().findViewById(R.id.btn_confirm).performClick();
        assertTrue(page.adapter.litBadgeIds.contains("halloween_pumpkin"));
        assertEquals(View.VISIBLE, cell(0).findViewById(R.id.iv_badge_light).getVisibility());
    }

    @Test
    public void pullToRefreshLoadsTheGridAgain() throws Exception {
        open(new Intent());
        waitForGrid();
        // The pull is done by the helper in PaintingTaskListFragmentTest. The wait lasts until
        // refreshing stops, and the grid is back to its 5 loaded items.
        PaintingTaskListFragmentTest.pull(page.binding.refreshLayout);
        until(() -> !page.binding.refreshLayout.isRefreshing());
        assertEquals(5, page.adapter.getItemCount());
    }

    @Test
    public void pushOpensTodaysPictureSpendingPumpkins() {
        // When opened from a push, the page sets launchSource to "push" and opens today's picture,
        // hw_witch, unlocking it with pumpkins. Afterwards the extra is no longer in the page's
        // arguments.
        open(new Intent().putExtra(PaintingTaskListActivity.EXTRA_OPEN_TODAY_TASK, true));
        assertEquals("push", DailyTaskFragment.launchSource);
        waitForGrid();
        Intent painting = nextStarted();
        assertEquals("hw_witch", painting.getStringExtra(PaintingTaskActivity.EXTRA_TASK_ID));
        assertTrue(Prefs.getStringSet(PumpkinRewardViewModel.PREF_UNLOCKED_TASKS).contains("hw_witch"));
        assertFalse(page.getArguments().containsKey(PaintingTaskListActivity.EXTRA_OPEN_TODAY_TASK));
    }
}

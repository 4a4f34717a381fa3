/*
 * Robolectric tests that drive ThemeDetailActivity end to end, mostly on the "theme_garden" page
 * reached the way the library tab reaches it. The helpers build the home activity, click its first
 * theme label and replay the captured intent, then wait for the list rows and the title. Tests
 * then tap, long-press or pull the list and check toasts, dialogs, preference counters and the
 * next started intent. The ad flags and EventRepository.cache are static, so setUp and tearDown
 * reset them around every test. The package-visible helpers are also called from the module page's
 * tests. Timed dialog steps and ad timeouts only advance when a test idles the main looper,
 * sometimes for a set duration.
 */
package com.norsalix.art.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.coloring.games.paint.by.number.magic.color.R;
import com.ixvonix.lib.AdConfig;
import com.ixvonix.lib.AdSettings;
import com.ixvonix.lib.CollectStore;
import com.ixvonix.lib.EventRepository;
import com.ixvonix.lib.Prefs;
import com.ixvonix.lib.TaskStateStore;
import com.norsalix.art.Wait;
import com.norsalix.art.activity.fragment.CollectTaskListFragment;
import com.norsalix.art.activity.fragment.DiamondConfirmDialogFragment;
import com.norsalix.art.activity.fragment.HighlightImageDialog;
import com.norsalix.art.activity.fragment.MyWorksFragment;
import com.norsalix.art.activity.fragment.PaintingTaskListFragment;
import com.norsalix.art.activity.fragment.PaintingTaskListFragmentTest;
import com.norsalix.art.activity.fragment.PromotionDialogFragment;
import com.norsalix.art.activity.fragment.RewardLoadingDialog;
import com.norsalix.art.ad.network.StandInAdNetwork;
import com.norsalix.art.model.CardEventInfo;
import com.norsalix.art.model.ExecuteStatus;
import com.norsalix.art.request.RequestManager;
import com.norsalix.art.server.StandInServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.concurrent.CountDownLatch;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

@RunWith(RobolectricTestRunner.class)
public class ThemeDetailActivityTest {
    @Before
    public void setUp() throws Exception {
        // The cache is static, so a theme or event loaded by an earlier test would otherwise still
        // be there.
        EventRepository.cache.clear();
        serveWithAds();
    }

    @After
    public void tearDown() {
        EventRepository.cache.clear();
        // Only the flags are restored here. Tests that switch fill or ads off would otherwise
        // leave them off for the next test or class.
        serveWithAdsAgain();
    }

    /** The stand-in server, no ad loaded yet, ads on and filled (the theme and module pages' tests). */
    static void serveWithAds() throws Exception {
        // Restarting StandInServer gives each test the same server-side data; the same call
        // returns a base URL, which is used as the upstream in the last test.
        StandInServer.start();
        AdConfig.reset();
        serveWithAdsAgain();
    }

    static void serveWithAdsAgain() {
        AdSettings.adEnabled = true;
        StandInAdNetwork.fill = true;
    }

    private static ThemeDetailActivity openGarden() throws Exception {
        // The controller is dropped here; tests that must pause and resume the page call
        // openGardenPage instead.
        return openGardenPage().get();
    }

    /** Opens the theme page as the library tab's theme label does, and waits for its pictures. */
    private static ActivityController<ThemeDetailActivity> openGardenPage() throws Exception {
        // setup() takes the activity through create, start and resume before anything is read.
        ActivityController<ThemeDetailActivity> themePage = Robolectric.buildActivity(ThemeDetailActivity.class, gardenIntent()).setup();
        ThemeDetailActivity activity = themePage.get();
        PaintingTaskListFragmentTest.waitForRows(activity.taskListView);
        // The title is filled only when the theme request answers, which can be after the rows
        // arrive; the last test depends on this split.
        Wait.until(() -> activity.titleView.getText().length() > 0);
        return themePage;
    }

    /** The intent of the library tab's theme label. */
    private static Intent gardenIntent() {
        // A fresh home activity is built for every intent, so its library tab has to load its
        // theme labels again before one can be clicked.
        PaintingTaskListActivity home = Robolectric.buildActivity(PaintingTaskListActivity.class).setup().get();
        PaintingTaskListFragment page = (PaintingTaskListFragment) home.getSupportFragmentManager()
                .findFragmentByTag("tab_" + R.id.tab_library);
        ViewGroup themes = page.getView().findViewById(R.id.ll_themes);
        Wait.until(() -> themes.getChildCount() > 0);
        // This pins the first label to the garden theme, so every position used below refers to
        // that theme's four pictures.
        assertEquals("Secret Garden", ((TextView) themes.getChildAt(0)).getText().toString());
        themes.getChildAt(0).performClick();
        // Under Robolectric a click does not launch the activity; the intent is taken from the
        // shadow and later handed to buildActivity.
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals("theme_garden", intent.getStringExtra("extra_theme_id"));
        return intent;
    }

    /** Taps the card at a position (the theme and module pages' tests). */
    static void tap(RecyclerView list, int position) {
        // Wait.row blocks until the row at that position is bound. The idle runs posted work, such
        // as fragment transactions that show dialogs.
        Wait.row(list, position).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void tap(ThemeDetailActivity activity, int position) {
        tap(activity.taskListView, position);
    }

    /** The picture that the page opened for painting. */
    static String startedTask(android.app.Activity activity) {
        // getNextStartedActivity pops the oldest started intent, so each call consumes one. If
        // none was started it returns null, and this line then throws a NullPointerException.
        return shadowOf(activity).getNextStartedActivity().getStringExtra(PaintingTaskActivity.EXTRA_TASK_ID);
    }

    /** The unlock dialog that a tap on a locked picture opened. */
    static RewardLoadingDialog unlockDialog(androidx.fragment.app.FragmentActivity activity) {
        // Returns null if no fragment with that tag was added; one test accepts either null or a
        // detached dialog.
        return (RewardLoadingDialog) activity.getSupportFragmentManager().findFragmentByTag("watch_ad_to_unlock");
    }

    /** The preview that a long press opened. */
    static HighlightImageDialog preview(androidx.fragment.app.FragmentActivity activity) {
        // The preview is looked up by type rather than by tag; the first match is returned, and
        // null if there is none.
        for (androidx.fragment.app.Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof HighlightImageDialog) {
                return (HighlightImageDialog) f;
            }
        }
        return null;
    }

    @Test
    public void libraryThemeOpensItsPageWithHeaderRewardsAndTasks() throws Exception {
        ThemeDetailActivity activity = openGarden();
        assertEquals("Secret Garden", activity.titleView.getText().toString());
        assertEquals("Flowers, hedges and hidden paths", activity.descriptionView.getText().toString());
        assertEquals("Dec 1 - Dec 31", activity.durationView.getText().toString());
        assertEquals("×3", activity.rewardCount1.getText().toString());
        // The four garden pictures, as the tests below use them: 0 "garden_rose" is unlocked by an
        // ad, 1 "garden_gate" costs diamonds, 2 "garden_pond" opens at once with ads off, and 3
        // "garden_bench" leads to the weekly offer.
        assertEquals(4, activity.paintingTaskAdapter.getItemCount());
        assertEquals(View.VISIBLE, activity.taskListView.getVisibility());
        assertEquals(View.GONE, activity.loadingView.getVisibility());
    }

    @Test
    public void aHeldTicketLeavesTheThemesTicketRewardOut() throws Exception {
        assertEquals(View.VISIBLE, openGarden().rewardLayout2.getVisibility());
        // The ticket count is written before the second page opens, because the page decides which
        // rewards to list when it loads.
        Prefs.putInt("prefAdTicketCount", 1);
        ThemeDetailActivity activity = openGarden();
        assertEquals(1, activity.themeRewards.size());
        assertEquals(View.GONE, activity.rewardLayout2.getVisibility());
    }

    @Test
    public void missingThemeIdClosesAndEmptyIdShowsTheLibrary() throws Exception {
        // An intent with no theme id at all finishes the page straight away.
        assertTrue(Robolectric.buildActivity(ThemeDetailActivity.class, new Intent()).setup().get().isFinishing());
        // An empty id instead opens the library's own pictures, whose first is "lib_rose".
        ThemeDetailActivity all = Robolectric.buildActivity(ThemeDetailActivity.class,
                ThemeDetailActivity.IntentFactory.createIntent(org.robolectric.RuntimeEnvironment.getApplication(), ""))
                .setup().get();
        PaintingTaskListFragmentTest.waitForRows(all.taskListView);
        assertEquals("lib_rose", all.paintingTaskAdapter.getTaskAt(0).getId());
    }

    @Test
    public void diamondTaskWithoutDiamondsOffersTheStoreAndWithDiamondsUnlocks() throws Exception {
        ThemeDetailActivity activity = openGarden();
        tap(activity, 1);
        // With zero diamonds, the tap gives the shortage toast and also opens the promotion store
        // dialog.
        assertEquals(activity.getString(R.string.diamond_insufficient), ShadowToast.getTextOfLatestToast());
        assertNotNull(activity.getSupportFragmentManager().findFragmentByTag("promotion_store_dialog"));

        activity.diamondViewModel.addDiamonds(25);
        tap(activity, 1);
        DiamondConfirmDialogFragment confirm = (DiamondConfirmDialogFragment) activity.getSupportFragmentManager()
                .findFragmentByTag("diamond_confirm");
        // The confirm callback is called directly rather than through the dialog's button.
        confirm.callback.onConfirm();
        // The price of "garden_gate" follows from the numbers: 25 added minus 20 paid leaves 5.
        assertEquals(5, Prefs.getPreferences(activity).getInt("prefDiamondCount", 0));
        assertEquals("garden_gate", startedTask(activity));
    }

    @Test
    public void lockedTaskWaitsInTheUnlockDialogAndTheWatchedAdOpensIt() throws Exception {
        ThemeDetailActivity activity = openGarden();
        tap(activity, 0);
        RewardLoadingDialog dialog = unlockDialog(activity);
        assertNotNull(dialog);
        View watch = dialog.getView().findViewById(R.id.cl_watch_ad);
        // One second of looper time lets the dialog finish loading the ad, since fill is on. After
        // that the done icon shows and the watch button is enabled.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(View.VISIBLE, dialog.getView().findViewById(R.id.iv_loading_done).getVisibility());
        assertTrue(watch.isEnabled());

        watch.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("garden_rose", startedTask(activity));
    }

    @Test
    public void theUnlockDialogsDiamondsSayTheyAreTooFewOrPayAndOpenThePicture() throws Exception {
        ThemeDetailActivity activity = openGarden();
        tap(activity, 0);
        View useDiamonds = unlockDialog(activity).getView().findViewById(R.id.cl_use_diamond);
        // With no diamonds, the dialog's diamond button only toasts, and the assertion below shows
        // no picture was started.
        useDiamonds.performClick();
        assertEquals(activity.getString(R.string.diamond_insufficient), ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(activity).getNextStartedActivity());

        activity.diamondViewModel.addDiamonds(25);
        useDiamonds.performClick();
        // a second tap while the "-10" floats up pays nothing more
        useDiamonds.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The unlock costs 10 diamonds: 25 minus 10 leaves 15, which shows that the second tap did
        // not pay again.
        assertEquals(15, Prefs.getPreferences(activity).getInt("prefDiamondCount", 0));
        assertEquals("garden_rose", startedTask(activity));
    }

    @Test
    public void theUnlockDialogsRemoveAdsCardBuysItClosesAndOpensThePicture() throws Exception {
        ThemeDetailActivity activity = openGarden();
        tap(activity, 0);
        RewardLoadingDialog dialog = unlockDialog(activity);
        assertEquals("$6.99", ((TextView) dialog.getView().findViewById(R.id.tv_remove_ad_original_price)).getText().toString());
        // PaidStore.paying wraps the click, and the purchase completes within that call. The
        // dialog then closes, ads are turned off and the picture opens; tearDown turns ads back
        // on.
        com.android.billingclient.api.PaidStore.paying(() -> dialog.getView().findViewById(R.id.cl_remove_ad_button).performClick());
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isAdded());
        assertFalse(AdSettings.adEnabled);
        assertEquals("garden_rose", startedTask(activity));
    }

    @Test
    public void closingTheUnlockDialogLeavesThePictureLocked() throws Exception {
        ThemeDetailActivity activity = openGarden();
        tap(activity, 0);
        RewardLoadingDialog dialog = unlockDialog(activity);
        dialog.getView().findViewById(R.id.iv_close).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isAdded());
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void unlockDialogWithoutAnAdGivesUpAfterTenSeconds() throws Exception {
        // Fill is off before the page opens, so no ad can load for the unlock dialog.
        StandInAdNetwork.fill = false;
        ThemeDetailActivity activity = openGarden();
        tap(activity, 2);
        // Eleven seconds of looper time passes the dialog's ten-second limit, which triggers the
        // retry toast.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11));
        assertEquals(activity.getString(R.string.toast_message_unlock_fail_try_again), ShadowToast.getTextOfLatestToast());
        assertTrue(unlockDialog(activity) == null || !unlockDialog(activity).isAdded());
    }

    @Test
    public void rewardedUnlockWithoutFillToastsAfterItsWait() throws Exception {
        StandInAdNetwork.fill = false;
        ThemeDetailActivity activity = openGarden();
        // This calls the activity's rewarded-unlock path directly, skipping the dialog. It shows
        // loadingAdView and gives up within eight seconds with a different toast.
        activity.showRewardedUnlockFromActivity(activity, activity.paintingTaskAdapter.getTaskAt(2));
        assertEquals(View.VISIBLE, activity.loadingAdView.getVisibility());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(8));
        assertEquals(activity.getString(R.string.toast_message_unlock_fail), ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, activity.loadingAdView.getVisibility());
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void withAdsOffATaskOpensAtOnce() throws Exception {
        ThemeDetailActivity activity = openGarden();
        // The flag is changed after the page has loaded, so it is read when the tap happens.
        AdSettings.adEnabled = false;
        tap(activity, 2);
        assertEquals("garden_pond", startedTask(activity));
    }

    @Test
    public void longPressPreviewCollectsAndItsRecommendationOpens() throws Exception {
        ThemeDetailActivity activity = openGarden();
        Wait.row(activity.taskListView, 0).performLongClick();
        shadowOf(Looper.getMainLooper()).idle();
        HighlightImageDialog dialog = preview(activity);
        assertNotNull(dialog);
        // The long press shows the preview and makes notHighlightAreaBody visible behind it.
        assertEquals(View.VISIBLE, activity.notHighlightAreaBody.getVisibility());
        View collect = dialog.ivCollect;
        // The collect icon reacts to a raw ACTION_UP touch, so a MotionEvent at (1,1) is
        // dispatched instead of calling performClick.
        collect.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_UP, 1, 1, 0));
        assertTrue(CollectStore.isCollected(activity, "garden_rose"));
        assertEquals("garden_rose", CollectStore.collectedTasks(activity).get(0).getId());

        RecyclerView recommended = dialog.rvFinishWithRecommendTaskList;
        PaintingTaskListFragmentTest.waitForRows(recommended);
        int free = 0;
        // This skips the recommended pictures that have a diamond price and stops at the first
        // with price 0. The instanceof check keeps the casts below valid.
        while (recommended.getAdapter() instanceof com.ixvonix.lib.PaintingTaskListAdapter
                && ((com.ixvonix.lib.PaintingTaskListAdapter) recommended.getAdapter()).getTaskAt(free).getDiamondPrice() > 0) {
            free++;
        }
        String picked = ((com.ixvonix.lib.PaintingTaskListAdapter) recommended.getAdapter()).getTaskAt(free).getId();
        // Ads are off so the recommendation opens at once instead of going through an unlock
        // dialog.
        AdSettings.adEnabled = false;
        tap(recommended, free);
        // Opening a recommendation also dismisses the preview.
        assertFalse(dialog.isAdded());
        assertEquals(picked, startedTask(activity));

        // My Works' collection page lists the collected picture
        PaintingTaskListActivity home = Robolectric.buildActivity(PaintingTaskListActivity.class).setup().get();
        MyWorksFragment myWorks = Wait.tab(home, R.id.tab_my_works);
        myWorks.clTabCollection.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Index 2 of the pager is the collection page that clTabCollection switches to.
        CollectTaskListFragment collection = (CollectTaskListFragment) myWorks.pagerAdapter.getFragment(2);
        assertEquals(1, collection.paintingTaskAdapter.getItemCount());
        assertEquals("garden_rose", collection.paintingTaskAdapter.getTaskAt(0).getId());
    }

    @Test
    public void aVipPictureOpensTheWeeklyOfferWhosePurchaseReopensIt() throws Exception {
        ThemeDetailActivity activity = openGarden();
        tap(activity, 3);
        // The VIP picture starts the offer page for a result with request code 104 and an extra
        // naming the weekly product.
        org.robolectric.shadows.ShadowActivity.IntentForResult offer = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(104, offer.requestCode);
        assertEquals("4.99usd_week", offer.intent.getStringExtra("highlight_sku"));
        subscribeOn(activity, offer);
        assertEquals("garden_bench", startedTask(activity));
    }

    /** Subscribes (paid) on the offer page that the activity started, which hands its result back. */
    static void subscribeOn(android.app.Activity activity, org.robolectric.shadows.ShadowActivity.IntentForResult offer) {
        ChristmasPromotionActivity page = Robolectric.buildActivity(ChristmasPromotionActivity.class, offer.intent).setup().get();
        com.android.billingclient.api.PaidStore.paying(() -> page.findViewById(R.id.cl_subscribe_button).performClick());
        // After the paid subscribe click the offer page finishes and sets its result.
        assertTrue(page.isFinishing());
        // receiveResult passes the offer page's result code and intent to the activity's result
        // handling, which then opens the waiting picture.
        shadowOf(activity).receiveResult(offer.intent, shadowOf(page).getResultCode(), shadowOf(page).getResultIntent());
    }

    @Test
    public void pullToRefreshReloadsThePictures() throws Exception {
        ThemeDetailActivity activity = openGarden();
        // The swipe layout is enabled by hand here before the pull gesture.
        activity.swipeLayout.setEnabled(true);
        PaintingTaskListFragmentTest.pull(activity.swipeLayout);
        // isRefreshing is already true as the pull ends. It goes back to false only after the rows
        // are loaded again, and the spinner stops with it.
        assertTrue(activity.isRefreshing);
        PaintingTaskListFragmentTest.waitForRows(activity.taskListView);
        Wait.until(() -> !activity.isRefreshing);
        assertTrue(!activity.swipeLayout.isRefreshing());
    }

    @Test
    public void finishingTheThemesLastPictureOpensItsRewardOnce() throws Exception {
        // the card event running: the page shows two of the three rewards, the hints and the event's props
        EventScreensTest.openCard(Robolectric.buildActivity(PaintingTaskListActivity.class).setup().get());
        CardEventInfo event = CardEventInfo.Companion.getActivateEvent();
        // Baselines are read first because the reward adds to whatever the counters already hold.
        int props = event.getCardEventSaveInfo().getItemCount();
        int hints = Prefs.getInt("prefHintCount", 0);
        int tickets = Prefs.getInt("prefAdTicketCount", 0);
        // Three of the four pictures are marked done, leaving "garden_pond" at position 2 as the
        // last one to finish.
        for (String id : new String[] {"garden_rose", "garden_gate", "garden_bench"}) {
            TaskStateStore.setExecuteStatus(id, ExecuteStatus.Done);
        }
        ActivityController<ThemeDetailActivity> page = openGardenPage();
        ThemeDetailActivity activity = page.get();
        AdSettings.adEnabled = false;
        tap(activity, 2);
        PaintingTaskActivity painting = Robolectric.buildActivity(PaintingTaskActivity.class,
                shadowOf(activity).getNextStartedActivity()).setup().get();
        // The page is paused while the painting screen finishes, and resumed after. On resume it
        // sees the theme complete and sets rewardsUnlocked.
        page.pause();
        PaintingTaskActivityTest.finish(painting);
        page.resume();
        Wait.until(() -> activity.rewardsUnlocked);
        Intent reward = shadowOf(activity).getNextStartedActivity();
        assertEquals(ThemeRewardActivity.class.getName(), reward.getComponent().getClassName());
        ThemeRewardActivity screen = Robolectric.buildActivity(ThemeRewardActivity.class, reward).setup().get();
        assertEquals(hints + 3, Prefs.getInt("prefHintCount", 0));
        // With the card event running the ticket count stays the same; the hints go up by 3 and
        // the event's props by 2.
        assertEquals(tickets, Prefs.getInt("prefAdTicketCount", 0));
        assertEquals(props + 2, event.getCardEventSaveInfo().getItemCount());
        // the props line shows the event's props icon, as the page does
        Wait.until(() -> ((Spanned) screen.rewardText.getText()).getSpans(0, screen.rewardText.length(), ImageSpan.class).length == 1);
        assertEquals(screen.getString(R.string.theme_reward_title) + "\n3 hints\n ×2", screen.rewardText.getText().toString());

        ThemeDetailActivity again = openGarden();
        // When the page opens a second time, the rewards are already unlocked but no reward screen
        // starts, so the reward is given once.
        Wait.until(() -> again.rewardsUnlocked);
        assertEquals(null, shadowOf(again).getNextStartedActivity());
    }

    @Test
    public void aFinishedThemeWhoseThemeAnswersAfterItsPicturesGivesItsRewardOnceItArrives() throws Exception {
        // All four pictures are done before the page opens, so the pictures alone already show the
        // theme as finished.
        for (String id : new String[] {"garden_rose", "garden_gate", "garden_pond", "garden_bench"}) {
            TaskStateStore.setExecuteStatus(id, ExecuteStatus.Done);
        }
        int hints = Prefs.getInt("prefHintCount", 0);
        int tickets = Prefs.getInt("prefAdTicketCount", 0);
        // The intent is taken from the library tab while requests still go straight to
        // StandInServer.
        Intent intent = gardenIntent();
        // the page's server answers the theme only once it is let go; everything else is the stand-in's
        String standIn = StandInServer.start();
        CountDownLatch themeHeld = new CountDownLatch(1);
        OkHttpClient client = new OkHttpClient();
        try (MockWebServer front = new MockWebServer()) {
            front.setDispatcher(new Dispatcher() {
                @Override
                public MockResponse dispatch(RecordedRequest request) throws InterruptedException {
                    // Only the theme request waits on the latch; all other paths are answered
                    // without delay.
                    if (request.getPath().equals("/themes/theme_garden")) {
                        themeHeld.await();
                    }
                    // The path is forwarded to StandInServer with its leading slash removed, so
                    // the code expects the returned base URL to end in a slash.
                    try (Response answer = client.newCall(new Request.Builder().url(standIn + request.getPath().substring(1)).build()).execute()) {
                        return new MockResponse().setResponseCode(answer.code()).setBody(answer.body().string());
                    } catch (java.io.IOException e) {
                        // If forwarding fails with an IOException, the request gets a 502.
                        return new MockResponse().setResponseCode(502);
                    }
                }
            });
            // From here on the app's requests go through the MockWebServer above.
            RequestManager.setBaseUrl(front.url("/").toString());
            ThemeDetailActivity activity = Robolectric.buildActivity(ThemeDetailActivity.class, intent).setup().get();
            Wait.until(() -> activity.rewardsUnlocked);
            // The theme has not answered yet, so no reward screen is started and "theme_garden" is
            // not in prefThemeRewardIdSet.
            assertEquals(null, shadowOf(activity).getNextStartedActivity());
            assertFalse(Prefs.getStringSet("prefThemeRewardIdSet").contains("theme_garden"));

            // Releasing the latch lets the theme answer. The title is filled, and then the reward
            // screen is started.
            themeHeld.countDown();
            Wait.until(() -> activity.titleView.getText().length() > 0);
            Intent reward = shadowOf(activity).getNextStartedActivity();
            Robolectric.buildActivity(ThemeRewardActivity.class, reward).setup();
            assertEquals(hints + 3, Prefs.getInt("prefHintCount", 0));
            // With no card event running, the ticket counts this time: hints go up by 3 and
            // tickets by 1.
            assertEquals(tickets + 1, Prefs.getInt("prefAdTicketCount", 0));
        } finally {
            // The count drops again here so the dispatcher thread is never left waiting when an
            // assertion above fails.
            themeHeld.countDown();
            // StandInServer is started again after the MockWebServer closes, in the same way setUp
            // does before each test.
            StandInServer.start();
        }
    }
}

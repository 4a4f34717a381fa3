/*
 * Tests the module detail page reached from the library tab's module labels. It covers the daily,
 * designer and plain layouts, pull to refresh, and each way a picture opens or unlocks: the
 * finished-picture dialog, a free open, diamonds, the VIP weekly offer, a rewarded video, an ad
 * ticket and the bulk diamond bars. setUp and tearDown call ThemeDetailActivityTest's serving
 * helpers, and the checks reuse its tap, preview, unlockDialog, startedTask and subscribeOn
 * helpers. Diamond and ticket counts are read back from Prefs under prefDiamondCount and
 * prefAdTicketCount to check what a step spent.
 */
package com.norsalix.art.activity;

import static com.norsalix.art.activity.ThemeDetailActivityTest.preview;
import static com.norsalix.art.activity.ThemeDetailActivityTest.startedTask;
import static com.norsalix.art.activity.ThemeDetailActivityTest.unlockDialog;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import com.coloring.games.paint.by.number.magic.color.R;
import com.ixvonix.lib.AdSettings;
import com.ixvonix.lib.CollectStore;
import com.ixvonix.lib.DailyDetailAdapter;
import com.ixvonix.lib.DesignerDetailAdapter;
import com.ixvonix.lib.Prefs;
import com.ixvonix.lib.TaskDataCenter;
import com.norsalix.art.Wait;
import com.norsalix.art.activity.fragment.DiamondConfirmDialogFragment;
import com.norsalix.art.activity.fragment.PaintingTaskListFragment;
import com.norsalix.art.activity.fragment.PaintingTaskListFragmentTest;
import com.norsalix.art.activity.fragment.RewardLoadingDialog;
import com.norsalix.art.ad.network.StandInAdNetwork;
import com.norsalix.art.model.ExecuteStatus;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class ModuleDetailActivityTest {
    @Before
    public void setUp() throws Exception {
        ThemeDetailActivityTest.serveWithAds();
    }

    @After
    public void tearDown() {
        ThemeDetailActivityTest.serveWithAdsAgain();
    }

    /** Opens a module's page as the library tab's module label does, and waits for its pictures. */
    private static ModuleDetailActivity open(String title, String moduleId) throws Exception {
        // Opens the module the way a user does: start home, find the library tab's fragment by the
        // tag "tab_" plus the tab id, and click the label whose text equals title.
        PaintingTaskListActivity home = Robolectric.buildActivity(PaintingTaskListActivity.class).setup().get();
        PaintingTaskListFragment page = (PaintingTaskListFragment) home.getSupportFragmentManager()
                .findFragmentByTag("tab_" + R.id.tab_library);
        ViewGroup row = page.getView().findViewById(R.id.ll_themes);
        // Waits until the five module labels exist, because scanning earlier could match nothing
        // and leave no started intent to read.
        Wait.until(() -> row.getChildCount() == 5);
        for (int i = 0; i < row.getChildCount(); i++) {
            if (((TextView) row.getChildAt(i)).getText().toString().equals(title)) {
                row.getChildAt(i).performClick();
            }
        }
        // The label click only records the intent; the test checks that it names moduleId and then
        // builds the page from it.
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(moduleId, intent.getStringExtra(ModuleDetailActivity.EXTRA_MODULE_ID));
        ModuleDetailActivity activity = Robolectric.buildActivity(ModuleDetailActivity.class, intent).setup().get();
        // Waits first for the loading view to hide and then for rows to be laid out, so the
        // adapter and the row views are ready for the checks.
        Wait.until(() -> activity.loadingView.getVisibility() == View.GONE);
        PaintingTaskListFragmentTest.waitForRows(activity.rvTaskList);
        return activity;
    }

    private static void tap(ModuleDetailActivity activity, int position) {
        ThemeDetailActivityTest.tap(activity.rvTaskList, position);
    }

    @Test
    public void dailyModuleShowsTodayCardAndPadsEachMonthToANewRow() throws Exception {
        ModuleDetailActivity activity = open("Daily Picks", "module_daily");
        assertNotNull(activity.findViewById(R.id.v_title_divider));
        assertEquals("Daily Picks", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
        // View type 1 marks today's card and 0 marks the padding cell; the padding fills out the
        // row so the oldest month's picture, at position 3, starts a new one.
        DailyDetailAdapter adapter = (DailyDetailAdapter) activity.paintingTaskAdapter;
        // today, the earlier month's picture, an empty cell, the oldest month's picture
        assertEquals(4, adapter.getItemCount());
        assertEquals(1, adapter.getItemViewType(0));
        assertEquals(0, adapter.getItemViewType(2));
        assertEquals("mdaily_oldest", adapter.getTaskAt(3).getId());
        // a month's first picture shows its month apart from its day
        View first = Wait.row(activity.rvTaskList, 1);
        View month = first.findViewById(R.id.tv_month);
        View day = first.findViewById(R.id.tv_date_label);
        assertEquals(View.VISIBLE, month.getVisibility());
        assertEquals(View.VISIBLE, day.getVisibility());
        // The month and day labels must not overlap, which is checked by comparing their laid-out
        // bounds as Rects.
        assertTrue(!android.graphics.Rect.intersects(new android.graphics.Rect(month.getLeft(), month.getTop(), month.getRight(), month.getBottom()),
                new android.graphics.Rect(day.getLeft(), day.getTop(), day.getRight(), day.getBottom())));
        // Today's card spans two columns of the grid.
        assertEquals(2, ((androidx.recyclerview.widget.GridLayoutManager) activity.rvTaskList.getLayoutManager())
                .getSpanSizeLookup().getSpanSize(0));
    }

    @Test
    public void designerModuleShowsBannerTitleDesignerHeaderAndTheDesignerCard() throws Exception {
        ModuleDetailActivity activity = open("Studio Lines", "module_designer");
        assertEquals("Studio Lines", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
        assertNotNull(activity.findViewById(R.id.iv_banner));
        // The designer image container and the follow button are gone, and the header's name view
        // is invisible even though its text is set, as checked below.
        assertEquals(View.GONE, activity.findViewById(R.id.cl_designer_image_container).getVisibility());
        assertEquals(View.INVISIBLE, activity.getDesignerNameView().getVisibility());
        assertEquals(View.GONE, activity.getFollowButton().getVisibility());
        assertTrue(activity.paintingTaskAdapter instanceof DesignerDetailAdapter);
        // three pictures and the designer's card over the last row
        assertEquals(4, activity.paintingTaskAdapter.getItemCount());
        // the header and the designer's card show the catalogue module's designer
        assertEquals("Mira Holt", activity.getDesignerNameView().getText().toString());
        assertEquals("Clean lines by a studio artist", activity.getDesignerInfoView().getText().toString());
        // Position 3 is the designer card, which follows the three pictures.
        View designerCard = Wait.row(activity.rvTaskList, 3);
        assertEquals("Mira Holt", ((TextView) designerCard.findViewById(R.id.tv_designer_name)).getText().toString());
        assertEquals("Illustrator of quiet city scenes", ((TextView) designerCard.findViewById(R.id.tv_designer_info)).getText().toString());
        // the diamond counter shows for designer modules
        assertEquals(View.VISIBLE, activity.clDiamondContainer.getVisibility());
    }

    @Test
    public void pullToRefreshReloadsThePictures() throws Exception {
        ModuleDetailActivity activity = open("Wild Animals", "module_animals");
        // The refresh is driven by calling onRefresh directly with the spinner already on; the
        // test waits for the page to turn the spinner off and then checks that four items are
        // loaded and the list is visible.
        activity.swipeLayout.setRefreshing(true);
        new com.ixvonix.lib.SwipeRefreshAction(activity, 18).onRefresh();
        Wait.until(() -> !activity.swipeLayout.isRefreshing());
        assertEquals(4, activity.paintingTaskAdapter.getItemCount());
        assertEquals(View.GONE, activity.loadingView.getVisibility());
        assertEquals(View.VISIBLE, activity.rvTaskList.getVisibility());
    }

    @Test
    public void finishedTaskOpensItsDetailAndAFreeOneOpensAtOnceWithoutAds() throws Exception {
        ModuleDetailActivity activity = open("Wild Animals", "module_animals");
        // Marking the first task Done makes the tap open a detail dialog that cannot be cancelled,
        // instead of the painting.
        activity.paintingTaskAdapter.getTaskAt(0).setExecuteStatus(ExecuteStatus.Done);
        tap(activity, 0);
        Fragment detail = activity.getSupportFragmentManager().findFragmentByTag("task_detail_dialog");
        assertNotNull(detail);
        assertTrue(!((androidx.fragment.app.DialogFragment) detail).isCancelable());

        // With ads disabled, the free picture at position 3 opens at once and goes first in recent
        // works.
        AdSettings.adEnabled = false;
        tap(activity, 3);
        assertEquals("animal_deer", startedTask(activity));
        assertEquals("animal_deer", TaskDataCenter.INSTANCE.getRecentWorks().getTasks().get(0).getId());
    }

    @Test
    public void diamondTaskWithoutDiamondsOffersTheStoreAndWithDiamondsUnlocks() throws Exception {
        ModuleDetailActivity activity = open("Studio Lines", "module_designer");
        // With no diamonds, the tap shows the diamond_insufficient toast and opens the store
        // dialog.
        tap(activity, 2);
        assertEquals(activity.getString(R.string.diamond_insufficient), ShadowToast.getTextOfLatestToast());
        assertNotNull(activity.getSupportFragmentManager().findFragmentByTag("promotion_store_dialog"));

        // Starting from 35 diamonds and confirming leaves 5, so this picture costs 30.
        activity.getDiamondViewModel().addDiamonds(35);
        tap(activity, 2);
        DiamondConfirmDialogFragment confirm = (DiamondConfirmDialogFragment) activity.getSupportFragmentManager()
                .findFragmentByTag("diamond_confirm");
        // The confirm is triggered through the dialog's callback directly rather than through a
        // view.
        confirm.callback.onConfirm();
        assertEquals(5, Prefs.getPreferences(activity).getInt("prefDiamondCount", 0));
        assertEquals("studio_tower", startedTask(activity));
    }

    @Test
    public void aVipPictureOpensTheWeeklyOfferWhosePurchaseReopensIt() throws Exception {
        ModuleDetailActivity activity = open("Studio Lines", "module_designer");
        tap(activity, 1);
        // The VIP tap starts the offer for a result with request code 104; subscribeOn completes
        // it, and the page then opens the picture.
        org.robolectric.shadows.ShadowActivity.IntentForResult offer = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(104, offer.requestCode);
        ThemeDetailActivityTest.subscribeOn(activity, offer);
        assertEquals("studio_wave", startedTask(activity));
    }

    @Test
    public void lockedTaskPlaysTheRewardedUnlockAndOpens() throws Exception {
        ModuleDetailActivity activity = open("Wild Animals", "module_animals");
        tap(activity, 0);
        RewardLoadingDialog dialog = unlockDialog(activity);
        assertNotNull(dialog);
        // The clock is advanced one second before the watch tap so that delayed work the dialog
        // posted has run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        dialog.getView().findViewById(R.id.cl_watch_ad).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("animal_fox", startedTask(activity));
    }

    @Test
    public void aTicketIsOfferedByTheUnlockDialogAndUsingItSpendsOneAndOpens() throws Exception {
        // Two tickets stored before the page opens make the dialog show the use-ticket option;
        // using it leaves 1.
        Prefs.putInt("prefAdTicketCount", 2);
        ModuleDetailActivity activity = open("Wild Animals", "module_animals");
        tap(activity, 0);
        View useTicket = unlockDialog(activity).getView().findViewById(R.id.cl_use_ad_ticket);
        assertEquals(View.VISIBLE, useTicket.getVisibility());
        useTicket.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, Prefs.getInt("prefAdTicketCount", 0));
        assertEquals("animal_fox", startedTask(activity));
    }

    @Test
    public void theUnlockDialogsDiamondsPayAndOpenThePicture() throws Exception {
        ModuleDetailActivity activity = open("Wild Animals", "module_animals");
        // From 15 diamonds, the dialog's diamond option leaves 5, so this unlock costs 10.
        activity.getDiamondViewModel().addDiamonds(15);
        tap(activity, 0);
        unlockDialog(activity).getView().findViewById(R.id.cl_use_diamond).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(5, Prefs.getInt("prefDiamondCount", 0));
        assertEquals("animal_fox", startedTask(activity));
    }

    @Test
    public void rewardedUnlockWithoutFillToastsAfterItsSevenSecondWait() throws Exception {
        // With no fill, the loading view still shows at 6 seconds; 2 more seconds (8 in all) pass
        // the seven-second wait, after which the toast shows and no painting starts.
        StandInAdNetwork.fill = false;
        ModuleDetailActivity activity = open("Wild Animals", "module_animals");
        activity.unlockWithRewardedVideo(activity, activity.paintingTaskAdapter.getTaskAt(0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        assertEquals(View.VISIBLE, activity.loadingAdView.getVisibility());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
        assertEquals(activity.getString(R.string.toast_message_unlock_fail), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void longPressOpensThePreviewOverADimmedPageAndItsCollectToggleStoresThePicture() throws Exception {
        ModuleDetailActivity activity = open("Wild Animals", "module_animals");
        // A long press on the fourth row opens the preview and makes the dimming overlay visible.
        Wait.row(activity.rvTaskList, 3).performLongClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(preview(activity));
        assertEquals(View.VISIBLE, activity.getNotHighlightAreaBody().getVisibility());
        // The collect icon is toggled by dispatching an ACTION_UP touch at (1, 1), not by a click.
        preview(activity).ivCollect.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 1, 1, 0));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(CollectStore.isCollected(activity, "animal_deer"));
        // isCollect reports 1 for a collected picture, and the preview also puts the picture first
        // in recent works.
        assertEquals(1, activity.paintingTaskAdapter.getTaskAt(3).isCollect());
        assertEquals("animal_deer", TaskDataCenter.INSTANCE.getRecentWorks().getTasks().get(0).getId());
    }

    @Test
    public void diamondBarsShowFullAndHalfPriceAndBuyEveryLockedPicture() throws Exception {
        ModuleDetailActivity activity = open("Wild Animals", "module_animals");
        // owl 20 + bear 15
        assertEquals(View.VISIBLE, activity.clBuyNonSubscribe.getVisibility());
        // The premium price is half the full price with the fraction dropped: 35 / 2 = 17.
        assertEquals("35", activity.tvNonSubscribePrice.getText().toString());
        assertEquals("17", activity.tvNonSubscribePremiumPrice.getText().toString());
        // The get-premium option on the non-subscriber bar opens the promotion store.
        activity.clBuyNonSubscribeGetPremium.performClick();
        assertEquals(ChristmasPromotionActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // A subscriber sees the subscriber bar at the half price, 17, with the original price
        // struck through.
        activity.setSubscribed(true);
        activity.updatePriceViews();
        assertEquals(View.VISIBLE, activity.clBuySubscribe.getVisibility());
        assertEquals("17", activity.tvSubscribePrice.getText().toString());
        assertTrue((activity.tvSubscribeOriginalPrice.getPaintFlags() & Paint.STRIKE_THRU_TEXT_FLAG) != 0);

        // With 20 diamonds, buying every locked picture at 17 leaves 3; the bar then hides and the
        // bear opens with no lock.
        activity.getDiamondViewModel().addDiamonds(20);
        // the counter shows the diamonds and opens the store
        assertEquals("20", activity.diamondCountView.getText().toString());
        // The diamond counter opens the hints store.
        activity.clDiamondContainer.performClick();
        assertEquals(HintsStoreActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        activity.clBuySubscribe.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3, Prefs.getPreferences(activity).getInt("prefDiamondCount", 0));
        assertEquals(View.GONE, activity.clBuySubscribe.getVisibility());
        tap(activity, 2);
        assertEquals("animal_bear", startedTask(activity));
    }
}

/*
 * Tests the hints store: the prices it shows, a buy that ends unpaid, the privacy link, leaving by
 * close or by back, and what paid purchases do to the hint count and to ads. open builds the store
 * from BasePromotionActivity's store intent. buy does the same from a given Context and wraps the
 * click in PaidStore.paying so the purchase completes. Hint counts are read through a new
 * HintViewModel each time, so the checks show that the count is shared beyond any one view model
 * instance.
 */
package com.norsalix.art.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.android.billingclient.api.PaidStore;
import com.coloring.games.paint.by.number.magic.color.R;
import com.ixvonix.lib.AdLoader;
import com.ixvonix.lib.AdSettings;
import com.ixvonix.lib.BillingViewModel;
import com.ixvonix.lib.HintViewModel;
import com.norsalix.art.ad.network.StandInAdNetwork;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class HintsStoreActivityTest {
    public static ActivityController<HintsStoreActivity> open() {
        Intent intent = BasePromotionActivity.Companion.createStoreIntent(RuntimeEnvironment.getApplication(), true);
        return Robolectric.buildActivity(HintsStoreActivity.class, intent).setup();
    }

    /** Buys an item (paid) in the store as the screen opens it. */
    public static HintsStoreActivity buy(android.content.Context screen, int item) {
        // Takes any Context, so the store intent is built from the screen that would open it.
        HintsStoreActivity store = Robolectric.buildActivity(HintsStoreActivity.class,
                BasePromotionActivity.Companion.createStoreIntent(screen, true)).setup().get();
        PaidStore.paying(() -> store.findViewById(item).performClick());
        return store;
    }

    private static String text(HintsStoreActivity store, int id) {
        return ((TextView) store.findViewById(id)).getText().toString();
    }

    @Test
    public void showsStorePricesAndABuyEndsUnpaid() {
        HintsStoreActivity store = open().get();
        assertEquals(View.GONE, store.loadView.getVisibility());
        assertEquals("$4.99/week", text(store, R.id.week_price));
        assertEquals("$29.99", text(store, R.id.hint_unlimited_price));
        assertEquals("$5.99", text(store, R.id.hint_50_price));
        assertEquals("$1.99", text(store, R.id.hint_12_price));
        assertEquals("$6.99", text(store, R.id.tv_remove_ad_price));

        // Without PaidStore.paying, the 50-hint purchase (sku 5.99usd_50hints) ends unpaid: the
        // result is false, the not-completed toast shows, the loading view is hidden again, there
        // is no subscription, and the store stays open.
        store.findViewById(R.id.hint_50).performClick();
        assertEquals("5.99usd_50hints", store.getBilling().lastSku);
        assertFalse(store.getBilling().resultData.getValue());
        assertEquals(store.getString(R.string.store_purchase_not_completed), ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, store.loadView.getVisibility());
        assertFalse(store.getBilling().isSubscribed());
        assertFalse(store.isFinishing());
    }

    @Test
    public void privacyOpensTheLinkAndCloseLeaves() {
        HintsStoreActivity store = open().get();
        store.findViewById(R.id.tv_privacy_policy).performClick();
        Intent link = shadowOf(store).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertEquals(store.getString(R.string.store_privacy_policy_url), link.getDataString());

        store.findViewById(R.id.close).performClick();
        assertTrue(store.isFinishing());
    }

    @Test
    public void backLeavesTheStore() {
        HintsStoreActivity store = open().get();
        store.onBackPressed();
        assertTrue(store.isFinishing());
    }

    @Test
    public void aPaidHintPackAddsHintsAndAnnouncesThem() {
        // The count is read before buying so the check is relative: a starting count of 3 must
        // become 15 after the 12-hint pack.
        int hints = new HintViewModel(RuntimeEnvironment.getApplication()).hintCount.getValue();
        HintsStoreActivity store = buy(RuntimeEnvironment.getApplication(), R.id.hint_12);
        // the painting's hint counter reads the same count
        assertEquals(hints + 12, new HintViewModel(store.getApplication()).hintCount.getValue().intValue());
        // The reward notice view is shown once the pack has been added.
        assertEquals(View.VISIBLE, store.rewardNotifyView.getVisibility());
    }

    @Test
    public void theVideoItemAddsAHintOrSaysThereIsNoVideo() {
        HintsStoreActivity store = open().get();
        int hints = new HintViewModel(store.getApplication()).hintCount.getValue();
        // The first tap runs with fill off and must give the reward-failed toast and no hint; the
        // finally turns fill back on so the second tap, and later tests, get a video.
        StandInAdNetwork.fill = false;
        try {
            store.findViewById(R.id.ad_hint).performClick();
            shadowOf(Looper.getMainLooper()).idle();
        } finally {
            StandInAdNetwork.fill = true;
        }
        assertEquals(store.getString(R.string.toast_message_reward_fail), ShadowToast.getTextOfLatestToast());
        assertEquals(hints, new HintViewModel(store.getApplication()).hintCount.getValue().intValue());

        // With fill back on, watching the video adds exactly one hint.
        store.findViewById(R.id.ad_hint).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(hints + 1, new HintViewModel(store.getApplication()).hintCount.getValue().intValue());
    }

    @Test
    public void aPaidRemoveAdsPurchaseTurnsAdsOff() {
        // Ads can show on the home placement before the purchase, so the false result afterwards
        // comes from the purchase.
        assertTrue(new AdLoader("home").canShow(false));
        HintsStoreActivity store = buy(RuntimeEnvironment.getApplication(), R.id.cl_remove_ad_container);
        assertFalse(AdSettings.adEnabled);
        assertFalse(new AdLoader("home").canShow(false));
        assertTrue(store.getBilling().isPurchased());
        // the store still reports the purchase when the app starts again
        BillingViewModel.refreshPurchases(store);
        assertFalse(AdSettings.adEnabled);
    }
}

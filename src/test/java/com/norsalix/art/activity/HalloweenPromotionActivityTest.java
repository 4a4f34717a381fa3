/*
 * Tests the promotion store opened through ChristmasPromotionActivity's intent factory while
 * RemoteFlags.halloweenStore is on, a setting that makes the factory target
 * HalloweenPromotionActivity. resetFlags turns the static flag off after each test so other tests
 * get the default target. Covers plan prices, picking the weekly plan, a subscribe attempt that
 * ends unpaid, and which actions leave the page when back is disabled.
 */
package com.norsalix.art.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.coloring.games.paint.by.number.magic.color.R;
import com.ixvonix.lib.RemoteFlags;
import com.ixvonix.lib.SubscriptionPlan;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class HalloweenPromotionActivityTest {
    @After
    public void resetFlags() {
        RemoteFlags.halloweenStore = false;
    }

    private HalloweenPromotionActivity open(boolean disableBack) {
        // Set before the intent is built, and the assertion just below checks that the factory
        // picked the Halloween page.
        RemoteFlags.halloweenStore = true;
        Intent intent = ChristmasPromotionActivity.IntentFactory.createIntent(RuntimeEnvironment.getApplication(),
                disableBack, null, null, "vip", 0);
        assertEquals(HalloweenPromotionActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(HalloweenPromotionActivity.class, intent).setup().get();
    }

    private static String text(View card, int id) {
        return ((TextView) card.findViewById(id)).getText().toString();
    }

    @Test
    public void showsPlanPricesAndSubscribingEndsUnpaid() {
        HalloweenPromotionActivity page = open(false);
        // Whether the Halloween or the regular yearly card shows follows isHalloweenIapMode, and
        // so does the expected price: $39.99 in that mode, $59.99 otherwise; the subscribe
        // description repeats that same price.
        View year = page.isHalloweenIapMode ? page.yearlyPlanHalloween : page.yearlyPlan;
        assertEquals(View.VISIBLE, year.getVisibility());
        assertEquals(page.isHalloweenIapMode ? "$39.99" : "$59.99", text(year, R.id.tv_price_selected));
        assertEquals("$4.99", text(page.weeklyPlan, R.id.tv_price_normal));
        assertEquals("$9.99", text(page.monthlyPlan, R.id.tv_price_normal));
        assertEquals("$12.99/month", text(page.monthlyPlan, R.id.tv_original_price_normal));
        assertEquals(page.getString(R.string.christmas_promotion_store_btn_subscribe_description,
                page.isHalloweenIapMode ? "$39.99" : "$59.99"), page.tvSubscribeBtnDescription.getText().toString());

        page.weeklyPlan.performClick();
        assertEquals(SubscriptionPlan.WEEKLY, page.currentPlan);
        assertEquals(View.VISIBLE, page.weeklyPlanSelected.getVisibility());
        assertEquals(View.VISIBLE, page.planContentWeek.getVisibility());

        // Without PaidStore.paying, the weekly purchase (sku 4.99usd_week) does not complete:
        // resultData is false, the not-completed toast shows and the page stays open.
        page.findViewById(R.id.cl_subscribe_button).performClick();
        assertEquals("4.99usd_week", page.getBilling().lastSku);
        assertFalse(page.getBilling().resultData.getValue());
        assertEquals(page.getString(R.string.store_purchase_not_completed), ShadowToast.getTextOfLatestToast());
        assertFalse(page.isFinishing());
    }

    @Test
    public void backIsIgnoredWhenDisabledButCloseLeaves() {
        HalloweenPromotionActivity page = open(true);
        // With disableBack true, back leaves the page running, and only the close button finishes
        // it.
        page.onBackPressed();
        assertFalse(page.isFinishing());
        page.ivCloseBtn.performClick();
        assertTrue(page.isFinishing());
    }
}

/*
 * Tests the Christmas promotion entry point. IntentFactory.createIntent chooses which store page
 * to open from static flags, BasePromotionActivity.eventMode and remote config values. The
 * Christmas page itself shows prices, switches plans and handles a purchase that doesn't complete.
 * Because those switches are static or live in the shared remote config singleton, the @After
 * method turns the flags off and copies the default values back over the config map.
 */
package com.norsalix.art.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.LinearGradient;
import android.os.Looper;
import android.view.View;

import com.coloring.games.paint.by.number.magic.color.R;
import com.ixvonix.lib.RemoteFlags;
import com.ixvonix.lib.SubscriptionPlan;
import com.norsalix.art.utils.FirebaseRemoteConfigManager;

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
public class ChristmasPromotionActivityTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @After
    public void reset() {
        BasePromotionActivity.eventMode = false;
        RemoteFlags.enableNewEventTab = false;
        RemoteFlags.halloweenStore = false;
        FirebaseRemoteConfigManager.getInstance().configMap.putAll(FirebaseRemoteConfigManager.defaultValues);
    }

    /**
     * Resolves the activity class an explicit intent points to, so the assertions compare classes
     * rather than name strings.
     */
    private Class<?> target(Intent intent) throws ClassNotFoundException {
        return Class.forName(intent.getComponent().getClassName());
    }

    @Test
    public void theFactoryPicksThePageByTheSwitches() throws Exception {
        // With no switches on, the factory targets the Christmas page. It copies disable_back, the
        // source and the highlighted sku into the extras and sets launch_task_list_activity to
        // false.
        Intent offer = ChristmasPromotionActivity.IntentFactory.createIntent(context, true, "4.99usd_week", null, "theme", 0);
        assertEquals(ChristmasPromotionActivity.class, target(offer));
        assertTrue(offer.getBooleanExtra("disable_back", false));
        assertEquals("theme", offer.getStringExtra("from"));
        assertEquals("4.99usd_week", offer.getStringExtra("highlight_sku"));
        assertFalse(offer.getBooleanExtra("launch_task_list_activity", true));

        // 0x8 drops the sku, 0x40 makes the source "vip"
        Intent defaults = ChristmasPromotionActivity.IntentFactory.createIntent(context, false, "4.99usd_week", null, null, 0x48);
        assertNull(defaults.getStringExtra("highlight_sku"));
        assertEquals("vip", defaults.getStringExtra("from"));

        // Each switch below is turned on without clearing the earlier ones, so every assertion
        // checks which switch wins over those already on. The order is the Halloween store flag,
        // the Christmas store config (which also requests an immediate result), the promotion
        // store intent config leading to the hints store, then event mode, the new event tab and
        // the event props config.
        RemoteFlags.halloweenStore = true;
        assertEquals(HalloweenPromotionActivity.class, target(ChristmasPromotionActivity.IntentFactory.createIntent(context, false, null, null, "vip", 0)));

        FirebaseRemoteConfigManager.getInstance().configMap.put("christmas_promotion_store_enable", true);
        Intent store = ChristmasPromotionActivity.IntentFactory.createIntent(context, false, null, null, "vip", 0);
        assertEquals(ChristmasPromotionStoreActivity.class, target(store));
        assertTrue(store.getBooleanExtra("immediate_result", false));

        FirebaseRemoteConfigManager.getInstance().configMap.put("promotion_store_intent_enable", true);
        assertEquals(HintsStoreActivity.class, target(ChristmasPromotionActivity.IntentFactory.createIntent(context, false, null, null, "vip", 0)));

        BasePromotionActivity.eventMode = true;
        assertEquals(HalloweenPromotionStoreActivity.class, target(ChristmasPromotionActivity.IntentFactory.createIntent(context, false, null, null, "vip", 0)));
        RemoteFlags.enableNewEventTab = true;
        assertEquals(EventStoreActivity.class, target(ChristmasPromotionActivity.IntentFactory.createIntent(context, false, null, null, "vip", 0)));
        FirebaseRemoteConfigManager.getInstance().configMap.put("event_props_store_enable", true);
        assertEquals(EventPropsStoreActivity.class, target(ChristmasPromotionActivity.IntentFactory.createIntent(context, false, null, null, "vip", 0)));
    }

    @Test
    public void showsPricesChoosesAPlanAndSubscribingEndsUnpaid() {
        Intent intent = ChristmasPromotionActivity.IntentFactory.createIntent(context, true, "4.99usd_week", null, "vip", 0);
        // Highlighting the weekly sku preselects the weekly plan.
        ChristmasPromotionActivity page = Robolectric.buildActivity(ChristmasPromotionActivity.class, intent).setup().get();
        // the title is shaded top to bottom once laid out
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(page.tvTopTitle.getPaint().getShader() instanceof LinearGradient);
        assertEquals(SubscriptionPlan.WEEKLY, page.currentPlan);
        assertEquals(View.VISIBLE, page.weeklyPlanSelected.getVisibility());
        // The yearly price of $89.99 also appears inside the subscribe button's description
        // string.
        assertEquals("$4.99", page.tvWeeklyPlanPriceSelected.getText().toString());
        assertEquals("$89.99", page.tvYearlyPlanPriceNormal.getText().toString());
        assertEquals("$12.99", page.tvMonthlyPlanPriceNormal.getText().toString());
        assertEquals("$259.48", page.tvYearlyPlanOriginalPriceNormal.getText().toString());
        assertEquals(page.getString(R.string.christmas_promotion_store_btn_subscribe_description, "$89.99"),
                page.tvSubscribeBtnDescription.getText().toString());

        page.monthlyPlan.performClick();
        assertEquals(SubscriptionPlan.MONTHLY, page.currentPlan);
        assertEquals(page.getString(R.string.promotion_store_subscribe_button_description_monthly),
                page.tvSubscribeRenewalDescription.getText().toString());

        // Subscribing sends the monthly sku to billing. The purchase result comes back false, and
        // the page shows the not-completed toast.
        page.findViewById(R.id.cl_subscribe_button).performClick();
        assertEquals("12.99usd_month", page.getBilling().lastSku);
        assertFalse(page.getBilling().resultData.getValue());
        assertEquals(page.getString(R.string.store_purchase_not_completed), ShadowToast.getTextOfLatestToast());

        // Back does nothing because the intent set disable_back, and only the close button
        // finishes the page.
        page.onBackPressed();
        assertFalse(page.isFinishing());
        page.findViewById(R.id.iv_close_btn).performClick();
        assertTrue(page.isFinishing());
    }
}

/*
 * Opens each store page with the intent that the promotion routing builds. The tests check the
 * shown prices, which plan starts or becomes chosen, and which sku each purchase asks the billing
 * object for. PaidStore decides whether a purchase completes, so the unpaid tests expect a failure
 * toast and no unlock. The pages read static switches and remote config, and the After method puts
 * all of them back after each test. The last test feeds a paged result straight through
 * PromotionTaskFilter into a banner view.
 */
package com.norsalix.art.activity;

import static com.norsalix.art.Wait.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.billingclient.api.PaidStore;
import com.coloring.games.paint.by.number.magic.color.R;
import com.ixvonix.lib.PagedLists;
import com.ixvonix.lib.PreferenceUtils;
import com.ixvonix.lib.RemoteFlags;
import com.ixvonix.lib.ResultWrapper;
import com.ixvonix.lib.StoreTopicConfig;
import com.norsalix.art.Wait;
import com.norsalix.art.model.PaintingTaskBrief;
import com.norsalix.art.server.StandInServer;
import com.norsalix.art.utils.FirebaseRemoteConfigManager;
import com.norsalix.art.view.StoreBannerView;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** The three store pages, each opened as the promotion routing opens it. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class PromotionStoresTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @After
    public void reset() {
        PaidStore.set(false);
        BasePromotionActivity.eventMode = false;
        BasePromotionActivity.isStoreTest = false;
        StoreTopicConfig.storeTopicId = null;
        RemoteFlags.enableNewEventTab = false;
        // Writing the defaults back over the map undoes christmas_promotion_store_enable and any
        // other key that the defaults contain.
        FirebaseRemoteConfigManager.getInstance().configMap.putAll(FirebaseRemoteConfigManager.defaultValues);
    }

    private static Intent route(Context context) {
        // The routing call with the "vip" source picks its page from the static flags; the event
        // test asserts that it resolves to EventStoreActivity when both event switches are on.
        return ChristmasPromotionActivity.IntentFactory.createIntent(context, false, null, null, "vip", 0);
    }

    /**
     * Several cards reuse the same child ids, such as tv_action and tv_price_normal, so the card
     * is found first and the text is read inside it.
     */
    private static String text(View parent, int card, int id) {
        return ((TextView) parent.findViewById(card).findViewById(id)).getText().toString();
    }

    /**
     * An unpaid purchase still records the requested sku, but its result is false and it shows the
     * not-completed toast.
     */
    private static void assertUnpaid(BasePromotionActivity page, String sku) {
        assertEquals(sku, page.getBilling().lastSku);
        assertFalse(page.getBilling().resultData.getValue());
        assertEquals(page.getString(R.string.store_purchase_not_completed), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void christmasStoreShowsPricesAndBuysTheChosenPlanUnpaid() {
        FirebaseRemoteConfigManager.getInstance().configMap.put("christmas_promotion_store_enable", true);
        ChristmasPromotionStoreActivity page = Robolectric.buildActivity(ChristmasPromotionStoreActivity.class, route(context)).setup().get();
        View root = page.getWindow().getDecorView();
        assertEquals("$89.99", text(root, R.id.layout_plan_year, R.id.tv_price_selected));
        assertEquals("$29.99", text(root, R.id.hint_plan_unlimited, R.id.tv_action));
        assertEquals("$5.99", text(root, R.id.hint_plan50, R.id.tv_action));
        // The loading view must be gone once the prices are shown.
        assertEquals(View.GONE, page.findViewById(R.id.loading).getVisibility());

        // Choosing the week card selects it, and the subscribe button then asks for the weekly
        // sku.
        page.findViewById(R.id.layout_plan_week).performClick();
        assertEquals(View.VISIBLE, page.findViewById(R.id.layout_plan_week).findViewById(R.id.cl_week_selected).getVisibility());
        page.findViewById(R.id.cl_subscribe_button).performClick();
        assertUnpaid(page, "4.99usd_week");

        // A hint pack is bought on its own tap, with no subscribe button in between.
        page.findViewById(R.id.hint_plan12).performClick();
        assertUnpaid(page, "1.99usd_12hints");
        page.onBackPressed();
        assertTrue(page.isFinishing());
    }

    @Test
    public void halloweenStoreTestLayoutShowsTheTopicsPictures() throws Exception {
        StandInServer.start();
        // Turning on the test layout with the store_banner topic adds a scrolling gallery, which
        // fills from StandInServer with two pictures.
        BasePromotionActivity.isStoreTest = true;
        StoreTopicConfig.storeTopicId = "store_banner";
        HalloweenPromotionStoreActivity page = Robolectric.buildActivity(HalloweenPromotionStoreActivity.class, route(context)).setup().get();
        RecyclerView gallery = page.findViewById(R.id.rv_auto_scroll);
        // In the test layout, the month price is shown as a currency code and amount, so the
        // expected text is "USD9.99" rather than "$9.99".
        Wait.until(() -> gallery.getAdapter().getItemCount() == 2);
        // the test layout shows the discount price as currency code and amount (FormattedValueViewModel)
        assertEquals("USD9.99", text(page.getWindow().getDecorView(), R.id.layout_plan_month, R.id.tv_price_normal));
    }

    @Test
    public void halloweenStoreShowsPricesAndBuysTheChosenPlanUnpaid() {
        // In event mode, the month plan maps to the discounted sku asserted below.
        BasePromotionActivity.eventMode = true;
        HalloweenPromotionStoreActivity page = Robolectric.buildActivity(HalloweenPromotionStoreActivity.class, route(context)).setup().get();
        View root = page.getWindow().getDecorView();
        assertEquals("$9.99", text(root, R.id.layout_plan_month, R.id.tv_price_normal));
        assertEquals("$5.99", text(root, R.id.hint_plan50, R.id.tv_action));
        assertEquals("$1.99", text(root, R.id.hint_plan12, R.id.tv_action));
        assertEquals("$6.99", text(root, R.id.hint_plan_remove_ad, R.id.tv_action));
        // The ad plan shows "Watch" where the other cards show a price.
        assertEquals("Watch", text(root, R.id.hint_plan_ad, R.id.tv_action));

        page.findViewById(R.id.layout_plan_month).performClick();
        assertEquals(View.VISIBLE, page.findViewById(R.id.layout_plan_month).findViewById(R.id.cl_month_selected).getVisibility());
        page.findViewById(R.id.cl_subscribe_button).performClick();
        assertUnpaid(page, "9.99usd_month_discount");
        assertEquals(View.GONE, page.findViewById(R.id.loading).getVisibility());

        page.findViewById(R.id.iv_close_btn).performClick();
        assertTrue(page.isFinishing());
    }

    @Test
    public void eventStoreShowsPricesAndPropsAndNothingUnlocksUnpaid() throws Exception {
        BasePromotionActivity.eventMode = true;
        RemoteFlags.enableNewEventTab = true;
        Intent intent = route(context);
        assertEquals(EventStoreActivity.class.getName(), intent.getComponent().getClassName());
        EventStoreActivity page = Robolectric.buildActivity(EventStoreActivity.class, intent).setup().get();
        View root = page.getWindow().getDecorView();
        assertEquals("$6.99", text(root, R.id.view_subscribe_weekly, R.id.tv_price_normal));
        assertEquals("$9.99", text(root, R.id.view_subscribe_monthly, R.id.tv_price_selected));
        assertEquals("$0.99", text(root, R.id.tv_props_2000, R.id.tv_props_price));
        // the monthly plan starts chosen
        assertEquals(View.VISIBLE, page.findViewById(R.id.view_subscribe_monthly).findViewById(R.id.cl_month_selected).getVisibility());
        TextView count = page.findViewById(R.id.tv_props_count);
        // The props count is filled in asynchronously; it reads "0" until unlimited props are
        // bought.
        until(() -> count.getText().length() > 0);
        assertEquals("0", count.getText().toString());

        page.findViewById(R.id.tv_subscribe).performClick();
        assertUnpaid(page, "9.99usd_month_discount");
        page.findViewById(R.id.tv_props_unlimited).performClick();
        assertUnpaid(page, "9.99_unlimitedcardprops");
        // A failed unlimited purchase leaves the preference false and keeps the button enabled, so
        // it can be tried again.
        assertFalse(PreferenceUtils.getBoolean(page, "prefIsUnlimitedPropsCount", false));
        assertTrue(page.findViewById(R.id.tv_props_unlimited).isEnabled());

        page.findViewById(R.id.iv_back).performClick();
        assertTrue(page.isFinishing());
    }

    @Test
    public void aPaidUnlimitedPropsPurchaseLocksThePacksAndShowsInfinity() throws Exception {
        BasePromotionActivity.eventMode = true;
        RemoteFlags.enableNewEventTab = true;
        EventStoreActivity page = Robolectric.buildActivity(EventStoreActivity.class, route(context)).setup().get();
        // Payment is switched on only after setup, so that the purchase below is the one that
        // completes; the After method switches it off again.
        PaidStore.set(true);
        page.findViewById(R.id.tv_props_unlimited).performClick();
        assertTrue(page.getBilling().resultData.getValue());
        assertTrue(PreferenceUtils.getBoolean(page, "prefIsUnlimitedPropsCount", false));
        TextView count = page.findViewById(R.id.tv_props_count);
        // After a paid unlimited purchase, the count changes to the infinity sign and the
        // 2000-pack button is disabled.
        until(() -> "\u221E".equals(count.getText().toString()));
        assertEquals("\u221E", count.getText().toString());
        assertFalse(page.findViewById(R.id.tv_props_2000).isEnabled());
    }

    @Test
    public void theStoreBannerShowsThePagedTypeZeroPicturesWithAPreview() {
        // Builds four briefs with previews, where i 0 to 2 get taskType 0 and i 3 gets taskType 1,
        // so only the first three should reach the banner.
        List<PaintingTaskBrief> paged = new ArrayList<>();
        for (int i = 0; i < 4; i++) {
            PaintingTaskBrief brief = new PaintingTaskBrief("banner_" + i);
            brief.preview = "https://example.org/" + i + ".png";
            brief.taskType = i == 3 ? 1 : 0;
            paged.add(brief);
        }
        StoreBannerView banner = new StoreBannerView(context, null);
        // The filter is called directly with a success result, so no server is needed; it hands
        // the type-0 briefs to the banner and makes the banner visible.
        new PromotionTaskFilter(banner).invoke(ResultWrapper.Companion.success(PagedLists.of(paged)));
        assertEquals(paged.subList(0, 3), banner.tasks);
        assertEquals(View.VISIBLE, banner.getVisibility());
    }
}

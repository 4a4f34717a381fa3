/*
 * Runs a seasonal subscription store screen: it decides whether the promotion may open, builds the
 * plan cards, fills them with store prices and tracks which plan is highlighted. PromotionChecker
 * gates the screen on feature flags, remote config and a saved preference that setupViews writes
 * when the screen is opened from first launch or the open screen. setupViews inflates the layout,
 * stores every view in a field, chooses the regular or Halloween yearly card from
 * isHalloweenIapMode, and ends by calling selectPlan with the highlight_sku plan or a default
 * yearly plan. PriceListener, handed to the base class through getPriceListener, writes store
 * prices into those stored views, so it relies on setupViews having run first. finish undoes the
 * banner's lifecycle registration and can open the task list screen next.
 */
package com.norsalix.art.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import com.coloring.games.paint.by.number.magic.color.R;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.ixvonix.lib.ActivityClickListener;
import com.ixvonix.lib.ActivityObserver;
import com.ixvonix.lib.ActivityRunnable;
import com.ixvonix.lib.BuildVariant;
import com.ixvonix.lib.CloseClickListener;
import com.ixvonix.lib.FeatureFlags;
import com.ixvonix.lib.NullChecks;
import com.ixvonix.lib.PreferenceTypeTracker;
import com.ixvonix.lib.PreferenceUtils;
import com.ixvonix.lib.RemoveAdsViewModel;
import com.ixvonix.lib.SkuPriceInfo;
import com.ixvonix.lib.StoreActionClickListener;
import com.ixvonix.lib.StoreBannerObserver;
import com.ixvonix.lib.StoreBannerViewModel;
import com.ixvonix.lib.StoreBannerViewModelFactory;
import com.ixvonix.lib.StoreCloseClickListener;
import com.ixvonix.lib.StorePlanClickListener;
import com.ixvonix.lib.StoreSession;
import com.ixvonix.lib.StringFormatUtils;
import com.ixvonix.lib.SubscriptionPlan;
import com.ixvonix.lib.TypefaceCache;
import com.norsalix.art.model.HalloweenActivityInterval;
import com.norsalix.art.utils.FirebaseRemoteConfigManager;
import com.norsalix.art.view.PromotionRemoveAdsView;
import com.norsalix.art.view.StoreBannerView;
import com.safedk.android.analytics.brandsafety.BrandSafetyUtils;
import com.safedk.android.analytics.brandsafety.DetectTouchUtils;
import com.safedk.android.utils.Logger;

import java.util.HashMap;
import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Most view fields are filled only by setupViews. Each read copies the field into a local, and if
 * it is still null it calls NullChecks.throwUninitialized with the field name. Any call made
 * before setupViews therefore fails at once instead of silently skipping a view.
 */
public final class HalloweenPromotionActivity extends BasePromotionActivity {

    /**
     * A stateless gate that callers can query before opening this activity. It only reads flags,
     * preferences and remote config, and it changes none of them.
     */
    public static final class PromotionChecker {

        /**
         * Returns true only when every check passes, in this order: the event-tab remote switch
         * (read only while the new event tab flag is on), the Halloween store flag, the static
         * shown flag, the launch preference, and last the Halloween remote switch. For example,
         * with enableNewEventTab off, halloweenStore on, isHalloweenPromoShown false, the
         * preference unset and the remote switch on, the result is true. Turning any one of these
         * the other way gives false.
         */
        public static boolean shouldShowPromotion(@NotNull Context context) {
            NullChecks.checkParameterNotNull(context, "context");
            // When the new event tab flag is off, this block is skipped entirely, so the event-tab
            // remote switch has no effect on the result.
            if (FeatureFlags.enableNewEventTab.booleanValue()) {
                if (!FirebaseRemoteConfigManager.Companion.getInstance(context).isEventTabPromotionEnabled()) {
                    return false;
                }
            }
            // If the Halloween store flag is off or the process-wide shown flag is set, the method
            // returns false before it reads any preference or remote value.
            if (!FeatureFlags.halloweenStore.booleanValue() || isHalloweenPromoShown) {
                return false;
            }
            // setupViews writes this preference when the screen opens with source first_open or
            // openscreen. After one such opening, this gate keeps returning false until the stored
            // value is reset.
            if (PreferenceUtils.getBoolean(context, "prefHalloweenPromotionShownWhenLaunchApp", false)) {
                return false;
            }
            // Remote config decides last, read from the FirebaseRemoteConfigManager instance
            // obtained for this context.
            return FirebaseRemoteConfigManager.Companion.getInstance(context).isHalloweenPromotionEnabled();
        }
    }

    /**
     * A static flag shared by the whole process and read by PromotionChecker. While it is true,
     * the checker returns false whatever the other settings are.
     */
    public static boolean isHalloweenPromoShown;
    /**
     * Evaluated once, when the activity object is created. An interval that ends while the screen
     * is open does not switch the mode. The mode chooses between the regular and Halloween yearly
     * cards, sets the default plan, and decides which yearly SKU writes the subscribe description.
     */
    public boolean isHalloweenIapMode = HalloweenActivityInterval.Companion.isInHalloweenIAPInterval()
            || BuildVariant.isHalloweenStoreVariant() || BuildVariant.isHalloweenDiscountVariant();
    /**
     * Each plan card has a parent view with a normal child and a selected child, and both children
     * hold a price text. selectPlan toggles which child shows. The price listener writes both
     * price texts, so the visible one is always current.
     */
    public View weeklyPlan;
    public View weeklyPlanNormal;
    public View weeklyPlanSelected;
    public AppCompatTextView tvWeeklyPlanPriceNormal;
    public AppCompatTextView tvWeeklyPlanPriceSelected;

    public View yearlyPlan;
    public View yearlyPlanNormal;
    public View yearlyPlanSelected;
    public AppCompatTextView tvYearlyPlanPriceNormal;
    public AppCompatTextView tvYearlyPlanPriceSelected;
    public AppCompatTextView tvYearlyPlanOriginalPriceNormal;
    public AppCompatTextView tvYearlyPlanOriginalPriceSelected;

    public View yearlyPlanHalloween;
    public View yearlyPlanHalloweenNormal;
    public View yearlyPlanHalloweenSelected;
    public AppCompatTextView tvYearlyPlanHalloweenPriceNormal;
    public AppCompatTextView tvYearlyPlanHalloweenPriceSelected;
    public AppCompatTextView tvYearlyPlanHalloweenOriginalPriceNormal;
    public AppCompatTextView tvYearlyPlanHalloweenOriginalPriceSelected;

    public View monthlyPlan;
    public View monthlyPlanNormal;
    public View monthlyPlanSelected;
    public AppCompatTextView tvMonthlyPlanPriceNormal;
    public AppCompatTextView tvMonthlyPlanPriceSelected;

    /**
     * Nullable because the monthly card layout may lack the original-price views. Every use checks
     * for null instead of throwing.
     */
    @Nullable
    public AppCompatTextView tvMonthlyPlanOriginalPriceNormal;

    @Nullable
    public AppCompatTextView tvMonthlyPlanOriginalPriceSelected;

    /**
     * Assigned in setupViews only when one of the remove-ads build variants is active. The two
     * price branches that touch it are gated by checks included in that same set of variants.
     */
    public PromotionRemoveAdsView removeAdView;

    /**
     * Per-day price labels, looked up by resource name only in the large store layout. They stay
     * null otherwise, and the monthly discount branch then skips them.
     */
    @Nullable
    public AppCompatTextView tvPriceDaysNormal;

    @Nullable
    public AppCompatTextView tvPriceDaysSelected;

    /**
     * Subscribe button label, yearly price description and renewal line. selectPlan sets them for
     * each plan, and the yearly price branches rewrite the description with a store price.
     */
    public AppCompatTextView tvSubscribeBtnText;
    public AppCompatTextView tvSubscribeBtnDescription;
    public AppCompatTextView tvSubscribeRenewalDescription;

    /**
     * Content panels, one per period. For each plan it handles, selectPlan makes exactly one panel
     * visible, the one for the chosen period.
     */
    public View planContentWeek;
    public View planContentMonth;
    public View planContentYear;

    public AppCompatTextView tvTopTitle;
    public AppCompatTextView tvTopTitleShadow;
    public AppCompatTextView tvDate;

    public AppCompatImageView ivCloseBtn;

    /**
     * Null when the layout has no store_banner_view. finish removes the lifecycle observer only
     * when this field is set.
     */
    @Nullable
    public StoreBannerView storeBannerView;

    /**
     * Set by selectPlan as its last step to the plan it was given. This includes plans whose
     * ordinal matches none of its branches.
     */
    public SubscriptionPlan currentPlan;

    /**
     * A single listener instance, so getPriceListener returns the same object every time.
     */
    @NotNull
    public final PriceListener priceListener = new PriceListener();

    /**
     * Declared as an inner class so it can write straight into the activity's view fields. Those
     * fields must already have been filled by setupViews.
     */
    final class PriceListener implements PriceUpdateListener<SkuPriceInfo> {

        /**
         * For each SKU id in the map, it picks a branch by the string's hashCode and then confirms
         * with equals, because different strings can share a hash. Ids that match no case, or that
         * collide without being equal, are ignored. Each entry is handled on its own, so the map's
         * order does not matter and a partial map updates only the cards it names. A view field
         * that is still null throws through NullChecks.throwUninitialized.
         */
        @Override
        public final void onPricesLoaded(@NotNull HashMap<String, SkuPriceInfo> map) {
            NullChecks.checkParameterNotNull(map, "map");
            for (Map.Entry<String, SkuPriceInfo> entry : map.entrySet()) {
                String id = entry.getKey();
                SkuPriceInfo m = entry.getValue();
                switch (id.hashCode()) {
                    case -1506692057:
                        if (id.equals("4.99usd_week")) {
                            // The same formatted price goes into the normal and the selected
                            // child, so switching the selection never shows a different price.
                            AppCompatTextView priceNormal = tvWeeklyPlanPriceNormal;
                            if (priceNormal == null) {
                                NullChecks.throwUninitialized("tvWeeklyPlanPriceNormal");
                                // If throwUninitialized ever returned, this throw null would still
                                // end the path here with a NullPointerException, so the listener
                                // never carries on with a missing view.
                                throw null;
                            }
                            priceNormal.setText(m.getFormattedPrice());
                            AppCompatTextView priceSelected = tvWeeklyPlanPriceSelected;
                            if (priceSelected == null) {
                                NullChecks.throwUninitialized("tvWeeklyPlanPriceSelected");
                                throw null;
                            }
                            priceSelected.setText(m.getFormattedPrice());
                        }
                        break;
                    case -850024018:
                        if (id.equals("9.99usd_month_discount")) {
                            AppCompatTextView priceNormal = tvMonthlyPlanPriceNormal;
                            if (priceNormal == null) {
                                NullChecks.throwUninitialized("tvMonthlyPlanPriceNormal");
                                throw null;
                            }
                            priceNormal.setText(m.getFormattedPrice());
                            AppCompatTextView priceSelected = tvMonthlyPlanPriceSelected;
                            if (priceSelected == null) {
                                NullChecks.throwUninitialized("tvMonthlyPlanPriceSelected");
                                throw null;
                            }
                            priceSelected.setText(m.getFormattedPrice());
                            // The per-day figure is derived only when the store reports an amount
                            // in micros. Without that amount, the day labels keep whatever text
                            // the layout gives them.
                            if (m.getPriceAmountMicros() != null) {
                                Long valueMonthlyPrice = m.getPriceAmountMicros();
                                NullChecks.checkNotNull(valueMonthlyPrice);
                                // Monthly price in micros, spread over 30 days
                                String formatDailyPrice = StringFormatUtils.format(
                                        new Object[]{valueMonthlyPrice / 1000000.0 / 30.0}, 1, "%.2f", "format(...)");
                                // The daily price is micros divided by 1,000,000 and then by 30,
                                // written with the %.2f pattern. For example, 9,990,000 micros
                                // gives 9.99 / 30 = 0.333, shown as the currency symbol followed
                                // by 0.33 inside the one_day string. Both day labels may be null
                                // outside the large layout and are then skipped.
                                AppCompatTextView appCompatTextView = tvPriceDaysSelected;
                                if (appCompatTextView != null) {
                                    appCompatTextView.setText(getResources().getString(R.string.one_day, m.getCurrencySymbol() + formatDailyPrice));
                                }
                                AppCompatTextView appCompatTextView1 = tvPriceDaysNormal;
                                if (appCompatTextView1 != null) {
                                    appCompatTextView1.setText(getResources().getString(R.string.one_day, m.getCurrencySymbol() + formatDailyPrice));
                                }
                            }
                        }
                        break;
                    case -566559428:
                        if (id.equals("6.99_remove_ads")) {
                            // Uses the same four variant checks that made setupViews look up
                            // removeAdView, so the field is always set whenever this branch
                            // reaches it.
                            if (BuildVariant.isRemoveAdsEnabled() || BuildVariant.isHalloweenRemoveAdsEnabled()
                                    || BuildVariant.isHalloweenStoreVariant() || BuildVariant.isHalloweenDiscountVariant()) {
                                PromotionRemoveAdsView adsView = removeAdView;
                                if (adsView == null) {
                                    NullChecks.throwUninitialized("removeAdView");
                                    throw null;
                                }
                                // Inside the Halloween IAP interval, this SKU fills the remove-ads
                                // view's original price, and the 5.99usd_removeads branch may fill
                                // its current price. Outside the interval, this SKU is written as
                                // the price itself.
                                if (HalloweenActivityInterval.Companion.isInHalloweenIAPInterval()) {
                                    adsView.setOriginalPrice(m.getFormattedPrice());
                                } else {
                                    adsView.setPrice(m.getFormattedPrice());
                                }
                            }
                        }
                        break;
                    case -111918205:
                        if (id.equals("89.99usd_year")) {
                            // Builds the crossed-out original yearly text by joining the formatted
                            // price and the yearly suffix string with the %s%s pattern. It goes
                            // only to the regular yearly card, whose original-price paints
                            // setupViews set to strike-through.
                            String originalPrice = StringFormatUtils.format(
                                    new Object[]{m.getFormattedPrice(), getString(R.string.yearly)}, 2, "%s%s", "format(...)");
                            AppCompatTextView originalNormal = tvYearlyPlanOriginalPriceNormal;
                            if (originalNormal == null) {
                                NullChecks.throwUninitialized("tvYearlyPlanOriginalPriceNormal");
                                throw null;
                            }
                            originalNormal.setText(originalPrice);
                            AppCompatTextView originalSelected = tvYearlyPlanOriginalPriceSelected;
                            if (originalSelected == null) {
                                NullChecks.throwUninitialized("tvYearlyPlanOriginalPriceSelected");
                                throw null;
                            }
                            originalSelected.setText(originalPrice);
                        }
                        break;
                    case 24671904:
                        if (id.equals("59.99usd_year_discount")) {
                            AppCompatTextView priceNormal = tvYearlyPlanPriceNormal;
                            if (priceNormal == null) {
                                NullChecks.throwUninitialized("tvYearlyPlanPriceNormal");
                                throw null;
                            }
                            priceNormal.setText(m.getFormattedPrice());
                            AppCompatTextView priceSelected = tvYearlyPlanPriceSelected;
                            if (priceSelected == null) {
                                NullChecks.throwUninitialized("tvYearlyPlanPriceSelected");
                                throw null;
                            }
                            priceSelected.setText(m.getFormattedPrice());
                            // Outside Halloween IAP mode, this SKU writes the subscribe
                            // description, replacing the fixed $59.99 text from setupViews with
                            // the store's formatted price. In IAP mode the 39.99usd_year branch
                            // writes it instead, so exactly one of the two writes it.
                            if (!isHalloweenIapMode) {
                                AppCompatTextView description = tvSubscribeBtnDescription;
                                if (description == null) {
                                    NullChecks.throwUninitialized("tvSubscribeBtnDescription");
                                    throw null;
                                }
                                description.setText(getString(R.string.christmas_promotion_store_btn_subscribe_description, m.getFormattedPrice()));
                            }
                        }
                        break;
                    case 458421082:
                        if (id.equals("5.99usd_removeads")) {
                            // Taken only when Halloween remove-ads is enabled and the IAP interval
                            // is active. In that same case the 6.99_remove_ads branch put its
                            // price into the original-price slot, so the two SKUs fill separate
                            // slots. Outside the interval this SKU is ignored.
                            if (BuildVariant.isHalloweenRemoveAdsEnabled() && HalloweenActivityInterval.Companion.isInHalloweenIAPInterval()) {
                                PromotionRemoveAdsView adsView = removeAdView;
                                if (adsView == null) {
                                    NullChecks.throwUninitialized("removeAdView");
                                    throw null;
                                }
                                adsView.setPrice(m.getFormattedPrice());
                            }
                        }
                        break;
                    case 1355096830:
                        if (id.equals("39.99usd_year")) {
                            // Prices the Halloween yearly card, which setupViews shows in place of
                            // the regular yearly card when isHalloweenIapMode is true.
                            AppCompatTextView priceNormal = tvYearlyPlanHalloweenPriceNormal;
                            if (priceNormal == null) {
                                NullChecks.throwUninitialized("tvYearlyPlanHalloweenPriceNormal");
                                throw null;
                            }
                            priceNormal.setText(m.getFormattedPrice());
                            AppCompatTextView priceSelected = tvYearlyPlanHalloweenPriceSelected;
                            if (priceSelected == null) {
                                NullChecks.throwUninitialized("tvYearlyPlanHalloweenPriceSelected");
                                throw null;
                            }
                            priceSelected.setText(m.getFormattedPrice());
                            // In IAP mode this price replaces the fixed $39.99 description text
                            // written by setupViews.
                            if (isHalloweenIapMode) {
                                AppCompatTextView description = tvSubscribeBtnDescription;
                                if (description == null) {
                                    NullChecks.throwUninitialized("tvSubscribeBtnDescription");
                                    throw null;
                                }
                                description.setText(getString(R.string.christmas_promotion_store_btn_subscribe_description, m.getFormattedPrice()));
                            }
                        }
                        break;
                    case 2112495386:
                        if (id.equals("12.99usd_month")) {
                            // The original monthly text is the formatted price joined to the
                            // monthly suffix string. These views are optional in the layout, so a
                            // missing one is skipped rather than treated as an error.
                            String originalPrice = StringFormatUtils.format(
                                    new Object[]{m.getFormattedPrice(), getString(R.string.monthly)}, 2, "%s%s", "format(...)");
                            AppCompatTextView originalNormal = tvMonthlyPlanOriginalPriceNormal;
                            if (originalNormal != null) {
                                originalNormal.setText(originalPrice);
                            }
                            AppCompatTextView originalSelected = tvMonthlyPlanOriginalPriceSelected;
                            if (originalSelected != null) {
                                originalSelected.setText(originalPrice);
                            }
                        }
                        break;
                    // Any other SKU in the map leaves the screen unchanged.
                    default:
                        break;
                }
            }
        }
    }

    @Override
    @NotNull
    public final String getPageName() {
        return "ChristmasPage";
    }

    @Override
    @NotNull
    public final PriceUpdateListener getPriceListener() {
        // Gives the base class the single priceListener instance, so its price callbacks land in
        // this activity's views.
        return priceListener;
    }

    @Override
    public final void onPageEvent(int i) {
    }

    @Override
    @Nullable
    public final String getSourceFrom() {
        // Reads the from extra, returning null when there is no intent or no such extra.
        // setupViews compares the result with first_open and openscreen to decide whether to
        // record a launch-time showing.
        Intent intent = getIntent();
        if (intent != null) {
            return intent.getStringExtra("from");
        }
        return null;
    }

    @Override
    public final void finish() {
        super.finish();
        // super.finish runs first. Then, if the caller set launch_task_list_activity, the task
        // list screen starts with all of this intent's extras copied onto its intent, so values
        // passed to this screen carry over to that one.
        if (getIntent().getBooleanExtra("launch_task_list_activity", false)) {
            startActivityWithAdCheck(this, PaintingTaskListActivity.Companion.newIntent(this).putExtras(getIntent()));
        }
        // Undoes the addObserver call made in setupViews, so the banner stops getting lifecycle
        // callbacks from this activity.
        StoreBannerView storeBannerView = this.storeBannerView;
        if (storeBannerView != null) {
            getLifecycle().removeObserver(storeBannerView);
        }
    }

    @Override
    public final void setupViews() {
        // Must run first, because every findViewById below reads from this layout. A missing
        // required id fails the checkExpressionNotNull that follows its lookup.
        setContentView(R.layout.activity_halloween_promotion);
        if (BuildVariant.isStoreBannerEnabled()) {
            // When the store banner build option is on, the banner view model's paged tasks are
            // observed with this activity as lifecycle owner. LiveData therefore stops delivering
            // updates once the activity is destroyed.
            new ViewModelProvider(this, new StoreBannerViewModelFactory()).get(StoreBannerViewModel.class).getPagedTasks().observe(this, new ActivityObserver(this, 2));
        }
        // Each required view is fetched, checked for null with its lookup expression as the
        // message, cast to its type, and stored in a field before later code reads it back through
        // the field.
        View findViewById = findViewById(R.id.iv_close_btn);
        NullChecks.checkExpressionNotNull(findViewById, "findViewById(R.id.iv_close_btn)");
        AppCompatImageView appCompatImageView = (AppCompatImageView) findViewById;
        this.ivCloseBtn = appCompatImageView;
        appCompatImageView.setOnClickListener(new StoreCloseClickListener(this, 0));
        AppCompatImageView appCompatImageView2 = this.ivCloseBtn;
        if (appCompatImageView2 == null) {
            NullChecks.throwUninitialized("ivCloseBtn");
            throw null;
        }
        appCompatImageView2.setImageResource(R.drawable.ic_back_premium_halloween_mirror);
        View findViewById2 = findViewById(R.id.tv_top_title);
        NullChecks.checkExpressionNotNull(findViewById2, "findViewById(R.id.tv_top_title)");
        AppCompatTextView appCompatTextView = (AppCompatTextView) findViewById2;
        this.tvTopTitle = appCompatTextView;
        // The title and its shadow copy get the same Exo2-Black typeface from TypefaceCache.
        appCompatTextView.setTypeface(TypefaceCache.Companion.getTypeface(this, "Exo2-Black.ttf"));
        AppCompatTextView appCompatTextView2 = this.tvTopTitle;
        if (appCompatTextView2 == null) {
            NullChecks.throwUninitialized("tvTopTitle");
            throw null;
        }
        // The runnable is posted on the title view instead of being run now, so it runs later on
        // the UI thread, after the rest of this setup has finished.
        appCompatTextView2.post(new ActivityRunnable(this, 10));
        View findViewById3 = findViewById(R.id.tv_top_title_shadow);
        NullChecks.checkExpressionNotNull(findViewById3, "findViewById(R.id.tv_top_title_shadow)");
        AppCompatTextView appCompatTextView3 = (AppCompatTextView) findViewById3;
        this.tvTopTitleShadow = appCompatTextView3;
        appCompatTextView3.setTypeface(TypefaceCache.Companion.getTypeface(this, "Exo2-Black.ttf"));
        View findViewById4 = findViewById(R.id.tv_date);
        NullChecks.checkExpressionNotNull(findViewById4, "findViewById(R.id.tv_date)");
        this.tvDate = (AppCompatTextView) findViewById4;
        View findViewById5 = findViewById(R.id.cl_plan_content_week);
        NullChecks.checkExpressionNotNull(findViewById5, "findViewById(R.id.cl_plan_content_week)");
        this.planContentWeek = findViewById5;
        View findViewById6 = findViewById(R.id.cl_plan_content_month);
        NullChecks.checkExpressionNotNull(findViewById6, "findViewById(R.id.cl_plan_content_month)");
        this.planContentMonth = findViewById6;
        View findViewById7 = findViewById(R.id.cl_plan_content_year);
        NullChecks.checkExpressionNotNull(findViewById7, "findViewById(R.id.cl_plan_content_year)");
        this.planContentYear = findViewById7;
        // store_banner_view is resolved by name at run time. A layout without that id gives no
        // matching view, and the banner setup below is skipped instead of failing.
        View findViewById8 = findViewById(getResources().getIdentifier("store_banner_view", "id", getPackageName()));
        this.storeBannerView = (StoreBannerView) findViewById8;
        if (findViewById8 != null) {
            StoreBannerView storeBannerView = (StoreBannerView) findViewById8;
            new ViewModelProvider(this, new StoreBannerViewModelFactory()).get(StoreBannerViewModel.class).getPagedTasks().observe(this, new StoreBannerObserver(0, this, storeBannerView));
            // Registered as a lifecycle observer of this activity. finish removes it again.
            getLifecycle().addObserver(storeBannerView);
        }
        View findViewById9 = findViewById(R.id.layout_plan_week);
        NullChecks.checkExpressionNotNull(findViewById9, "findViewById(R.id.layout_plan_week)");
        this.weeklyPlan = findViewById9;
        View findViewById10 = findViewById9.findViewById(R.id.cl_week_normal);
        NullChecks.checkExpressionNotNull(findViewById10, "weeklyPlan.findViewById(R.id.cl_week_normal)");
        this.weeklyPlanNormal = findViewById10;
        View view = this.weeklyPlan;
        if (view == null) {
            NullChecks.throwUninitialized("weeklyPlan");
            throw null;
        }
        View findViewById11 = view.findViewById(R.id.cl_week_selected);
        NullChecks.checkExpressionNotNull(findViewById11, "weeklyPlan.findViewById(R.id.cl_week_selected)");
        this.weeklyPlanSelected = findViewById11;
        View view2 = this.weeklyPlan;
        if (view2 == null) {
            NullChecks.throwUninitialized("weeklyPlan");
            throw null;
        }
        // The cards share child ids such as tv_price_normal and tv_price_selected. Children are
        // therefore looked up inside each card view, because a lookup on the whole activity would
        // return whichever card comes first in the layout.
        View findViewById12 = view2.findViewById(R.id.tv_price_normal);
        NullChecks.checkExpressionNotNull(findViewById12, "weeklyPlan.findViewById(R.id.tv_price_normal)");
        this.tvWeeklyPlanPriceNormal = (AppCompatTextView) findViewById12;
        View view3 = this.weeklyPlan;
        if (view3 == null) {
            NullChecks.throwUninitialized("weeklyPlan");
            throw null;
        }
        View findViewById13 = view3.findViewById(R.id.tv_price_selected);
        NullChecks.checkExpressionNotNull(findViewById13, "weeklyPlan.findViewById(R.id.tv_price_selected)");
        this.tvWeeklyPlanPriceSelected = (AppCompatTextView) findViewById13;
        View view4 = this.weeklyPlan;
        if (view4 == null) {
            NullChecks.throwUninitialized("weeklyPlan");
            throw null;
        }
        view4.setOnClickListener(new StoreActionClickListener(this, 1));
        View findViewById14 = findViewById(R.id.layout_plan_year);
        NullChecks.checkExpressionNotNull(findViewById14, "findViewById(R.id.layout_plan_year)");
        this.yearlyPlan = findViewById14;
        View findViewById15 = findViewById14.findViewById(R.id.cl_year_normal);
        NullChecks.checkExpressionNotNull(findViewById15, "yearlyPlan.findViewById(R.id.cl_year_normal)");
        this.yearlyPlanNormal = findViewById15;
        View view5 = this.yearlyPlan;
        if (view5 == null) {
            NullChecks.throwUninitialized("yearlyPlan");
            throw null;
        }
        View findViewById16 = view5.findViewById(R.id.cl_year_selected);
        NullChecks.checkExpressionNotNull(findViewById16, "yearlyPlan.findViewById(R.id.cl_year_selected)");
        this.yearlyPlanSelected = findViewById16;
        View view6 = this.yearlyPlan;
        if (view6 == null) {
            NullChecks.throwUninitialized("yearlyPlan");
            throw null;
        }
        View findViewById17 = view6.findViewById(R.id.tv_price_normal);
        NullChecks.checkExpressionNotNull(findViewById17, "yearlyPlan.findViewById(R.id.tv_price_normal)");
        this.tvYearlyPlanPriceNormal = (AppCompatTextView) findViewById17;
        View view7 = this.yearlyPlan;
        if (view7 == null) {
            NullChecks.throwUninitialized("yearlyPlan");
            throw null;
        }
        View findViewById18 = view7.findViewById(R.id.tv_price_selected);
        NullChecks.checkExpressionNotNull(findViewById18, "yearlyPlan.findViewById(R.id.tv_price_selected)");
        this.tvYearlyPlanPriceSelected = (AppCompatTextView) findViewById18;
        View view8 = this.yearlyPlan;
        if (view8 == null) {
            NullChecks.throwUninitialized("yearlyPlan");
            throw null;
        }
        View findViewById19 = view8.findViewById(R.id.tv_original_price_normal);
        NullChecks.checkExpressionNotNull(findViewById19, "yearlyPlan.findViewById(…tv_original_price_normal)");
        this.tvYearlyPlanOriginalPriceNormal = (AppCompatTextView) findViewById19;
        View view9 = this.yearlyPlan;
        if (view9 == null) {
            NullChecks.throwUninitialized("yearlyPlan");
            throw null;
        }
        View findViewById20 = view9.findViewById(R.id.tv_original_price_selected);
        NullChecks.checkExpressionNotNull(findViewById20, "yearlyPlan.findViewById(…_original_price_selected)");
        this.tvYearlyPlanOriginalPriceSelected = (AppCompatTextView) findViewById20;
        View view10 = this.yearlyPlan;
        if (view10 == null) {
            NullChecks.throwUninitialized("yearlyPlan");
            throw null;
        }
        view10.setOnClickListener(new StorePlanClickListener(this, 1));
        AppCompatTextView appCompatTextView4 = this.tvYearlyPlanOriginalPriceSelected;
        if (appCompatTextView4 == null) {
            NullChecks.throwUninitialized("tvYearlyPlanOriginalPriceSelected");
            throw null;
        }
        // Paint flag 16 is Paint.STRIKE_THRU_TEXT_FLAG. setFlags replaces the paint's whole flag
        // set with it, so the original yearly price is drawn crossed out.
        appCompatTextView4.getPaint().setFlags(16);
        AppCompatTextView appCompatTextView5 = this.tvYearlyPlanOriginalPriceNormal;
        if (appCompatTextView5 == null) {
            NullChecks.throwUninitialized("tvYearlyPlanOriginalPriceNormal");
            throw null;
        }
        appCompatTextView5.getPaint().setFlags(16);
        // The second yearly card, for Halloween mode. It is built in full even when hidden,
        // because selectPlan and the 39.99usd_year price branch reach its views in every mode.
        View findViewById21 = findViewById(R.id.layout_plan_year_halloween);
        NullChecks.checkExpressionNotNull(findViewById21, "findViewById(R.id.layout_plan_year_halloween)");
        this.yearlyPlanHalloween = findViewById21;
        // This card reuses the yearly card's child ids, such as cl_year_normal. Searching from
        // yearlyPlan would return the regular card's children, so these lookups must start from
        // yearlyPlanHalloween.
        View findViewById22 = findViewById21.findViewById(R.id.cl_year_normal);
        NullChecks.checkExpressionNotNull(findViewById22, "yearlyPlanHalloween.find…ById(R.id.cl_year_normal)");
        this.yearlyPlanHalloweenNormal = findViewById22;
        View view11 = this.yearlyPlanHalloween;
        if (view11 == null) {
            NullChecks.throwUninitialized("yearlyPlanHalloween");
            throw null;
        }
        View findViewById23 = view11.findViewById(R.id.cl_year_selected);
        NullChecks.checkExpressionNotNull(findViewById23, "yearlyPlanHalloween.find…Id(R.id.cl_year_selected)");
        this.yearlyPlanHalloweenSelected = findViewById23;
        View view12 = this.yearlyPlanHalloween;
        if (view12 == null) {
            NullChecks.throwUninitialized("yearlyPlanHalloween");
            throw null;
        }
        View findViewById24 = view12.findViewById(R.id.tv_price_normal);
        NullChecks.checkExpressionNotNull(findViewById24, "yearlyPlanHalloween.find…yId(R.id.tv_price_normal)");
        this.tvYearlyPlanHalloweenPriceNormal = (AppCompatTextView) findViewById24;
        View view13 = this.yearlyPlanHalloween;
        if (view13 == null) {
            NullChecks.throwUninitialized("yearlyPlanHalloween");
            throw null;
        }
        View findViewById25 = view13.findViewById(R.id.tv_price_selected);
        NullChecks.checkExpressionNotNull(findViewById25, "yearlyPlanHalloween.find…d(R.id.tv_price_selected)");
        this.tvYearlyPlanHalloweenPriceSelected = (AppCompatTextView) findViewById25;
        View view14 = this.yearlyPlanHalloween;
        if (view14 == null) {
            NullChecks.throwUninitialized("yearlyPlanHalloween");
            throw null;
        }
        View findViewById26 = view14.findViewById(R.id.tv_original_price_normal);
        NullChecks.checkExpressionNotNull(findViewById26, "yearlyPlanHalloween.find…tv_original_price_normal)");
        this.tvYearlyPlanHalloweenOriginalPriceNormal = (AppCompatTextView) findViewById26;
        View view15 = this.yearlyPlanHalloween;
        if (view15 == null) {
            NullChecks.throwUninitialized("yearlyPlanHalloween");
            throw null;
        }
        View findViewById27 = view15.findViewById(R.id.tv_original_price_selected);
        NullChecks.checkExpressionNotNull(findViewById27, "yearlyPlanHalloween.find…_original_price_selected)");
        this.tvYearlyPlanHalloweenOriginalPriceSelected = (AppCompatTextView) findViewById27;
        View view16 = this.yearlyPlanHalloween;
        if (view16 == null) {
            NullChecks.throwUninitialized("yearlyPlanHalloween");
            throw null;
        }
        view16.setOnClickListener(new StoreCloseClickListener(this, 1));
        AppCompatTextView appCompatTextView6 = this.tvYearlyPlanHalloweenOriginalPriceSelected;
        if (appCompatTextView6 == null) {
            NullChecks.throwUninitialized("tvYearlyPlanHalloweenOriginalPriceSelected");
            throw null;
        }
        appCompatTextView6.getPaint().setFlags(16);
        AppCompatTextView appCompatTextView7 = this.tvYearlyPlanHalloweenOriginalPriceNormal;
        if (appCompatTextView7 == null) {
            NullChecks.throwUninitialized("tvYearlyPlanHalloweenOriginalPriceNormal");
            throw null;
        }
        appCompatTextView7.getPaint().setFlags(16);
        View findViewById28 = findViewById(R.id.layout_plan_month);
        NullChecks.checkExpressionNotNull(findViewById28, "findViewById(R.id.layout_plan_month)");
        this.monthlyPlan = findViewById28;
        View findViewById29 = findViewById28.findViewById(R.id.cl_month_normal);
        NullChecks.checkExpressionNotNull(findViewById29, "monthlyPlan.findViewById(R.id.cl_month_normal)");
        this.monthlyPlanNormal = findViewById29;
        View view17 = this.monthlyPlan;
        if (view17 == null) {
            NullChecks.throwUninitialized("monthlyPlan");
            throw null;
        }
        View findViewById30 = view17.findViewById(R.id.cl_month_selected);
        NullChecks.checkExpressionNotNull(findViewById30, "monthlyPlan.findViewById(R.id.cl_month_selected)");
        this.monthlyPlanSelected = findViewById30;
        if (BuildVariant.isLargeStoreLayout()) {
            int identifier = getResources().getIdentifier("tv_price_days_select", "id", getPackageName());
            // getIdentifier returns 0 when no resource has that name. In that case the lookup is
            // skipped and the per-day field stays null, which the monthly price branch tolerates.
            if (identifier != 0) {
                View view18 = this.monthlyPlan;
                if (view18 == null) {
                    NullChecks.throwUninitialized("monthlyPlan");
                    throw null;
                }
                this.tvPriceDaysSelected = (AppCompatTextView) view18.findViewById(identifier);
            }
            int identifier2 = getResources().getIdentifier("tv_price_days_normal", "id", getPackageName());
            if (identifier2 != 0) {
                View view19 = this.monthlyPlan;
                if (view19 == null) {
                    NullChecks.throwUninitialized("monthlyPlan");
                    throw null;
                }
                this.tvPriceDaysNormal = (AppCompatTextView) view19.findViewById(identifier2);
            }
        }
        View view20 = this.monthlyPlan;
        if (view20 == null) {
            NullChecks.throwUninitialized("monthlyPlan");
            throw null;
        }
        View findViewById31 = view20.findViewById(R.id.tv_price_normal);
        NullChecks.checkExpressionNotNull(findViewById31, "monthlyPlan.findViewById(R.id.tv_price_normal)");
        this.tvMonthlyPlanPriceNormal = (AppCompatTextView) findViewById31;
        View view21 = this.monthlyPlan;
        if (view21 == null) {
            NullChecks.throwUninitialized("monthlyPlan");
            throw null;
        }
        View findViewById32 = view21.findViewById(R.id.tv_price_selected);
        NullChecks.checkExpressionNotNull(findViewById32, "monthlyPlan.findViewById(R.id.tv_price_selected)");
        this.tvMonthlyPlanPriceSelected = (AppCompatTextView) findViewById32;
        View view22 = this.monthlyPlan;
        if (view22 == null) {
            NullChecks.throwUninitialized("monthlyPlan");
            throw null;
        }
        // The original monthly price views are not required, so these lookups skip
        // checkExpressionNotNull and may leave the fields null.
        this.tvMonthlyPlanOriginalPriceNormal = (AppCompatTextView) view22.findViewById(R.id.tv_original_price_normal);
        View view23 = this.monthlyPlan;
        if (view23 == null) {
            NullChecks.throwUninitialized("monthlyPlan");
            throw null;
        }
        this.tvMonthlyPlanOriginalPriceSelected = (AppCompatTextView) view23.findViewById(R.id.tv_original_price_selected);
        // Strike-through is applied only to the original monthly views that actually exist.
        TextView appCompatTextView8 = this.tvMonthlyPlanOriginalPriceNormal;
        Paint textPaint = null;
        if (appCompatTextView8 != null) {
            textPaint = appCompatTextView8.getPaint();
        }
        if (textPaint != null) {
            textPaint.setFlags(16);
        }
        TextView appCompatTextView9 = this.tvMonthlyPlanOriginalPriceSelected;
        Paint textPaint2 = null;
        if (appCompatTextView9 != null) {
            textPaint2 = appCompatTextView9.getPaint();
        }
        if (textPaint2 != null) {
            textPaint2.setFlags(16);
        }
        View view26 = this.monthlyPlan;
        if (view26 == null) {
            NullChecks.throwUninitialized("monthlyPlan");
            throw null;
        }
        view26.setOnClickListener(new ActivityClickListener(this, 11));
        // Exactly one yearly card is shown: the Halloween one in IAP mode, the regular one
        // otherwise. INVISIBLE is used instead of GONE, so the hidden card still keeps its space
        // in the layout.
        if (this.isHalloweenIapMode) {
            View view27 = this.yearlyPlan;
            if (view27 == null) {
                NullChecks.throwUninitialized("yearlyPlan");
                throw null;
            }
            view27.setVisibility(View.INVISIBLE);
            View halloween = this.yearlyPlanHalloween;
            if (halloween == null) {
                NullChecks.throwUninitialized("yearlyPlanHalloween");
                throw null;
            }
            halloween.setVisibility(View.VISIBLE);
        } else {
            View view28 = this.yearlyPlan;
            if (view28 == null) {
                NullChecks.throwUninitialized("yearlyPlan");
                throw null;
            }
            view28.setVisibility(View.VISIBLE);
            View halloween = this.yearlyPlanHalloween;
            if (halloween == null) {
                NullChecks.throwUninitialized("yearlyPlanHalloween");
                throw null;
            }
            halloween.setVisibility(View.INVISIBLE);
        }
        // In the large store layout, the weekly card keeps whatever visibility the layout gives
        // it. Otherwise it is forced visible. The monthly card is made visible in every variant
        // just below.
        if (!BuildVariant.isLargeStoreLayout()) {
            View view29 = this.weeklyPlan;
            if (view29 == null) {
                NullChecks.throwUninitialized("weeklyPlan");
                throw null;
            }
            view29.setVisibility(View.VISIBLE);
        }
        View view30 = this.monthlyPlan;
        if (view30 == null) {
            NullChecks.throwUninitialized("monthlyPlan");
            throw null;
        }
        view30.setVisibility(View.VISIBLE);
        // When any remove-ads variant is on, remove_ad is resolved by name and must exist, because
        // checkExpressionNotNull throws if it is missing.
        if (BuildVariant.isHalloweenRemoveAdsEnabled() || BuildVariant.isHalloweenStoreVariant()
                || BuildVariant.isRemoveAdsEnabled() || BuildVariant.isHalloweenDiscountVariant()) {
            View removeAdFound = findViewById(getResources().getIdentifier("remove_ad", "id", getPackageName()));
            NullChecks.checkExpressionNotNull(removeAdFound, "findViewById(resources.g…_ad\", \"id\", packageName))");
            PromotionRemoveAdsView promotionRemoveAdsView = (PromotionRemoveAdsView) removeAdFound;
            this.removeAdView = promotionRemoveAdsView;
            promotionRemoveAdsView.setOnClickListener(new CloseClickListener(this, 6));
            // The view model is scoped to this activity. Its removeAdsState is observed through an
            // observer built by the remove-ads view itself and tied to this activity's lifecycle.
            RemoveAdsViewModel removeAdsViewModel = new ViewModelProvider(this).get(RemoveAdsViewModel.class);
            LiveData liveData = removeAdsViewModel.removeAdsState;
            PromotionRemoveAdsView promotionRemoveAdsView2 = this.removeAdView;
            if (promotionRemoveAdsView2 == null) {
                NullChecks.throwUninitialized("removeAdView");
                throw null;
            }
            liveData.observe(this, promotionRemoveAdsView2.createObserver(removeAdsViewModel));
        }
        // The subscribe button, terms of service and privacy policy views get their click
        // listeners here. Only the button texts are kept in fields.
        View findViewById33 = findViewById(R.id.cl_subscribe_button);
        NullChecks.checkExpressionNotNull(findViewById33, "findViewById(R.id.cl_subscribe_button)");
        ((ShimmerFrameLayout) findViewById33).setOnClickListener(new StoreActionClickListener(this, 2));
        View findViewById34 = findViewById(R.id.tv_subscribe_button_text);
        NullChecks.checkExpressionNotNull(findViewById34, "findViewById(R.id.tv_subscribe_button_text)");
        this.tvSubscribeBtnText = (AppCompatTextView) findViewById34;
        View findViewById35 = findViewById(R.id.iv_subscribe_description);
        NullChecks.checkExpressionNotNull(findViewById35, "findViewById(R.id.iv_subscribe_description)");
        this.tvSubscribeBtnDescription = (AppCompatTextView) findViewById35;
        View findViewById36 = findViewById(R.id.iv_subscribe_renewal_description);
        NullChecks.checkExpressionNotNull(findViewById36, "findViewById(R.id.iv_sub…ribe_renewal_description)");
        this.tvSubscribeRenewalDescription = (AppCompatTextView) findViewById36;
        AppCompatTextView appCompatTextView10 = this.tvSubscribeBtnDescription;
        if (appCompatTextView10 == null) {
            NullChecks.throwUninitialized("tvSubscribeBtnDescription");
            throw null;
        }
        // The first description text uses a fixed $39.99 or $59.99, chosen by mode. The price
        // listener later overwrites it with the store's formatted price from the yearly SKU that
        // matches the mode.
        appCompatTextView10.setText(getString(R.string.christmas_promotion_store_btn_subscribe_description, this.isHalloweenIapMode ? "$39.99" : "$59.99"));
        View findViewById37 = findViewById(R.id.tv_terms_of_service);
        NullChecks.checkExpressionNotNull(findViewById37, "findViewById(R.id.tv_terms_of_service)");
        ((AppCompatTextView) findViewById37).setOnClickListener(new StoreActionClickListener(this, 0));
        View findViewById38 = findViewById(R.id.tv_privacy_policy);
        NullChecks.checkExpressionNotNull(findViewById38, "findViewById(R.id.tv_privacy_policy)");
        ((AppCompatTextView) findViewById38).setOnClickListener(new StorePlanClickListener(this, 0));
        // A recognised highlight_sku picks its plan directly and sets draw to false. A missing or
        // unknown value leaves draw true, so the default plan is chosen below.
        String stringExtra = getIntent().getStringExtra("highlight_sku");
        boolean draw = true;
        if (stringExtra != null) {
            switch (stringExtra) {
                case "4.99usd_week":
                    selectPlan(SubscriptionPlan.WEEKLY);
                    draw = false;
                    break;
                case "5.99usd_month_discount":
                    selectPlan(SubscriptionPlan.MONTHLY_XMAS_DISCOUNT);
                    draw = false;
                    break;
                case "9.99usd_month_discount":
                    selectPlan(SubscriptionPlan.MONTHLY_DISCOUNT);
                    draw = false;
                    break;
                case "59.99usd_year_discount":
                    selectPlan(SubscriptionPlan.YEARLY_DISCOUNT);
                    draw = false;
                    break;
                case "39.99usd_year_xmas":
                    selectPlan(SubscriptionPlan.YEARLY_XMAS_DISCOUNT_3999);
                    draw = false;
                    break;
                case "9.99usd_year_discount":
                    selectPlan(SubscriptionPlan.YEARLY_XMAS_DISCOUNT);
                    draw = false;
                    break;
                case "39.99usd_year":
                    selectPlan(SubscriptionPlan.YEARLY_DISCOUNT_3999);
                    draw = false;
                    break;
                default:
                    break;
            }
        }
        if (draw) {
            // StoreSession.prepare runs only on this default path, not when highlight_sku already
            // picked a plan.
            StoreSession.Companion.prepare();
            // Defaults to YEARLY_DISCOUNT_3999 in IAP mode and YEARLY_DISCOUNT otherwise, matching
            // the yearly card made visible above.
            selectPlan(this.isHalloweenIapMode ? SubscriptionPlan.YEARLY_DISCOUNT_3999 : SubscriptionPlan.YEARLY_DISCOUNT);
        }
        // Stores the current time in milliseconds as the last showing. This happens on every
        // setup, whatever the source.
        PreferenceUtils.putLong(this, "prefLastChristmasPromotionTimestamp", System.currentTimeMillis());
        PreferenceTypeTracker.record(this, "type_shared_preference");
        // Opening from first_open or openscreen sets the preference that makes
        // PromotionChecker.shouldShowPromotion return false afterwards. getSourceFrom is read
        // twice but returns the same extra both times.
        if (NullChecks.areEqual(getSourceFrom(), "first_open") || NullChecks.areEqual(getSourceFrom(), "openscreen")) {
            PreferenceUtils.putBoolean(this, "prefHalloweenPromotionShownWhenLaunchApp", true);
        }
        // The title text and the date line depend on the live IAP interval check, not on
        // isHalloweenIapMode. A Halloween build variant outside the interval therefore keeps the
        // layout's title and date visibility.
        if (HalloweenActivityInterval.Companion.isInHalloweenIAPInterval()) {
            AppCompatTextView titleView = this.tvTopTitle;
            if (titleView == null) {
                NullChecks.throwUninitialized("tvTopTitle");
                throw null;
            }
            titleView.setText(getString(R.string.halloween_promotion_store_premium));
            AppCompatTextView titleShadowView = this.tvTopTitleShadow;
            if (titleShadowView == null) {
                NullChecks.throwUninitialized("tvTopTitleShadow");
                throw null;
            }
            titleShadowView.setText(getString(R.string.halloween_promotion_store_premium));
            AppCompatTextView dateView = this.tvDate;
            if (dateView == null) {
                NullChecks.throwUninitialized("tvDate");
                throw null;
            }
            dateView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final void onBackPressed() {
        // With disable_back set, the back press is dropped and the screen stays open. Without it,
        // the normal back handling runs.
        if (getIntent().getBooleanExtra("disable_back", false)) {
            return;
        }
        super.onBackPressed();
    }

    /**
     * Updates every card's normal and selected children, the plan content panels, the subscribe
     * button text and the renewal line for the chosen plan. It then requests layout on all four
     * cards and stores the plan. It needs the views cached by setupViews, and an unset field
     * throws. An ordinal with no branch changes no visibility but is still stored.
     */
    public final void selectPlan(SubscriptionPlan plan) {
        // Ordinal 2 highlights the weekly plan, 6 the monthly plan, 4/7/8/9 the yearly plans
        switch (plan.ordinal()) {
            case 2: {
                View view = this.weeklyPlanNormal;
                if (view == null) {
                    NullChecks.throwUninitialized("weeklyPlanNormal");
                    throw null;
                }
                // Weekly branch: the weekly card shows its selected child, while the monthly card
                // and the mode's yearly card show their normal child. The other yearly card has
                // both children hidden, matching the card that setupViews hid.
                view.setVisibility(View.INVISIBLE);
                View view2 = this.weeklyPlanSelected;
                if (view2 == null) {
                    NullChecks.throwUninitialized("weeklyPlanSelected");
                    throw null;
                }
                view2.setVisibility(View.VISIBLE);
                View view3 = this.yearlyPlanNormal;
                if (view3 == null) {
                    NullChecks.throwUninitialized("yearlyPlanNormal");
                    throw null;
                }
                view3.setVisibility(this.isHalloweenIapMode ? View.INVISIBLE : View.VISIBLE);
                View view4 = this.yearlyPlanSelected;
                if (view4 == null) {
                    NullChecks.throwUninitialized("yearlyPlanSelected");
                    throw null;
                }
                view4.setVisibility(View.INVISIBLE);
                View view5 = this.yearlyPlanHalloweenNormal;
                if (view5 == null) {
                    NullChecks.throwUninitialized("yearlyPlanHalloweenNormal");
                    throw null;
                }
                view5.setVisibility(this.isHalloweenIapMode ? View.VISIBLE : View.INVISIBLE);
                View view6 = this.yearlyPlanHalloweenSelected;
                if (view6 == null) {
                    NullChecks.throwUninitialized("yearlyPlanHalloweenSelected");
                    throw null;
                }
                view6.setVisibility(View.INVISIBLE);
                View view7 = this.monthlyPlanNormal;
                if (view7 == null) {
                    NullChecks.throwUninitialized("monthlyPlanNormal");
                    throw null;
                }
                view7.setVisibility(View.VISIBLE);
                View view8 = this.monthlyPlanSelected;
                if (view8 == null) {
                    NullChecks.throwUninitialized("monthlyPlanSelected");
                    throw null;
                }
                view8.setVisibility(View.INVISIBLE);
                AppCompatTextView appCompatTextView = this.tvSubscribeBtnDescription;
                if (appCompatTextView == null) {
                    NullChecks.throwUninitialized("tvSubscribeBtnDescription");
                    throw null;
                }
                // The yearly price description is GONE, taking up no space, for the weekly and
                // monthly plans. It is VISIBLE only for the yearly plans.
                appCompatTextView.setVisibility(View.GONE);
                View view9 = this.planContentWeek;
                if (view9 == null) {
                    NullChecks.throwUninitialized("planContentWeek");
                    throw null;
                }
                view9.setVisibility(View.VISIBLE);
                View view10 = this.planContentMonth;
                if (view10 == null) {
                    NullChecks.throwUninitialized("planContentMonth");
                    throw null;
                }
                view10.setVisibility(View.INVISIBLE);
                View view11 = this.planContentYear;
                if (view11 == null) {
                    NullChecks.throwUninitialized("planContentYear");
                    throw null;
                }
                view11.setVisibility(View.INVISIBLE);
                AppCompatTextView appCompatTextView2 = this.tvSubscribeBtnText;
                if (appCompatTextView2 == null) {
                    NullChecks.throwUninitialized("tvSubscribeBtnText");
                    throw null;
                }
                appCompatTextView2.setText(getString(R.string.christmas_promotion_btn_subscribe));
                AppCompatTextView appCompatTextView3 = this.tvSubscribeRenewalDescription;
                if (appCompatTextView3 == null) {
                    NullChecks.throwUninitialized("tvSubscribeRenewalDescription");
                    throw null;
                }
                appCompatTextView3.setText(R.string.promotion_store_subscribe_button_description_weekly);
                break;
            }
            // All yearly ordinals share one branch. Neither yearly card shows its normal child,
            // and the mode decides whether the regular or the Halloween card shows its selected
            // child, so only the card visible for this mode looks selected.
            case 4:
            case 7:
            case 8:
            case 9: {
                View view11 = this.weeklyPlanNormal;
                if (view11 == null) {
                    NullChecks.throwUninitialized("weeklyPlanNormal");
                    throw null;
                }
                view11.setVisibility(View.VISIBLE);
                View view12 = this.weeklyPlanSelected;
                if (view12 == null) {
                    NullChecks.throwUninitialized("weeklyPlanSelected");
                    throw null;
                }
                view12.setVisibility(View.INVISIBLE);
                View view13 = this.yearlyPlanNormal;
                if (view13 == null) {
                    NullChecks.throwUninitialized("yearlyPlanNormal");
                    throw null;
                }
                view13.setVisibility(View.INVISIBLE);
                View view14 = this.yearlyPlanSelected;
                if (view14 == null) {
                    NullChecks.throwUninitialized("yearlyPlanSelected");
                    throw null;
                }
                view14.setVisibility(this.isHalloweenIapMode ? View.INVISIBLE : View.VISIBLE);
                View view15 = this.yearlyPlanHalloweenNormal;
                if (view15 == null) {
                    NullChecks.throwUninitialized("yearlyPlanHalloweenNormal");
                    throw null;
                }
                view15.setVisibility(View.INVISIBLE);
                View view16 = this.yearlyPlanHalloweenSelected;
                if (view16 == null) {
                    NullChecks.throwUninitialized("yearlyPlanHalloweenSelected");
                    throw null;
                }
                view16.setVisibility(this.isHalloweenIapMode ? View.VISIBLE : View.INVISIBLE);
                View view17 = this.monthlyPlanNormal;
                if (view17 == null) {
                    NullChecks.throwUninitialized("monthlyPlanNormal");
                    throw null;
                }
                view17.setVisibility(View.VISIBLE);
                View view18 = this.monthlyPlanSelected;
                if (view18 == null) {
                    NullChecks.throwUninitialized("monthlyPlanSelected");
                    throw null;
                }
                view18.setVisibility(View.INVISIBLE);
                AppCompatTextView appCompatTextView5 = this.tvSubscribeBtnDescription;
                if (appCompatTextView5 == null) {
                    NullChecks.throwUninitialized("tvSubscribeBtnDescription");
                    throw null;
                }
                appCompatTextView5.setVisibility(View.VISIBLE);
                View view19 = this.planContentWeek;
                if (view19 == null) {
                    NullChecks.throwUninitialized("planContentWeek");
                    throw null;
                }
                view19.setVisibility(View.INVISIBLE);
                View view20 = this.planContentMonth;
                if (view20 == null) {
                    NullChecks.throwUninitialized("planContentMonth");
                    throw null;
                }
                view20.setVisibility(View.INVISIBLE);
                View view21 = this.planContentYear;
                if (view21 == null) {
                    NullChecks.throwUninitialized("planContentYear");
                    throw null;
                }
                view21.setVisibility(View.VISIBLE);
                // The large store layout uses its own yearly button text. Other layouts use the
                // standard yearly text.
                if (BuildVariant.isLargeStoreLayout()) {
                    AppCompatTextView appCompatTextView3 = this.tvSubscribeBtnText;
                    if (appCompatTextView3 == null) {
                        NullChecks.throwUninitialized("tvSubscribeBtnText");
                        throw null;
                    }
                    appCompatTextView3.setText(getString(R.string.christmas_promotion_store_btn_subscribe_year_large));
                } else {
                    AppCompatTextView appCompatTextView6 = this.tvSubscribeBtnText;
                    if (appCompatTextView6 == null) {
                        NullChecks.throwUninitialized("tvSubscribeBtnText");
                        throw null;
                    }
                    appCompatTextView6.setText(getString(R.string.christmas_promotion_store_btn_subscribe_year));
                }
                AppCompatTextView appCompatTextView7 = this.tvSubscribeRenewalDescription;
                if (appCompatTextView7 == null) {
                    NullChecks.throwUninitialized("tvSubscribeRenewalDescription");
                    throw null;
                }
                appCompatTextView7.setText(R.string.promotion_store_subscribe_button_description_yearly);
                break;
            }
            // The monthly branch mirrors the weekly one, but with the monthly card selected, the
            // weekly card normal, and the monthly content panel and renewal text shown.
            case 6: {
                View view21 = this.weeklyPlanNormal;
                if (view21 == null) {
                    NullChecks.throwUninitialized("weeklyPlanNormal");
                    throw null;
                }
                view21.setVisibility(View.VISIBLE);
                View view22 = this.weeklyPlanSelected;
                if (view22 == null) {
                    NullChecks.throwUninitialized("weeklyPlanSelected");
                    throw null;
                }
                view22.setVisibility(View.INVISIBLE);
                View view23 = this.yearlyPlanNormal;
                if (view23 == null) {
                    NullChecks.throwUninitialized("yearlyPlanNormal");
                    throw null;
                }
                view23.setVisibility(this.isHalloweenIapMode ? View.INVISIBLE : View.VISIBLE);
                View view24 = this.yearlyPlanSelected;
                if (view24 == null) {
                    NullChecks.throwUninitialized("yearlyPlanSelected");
                    throw null;
                }
                view24.setVisibility(View.INVISIBLE);
                View view25 = this.yearlyPlanHalloweenNormal;
                if (view25 == null) {
                    NullChecks.throwUninitialized("yearlyPlanHalloweenNormal");
                    throw null;
                }
                view25.setVisibility(this.isHalloweenIapMode ? View.VISIBLE : View.INVISIBLE);
                View view26 = this.yearlyPlanHalloweenSelected;
                if (view26 == null) {
                    NullChecks.throwUninitialized("yearlyPlanHalloweenSelected");
                    throw null;
                }
                view26.setVisibility(View.INVISIBLE);
                View view27 = this.monthlyPlanNormal;
                if (view27 == null) {
                    NullChecks.throwUninitialized("monthlyPlanNormal");
                    throw null;
                }
                view27.setVisibility(View.INVISIBLE);
                View view28 = this.monthlyPlanSelected;
                if (view28 == null) {
                    NullChecks.throwUninitialized("monthlyPlanSelected");
                    throw null;
                }
                view28.setVisibility(View.VISIBLE);
                AppCompatTextView appCompatTextView7 = this.tvSubscribeBtnDescription;
                if (appCompatTextView7 == null) {
                    NullChecks.throwUninitialized("tvSubscribeBtnDescription");
                    throw null;
                }
                appCompatTextView7.setVisibility(View.GONE);
                View view29 = this.planContentWeek;
                if (view29 == null) {
                    NullChecks.throwUninitialized("planContentWeek");
                    throw null;
                }
                view29.setVisibility(View.INVISIBLE);
                View view30 = this.planContentMonth;
                if (view30 == null) {
                    NullChecks.throwUninitialized("planContentMonth");
                    throw null;
                }
                view30.setVisibility(View.VISIBLE);
                View view31 = this.planContentYear;
                if (view31 == null) {
                    NullChecks.throwUninitialized("planContentYear");
                    throw null;
                }
                view31.setVisibility(View.INVISIBLE);
                AppCompatTextView appCompatTextView8 = this.tvSubscribeBtnText;
                if (appCompatTextView8 == null) {
                    NullChecks.throwUninitialized("tvSubscribeBtnText");
                    throw null;
                }
                appCompatTextView8.setText(getString(R.string.christmas_promotion_btn_subscribe));
                AppCompatTextView appCompatTextView9 = this.tvSubscribeRenewalDescription;
                if (appCompatTextView9 == null) {
                    NullChecks.throwUninitialized("tvSubscribeRenewalDescription");
                    throw null;
                }
                appCompatTextView9.setText(R.string.promotion_store_subscribe_button_description_monthly);
                break;
            }
            // Unhandled ordinals fall through to the shared tail below without changing any
            // visibility or text.
            default:
                break;
        }
        // Each of the four card parents gets requestLayout after its children's visibility
        // changed, so every card is measured and laid out again.
        View view32 = this.weeklyPlan;
        if (view32 == null) {
            NullChecks.throwUninitialized("weeklyPlan");
            throw null;
        }
        view32.requestLayout();
        View view33 = this.yearlyPlan;
        if (view33 == null) {
            NullChecks.throwUninitialized("yearlyPlan");
            throw null;
        }
        view33.requestLayout();
        View view34 = this.monthlyPlan;
        if (view34 == null) {
            NullChecks.throwUninitialized("monthlyPlan");
            throw null;
        }
        view34.requestLayout();
        View view35 = this.yearlyPlanHalloween;
        if (view35 == null) {
            NullChecks.throwUninitialized("yearlyPlanHalloween");
            throw null;
        }
        view35.requestLayout();
        // Stored after the views are updated, so currentPlan holds the last plan applied, even
        // when no branch matched it.
        this.currentPlan = plan;
    }

    /**
     * Logs the call, ignores a null intent so that nothing starts, and otherwise passes the intent
     * to BrandSafetyUtils.detectAdClick before starting it through the given context. finish uses
     * it to open the task list.
     */
    public static void startActivityWithAdCheck(Context context, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        BrandSafetyUtils.detectAdClick(intent, "bolts");
        context.startActivity(intent);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent me) {
        // Every touch event reaching this activity is reported to DetectTouchUtils before normal
        // dispatch, and the result of the normal dispatch is returned unchanged.
        DetectTouchUtils.activityOnTouch("bolts", me);
        return super.dispatchTouchEvent(me);
    }
}

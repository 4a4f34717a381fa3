/*
 * Builds and runs a holiday subscription screen with weekly, yearly and monthly plan cards, and
 * chooses which promotion screen a caller should open. setupViews inflates the layout, binds every
 * view field, attaches the click handlers, selects the starting plan from the highlight_sku extra
 * and stores when the screen was shown. priceUpdateListener receives store prices keyed by SKU id
 * and writes them into the labels of the matching card. selectPlan swaps the normal and selected
 * layers of the three cards and updates the subscribe texts, so it and the listener both depend on
 * setupViews having bound their fields first. IntentFactory.createIntent reads feature and remote
 * flags to pick the target activity, and fills in extras only for this screen or its Halloween
 * sibling.
 */
package com.norsalix.art.activity;

import android.content.Context;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.coloring.games.paint.by.number.magic.color.R;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.ixvonix.lib.UiActionRunnable;
import com.ixvonix.lib.ClaimClickListener;
import com.ixvonix.lib.DataSyncHelper;
import com.ixvonix.lib.DoubleRewardClickListener;
import com.ixvonix.lib.FeatureConfig;
import com.ixvonix.lib.Intrinsics;
import com.ixvonix.lib.LegalLinkClickListener;
import com.ixvonix.lib.PreferenceHelper;
import com.ixvonix.lib.PromotionActionClickListener;
import com.ixvonix.lib.PromotionOptionClickListener;
import com.ixvonix.lib.RemoteFlags;
import com.ixvonix.lib.SkuPrice;
import com.ixvonix.lib.StringFormatter;
import com.ixvonix.lib.SubscriptionPlan;
import com.ixvonix.lib.TypefaceUtils;
import com.norsalix.art.PaintingApplication;
import com.safedk.android.analytics.brandsafety.BrandSafetyUtils;
import com.safedk.android.analytics.brandsafety.DetectTouchUtils;
import com.safedk.android.utils.Logger;

import java.util.HashMap;
import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ChristmasPromotionActivity extends BasePromotionActivity {
    public static final int DEFAULT_INDEX = 0;
    /**
     * Headline label. setupViews gives it the Exo2 Black typeface and posts a UiActionRunnable on
     * it once the view is attached.
     */
    public AppCompatTextView tvTopTitle;
    /**
     * Content block shown for the weekly and monthly plans. selectPlan makes it VISIBLE for those
     * plans and INVISIBLE for the yearly plan, and makes planContentSvip the opposite, so after
     * any WEEKLY, YEARLY or MONTHLY selection exactly one of the two blocks is visible.
     */
    public View planContentVip;
    public View planContentSvip;
    /**
     * Plan most recently applied by selectPlan. It is written only after every visibility change
     * and all three layout requests have succeeded, so a lookup failure part way through leaves
     * the previous value. It stays null until setupViews calls selectPlan.
     */
    public SubscriptionPlan currentPlan;
    
    //week plan
    public View weeklyPlan;
    /**
     * Each plan card holds two overlapping layers, a normal one and a selected one. selectPlan
     * shows exactly one layer per card and hides the other with INVISIBLE rather than GONE, so the
     * card keeps its measured size when the selection moves.
     */
    public View weeklyPlanNormal;
    public View weeklyPlanSelected;
    /**
     * Both weekly layers receive the same formatted price, so the figure is correct whichever
     * layer is showing.
     */
    public AppCompatTextView tvWeeklyPlanPriceNormal;
    public AppCompatTextView tvWeeklyPlanPriceSelected;
    
    //year plan
    public View yearlyPlan;
    public View yearlyPlanNormal;
    public View yearlyPlanSelected;
    public AppCompatTextView tvYearlyPlanPriceNormal;
    public AppCompatTextView tvYearlyPlanPriceSelected;
    /**
     * Second line of the yearly card. It holds either a per-week breakdown of the yearly price or
     * a struck-through original price, depending on FeatureConfig.isWeeklyPriceDisplay().
     */
    public AppCompatTextView tvYearlyPlanOriginalPriceNormal;
    public AppCompatTextView tvYearlyPlanOriginalPriceSelected;
    
    //month plan
    
    public View monthlyPlan;
    public View monthlyPlanNormal;
    public View monthlyPlanSelected;
    public AppCompatTextView tvMonthlyPlanPriceNormal;
    public AppCompatTextView tvMonthlyPlanPriceSelected;
    /**
     * Nullable, unlike the other labels. setupViews looks these two up only in weekly display mode
     * and skips the not-null check, and the listener tests them for null instead of throwing, so
     * the monthly card works with or without them.
     */
    @Nullable
    public AppCompatTextView tvMonthlyPlanOriginalPriceNormal;
    @Nullable
    public AppCompatTextView tvMonthlyPlanOriginalPriceSelected;
    
    /**
     * Subscribe button label. selectPlan sets it, and the yearly plan uses its own string.
     */
    public AppCompatTextView tvSubscribeBtnText;
    /**
     * Line under the subscribe button that quotes the yearly price. It is visible only while the
     * yearly plan is selected. setupViews gives it a fixed first text, and the yearly price entry
     * later replaces it.
     */
    public AppCompatTextView tvSubscribeBtnDescription;
    /**
     * Renewal terms text. selectPlan sets it to a weekly, yearly or monthly string resource.
     */
    public AppCompatTextView tvSubscribeRenewalDescription;
    
    /**
     * Takes a map from SKU id to SkuPrice and writes each recognised entry into the labels of its
     * card. Only three keys are handled; any other key reaches default and is ignored, and an
     * empty map changes nothing. The listener reads fields that setupViews assigns, so an entry
     * that arrives earlier ends in the uninitialized-property branch for the first required label
     * that is still unset.
     */
    @NotNull
    public final PriceUpdateListener priceUpdateListener = new PriceUpdateListener<SkuPrice>() {
        @Override
        public final void onPricesLoaded(@NotNull HashMap<String, SkuPrice> map) {
            Intrinsics.checkNotNullParameter(map, "map");
            ChristmasPromotionActivity activity = ChristmasPromotionActivity.this;
            for (Map.Entry<String, SkuPrice> entry : map.entrySet()) {
                String key = entry.getKey();
                SkuPrice value = entry.getValue();
                // Entry order does not matter: each key writes only the labels of its own card,
                // and only the yearly key touches the subscribe description.
                switch (key) {
                    case "89.99usd_year":
                        TextView tvYearlyPlanPriceNormal = activity.tvYearlyPlanPriceNormal;
                        if (tvYearlyPlanPriceNormal == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("tvYearlyPlanPriceNormal");
                            // The helper above is expected to throw. If it returns instead, throw
                            // null raises a NullPointerException, so a null label never gets used.
                            // The same guard pattern is repeated throughout the class.
                            throw null;
                        }
                        tvYearlyPlanPriceNormal.setText(value.getFormattedPrice());
                        TextView tvYearlyPlanPriceSelected = activity.tvYearlyPlanPriceSelected;
                        if (tvYearlyPlanPriceSelected == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("tvYearlyPlanPriceSelected");
                            throw null;
                        }
                        tvYearlyPlanPriceSelected.setText(value.getFormattedPrice());
                        String originalPriceString;
                        // In weekly display mode the yearly price is shown as a weekly amount.
                        // priceMicros is divided by 1,000,000 to get whole units and then by 52
                        // weeks. For example, 52,000,000 micros gives 1.0, which %.2f renders as
                        // 1.00, placed between the currency symbol and the localized weekly text.
                        // In the other mode the base class builds an original-price text from the
                        // currency symbol alone.
                        if (FeatureConfig.isWeeklyPriceDisplay()) {
                            Object[] objArr = new Object[3];
                            objArr[0] = value.getCurrencySymbol();
                            Long b = value.getPriceMicros();
                            // Missing micros leave the amount argument null rather than failing at
                            // this point. The division is done in float arithmetic.
                            objArr[1] = b == null ? null : Float.valueOf(b.longValue() / 1000000.0f / 52.0f);
                            objArr[2] = activity.getString(R.string.weekly);
                            originalPriceString = StringFormatter.format(objArr, 3, "%s%.2f%s", "format(...)");
                        } else {
                            // setupViews strikes this text through, but only when weekly display
                            // is off.
                            originalPriceString = BasePromotionActivity.Companion.getOriginalPriceText(activity, value.getCurrencySymbol());
                        }
                        TextView tvYearlyPlanOriginalPriceNormal = activity.tvYearlyPlanOriginalPriceNormal;
                        if (tvYearlyPlanOriginalPriceNormal == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("tvYearlyPlanOriginalPriceNormal");
                            throw null;
                        }
                        tvYearlyPlanOriginalPriceNormal.setText(originalPriceString);
                        TextView tvYearlyPlanOriginalPriceSelected = activity.tvYearlyPlanOriginalPriceSelected;
                        if (tvYearlyPlanOriginalPriceSelected == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("tvYearlyPlanOriginalPriceSelected");
                            throw null;
                        }
                        tvYearlyPlanOriginalPriceSelected.setText(originalPriceString);
                        AppCompatTextView tvSubscribeBtnDescription = activity.tvSubscribeBtnDescription;
                        if (tvSubscribeBtnDescription == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("tvSubscribeBtnDescription");
                            throw null;
                        }
                        // Replaces the fixed text set in setupViews with the store's formatted
                        // yearly price, inserted into the placeholder of the string resource.
                        tvSubscribeBtnDescription.setText(activity.getString(R.string.christmas_promotion_store_btn_subscribe_description, value.getFormattedPrice()));
                        break;
                    case "12.99usd_month":
                        TextView tvMonthlyPlanPriceNormal = activity.tvMonthlyPlanPriceNormal;
                        if (tvMonthlyPlanPriceNormal == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("tvMonthlyPlanPriceNormal");
                            throw null;
                        }
                        tvMonthlyPlanPriceNormal.setText(value.getFormattedPrice());
                        TextView tvMonthlyPlanPriceSelected = activity.tvMonthlyPlanPriceSelected;
                        if (tvMonthlyPlanPriceSelected == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("tvMonthlyPlanPriceSelected");
                            throw null;
                        }
                        tvMonthlyPlanPriceSelected.setText(value.getFormattedPrice());
                        // The monthly breakdown divides by 4, treating a month as four weeks; for
                        // example, 12,000,000 micros gives 3.00. When weekly display is off, this
                        // listener writes nothing to the monthly second line.
                        if (FeatureConfig.isWeeklyPriceDisplay()) {
                            Object[] objArr2 = new Object[3];
                            objArr2[0] = value.getCurrencySymbol();
                            Long b2 = value.getPriceMicros();
                            objArr2[1] = b2 == null ? null : Float.valueOf(b2.longValue() / 1000000.0f / 4.0f);
                            objArr2[2] = activity.getString(R.string.weekly);
                            String monthlyPlanOriginalPriceString = StringFormatter.format(objArr2, 3, "%s%.2f%s", "format(...)");
                            TextView tvMonthlyPlanOriginalPriceNormal = activity.tvMonthlyPlanOriginalPriceNormal;
                            // Null tests instead of throws, because these two labels exist only
                            // when setupViews looked them up.
                            if (tvMonthlyPlanOriginalPriceNormal != null) {
                                tvMonthlyPlanOriginalPriceNormal.setText(monthlyPlanOriginalPriceString);
                            }
                            TextView tvMonthlyPlanOriginalPriceSelected = activity.tvMonthlyPlanOriginalPriceSelected;
                            if (tvMonthlyPlanOriginalPriceSelected != null) {
                                tvMonthlyPlanOriginalPriceSelected.setText(monthlyPlanOriginalPriceString);
                            }
                        }
                        break;
                    // The weekly card has only its two price labels, so no breakdown or
                    // description is computed for this key.
                    case "4.99usd_week":
                        TextView tvWeeklyPlanPriceNormal = activity.tvWeeklyPlanPriceNormal;
                        if (tvWeeklyPlanPriceNormal == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("tvWeeklyPlanPriceNormal");
                            throw null;
                        }
                        tvWeeklyPlanPriceNormal.setText(value.getFormattedPrice());
                        TextView tvWeeklyPlanPriceSelected = activity.tvWeeklyPlanPriceSelected;
                        if (tvWeeklyPlanPriceSelected == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("tvWeeklyPlanPriceSelected");
                            throw null;
                        }
                        tvWeeklyPlanPriceSelected.setText(value.getFormattedPrice());
                        break;
                    default:
                        break;
                }
            }
        }
    };
    
    @Override
    @NotNull
    public final PriceUpdateListener getPriceUpdateListener() {
        // Returns the one listener instance created with the activity, so every caller receives
        // the same object.
        return this.priceUpdateListener;
    }
    
    @Override
    @Nullable
    public final String getFromSource() {
        // Reads the "from" extra that IntentFactory stores. It returns null when the activity has
        // no intent or the extra is absent. The factory uses "vip" as the value when bit 0x40 of
        // its flags is set.
        Intent intent = getIntent();
        if (intent != null) {
            return intent.getStringExtra("from");
        }
        return null;
    }
    
    @Override
    public final void finish() {
        // Finishes first. Then, only when the launch_task_list_activity extra is true, it starts
        // PaintingTaskListActivity carrying all of this activity's extras, so values such as from
        // and highlight_sku travel along. IntentFactory puts false under that key, so its intents
        // chain onward only if the extras merged in later override it.
        super.finish();
        if (getIntent().getBooleanExtra("launch_task_list_activity", false)) {
            startActivityWithSafeDk(this, PaintingTaskListActivity.IntentFactory.createIntent(this).putExtras(getIntent()));
        }
    }
    
    @Override
    public final void setupViews() {
        // Binds the whole screen in one pass, and the order matters. Every card layer, both plan
        // content views and the three subscribe labels are assigned before selectPlan runs near
        // the end, because selectPlan dereferences all of them. Each nested null test guards a
        // field assigned just above it and, on failure, ends in the uninitialized-property branch
        // named after that field.
        setContentView(R.layout.activity_christmas_promotion);
        
        // Close button. Its click goes to PromotionActionClickListener built with this activity
        // and 0; the subscribe button uses the same class with 1.
        View findViewById = findViewById(R.id.iv_close_btn);
        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(R.id.iv_close_btn)");
        ((AppCompatImageView) findViewById).setOnClickListener(new PromotionActionClickListener(this, 0));
        
        View findViewById2 = findViewById(R.id.tv_top_title);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "findViewById(R.id.tv_top_title)");
        AppCompatTextView appCompatTextView = (AppCompatTextView) findViewById2;
        this.tvTopTitle = appCompatTextView;
        TypefaceUtils.Companion typefaceUtils = TypefaceUtils.Companion;
        // One typeface instance is obtained through TypefaceUtils and reused for the shadow title
        // below, so both lines render with the same glyph shapes and the shadow lines up under the
        // title.
        appCompatTextView.setTypeface(typefaceUtils.getTypeface(this, "Exo2-Black.ttf"));
        AppCompatTextView appCompatTextView2 = this.tvTopTitle;
        if (appCompatTextView2 != null) {
            // Posted rather than run directly. The runnable goes onto the view's message queue and
            // runs later on the main thread, after setupViews has returned and the view is
            // attached.
            appCompatTextView2.post(new UiActionRunnable(this, 6));
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("tvTopTitle");
            throw null;
        }
        
        View findViewById3 = findViewById(R.id.tv_top_title_shadow);
        Intrinsics.checkNotNullExpressionValue(findViewById3, "findViewById(R.id.tv_top_title_shadow)");
        ((AppCompatTextView) findViewById3).setTypeface(typefaceUtils.getTypeface(this, "Exo2-Black.ttf"));
        
        // Resolved by name at runtime instead of through an R constant. getIdentifier returns 0
        // when the package has no id with that name.
        View findViewById4 = findViewById(getResources().getIdentifier("cl_plan_content_vip", "id", getPackageName()));
        Intrinsics.checkNotNullExpressionValue(findViewById4, "findViewById(resources.g\u2026vip\", \"id\", packageName))");
        this.planContentVip = findViewById4;
        
        View findViewById5 = findViewById(getResources().getIdentifier("cl_plan_content_svip", "id", getPackageName()));
        Intrinsics.checkNotNullExpressionValue(findViewById5, "findViewById(resources.g\u2026vip\", \"id\", packageName))");
        this.planContentSvip = findViewById5;
        
        // The inner layers and price labels are found inside the weekly card rather than the whole
        // window, because all three cards reuse ids such as tv_price_normal and tv_price_selected.
        // A window-wide lookup would find only the first match.
        View findViewById6 = findViewById(R.id.layout_plan_week);
        Intrinsics.checkNotNullExpressionValue(findViewById6, "findViewById(R.id.layout_plan_week)");
        this.weeklyPlan = findViewById6;
        
        View findViewById7 = findViewById6.findViewById(R.id.cl_week_normal);
        Intrinsics.checkNotNullExpressionValue(findViewById7, "weeklyPlan.findViewById(R.id.cl_week_normal)");
        this.weeklyPlanNormal = findViewById7;
        
        View view = this.weeklyPlan;
        if (view != null) {
            View findViewById8 = view.findViewById(R.id.cl_week_selected);
            Intrinsics.checkNotNullExpressionValue(findViewById8, "weeklyPlan.findViewById(R.id.cl_week_selected)");
            this.weeklyPlanSelected = findViewById8;
            
            View view2 = this.weeklyPlan;
            if (view2 != null) {
                View findViewById9 = view2.findViewById(R.id.tv_price_normal);
                Intrinsics.checkNotNullExpressionValue(findViewById9, "weeklyPlan.findViewById(R.id.tv_price_normal)");
                this.tvWeeklyPlanPriceNormal = (AppCompatTextView) findViewById9;
                View view3 = this.weeklyPlan;
                if (view3 != null) {
                    View findViewById10 = view3.findViewById(R.id.tv_price_selected);
                    Intrinsics.checkNotNullExpressionValue(findViewById10, "weeklyPlan.findViewById(R.id.tv_price_selected)");
                    AppCompatTextView appCompatTextView3 = (AppCompatTextView) findViewById10;
                    this.tvWeeklyPlanPriceSelected = appCompatTextView3;
                    View view4 = this.weeklyPlan;
                    if (view4 != null) {
                        // Weekly card taps go to PromotionOptionClickListener with this activity
                        // and 0. The privacy-policy link below uses the same class with 1.
                        view4.setOnClickListener(new PromotionOptionClickListener(this, 0));
                        View findViewById11 = findViewById(R.id.layout_plan_year);
                        Intrinsics.checkNotNullExpressionValue(findViewById11, "findViewById(R.id.layout_plan_year)");
                        this.yearlyPlan = findViewById11;
                        
                        // Same scoped lookup as the weekly card, adding the two original-price
                        // labels that only the yearly card needs unconditionally.
                        View findViewById12 = findViewById11.findViewById(R.id.cl_year_normal);
                        Intrinsics.checkNotNullExpressionValue(findViewById12, "yearlyPlan.findViewById(R.id.cl_year_normal)");
                        this.yearlyPlanNormal = findViewById12;
                        
                        View view5 = this.yearlyPlan;
                        if (view5 != null) {
                            View findViewById13 = view5.findViewById(R.id.cl_year_selected);
                            Intrinsics.checkNotNullExpressionValue(findViewById13, "yearlyPlan.findViewById(R.id.cl_year_selected)");
                            this.yearlyPlanSelected = findViewById13;
                            
                            View view6 = this.yearlyPlan;
                            if (view6 != null) {
                                View findViewById14 = view6.findViewById(R.id.tv_price_normal);
                                Intrinsics.checkNotNullExpressionValue(findViewById14, "yearlyPlan.findViewById(R.id.tv_price_normal)");
                                this.tvYearlyPlanPriceNormal = (AppCompatTextView) findViewById14;
                                View view7 = this.yearlyPlan;
                                if (view7 != null) {
                                    View findViewById15 = view7.findViewById(R.id.tv_price_selected);
                                    Intrinsics.checkNotNullExpressionValue(findViewById15, "yearlyPlan.findViewById(R.id.tv_price_selected)");
                                    this.tvYearlyPlanPriceSelected = (AppCompatTextView) findViewById15;
                                    View view8 = this.yearlyPlan;
                                    if (view8 != null) {
                                        View findViewById16 = view8.findViewById(R.id.tv_original_price_normal);
                                        Intrinsics.checkNotNullExpressionValue(findViewById16, "yearlyPlan.findViewById(\u2026tv_original_price_normal)");
                                        this.tvYearlyPlanOriginalPriceNormal = (AppCompatTextView) findViewById16;
                                        View view9 = this.yearlyPlan;
                                        if (view9 != null) {
                                            View findViewById17 = view9.findViewById(R.id.tv_original_price_selected);
                                            Intrinsics.checkNotNullExpressionValue(findViewById17, "yearlyPlan.findViewById(\u2026_original_price_selected)");
                                            this.tvYearlyPlanOriginalPriceSelected = (AppCompatTextView) findViewById17;
                                            View view10 = this.yearlyPlan;
                                            if (view10 != null) {
                                                // Yearly card taps go to DoubleRewardClickListener
                                                // with this activity and 7.
                                                view10.setOnClickListener(new DoubleRewardClickListener(this, 7));
                                                // Strike-through is applied only when weekly display
                                                // is off. In weekly mode, the listener fills this
                                                // line with a per-week price that should read as
                                                // plain text.
                                                if (!FeatureConfig.isWeeklyPriceDisplay()) {
                                                    // Strike through the original yearly price
                                                    AppCompatTextView appCompatTextView4 = this.tvYearlyPlanOriginalPriceSelected;
                                                    if (appCompatTextView4 != null) {
                                                        // 16 is the value of Paint.STRIKE_THRU_TEXT_FLAG. It
                                                        // is set on the paint of both yearly original-price
                                                        // labels, so the effect holds whichever layer is
                                                        // visible.
                                                        appCompatTextView4.getPaint().setFlags(16);
                                                        AppCompatTextView appCompatTextView5 = this.tvYearlyPlanOriginalPriceNormal;
                                                        if (appCompatTextView5 != null) {
                                                            appCompatTextView5.getPaint().setFlags(16);
                                                        } else {
                                                            Intrinsics.throwUninitializedPropertyAccessException("tvYearlyPlanOriginalPriceNormal");
                                                            throw null;
                                                        }
                                                    } else {
                                                        Intrinsics.throwUninitializedPropertyAccessException("tvYearlyPlanOriginalPriceSelected");
                                                        throw null;
                                                    }
                                                }
                                                // Monthly card, bound with the same scoped lookups
                                                // as the other two cards.
                                                View findViewById18 = findViewById(R.id.layout_plan_month);
                                                Intrinsics.checkNotNullExpressionValue(findViewById18, "findViewById(R.id.layout_plan_month)");
                                                this.monthlyPlan = findViewById18;
                                                
                                                View findViewById19 = findViewById18.findViewById(R.id.cl_month_normal);
                                                Intrinsics.checkNotNullExpressionValue(findViewById19, "monthlyPlan.findViewById(R.id.cl_month_normal)");
                                                this.monthlyPlanNormal = findViewById19;
                                                
                                                View view11 = this.monthlyPlan;
                                                if (view11 != null) {
                                                    View findViewById20 = view11.findViewById(R.id.cl_month_selected);
                                                    Intrinsics.checkNotNullExpressionValue(findViewById20, "monthlyPlan.findViewById(R.id.cl_month_selected)");
                                                    this.monthlyPlanSelected = findViewById20;
                                                    
                                                    View view12 = this.monthlyPlan;
                                                    if (view12 != null) {
                                                        View findViewById21 = view12.findViewById(R.id.tv_price_normal);
                                                        Intrinsics.checkNotNullExpressionValue(findViewById21, "monthlyPlan.findViewById(R.id.tv_price_normal)");
                                                        this.tvMonthlyPlanPriceNormal = (AppCompatTextView) findViewById21;
                                                        View view13 = this.monthlyPlan;
                                                        if (view13 != null) {
                                                            View findViewById22 = view13.findViewById(R.id.tv_price_selected);
                                                            Intrinsics.checkNotNullExpressionValue(findViewById22, "monthlyPlan.findViewById(R.id.tv_price_selected)");
                                                            this.tvMonthlyPlanPriceSelected = (AppCompatTextView) findViewById22;
                                                            // The monthly original-price labels are looked up
                                                            // only in weekly display mode and are not checked
                                                            // for null, so a layout without those ids leaves the
                                                            // fields null. The listener tolerates that.
                                                            if (FeatureConfig.isWeeklyPriceDisplay()) {
                                                                View view14 = this.monthlyPlan;
                                                                if (view14 != null) {
                                                                    this.tvMonthlyPlanOriginalPriceNormal = (AppCompatTextView) view14.findViewById(R.id.tv_original_price_normal);
                                                                    View view15 = this.monthlyPlan;
                                                                    if (view15 != null) {
                                                                        this.tvMonthlyPlanOriginalPriceSelected = (AppCompatTextView) view15.findViewById(R.id.tv_original_price_selected);
                                                                    } else {
                                                                        Intrinsics.throwUninitializedPropertyAccessException("monthlyPlan");
                                                                        throw null;
                                                                    }
                                                                } else {
                                                                    Intrinsics.throwUninitializedPropertyAccessException("monthlyPlan");
                                                                    throw null;
                                                                }
                                                            }
                                                            View view16 = this.monthlyPlan;
                                                            if (view16 != null) {
                                                                // Monthly card taps go to ClaimClickListener with
                                                                // this activity and 5.
                                                                view16.setOnClickListener(new ClaimClickListener(this, 5));
                                                                // The subscribe button is a ShimmerFrameLayout. The
                                                                // cast ties this code to that view type in the
                                                                // layout.
                                                                View findViewById23 = findViewById(R.id.cl_subscribe_button);
                                                                Intrinsics.checkNotNullExpressionValue(findViewById23, "findViewById(R.id.cl_subscribe_button)");
                                                                ((ShimmerFrameLayout) findViewById23).setOnClickListener(new PromotionActionClickListener(this, 1));
                                                                
                                                                View findViewById24 = findViewById(R.id.tv_subscribe_button_text);
                                                                Intrinsics.checkNotNullExpressionValue(findViewById24, "findViewById(R.id.tv_subscribe_button_text)");
                                                                this.tvSubscribeBtnText = (AppCompatTextView) findViewById24;
                                                                
                                                                View findViewById25 = findViewById(R.id.iv_subscribe_description);
                                                                Intrinsics.checkNotNullExpressionValue(findViewById25, "findViewById(R.id.iv_subscribe_description)");
                                                                this.tvSubscribeBtnDescription = (AppCompatTextView) findViewById25;
                                                                
                                                                View findViewById26 = findViewById(R.id.iv_subscribe_renewal_description);
                                                                Intrinsics.checkNotNullExpressionValue(findViewById26, "findViewById(R.id.iv_sub\u2026ribe_renewal_description)");
                                                                this.tvSubscribeRenewalDescription = (AppCompatTextView) findViewById26;
                                                                
                                                                AppCompatTextView appCompatTextView6 = this.tvSubscribeBtnDescription;
                                                                if (appCompatTextView6 != null) {
                                                                    // Fixed first text for the yearly price line. It
                                                                    // stays on screen until the listener receives the
                                                                    // yearly SKU, and it stays for good if that entry
                                                                    // never arrives.
                                                                    appCompatTextView6.setText(getString(R.string.christmas_promotion_store_btn_subscribe_description, "$59.99"));
                                                                    
                                                                    // Terms-of-service link, handled by
                                                                    // LegalLinkClickListener with this activity and 9.
                                                                    View findViewById27 = findViewById(R.id.tv_terms_of_service);
                                                                    Intrinsics.checkNotNullExpressionValue(findViewById27, "findViewById(R.id.tv_terms_of_service)");
                                                                    ((AppCompatTextView) findViewById27).setOnClickListener(new LegalLinkClickListener(this, 9));
                                                                    
                                                                    View findViewById28 = findViewById(R.id.tv_privacy_policy);
                                                                    Intrinsics.checkNotNullExpressionValue(findViewById28, "findViewById(R.id.tv_privacy_policy)");
                                                                    ((AppCompatTextView) findViewById28).setOnClickListener(new PromotionOptionClickListener(this, 1));
                                                                    
                                                                    // Picks the first selected plan from the
                                                                    // highlight_sku extra. Each branch compares hashCode
                                                                    // against a constant and then confirms with equals,
                                                                    // so a hash collision cannot pick the wrong plan.
                                                                    // WEEKLY can result only from a value equal to
                                                                    // "4.99usd_week", and MONTHLY only from one equal to
                                                                    // "12.99usd_month". Every other path selects YEARLY,
                                                                    // including a missing extra and "89.99usd_year". For
                                                                    // example, "foo" fails every equals test, so the
                                                                    // yearly card starts selected.
                                                                    String stringExtra = getIntent().getStringExtra("highlight_sku");
                                                                    if (stringExtra != null) {
                                                                        int hashCode = stringExtra.hashCode();
                                                                        if (hashCode != -1506692057) {
                                                                            if (hashCode != -111918205) {
                                                                                if (hashCode == 2112495386) {
                                                                                    if (stringExtra.equals("12.99usd_month")) {
                                                                                        selectPlan(SubscriptionPlan.MONTHLY);
                                                                                    } else {
                                                                                        selectPlan(SubscriptionPlan.YEARLY);
                                                                                    }
                                                                                } else {
                                                                                    selectPlan(SubscriptionPlan.YEARLY);
                                                                                }
                                                                            } else if (stringExtra.equals("89.99usd_year")) {
                                                                                selectPlan(SubscriptionPlan.YEARLY);
                                                                            } else {
                                                                                selectPlan(SubscriptionPlan.YEARLY);
                                                                            }
                                                                        } else if (stringExtra.equals("4.99usd_week")) {
                                                                            selectPlan(SubscriptionPlan.WEEKLY);
                                                                        } else {
                                                                            selectPlan(SubscriptionPlan.YEARLY);
                                                                        }
                                                                    } else {
                                                                        selectPlan(SubscriptionPlan.YEARLY);
                                                                    }
                                                                    // Stores the current wall-clock time in milliseconds
                                                                    // under prefLastChristmasPromotionTimestamp, then
                                                                    // asks DataSyncHelper to sync shared-preference
                                                                    // data. This step is reached only after every view
                                                                    // is bound and a plan is selected, so a setup that
                                                                    // fails part way records no timestamp.
                                                                    PreferenceHelper.putLong(this, "prefLastChristmasPromotionTimestamp", System.currentTimeMillis());
                                                                    DataSyncHelper.sync(this, "type_shared_preference");
                                                                    return;
                                                                }
                                                                Intrinsics.throwUninitializedPropertyAccessException("tvSubscribeBtnDescription");
                                                                throw null;
                                                            }
                                                            Intrinsics.throwUninitializedPropertyAccessException("monthlyPlan");
                                                            throw null;
                                                        }
                                                        Intrinsics.throwUninitializedPropertyAccessException("monthlyPlan");
                                                        throw null;
                                                    }
                                                    Intrinsics.throwUninitializedPropertyAccessException("monthlyPlan");
                                                    throw null;
                                                }
                                                Intrinsics.throwUninitializedPropertyAccessException("monthlyPlan");
                                                throw null;
                                            }
                                            Intrinsics.throwUninitializedPropertyAccessException("yearlyPlan");
                                            throw null;
                                        }
                                        Intrinsics.throwUninitializedPropertyAccessException("yearlyPlan");
                                        throw null;
                                    }
                                    Intrinsics.throwUninitializedPropertyAccessException("yearlyPlan");
                                    throw null;
                                }
                                Intrinsics.throwUninitializedPropertyAccessException("yearlyPlan");
                                throw null;
                            }
                            Intrinsics.throwUninitializedPropertyAccessException("yearlyPlan");
                            throw null;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("yearlyPlan");
                        throw null;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("weeklyPlan");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("weeklyPlan");
                throw null;
            }
            Intrinsics.throwUninitializedPropertyAccessException("weeklyPlan");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("weeklyPlan");
        throw null;
    }
    
    @Override
    public final void onBackPressed() {
        // When disable_back is true, the back press is swallowed and the screen stays open.
        // IntentFactory copies this extra from its disableBack argument, though only on its last
        // branch.
        if (!getIntent().getBooleanExtra("disable_back", false)) {
            super.onBackPressed();
        }
    }
    
    /**
     * Makes one card look selected and the other two normal, then adjusts the shared widgets.
     * Yearly shows the subscribe description and planContentSvip, and uses its own button text.
     * Weekly and monthly hide the description with GONE, show planContentVip, and share one button
     * text. Only the renewal string differs between those two. All fields must already be bound by
     * setupViews.
     */
    public final void selectPlan(SubscriptionPlan plan) {
        // Switching on a null plan throws a NullPointerException before any view changes, so
        // callers must pass a value.
        switch (plan) {
            case WEEKLY:
                View view = this.weeklyPlanNormal;
                if (view != null) {
                    view.setVisibility(View.INVISIBLE);
                    View view2 = this.weeklyPlanSelected;
                    if (view2 != null) {
                        view2.setVisibility(View.VISIBLE);
                        View view3 = this.yearlyPlanNormal;
                        if (view3 != null) {
                            view3.setVisibility(View.VISIBLE);
                            View view4 = this.yearlyPlanSelected;
                            if (view4 != null) {
                                view4.setVisibility(View.INVISIBLE);
                                View view5 = this.monthlyPlanNormal;
                                if (view5 != null) {
                                    view5.setVisibility(View.VISIBLE);
                                    View view6 = this.monthlyPlanSelected;
                                    if (view6 != null) {
                                        view6.setVisibility(View.INVISIBLE);
                                        AppCompatTextView appCompatTextView = this.tvSubscribeBtnDescription;
                                        if (appCompatTextView != null) {
                                            // GONE rather than INVISIBLE, so the description takes
                                            // no space under the button for non-yearly plans.
                                            appCompatTextView.setVisibility(View.GONE);
                                            View view7 = this.planContentVip;
                                            if (view7 != null) {
                                                view7.setVisibility(View.VISIBLE);
                                                View view8 = this.planContentSvip;
                                                if (view8 != null) {
                                                    view8.setVisibility(View.INVISIBLE);
                                                    AppCompatTextView appCompatTextView2 = this.tvSubscribeBtnText;
                                                    if (appCompatTextView2 != null) {
                                                        // The same button string as MONTHLY. Only the yearly
                                                        // plan has its own button text.
                                                        appCompatTextView2.setText(getString(R.string.christmas_promotion_btn_subscribe));
                                                        AppCompatTextView appCompatTextView3 = this.tvSubscribeRenewalDescription;
                                                        if (appCompatTextView3 != null) {
                                                            appCompatTextView3.setText(R.string.promotion_store_subscribe_button_description_weekly);
                                                        } else {
                                                            Intrinsics.throwUninitializedPropertyAccessException("tvSubscribeRenewalDescription");
                                                            throw null;
                                                        }
                                                    } else {
                                                        Intrinsics.throwUninitializedPropertyAccessException("tvSubscribeBtnText");
                                                        throw null;
                                                    }
                                                } else {
                                                    Intrinsics.throwUninitializedPropertyAccessException("planContentSvip");
                                                    throw null;
                                                }
                                            } else {
                                                Intrinsics.throwUninitializedPropertyAccessException("planContentVip");
                                                throw null;
                                            }
                                        } else {
                                            Intrinsics.throwUninitializedPropertyAccessException("tvSubscribeBtnDescription");
                                            throw null;
                                        }
                                    } else {
                                        Intrinsics.throwUninitializedPropertyAccessException("monthlyPlanSelected");
                                        throw null;
                                    }
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("monthlyPlanNormal");
                                    throw null;
                                }
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("yearlyPlanSelected");
                                throw null;
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("yearlyPlanNormal");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("weeklyPlanSelected");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("weeklyPlanNormal");
                    throw null;
                }
                break;
            // Yearly is the only case that shows the subscribe description and planContentSvip. It
            // is also the fallback selection used by setupViews.
            case YEARLY:
                View view9 = this.weeklyPlanNormal;
                if (view9 != null) {
                    view9.setVisibility(View.VISIBLE);
                    View view10 = this.weeklyPlanSelected;
                    if (view10 != null) {
                        view10.setVisibility(View.INVISIBLE);
                        View view11 = this.yearlyPlanNormal;
                        if (view11 != null) {
                            view11.setVisibility(View.INVISIBLE);
                            View view12 = this.yearlyPlanSelected;
                            if (view12 != null) {
                                view12.setVisibility(View.VISIBLE);
                                View view13 = this.monthlyPlanNormal;
                                if (view13 != null) {
                                    view13.setVisibility(View.VISIBLE);
                                    View view14 = this.monthlyPlanSelected;
                                    if (view14 != null) {
                                        view14.setVisibility(View.INVISIBLE);
                                        AppCompatTextView appCompatTextView4 = this.tvSubscribeBtnDescription;
                                        if (appCompatTextView4 != null) {
                                            // VISIBLE again here, because a previous WEEKLY or
                                            // MONTHLY selection may have set it to GONE.
                                            appCompatTextView4.setVisibility(View.VISIBLE);
                                            View view15 = this.planContentVip;
                                            if (view15 != null) {
                                                view15.setVisibility(View.INVISIBLE);
                                                View view16 = this.planContentSvip;
                                                if (view16 != null) {
                                                    view16.setVisibility(View.VISIBLE);
                                                    AppCompatTextView appCompatTextView5 = this.tvSubscribeBtnText;
                                                    if (appCompatTextView5 != null) {
                                                        appCompatTextView5.setText(getString(R.string.christmas_promotion_store_btn_subscribe_year));
                                                        AppCompatTextView appCompatTextView6 = this.tvSubscribeRenewalDescription;
                                                        if (appCompatTextView6 != null) {
                                                            appCompatTextView6.setText(R.string.promotion_store_subscribe_button_description_yearly);
                                                        } else {
                                                            Intrinsics.throwUninitializedPropertyAccessException("tvSubscribeRenewalDescription");
                                                            throw null;
                                                        }
                                                    } else {
                                                        Intrinsics.throwUninitializedPropertyAccessException("tvSubscribeBtnText");
                                                        throw null;
                                                    }
                                                } else {
                                                    Intrinsics.throwUninitializedPropertyAccessException("planContentSvip");
                                                    throw null;
                                                }
                                            } else {
                                                Intrinsics.throwUninitializedPropertyAccessException("planContentVip");
                                                throw null;
                                            }
                                        } else {
                                            Intrinsics.throwUninitializedPropertyAccessException("tvSubscribeBtnDescription");
                                            throw null;
                                        }
                                    } else {
                                        Intrinsics.throwUninitializedPropertyAccessException("monthlyPlanSelected");
                                        throw null;
                                    }
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("monthlyPlanNormal");
                                    throw null;
                                }
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("yearlyPlanSelected");
                                throw null;
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("yearlyPlanNormal");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("weeklyPlanSelected");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("weeklyPlanNormal");
                    throw null;
                }
                break;
            // Mirrors WEEKLY except that the monthly card's layers are swapped and the renewal
            // text uses the monthly string.
            case MONTHLY:
                View view17 = this.weeklyPlanNormal;
                if (view17 != null) {
                    view17.setVisibility(View.VISIBLE);
                    View view18 = this.weeklyPlanSelected;
                    if (view18 != null) {
                        view18.setVisibility(View.INVISIBLE);
                        View view19 = this.yearlyPlanNormal;
                        if (view19 != null) {
                            view19.setVisibility(View.VISIBLE);
                            View view20 = this.yearlyPlanSelected;
                            if (view20 != null) {
                                view20.setVisibility(View.INVISIBLE);
                                View view21 = this.monthlyPlanNormal;
                                if (view21 != null) {
                                    view21.setVisibility(View.INVISIBLE);
                                    View view22 = this.monthlyPlanSelected;
                                    if (view22 != null) {
                                        view22.setVisibility(View.VISIBLE);
                                        AppCompatTextView appCompatTextView7 = this.tvSubscribeBtnDescription;
                                        if (appCompatTextView7 != null) {
                                            appCompatTextView7.setVisibility(View.GONE);
                                            View view23 = this.planContentVip;
                                            if (view23 != null) {
                                                view23.setVisibility(View.VISIBLE);
                                                View view24 = this.planContentSvip;
                                                if (view24 != null) {
                                                    view24.setVisibility(View.INVISIBLE);
                                                    AppCompatTextView appCompatTextView8 = this.tvSubscribeBtnText;
                                                    if (appCompatTextView8 != null) {
                                                        appCompatTextView8.setText(getString(R.string.christmas_promotion_btn_subscribe));
                                                        AppCompatTextView appCompatTextView9 = this.tvSubscribeRenewalDescription;
                                                        if (appCompatTextView9 != null) {
                                                            appCompatTextView9.setText(R.string.promotion_store_subscribe_button_description_monthly);
                                                        } else {
                                                            Intrinsics.throwUninitializedPropertyAccessException("tvSubscribeRenewalDescription");
                                                            throw null;
                                                        }
                                                    } else {
                                                        Intrinsics.throwUninitializedPropertyAccessException("tvSubscribeBtnText");
                                                        throw null;
                                                    }
                                                } else {
                                                    Intrinsics.throwUninitializedPropertyAccessException("planContentSvip");
                                                    throw null;
                                                }
                                            } else {
                                                Intrinsics.throwUninitializedPropertyAccessException("planContentVip");
                                                throw null;
                                            }
                                        } else {
                                            Intrinsics.throwUninitializedPropertyAccessException("tvSubscribeBtnDescription");
                                            throw null;
                                        }
                                    } else {
                                        Intrinsics.throwUninitializedPropertyAccessException("monthlyPlanSelected");
                                        throw null;
                                    }
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("monthlyPlanNormal");
                                    throw null;
                                }
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("yearlyPlanSelected");
                                throw null;
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("yearlyPlanNormal");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("weeklyPlanSelected");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("weeklyPlanNormal");
                    throw null;
                }
                break;
            // Any other enum value leaves all visibilities as they were, but the layout requests
            // below still run and currentPlan still takes the new value.
            default:
                break;
        }
        // Each card is asked to lay out again after its layers were toggled. currentPlan is
        // assigned last, once all three requests have succeeded.
        View view25 = this.weeklyPlan;
        if (view25 != null) {
            view25.requestLayout();
            View view26 = this.yearlyPlan;
            if (view26 != null) {
                view26.requestLayout();
                View view27 = this.monthlyPlan;
                if (view27 != null) {
                    view27.requestLayout();
                    this.currentPlan = plan;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("monthlyPlan");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("yearlyPlan");
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("weeklyPlan");
            throw null;
        }
    }
    
    /**
     * Logs a fixed SafeDK trace line, returns quietly for a null intent, and otherwise passes the
     * intent to BrandSafetyUtils.detectAdClick with the tag "bolts" before starting it. finish
     * uses this helper to open the task list.
     */
    public static void startActivityWithSafeDk(Context context, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        BrandSafetyUtils.detectAdClick(intent, "bolts");
        context.startActivity(intent);
    }
    
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Every touch event goes to DetectTouchUtils with the same "bolts" tag first. The value
        // returned is whatever normal dispatch returns, so touch handling is unchanged.
        DetectTouchUtils.activityOnTouch("bolts", event);
        return super.dispatchTouchEvent(event);
    }
    
    @Override
    @NotNull
    public final String getPageName() {
        // Fixed page name that the base class can read for this screen.
        return "ChristmasPage";
    }
    
    @Override
    public final void onStateChanged(int state) {}
    
    /**
     * Static helper that decides which promotion or store activity a caller should start.
     */
    public static final class IntentFactory {
        
        /**
         * Bits in flags force the default for some arguments. 0x08 clears highlightSku, 0x20
         * clears extras, and 0x40 replaces from with "vip". Other bits have no effect, and
         * disableBack has no bit. For example, flags 0x48 drops the highlighted SKU and sets from
         * to "vip", whatever was passed. The checks run before the not-null check on from, so a
         * null from passes only when bit 0x40 is set.
         */
        public static Intent createIntent(Context context, boolean disableBack, String highlightSku, Intent extras, String from, int flags) {
            if ((flags & 8) != 0) {
                highlightSku = null;
            }
            if ((flags & 0x20) != 0) {
                extras = null;
            }
            if ((flags & 0x40) != 0) {
                from = "vip";
            }
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(from, "from");
            Intent inIntent;
            // Event mode takes priority. It opens EventPropsStoreActivity, EventStoreActivity or
            // HalloweenPromotionStoreActivity according to the flags, and puts no extras on the
            // intent, so disableBack, highlightSku, extras and from are ignored on this path.
            if (BasePromotionActivity.eventMode) {
                if (FeatureConfig.isEventPropsStoreEnabled()) {
                    inIntent = new Intent(context, EventPropsStoreActivity.class);
                } else {
                    Boolean bool = RemoteFlags.enableNewEventTab;
                    Intrinsics.checkNotNullExpressionValue(bool, "enableNewEventTab");
                    if (bool.booleanValue()) {
                        inIntent = new Intent(context, EventStoreActivity.class);
                    } else {
                        inIntent = new Intent(context, HalloweenPromotionStoreActivity.class);
                    }
                }
            } else if (FeatureConfig.isPromotionStoreIntentEnabled()) {
                // The store intent comes from the base class. Like the event branch, it receives
                // none of this method's own arguments.
                inIntent = BasePromotionActivity.Companion.createStoreIntent(context, true);
            } else if (FeatureConfig.isChristmasPromotionStoreEnabled()) {
                // The Christmas store gets only immediate_result. The back, source, SKU and extras
                // arguments are not applied on this branch.
                inIntent = new Intent(context, ChristmasPromotionStoreActivity.class);
                inIntent.putExtra("immediate_result", true);
            } else {
                // Default path: this activity, or HalloweenPromotionActivity when the remote
                // halloweenStore flag is true. Only this path copies the caller's arguments into
                // extras that setupViews, finish, onBackPressed and getFromSource later read.
                Class cls = ChristmasPromotionActivity.class;
                Boolean bool2 = RemoteFlags.halloweenStore;
                Intrinsics.checkNotNullExpressionValue(bool2, "halloweenStore");
                if (bool2.booleanValue()) {
                    cls = HalloweenPromotionActivity.class;
                }
                Class cls2 = cls;
                Intent intent = new Intent(context, cls2);
                intent.putExtra("immediate_result", true);
                intent.putExtra("disable_back", disableBack);
                intent.putExtra("from", from);
                intent.putExtra("launch_task_list_activity", false);
                if (highlightSku != null) {
                    intent.putExtra("highlight_sku", highlightSku);
                }
                // Merged last, so keys in extras overwrite the values put above. For example, an
                // extras intent holding launch_task_list_activity true makes finish chain to the
                // task list, and one holding disable_back changes the back behaviour.
                if (extras != null) {
                    intent.putExtras(extras);
                }
                inIntent = intent;
            }
            return inIntent;
        
        }
    }
}

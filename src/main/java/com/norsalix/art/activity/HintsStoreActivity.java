/*
 * Store screen that offers hint packs, an ad-removal purchase and a weekly subscription, built on
 * the hook methods of BasePromotionActivity. initViews inflates the layout, stores the price text
 * views and ties each purchase row to a product id and type through setupPurchaseItem. loadData
 * shows the loading overlay and binds and starts BillingHelper, while hideLoading hides it and
 * cancels the helper; both need initViews to have set loadView first. When prices arrive,
 * priceListener writes each known product's price into its text view, and showRewardNotify plays
 * the reward animation with a count.
 */
package com.norsalix.art.activity;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.coloring.games.paint.by.number.magic.color.R;
import com.ixvonix.lib.BillingHelper;
import com.ixvonix.lib.ClickListenerWithCode;
import com.ixvonix.lib.ClickListenerWithId;
import com.ixvonix.lib.CloseClickListener;
import com.ixvonix.lib.FontLoader;
import com.ixvonix.lib.Intrinsics;
import com.ixvonix.lib.PriceInfo;
import com.ixvonix.lib.RewardDismissListener;
import com.ixvonix.lib.TouchConsumer;
import com.norsalix.art.view.RewardNotifyView;
import com.safedk.android.analytics.brandsafety.DetectTouchUtils;

import java.util.HashMap;
import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class HintsStoreActivity extends BasePromotionActivity {
    public RewardNotifyView rewardNotifyView;
    public View loadView;
    public TextView weeklyPlanPrice;
    public TextView removeAdPrice;
    public TextView hintsPlan12Price;
    public TextView hintsPlan50Price;
    public TextView hintsPlanUnlimitedPrice;
    /**
     * Created with the activity and reused: every loadData call binds and starts it again, and
     * hideLoading cancels it.
     */
    @NotNull
    public BillingHelper billingHelper = new BillingHelper();

    @Override
    @Nullable
    public final String getScreenName() {
        return "HintsStoreActivity";
    }

    @Override
    @NotNull
    public final String getEventName() {
        return "HintStore";
    }

    /**
     * Returns the priceListener field, which a field initializer sets; it is therefore null if
     * called before this class's construction finishes, for example from a superclass constructor.
     */
    @Override
    @NotNull
    public final PriceUpdateListener createPriceListener() {
        return priceListener;
    }

    /**
     * Must run before loadData, hideLoading and showRewardNotify, since loadView and
     * rewardNotifyView, which they read, are only set here.
     */
    @Override
    @SuppressLint({"WrongViewCast", "ClickableViewAccessibility"})
    public final void initViews() {
        this.setContentView(R.layout.activity_hints_store);
        View ivPromotionClose = (ImageView)this.findViewById(com.smaato.sdk.R.id.close);
        View weekView = this.findViewById(R.id.week);
        Intrinsics.checkNotNullExpressionValue(weekView, "findViewById(R.id.week)");

        View unlimitedView = this.findViewById(R.id.hint_unlimited);
        Intrinsics.checkNotNullExpressionValue(unlimitedView, "findViewById(R.id.hint_unlimited)");

        View hint50 = this.findViewById(R.id.hint_50);
        Intrinsics.checkNotNullExpressionValue(hint50, "findViewById(R.id.hint_50)");

        View hint12View = this.findViewById(R.id.hint_12);
        Intrinsics.checkNotNullExpressionValue(hint12View, "findViewById(R.id.hint_12)");

        View hintAd = this.findViewById(R.id.ad_hint);
        Intrinsics.checkNotNullExpressionValue(hintAd, "findViewById(R.id.ad_hint)");

        View removeAdContainer = this.findViewById(R.id.cl_remove_ad_container);
        Intrinsics.checkNotNullExpressionValue(removeAdContainer, "findViewById(R.id.cl_remove_ad_container)");


        View loadView = this.findViewById(R.id.loading);
        Intrinsics.checkNotNullExpressionValue(loadView, "findViewById(R.id.loading)");
        this.setLoadView(loadView);

        View currentLoadView = this.loadView;
        if (currentLoadView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("loadView");
            throw null;
        }
        // Setting a touch listener on the overlay is what the ClickableViewAccessibility lint
        // suppression on this method covers.
        currentLoadView.setOnTouchListener(new TouchConsumer(1));

        View rewardNotifyRaw = this.findViewById(R.id.reward_notify);
        Intrinsics.checkNotNullExpressionValue(rewardNotifyRaw, "findViewById(R.id.reward_notify)");
        this.rewardNotifyView = (RewardNotifyView)rewardNotifyRaw;

        // Prices for the weekly plan and hint packs are looked up inside their own row views,
        // while the remove-ads price is looked up across the whole layout.
        View tvWeeklyPlanPrice = weekView.findViewById(R.id.week_price);
        Intrinsics.checkNotNullExpressionValue(tvWeeklyPlanPrice, "subscribe_weekly.findViewById(R.id.week_price)");
        this.weeklyPlanPrice = (TextView)tvWeeklyPlanPrice;
        View tvRemoveAdPrice = this.findViewById(R.id.tv_remove_ad_price);
        Intrinsics.checkNotNullExpressionValue(tvRemoveAdPrice, "findViewById(R.id.tv_remove_ad_price)");
        this.removeAdPrice = (TextView)tvRemoveAdPrice;
        View hint_12_price = hint12View.findViewById(R.id.hint_12_price);
        Intrinsics.checkNotNullExpressionValue(hint_12_price, "hint_12.findViewById(R.id.hint_12_price)");
        this.hintsPlan12Price = (TextView)hint_12_price;
        View hint_50_price = hint50.findViewById(R.id.hint_50_price);
        Intrinsics.checkNotNullExpressionValue(hint_50_price, "hint_50.findViewById(R.id.hint_50_price)");
        this.hintsPlan50Price = (TextView)hint_50_price;
        View hint_unlimited_price = unlimitedView.findViewById(R.id.hint_unlimited_price);
        Intrinsics.checkNotNullExpressionValue(hint_unlimited_price, "hint_unlimited.findViewB\u2026.id.hint_unlimited_price)");
        this.hintsPlanUnlimitedPrice = (TextView)hint_unlimited_price;
        TextView titleView = (TextView)this.findViewById(sg.bigo.ads.R.id.title);
        String fontName = "Exo2-Black.ttf";
        titleView.setTypeface(FontLoader.Companion.getTypeface(this, fontName));
        // The close button is the only lookup tested for null, so a layout without it just gets no
        // close listener.
        if (ivPromotionClose != null) {
            ivPromotionClose.setOnClickListener(new CloseClickListener(this, 8));
        }

        this.findViewById(R.id.tv_privacy_policy).setOnClickListener(new ClickListenerWithId(this, 14));
        this.findViewById(R.id.tv_terms_of_service).setOnClickListener(new ClickListenerWithCode(this, 15));
        // Each row is tied to a product id and a type, subs for the weekly subscription and inapp
        // for one-time purchases; the ad hint row gets null for both. These ids must match the
        // case labels in priceListener, or that row's price is never filled in.
        this.setupPurchaseItem(weekView, "4.99usd_week", "subs", null);
        this.setupPurchaseItem(removeAdContainer, "6.99_remove_ads", "inapp", null);
        this.setupPurchaseItem(unlimitedView, "29.99usd_unlimitedhints", "inapp", null);
        this.setupPurchaseItem(hint50, "5.99usd_50hints", "inapp", null);
        this.setupPurchaseItem(hint12View, "1.99usd_12hints", "inapp", null);
        this.setupPurchaseItem(hintAd, null, null, null);
    }

    @Override
    public final void loadData() {
        View currentLoadView = this.loadView;
        if (currentLoadView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("loadView");
            throw null;
        }
        currentLoadView.setVisibility(View.VISIBLE);
        this.billingHelper.bind(this);
        this.billingHelper.start(this);
    }

    @Override
    public final void onBackPressed() {
        this.handleClose();
        this.finish();
    }

    @Override
    public final void hideLoading() {
        View currentLoadView = this.loadView;
        if (currentLoadView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("loadView");
            throw null;
        }
        currentLoadView.setVisibility(View.GONE);
        this.billingHelper.cancel();
    }
    public static final int NO_VALUE = 0;

    public final void setLoadView(@NotNull View loadView) {
        Intrinsics.checkNotNullParameter(loadView, "<set-?>");
        this.loadView = loadView;
    }

    @Override
    public final void showRewardNotify(int coinCount) {
        RewardNotifyView it = this.rewardNotifyView;
        if (it != null) {
            it.setVisibility(View.VISIBLE);
            it.setAlpha(1.0f);
            it.setNotifyCount(coinCount);
            it.playNotifyAnimation(this.rewardDismissListener);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("rewardNotifyView");
            throw null;
        }
    }

    // Shows the store prices once they are loaded, keyed by product id
    @NotNull
    public final PriceUpdateListener priceListener = new PriceUpdateListener<PriceInfo>() {
        @Override
        public final void onPricesLoaded(@NotNull HashMap<String, PriceInfo> priceMap) {
            Intrinsics.checkNotNullParameter(priceMap, "map");
            HintsStoreActivity activity = HintsStoreActivity.this;

            for (Map.Entry<String, PriceInfo> entry : priceMap.entrySet()) {
                String priceCode = entry.getKey();
                PriceInfo priceInfo = entry.getValue();
                TextView tvWeeklyPlanPrice, tvRemoveAdPrice, hint_12_price, hint_50_price, hint_unlimitedh_price;
                switch (priceCode) {
                    case "5.99usd_50hints":
                        hint_50_price = activity.hintsPlan50Price;
                        if (hint_50_price != null) {
                            hint_50_price.setText(priceInfo.getPrice());
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("mHintsPlan50Price");
                            throw null;
                        }
                        continue;

                    case "4.99usd_week":
                        tvWeeklyPlanPrice = activity.weeklyPlanPrice;
                        if (tvWeeklyPlanPrice != null) {
                            tvWeeklyPlanPrice.setText(activity.getString(R.string.price_per_week, priceInfo.getPrice()));
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("tvWeeklyPlanPrice");
                            throw null;
                        }
                        continue;

                    case "1.99usd_12hints":
                        hint_12_price = activity.hintsPlan12Price;
                        if (hint_12_price != null) {
                            hint_12_price.setText(priceInfo.getPrice());
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("mHintsPlan12Price");
                            throw null;
                        }
                        continue;

                    case "29.99usd_unlimitedhints":
                        hint_unlimitedh_price = activity.hintsPlanUnlimitedPrice;

                        if (hint_unlimitedh_price != null) {
                            hint_unlimitedh_price.setText(priceInfo.getPrice());
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("mHintsPlanUnlimitedPrice");
                            throw null;
                        }
                        continue;

                    case "6.99_remove_ads":
                        tvRemoveAdPrice = activity.removeAdPrice;
                        if (tvRemoveAdPrice != null) {
                            tvRemoveAdPrice.setText(priceInfo.getPrice());
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("mRemoveAdPrice");
                            throw null;
                        }
                        continue;

                    default:
                        continue;
                }
            }

        }
    };

    @NotNull
    public final RewardDismissListener rewardDismissListener = new RewardDismissListener(this, 4);

    /**
     * Reports each touch to DetectTouchUtils with the fixed tag, then returns the normal dispatch
     * result.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        String ad_ACTIVITY_TAG = "bolts";
        DetectTouchUtils.activityOnTouch(ad_ACTIVITY_TAG, ev);
        return super.dispatchTouchEvent(ev);
    }
}

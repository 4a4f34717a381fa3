/*
 * Routes a view click by which of its two screens was supplied and by its type code. The module
 * screen is checked first; only when it is absent does the promotion store branch run, which needs
 * a non-null activity. Browser launches go through safedkStartActivity, which logs and reports the
 * intent before starting it.
 */
package com.ixvonix.lib;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.coloring.games.paint.by.number.magic.color.R;
import com.norsalix.art.activity.BasePromotionActivity;
import com.norsalix.art.activity.ChristmasPromotionStoreActivity;
import com.norsalix.art.activity.ModuleDetailActivity;
import com.safedk.android.analytics.brandsafety.BrandSafetyUtils;
import com.safedk.android.utils.Logger;

/**
 * Click handler keyed by type: 0 starts the yearly purchase, and any other value opens the privacy
 * policy. On the module page: 0 (the diamond counter) opens the store, 1 (the subscribers' bar)
 * buys the page's pictures for half their diamonds.
 */
public final class StoreClickListener implements View.OnClickListener {
    /**
     * Exactly one of activity and module is non-null, depending on the constructor used.
     */
    public final ChristmasPromotionStoreActivity activity;
    public final int type;
    public final ModuleDetailActivity module;

    public StoreClickListener(ChristmasPromotionStoreActivity christmasPromotionStoreActivity, int i) {
        this.type = i;
        this.activity = christmasPromotionStoreActivity;
        this.module = null;
    }

    public StoreClickListener(ModuleDetailActivity module, int i) {
        this.type = i;
        this.activity = null;
        this.module = module;
    }

    @Override
    public final void onClick(View view) {
        if (module != null) {
            if (type == 0) {
                module.startActivity(BasePromotionActivity.Companion.createStoreIntent(module, false));
            } else {
                // Any type other than 0 lands here, not only 1; the price is halved with integer
                // division, so a total of 7 diamonds charges 3.
                BuyClickAction.buyAll(module, module.getTotalDiamondPrice() / 2);
            }
            return;
        }
        switch (this.type) {
            case 0:
                {
                    // Buy the yearly plan that matches the active discount variant.
                    ChristmasPromotionStoreActivity activity = this.activity;
                    Intrinsics.checkNotNullParameter(activity, "this$0");
                    // Precedence: the experiment variant with the discount test enabled wins, then
                    // the discount variant, and only otherwise the plain yearly plan; an
                    // experiment variant with the test off falls through to the discount-variant
                    // check.
                    activity.startPurchase(AppVariant.isExperimentVariant() && activity.getDiscountTestEnabled()
                            ? SubscriptionPlan.YEARLY_DISCOUNT_TEST
                            : AppVariant.isDiscountVariant() ? SubscriptionPlan.YEARLY_DISCOUNT : SubscriptionPlan.YEARLY);
                    return;
                }
            default:
                {
                    // Open the privacy policy in a browser.
                    ChristmasPromotionStoreActivity activity = this.activity;
                    Intrinsics.checkNotNullParameter(activity, "this$0");
                    try {
                        Intent intent = new Intent("android.intent.action.VIEW");
                        intent.setData(Uri.parse("https://docs.example/coloring_games_privacy.html"));
                        // When no app can show the page, ActivityNotFoundException is caught and a
                        // short toast is shown instead of crashing.
                        safedkStartActivity(activity, intent);
                    } catch (ActivityNotFoundException e) {
                        Toaster.makeText(activity, R.string.toast_message_no_browser, Toast.LENGTH_SHORT).show();
                    }
                    return;
                }
        }
    }

    public static void safedkStartActivity(Context context, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        // A null intent is ignored silently, before both the click report and the launch.
        if (intent == null) {
            return;
        }
        BrandSafetyUtils.detectAdClick(intent, "bolts");
        context.startActivity(intent);
    }
}

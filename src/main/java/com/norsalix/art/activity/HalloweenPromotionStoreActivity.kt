/*
 * Shows a promotion store screen that sells subscription plans, hint packs and ad removal,
 * choosing between two layouts by BasePromotionActivity.isStoreTest. initViews finds and wires the
 * views, binds the hint-pack rows to product IDs and selects a default plan through updatePlanUi.
 * storeListener then receives the loaded prices, keyed by product ID, and writes them into the
 * plan rows. It also caches some price strings that updatePlanUi reads later for the renewal text.
 * updatePlanUi switches each row between its normal and selected look and records selectedPlan.
 * The subscribe button then passes that plan to startPurchase behind the loading overlay.
 * isHalloweenInterval decides which of the two yearly rows is shown and priced.
 */
package com.norsalix.art.activity

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.pm.ActivityInfo
import android.graphics.Paint
import android.graphics.drawable.AnimationDrawable
import android.os.Bundle
import android.text.TextUtils
import android.view.MotionEvent
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.text.HtmlCompat
import androidx.lifecycle.ViewModelProvider
import androidx.paging.PagedList
import com.coloring.games.paint.by.number.magic.color.R
import com.facebook.shimmer.ShimmerFrameLayout
import com.ixvonix.lib.AppConfig
import com.ixvonix.lib.DeviceUtils
import com.ixvonix.lib.DisplayUtils
import com.ixvonix.lib.FormattedValueViewModel
import com.ixvonix.lib.EventReporter
import com.ixvonix.lib.FontCache
import com.ixvonix.lib.GalleryAdapter
import com.ixvonix.lib.IapLoadingHelper
import com.ixvonix.lib.IapProducts
import com.ixvonix.lib.LoadStatus
import com.ixvonix.lib.PagedListUtils
import com.ixvonix.lib.PrefUtils
import com.ixvonix.lib.ProductPriceInfo
import com.ixvonix.lib.RemoveAdsViewModel
import com.ixvonix.lib.StoreTopicConfig
import com.ixvonix.lib.SubscriptionPlan
import com.ixvonix.lib.TopicViewModel
import com.ixvonix.lib.TopicViewModelFactory
import com.norsalix.art.model.HalloweenActivityInterval
import com.norsalix.art.view.AutoScrollRecyclerView
import com.norsalix.art.view.GalleryRecyclerView
import com.norsalix.art.view.HalloweenPromotionStoreHintsPlanView
import com.norsalix.art.view.PromotionRemoveAdsView
import com.safedk.android.analytics.brandsafety.DetectTouchUtils
import java.util.Locale

/**
 * Overrides the BasePromotionActivity hooks getStoreListener, initViews, showLoading, hideLoading
 * and updateHintCount, and keeps every view reference and cached price string as a field of the
 * activity.
 */
@Suppress("ConstPropertyName")
class HalloweenPromotionStoreActivity : BasePromotionActivity() {

    /**
     * Walks the price map and routes each entry by its product ID to the views of its row; keys
     * not listed in the when are ignored. HashMap order is not fixed, so when two keys write the
     * same view (the weekly key and its discount key in store-test mode), whichever entry comes
     * later wins.
     */
    private val storeListener = object : BasePromotionActivity.PriceUpdateListener<ProductPriceInfo> {
        override fun onPricesLoaded(priceInfos: HashMap<String, ProductPriceInfo>) {
            for ((key, productDetails) in priceInfos) {
                when (key) {
                    // 周订阅价格
                    "4.99usd_week" -> {
                        // Outside store-test mode this store-formatted weekly price is final; in
                        // store-test mode the discount key below may overwrite it.
                        weekPriceNormal?.text = productDetails.formattedPrice
                        weekPriceSelected?.text = productDetails.formattedPrice
                    }
                    "4.99usd_week_discount" -> {
                        if (BasePromotionActivity.isStoreTest) {
                            // Micros are divided by one million, with 0 when absent; amounts above
                            // 0.1 are cut, not rounded, to two decimals, e.g. 2,345,678 micros
                            // gives 2.345678, then 234, then 2.34. Amounts of 0.1 or less keep
                            // every digit.
                            var price = productDetails.priceAmountMicros?.let { priceAmount -> priceAmount / 1000000f } ?: 0f
                            if (price > 0.1) price = (price * 100).toInt() / 100f
                            val showPrice = formatPriceText(productDetails.priceCurrencyCode ?: "", price)
                            weekPriceNormal?.text = showPrice
                            weekPriceSelected?.text = showPrice
                        }
                    }
                    "9.99usd_month_discount" -> {
                        if (BasePromotionActivity.isStoreTest) {
                            // Same micros-to-amount conversion and two-decimal cut as the weekly
                            // discount entry.
                            var price = productDetails.priceAmountMicros?.let { priceAmount -> priceAmount / 1000000f } ?: 0f
                            if (price > 0.1) price = (price * 100).toInt() / 100f
                            // With showsPeriodInPrice the currency code, the amount and the
                            // monthly suffix are joined with no separator; otherwise
                            // formatPriceText builds the label.
                            val showPrice = if (AppConfig.showsPeriodInPrice()) {
                                "%s%s%s".format(productDetails.priceCurrencyCode, price, getString(R.string.monthly))
                            } else {
                                formatPriceText(productDetails.priceCurrencyCode ?: "", price)
                            }
                            monthlyPriceNormal.text = showPrice
                            monthlyPriceSelected.text = showPrice
                            // The per-day line appears only when micros are known: the monthly
                            // amount is spread over 30 days, formatted to two decimals in the
                            // default locale, prefixed with the currency code and placed in the
                            // one_day string. The day views stay null unless daily prices are
                            // enabled, so these safe-call writes then do nothing.
                            if (productDetails.priceAmountMicros != null) {
                                monthlyPriceNormalDay?.visibility = View.VISIBLE
                                monthlyPriceSelectedDay?.visibility = View.VISIBLE
                                val dayPrice = String.format(
                                    Locale.getDefault(),
                                    "%.2f", productDetails.priceAmountMicros!! / 1000000 / 30.0
                                )
                                monthlyPriceNormalDay?.text = resources.getString(R.string.one_day,
                                    productDetails.priceCurrencyCode + dayPrice)
                                monthlyPriceSelectedDay?.text = resources.getString(R.string.one_day,
                                    productDetails.priceCurrencyCode + dayPrice)
                            } else {
                                monthlyPriceNormalDay?.visibility = View.GONE
                                monthlyPriceSelectedDay?.visibility = View.GONE
                            }
                            // Cached as currency code plus amount, so that updatePlanUi can build
                            // the compliant monthly renewal text when the user selects this plan
                            // later.
                            monthlyPriceText = StringBuilder(productDetails.priceCurrencyCode ?: "").append(price).toString()
                            // The renewal text is rewritten now only if the monthly discount plan
                            // is already selected. This reads selectedPlan, which is lateinit, so
                            // prices must not arrive before initViews has called updatePlanUi.
                            if (AppConfig.isCompliantMode()) {
                                if (selectedPlan.id == "9.99usd_month_discount") {
                                    subscribeRenewalDescription?.text = getString(R.string.subscription_monthly_price_description_compliant, monthlyPriceText)
                                }
                            }
                        } else {
                            // Outside store-test mode the store's own formatted price is shown
                            // unchanged.
                            monthlyPriceNormal.text = productDetails.formattedPrice
                            monthlyPriceSelected.text = productDetails.formattedPrice
                        }
                    }
                    "12.99usd_month" -> {
                        // The full monthly price, with its suffix, fills the original-price views
                        // that initViews strikes through.
                        val showPrice = "%s%s".format(productDetails.formattedPrice, getString(R.string.monthly))
                        monthlyOriginalPriceNormal?.text = showPrice
                        monthlyOriginalPriceSelected?.text = showPrice
                    }
                    "59.99usd_year_discount" -> {
                        if (BasePromotionActivity.isStoreTest) {
                            var price = productDetails.priceAmountMicros?.let { priceAmount -> priceAmount / 1000000f } ?: 0f
                            // Same two-decimal cut as above; 100.toFloat() equals 100f.
                            if (price > 0.1) price = (price * 100).toInt() / 100.toFloat()

                            val showPrice = if (AppConfig.showsPeriodInPrice()) {
                                "%s%s%s".format(productDetails.priceCurrencyCode, price, getString(R.string.yearly))
                            } else {
                                formatPriceText(productDetails.priceCurrencyCode ?: "", price)
                            }
                            yearPriceNormal?.text = showPrice
                            yearPriceSelected?.text = showPrice

                            // The subscribe description is built from this discount product's
                            // currency code, its micros in whole units and the yearly suffix, then
                            // passed to the subscribeTextResId template.
                            val beforeDiscountSubscribeDes = "%s%s%s".format(
                                productDetails.priceCurrencyCode,
                                productDetails.priceAmountMicros?.let { priceMicros -> priceMicros / 1000000 },
                                getString(R.string.yearly)
                            )
                            subscribeDescription?.text =
                                getString(subscribeTextResId, beforeDiscountSubscribeDes)

                            // Yearly per-day price follows the monthly rule but spreads the amount
                            // over 365 days.
                            if (productDetails.priceAmountMicros != null) {
                                yearPriceNormalDay?.visibility = View.VISIBLE
                                yearPriceSelectedDay?.visibility = View.VISIBLE
                                val dayPrice = String.format(
                                    Locale.getDefault(),
                                    "%.2f", productDetails.priceAmountMicros!! / 1000000 / 365.0
                                )
                                yearPriceNormalDay?.text = resources.getString(
                                    R.string.one_day,
                                    productDetails.priceCurrencyCode + dayPrice
                                )
                                yearPriceSelectedDay?.text =
                                    resources.getString(R.string.one_day, productDetails.priceCurrencyCode + dayPrice)
                            } else {
                                yearPriceNormalDay?.visibility = View.GONE
                                yearPriceSelectedDay?.visibility = View.GONE
                            }
                            // The quarterly flavor sells this product as its quarterly plan, so
                            // the cached text goes to quarterlyPriceText there and to
                            // yearlyPriceText otherwise; updatePlanUi reads whichever matches the
                            // flavor.
                            if (AppConfig.isQuarterlyFlavor()) {
                                quarterlyPriceText = StringBuilder(productDetails.priceCurrencyCode ?: "").append(price).toString()
                            } else {
                                yearlyPriceText = StringBuilder(productDetails.priceCurrencyCode ?: "").append(price).toString()
                            }
                            // Updates the compliant yearly renewal text at once only when this
                            // yearly discount plan is the one selected.
                            if (AppConfig.isCompliantMode()) {
                                if (selectedPlan.id == "59.99usd_year_discount") {
                                    subscribeRenewalDescription?.text = getString(R.string.subscription_yearly_description_compliant, yearlyPriceText)
                                }
                            }
                        } else {
                            yearPriceNormal?.text = productDetails.formattedPrice
                            yearPriceSelected?.text = productDetails.formattedPrice
                            // Outside the interval this product supplies the subscribe
                            // description; inside it the 39.99usd_year_xmas entry below does, so
                            // the two never both write it.
                            if (!isHalloweenInterval) {
                                subscribeDescription?.text = getString(subscribeTextResId, productDetails.formattedPrice)
                            }
                        }
                    }
                    "89.99usd_year" -> {
                        // The one original yearly price is shown, struck through, in both the
                        // regular and the Halloween yearly rows.
                        val showPrice = "%s%s".format(productDetails.formattedPrice, getString(R.string.yearly))
                        yearOriginalPriceNormal?.text = showPrice
                        yearOriginalPriceSelected?.text = showPrice
                        halloweenYearOriginalPriceNormal?.text = showPrice
                        halloweenYearOriginalPriceSelected?.text = showPrice
                    }
                    "39.99usd_year_xmas" -> {
                        // Current price of the Halloween yearly row, which initViews shows instead
                        // of the regular yearly row while isHalloweenInterval is true.
                        halloweenYearPriceNormal?.text = productDetails.formattedPrice
                        halloweenYearPriceSelected?.text = productDetails.formattedPrice
                        if (isHalloweenInterval) {
                            subscribeDescription?.text = getString(subscribeTextResId, productDetails.formattedPrice)
                        }
                    }
                    "6.99_remove_ads" -> {
                        // The remove-ads flavour's own layout holds removeAdsView; the others show
                        // the price in their remove-ads row.
                        if (BasePromotionActivity.isStoreTest || !AppConfig.isRemoveAdsFlavor()) {
                            removeAdsPrice?.text = productDetails.formattedPrice
                        } else {
                            if (AppConfig.isRemoveAdsFlavor()) {
                                // Uses a live interval check rather than the cached
                                // isHalloweenInterval. Inside the interval this product becomes
                                // the struck original price and 5.99usd_removeads supplies the
                                // current price; outside it, this is the current price.
                                if (HalloweenActivityInterval.isInHalloweenIAPInterval()) {
                                    removeAdsView?.setOriginalPrice(productDetails.formattedPrice)
                                } else {
                                    removeAdsView?.setPrice(productDetails.formattedPrice)
                                }
                            }
                        }
                    }
                    "4.99usd_unlimitedhint",
                    "9.99usd_unlimitedhints",
                    "6.99usd_unlimitedhints_xmas",
                    "3.99usd_unlimitedhints" -> {
                        // Only the key equal to the current unlimited-hints product updates the
                        // row, so the other keys in this group are skipped.
                        if (key == IapProducts.getUnlimitedHintsIdProduct()) {
                            hintPlanUnlimitedPrice.text = productDetails.formattedPrice
                            // USD uses a fixed string. Other currencies multiply the whole-unit
                            // price by a per-key factor, e.g. 9.99usd_unlimitedhints at 5,000,000
                            // micros gives 5 × 3 = 15.0 for formatPrice. Keys without a factor use
                            // 1, and missing micros give 0.
                            val unlimitedOriginalPriceText = if (productDetails.priceCurrencyCode == "USD") {
                                getString(R.string.promotion_store_unlimited_hints_original_price_USD)
                            } else {
                                val times = when (key) {
                                    "9.99usd_unlimitedhints" -> 3f
                                    "6.99usd_unlimitedhints_xmas" -> 4.29f
                                    "3.99usd_unlimitedhints" -> 3f
                                    else -> 1f
                                } * (productDetails.priceAmountMicros?.let { priceAmount -> priceAmount / 1000000 } ?: 0L)
                                BasePromotionActivity.formatPrice(productDetails.priceCurrencyCode, times)
                            }
                            unlimitedOriginalPrice?.text = unlimitedOriginalPriceText
                            // If formatPrice returns an empty string, the USD text is used as the
                            // fallback.
                            if (TextUtils.isEmpty(unlimitedOriginalPriceText)) {
                                unlimitedOriginalPrice?.text =
                                    getString(R.string.promotion_store_unlimited_hints_original_price_USD)
                            }
                        }
                    }
                    "29.99usd_unlimitedhints" -> {
                        // This product sets only the current price; the original-price view keeps
                        // the USD text set in initViews.
                        if (key == IapProducts.getUnlimitedHintsIdProduct()) {
                            hintPlanUnlimitedPrice.text = productDetails.formattedPrice
                        }
                    }
                    "5.99usd_50hints" -> {
                        // The hint-pack rows show their price in the row's action text.
                        hintPlan50Price.text = productDetails.formattedPrice
                    }
                    "1.99usd_12hints" -> {
                        hintPlan12Action?.text = productDetails.formattedPrice
                    }
                    "5.99usd_removeads" -> {
                        // Supplies the current remove-ads price only in the remove-ads flavor and
                        // only inside the interval, pairing with the 6.99_remove_ads original
                        // price above.
                        if (AppConfig.isRemoveAdsFlavor()) {
                            if (HalloweenActivityInterval.isInHalloweenIAPInterval()) {
                                removeAdsView?.setPrice(productDetails.formattedPrice)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Hands the listener to the base class, which calls onPricesLoaded with the loaded prices.
     */
    override fun getStoreListener(): BasePromotionActivity.PriceUpdateListener<*> = storeListener

    /**
     * Delegates to FormattedValueViewModel.formatLabel with the amount, the currency code and an
     * empty third argument.
     */
    private fun formatPriceText(currency: String, price: Float): String = FormattedValueViewModel.formatLabel(price, currency, "")

    /**
     * Counterpart of showLoading: hides the touch-blocking overlay and dismisses iapHelper.
     */
    override fun hideLoading() {
        loadingView.visibility = View.GONE
        iapHelper.dismiss()
    }

    /**
     * Inflates the layout and wires every view. The order matters: the lateinit fields are
     * assigned before any of them is read, and updatePlanUi near the end uses the row views found
     * earlier and sets selectedPlan, which the subscribe button and storeListener read.
     */
    @SuppressLint("ClickableViewAccessibility", "SetTextI18n")
    override fun initViews() {
        // The store-test layout has its own views, looked up by name below, and drives the
        // store-test branches in storeListener and updatePlanUi.
        setContentView(if (BasePromotionActivity.isStoreTest) R.layout.activity_halloween_promotion_store_test else R.layout.activity_halloween_promotion_store)
        // Closing goes through onBackPressed, so the store-close report is also sent.
        findViewById<AppCompatImageView>(R.id.iv_close_btn).setOnClickListener {
            onBackPressed()
        }

        // Only the remove-ads flavor's regular layout has this view. Clicking it starts
        // seeAdThenRemove, and its own state observer follows RemoveAdsViewModel for the
        // activity's lifecycle.
        if (AppConfig.isRemoveAdsFlavor() && !BasePromotionActivity.isStoreTest) {
            removeAdsView = findViewById(resources.getIdentifier("remove_ad", "id", packageName))
            removeAdsView?.setOnClickListener {
                seeAdThenRemove()
            }

            val viewModel = ViewModelProvider(this).get(RemoveAdsViewModel::class.java)
            removeAdsView?.let { viewModel.removeAdsState.observe(this, it.createStateObserver(viewModel)) }
        }
        // Store-test layout only: the unlock description, the auto-scrolling strip and the
        // gallery, all found by resource name at runtime.
        if (BasePromotionActivity.isStoreTest) {
            (findViewById<TextView>(resources.getIdentifier("tv_unlock_and_unlimited_hints_description", "id", packageName)))?.let { tvUnlockUh ->
                val unlockText = tvUnlockUh.resources.getString(R.string.unlock_pics_and_unlimited_hints_description)
                val keyWord = getString(R.string.promotion_unlock_desc_value_color)
                // The colour literal in the string is swapped for the
                // promotion_unlock_desc_value_color value before the text is parsed as legacy-mode
                // HTML.
                val txt = unlockText.replace("#F85D74", keyWord, false)
                tvUnlockUh.text = HtmlCompat.fromHtml(txt, HtmlCompat.FROM_HTML_MODE_LEGACY)
            }

            val autoRecyclerView = findViewById<AutoScrollRecyclerView>(resources.getIdentifier("rv_auto_scroll", "id", packageName))
            // A single adapter feeds both the auto-scroll strip and the gallery. Each list change
            // restarts the strip's auto-scroll through the callback.
            val adapter = GalleryAdapter(this@HalloweenPromotionStoreActivity)
            adapter.callback = object : GalleryAdapter.Callback {
                override fun onListChanged() {
                    AutoScrollRecyclerView.startAutoScroll(autoRecyclerView)
                }
            }
            autoRecyclerView.adapter = adapter

            val gallery: GalleryRecyclerView? = findViewById(resources.getIdentifier("rv_gallery", "id", packageName))

            gallery?.apply {
                val decoration = GalleryRecyclerView.ItemOffsetDecoration().apply {
                    // The offset is given in dp, converted to pixels and negated; edges get no
                    // extra offset.
                    itemOffset = -DisplayUtils.dpToPx(44.5f).toInt()
                    edgeOffset = 0
                }
                addItemDecoration(decoration)
                setAdapter(adapter)
            }

            // A configured StoreTopicConfig.storeTopicId wins. Otherwise the first flavor check
            // that is true, in this order, picks the ID, and an empty string is used when none
            // matches, so reordering the checks changes the result whenever several are true.
            val promotionTopicId = StoreTopicConfig.storeTopicId ?: when {
                AppConfig.isBuildVariant1() -> "KPfOWLlVH2"
                AppConfig.isBuildVariant2() -> "PH4sBenYH3"
                AppConfig.isPlainTitleFlavor() -> "uZN6LTvkbP"
                AppConfig.isRemoveAdsFlavor() -> "MJiCFULJO8"
                AppConfig.isBuildVariant3() -> "DVT239SymF"
                AppConfig.isBuildVariant4() -> "D7lLHJwiDN"
                AppConfig.isBuildVariant5() -> "jqYorpSRzk"
                AppConfig.isAnimatedSubscribeFlavor() -> "8iUa7Df31O"
                AppConfig.isWhitePlanTitleFlavor() -> "ca2LfDZFtY"
                AppConfig.isBuildVariant6() -> "-XNrPSpKeu"
                AppConfig.isBuildVariant7() -> "ULypFlA-Zr"
                AppConfig.isQuarterlyFlavor() -> "0zBHo6DD7G"
                AppConfig.isBuildVariant8() -> "RZ9-ogT8GB"
                AppConfig.isBuildVariant9() -> "z8Z31hKTcV"
                AppConfig.isBuildVariant10() -> "r-UI1Oew7f"
                AppConfig.isBuildVariant11() -> "TWB7b08sbn"
                AppConfig.isBuildVariant12() -> "F-bie3BHQz"
                else -> ""
            }

            // Asks the activity-scoped provider for a TopicViewModel built from the application,
            // the topic ID, "store" and 8, and takes its paged list.
            val pagedLiveData = ViewModelProvider(
                this,
                TopicViewModelFactory(
                    application,
                    promotionTopicId,
                    "store",
                    8
                )
            ).get(TopicViewModel::class.java).getPagedList()

            // Only SUCCESS with non-null data submits a list; other statuses and null data leave
            // the adapter's current list in place.
            pagedLiveData.observe(this) { result ->
                when (result.status) {
                    LoadStatus.SUCCESS -> {
                        val pagedList = result.data as PagedList<*>?
                        if (pagedList != null) {
                            // A visible gallery receives the list reshaped by
                            // GalleryListTransform, while the strip shares the same adapter.
                            // Without a visible gallery the raw list is used, and the gallery is
                            // re-laid-out once the submission has been posted.
                            adapter.submitList(
                                if (gallery?.visibility == View.VISIBLE) {
                                    PagedListUtils.transform(pagedList, GalleryListTransform)
                                } else {
                                    pagedList
                                }
                            )
                            gallery?.post { gallery.requestLayout() }
                        }
                    }
                    else -> {}
                }
            }
        }

        topTitleShadow = findViewById(R.id.tv_top_title_shadow)
        topTitle = findViewById(R.id.tv_top_title)
        // Every flavor except the plain-title one uses the custom typeface on both title views;
        // the redraw is posted to run after the view is laid out.
        if (!AppConfig.isPlainTitleFlavor()) {
            topTitle.typeface = FontCache.getTypeface(this, "Exo2-Black.ttf")
            topTitle.post { topTitle.invalidate() }
            topTitleShadow?.typeface = FontCache.getTypeface(this, "Exo2-Black.ttf")
        }
        dateText = findViewById(R.id.tv_date)
        weekPlanContent = findViewById(R.id.cl_plan_content_week)
        monthPlanContent = findViewById(R.id.cl_plan_content_month)
        yearPlanContent = findViewById(R.id.cl_plan_content_year)
        layoutPlanWeek = findViewById(R.id.layout_plan_week)
        // Each plan row reuses the same child IDs (tv_price_normal and others), so children are
        // looked up inside their row to get that row's view.
        weekNormalView = layoutPlanWeek?.findViewById(R.id.cl_week_normal)
        weekSelectedView = layoutPlanWeek?.findViewById(R.id.cl_week_selected)
        weekPriceNormal = layoutPlanWeek?.findViewById(R.id.tv_price_normal)
        weekPriceSelected = layoutPlanWeek?.findViewById(R.id.tv_price_selected)
        // A click updates the UI only when a different plan is tapped, so tapping the selected row
        // does nothing.
        layoutPlanWeek?.setOnClickListener {
            if (selectedPlan != SubscriptionPlan.WEEKLY_DISCOUNT) {
                updatePlanUi(SubscriptionPlan.WEEKLY_DISCOUNT)
            }
        }
        layoutPlanYear = findViewById(R.id.layout_plan_year)
        yearNormalView = layoutPlanYear?.findViewById(R.id.cl_year_normal)
        yearSelectedView = layoutPlanYear?.findViewById(R.id.cl_year_selected)
        yearPriceNormal = layoutPlanYear?.findViewById(R.id.tv_price_normal)
        yearPriceSelected = layoutPlanYear?.findViewById(R.id.tv_price_selected)
        yearOriginalPriceNormal = layoutPlanYear?.findViewById(R.id.tv_original_price_normal)
        yearOriginalPriceSelected = layoutPlanYear?.findViewById(R.id.tv_original_price_selected)
        layoutPlanYear?.setOnClickListener {
            if (selectedPlan != SubscriptionPlan.YEARLY_DISCOUNT) {
                updatePlanUi(SubscriptionPlan.YEARLY_DISCOUNT)
            }
        }
        // The original-price views are drawn struck through.
        yearOriginalPriceNormal?.paint?.flags = Paint.STRIKE_THRU_TEXT_FLAG
        yearOriginalPriceSelected?.paint?.flags = Paint.STRIKE_THRU_TEXT_FLAG
        layoutPlanYearHalloween = findViewById(R.id.layout_plan_year_halloween)
        // The Halloween yearly row reuses the yearly row's child IDs, so it is searched in the
        // same way.
        halloweenYearNormalView = layoutPlanYearHalloween?.findViewById(R.id.cl_year_normal)
        halloweenYearSelectedView = layoutPlanYearHalloween?.findViewById(R.id.cl_year_selected)
        halloweenYearPriceNormal = layoutPlanYearHalloween?.findViewById(R.id.tv_price_normal)
        halloweenYearPriceSelected = layoutPlanYearHalloween?.findViewById(R.id.tv_price_selected)
        halloweenYearOriginalPriceNormal = layoutPlanYearHalloween?.findViewById(R.id.tv_original_price_normal)
        halloweenYearOriginalPriceSelected = layoutPlanYearHalloween?.findViewById(R.id.tv_original_price_selected)
        layoutPlanYearHalloween?.setOnClickListener {
            if (selectedPlan != SubscriptionPlan.YEARLY_DISCOUNT_3999) {
                updatePlanUi(SubscriptionPlan.YEARLY_DISCOUNT_3999)
            }
        }
        halloweenYearOriginalPriceSelected?.paint?.flags = Paint.STRIKE_THRU_TEXT_FLAG
        halloweenYearOriginalPriceNormal?.paint?.flags = Paint.STRIKE_THRU_TEXT_FLAG
        monthlyPlan = findViewById(R.id.layout_plan_month)
        monthlyPlanNormal = monthlyPlan.findViewById(R.id.cl_month_normal)
        monthlyPlanSelected = monthlyPlan.findViewById(R.id.cl_month_selected)
        monthlyPriceNormal = monthlyPlan.findViewById(R.id.tv_price_normal)
        monthlyPriceSelected = monthlyPlan.findViewById(R.id.tv_price_selected)
        monthlyOriginalPriceNormal = monthlyPlan.findViewById(R.id.tv_original_price_normal)
        monthlyOriginalPriceSelected = monthlyPlan.findViewById(R.id.tv_original_price_selected)
        monthlyOriginalPriceNormal?.paint?.flags = Paint.STRIKE_THRU_TEXT_FLAG
        monthlyOriginalPriceSelected?.paint?.flags = Paint.STRIKE_THRU_TEXT_FLAG
        // Per-day views are found only when daily prices are enabled and the layout declares the
        // ID; getIdentifier returns 0 for a missing name. The monthly and yearly rows share the
        // same ID names.
        if (AppConfig.isDailyPriceEnabled) {
            var dayId: Int = resources.getIdentifier("tv_price_select_day", "id", packageName)
            if (dayId != 0) {
                monthlyPriceSelectedDay = monthlyPlan.findViewById(dayId)
                yearPriceSelectedDay = layoutPlanYear?.findViewById(dayId)
            }
            dayId = resources.getIdentifier("tv_price_normal_day", "id", packageName)
            if (dayId != 0) {
                monthlyPriceNormalDay = monthlyPlan.findViewById(dayId)
                yearPriceNormalDay = layoutPlanYear?.findViewById(dayId)
            }
        }
        monthlyPlan.setOnClickListener {
            if (selectedPlan != SubscriptionPlan.MONTHLY_DISCOUNT) {
                updatePlanUi(SubscriptionPlan.MONTHLY_DISCOUNT)
            }
        }

        // Only one of the two yearly rows is shown; the other is INVISIBLE rather than GONE, so it
        // still takes up its space.
        if (isHalloweenInterval) {
            layoutPlanYear?.visibility = View.INVISIBLE
            layoutPlanYearHalloween?.visibility = View.VISIBLE
        } else {
            layoutPlanYear?.visibility = View.VISIBLE
            layoutPlanYearHalloween?.visibility = View.INVISIBLE
        }

        layoutPlanWeek?.visibility = View.VISIBLE
        monthlyPlan.visibility = View.VISIBLE

        subscribeButton = findViewById(R.id.cl_subscribe_button)
        // The overlay goes up before the purchase starts, so no other view can be tapped while the
        // purchase runs; the plan bought is whatever updatePlanUi last stored.
        subscribeButton.setOnClickListener {
            showLoading()
            startPurchase(selectedPlan)
        }

        subscribeButtonText = findViewById(R.id.tv_subscribe_button_text)
        subscribeDescription = findViewById(R.id.tv_subscribe_description)
        subscribeRenewalDescription = findViewById(R.id.iv_subscribe_renewal_description)
        // Placeholder dollar text with the yearly suffix, shown until storeListener replaces it
        // with a loaded price.
        subscribeDescription?.text = getString(subscribeTextResId, if (isHalloweenInterval) "\$39.99" else "\$59.99") + getString(R.string.yearly)


        // init hint plan
        hintPlan12 = findViewById(R.id.hint_plan12)
        // In each hint-pack row the tv_action child holds the price that storeListener fills in.
        hintPlan50 = findViewById(R.id.hint_plan50)
        hintPlanUnlimited = findViewById(R.id.hint_plan_unlimited)
        hintPlanAd = findViewById(R.id.hint_plan_ad)
        hintPlan12Action = hintPlan12?.findViewById(R.id.tv_action)
        hintPlan50Price = hintPlan50.findViewById(R.id.tv_action)
        hintPlanUnlimitedPrice = hintPlanUnlimited.findViewById(R.id.tv_action)
        saleIcon = hintPlanUnlimited.findViewById(R.id.iv_sale)
        // Which flavors hide the sale icon is decided by AppConfig.hideSaleIcon.
        saleIcon?.visibility = if (!AppConfig.hideSaleIcon()) View.VISIBLE else View.GONE
        unlimitedOriginalPrice = hintPlanUnlimited.findViewById(R.id.tv_uh_original_price)
        if (!AppConfig.isPlainTitleFlavor()) {
            unlimitedOriginalPrice?.visibility = View.VISIBLE
        }
        saleIcon?.visibility = View.VISIBLE
        // The unlimited-hints original price is struck through and starts as the USD text;
        // storeListener may replace it.
        unlimitedOriginalPrice?.paint?.flags = Paint.STRIKE_THRU_TEXT_FLAG
        unlimitedOriginalPrice?.text = getString(R.string.promotion_store_unlimited_hints_original_price_USD)
        hintPlanRemoveAd = findViewById(R.id.hint_plan_remove_ad)
        removeAdsPrice = hintPlanRemoveAd?.findViewById(R.id.tv_action)
        // Uses the white title colour only in the white plan-title flavor.
        if (AppConfig.isWhitePlanTitleFlavor()) {
            hintPlanRemoveAd?.setTitleTextColor(R.color.white)
        }
        // Each row is bound to its product ID with the "inapp" type; the ad row gets no product.
        // The unlimited row's ID comes from IapProducts, the same ID storeListener compares keys
        // against.
        bindHintPlan(hintPlanUnlimited, IapProducts.getUnlimitedHintsIdProduct(), "inapp", null)
        bindHintPlan(hintPlan50, "5.99usd_50hints", "inapp", null)
        bindHintPlan(hintPlan12, "1.99usd_12hints", "inapp", null)
        bindHintPlan(hintPlanAd, null, null, null)
        bindHintPlan(hintPlanRemoveAd, "6.99_remove_ads", "inapp", null)


        // Full-screen overlay shown by showLoading and hidden by hideLoading.
        loadingView = findViewById(R.id.loading)

        loadingView.setOnTouchListener { _, _ -> true } // for forbid click through loadingView
        findViewById<AppCompatTextView>(R.id.tv_terms_of_service).setOnClickListener {
            openTermsOfService()
        }
        findViewById<AppCompatTextView>(R.id.tv_privacy_policy).setOnClickListener {
            openPrivacyPolicy()
        }
        // Views used by updateHintCount; loadHintCount is started right after they are found.
        hintImage = findViewById(R.id.light)
        hintAnimationLayout = findViewById(R.id.hint_animation)
        hintCountText = findViewById(R.id.tv_hint_count)
        IapProducts.loadHintCount()

        // Sets the initial selectedPlan: the Halloween yearly plan inside the interval, the
        // regular yearly discount otherwise.
        updatePlanUi(if (isHalloweenInterval) SubscriptionPlan.YEARLY_DISCOUNT_3999 else SubscriptionPlan.YEARLY_DISCOUNT)

        // The title and date are set by a live interval check, not by the cached flag.
        if (HalloweenActivityInterval.isInHalloweenIAPInterval()) {
            topTitle.text = getString(R.string.halloween_promotion_store_premium)
            topTitleShadow?.text = getString(R.string.halloween_promotion_store_premium)
            dateText?.visibility = View.VISIBLE
        }
        // Records in preferences that this promotion has been shown.
        PrefUtils.putBoolean(this, "prefHalloweenPromotionShownWhenLaunchApp", true)


        // Animate subscribe button
        if (AppConfig.isAnimatedSubscribeFlavor()) {
            // The button pulses through scale 1, 1.1, 1 on each axis, 1.5 seconds per pass,
            // repeating without end. Reversing gives the same curve because the values are
            // symmetric.
            val  scaleX = ObjectAnimator.ofFloat(subscribeButton, "scaleX", 1f, 1.1f, 1f)
            scaleX.repeatCount = ValueAnimator.INFINITE
            scaleX.repeatMode = ValueAnimator.REVERSE
            scaleX.duration = 1500
            scaleX.interpolator=AccelerateDecelerateInterpolator()
            val  scaleY = ObjectAnimator.ofFloat(subscribeButton, "scaleY",1f, 1.1f, 1f)
            scaleY.repeatCount = ValueAnimator.INFINITE
            scaleY.repeatMode = ValueAnimator.REVERSE
            scaleY.duration = 1500
            scaleY.interpolator=AccelerateDecelerateInterpolator()
            scaleX.start()
            scaleY.start()
        }
        // Logs a show event every time initViews runs.
        EventReporter.logEvent(EventReporter.defaultCategory, "store_page_show")
    }

    /**
     * Shows the new hint count, swaps the image to the animation drawable and starts it, then
     * plays the scale animation on the overlay layout and hides the layout when that animation
     * ends. The drawable cast needs hint_animation_change_image to be an animation-list.
     */
    @SuppressLint("SetTextI18n")
    override fun updateHintCount(count: Int) {
        hintCountText.text = getString(R.string.achievement_task_list_get_hint_animation, count)
        hintImage.setImageResource(R.drawable.hint_animation_change_image)
        (hintImage.drawable as AnimationDrawable).start()
        hintAnimationLayout.visibility = View.VISIBLE
        val hintAnimationScale = AnimationUtils.loadAnimation(this, R.anim.hint_animation_scale)
        hintAnimationScale.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {}

            override fun onAnimationEnd(animation: Animation) {
                hintAnimationLayout.visibility = View.GONE
            }

            override fun onAnimationRepeat(animation: Animation) {}

        })
        hintAnimationLayout.startAnimation(hintAnimationScale)
    }

    /**
     * Shows the touch-blocking overlay, shows iapHelper and starts its timeout.
     */
    override fun showLoading() {
        loadingView.visibility = View.VISIBLE
        iapHelper.show(this)
        iapHelper.startTimeout(this)
    }

    /**
     * View fields are filled in initViews. The nullable ones are written through safe calls, so a
     * view missing from the current layout turns those writes into no-ops.
     */
    private lateinit var monthlyPlan: View
    private lateinit var monthlyPlanNormal: View
    private lateinit var monthlyPlanSelected: View

    private lateinit var monthlyPriceNormal: AppCompatTextView
    private lateinit var monthlyPriceSelected: AppCompatTextView
    private var monthlyPriceNormalDay: AppCompatTextView? = null
    private var monthlyPriceSelectedDay: AppCompatTextView? = null

    private var monthlyOriginalPriceNormal: AppCompatTextView? = null
    private var monthlyOriginalPriceSelected: AppCompatTextView? = null

    /**
     * Monthly discount price text cached by storeListener; empty until that price arrives, and
     * updatePlanUi then falls back to a fixed amount.
     */
    private var monthlyPriceText: String = ""
    private var yearNormalView: View? = null
    private var yearSelectedView: View? = null
    private var yearPriceNormal: AppCompatTextView? = null
    private var yearPriceSelected: AppCompatTextView? = null
    private var yearPriceNormalDay: AppCompatTextView? = null
    private var yearPriceSelectedDay: AppCompatTextView? = null
    private var yearOriginalPriceNormal: AppCompatTextView? = null
    private var yearOriginalPriceSelected: AppCompatTextView? = null

    /**
     * Yearly and quarterly counterparts of monthlyPriceText; storeListener fills only the one that
     * matches the flavor.
     */
    private var yearlyPriceText: String = ""
    private var quarterlyPriceText: String = ""

    private var halloweenYearNormalView: View? = null
    private var halloweenYearSelectedView: View? = null
    private var halloweenYearPriceNormal: AppCompatTextView? = null
    private var halloweenYearPriceSelected: AppCompatTextView? = null
    private var halloweenYearOriginalPriceNormal: AppCompatTextView? = null
    private var halloweenYearOriginalPriceSelected: AppCompatTextView? = null

    private var weekNormalView: View? = null
    private var weekSelectedView: View? = null
    private var weekPriceNormal: AppCompatTextView? = null
    private var weekPriceSelected: AppCompatTextView? = null

    private lateinit var topTitle: AppCompatTextView
    private var topTitleShadow: AppCompatTextView? = null
    private var dateText: AppCompatTextView? = null
    private var weekPlanContent: View? = null
    private var monthPlanContent: View? = null
    private var yearPlanContent: View? = null

    private var layoutPlanWeek: View? = null
    private var layoutPlanYear: View? = null
    private var layoutPlanYearHalloween: View? = null

    /**
     * Plan last passed to updatePlanUi; read by the subscribe button, the row click checks and
     * storeListener's compliant branches.
     */
    private lateinit var selectedPlan: SubscriptionPlan
    private lateinit var subscribeButton: ShimmerFrameLayout
    private var subscribeButtonText: AppCompatTextView? = null
    private var subscribeDescription: AppCompatTextView? = null
    private var subscribeRenewalDescription: AppCompatTextView? = null

    private var hintPlan12: HalloweenPromotionStoreHintsPlanView? = null
    private lateinit var hintPlan50: HalloweenPromotionStoreHintsPlanView
    private lateinit var hintPlanUnlimited: HalloweenPromotionStoreHintsPlanView

    private var hintPlan12Action: AppCompatTextView? = null
    private lateinit var hintPlan50Price: AppCompatTextView
    private lateinit var hintPlanUnlimitedPrice: AppCompatTextView
    private var saleIcon: AppCompatImageView? = null
    private var unlimitedOriginalPrice: AppCompatTextView? = null

    private var hintPlanAd: HalloweenPromotionStoreHintsPlanView? = null


    private var hintPlanRemoveAd: HalloweenPromotionStoreHintsPlanView? = null
    private var removeAdsView: PromotionRemoveAdsView? = null

    private var removeAdsPrice: AppCompatTextView? = null

    private lateinit var loadingView: View
    /**
     * Loading helper shared by showLoading and hideLoading.
     */
    private var iapHelper: IapLoadingHelper = IapLoadingHelper()

    private lateinit var hintImage: ImageView
    private lateinit var hintAnimationLayout: RelativeLayout
    private lateinit var hintCountText: AppCompatTextView

    /**
     * Evaluated once when the activity is built and kept for its lifetime. The remove-ads prices
     * and the title instead call isInHalloweenIAPInterval live, so the two can differ if the
     * interval ends while the screen is open.
     */
    private var isHalloweenInterval: Boolean = HalloweenActivityInterval.isInHalloweenIAPInterval()
    /**
     * Locks the screen to portrait on phones; tablets keep free rotation.
     */
    @SuppressLint("SourceLockedOrientationActivity")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (!DeviceUtils.isTablet(this)) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
    }

    /**
     * Picked once, on first use, from the daily-price and year-text flags; the chosen template
     * receives one price argument in each place it is used.
     */
    val subscribeTextResId: Int by lazy {
        if (AppConfig.isDailyPriceEnabled) {
            if (AppConfig.isYearSubscribeTextEnabled) {
                R.string.store_year_subscribe
            } else {
                R.string.dialog_promotion_subscribe_price
            }
        } else {
            R.string.christmas_promotion_store_btn_subscribe_description
        }
    }

    /**
     * Chooses a branch by the plan's enum ordinal, so reordering SubscriptionPlan entries changes
     * which branch runs. Every listed branch sets all normal and selected pairs, the plan-content
     * views, the button text and the descriptions. An unlisted ordinal changes no visibility but
     * still becomes selectedPlan.
     */
    @SuppressLint("SetTextI18n")
    private fun updatePlanUi(plan: SubscriptionPlan) {
        when (plan.ordinal) {
            // weekly plans
            2, 3 -> {
                weekNormalView?.visibility = View.INVISIBLE
                weekSelectedView?.visibility = View.VISIBLE
                // While the Halloween yearly row is shown, the regular yearly row stays hidden in
                // every branch.
                yearNormalView?.visibility = if (isHalloweenInterval) View.INVISIBLE else View.VISIBLE
                yearSelectedView?.visibility = View.INVISIBLE
                halloweenYearNormalView?.visibility = if (isHalloweenInterval) View.VISIBLE else View.INVISIBLE
                halloweenYearSelectedView?.visibility = View.INVISIBLE
                monthlyPlanNormal.visibility = View.VISIBLE
                monthlyPlanSelected.visibility = View.INVISIBLE
                weekPlanContent?.visibility = View.VISIBLE
                monthPlanContent?.visibility = View.INVISIBLE
                yearPlanContent?.visibility = View.INVISIBLE
                subscribeButtonText?.text = getString(R.string.christmas_promotion_btn_subscribe)
                subscribeRenewalDescription?.setText(R.string.promotion_store_subscribe_button_description_weekly)
                // INVISIBLE keeps the description's space in the regular layout; store-test and
                // plain-title layouts drop it with GONE.
                subscribeDescription?.visibility = if (!BasePromotionActivity.isStoreTest && !AppConfig.isPlainTitleFlavor()) {
                    View.INVISIBLE
                } else {
                    View.GONE
                }
            }

            // yearly plans
            4, 7, 8, 9, 11 -> {
                weekNormalView?.visibility = View.VISIBLE
                weekSelectedView?.visibility = View.INVISIBLE
                yearNormalView?.visibility = View.INVISIBLE
                yearSelectedView?.visibility = if (isHalloweenInterval) View.INVISIBLE else View.VISIBLE
                halloweenYearNormalView?.visibility = View.INVISIBLE
                halloweenYearSelectedView?.visibility = if (isHalloweenInterval) View.VISIBLE else View.INVISIBLE
                monthlyPlanNormal.visibility = View.VISIBLE
                monthlyPlanSelected.visibility = View.INVISIBLE
                weekPlanContent?.visibility = View.INVISIBLE
                monthPlanContent?.visibility = View.INVISIBLE
                yearPlanContent?.visibility = View.VISIBLE
                subscribeButtonText?.text = if (AppConfig.isPlainSubscribeButtonText) {
                    getString(R.string.christmas_promotion_btn_subscribe)
                } else {
                    getString(R.string.christmas_promotion_store_btn_subscribe_year)
                }
                // Compliant renewal text uses the cached price, or a fixed dollar amount while the
                // price has not loaded; the quarterly flavor uses the quarterly string and cache.
                if (AppConfig.isCompliantMode()) {
                    if (AppConfig.isQuarterlyFlavor()) {
                        subscribeRenewalDescription?.text = getString(
                            R.string.subscription_quarterly_description_compliant,
                            quarterlyPriceText.ifEmpty { "\$19.99" })
                    } else {
                        subscribeRenewalDescription?.text = getString(
                            R.string.subscription_yearly_description_compliant,
                            yearlyPriceText.ifEmpty { "\$59.99" })
                    }
                } else {
                    subscribeRenewalDescription?.setText(R.string.promotion_store_subscribe_button_description_yearly)
                }
                // The yearly description stays visible unless AppConfig hides it.
                subscribeDescription?.visibility = if (!AppConfig.isYearlyDescriptionHidden) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
            }

            // monthly plan
            6 -> {
                weekNormalView?.visibility = View.VISIBLE
                weekSelectedView?.visibility = View.INVISIBLE
                yearNormalView?.visibility = if (isHalloweenInterval) View.INVISIBLE else View.VISIBLE
                yearSelectedView?.visibility = View.INVISIBLE
                halloweenYearNormalView?.visibility = if (isHalloweenInterval) View.VISIBLE else View.INVISIBLE
                halloweenYearSelectedView?.visibility = View.INVISIBLE
                monthlyPlanNormal.visibility = View.INVISIBLE
                monthlyPlanSelected.visibility = View.VISIBLE
                weekPlanContent?.visibility = View.INVISIBLE
                monthPlanContent?.visibility = View.VISIBLE
                yearPlanContent?.visibility = View.INVISIBLE
                subscribeButtonText?.text = getString(R.string.christmas_promotion_btn_subscribe)
                // Store-test mode capitalises the button text; nothing in this method turns that
                // back off.
                if (BasePromotionActivity.isStoreTest) {
                    subscribeButtonText?.isAllCaps = true
                }
                // Compliant text uses the cached monthly price, or a fixed dollar amount while it
                // has not loaded.
                if (AppConfig.isCompliantMode()) {
                    subscribeRenewalDescription?.text = getString(R.string.subscription_monthly_price_description_compliant,
                        monthlyPriceText.ifEmpty { "\$9.99" })
                } else {
                    subscribeRenewalDescription?.setText(R.string.promotion_store_subscribe_button_description_monthly)
                }
                // Monthly also drops the description when prices show their period.
                subscribeDescription?.visibility =
                    if (!BasePromotionActivity.isStoreTest && !AppConfig.isPlainTitleFlavor() && !AppConfig.showsPeriodInPrice()) View.INVISIBLE else View.GONE
            }

            // other monthly plans
            10, 12 -> {
                weekNormalView?.visibility = View.VISIBLE
                weekSelectedView?.visibility = View.INVISIBLE
                yearNormalView?.visibility = if (isHalloweenInterval) View.INVISIBLE else View.VISIBLE
                yearSelectedView?.visibility = View.INVISIBLE
                halloweenYearNormalView?.visibility = if (isHalloweenInterval) View.VISIBLE else View.INVISIBLE
                halloweenYearSelectedView?.visibility = View.INVISIBLE
                monthlyPlanNormal.visibility = View.INVISIBLE
                monthlyPlanSelected.visibility = View.VISIBLE
                weekPlanContent?.visibility = View.INVISIBLE
                monthPlanContent?.visibility = View.VISIBLE
                yearPlanContent?.visibility = View.INVISIBLE
                subscribeButtonText?.text = getString(R.string.christmas_promotion_btn_subscribe)
                if (BasePromotionActivity.isStoreTest) {
                    subscribeButtonText?.isAllCaps = true
                }
                subscribeRenewalDescription?.setText(R.string.promotion_store_subscribe_button_description_monthly)
                subscribeDescription?.visibility = if (!BasePromotionActivity.isStoreTest && !AppConfig.isPlainTitleFlavor()) {
                    View.INVISIBLE
                } else {
                    View.GONE
                }
            }

            else -> {}
        }
        // Each row is re-laid-out after its children change visibility; selectedPlan is assigned
        // last, after the UI reflects the plan.
        layoutPlanWeek?.requestLayout()
        layoutPlanYear?.requestLayout()
        monthlyPlan.requestLayout()
        layoutPlanYearHalloween?.requestLayout()
        selectedPlan = plan
    }

    /**
     * Every touch is passed to DetectTouchUtils with the "bolts" tag before normal dispatch; the
     * return value is the normal dispatch result.
     */
    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        DetectTouchUtils.activityOnTouch("bolts", event)
        return super.dispatchTouchEvent(event)
    }

    /**
     * Reports the store close, then finishes without calling super.onBackPressed.
     */
    override fun onBackPressed() {
        reportStoreClose()
        finish()
    }

    override fun finish() {
        super.finish()
    }

    companion object {
        const val defaultValue = 0
    }

    /**
     * No source tag is given; the page name reported for this screen is "HintStore".
     */
    override val sourceTag: String?
        get() = null
    override val pageName: String
        get() = "HintStore"
}

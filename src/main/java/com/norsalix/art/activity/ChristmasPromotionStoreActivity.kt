/*
 * Runs a holiday promotion store screen that sells weekly, monthly and yearly subscriptions
 * alongside one-off hint packs and ad removal, by overriding hooks of BasePromotionActivity.
 * initViews inflates the layout, binds the plan cards, adjusts them to the AppVariant flags and
 * remote config, wires the click handlers and selects a default yearly plan. Prices come in
 * through PriceListener, which getPriceListener exposes and which writes into views that initViews
 * binds. initViews must therefore run before any price update reaches the listener. setPlanType is
 * the one place that swaps the normal and selected state of the three plan cards.
 */
package com.norsalix.art.activity

import android.annotation.SuppressLint
import android.graphics.Paint
import android.graphics.drawable.AnimationDrawable
import android.text.TextUtils
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.text.HtmlCompat
import androidx.lifecycle.ViewModelProvider
import com.coloring.games.paint.by.number.magic.color.R
import com.facebook.shimmer.ShimmerFrameLayout
import com.ixvonix.lib.AppVariant
import com.ixvonix.lib.AutoScrollAdapter
import com.ixvonix.lib.DisplayUtils
import com.ixvonix.lib.FontCache
import com.ixvonix.lib.LoadStatus
import com.ixvonix.lib.LoadingHelper
import com.ixvonix.lib.PagedListViewModel
import com.ixvonix.lib.PagedListViewModelFactory
import com.ixvonix.lib.PlanType
import com.ixvonix.lib.PreferenceUtils
import com.ixvonix.lib.ProductIds
import com.ixvonix.lib.ProductPriceInfo
import com.norsalix.art.utils.FirebaseRemoteConfigManager
import com.norsalix.art.view.AutoScrollRecyclerView
import com.norsalix.art.view.ChristmasPromotionStoreHintsPlanView
import com.safedk.android.analytics.brandsafety.DetectTouchUtils

/**
 * The lateinit views below are assigned only in initViews. Touching them earlier, for example from
 * an early price callback, throws UninitializedPropertyAccessException.
 */
class ChristmasPromotionStoreActivity : BasePromotionActivity() {

    private lateinit var  yearlyPlanNormal: View
    private lateinit var  yearlyPlanSelected: View
    private lateinit var  yearlyPriceNormal: AppCompatTextView
    private lateinit var  yearlyPriceSelected: AppCompatTextView
    private lateinit var  yearlyOriginalPriceNormal: AppCompatTextView
    private lateinit var  yearlyOriginalPriceSelected: AppCompatTextView
    private lateinit var  monthlyPlanNormal: View
    private lateinit var  monthlyPlanSelected: View
    private lateinit var  monthlyPriceNormal: AppCompatTextView
    private lateinit var  monthlyPriceSelected: AppCompatTextView
    /**
     * These two are bound only in the weekly-price, discount or discount-test variants, so they
     * stay null otherwise and every write uses a safe call.
     */
    private var monthlyOriginalPriceNormal: AppCompatTextView? = null
    private var monthlyOriginalPriceSelected: AppCompatTextView? = null
    private var subscribeButtonText: AppCompatTextView? = null
    /**
     * Looked up by resource name at runtime. getIdentifier returns 0 for an unknown name, which
     * leaves these null, and every use is a safe call.
     */
    private var vipPlanContent: View? = null
    private var svipPlanContent: View? = null
    private var renewalDescription: AppCompatTextView? = null

    private var hintPlan12: ChristmasPromotionStoreHintsPlanView? = null
    private var hintPlan50: ChristmasPromotionStoreHintsPlanView? = null
    private var hintPlanUnlimited: ChristmasPromotionStoreHintsPlanView? = null
    private var hintPlan12Action: AppCompatTextView? = null
    private var hintPlan50Action: AppCompatTextView? = null
    private var unlimitedAction: AppCompatTextView? = null
    private var unlimitedOriginalPrice: AppCompatTextView? = null

    private var hintPlanAd: ChristmasPromotionStoreHintsPlanView? = null
    private var hintPlanRemoveAd: ChristmasPromotionStoreHintsPlanView? = null
    private var removeAdAction: AppCompatTextView? = null
    private lateinit var titleView: AppCompatTextView

    private var weekPlan: View? = null
    private lateinit var  yearlyPlan: View
    private lateinit var  monthlyPlan: View
    private var weekNormal: View? = null
    private var weekSelected: View? = null
    private var weekPriceNormal: AppCompatTextView? = null
    private var weekPriceSelected: AppCompatTextView? = null

    private lateinit var  loadView: View
    private lateinit var  hintImage: ImageView
    private lateinit var  hintAnimation: RelativeLayout
    private lateinit var  tvHintCount: AppCompatTextView
    /**
     * Its bind and start calls run in showLoading and its stop call runs in hideLoading, so each
     * show should be paired with a hide.
     */
    private var billingHelper = LoadingHelper()
    /**
     * Holds the last value passed to setPlanType. initViews always sets it once, at the end of
     * setup.
     */
    private lateinit var planType: PlanType
    /**
     * Starts true and becomes false only when the experiment variant reads a false remote-config
     * flag in initViews, which then hides the free-trial labels.
     */
    private var freeTrialEnabled = true
    private val priceListener = PriceListener()

    /**
     * Walks every product entry it receives and routes each one by product id to the views it
     * owns. Unknown ids fall through to the empty else branch and are ignored.
     */
    inner class PriceListener : BasePromotionActivity.PriceUpdateListener<ProductPriceInfo> {
        // HashMap iteration order is unspecified. When the yearly and the yearly-discount entries
        // both arrive and the discount condition holds, whichever is visited last sets the yearly
        // price text.
        override fun onPricesUpdated(skuDetailsMap: HashMap<String, ProductPriceInfo>) {
            for (entry in skuDetailsMap) {
                when (entry.key) {
                    "4.99usd_week" -> {
                        weekPriceNormal?.text = entry.value.price()
                        weekPriceSelected?.text = entry.value.price()
                    }
                    "89.99usd_year" -> {
                        yearlyPriceNormal.text = entry.value.price()
                        yearlyPriceSelected.text = entry.value.price()
                        // In the weekly-price variant, the struck-through line shows the yearly
                        // price spread over 52 weeks. For example, priceMicros 52,000,000 with
                        // currency "USD" gives 52.0/52 = 1.00, which prints as "USD1.00" followed
                        // by the weekly suffix. A null priceMicros reaches the %.2f conversion as
                        // null and prints "null".
                        val originalPrice =
                                if (AppVariant.isWeeklyPriceVariant()) {
                                    String.format(
                                            "%s%.2f%s",
                                            entry.value.currency(),
                                            entry.value.priceMicros()?.let { it / 1000000f / 52 },
                                            getString(R.string.weekly)
                                    )
                                } else {
                            // Outside the weekly variant, the original price comes from the base
                            // class helper, keyed only by the currency code.
                            BasePromotionActivity.getYearlyOriginalPrice(this@ChristmasPromotionStoreActivity, entry.value.currency())
                                }
                        yearlyOriginalPriceNormal.text = originalPrice
                        yearlyOriginalPriceSelected.text = originalPrice
                    }
                    "59.99usd_year_discount" -> {
                        // Replaces the yearly price just set by the plain yearly entry with a
                        // per-week figure, dividing priceMicros by one million and then by 52.
                        if(AppVariant.isDiscountVariant() || AppVariant.isExperimentVariant() && discountTestEnabled) {
                            val prices = String.format(
                                    "%s%.2f%s",
                                    entry.value.currency(),
                                    entry.value.priceMicros()?.let { it / 1000000f / 52 },
                                    getString(R.string.weekly)
                            )
                            yearlyPriceNormal.text = prices
                            yearlyPriceSelected.text = prices
                        }
                    }
                    "12.99usd_month" -> {
                        monthlyPriceNormal.text = entry.value.price()
                        monthlyPriceSelected.text = entry.value.price()
                        // Only in the weekly variant, the monthly card's original-price line shows
                        // the monthly price divided by 4 as a per-week amount. For example,
                        // 8,000,000 micros gives 2.00.
                        if (AppVariant.isWeeklyPriceVariant()) {
                            val originalPrice = String.format(
                                    "%s%.2f%s",
                                    entry.value.currency(),
                                    entry.value.priceMicros()?.let { it / 1000000f / 4 },
                                    getString(R.string.weekly)
                            )
                            monthlyOriginalPriceNormal?.text = originalPrice
                            monthlyOriginalPriceSelected?.text = originalPrice
                        }
                    }
                    "9.99usd_month_discount" -> {
                        // In the discount variant, initViews points monthlyOriginalPriceNormal and
                        // monthlyOriginalPriceSelected at the monthly price views. This per-week
                        // text therefore replaces the monthly price set by the monthly entry, if
                        // that entry is visited first.
                        if(AppVariant.isDiscountVariant()) {
                            val originalPrice = String.format(
                                    "%s%.2f%s",
                                    entry.value.currency(),
                                    entry.value.priceMicros()?.let { it / 1000000f / 4 },
                                    getString(R.string.weekly)
                            )
                            monthlyOriginalPriceNormal?.text = originalPrice
                            monthlyOriginalPriceSelected?.text = originalPrice
                        }
                    }


                    "" -> {
                        if(AppVariant.isExperimentVariant()){
                            if (FirebaseRemoteConfigManager.getInstance(this@ChristmasPromotionStoreActivity).isMonthlyWeeklyPriceEnabled()) {
                                val originalPrice = String.format(
                                        "%s%.2f%s",
                                        entry.value.currency(),
                                        entry.value.priceMicros()?.let { it / 1000000f / 4 },
                                        getString(R.string.weekly)
                                )
                                monthlyOriginalPriceNormal?.text = originalPrice
                                monthlyOriginalPriceSelected?.text = originalPrice
                            }
                        }
                    }

                    "6.99_remove_ads" -> removeAdAction?.text = entry.value.price()
                    "3.99usd_unlimitedhints",
                    "9.99usd_unlimitedhints",
                    "4.99usd_unlimitedhint",
                    "6.99usd_unlimitedhints_xmas" -> {
                        // All four unlimited-hint ids go through updateUnlimited, which acts only
                        // for the id that ProductIds.unlimitedHintsSku() currently returns.
                        updateUnlimited(entry.key, entry.value)
                    }
                    "29.99usd_unlimitedhints" -> {
                        // Writes the price only when this id is the configured unlimited-hints
                        // SKU. Unlike updateUnlimited, this branch leaves the original-price line
                        // untouched.
                        if (entry.key == ProductIds.unlimitedHintsSku()) {
                            unlimitedAction?.text = entry.value.price()
                        }
                    }
                    "5.99usd_50hints" -> hintPlan50Action?.text = entry.value.price()
                    "1.99usd_12hints" -> hintPlan12Action?.text = entry.value.price()
                    else -> {
                    }
                }
            }
        }


    }

    /**
     * Sets the unlimited-hints price and its struck-through original price, but only when key
     * matches the configured SKU. For USD the original price is a fixed string resource. For any
     * other currency it is three times the whole units of the price: 6,990,000 micros becomes 6,
     * then 18, then 18.0f, so the fraction is dropped first. A null priceMicros counts as 0.
     */
    private fun updateUnlimited(key: String, skuDetails: ProductPriceInfo) {
        if (key == ProductIds.unlimitedHintsSku()) {
            unlimitedAction?.text = skuDetails.price()
            val unlimitedOriginalPriceText = if (skuDetails.currency() == "USD")
                getString(R.string.promotion_store_unlimited_hints_original_price_USD)
            else BasePromotionActivity
                    .formatPrice(
                            skuDetails.currency(),
                            (3 * ((skuDetails.priceMicros() ?: 0L) / 1000000L)).toFloat()
                    )
            unlimitedOriginalPrice?.text = unlimitedOriginalPriceText
            // If formatPrice returns an empty or null string, the USD resource text is used as a
            // fallback so the line never shows blank.
            if (TextUtils.isEmpty(unlimitedOriginalPriceText))
                unlimitedOriginalPrice?.text = getString(R.string.promotion_store_unlimited_hints_original_price_USD)
        }
    }

    /**
     * Returns the same PriceListener instance on every call, so every update lands on the same
     * views.
     */
    override fun getPriceListener(): BasePromotionActivity.PriceUpdateListener<*> {
        return priceListener
    }

    /**
     * Shows the hint-count overlay. The text gets the hint count, the frame animation on hintImage
     * starts, and a scale animation plays on the overlay, which is hidden again when the animation
     * ends.
     */
    override fun playHintAnimation(hint: Int) {
        tvHintCount.text = getString(R.string.achievement_task_list_get_hint_animation, hint)
        // The cast on the next line needs this drawable resource to inflate as an
        // AnimationDrawable. Any other drawable type throws ClassCastException.
        hintImage.setImageResource(R.drawable.hint_animation_change_image)
        (hintImage.drawable as AnimationDrawable).start()

        hintAnimation.visibility = View.VISIBLE
        val animation = AnimationUtils.loadAnimation(this, R.anim.hint_animation_scale)
        animation.setAnimationListener(
                object : Animation.AnimationListener {
                    override fun onAnimationEnd(animation: Animation?) {
                        hintAnimation.visibility = View.GONE
                    }

                    override fun onAnimationRepeat(animation: Animation?) {
                    }

                    override fun onAnimationStart(animation: Animation?) {
                    }
                }
        )
        hintAnimation.startAnimation(animation)
    }

    /**
     * Shows the loading overlay, which swallows every touch through the listener set in initViews,
     * and binds and starts billingHelper to this activity.
     */
    override fun showLoading() {
        loadView.visibility = View.VISIBLE
        billingHelper.bind(this)
        billingHelper.start(this)
    }

    /**
     * Hides the overlay and stops billingHelper, undoing showLoading.
     */
    override fun hideLoading() {
        loadView.visibility = View.GONE
        billingHelper.stop()
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun initViews() {
        // The layout must be set first, because every findViewById below depends on it.
        setContentView(R.layout.activity_christmas_promotion_store)
        findViewById<AppCompatImageView>(R.id.iv_close_btn).setOnClickListener { finish() }
        titleView = findViewById<AppCompatTextView>(R.id.tv_top_title) .apply {
            typeface = FontCache.getTypeface(this@ChristmasPromotionStoreActivity, "Exo2-Black.ttf")
        }
        if (!AppVariant.isWeeklyPriceVariant()) {
            titleView.post {
            }
        }
        findViewById<AppCompatTextView>(R.id.tv_top_title_shadow)
                ?.typeface = FontCache.getTypeface(this, "Exo2-Black.ttf")

        // Resolved by name rather than through R.id, so a layout without this id gives a null view
        // instead of a compile error.
        vipPlanContent = findViewById(
                resources.getIdentifier(
                        "cl_plan_content_vip",
                        "id",
                        packageName
                )
        )
        svipPlanContent = findViewById(
                resources.getIdentifier(
                        "cl_plan_content_svip",
                        "id",
                        packageName
                )
        )

        weekPlan = findViewById(R.id.layout_plan_week)
        weekNormal = weekPlan?.findViewById(R.id.cl_week_normal)
        weekSelected = weekPlan?.findViewById(R.id.cl_week_selected)
        weekPriceNormal = weekPlan?.findViewById(R.id.tv_price_normal)
        weekPriceSelected = weekPlan?.findViewById(R.id.tv_price_selected)
        weekPlan?.setOnClickListener { setPlanType(PlanType.WEEKLY) }
        yearlyPlan = findViewById(R.id.layout_plan_year)
        yearlyPlanNormal = yearlyPlan.findViewById(R.id.cl_year_normal)
        yearlyPlanSelected = yearlyPlan.findViewById(R.id.cl_year_selected)
        yearlyPriceNormal = yearlyPlan.findViewById(R.id.tv_price_normal)
        yearlyPriceSelected = yearlyPlan.findViewById(R.id.tv_price_selected)
        yearlyOriginalPriceNormal = yearlyPlan.findViewById(R.id.tv_original_price_normal)
        yearlyOriginalPriceSelected = yearlyPlan.findViewById(R.id.tv_original_price_selected)
        yearlyPlan.setOnClickListener {
            // Uses the same three-way choice as the default selection at the end of initViews. The
            // experiment variant with discountTestEnabled takes priority, then the discount
            // variant, and otherwise plain YEARLY.
            setPlanType(if(AppVariant.isExperimentVariant()&& discountTestEnabled) PlanType.YEARLY_DISCOUNT_TEST else if(AppVariant.isDiscountVariant())PlanType.YEARLY_DISCOUNT else PlanType.YEARLY )
        }

        // The strike-through is applied only outside the weekly variant, where this line holds a
        // per-week figure rather than a crossed-out price. Assigning flags replaces all existing
        // paint flags.
        if (!AppVariant.isWeeklyPriceVariant()) {
            yearlyOriginalPriceNormal.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG
            yearlyOriginalPriceSelected.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG
        }

        // freeTrial check
        if (AppVariant.isExperimentVariant()) {
            // The cast below requires the remote-config defaults to hold a Boolean for this key. A
            // missing key gives null, and the non-null cast then throws.
            val configManager = FirebaseRemoteConfigManager.getInstance()
            val defaultValue = configManager.defaultValues["yearly_subscription_freetrial_enable"]
            freeTrialEnabled = configManager.getBoolean(
                    "yearly_subscription_freetrial_enable",
                    defaultValue as Boolean
            )
            // With the free trial off, the yearly card loses its trial labels, takes the monthly
            // card backgrounds, and moves its prices to a 25 dp top margin. These lookups expect
            // every named id to exist in the yearly card, because the results are used without
            // null checks.
            if (!freeTrialEnabled) {
                // year
                val freeTrialTitle = yearlyPlan.findViewById<View>(
                        resources.getIdentifier(
                                "tv_free_trial",
                                "id",
                                packageName
                        )
                )
                val freeTrialTitleNormal = yearlyPlan.findViewById<View>(
                        resources.getIdentifier(
                                "tv_free_trial_normal",
                                "id",
                                packageName
                        )
                )
                yearlyPlan.findViewById<View>(
                        resources.getIdentifier(
                                "cl_year_normal",
                                "id",
                                packageName
                        )
                ).setBackgroundResource(R.drawable.bg_promotion_store_monthly_normal)
                yearlyPlan.findViewById<View>(
                        resources.getIdentifier(
                                "cl_year_selected",
                                "id",
                                packageName
                        )
                )
                    .setBackgroundResource(R.drawable.bg_promotion_store_monthly_selected)

                // resize year price layout margin top
                val priceNormal = yearlyPlan.findViewById<View>(
                        resources.getIdentifier(
                                "tv_price_normal",
                                "id",
                                packageName
                        )
                )
                val margin = DisplayUtils.dpToPx(25f).toInt()
                // setMargins replaces all four margins, so the left, right and bottom margins are
                // reset to 0. The check skips parents whose layout params carry no margins.
                if (priceNormal.layoutParams is ViewGroup.MarginLayoutParams) {
                    val p = priceNormal.layoutParams as ViewGroup.MarginLayoutParams
                    p.setMargins(0, margin, 0, 0)
                    priceNormal.requestLayout()
                }
                val pricePressed = yearlyPlan.findViewById<View>(
                        resources.getIdentifier(
                                "tv_price_selected",
                                "id",
                                packageName
                        )
                )
                val marginPressed = DisplayUtils.dpToPx(25f).toInt()
                if (pricePressed.layoutParams is ViewGroup.MarginLayoutParams) {
                    val p = pricePressed.layoutParams as ViewGroup.MarginLayoutParams
                    p.setMargins(0, marginPressed, 0, 0)
                    pricePressed.requestLayout()
                }

                freeTrialTitle.visibility = View.GONE
                freeTrialTitleNormal.visibility = View.GONE
                // Forces a redraw after the background and visibility changes made above.
                yearlyPlan.invalidate()
            }
        }

        monthlyPlan = findViewById(R.id.layout_plan_month)
        monthlyPlanNormal = monthlyPlan.findViewById(R.id.cl_month_normal)
        monthlyPlanSelected = monthlyPlan.findViewById(R.id.cl_month_selected)
        monthlyPriceNormal = monthlyPlan.findViewById(R.id.tv_price_normal)
        monthlyPriceSelected = monthlyPlan.findViewById(R.id.tv_price_selected)
        // Chooses which views receive the monthly original-price text from PriceListener. The
        // weekly variant uses dedicated original-price views, and the discount variants reuse the
        // monthly price views themselves.
        if(  AppVariant.isWeeklyPriceVariant()){
            monthlyOriginalPriceNormal = monthlyPlan.findViewById(R.id.tv_original_price_normal)
            monthlyOriginalPriceSelected = monthlyPlan.findViewById(R.id.tv_original_price_selected)
        }else if(AppVariant.isDiscountVariant()|| AppVariant.isExperimentVariant()&& discountTestEnabled){
            monthlyOriginalPriceNormal =  monthlyPlan.findViewById(R.id.tv_price_normal)
            monthlyOriginalPriceSelected = monthlyPlan.findViewById(R.id.tv_price_selected)
        }
        monthlyPlan.setOnClickListener { setPlanType(PlanType.MONTHLY) }

        val subscribeButton = findViewById<ShimmerFrameLayout>(R.id.cl_subscribe_button)
        subscribeButton.setOnClickListener { onSubscribeButtonClick() }
        subscribeButtonText = findViewById(R.id.tv_subscribe_button_text)
        renewalDescription = findViewById(R.id.iv_subscribe_renewal_description)

        hintPlan12 = findViewById(R.id.hint_plan12)
        hintPlan50 = findViewById(R.id.hint_plan50)
        hintPlanUnlimited = findViewById(R.id.hint_plan_unlimited)
        hintPlanAd = findViewById(R.id.hint_plan_ad)
        // Looked up by name, so a missing view leaves hintPlanRemoveAd null and its setupHintPlan
        // call is skipped.
        hintPlanRemoveAd = findViewById(
                resources.getIdentifier(
                        "hint_plan_remove_ad",
                        "id",
                        packageName
                )
        )
        hintPlan12Action = hintPlan12?.findViewById(R.id.tv_action)
        hintPlan50Action = hintPlan50?.findViewById(R.id.tv_action)
        unlimitedAction = hintPlanUnlimited?.findViewById(R.id.tv_action)
        // The sale badge and the struck-through original price on the unlimited card are always
        // shown. Only the price text changes with the product data.
        hintPlanUnlimited?.findViewById<AppCompatImageView>(R.id.iv_sale)?.visibility = View.VISIBLE
        unlimitedOriginalPrice = hintPlanUnlimited?.findViewById(R.id.tv_uh_original_price)
        unlimitedOriginalPrice?.visibility = View.VISIBLE
        unlimitedOriginalPrice?.paint?.flags = Paint.STRIKE_THRU_TEXT_FLAG
        removeAdAction = hintPlanRemoveAd?.findViewById(R.id.tv_action)
        // Each card is set up with its product id and the "inapp" type. The ad card gets only
        // nulls. The unlimited and remove-ads ids come from ProductIds, while the 50 and 12 hint
        // ids are fixed and must match the PriceListener keys.
        hintPlanUnlimited?.let { setupHintPlan(it, ProductIds.unlimitedHintsSku(), "inapp", null) }
        hintPlan50?.let { setupHintPlan(it, "5.99usd_50hints", "inapp", null) }
        hintPlan12?.let { setupHintPlan(it, "1.99usd_12hints", "inapp", null) }
        hintPlanAd?.let { setupHintPlan(it, null, null, null) }
        hintPlanRemoveAd?.let { setupHintPlan(it, ProductIds.removeAdsSku(), "inapp", null) }
        loadView = findViewById(R.id.loading)
        // Returning true consumes every touch on the loading overlay, so views beneath it cannot
        // be tapped while it is visible.
        loadView.setOnTouchListener { _, _ ->
            return@setOnTouchListener true
        }
        findViewById<AppCompatTextView>(R.id.tv_terms_of_service).setOnClickListener { openTermsOfService() }
        findViewById<AppCompatTextView>(R.id.tv_privacy_policy).setOnClickListener { openPrivacyPolicy() }
        hintImage = findViewById(R.id.light)
        hintAnimation = findViewById(R.id.hint_animation)
        tvHintCount = findViewById(R.id.tv_hint_count)

        // Selecting a plan here, after all card views are bound, sets planType and the initial
        // card state before any click.
        setPlanType(if(AppVariant.isExperimentVariant()&& discountTestEnabled) PlanType.YEARLY_DISCOUNT_TEST else if(AppVariant.isDiscountVariant())PlanType.YEARLY_DISCOUNT else PlanType.YEARLY )
        // This block applies only to the discount variant or the experiment variant with the
        // discount test on.
        if(AppVariant.isDiscountVariant() || AppVariant.isExperimentVariant()&& discountTestEnabled){
            // tip for feature "Unlock your pic and Unlimit Hint!"
            val descView = findViewById<TextView>(resources.getIdentifier("tv_unlock_and_unlimited_hints_description",
                    "id",
                    packageName
            ))
            descView?.apply {
                // Replaces the hard-coded color literal in the description string with the color
                // string from resources, then parses the result as legacy-mode HTML.
                text = HtmlCompat.fromHtml(
                        resources.getString(R.string.unlock_pics_and_unlimited_hints_description)
                                .replace(
                                        "#F85D74",
                                        getString(R.string.promotion_unlock_desc_value_color)
                                ), HtmlCompat.FROM_HTML_MODE_LEGACY
                )
            }

            val rv = findViewById<AutoScrollRecyclerView>(
                    resources.getIdentifier(
                            "rv_auto_scroll",
                            "id",
                            packageName
                    )
            )
            val adapter = AutoScrollAdapter(this)
            // enable auto-scroll feature
            adapter.onLoadedListener = ScrollStarter(rv)
            rv.adapter = adapter
            // The key passed to the factory depends on the variant.
            val u = if(AppVariant.isExperimentVariant()){
                "ULypFlA-Zr"
            }else if(AppVariant.isDiscountVariant()){
                "0zBHo6DD7G"
            }else{
                ""
            }
            // ViewModelProvider scopes the view model to this activity, so it is reused across
            // configuration changes rather than rebuilt.
            val viewModel = ViewModelProvider(this, PagedListViewModelFactory(application,
                    u,
                    "store"
            )).get(
                    PagedListViewModel::class.java)

            viewModel.getPagedList().observe(this) { resource ->
                if (resource.status == LoadStatus.values()[0]) {
                    resource.data?.let { adapter.submitList(it) }
                }
            }

        }


        // Marks this preference true each time the store sets up, regardless of variant.
        PreferenceUtils.putBoolean(
                this,
                "prefHalloweenPromotionShownWhenLaunchApp",
                true
        )
    }

    /**
     * Bridges the adapter's loaded callback to the static auto-scroll starter for one recycler
     * view.
     */
    class ScrollStarter(private val view: AutoScrollRecyclerView) : AutoScrollAdapter.OnLoadedListener {
        override fun onLoaded() {
            AutoScrollRecyclerView.startAutoScroll(view)
        }
    }

    /**
     * Switches the three plan cards by the ordinal of the given PlanType. The chosen card shows
     * its selected layer and the others their normal layer. INVISIBLE rather than GONE keeps each
     * card's size fixed. The same step also sets the vip or svip content, the button text and the
     * renewal description. An ordinal outside the listed values changes no view but is still
     * recorded in planType.
     */
    fun setPlanType(planTypeSet: PlanType) {
        // ordinals 1, 6 and 12 show the monthly layout, 2 the weekly one, 0, 4 and 11 the yearly one
        when (planTypeSet.ordinal) {
            1, 6, 12 -> {
                weekNormal?.visibility = View.VISIBLE
                weekSelected?.visibility = View.INVISIBLE
                yearlyPlanNormal.visibility = View.VISIBLE
                yearlyPlanSelected.visibility = View.INVISIBLE
                monthlyPlanNormal.visibility = View.INVISIBLE
                monthlyPlanSelected.visibility = View.VISIBLE
                vipPlanContent?.visibility = View.VISIBLE
                svipPlanContent?.visibility = View.INVISIBLE
                subscribeButtonText?.text =
                    getString(R.string.christmas_promotion_store_btn_subscribe)
                renewalDescription?.setText(R.string.promotion_store_subscribe_button_description_monthly)
            }
            2 -> {
                weekNormal?.visibility = View.INVISIBLE
                weekSelected?.visibility = View.VISIBLE
                yearlyPlanNormal.visibility = View.VISIBLE
                yearlyPlanSelected.visibility = View.INVISIBLE
                monthlyPlanNormal.visibility = View.VISIBLE
                monthlyPlanSelected.visibility = View.INVISIBLE
                vipPlanContent?.visibility = View.VISIBLE
                svipPlanContent?.visibility = View.INVISIBLE
                subscribeButtonText?.text =
                        getString(R.string.christmas_promotion_store_btn_subscribe)
                renewalDescription?.setText(R.string.promotion_store_subscribe_button_description_weekly)
            }
            // Yearly ordinals are the only ones that show the svip content and the yearly button
            // text.
            0, 4, 11 -> {
                weekNormal?.visibility = View.VISIBLE
                weekSelected?.visibility = View.INVISIBLE
                yearlyPlanNormal.visibility = View.INVISIBLE
                yearlyPlanSelected.visibility = View.VISIBLE
                monthlyPlanNormal.visibility = View.VISIBLE
                monthlyPlanSelected.visibility = View.INVISIBLE
                vipPlanContent?.visibility = View.INVISIBLE
                svipPlanContent?.visibility = View.VISIBLE
                subscribeButtonText?.text =
                        getString(R.string.christmas_promotion_store_btn_subscribe_year)
                renewalDescription?.setText(R.string.promotion_store_subscribe_button_description_yearly)
            }
        }
        // Each card is laid out again after its children's visibility changes.
        weekPlan?.requestLayout()
        yearlyPlan.requestLayout()
        monthlyPlan.requestLayout()
        planType = planTypeSet
    }

    /**
     * Calls onCloseStore before finishing, so closing with the back key runs the same close step
     * before the screen goes away.
     */
    override fun onBackPressed() {
        onCloseStore()
        finish()
    }

    /**
     * Passes every touch event to DetectTouchUtils with a fixed tag before normal dispatch. Its
     * return value is ignored, so touch handling is unchanged.
     */
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        DetectTouchUtils.activityOnTouch("bolts", ev)
        return super.dispatchTouchEvent(ev)
    }

    override fun finish() {
        super.finish()
    }

    /**
     * Names this screen "HintStore" for the base class, even though it shows subscriptions as well
     * as hints.
     */
    override fun getScreenName(): String {
        return "HintStore"
    }

    override fun getPlacement(): String? {
        return null
    }
}

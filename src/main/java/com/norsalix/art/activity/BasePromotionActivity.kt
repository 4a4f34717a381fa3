package com.norsalix.art.activity

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import com.coloring.games.paint.by.number.magic.color.R
import com.ixvonix.lib.AdCallbacks
import com.ixvonix.lib.AdShower
import com.ixvonix.lib.Analytics
import com.ixvonix.lib.BillingViewModel
import com.ixvonix.lib.IapProducts
import com.ixvonix.lib.PriceInfo
import com.ixvonix.lib.PriceListenerBase
import com.ixvonix.lib.SubscriptionPlan
import com.ixvonix.lib.Toaster
import com.norsalix.art.utils.FirebaseRemoteConfigManager
import java.util.Currency
import java.util.Locale

/**
 * Base of the store and promotion pages: it builds the page (through whichever hook the page
 * overrides), asks the store for the prices of the products the page shows and hands them to the
 * page's price listener, and runs purchases. The pages name their hooks differently, so each hook
 * has a default that does nothing.
 */
open class BasePromotionActivity : BaseActivity() {

    /** Receives the store prices, keyed by product id. */
    interface PriceUpdateListener<T> : PriceListenerBase<T>

    lateinit var billing: BillingViewModel
        private set

    /** Product ids the page bound to its items. */
    private val boundSkus = LinkedHashSet<String>()
    private var pendingCallback: ((Boolean) -> Unit)? = null
    private var purchasing = false

    /** The discount test of the store pages, from remote config. */
    val discountTestEnabled: Boolean by lazy {
        FirebaseRemoteConfigManager.getInstance(this).getBoolean("store_discount_test_enable", false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        billing = ViewModelProvider(this).get(BillingViewModel::class.java)
        setupViews()
        setUpViews()
        initViews()
        billing.priceMap.observe(this) { prices -> if (!prices.isNullOrEmpty()) onPrices(prices) }
        billing.resultData.observe(this) { paid -> if (paid != null && purchasing) onPurchaseResult(paid) }
        loadData()
        billing.queryPrices(storeProductIds + SubscriptionPlan.values().map { it.id } + boundSkus)
        Analytics.logEvent(null, (getEventName() ?: pageName) + "_show")
    }

    private fun onPrices(prices: HashMap<String, PriceInfo>) {
        hideLoading()
        @Suppress("UNCHECKED_CAST")
        val listener = (getPriceListener() ?: getPriceUpdateListener() ?: createPriceListener()
            ?: getStoreListener() ?: priceUpdateListener()) as PriceUpdateListener<Any>? ?: return
        @Suppress("UNCHECKED_CAST")
        val map = HashMap(prices) as HashMap<String, Any>
        listener.onPricesLoaded(map)
        listener.onPricesUpdated(map)
    }

    private fun onPurchaseResult(paid: Boolean) {
        purchasing = false
        hideLoading()
        val callback = pendingCallback
        pendingCallback = null
        onStateChanged(if (paid) 1 else 0)
        onPageEvent(if (paid) 1 else 0)
        onPromotionEvent(if (paid) 1 else 0)
        if (!paid) {
            Toaster.Companion.makeText(this, R.string.store_purchase_not_completed, Toast.LENGTH_SHORT).show()
        } else {
            hintPacks[billing.lastSku]?.let { giveHints(it) }
        }
        callback?.invoke(paid)
        // A page opened for a locked picture ("immediate_result") hands a purchase straight back.
        if (paid && intent.getBooleanExtra("immediate_result", false)) {
            setResult(RESULT_OK)
            finish()
        }
    }

    private fun giveHints(hints: Int) {
        IapProducts.addHints(this, hints)
        showRewardNotify(hints)
        updateHintCount(hints)
        playHintAnimation(hints)
    }

    // Page hooks: each page overrides the ones it uses.
    open fun setupViews() {}
    open fun setUpViews() {}
    open fun initViews() {}
    open fun loadData() { showLoading() }
    open fun showLoading() {}
    open fun hideLoading() {}
    open fun showRewardNotify(count: Int) {}
    open fun updateHintCount(count: Int) {}
    open fun playHintAnimation(hint: Int) {}
    open fun getScreenName(): String? = null
    open fun getEventName(): String? = null
    open val pageName: String
        get() = "Store"
    open val sourceTag: String?
        get() = null
    open fun getFromSource(): String? = null
    open fun getSourceFrom(): String? = null
    open fun getPlacement(): String? = null
    open fun promotionTag(): String = ""
    open fun promotionId(): String? = null
    open fun onStateChanged(state: Int) {}
    open fun onPageEvent(event: Int) {}
    open fun onPromotionEvent(event: Int) {}
    open fun getPriceListener(): PriceUpdateListener<*>? = null
    open fun getPriceUpdateListener(): PriceUpdateListener<*>? = null
    open fun createPriceListener(): PriceUpdateListener<*>? = null
    open fun getStoreListener(): PriceUpdateListener<*>? = null
    open fun priceUpdateListener(): PriceUpdateListener<*>? = null

    /** Where the page was opened from. */
    fun source(): String? = sourceTag ?: getFromSource() ?: getSourceFrom() ?: intent?.getStringExtra("from")

    /** Buys a product; the callback gets whether it was paid. */
    @JvmOverloads
    fun purchase(sku: String, type: String, callback: ((Boolean) -> Unit)? = null) {
        pendingCallback = callback
        purchasing = true
        Analytics.logEvent(null, (getEventName() ?: pageName) + "_purchase_" + sku)
        showLoading()
        billing.launchBillingFlow(this, sku, type)
    }

    fun startPurchase(plan: SubscriptionPlan) = purchase(plan.id, "subs")

    /** A tap on the view buys the product; a view without a product shows a video for hints. */
    fun bindPurchaseButton(view: View?, sku: String?, type: String?, callback: ((Boolean) -> Unit)?) {
        if (sku != null) boundSkus.add(sku)
        view?.setOnClickListener {
            if (sku == null) onAdHintClick() else purchase(sku, type ?: "inapp", callback)
        }
    }

    fun setupPurchaseItem(view: View?, sku: String?, type: String?, callback: ((Boolean) -> Unit)?) =
        bindPurchaseButton(view, sku, type, callback)

    fun setupHintPlan(view: View?, sku: String?, type: String?, callback: ((Boolean) -> Unit)?) =
        bindPurchaseButton(view, sku, type, callback)

    fun bindHintPlan(view: View?, sku: String?, type: String?, callback: ((Boolean) -> Unit)?) =
        bindPurchaseButton(view, sku, type, callback)

    /** The hints-for-a-video item: a watched rewarded video adds a hint; without a video it says so. */
    open fun onAdHintClick() {
        AdShower.showRewarded(this, "store_hint", object : AdCallbacks.AdListener() {
            override fun onRewarded() = giveHints(1)

            override fun onRewardFail(adSource: String?) {
                Toaster.Companion.makeText(this@BasePromotionActivity, R.string.toast_message_reward_fail, Toast.LENGTH_SHORT).show()
            }
        })
    }

    /** Removes ads: buys the remove-ads product. */
    fun seeAdThenRemove() = purchase("6.99_remove_ads", "inapp")

    /** The subscribe button buys the plan whose card shows as selected. */
    fun onSubscribeButtonClick() {
        fun selected(card: Int, part: Int) = findViewById<View>(card)?.findViewById<View>(part)?.visibility == View.VISIBLE
        val plan = when {
            selected(R.id.layout_plan_week, R.id.cl_week_selected) -> SubscriptionPlan.WEEKLY
            selected(R.id.layout_plan_month, R.id.cl_month_selected) -> SubscriptionPlan.MONTHLY
            else -> SubscriptionPlan.YEARLY
        }
        startPurchase(plan)
    }

    fun openTermsOfService() = openLink(R.string.store_terms_of_service_url)

    fun openPrivacyPolicy() = openLink(R.string.store_privacy_policy_url)

    private fun openLink(urlRes: Int) = openLink(this, urlRes)

    fun reportStoreClose() {
        Analytics.logEvent(null, (getEventName() ?: pageName) + "_close")
    }

    fun onCloseStore() = reportStoreClose()

    fun handleClose() = reportStoreClose()

    companion object {
        /** Opens a link of the app (terms, privacy) in the browser; says so when there is none. */
        @JvmStatic
        fun openLink(context: Context, urlRes: Int) {
            try {
                context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(context.getString(urlRes))))
            } catch (e: ActivityNotFoundException) {
                Toaster.Companion.makeText(context, R.string.store_no_browser, Toast.LENGTH_SHORT).show()
            }
        }

        /** The store pages are opened for the event props rather than for a subscription. */
        @JvmField
        var eventMode = false

        /** The store test layout (gallery of a store topic) is on. */
        @JvmField
        var isStoreTest = false

        /** Products the store pages show besides the subscription plans. */
        @JvmField
        val storeProductIds = listOf(
            "6.99_remove_ads", "5.99usd_removeads", "29.99usd_unlimitedhints", "5.99usd_50hints",
            "1.99usd_12hints", "3.99_50hints", "6.99_weekly_subscribe", "0.99_2000cardprops",
            "1.99_5000cardprops", "6.99_50000cardprops", "9.99_unlimitedcardprops"
        )

        /** Hints each hint pack gives. */
        private val hintPacks = mapOf("5.99usd_50hints" to 50, "1.99usd_12hints" to 12, "3.99_50hints" to 50)

        /** The yearly plan's price before the discount (a year of the weekly plan). */
        @JvmStatic
        fun getYearlyOriginalPrice(context: Context, currency: String?): String =
            context.getString(R.string.promotion_store_yearly_original_price, currencySymbol(currency))

        /** The symbol of a currency code ("USD" gives "$"); a symbol is kept as it is. */
        private fun currencySymbol(currency: String?): String = try {
            Currency.getInstance(currency).getSymbol(Locale.US)
        } catch (e: RuntimeException) {
            currency ?: ""
        }

        fun getOriginalPriceText(context: Context, currencySymbol: String?): String =
            getYearlyOriginalPrice(context, currencySymbol)

        /** A price in a currency, e.g. ("USD", 17f) gives "$17.00". */
        @JvmStatic
        fun formatPrice(currency: String?, price: Float): String {
            return currencySymbol(currency) + String.format(Locale.US, "%.2f", price)
        }

        /** The intent of the store page. */
        fun createStoreIntent(context: Context, immediateResult: Boolean): Intent =
            Intent(context, HintsStoreActivity::class.java).putExtra("immediate_result", immediateResult)
    }
}

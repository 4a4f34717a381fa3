/*
 * Runs an event store screen that sells prop packs, hint packs and a weekly or monthly
 * subscription, and shows the player's prop count. setUpViews binds the views and fills in prices:
 * in-app items come from BillingViewModel.priceMap, and the two subscriptions come from
 * priceListener. It also wires each card to purchase. A successful purchase writes flags through
 * PreferenceUtil and then calls refreshLockState and loadPropsCount, which read those same flags,
 * so each write must come before these refreshes. A preference listener, active from onCreate to
 * onDestroy, reloads the count whenever "prefEventsPropsCount" changes.
 */
package com.norsalix.art.activity

import android.content.SharedPreferences
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.coloring.games.paint.by.number.magic.color.R
import com.ixvonix.lib.BillingViewModel
import com.ixvonix.lib.PreferenceUtil
import com.ixvonix.lib.PriceInfo
import com.norsalix.art.view.EventStorePropsView
import com.safedk.android.analytics.brandsafety.DetectTouchUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

open class EventStoreActivity : BasePromotionActivity() {

    /**
     * Set in setUpViews; its viewModelScope runs every coroutine here, so loadPropsCount must not
     * run before this is assigned.
     */
    private lateinit var billingViewModel: BillingViewModel

    private lateinit var weeklyView: View
    private var weeklySelectedBg: View? = null
    private var weeklyNormalBg: View? = null
    private var weeklyPriceNormal: AppCompatTextView? = null
    private var weeklyPriceSelected: AppCompatTextView? = null

    private lateinit var monthlyView: View
    private var monthlySelectedBg: View? = null
    private var monthlyNormalBg: View? = null
    private var monthlyPriceNormal: AppCompatTextView? = null
    private var monthlyPriceSelected: AppCompatTextView? = null

    private var props2000View: EventStorePropsView? = null
    private var props5000View: EventStorePropsView? = null
    private var props50000View: EventStorePropsView? = null
    private var propsUnlimitedView: EventStorePropsView? = null

    private var hints50View: EventStorePropsView? = null
    private var hintUnlimitedView: EventStorePropsView? = null

    private var propsCountView: AppCompatTextView? = null

    private var subscribeView: AppCompatTextView? = null
    private var priceText: String = ""

    /**
     * Handles only the two subscription keys and ignores any other key. The normal and selected
     * labels get the same price, so switching the highlight never changes the price shown. A null
     * price becomes empty text.
     */
    private val priceListener = object : PriceUpdateListener<PriceInfo> {
        override fun onPricesUpdated(maps: HashMap<String, PriceInfo>) {
            for (entry in maps.entries) {
                val key = entry.key
                val value = entry.value
                if (key == "6.99_weekly_subscribe") {
                    weeklyPriceNormal?.text = value.price ?: ""
                    weeklyPriceSelected?.text = value.price ?: ""
                } else if (key == "9.99usd_month_discount") {
                    monthlyPriceNormal?.text = value.price ?: ""
                    monthlyPriceSelected?.text = value.price ?: ""
                }
            }
        }
    }

    companion object {
        private const val DEFAULT_CODE = 0
    }

    /**
     * Gives priceListener to the base class, which decides when it is called.
     */
    override fun priceUpdateListener(): PriceUpdateListener<*> {
        return priceListener
    }

    override fun setUpViews() {
        setContentView(R.layout.activity_event_store)
        billingViewModel = ViewModelProvider(this).get(BillingViewModel::class.java)

        // Opening this screen records the promotion as already shown.
        PreferenceUtil.putBoolean(this, "prefHalloweenPromotionShownWhenLaunchApp", true)

        weeklyView = findViewById(R.id.view_subscribe_weekly)
        weeklyNormalBg = weeklyView.findViewById(R.id.cl_week_normal)
        weeklySelectedBg = weeklyView.findViewById(R.id.cl_week_selected)
        weeklyPriceNormal = weeklyView.findViewById(R.id.tv_price_normal)
        weeklyPriceSelected = weeklyView.findViewById(R.id.tv_price_selected)

        monthlyView = findViewById(R.id.view_subscribe_monthly)
        monthlyNormalBg = monthlyView.findViewById(R.id.cl_month_normal)
        monthlySelectedBg = monthlyView.findViewById(R.id.cl_month_selected)
        // Weekly and monthly share the ids tv_price_normal and tv_price_selected; looking them up
        // inside each card's own view keeps the two sets apart.
        monthlyPriceNormal = monthlyView.findViewById(R.id.tv_price_normal)
        monthlyPriceSelected = monthlyView.findViewById(R.id.tv_price_selected)

        props2000View = findViewById(R.id.tv_props_2000)
        props5000View = findViewById(R.id.tv_props_5000)
        props50000View = findViewById(R.id.tv_props_50000)
        propsUnlimitedView = findViewById(R.id.tv_props_unlimited)

        hints50View = findViewById(R.id.tv_hints_50)
        hintUnlimitedView = findViewById(R.id.tv_hint_unlimited)

        propsCountView = findViewById(R.id.tv_props_count)

        subscribeView = findViewById(R.id.tv_subscribe)

        // Runs again on each priceMap update. Every in-app key is routed to its card, and unknown
        // keys are skipped.
        billingViewModel.priceMap.observe(this) { maps ->
            for (entry in maps.entries) {
                val key = entry.key
                val value = entry.value
                when (key) {
                    "9.99_unlimitedcardprops" -> propsUnlimitedView?.setPrice(value.price ?: "")
                    "3.99_50hints" -> hints50View?.setPrice(value.price ?: "")
                    "1.99_5000cardprops" -> props5000View?.setPrice(value.price ?: "")
                    "6.99_50000cardprops" -> props50000View?.setPrice(value.price ?: "")
                    "29.99usd_unlimitedhints" -> hintUnlimitedView?.setPrice(value.price ?: "")
                    "0.99_2000cardprops" -> props2000View?.setPrice(value.price ?: "")
                }
            }
        }

        // Shows the stored count before any purchase happens.
        loadPropsCount()

        findViewById<AppCompatImageView>(R.id.iv_back).setOnClickListener {
            finish()
        }
        weeklyView.setOnClickListener { setWeeklySelected(true) }
        monthlyView.setOnClickListener { setMonthlySelected(true) }
        props2000View?.setOnClickListener {
            // A pack raises the stored count, so only a successful purchase reloads the label; a
            // failed one leaves it unchanged.
            purchase("0.99_2000cardprops", "inapp") { isPurchased: Boolean ->
                if (isPurchased) {
                    loadPropsCount()
                }
            }
        }
        props5000View?.setOnClickListener {
            purchase("1.99_5000cardprops", "inapp") { isPurchased: Boolean ->
                if (isPurchased) {
                    loadPropsCount()
                }
            }
        }
        props50000View?.setOnClickListener {
            purchase("6.99_50000cardprops", "inapp") { isPurchased: Boolean ->
                if (isPurchased) {
                    loadPropsCount()
                }
            }
        }
        propsUnlimitedView?.setOnClickListener {
            purchase("9.99_unlimitedcardprops", "inapp") { isPurchased: Boolean ->
                if (isPurchased) {
                    // Both flags are written, but refreshLockState and loadPropsCount read only
                    // "prefIsUnlimitedPropsCount".
                    PreferenceUtil.putBoolean(this, "prefInAppUnlimitedPropsCount", true)
                    PreferenceUtil.putBoolean(this, "prefIsUnlimitedPropsCount", true)
                    // Runs setLock on the main dispatcher, separately from the count reload that
                    // follows.
                    billingViewModel.viewModelScope.launch(Dispatchers.Main) {
                        refreshLockState()
                    }
                    loadPropsCount()
                }
            }
        }
        // Passes no callback, so nothing on screen refreshes after this purchase.
        hints50View?.setOnClickListener { purchase("3.99_50hints", "inapp") }
        // The callback's result sets the lock on the unlimited-hints card, on the main dispatcher.
        bindPurchaseButton(
            hintUnlimitedView, "29.99usd_unlimitedhints", "inapp"
        ) { isPurchased ->
            billingViewModel.viewModelScope.launch(Dispatchers.Main) {
                hintUnlimitedView?.setLock(isPurchased)
            }
        }
        subscribeView?.setOnClickListener {
            // The plan whose highlighted background is shown is the one bought
            val productId = if (weeklySelectedBg?.visibility == View.VISIBLE) {
                "6.99_weekly_subscribe"
            } else {
                "9.99usd_month_discount"
            }
            // "subs" marks a subscription purchase, unlike the "inapp" packs. On success,
            // unlimited props are granted and the prop cards and count refresh.
            purchase(productId, "subs") { isPurchased: Boolean ->
                if (isPurchased) {
                    PreferenceUtil.putBoolean(this, "prefIsUnlimitedPropsCount", true)
                    billingViewModel.viewModelScope.launch(Dispatchers.Main) {
                        refreshLockState()
                    }
                    loadPropsCount()
                }
            }
        }

        // Locks refresh only when the state is true; false or null leaves the cards as they are.
        billingViewModel.subscriptionState.observe(this) { isSubscribed ->
            billingViewModel.viewModelScope.launch(Dispatchers.Main) {
                if (isSubscribed == true) {
                    refreshLockState()
                }
            }
        }

        // Applies the stored unlimited flag to the cards as soon as the views exist.
        refreshLockState()

        findViewById<AppCompatTextView>(R.id.tv_terms_of_service).setOnClickListener { }
        findViewById<AppCompatTextView>(R.id.tv_privacy_policy).setOnClickListener { }

        // Clicking the monthly card in code runs setMonthlySelected(true), so monthly is
        // highlighted, and therefore bought, by default.
        monthlyView.performClick()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        PreferenceUtil.registerListener(this, prefListener)
    }

    override fun onDestroy() {
        super.onDestroy()
        PreferenceUtil.unregisterListener(this, prefListener)
    }

    /**
     * This property is declared after onCreate, but it is initialized while the object is
     * constructed, so it already exists when onCreate registers it.
     */
    private val prefListener = SharedPreferences.OnSharedPreferenceChangeListener { _, key ->
        if (key == "prefEventsPropsCount") {
            loadPropsCount()
        }
    }

    /**
     * All four prop cards share one flag, so they lock and unlock together; the hint cards are not
     * touched here.
     */
    private fun refreshLockState() {
        val isUnlimited = PreferenceUtil.getBoolean(
            this,
            "prefIsUnlimitedPropsCount",
            false
        )
        props2000View?.setLock(isUnlimited)
        props5000View?.setLock(isUnlimited)
        props50000View?.setLock(isUnlimited)
        propsUnlimitedView?.setLock(isUnlimited)
    }

    private fun loadPropsCount() {
        // Preferences are read on the IO dispatcher, and the text is set back on Main. For
        // example, with the unlimited flag set the label shows "∞"; otherwise a stored 1500 shows
        // "1500".
        billingViewModel.viewModelScope.launch(Dispatchers.IO) {
            if (PreferenceUtil.getBoolean(
                    this@EventStoreActivity,
                    "prefIsUnlimitedPropsCount",
                    false
                )
            ) {
                withContext(Dispatchers.Main) {
                    propsCountView?.text = "∞"
                }
            } else {
                val count = PreferenceUtil.getInt(
                    this@EventStoreActivity,
                    0,
                    "prefEventsPropsCount"
                )
                withContext(Dispatchers.Main) {
                    propsCountView!!.text = "$count"
                }
            }
        }
    }

    // Selecting the monthly plan clears the weekly plan's highlight
    private fun setMonthlySelected(isSelected: Boolean) {
        // The two setters call each other only with false, and the false branch calls nothing, so
        // the recursion stops after one step. For example, monthly(true) shows the monthly
        // highlight, then weekly(false) hides the weekly one.
        if (isSelected) {
            monthlySelectedBg?.visibility = View.VISIBLE
            monthlyNormalBg?.visibility = View.GONE
            // Clears the other card's selected state alongside its highlight.
            weeklyView.isSelected = false
            setWeeklySelected(false)
        } else {
            monthlySelectedBg?.visibility = View.GONE
            monthlyNormalBg?.visibility = View.VISIBLE
        }
    }

    // Selecting the weekly plan clears the monthly plan's highlight
    private fun setWeeklySelected(isSelected: Boolean) {
        // Mirrors setMonthlySelected. The subscribe button checks weeklySelectedBg's visibility,
        // so this visibility is what decides the plan bought.
        if (isSelected) {
            weeklySelectedBg?.visibility = View.VISIBLE
            weeklyNormalBg?.visibility = View.GONE
            monthlyView.isSelected = false
            setMonthlySelected(false)
        } else {
            weeklySelectedBg?.visibility = View.GONE
            weeklyNormalBg?.visibility = View.VISIBLE
        }
    }

    /**
     * Returns no tag or id, and onPromotionEvent below does nothing, so the base class gets no
     * promotion data from this screen.
     */
    override fun promotionTag(): String {
        return ""
    }

    override fun promotionId(): String? {
        return null
    }

    override fun onPromotionEvent(designId: Int) {
    }

    /**
     * Each touch goes to DetectTouchUtils first; the event still dispatches normally, and super's
     * result is returned as is.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        DetectTouchUtils.activityOnTouch("bolts", ev)
        return super.dispatchTouchEvent(ev)
    }
}

/*
 * Shows the event tab: horizontal lists of card and theme events, an optional recommended-event
 * area, a coupon float button and a lock overlay, and opens whichever event the user or the launch
 * arguments pick. The layout, and with it which views and observers exist, is chosen once in
 * onCreateView from a remote-config flag. onViewCreated then binds views, builds the view model
 * and registers LiveData observers with the view lifecycle as owner, finishing with
 * handleArguments. Adapter taps and argument lookups go through handleEventClick, which may show
 * an interstitial first and then calls openEventDetail; both stop early while the lock overlay is
 * visible. onStart and onStop bracket the recommend pager's auto-scroll timer and a visit timer
 * logged as page duration.
 */
package com.norsalix.art.activity.fragment

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.ScaleAnimation
import android.widget.ScrollView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.bumptech.glide.Glide
import com.coloring.games.paint.by.number.magic.color.R
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.ixvonix.lib.ActivityLayoutListener
import com.ixvonix.lib.AdManager
import com.ixvonix.lib.Analytics
import com.ixvonix.lib.AppConfig
import com.ixvonix.lib.BaseFragment
import com.ixvonix.lib.BillingViewModel
import com.ixvonix.lib.CardClickListener
import com.ixvonix.lib.CardPageTransformer
import com.ixvonix.lib.CloseClickListener
import com.ixvonix.lib.ConfigCallback
import com.ixvonix.lib.ContextUtils
import com.ixvonix.lib.CouponManager
import com.ixvonix.lib.CouponTouchListener
import com.ixvonix.lib.Dimens
import com.ixvonix.lib.DoubleRewardClickListener
import com.ixvonix.lib.EventLockViewModel
import com.ixvonix.lib.EventViewModel
import com.ixvonix.lib.EventViewModelFactory
import com.ixvonix.lib.FeatureFlags
import com.ixvonix.lib.HeaderClickListener
import com.ixvonix.lib.InterstitialController
import com.ixvonix.lib.InterstitialHolder
import com.ixvonix.lib.LegacyEventsObserver
import com.ixvonix.lib.NoopTouchListener
import com.ixvonix.lib.PageChangeCallback
import com.ixvonix.lib.PreviewLoader
import com.ixvonix.lib.RecommendCallback
import com.ixvonix.lib.RecommendListCallback
import com.ixvonix.lib.RecommendPagerAdapter
import com.ixvonix.lib.RecommendPriceCallback
import com.ixvonix.lib.ResultStatus
import com.ixvonix.lib.ScrollRunnable
import com.ixvonix.lib.SectionClickListener
import com.ixvonix.lib.SpaceItemDecoration
import com.ixvonix.lib.ThemeEventsObserver
import com.ixvonix.lib.TouchState
import com.ixvonix.lib.addLayoutListener
import com.ixvonix.lib.removeLayoutListener
import com.norsalix.art.activity.BadgeEventActivity
import com.norsalix.art.activity.CardEventActivity
import com.norsalix.art.activity.PaintingTaskListActivity
import com.norsalix.art.activity.PuzzleEventActivity
import com.norsalix.art.model.Event
import com.norsalix.art.model.EventAllItemList
import com.norsalix.art.model.EventInfo
import com.norsalix.art.model.EventItem
import com.norsalix.art.model.EventType
import com.norsalix.art.utils.FirebaseRemoteConfigManager
import com.norsalix.art.view.LoadingView
import java.util.ArrayList
import java.util.Calendar
import java.util.Timer
import java.util.TimerTask
import kotlin.math.roundToInt
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Most view fields are lateinit and are set only once onViewCreated runs with an attached
 * activity, so methods that touch them before then would throw.
 */
class EventFragment : BaseFragment() {

    companion object {

        val TAG: String = EventFragment::class.java.simpleName

        var pendingEventKey: String? = null

        /**
         * Fallback source for handleArguments when the arguments carry no key_from, and the from
         * value logged by TabEventPage_onCreate; as a companion field it is shared across
         * instances and cleared in onDestroy.
         */
        var pendingFrom: String? = null
    }

    /**
     * Set in onStart and read in onStop to log how long the page stayed visible.
     */
    private var startTimeMillis: Long = 0L

    /**
     * Null until onViewCreated builds it, in either UI mode; onStart starts CouponManager only
     * once it is set, and handleArguments registers nothing while it is null.
     */
    private var eventViewModel: EventViewModel? = null
    /**
     * Created on first use; its isLocked result in onViewCreated decides whether the lock overlay
     * shows.
     */
    private val eventLockViewModel: EventLockViewModel by lazy { ViewModelProvider(this).get(EventLockViewModel::class.java) }
    /**
     * Assigned only in the new UI when coupons are enabled; reading it in any other mode throws.
     */
    private lateinit var billingViewModel: BillingViewModel

    /**
     * Read from remote config in onCreateView, before onViewCreated, and decides both the inflated
     * layout and which init branch runs; it also gates the extra history-click log.
     */
    private var newEventUiEnabled = false

    private lateinit var scrollView: ScrollView
    lateinit var cardEventContainer: ConstraintLayout
    private lateinit var rvCardEventList: RecyclerView
    private lateinit var clCardFirst: ConstraintLayout
    private lateinit var tvCardEventMore: AppCompatTextView
    private var ivCardEventMore: AppCompatImageView? = null

    private lateinit var clThemeEventContainer: ConstraintLayout
    private lateinit var clRecommendEventContainer: View

    // new recommend ui (if feature enable)
    var recommendTitle: AppCompatTextView? = null
    var recommendTag: AppCompatImageView? = null
    lateinit var recommendPreview: AppCompatImageView

    // theme events
    private lateinit var rvThemeEventList: RecyclerView
    private lateinit var loadingView: LoadingView

    private lateinit var eventLockView: View

    // recommend ui
    private var recommendPager: ViewPager2? = null
    private var recommendAdapter: RecommendPagerAdapter? = null

    lateinit var cardEventAdapter: CardEventAdapter
    lateinit var themeEventAdapter: ThemeEventAdapter

    // float
    private lateinit var buyCouponFloatButtonIV: AppCompatImageView

    /**
     * Taken from the shared holder; it is marked active only between onResume and onPause and
     * released in onDestroy.
     */
    private var interstitialController: InterstitialController =
        InterstitialHolder.instance.value

    var scrollProgress: Float = 0F

    /**
     * Non-null only while auto-scroll runs; startAutoScroll relies on the null check to avoid
     * stacking a second timer.
     */
    private var autoScrollTimer: Timer? = null
    /**
     * Page index the timer advances by one each tick; stopping the timer does not reset it, so
     * scrolling resumes from the last page reached.
     */
    private var currentPage = 0

    /**
     * Ids of the last shown list, compared by isEventListChanged; while empty, every list counts
     * as changed.
     */
    val previousEvents = ArrayList<EventItem>()

    /**
     * Registered on the activity in onViewCreated and removed in onDestroy.
     */
    private val layoutListener = ActivityLayoutListener(this, 3)

    /**
     * Lazy because it needs buyCouponFloatButtonIV, which is lateinit; creating it before that
     * view is bound would throw, hence the isInitialized check in onDestroyView. It moves the
     * button from its current translationY to 50 px and back, each leg taking 1500 ms, with no
     * end.
     */
    private val floatAnimator by lazy {
        ObjectAnimator.ofFloat(
            buyCouponFloatButtonIV, "translationY",
            buyCouponFloatButtonIV.translationY, 50F
        ).apply {
            duration = 1500
            repeatCount = ValueAnimator.INFINITE
            repeatMode = ValueAnimator.REVERSE
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val remoteConfigManager = FirebaseRemoteConfigManager.getInstance()
        // The cast requires the defaults map to hold a Boolean for this key.
        newEventUiEnabled = remoteConfigManager.getBoolean(
            "new_event_ui_enable",
            remoteConfigManager.defaults["new_event_ui_enable"] as Boolean
        )
        return inflater.inflate(
            if (newEventUiEnabled) R.layout.fragment_new_event else R.layout.fragment_event,
            container, false
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the shared source so a later instance does not report this visit's origin.
        pendingFrom = null
        interstitialController.release()
        activity?.let {
            it.removeLayoutListener(layoutListener)
        }
    }

    override fun onPause() {
        super.onPause()
        // The controller is inactive while the fragment is paused; onResume turns it back on.
        interstitialController.active = false
    }

    override fun onResume() {
        super.onResume()
        interstitialController.active = true
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cancel only when the button was bound; otherwise the lazy animator would be created here
        // and read the unset lateinit view.
        if (::buyCouponFloatButtonIV.isInitialized) {
            floatAnimator.cancel()
        }
    }

    override fun scrollToTop() {
        // onViewCreated returns before binding views when no activity is attached, so this
        // lateinit may still be unset.
        if (!::scrollView.isInitialized) {
            return
        }
        scrollView.fullScroll(View.FOCUS_UP)
    }

    override fun onStart() {
        super.onStart()
        // Does nothing until the recommend adapter exists and holds items; on later starts it
        // resumes the timer that onStop cancelled.
        startAutoScroll()
        startTimeMillis = System.currentTimeMillis()
        // True once onViewCreated has built the view model, so coupon tracking starts only for a
        // fragment whose view was set up.
        if (eventViewModel != null) {
            CouponManager.start(AppConfig.coupon.value)
        }
    }

    /** A developer option opens the listed event of that key, as a push naming it would. */
    fun onOptionItemClick(option: String) {
        // Reuses the existing arguments bundle when present so its other keys remain, then runs
        // the same lookup as a launch argument.
        arguments = (arguments ?: Bundle()).apply { putString("key_move_to_subpage_key", option) }
        handleArguments()
    }

    /**
     * Opens the event named by the fragment arguments once its list loads. The source comes from
     * key_from, else pendingFrom, else "event"; a push-supplied targetValue replaces the key and
     * forces the source "push". Without an activity or a view lifecycle owner it returns before
     * removing the keys, so they remain for a later call.
     */
    fun handleArguments() {
        val activity = activity ?: return
        arguments?.let { args ->
            var from = args.getString("key_from") ?: pendingFrom ?: "event"
            var targetValue = args.getString("key_move_to_subpage_key")

            val targetValueFromPush = args.getString("targetValue")
            if (targetValueFromPush != null) {
                targetValue = targetValueFromPush
                from = "push"
            }

            // A nonzero widget_id makes an opened event report "widget" as its source and sends an
            // extra analytics event.
            val widgetEvent = args.getInt("widget_id", 0)
            val owner = viewLifecycleOwnerLiveData.value ?: return
            // Shared by both observers below so that only the first successful match opens an
            // event; later deliveries from either list are ignored.
            var opened = false
            // Observed with the view as owner, so these observers stay attached for the
            // view's lifetime only.
            eventViewModel?.cardEvents()?.observe(owner) { result ->
                if (!opened && result.status == ResultStatus.SUCCESS) {
                    // Because && binds tighter than ||, an event matches either by id or, when the
                    // key equals EventType.CARD.type, as the first event whose start and end dates
                    // include now; that key thus opens a running card event even though no id
                    // equals it.
                    val eventAllItem = result.data as? EventAllItemList
                    eventAllItem?.eventItemList?.also { events ->
                        // the key "card" (Settings' coupons row) names the running card event
                        events.firstOrNull { it.id == targetValue || targetValue == EventType.CARD.type
                                && EventInfo.isInInterval(it.startDate, it.endDate) }?.also {
                            opened = true
                            if (widgetEvent != 0)
                            {
                                Analytics.sendEvent("widget_homepage_Event_onClick")
                                handleEventClick(it, "widget")
                            }
                            else
                            {
                                handleEventClick(it, from)
                            }

                        }
                    }
                }
            }

            // Observes whichever source recommendedEvents holds at this moment, and matches by id
            // only, with no card-type shortcut.
            eventViewModel?.recommendedEvents?.value?.observe(owner) { result ->
                if (!opened && result.status == ResultStatus.SUCCESS) {
                    val eventAllItem = result.data as? EventAllItemList
                    eventAllItem?.eventItemList?.also { events ->
                        events.firstOrNull { it.id == targetValue }?.also {
                            opened = true
                            if (widgetEvent != 0)
                            {
                                Analytics.sendEvent("widget_homepage_Event_onClick")
                                handleEventClick(it, "widget")
                            }
                            else
                            {
                                handleEventClick(it, from)
                            }

                        }
                    }
                }
            }

            // Removed once the observers are registered, so a later call, such as the one at the
            // end of onViewCreated after the view is recreated, does not reopen the same event;
            // the observers have already captured targetValue.
            args.remove("key_move_to_subpage_key")
            args.remove("targetValue")
        }
    }

    override fun onStop() {
        super.onStop()
        // Cancels the timer so it stops posting page changes while the fragment is not visible.
        stopAutoScroll()

        val endTimeMillis = System.currentTimeMillis()
        // Whole seconds, truncated: a 125,900 ms visit logs "125".
        val durationSeconds = (endTimeMillis - startTimeMillis) / 1000
        val bundle = Bundle()
        bundle.putString("total", durationSeconds.toString())
        Analytics.logEvent(bundle, "event_page_duration")
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without an activity nothing is bound and no observer is registered.
        val activity = activity ?: return
        activity.addLayoutListener(layoutListener)
        scrollView = view.findViewById(R.id.scroll_view)
        cardEventContainer = view.findViewById(R.id.cl_card_event_container)
        rvCardEventList = view.findViewById(R.id.rv_card_event_list)
        clCardFirst = view.findViewById(R.id.cl_card_event_first_container)
        ivCardEventMore = view.findViewById(R.id.iv_card_event_more)

        clThemeEventContainer = view.findViewById(R.id.cl_theme_event_container)
        rvThemeEventList = view.findViewById(R.id.rv_theme_event_list)
        loadingView = view.findViewById(R.id.loading)
        eventLockView = view.findViewById(R.id.event_lock_view)

        tvCardEventMore = view.findViewById(R.id.tv_more)
        // Runs after clCardFirst and clThemeEventContainer are bound, since it looks up the go
        // buttons inside them.
        startGoButtonAnimation()
        tvCardEventMore.setOnClickListener(SectionClickListener(this, 0))

        cardEventAdapter = CardEventAdapter(activity)
        // Opens the event with source "event", which makes it eligible for an interstitial, then
        // logs the tap as a history click of type card.
        cardEventAdapter.itemClickListener = object : CardEventAdapter.ItemClickListener {
            override fun onItemClick(event: EventItem) {
                handleEventClick(event, "event")
                if (newEventUiEnabled) {
                    val historyBundle = Bundle()
                    historyBundle.putString("eventName", event.id)
                    Analytics.logEvent(historyBundle, "EventPage_Historyevent_onClick")
                }
                val clickBundle = Bundle()
                clickBundle.putString("eventKey", event.id)
                clickBundle.putString("type", "card")
                clickBundle.putString("from", "history")
                Analytics.logEvent(clickBundle, "EventPage_Event_onClick")
            }
        }
        rvCardEventList.adapter = cardEventAdapter
        // A grid with one span set to horizontal lays the items out as a single scrolling row.
        val mLayoutManager: LinearLayoutManager = GridLayoutManager(activity, 1)
        mLayoutManager.orientation = LinearLayoutManager.HORIZONTAL
        rvCardEventList.layoutManager = mLayoutManager

        ivCardEventMore?.setOnClickListener(HeaderClickListener(this, 1))
        view.findViewById<View>(R.id.iv_puzzle_event_more).setOnClickListener(CloseClickListener(this, 24))
        view.findViewById<View>(R.id.tv_puzzle_more).setOnClickListener(SectionClickListener(this, 1))

        // Unlike the card adapter, this one receives the UI-mode flag.
        themeEventAdapter =
            ThemeEventAdapter(activity, newEventUiEnabled)
        themeEventAdapter.itemClickListener = object : ThemeEventAdapter.ItemClickListener {
            override fun onItemClick(event: EventItem) {
                handleEventClick(event, "event")
                if (newEventUiEnabled) {
                    val historyBundle = Bundle()
                    historyBundle.putString("eventName", event.id)
                    Analytics.logEvent(historyBundle, "EventPage_Historyevent_onClick")
                }
                val clickBundle = Bundle()
                clickBundle.putString("eventKey", event.id)
                clickBundle.putString("type", "puzzle")
                clickBundle.putString("from", "history")
                Analytics.logEvent(clickBundle, "EventPage_Event_onClick")
            }
        }
        rvThemeEventList.adapter = themeEventAdapter
        val mLayoutManager2: LinearLayoutManager = GridLayoutManager(activity, 1)
        mLayoutManager2.orientation = LinearLayoutManager.HORIZONTAL
        rvThemeEventList.layoutManager = mLayoutManager2

        val bundle = Bundle()
        // pendingFrom when set, otherwise "tab".
        bundle.putString("from", pendingFrom ?: "tab")
        Analytics.logEvent(bundle, "TabEventPage_onCreate")

        if (newEventUiEnabled) {
            // The view model is scoped to this fragment and built through the factory with the
            // application.
            this.activity?.let { parentActivity ->
                eventViewModel = ViewModelProvider(
                    this,
                    EventViewModelFactory(parentActivity.application)
                ).get(EventViewModel::class.java)

                // ==================== Coupon init ====================
                if (FeatureFlags.isCouponEnabled()) {
                    // Coupon views are bound only here: the float button is hidden when the user
                    // already holds a coupon, otherwise it floats and gets touch and click
                    // handlers.
                    billingViewModel = ViewModelProvider(this).get(BillingViewModel::class.java)
                    buyCouponFloatButtonIV = view.findViewById(R.id.iv_buy_coupon_float_button)
                    // The two TouchState objects are handed only to the touch listener below.
                    val coupon = TouchState()
                    val lastCoupon = TouchState()
                    if (billingViewModel.hasCoupon(parentActivity)) {
                        buyCouponFloatButtonIV.visibility = View.GONE
                    } else {
                        buyCouponFloatButtonIV.visibility = View.VISIBLE
                        floatAnimator.setTarget(buyCouponFloatButtonIV)
                        floatAnimator.start()
                        buyCouponFloatButtonIV
                            .setOnTouchListener(CouponTouchListener(this, coupon, lastCoupon))
                        buyCouponFloatButtonIV.setOnClickListener(DoubleRewardClickListener(this, 28))
                    }
                }

                // ==================== recommend init ====================
                if (!FeatureFlags.recommendEnabled.value) {
                    // With recommend disabled, the first-recommend container shows a single
                    // preview loaded by key.
                    clRecommendEventContainer =
                        view.findViewById(R.id.cl_recommend_event_first_container)
                    recommendTitle = clRecommendEventContainer.findViewById(R.id.tv_title)
                    recommendTag = clRecommendEventContainer.findViewById(R.id.iv_tag)
                    recommendPreview = clRecommendEventContainer.findViewById(R.id.iv_preview)

                    if (eventViewModel != null) {
                        // First configured key for which isEventCompleted is false, else the first key
                        val recommendKey: String = try {
                            // Example: keys [a, b, c] with a completed picks b; with all three
                            // completed it picks a. An empty list, or an exception while reading
                            // keys, falls back to the built-in key, and the exception is reported
                            // to Crashlytics.
                            val keys = FirebaseRemoteConfigManager.getInstance().getRecommendEventKeys()
                            if (keys.isNotEmpty()) {
                                var key = keys.firstOrNull { !EventViewModel.isEventCompleted(it) } ?: ""
                                if (key.isEmpty()) {
                                    key = keys[0]
                                }
                                key
                            } else {
                                "tNw9z9He_V"
                            }
                        } catch (e: Exception) {
                            FirebaseCrashlytics.getInstance().recordException(e)
                            "tNw9z9He_V"
                        }
                        // When liveData is null no callback is registered and the preview stays
                        // empty.
                        PreviewLoader(recommendKey)
                            .liveData?.observe(viewLifecycleOwner, ConfigCallback(this, parentActivity))
                    }
                } else {
                    // Looked up by name because the inflated layout may lack this id;
                    // getIdentifier then returns 0, the pager stays null and the block below is
                    // skipped.
                    val viewPagerId = parentActivity.resources.getIdentifier("view_recommend", "id", parentActivity.packageName)
                    if (viewPagerId != 0) {
                        recommendPager = view.findViewById(viewPagerId)
                    }

                    if (FeatureFlags.recommendEnabled.value && recommendPager != null) {
                        recommendAdapter = RecommendPagerAdapter(parentActivity, RecommendCallback(this))
                        recommendPager?.adapter = recommendAdapter

                        // Lets neighbouring pages draw into the padding so they show beside the
                        // current one.
                        recommendPager?.clipToPadding = false

                        // offsetPx is dp(20) plus dp(80), that is 100 dp in pixels, and is handed
                        // to the page transformer.
                        val offset = Dimens.dp(80f)
                        // left right
                        val offsetPx = Dimens.dp(20f) + offset
                        val pageTransformer = CardPageTransformer(offsetPx)
                        // Keeps up to three pages on each side laid out, so the transformer can
                        // position them before they scroll in.
                        recommendPager?.offscreenPageLimit = 3
                        recommendPager?.setPageTransformer(pageTransformer)

                        val pageMarginPx = Dimens.dp(20f).roundToInt()
                        val itemDecoration = SpaceItemDecoration(pageMarginPx)
                        recommendPager?.addItemDecoration(itemDecoration)

                        // The same list instance goes to both callbacks below, so they share one
                        // collection.
                        val previewList = ArrayList<EventItem>()
                        eventViewModel?.cardEvents()
                            ?.observe(viewLifecycleOwner, RecommendListCallback(previewList, this))

                        eventViewModel?.recommendedEvents?.value
                            ?.observe(viewLifecycleOwner, RecommendPriceCallback(previewList, this))
                        recommendPager?.registerOnPageChangeCallback(PageChangeCallback(this))
                    }
                }
                // Theme events are observed in every new-UI case, whatever the recommend flag.
                eventViewModel?.themeEvents()
                    ?.observe(viewLifecycleOwner, ThemeEventsObserver(this, 10))
            }
        } else {
            // Legacy layout: only theme events are observed, and there is no coupon or recommend
            // setup.
            this.activity?.let { parentActivity ->
                this.eventViewModel = ViewModelProvider(
                    this,
                    EventViewModelFactory(parentActivity.application)
                ).get(EventViewModel::class.java)

                this.eventViewModel?.themeEvents()
                    ?.observe(viewLifecycleOwner, LegacyEventsObserver(this, 7))
            }
        }
        // When visible, the overlay takes touches through its own listener, and openEventDetail
        // and handleEventClick also return early.
        eventLockView.setOnTouchListener(NoopTouchListener(1))
        eventLockView.setVisibility(if (eventLockViewModel.isLocked(activity)) View.VISIBLE else View.GONE)
        // Runs last so the view model, lock state and lists it relies on already exist.
        handleArguments()
    }

    /**
     * Compares ids in order, so reordered events count as a change: [a, b] against [b, a] returns
     * true, [a, b] against [a, b] returns false, and an empty previousEvents always returns true.
     */
    fun isEventListChanged(eventItemList: List<EventItem>): Boolean {
        if (previousEvents.isEmpty()) {
            return true
        }
        val previousEventsIds = previousEvents.map { it.id }
        val currentEventsIds = eventItemList.map { it.id }
        return currentEventsIds != previousEventsIds
    }

    /**
     * Routes first by the item's event, showing four special events as dialogs in
     * childFragmentManager, otherwise by its type to the card, puzzle or badge activity; any other
     * type opens nothing. Called only from handleEventClick, and returns early without an activity
     * or while locked.
     */
    private fun openEventDetail(item: EventItem, newFrom: String) {
        val activity = activity ?: return
        if (eventLockView.getVisibility() == View.VISIBLE) {
            return
        }
        val event = item.event
        // An empty listener shared by the dialogs, so dismissing them triggers nothing here.
        val dismissListener = object : BaseDialogFragment.DismissListener {
            override fun onDismiss() {}
        }
        when (event) {
            Event.PRINCESS_EVENT ->               // princess event
                PrincessEventFragment.Factory.newInstance(item, newFrom).apply {
                    this.dismissListener = dismissListener
                }.show(childFragmentManager, "princess_event")

            Event.FURIOUS_RACING_EVENT ->               // furious racing event
                FuriousRacingEventFragment.newInstance(item, newFrom).apply {
                    this.dismissListener = dismissListener
                }.show(childFragmentManager, "furious_racing_event")

            Event.SWIM_EVENT -> {
                // The swim dialog cannot be cancelled by back or an outside touch, and receives
                // only the source in its arguments, not the item.
                val swimFragment = SwimEventFragment()
                swimFragment.isCancelable = false
                val args = Bundle()
                args.putString("from", newFrom)
                swimFragment.arguments = args
                swimFragment.dismissListener = dismissListener
                swimFragment.show(childFragmentManager, "swim_event")
            }

            Event.CONSTELLATIONS_2023 ->
                ConstellationsFragment.newInstance(item, newFrom)
                    .apply {
                        this.dismissListener = dismissListener
                    }.show(childFragmentManager, "constellations")

            else -> {
                if (EventType.CARD.type == item.type) {
                    // These activities receive newFrom as the source.
                    startActivity(CardEventActivity.IntentFactory.createIntent(activity, item, newFrom))
                } else if (EventType.PUZZLE.type == item.type) {
                    startActivity(PuzzleEventActivity.Launcher.createIntent(activity, item, newFrom))
                } else if (EventType.BADGE.type == item.type) {
                    startActivity(BadgeEventActivity.BadgeEventHelper.createIntent(activity, item, newFrom))
                }

            }
        }
    }



    /**
     * The only path to openEventDetail. While the lock overlay shows it does nothing. For sources
     * "banner", "gif", "event" and "guide" with an ad ready, it shows the interstitial first;
     * every ad outcome ends in openEventDetail with the original source, so the event still opens
     * after a failure. Example: source "push" or "widget" skips the ad and opens at once.
     */
    fun handleEventClick(item: EventItem, from: String) {
        val activity = activity ?: return
        if (eventLockView.getVisibility() == View.VISIBLE) {
            return
        }

        val allowedSources = setOf("banner", "gif", "event", "guide")
        val shouldShowAd = (from in allowedSources && interstitialController.isAdReady(true))

        if (shouldShowAd) {
            // The loading overlay is shown, and later hidden, only when the host is
            // PaintingTaskListActivity; other hosts get no indicator.
            val activityNow = activity as? PaintingTaskListActivity
            if (activityNow != null) {
                activityNow.loadingView.visibility = View.VISIBLE
            }

            interstitialController.showAd(activity,
                object : AdManager.AdCallback() {

                    // Loading and presenting are two steps: presentAd runs only after the load
                    // callback, and both its close and its failure hide the loading view and open
                    // the event.
                    override fun onAdLoaded(data: Any?) {
                        Analytics.logInterstitialShow("event")
                        interstitialController.presentAd(activity, object : AdManager.AdCallback() {
                            override fun onAdClosed() {
                                val activityDismiss = activity as? PaintingTaskListActivity
                                activityDismiss?.hideLoading()
                                openEventDetail(item, from)
                            }

                            override fun onAdFailed(errorMsg: String?) {
                                val activityFailed = activity as? PaintingTaskListActivity
                                activityFailed?.hideLoading()
                                openEventDetail(item, from)
                            }
                        })
                    }

                    // A load failure falls back to opening the event without an ad.
                    override fun onAdFailed(errorMsg: String?) {
                        val act = activity as? PaintingTaskListActivity
                        act?.hideLoading()
                        openEventDetail(item, from)
                    }
                })
        }
        else
        {
            openEventDetail(item, from)
        }

    }

    /**
     * Pulses the go buttons of the first card and first theme containers, then repeats after a
     * pause. Scale goes from 1.0 to 1.1 around the centre in 300 ms; with REVERSE and three
     * repeats it runs four legs (grow, shrink, grow, shrink) and is back at normal size after 1200
     * ms, so with the 800 ms wait one cycle takes 2000 ms. Returns at once when the flag is off.
     */
    private fun startGoButtonAnimation() {
        // Only animate when the go-button animation flag is on
        if (!FeatureFlags.goAnimationEnabled.value) {
            return
        }

        val goBtnAnimation: Animation = ScaleAnimation(
            1.0f, 1.1f, 1.0f, 1.1f,
            Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f
        ).apply {
            duration = 300 // 300ms for each scale
            repeatMode = Animation.REVERSE
            repeatCount = 3 // Repeat 3 times
        }
        // When the animation ends, wait 800ms and replay it
        goBtnAnimation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {}

            override fun onAnimationEnd(animation: Animation) {
                // Uses the view lifecycle's scope, so a pending replay is dropped when the view is
                // destroyed; with no view owner the loop stops.
                viewLifecycleOwnerLiveData.value?.lifecycleScope?.launch {
                    delay(800)
                    // Replay animation
                    startGoButtonAnimation()
                }
            }

            override fun onAnimationRepeat(animation: Animation) {}
        })

        // One Animation instance drives both buttons, so they pulse in step; a container lacking
        // the button is skipped by the safe call.
        val cardEventFirstGoBtn = clCardFirst.findViewById<View>(R.id.tv_go_button)
        cardEventFirstGoBtn?.startAnimation(goBtnAnimation)

        val themeEventFirstGoBtn = clThemeEventContainer.findViewById<View>(R.id.tv_go_button)
        themeEventFirstGoBtn?.startAnimation(goBtnAnimation)
    }

    /**
     * Hides this fragment's own loadingView, not the activity's loading view used around ads.
     */
    fun dismissLoading() {
        loadingView.setVisibility(View.GONE)
    }

    fun hideLoading() {
        loadingView.setVisibility(View.GONE)
    }

    // 启动自动轮播
    fun startAutoScroll() {
        // Needs a recommend adapter holding at least one item; the timer is then created only once
        // until stopAutoScroll clears it.
        val adapter = recommendAdapter ?: return
        if (adapter.items.size == 0) return

        if (autoScrollTimer == null) {
            autoScrollTimer = Timer()
            // First tick after 3000 ms, then every 3000 ms on the timer's thread; each tick
            // switches to the main thread through the fragment's lifecycleScope before touching
            // the pager.
            autoScrollTimer?.schedule(object : TimerTask() {
                override fun run() {
                    lifecycleScope.launch(Dispatchers.Main) {
                        currentPage++
                        recommendPager?.setCurrentItem(currentPage, true)
                    }
                }

            }, 3000, 3000)
        }
    }

    // 停止自动轮播
    private fun stopAutoScroll() {
        // A cancelled Timer accepts no new tasks, so the field is nulled and startAutoScroll
        // builds a fresh one.
        autoScrollTimer?.cancel()
        autoScrollTimer?.purge() // 清理已取消的任务
        autoScrollTimer = null
    }

    /**
     * Logs an EventPage_Event_onCreate entry for each listed item whose id is among the adapter's
     * recommended ids, typed card or puzzle by isCard; nothing is logged without an adapter. When
     * the adapter holds more than two items, it also posts a ScrollRunnable to the pager.
     */
    fun logRecommendedEvents(list: List<EventItem>, isCard: Boolean) {
        recommendAdapter?.also { adapter ->
            val adapterSet = adapter.recommendedIds
            val recommendedCard = list.filter { it.id in adapterSet }
            recommendedCard.forEach { item ->
                val bundle = Bundle()
                bundle.putString("eventKey", item.id)
                bundle.putString("from", "recommend")
                bundle.putString("type", if (isCard) "card" else "puzzle")
                Analytics.logEvent(bundle, "EventPage_Event_onCreate")
            }
        }
        val adapter = recommendAdapter
        if (adapter != null && adapter.items.size > 2) {
            recommendPager?.post(ScrollRunnable(this, 13))
        }
    }


    /**
     * Fills the first card or first theme container with one event and routes its click through
     * CardClickListener. Card events show a range built with string_dash_string; theme events show
     * only the start date. The title is set only while recommend is disabled.
     */
    fun bindEventCard(eventItem: EventItem, isCardEvent: Boolean) {
        val container = if (isCardEvent) clCardFirst else clThemeEventContainer
        if (!FeatureFlags.recommendEnabled.value)
        {
            val title = container.findViewById<AppCompatTextView>(R.id.tv_title)
            title.text = eventItem.name ?: ""
        }

        val preview = container.findViewById<AppCompatImageView>(R.id.iv_preview)
        val duration = container.findViewById<AppCompatTextView>(R.id.tv_duration)
        val eventTag = container.findViewById<AppCompatImageView>(R.id.iv_event_tag)
        val inprogressContainer = container.findViewById<View>(R.id.cl_state_in_progress)

        container.setOnClickListener(CardClickListener(this, eventItem, isCardEvent))
        val endDate = if (isCardEvent) {
            val currentYear = Calendar.getInstance().get(Calendar.YEAR)
            // replace drops every occurrence of the current year followed by a slash, not only a
            // leading one, so an end date in the current year keeps only what follows; dates in
            // other years stay whole.
            val endDateString = eventItem.endDate.replace("$currentYear/", "")
            getString(R.string.string_dash_string, eventItem.startDate, endDateString)
        } else {
            eventItem.startDate
        }

        duration.text = endDate
        // Glide loads the banner only when the preview's context passes ContextUtils.isValid.
        if (ContextUtils.isValid(preview.context)) {
            Glide.with(preview.context).load(eventItem.banner).into(preview)
        }

        if (isCardEvent) {
            eventTag.setImageResource(R.drawable.bg_card_label)
            inprogressContainer.setBackgroundResource(R.drawable.bg_recommend_event_label)
        } else {
            eventTag.setImageResource(R.drawable.bg_theme_label)
            inprogressContainer.setBackgroundResource(R.drawable.bg_first_theme_event_label)
        }
    }
}

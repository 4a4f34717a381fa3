/*
 * Hosts the detail page of one theme: its header, up to two reward slots and a RecyclerView of
 * painting briefs, fed by lifecycle-bound view models created in onCreate. A tap goes through
 * taskClickListener, which by task state opens the task detail dialog, a diamond confirm dialog,
 * an offer screen, a rewarded unlock ad, or the painting, preview or jigsaw. The ad paths share
 * the loading overlay, the isResumed flag and the unlockCountDownTimer field, whose timer polls
 * for a ready ad and is cancelled in onDestroy. openPaintingTask sets pendingScrollTaskId, which
 * the paged load callback reads.
 */
package com.norsalix.art.activity;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Point;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.credentials.playservices.controllers.BeginSignIn.CredentialProviderBeginSignInController$$ExternalSyntheticOutline0;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.Glide;
import com.ixvonix.lib.ActivityClickListener;
import com.ixvonix.lib.ActivityObserver;
import com.ixvonix.lib.ActivityRunnable;
import com.ixvonix.lib.ActivityStateObserver;
import com.ixvonix.lib.AdCallbacks;
import com.ixvonix.lib.AdConfig;
import com.ixvonix.lib.AdSettings;
import com.ixvonix.lib.AdGate;
import com.ixvonix.lib.AdHint;
import com.ixvonix.lib.AdLocation;
import com.ixvonix.lib.AdLocations;
import com.ixvonix.lib.AdShower;
import com.ixvonix.lib.AdTicketViewModel;
import com.ixvonix.lib.AdTicketViewModelFactory;
import com.ixvonix.lib.Analytics;
import com.ixvonix.lib.AppConfig;
import com.ixvonix.lib.AppStateViewModel;
import com.ixvonix.lib.ArrayUtils;
import com.ixvonix.lib.BillingViewModel;
import com.ixvonix.lib.BuildFlags;
import com.ixvonix.lib.BundleBuilder;
import com.ixvonix.lib.CallbackDispatcher;
import com.ixvonix.lib.DataSync;
import com.ixvonix.lib.DiamondConfirmCallback;
import com.ixvonix.lib.DiamondViewModel;
import com.ixvonix.lib.DiamondViewModelFactory;
import com.ixvonix.lib.DimenUtils;
import com.ixvonix.lib.EventViewModel;
import com.ixvonix.lib.EventViewModelFactory;
import com.ixvonix.lib.Flag;
import com.ixvonix.lib.Function1;
import com.ixvonix.lib.JigsawLauncher;
import com.ixvonix.lib.Lambda;
import com.ixvonix.lib.LambdaObserver;
import com.ixvonix.lib.ListUtils;
import com.ixvonix.lib.Lists;
import com.ixvonix.lib.LogUtils;
import com.ixvonix.lib.NetworkUtils;
import com.ixvonix.lib.NullChecks;
import com.ixvonix.lib.PaintingLauncher;
import com.ixvonix.lib.PaintingTaskListAdapter;
import com.ixvonix.lib.PaintingTaskListAdapterFactory;
import com.ixvonix.lib.PrefsUtils;
import com.ixvonix.lib.RewardIconTarget;
import com.ixvonix.lib.SpecialOfferViewModel;
import com.ixvonix.lib.TaskStore;
import com.ixvonix.lib.ThemeDetailModel;
import com.ixvonix.lib.ThemeDetailModelFactory;
import com.ixvonix.lib.ThemeIdObserver;
import com.ixvonix.lib.ThemeViewModel;
import com.ixvonix.lib.ThemeViewModelFactory;
import com.ixvonix.lib.Toaster;
import kotlin.Unit;
import com.ixvonix.lib.UnlockCountDownTimer;
import com.ixvonix.lib.UnlockRunnable;
import com.norsalix.art.activity.fragment.DiamondConfirmDialogFragment;
import com.norsalix.art.activity.fragment.HighlightImageDialog;
import com.norsalix.art.activity.fragment.PaintingTaskListFragment;
import com.norsalix.art.activity.fragment.PromotionDialogFragment;
import com.norsalix.art.activity.fragment.RewardLoadingDialog;
import com.norsalix.art.activity.fragment.TaskDetailDialogFragment;
import com.norsalix.art.ad.AdHelper;
import com.norsalix.art.database.entity.UnlockTaskInfo;
import com.norsalix.art.model.CardEventInfo;
import com.norsalix.art.model.ExecuteStatus;
import com.norsalix.art.model.PaintingTaskBrief;
import com.norsalix.art.model.Theme;
import com.norsalix.art.model.ThemeReward;
import com.norsalix.art.utils.FirebaseRemoteConfigManager;
import com.norsalix.art.view.ItemClickCollectView;
import com.norsalix.art.view.LoadingView;
import com.safedk.android.analytics.brandsafety.BrandSafetyUtils;
import com.safedk.android.analytics.brandsafety.DetectTouchUtils;
import com.safedk.android.utils.Logger;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ThemeDetailActivity extends BaseActivity {
    /**
     * Location list handed to every AdHelper.showRewarded call in this class as the placements of
     * the unlock ad.
     */
    @NotNull
    public static final List<AdLocation> adLocationPlacements = AdLocations.of("ad_location_unlock");
    /**
     * Computed once when the class loads: true if any listed build flag is set. In that case
     * onCreate styles the header text, clock icon and reward slots for a dark background;
     * otherwise the light styling is used.
     */
    public static final boolean useDarkTheme = BuildFlags.isFlagT() || BuildFlags.isFlagI() || BuildFlags.isFlagIU()
            || BuildFlags.isFlagK() || BuildFlags.isFlagJ() || BuildFlags.isFlagM() || BuildFlags.isFlagP()
            || BuildFlags.isFlagB() || BuildFlags.isFlagK2() || BuildFlags.isFlagA() || BuildFlags.isFlagR()
            || BuildFlags.isFlagZ() || BuildFlags.isFlagS() || BuildFlags.isFlagB0() || BuildFlags.isFlagO()
            || BuildFlags.isFlagN() || BuildFlags.isFlagA0() || BuildFlags.isFlagS2() || BuildFlags.isFlagQ();
    /**
     * Overlay shown while waiting for an ad; it is switched only through setLoadingAdVisible.
     */
    public LoadingView loadingAdView;
    /**
     * Created in onCreate; onCreate and the paged callbacks read it with a null check that ends in
     * a throw if it is still unset.
     */
    public PaintingTaskListAdapter paintingTaskAdapter;
    public ItemClickCollectView collectAnimation;
    public ViewGroup longClickContainer;
    /**
     * Id of the last task started through PaintingTaskActivity, set after the start call; the
     * paged load callback clears it when that task is the last loaded item in a staggered layout.
     */
    @Nullable
    public String pendingScrollTaskId;
    public ThemeDetailModel themeDetailModel;
    public EventViewModel eventViewModel;
    @Nullable
    public DiamondViewModel diamondViewModel;
    public AdTicketViewModel adTicketViewModel;
    public BillingViewModel billingViewModel;
    /**
     * While true, every onResume reloads the theme through refreshThemeData; nothing here resets
     * it.
     */
    public boolean needsReload;
    /**
     * True between onResume and onPause. The unlock timers show an ad or a failure toast only
     * while it is true.
     */
    public boolean isResumed;
    /**
     * Holds the most recent ad-wait timer so onDestroy can cancel it; it is replaced each time a
     * new wait starts.
     */
    @Nullable
    public CountDownTimer unlockCountDownTimer;
    /**
     * Task held while the offer screen started with request code 104 is open; onActivityResult
     * clears it and opens it after a successful result.
     */
    @Nullable
    public PaintingTaskBrief pendingResultTask;
    /**
     * When true, diamond tasks cost half their price, rounded down by integer division: 15 becomes
     * 7 and 1 becomes 0.
     */
    public boolean halfPriceEnabled;
    @Nullable
    public PaintingTaskBrief lastClickedTask;
    /** Set once every picture of the theme is finished (ThemeIdObserver). */
    public boolean rewardsUnlocked;
    public boolean isListLoading;
    /**
     * True while a pull-to-refresh is running; showLoading then keeps the centre spinner hidden,
     * and showEmptyState and showTaskList reset it to false.
     */
    public boolean isRefreshing;
    public SwipeRefreshLayout swipeLayout;
    @Nullable
    public ViewGroup rootContainer;
    @Nullable
    public View notHighlightArea;
    @Nullable
    public View notHighlightAreaBody;
    public AppCompatTextView titleView;
    public AppCompatTextView descriptionView;
    public AppCompatTextView durationView;
    public AppCompatImageView durationIcon;
    public RecyclerView taskListView;
    public AppCompatImageView bannerView;
    public AppCompatImageView giftView;
    public AppCompatTextView rewardView;
    public ConstraintLayout rewardLayout1;
    public AppCompatImageView rewardIcon1;
    public AppCompatTextView rewardCount1;
    public ConstraintLayout rewardLayout2;
    public AppCompatImageView rewardIcon2;
    public AppCompatTextView rewardCount2;
    public ProgressBar loadingView;
    public View emptyView;
    /**
     * Ids of tasks that must not be opened right now: openPaintingTask and showTaskDetailDialog
     * only log when the id is present. LinkedHashSet keeps insertion order and holds each id once.
     */
    @NotNull
    public final LinkedHashSet processingTaskIds = new LinkedHashSet<>();
    /**
     * Tasks already paid for. A diamond task whose id matches any entry's taskId opens without a
     * charge, and an empty list means nothing is unlocked.
     */
    @NotNull
    public List<UnlockTaskInfo> unlockedTasks = new ArrayList<>();
    @NotNull
    public ArrayList cachedTasks = new ArrayList<>();
    /**
     * Longest wait for an unlock ad, 7000 ms. The timers tick every tenth of it, 700 ms, so an ad
     * that becomes ready during the wait is shown within about one tick.
     */
    public final long unlockTimeoutMs;
    /**
     * Starts as an empty list and is replaced by ThemeBinder once the theme arrives; bindRewards
     * hides the whole reward area while it is empty.
     */
    @NotNull
    public List<ThemeReward> themeRewards;
    /**
     * Set to true in the constructor and final. Together with build flag F, it sends idle tasks to
     * the preview instead of straight to painting.
     */
    public final boolean hasAdFlow;
    @NotNull
    public final DefaultTaskCallback defaultTaskCallback;
    @NotNull
    public final PaintingTaskListAdapter.TaskClickListener taskClickListener;

    /**
     * Only the final fields are filled here; views and view models wait for onCreate because they
     * need the layout and the lifecycle.
     */
    public ThemeDetailActivity() {
        unlockTimeoutMs = 7000L;
        themeRewards = Lists.EMPTY;
        hasAdFlow = true;
        defaultTaskCallback = new DefaultTaskCallback();
        taskClickListener = new PaintingTaskListAdapter.TaskClickListener() {
            // Passes the list, the optional not-highlight area and the long-click container to the
            // overlay helper, then shows the body area (VISIBLE, 0) when show is true or removes
            // it (GONE, 8). notHighlightArea and its body are nullable lookups, so each is used as
            // found.
            @Override
            public final void onHighlightChanged(boolean show, @Nullable View view, @Nullable View arrowView) {
                ThemeDetailActivity activity = ThemeDetailActivity.this;
                RecyclerView taskList = activity.taskListView;
                if (taskList == null) {
                    NullChecks.throwUninitialized("rvTaskList");
                    throw null;
                }
                View highlightArea = activity.notHighlightArea;
                ViewGroup container = activity.longClickContainer;
                if (container == null) {
                    NullChecks.throwUninitialized("longClickContainer");
                    throw null;
                }
                HighlightImageDialog.DialogHelper.setupOverlay(show, view, arrowView, taskList, highlightArea, container);
                View highlightAreaBody = ThemeDetailActivity.this.notHighlightAreaBody;
                if (highlightAreaBody != null) {
                    highlightAreaBody.setVisibility(show ? 0 : 8);
                }
            }

            // Places the collect animation as a 52 dp square centred on the tap and shifted 13 dp
            // right and down, then restarts it. At 2 px per dp the size is 104, half is 52 and the
            // offset 26, so a tap at x 300 sets x to 274.
            @Override
            public final void onCollectClick(float x, float y) {
                int size = (int) DimenUtils.dpToPx(52.0F);
                View view = ThemeDetailActivity.this.collectAnimation;
                if (view == null) {
                    NullChecks.throwUninitialized("collectAnimation");
                    throw null;
                }
                if (view == null) {
                    NullChecks.throwUninitialized("collectAnimation");
                    throw null;
                }
                ViewParent parent = view.getParent();
                // Layout params are rebuilt for the parent's type, so the square size applies
                // inside a ConstraintLayout, a CoordinatorLayout or any other ViewGroup.
                view.setLayoutParams(parent instanceof ConstraintLayout ? new ConstraintLayout.LayoutParams(size, size)
                        : parent instanceof CoordinatorLayout ? new CoordinatorLayout.LayoutParams(size, size)
                        : new ViewGroup.LayoutParams(size, size));
                View positionedX = ThemeDetailActivity.this.collectAnimation;
                if (positionedX == null) {
                    NullChecks.throwUninitialized("collectAnimation");
                    throw null;
                }
                // size / 2 is integer division done before the float conversion, so an odd size
                // drops the half pixel: 105 gives 52.
                float halfSize = size / 2;
                positionedX.setX(x - halfSize + (int) DimenUtils.dpToPx(13.0F));
                View positionedY = ThemeDetailActivity.this.collectAnimation;
                if (positionedY == null) {
                    NullChecks.throwUninitialized("collectAnimation");
                    throw null;
                }
                positionedY.setY(y - halfSize + (int) DimenUtils.dpToPx(13.0F));
                ItemClickCollectView collectView = ThemeDetailActivity.this.collectAnimation;
                if (collectView == null) {
                    NullChecks.throwUninitialized("collectAnimation");
                    throw null;
                }
                collectView.setVisibility(View.VISIBLE);
                LottieAnimationView stoppedView = ThemeDetailActivity.this.collectAnimation;
                if (stoppedView == null) {
                    NullChecks.throwUninitialized("collectAnimation");
                    throw null;
                }
                // Cancelling first stops a run still in progress before the next one starts, which
                // matters when taps come quickly.
                stoppedView.cancelAnimation();
                LottieAnimationView playedView = ThemeDetailActivity.this.collectAnimation;
                if (playedView == null) {
                    NullChecks.throwUninitialized("collectAnimation");
                    throw null;
                }
                playedView.playAnimation();
                Handler handler = new Handler();
                ThemeDetailActivity activity = ThemeDetailActivity.this;
                // new Handler() binds to the current thread's looper; the follow-up runs 500 ms
                // after playback starts.
                handler.postDelayed(new ActivityRunnable(activity, 11), 500L);
            }

            // Builds the highlight dialog at the tapped item's screen location and routes its
            // callbacks back to this same listener. A lifecycle observer calls
            // onHighlightChanged(false, null, null) when the dialog is destroyed, so the overlay
            // is removed however the dialog closes.
            @Override
            public final void showHighlightDialog(@NotNull int[] location, @NotNull PaintingTaskBrief brief, int type,
                    boolean collect, @NotNull Bitmap bitmap, boolean fromResult) {
                FragmentManager supportFragmentManager = ThemeDetailActivity.this.getSupportFragmentManager();
                NullChecks.checkReturnNotNull(supportFragmentManager, "supportFragmentManager");
                HighlightImageDialog dialog = HighlightImageDialog.DialogHelper.create(fromResult);
                ThemeDetailActivity activity = ThemeDetailActivity.this;
                dialog.anchorLocation = location;
                dialog.setTask(brief, type, collect);
                PaintingTaskListAdapter.TaskClickListener listener = activity.taskClickListener;
                NullChecks.checkParameterNotNull(listener, "taskClickListener");
                dialog.callback = listener;
                dialog.setBitmapSize(bitmap);
                dialog.getLifecycle().addObserver(new LifecycleObserver() {
                    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
                    public final void onDestroy() {
                        onHighlightChanged(false, null, null);
                    }
                });
                dialog.show(supportFragmentManager, "");
            }

            // Only a change to collected records a task open in the model; un-collecting records
            // nothing.
            @Override
            public final void onCollectChanged(@NotNull PaintingTaskBrief task, boolean collected) {
                NullChecks.checkParameterNotNull(task, "task");
                if (collected) {
                    ThemeDetailModel model = ThemeDetailActivity.this.themeDetailModel;
                    if (model == null) {
                        NullChecks.throwUninitialized("model");
                        throw null;
                    }
                    ThemeDetailModel.recordTaskOpen(model, task.getId());
                }
            }

            @Override
            public final void onPointClick(@NotNull Point point, @NotNull PaintingTaskBrief brief) {
                PaintingTaskListAdapter.TaskClickListener.Defaults.pointClick(brief, point);
            }

            // Chooses one route for a tap on a theme task. A finished task opens the detail
            // dialog. A Halloween task opens straight to painting for a subscriber; without a
            // subscription it goes on to the price checks. A priced task goes to the diamond
            // checks. Otherwise, with ads on and the enter ad not counted, the offer screen, the
            // continue ad or the unlock ad is used; any other case opens the painting. Each route
            // leaves the handled block with break rather than return.
            @Override
            public final void onThemeTaskClick(int position, @NotNull PaintingTaskBrief task) {
                NullChecks.checkParameterNotNull(task, "task");
                ThemeDetailActivity activity = ThemeDetailActivity.this;
                activity.getClass();
                handled: {
                    if (task.getExecuteStatus() == ExecuteStatus.Done) {
                        showTaskDetailDialog(task.getId());
                    } else {
                        if (task.isCertainTask("Halloween")) {
                            BillingViewModel billing = ThemeDetailActivity.this.billingViewModel;
                            if (billing == null) {
                                NullChecks.throwUninitialized("mBillingViewModel");
                                throw null;
                            }
                            if (billing.isSubscribed()) {
                                ThemeDetailActivity.this.openPaintingTask(task, true);
                                break handled;
                            }
                        }
                        // A diamondPrice above 0 marks a paid task; 0 or less goes to the ad
                        // checks.
                        int diamondPrice = task.getDiamondPrice();
                        int zero = 0;
                        if (diamondPrice > 0) {
                            // Linear search of unlockedTasks by task id: an empty list leaves
                            // unlocked at 0, and a match sets 1 and skips the remaining entries.
                            List<UnlockTaskInfo> list = ThemeDetailActivity.this.unlockedTasks;
                            int unlocked;
                            search: {
                                notFound: {
                                    if (!(list instanceof Collection) || !list.isEmpty()) {
                                        Iterator<UnlockTaskInfo> iterator = list.iterator();
                                        do {
                                            if (!iterator.hasNext()) {
                                                break notFound;
                                            }
                                        } while (!NullChecks.areEqual(iterator.next().taskId, task.getId()));
                                        unlocked = 1;
                                        break search;
                                    }
                                }
                                unlocked = 0;
                            }
                            if (unlocked != 0) {
                                ThemeDetailActivity.this.openPaintingTask(task, true);
                            } else {
                                int price;
                                if (ThemeDetailActivity.this.halfPriceEnabled) {
                                    price = task.getDiamondPrice() / 2;
                                } else {
                                    price = task.getDiamondPrice();
                                }
                                DiamondViewModel diamonds = ThemeDetailActivity.this.diamondViewModel;
                                // A null diamondViewModel counts as unable to pay, so the shortage
                                // offer is shown instead of the confirm dialog.
                                if ((diamonds != null && diamonds.canAfford(price) ? 1 : zero) != 0) {
                                    ThemeDetailActivity.showDiamondConfirm(ThemeDetailActivity.this, price, task);
                                } else {
                                    PromotionDialogFragment.Companion.showDiamondShortage(ThemeDetailActivity.this);
                                }
                            }
                        } else {
                            AdGate.instance.getClass();
                            // With AppConfig.adsDisabled false, isEnterAdShown(id, false) is false
                            // and this test reduces to adEnabled. With it true, a task already in
                            // the stored enter-ad set skips the ad path and opens the painting
                            // directly.
                            if (AdSettings.adEnabled && !ThemeDetailActivity.this.isEnterAdShown(task.getId(), false)) {
                                // With ads on and no premium, a subscript 6 task opens the weekly
                                // offer screen instead of the painting; a purchase there reopens it (104).
                                if (task.getSubScript() == 6) {
                                    // Premium users skip the offer screen and continue to the
                                    // continue-ad and unlock-ad checks.
                                    if (!!AdSettings.adEnabled && !BillingViewModel.isPremium(ThemeDetailActivity.this)) {
                                        Intent intent = ChristmasPromotionActivity.IntentFactory.createIntent(ThemeDetailActivity.this, false,
                                                "4.99usd_week", null, "vip", 48);
                                        pendingResultTask = task;
                                        ThemeDetailActivity.this.startActivityForResult(intent, 104);
                                        break handled;
                                    }
                                }
                                // The continue ad is used only while the remote flag is on and the
                                // task is already in the stored enter-ad set; force true reads the
                                // set regardless of AppConfig. If that ad is not ready, the
                                // painting opens without it.
                                if (FirebaseRemoteConfigManager.Factory.get(ThemeDetailActivity.this).isContinueAdEnabled()
                                        && ThemeDetailActivity.this.isEnterAdShown(task.getId(), true)) {
                                    AdConfig adConfig = AdConfig.instance;
                                    if (AdConfig.isReady("continue")) {
                                        adConfig.showRewarded(new ContinueUnlockCallback(ThemeDetailActivity.this, task), "continue", false);
                                    } else {
                                        ThemeDetailActivity.this.openPaintingTask(task, true);
                                    }
                                } else {
                                    // The placement name from getAdPlacement decides whether
                                    // AdHint wants an ad for this task at all; when it does not,
                                    // the painting opens free.
                                    AdHint adHint = AdHint.instance;
                                    String placement = ThemeDetailActivity.this.getAdPlacement(task);
                                    ThemeDetailActivity current = ThemeDetailActivity.this;
                                    adHint.getClass();
                                    if (!AdHint.shouldShow(current, placement, true)) {
                                        ThemeDetailActivity.this.openPaintingTask(task, true);
                                    } else {
                                        // The direct rewarded path needs the unlock dialog to be
                                        // off, an unlock ad to be ready and the user to hold no ad
                                        // tickets. In every other case a RewardLoadingDialog is
                                        // shown and its listener finishes the unlock.
                                        if (!RewardLoadingDialog.Companion.isUnlockImageDialogEnabled(ThemeDetailActivity.this)
                                                && ThemeDetailActivity.this.isUnlockAdReady()) {
                                            AdTicketViewModel tickets = ThemeDetailActivity.this.adTicketViewModel;
                                            if (tickets == null) {
                                                NullChecks.throwUninitialized("adTicketViewModel");
                                                throw null;
                                            }
                                            if (!tickets.hasTickets()) {
                                                // The view is recorded before either ad starts, so
                                                // it counts even when the ad closes without a
                                                // reward.
                                                ThemeDetailActivity.this.markTaskViewed(task.getId());
                                                // Rewarded mode for the unlock slot uses the
                                                // AdConfig flow; otherwise showAdUnlock uses the
                                                // AdHelper flow.
                                                if (AdHelper.isRewardEnabled("unlock")) {
                                                    ThemeDetailActivity host = ThemeDetailActivity.this;
                                                    host.showRewardedUnlockFromActivity(host, task);
                                                    break handled;
                                                }
                                                ThemeDetailActivity host = ThemeDetailActivity.this;
                                                host.showAdUnlock(host, task);
                                                break handled;
                                            }
                                        }
                                        ThemeDetailActivity.this.markTaskViewed(task.getId());
                                        FragmentManager supportFragmentManager = ThemeDetailActivity.this.getSupportFragmentManager();
                                        NullChecks.checkReturnNotNull(supportFragmentManager, "this@ThemeDetailActivity.supportFragmentManager");
                                        RewardLoadingDialog dialog = RewardLoadingDialog.Companion.newInstance("unlock_pics");
                                        dialog.listener = new UnlockDialogListener(ThemeDetailActivity.this, task, supportFragmentManager);
                                        dialog.show(supportFragmentManager, "watch_ad_to_unlock");
                                    }
                                }
                            } else {
                                ThemeDetailActivity.this.openPaintingTask(task, true);
                            }
                        }
                    }
                }
                // Reached by every route, since all branches leave with break. It logs the theme
                // click with the theme key, the generic module click and the task click.
                String themeId = ThemeDetailActivity.this.getThemeId();
                Bundle bundle = BundleBuilder.of("themeKey", themeId);
                bundle.putString("cardName", task.getId());
                Analytics.Tracker.logEvent(bundle, "Theme_Image_onClick");
                Bundle clickBundle = new Bundle();
                clickBundle.putString("from", "module");
                Analytics.Tracker.logEvent(clickBundle, "Image_onClick");
                Analytics.Tracker.logTaskClick(task.getId());
            }

            // Routes a tap with a preview step. Finished tasks open the detail dialog. Paid tasks
            // go through the unlocked-list search and the diamond checks. Free idle tasks open the
            // preview, while free processing tasks go to unlockWithAd or to painting. Unlike
            // onThemeTaskClick, the preview routes return early, so those taps skip the analytics
            // at the end.
            @Override
            public final void onTaskClick(int position, @NotNull PaintingTaskBrief task) {
                NullChecks.checkParameterNotNull(task, "task");
                ThemeDetailActivity activity = ThemeDetailActivity.this;
                activity.getClass();
                if (task.getExecuteStatus() == ExecuteStatus.Done) {
                    showTaskDetailDialog(task.getId());
                } else {
                    int diamondPrice = task.getDiamondPrice();
                    int zero = 0;
                    if (diamondPrice > 0) {
                        List<UnlockTaskInfo> list = ThemeDetailActivity.this.unlockedTasks;
                        int unlocked;
                        search: {
                            notFound: {
                                if (!(list instanceof Collection) || !list.isEmpty()) {
                                    Iterator<UnlockTaskInfo> iterator = list.iterator();
                                    do {
                                        if (!iterator.hasNext()) {
                                            break notFound;
                                        }
                                    } while (!NullChecks.areEqual(iterator.next().taskId, task.getId()));
                                    unlocked = 1;
                                    break search;
                                }
                            }
                            unlocked = 0;
                        }
                        // An unlocked task, or one still processing, goes to openPaintingTask
                        // without a charge; only a locked task that is not processing reaches the
                        // price check.
                        if (unlocked == 0 && task.getExecuteStatus() != ExecuteStatus.Processing) {
                            int price;
                            if (ThemeDetailActivity.this.halfPriceEnabled) {
                                price = task.getDiamondPrice() / 2;
                            } else {
                                price = task.getDiamondPrice();
                            }
                            DiamondViewModel diamonds = ThemeDetailActivity.this.diamondViewModel;
                            if ((diamonds != null && diamonds.canAfford(price) ? 1 : zero) != 0) {
                                ThemeDetailActivity.showDiamondConfirm(ThemeDetailActivity.this, price, task);
                            } else {
                                PromotionDialogFragment.Companion.showDiamondShortage(ThemeDetailActivity.this);
                            }
                        } else {
                            ThemeDetailActivity.this.openPaintingTask(task, true);
                        }
                    } else {
                        AdGate.instance.getClass();
                        if (AdSettings.adEnabled && !ThemeDetailActivity.this.isEnterAdShown(task.getId(), false)) {
                            ThemeDetailActivity previewActivity;
                            // With build flag F, and hasAdFlow being final and true, a task whose
                            // enter ad is not counted goes to unlockWithAd whatever its status.
                            if (BuildFlags.isFlagF() && (previewActivity = ThemeDetailActivity.this).hasAdFlow) {
                                if (previewActivity.isEnterAdShown(task.getId(), false)) {
                                    if (task.getExecuteStatus() != ExecuteStatus.Processing) {
                                        ThemeDetailActivity host = ThemeDetailActivity.this;
                                        host.openTaskPreview(task);
                                        return;
                                    }
                                    ThemeDetailActivity.this.openPaintingTask(task, false);
                                } else {
                                    ThemeDetailActivity.unlockWithAd(ThemeDetailActivity.this, task);
                                }
                            } else {
                                // Without flag F, an idle task opens the preview and a processing
                                // one goes through unlockWithAd.
                                if (task.getExecuteStatus() != ExecuteStatus.Processing) {
                                    ThemeDetailActivity host = ThemeDetailActivity.this;
                                    host.openTaskPreview(task);
                                    return;
                                }
                                ThemeDetailActivity.unlockWithAd(ThemeDetailActivity.this, task);
                            }
                        } else {
                            // With no ad due, an idle task still opens the preview; a processing
                            // one goes to painting, where openPaintingTask skips the preview for
                            // it.
                            if (task.getExecuteStatus() != ExecuteStatus.Processing) {
                                ThemeDetailActivity host = ThemeDetailActivity.this;
                                host.openTaskPreview(task);
                                return;
                            }
                            ThemeDetailActivity.this.openPaintingTask(task, true);
                        }
                    }
                }
                // The theme id fills both moduleName and themeName in the click event.
                String themeId = ThemeDetailActivity.this.getThemeId();
                Bundle bundle = new Bundle();
                bundle.putString("cardName", task.getId());
                bundle.putString("moduleName", themeId);
                bundle.putString("themeName", themeId);
                Analytics.Tracker.logEvent(bundle, "Explorer_Image_onClick");
                Bundle clickBundle = new Bundle();
                clickBundle.putString("from", "module");
                Analytics.Tracker.logEvent(clickBundle, "Image_onClick");
                Analytics.Tracker.logTaskClick(task.getId());
            }

            // Opens the detail dialog for a finished task unless its id is in processingTaskIds.
            // setCancelable(false) keeps a back press or an outside tap from closing it.
            public final void showTaskDetailDialog(String taskId) {
                if (ThemeDetailActivity.this.processingTaskIds.contains(taskId)) {
                    LogUtils.logJoined("Task ", taskId, " is in processing.", "ThemeDetailActivity");
                    return;
                }
                TaskDetailDialogFragment dialog = TaskDetailDialogFragment.Factory.create(taskId, null);
                dialog.setCancelable(false);
                FragmentManager supportFragmentManager = ThemeDetailActivity.this.getSupportFragmentManager();
                NullChecks.checkReturnNotNull(supportFragmentManager, "supportFragmentManager");
                dialog.show(supportFragmentManager, "task_detail_dialog");
            }

            // Starts an activity from the given context after logging the call and reporting the
            // intent to BrandSafetyUtils; a null intent is ignored without starting anything.
            public static void safedk_Context_startActivity_97cb3195734cf5c9cc3418feeafa6dd6(Context p0, Intent p1) {
                Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
                if (p1 == null) {
                    return;
                }
                BrandSafetyUtils.detectAdClick(p1, "bolts");
                p0.startActivity(p1);
            }

            // Header, footer, load-more, empty, shown and bound events need no handling on this
            // screen.
            @Override
            public final void onHeaderClick() {}

            @Override
            public final void onFooterClick() {}

            @Override
            public final void onLoadMoreClick() {}

            @Override
            public final void onEmptyClick() {}

            @Override
            public final void onTaskShown(@NotNull PaintingTaskBrief brief) {}

            @Override
            public final void onListBound() {}
        };
    }

    /**
     * Tells the adapter which positions are on screen. For a staggered grid it takes the first
     * entry of the first-visible array and the last entry of the last-visible array: two spans
     * reporting [0, 1] and [8, 9] give 0 to 9. Other layout managers, or no visible item (-1),
     * leave the adapter untouched.
     */
    public static final void refreshVisibleRange(ThemeDetailActivity activity) {
        RecyclerView taskList = activity.taskListView;
        PaintingTaskListAdapter taskAdapter = null;
        if (taskList == null) {
            NullChecks.throwUninitialized("rvTaskList");
            throw null;
        }
        RecyclerView.LayoutManager layoutManager = taskList.getLayoutManager();
        int firstPosition;
        int lastPosition;
        if (layoutManager instanceof StaggeredGridLayoutManager) {
            StaggeredGridLayoutManager manager = (StaggeredGridLayoutManager) layoutManager;
            Integer first = ArrayUtils.firstOrNull(manager.findFirstVisibleItemPositions(null));
            if (first != null) {
                firstPosition = first;
            } else {
                firstPosition = -1;
            }
            Integer last = ArrayUtils.lastOrNull(manager.findLastVisibleItemPositions(null));
            if (last != null) {
                lastPosition = last;
            } else {
                lastPosition = -1;
            }
        } else if (layoutManager instanceof GridLayoutManager) {
            // GridLayoutManager extends LinearLayoutManager, whose find methods return -1 when
            // nothing is visible.
            LinearLayoutManager manager = (GridLayoutManager) layoutManager;
            firstPosition = manager.findFirstVisibleItemPosition();
            lastPosition = manager.findLastVisibleItemPosition();
        } else {
            lastPosition = -1;
            firstPosition = -1;
        }
        if (firstPosition != -1 && lastPosition != -1) {
            RecyclerView list = activity.taskListView;
            if (list == null) {
                NullChecks.throwUninitialized("rvTaskList");
                throw null;
            }
            RecyclerView.Adapter adapter = list.getAdapter();
            // The adapter is read back from the list and type-checked rather than taken from the
            // field, so any other adapter type on the list is skipped.
            if (adapter instanceof PaintingTaskListAdapter) {
                taskAdapter = (PaintingTaskListAdapter) adapter;
            }
            if (taskAdapter != null) {
                taskAdapter.updateVisibleRange(firstPosition, lastPosition);
            }
        }
    }

    /**
     * Unlock route for the tap-with-preview flow. If AdHint wants no ad for the task's placement,
     * the painting opens. With the unlock dialog off, an ad ready and no tickets,
     * showRewardedUnlock plays the ad directly. Otherwise a RewardLoadingDialog with a
     * PreviewUnlockDialogListener takes over. markTaskViewed runs before either ad path.
     */
    public static final void unlockWithAd(ThemeDetailActivity activity, PaintingTaskBrief brief) {
        activity.getClass();
        AdHint adHint = AdHint.instance;
        String placement = activity.getAdPlacement(brief);
        adHint.getClass();
        if (!AdHint.shouldShow(activity, placement, true)) {
            activity.openPaintingTask(brief, true);
        } else {
            if (!RewardLoadingDialog.Companion.isUnlockImageDialogEnabled(activity) && activity.isUnlockAdReady()) {
                AdTicketViewModel tickets = activity.adTicketViewModel;
                if (tickets == null) {
                    NullChecks.throwUninitialized("adTicketViewModel");
                    throw null;
                }
                if (!tickets.hasTickets()) {
                    activity.markTaskViewed(brief.getId());
                    activity.showRewardedUnlock(brief);
                    return;
                }
            }
            activity.markTaskViewed(brief.getId());
            FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
            NullChecks.checkReturnNotNull(supportFragmentManager, "supportFragmentManager");
            RewardLoadingDialog dialog = RewardLoadingDialog.Companion.newInstance("unlock_pics");
            dialog.listener = new PreviewUnlockDialogListener(activity, brief, supportFragmentManager);
            dialog.show(supportFragmentManager, "watch_ad_to_unlock");
        }
    }

    /**
     * Shows the confirm dialog for the price already adjusted by the caller;
     * DiamondConfirmCallback receives that same price and the task, so it works with the halved
     * amount when half price is on.
     */
    public static final void showDiamondConfirm(ThemeDetailActivity activity, int price, PaintingTaskBrief brief) {
        activity.getClass();
        DiamondConfirmDialogFragment dialog = DiamondConfirmDialogFragment.Factory.newInstance(price);
        dialog.callback = new DiamondConfirmCallback(activity, price, brief);
        FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
        NullChecks.checkReturnNotNull(supportFragmentManager, "supportFragmentManager");
        dialog.show(supportFragmentManager, "diamond_confirm");
    }

    /**
     * Animated tasks take the anim placement first; for the rest, the remote config chooses the
     * interstitial or the special-card placement. The same name is used for both AdHint.shouldShow
     * and AdHint.markShown.
     */
    public final String getAdPlacement(PaintingTaskBrief brief) {
        if (brief.isAnimTask()) {
            return "ad_unlock_anim";
        }
        if (FirebaseRemoteConfigManager.Factory.get().useInterstitialUnlock()) {
            return "ad_unlock_inter";
        }
        return "ad_special_card";
    }

    /**
     * Returns null when the extra is missing, and onCreate finishes the screen in that case; an
     * empty string passes through, and later callers guard with empty-string defaults or null
     * checks.
     */
    public final String getThemeId() {
        return getIntent().getStringExtra("extra_theme_id");
    }

    /**
     * Opens a task in this order. With flag F, previews allowed and the task not processing, it
     * opens the preview. An id in processingTaskIds gets only a log line. Otherwise it records the
     * open, then starts the jigsaw, the flag-V painting screen, or PaintingTaskActivity. Only that
     * last route sets pendingScrollTaskId.
     */
    public final void openPaintingTask(@NotNull PaintingTaskBrief task, boolean allowPreview) {
        NullChecks.checkParameterNotNull(task, "task");
        if (BuildFlags.isFlagF() && hasAdFlow && allowPreview && task.getExecuteStatus() != ExecuteStatus.Processing) {
            openTaskPreview(task);
            return;
        }
        String id = task.getId();
        if (processingTaskIds.contains(id)) {
            LogUtils.logJoined("Task ", id, " is in processing.", "ThemeDetailActivity");
        } else {
            ThemeDetailModel model = themeDetailModel;
            if (model == null) {
                NullChecks.throwUninitialized("model");
                throw null;
            }
            ThemeDetailModel.recordTaskOpen(model, task.getId());
            if (task.isJigsaw()) {
                String jigsawId = task.getId();
                task.getJigsawIsLandscape();
                JigsawLauncher.openJigsaw(this, jigsawId, "theme_detail");
                return;
            }
            if (BuildFlags.isFlagV()) {
                String paintingId = task.getId();
                String themeId = getThemeId();
                // A null theme id is passed as an empty string, and the four trailing text
                // arguments are empty strings.
                PaintingLauncher.openPainting(this, paintingId, "theme_detail", themeId == null ? "" : themeId, "", "", "", "");
                return;
            }
            String themeId = getThemeId();
            safedk_Context_startActivity_97cb3195734cf5c9cc3418feeafa6dd6(this,
                    PaintingTaskActivity.IntentFactory.newIntent(this, task, "theme_detail", themeId == null ? "" : themeId, null, null, null, null,
                    null, 1008));
            // Set after the start call, so only the PaintingTaskActivity route marks a task for
            // the paged load callback's follow-up.
            pendingScrollTaskId = id;
        }
    }

    /**
     * Reports whether the task id is in the stored enter-ad set, but only when ads are disabled in
     * AppConfig or force is true. Otherwise it returns false without reading preferences:
     * adsDisabled false with force false gives false even for a stored id.
     */
    public final boolean isEnterAdShown(@NotNull String taskId, boolean force) {
        NullChecks.checkParameterNotNull(taskId, "taskId");
        if (!AppConfig.adsDisabled && !force) {
            return false;
        }
        return PrefsUtils.getStringSet(this, "prefTaskIdSetShownEnterAd").contains(taskId);
    }

    /**
     * In rewarded mode, readiness comes from AdConfig for the unlock slot; otherwise AdHelper
     * checks the unlock locations shared with PaintingTaskListFragment.
     */
    public final boolean isUnlockAdReady() {
        return AdHelper.isRewardEnabled("unlock") ? AdConfig.isReady("unlock")
                : AdHelper.canShow(this, PaintingTaskListFragment.unlockAdLocations);
    }

    /**
     * Plays the unlock ad in one of three ways. With rewarded mode and interstitial unlock,
     * UnlockRunnable runs either now or after a timed wait under the loading overlay. With
     * rewarded mode alone, showRewardedUnlockFromActivity runs. Without rewarded mode, AdHelper
     * runs with a callback that opens the painting on close only if a reward was granted.
     */
    public final void showRewardedUnlock(PaintingTaskBrief task) {
        if (AdHelper.isRewardEnabled("unlock")) {
            if (FirebaseRemoteConfigManager.Factory.get(this).useInterstitialUnlock()) {
                NullChecks.checkParameterNotNull(task, "task");
                UnlockRunnable unlockCallback = new UnlockRunnable(this, task, this);
                AdConfig adConfig = AdConfig.instance;
                if (AdConfig.isReady("unlock")) {
                    adConfig.showRewarded(unlockCallback, "unlock", false);
                } else {
                    // When the ad is not ready, it is requested, and an UnlockCountDownTimer of
                    // 7000 ms with 700 ms ticks waits for it; the timer is kept in the field so
                    // onDestroy can stop it.
                    AdShower.load(this, "unlock", false, 12);
                    long timeout = unlockTimeoutMs;
                    long interval = timeout / 10;
                    (unlockCountDownTimer = new UnlockCountDownTimer(this, unlockCallback, this, timeout, interval)).start();
                    setLoadingAdVisible(true);
                }
            } else {
                showRewardedUnlockFromActivity(this, task);
            }
        } else {
            AdHelper.showRewarded(this, "unlock", adLocationPlacements, new AdCallbacks.AdCallback() {
                // Set by onRewarded and read by onClose, so the painting opens on close only when
                // a reward was reported first.
                public boolean rewarded;

                @Override
                public final void onClose() {
                    ThemeDetailActivity activity = ThemeDetailActivity.this;
                    activity.setLoadingAdVisible(false);
                    if (rewarded) {
                        AdHint adHint = AdHint.instance;
                        String placement = ThemeDetailActivity.this.getAdPlacement(task);
                        adHint.getClass();
                        AdHint.markShown(placement);
                        ThemeDetailActivity.this.openPaintingTask(task, true);
                    }
                }

                @Override
                public final void onRewarded(int code, @Nullable String message) {
                    rewarded = true;
                    // Called with force false, so markEnterAdShown stores the id only while ads
                    // are disabled or the continue ad is enabled remotely.
                    ThemeDetailActivity.this.markEnterAdShown(task.getId(), false);
                }
            });
        }
    }

    /**
     * Records a view of the task through TaskStore against the model's application; the model must
     * already exist, so this works only after onCreate.
     */
    public final void markTaskViewed(@NotNull String taskId) {
        NullChecks.checkParameterNotNull(taskId, "taskId");
        ThemeDetailModel model = themeDetailModel;
        if (model == null) {
            NullChecks.throwUninitialized("model");
            throw null;
        }
        LinkedHashMap cache = TaskStore.cache;
        TaskStore.Recorder.recordView(model.application, taskId);
    }

    /**
     * Reloads the theme through the model, passing true when the theme id is non-empty.
     */
    public final void refreshThemeData() {
        String themeId = getThemeId();
        ThemeDetailModel model = themeDetailModel;
        if (model == null) {
            NullChecks.throwUninitialized("model");
            throw null;
        }
        model.load(!TextUtils.isEmpty(themeId));
    }

    /**
     * Only RESULT_OK (-1) for request 104, the offer screen started from a theme task tap,
     * continues. The stored task is cleared before opening, so a second result cannot open it
     * again.
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == -1 && requestCode == 104) {
            PaintingTaskBrief brief = pendingResultTask;
            if (brief == null) {
                return;
            }
            pendingResultTask = null;
            openPaintingTask(brief, true);
        }
    }

    /**
     * Sets up the screen in this order: it leaves at once without a theme id, binds the views with
     * light or dark styling, and builds the adapter and list. It then creates the view models and
     * their observers, the theme header binder, the refresh control and the back button. Finally
     * it preloads the continue ad when enabled and logs the page show.
     */
    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String themeId = getThemeId();
        // finish is followed by return, so no layout, adapter or view model is set up for a screen
        // that is closing.
        if (themeId == null) {
            finish();
            return;
        }
        setContentView(com.coloring.games.paint.by.number.magic.color.R.layout.activity_theme_datail);
        // rootContainer and the two not-highlight views are stored as nullable and used as found;
        // every other lookup below is passed through a non-null check.
        rootContainer = (ViewGroup) findViewById(com.coloring.games.paint.by.number.magic.color.R.id.cl_container);
        View longClickRef = findViewById(com.coloring.games.paint.by.number.magic.color.R.id.long_click_container);
        NullChecks.checkReturnNotNull(longClickRef, "findViewById(R.id.long_click_container)");
        longClickContainer = (ViewGroup) longClickRef;
        notHighlightArea = findViewById(com.coloring.games.paint.by.number.magic.color.R.id.not_highlight_area);
        notHighlightAreaBody = findViewById(com.coloring.games.paint.by.number.magic.color.R.id.not_highlight_area_body);
        View titleRef = findViewById(com.coloring.games.paint.by.number.magic.color.R.id.tv_title);
        NullChecks.checkReturnNotNull(titleRef, "findViewById(R.id.tv_title)");
        titleView = (AppCompatTextView) titleRef;
        View descriptionRef = findViewById(com.coloring.games.paint.by.number.magic.color.R.id.tv_description);
        NullChecks.checkReturnNotNull(descriptionRef, "findViewById(R.id.tv_description)");
        this.descriptionView = (AppCompatTextView) descriptionRef;
        View durationRef = findViewById(com.coloring.games.paint.by.number.magic.color.R.id.tv_duration);
        NullChecks.checkReturnNotNull(durationRef, "findViewById(R.id.tv_duration)");
        this.durationView = (AppCompatTextView) durationRef;
        View durationIconRef = findViewById(com.coloring.games.paint.by.number.magic.color.R.id.iv_duration);
        NullChecks.checkReturnNotNull(durationIconRef, "findViewById(R.id.iv_duration)");
        this.durationIcon = (AppCompatImageView) durationIconRef;
        View bannerRef = findViewById(com.coloring.games.paint.by.number.magic.color.R.id.iv_banner);
        NullChecks.checkReturnNotNull(bannerRef, "findViewById(R.id.iv_banner)");
        bannerView = (AppCompatImageView) bannerRef;
        View giftRef = findViewById(com.coloring.games.paint.by.number.magic.color.R.id.iv_gift);
        NullChecks.checkReturnNotNull(giftRef, "findViewById(R.id.iv_gift)");
        giftView = (AppCompatImageView) giftRef;
        View rewardRef = findViewById(com.coloring.games.paint.by.number.magic.color.R.id.tv_reward);
        NullChecks.checkReturnNotNull(rewardRef, "findViewById(R.id.tv_reward)");
        rewardView = (AppCompatTextView) rewardRef;
        View rewardLayout1Ref = findViewById(com.coloring.games.paint.by.number.magic.color.R.id.cl_reward_1);
        NullChecks.checkReturnNotNull(rewardLayout1Ref, "findViewById(R.id.cl_reward_1)");
        this.rewardLayout1 = (ConstraintLayout) rewardLayout1Ref;
        View rewardIcon1Ref = findViewById(com.coloring.games.paint.by.number.magic.color.R.id.iv_reward_1);
        NullChecks.checkReturnNotNull(rewardIcon1Ref, "findViewById(R.id.iv_reward_1)");
        rewardIcon1 = (AppCompatImageView) rewardIcon1Ref;
        View rewardCount1Ref = findViewById(com.coloring.games.paint.by.number.magic.color.R.id.tv_reward_count_1);
        NullChecks.checkReturnNotNull(rewardCount1Ref, "findViewById(R.id.tv_reward_count_1)");
        this.rewardCount1 = (AppCompatTextView) rewardCount1Ref;
        View rewardLayout2Ref = findViewById(com.coloring.games.paint.by.number.magic.color.R.id.cl_reward_2);
        NullChecks.checkReturnNotNull(rewardLayout2Ref, "findViewById(R.id.cl_reward_2)");
        this.rewardLayout2 = (ConstraintLayout) rewardLayout2Ref;
        View rewardIcon2Ref = findViewById(com.coloring.games.paint.by.number.magic.color.R.id.iv_reward_2);
        NullChecks.checkReturnNotNull(rewardIcon2Ref, "findViewById(R.id.iv_reward_2)");
        rewardIcon2 = (AppCompatImageView) rewardIcon2Ref;
        View rewardCount2Ref = findViewById(com.coloring.games.paint.by.number.magic.color.R.id.tv_reward_count_2);
        NullChecks.checkReturnNotNull(rewardCount2Ref, "findViewById(R.id.tv_reward_count_2)");
        this.rewardCount2 = (AppCompatTextView) rewardCount2Ref;
        if (useDarkTheme) {
            TextView title = titleView;
            if (title == null) {
                NullChecks.throwUninitialized("tvTitle");
                throw null;
            }
            // -1 as a color int is opaque white; #99FFFFFF is white with alpha 0x99 for the
            // description.
            title.setTextColor(-1);
            TextView description = this.descriptionView;
            if (description == null) {
                NullChecks.throwUninitialized("tvDescription");
                throw null;
            }
            description.setTextColor(Color.parseColor("#99FFFFFF"));
            TextView duration = this.durationView;
            if (duration == null) {
                NullChecks.throwUninitialized("tvDuration");
                throw null;
            }
            duration.setTextColor(-1);
            AppCompatImageView clock = this.durationIcon;
            if (clock == null) {
                NullChecks.throwUninitialized("ivDuration");
                throw null;
            }
            clock.setImageResource(com.coloring.games.paint.by.number.magic.color.R.drawable.ic_theme_clock_dark);
            View layoutOne = this.rewardLayout1;
            if (layoutOne == null) {
                NullChecks.throwUninitialized("clReward1");
                throw null;
            }
            layoutOne.setBackgroundResource(com.coloring.games.paint.by.number.magic.color.R.drawable.bg_theme_reward_dark);
            View layoutTwo = this.rewardLayout2;
            if (layoutTwo == null) {
                NullChecks.throwUninitialized("clReward2");
                throw null;
            }
            layoutTwo.setBackgroundResource(com.coloring.games.paint.by.number.magic.color.R.drawable.bg_theme_reward_dark);
            TextView countOne = this.rewardCount1;
            if (countOne == null) {
                NullChecks.throwUninitialized("tvReward1");
                throw null;
            }
            countOne.setTextColor(getColorStateList(com.coloring.games.paint.by.number.magic.color.R.color.theme_reward_test_color_dark));
            TextView countTwo = this.rewardCount2;
            if (countTwo == null) {
                NullChecks.throwUninitialized("tvReward2");
                throw null;
            }
            countTwo.setTextColor(getColorStateList(com.coloring.games.paint.by.number.magic.color.R.color.theme_reward_test_color_dark));
        } else {
            TextView title = titleView;
            if (title == null) {
                NullChecks.throwUninitialized("tvTitle");
                throw null;
            }
            // -16777216 is 0xFF000000, opaque black; #99000000 is the same black with alpha 0x99.
            title.setTextColor(-16777216);
            TextView description = this.descriptionView;
            if (description == null) {
                NullChecks.throwUninitialized("tvDescription");
                throw null;
            }
            description.setTextColor(Color.parseColor("#99000000"));
            TextView duration = this.durationView;
            if (duration == null) {
                NullChecks.throwUninitialized("tvDuration");
                throw null;
            }
            duration.setTextColor(-16777216);
            AppCompatImageView clock = this.durationIcon;
            if (clock == null) {
                NullChecks.throwUninitialized("ivDuration");
                throw null;
            }
            clock.setImageResource(com.coloring.games.paint.by.number.magic.color.R.drawable.ic_theme_clock_light);
            View layoutOne = this.rewardLayout1;
            if (layoutOne == null) {
                NullChecks.throwUninitialized("clReward1");
                throw null;
            }
            layoutOne.setBackgroundResource(com.coloring.games.paint.by.number.magic.color.R.drawable.bg_theme_reward_light);
            View layoutTwo = this.rewardLayout2;
            if (layoutTwo == null) {
                NullChecks.throwUninitialized("clReward2");
                throw null;
            }
            layoutTwo.setBackgroundResource(com.coloring.games.paint.by.number.magic.color.R.drawable.bg_theme_reward_light);
            TextView countOne = this.rewardCount1;
            if (countOne == null) {
                NullChecks.throwUninitialized("tvReward1");
                throw null;
            }
            countOne.setTextColor(getColorStateList(com.coloring.games.paint.by.number.magic.color.R.color.theme_reward_test_color_light));
            TextView countTwo = this.rewardCount2;
            if (countTwo == null) {
                NullChecks.throwUninitialized("tvReward2");
                throw null;
            }
            countTwo.setTextColor(getColorStateList(com.coloring.games.paint.by.number.magic.color.R.color.theme_reward_test_color_light));
        }
        View taskListRef = findViewById(com.coloring.games.paint.by.number.magic.color.R.id.task_list);
        NullChecks.checkReturnNotNull(taskListRef, "findViewById(R.id.task_list)");
        this.taskListView = (RecyclerView) taskListRef;
        Context applicationContext = getApplicationContext();
        NullChecks.checkReturnNotNull(applicationContext, "applicationContext");
        String adapterThemeId = getThemeId();
        Boolean enableCollect = AppConfig.collectEnabled;
        NullChecks.checkReturnNotNull(enableCollect, "enableCollect");
        // The collect option comes from AppConfig. The listener is set before setAdapter, so it is
        // in place by the first bind.
        PaintingTaskListAdapter adapter = PaintingTaskListAdapterFactory.create(applicationContext, 0, adapterThemeId, this, enableCollect);
        paintingTaskAdapter = adapter;
        adapter.taskClickListener = taskClickListener;
        // The layout manager is produced by the adapter itself, so the list's layout follows the
        // adapter's own mode.
        RecyclerView.LayoutManager manager = adapter.createLayoutManager(adapter, true, false);
        RecyclerView listForLayout = this.taskListView;
        if (listForLayout == null) {
            NullChecks.throwUninitialized("rvTaskList");
            throw null;
        }
        listForLayout.setLayoutManager(manager);
        RecyclerView listForAdapter = this.taskListView;
        if (listForAdapter == null) {
            NullChecks.throwUninitialized("rvTaskList");
            throw null;
        }
        PaintingTaskListAdapter adapterForList = paintingTaskAdapter;
        if (adapterForList == null) {
            NullChecks.throwUninitialized("paintingTaskAdapter");
            throw null;
        }
        listForAdapter.setAdapter(adapterForList);
        RecyclerView listForDecoration = this.taskListView;
        if (listForDecoration == null) {
            NullChecks.throwUninitialized("rvTaskList");
            throw null;
        }
        PaintingTaskListAdapter adapterForDecoration = paintingTaskAdapter;
        if (adapterForDecoration == null) {
            NullChecks.throwUninitialized("paintingTaskAdapter");
            throw null;
        }
        Resources resources = getResources();
        NullChecks.checkReturnNotNull(resources, "resources");
        listForDecoration.addItemDecoration(adapterForDecoration.getItemDecoration(resources));
        RecyclerView listForScroll = this.taskListView;
        if (listForScroll == null) {
            NullChecks.throwUninitialized("rvTaskList");
            throw null;
        }
        listForScroll.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public final void onScrollStateChanged(@NotNull RecyclerView recyclerView, int newState) {
                NullChecks.checkParameterNotNull(recyclerView, "recyclerView");
                // The visible range is pushed only when scrolling stops, not on every frame.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    ThemeDetailActivity.refreshVisibleRange(ThemeDetailActivity.this);
                }
            }
        });
        Application application = getApplication();
        NullChecks.checkReturnNotNull(application, "application");
        // The factory receives the theme id; the view model store keeps the model across
        // configuration changes.
        ThemeDetailModelFactory modelFactory = new ThemeDetailModelFactory(application, themeId, 1);
        ViewModelStore viewModelStore = getViewModelStore();
        themeDetailModel = new ViewModelProvider(viewModelStore, modelFactory).get(ThemeDetailModel.class);
        // themeId is non-null here but may be empty. A non-empty id observes the model's theme
        // task data, while an empty one observes the model's general task list.
        if (!TextUtils.isEmpty(themeId)) {
            ThemeDetailModel model = themeDetailModel;
            if (model == null) {
                NullChecks.throwUninitialized("model");
                throw null;
            }
            ((MutableLiveData) model.themeTasks.getValue()).observe(this, new ThemeIdObserver(1, this, themeId));
        } else {
            ThemeDetailModel model = themeDetailModel;
            if (model == null) {
                NullChecks.throwUninitialized("model");
                throw null;
            }
            model.getTaskList().observe(this, new ActivityObserver(this, 0));
        }
        // Events, diamonds, ad tickets, app state, billing and offers all come from this
        // activity's view model store. Each observer is bound to this lifecycle, so it is removed
        // when the activity is destroyed.
        Application eventApplication = getApplication();
        NullChecks.checkReturnNotNull(eventApplication, "this.application");
        EventViewModelFactory eventFactory = new EventViewModelFactory(eventApplication);
        ViewModelStore eventStore = getViewModelStore();
        (eventViewModel = new ViewModelProvider(eventStore, eventFactory).get(EventViewModel.class)).getEventState().observe(this, new ActivityStateObserver(this, 0));
        Application diamondApplication = getApplication();
        NullChecks.checkReturnNotNull(diamondApplication, "application");
        DiamondViewModelFactory diamondFactory = new DiamondViewModelFactory(diamondApplication);
        // diamondViewModel is declared nullable, and both tap handlers treat null as unable to
        // pay.
        diamondViewModel = new ViewModelProvider(this, diamondFactory).get(DiamondViewModel.class);
        Application ticketApplication = getApplication();
        NullChecks.checkReturnNotNull(ticketApplication, "application");
        AdTicketViewModelFactory ticketFactory = new AdTicketViewModelFactory(ticketApplication);
        adTicketViewModel = new ViewModelProvider(this, ticketFactory).get(AdTicketViewModel.class);
        new ViewModelProvider(this).get(AppStateViewModel.class).state.observe(this, new LambdaObserver(this, 6));
        View backRef = findViewById(com.coloring.games.paint.by.number.magic.color.R.id.iv_back);
        NullChecks.checkReturnNotNull(backRef, "findViewById(R.id.iv_back)");
        ((AppCompatImageView) backRef).setOnClickListener(new ActivityClickListener(this, 15));
        View loadingRef = findViewById(com.coloring.games.paint.by.number.magic.color.R.id.loading);
        NullChecks.checkReturnNotNull(loadingRef, "findViewById(R.id.loading)");
        loadingView = (ProgressBar) loadingRef;
        View emptyRef = findViewById(com.coloring.games.paint.by.number.magic.color.R.id.empty);
        NullChecks.checkReturnNotNull(emptyRef, "findViewById(R.id.empty)");
        emptyView = emptyRef;
        View loadingAdRef = findViewById(com.coloring.games.paint.by.number.magic.color.R.id.loading_ad);
        NullChecks.checkReturnNotNull(loadingAdRef, "findViewById(R.id.loading_ad)");
        loadingAdView = (LoadingView) loadingAdRef;
        View collectRef = findViewById(com.coloring.games.paint.by.number.magic.color.R.id.collect_view);
        NullChecks.checkReturnNotNull(collectRef, "findViewById(R.id.collect_view)");
        collectAnimation = (ItemClickCollectView) collectRef;
        // Pull-to-refresh goes to a CallbackDispatcher bound to this activity; showTaskList later
        // disables the gesture and showEmptyState enables it again.
        View refreshRef = findViewById(com.coloring.games.paint.by.number.magic.color.R.id.refresh_layout);
        NullChecks.checkReturnNotNull(refreshRef, "findViewById(R.id.refresh_layout)");
        (swipeLayout = (SwipeRefreshLayout) refreshRef).setOnRefreshListener(new CallbackDispatcher(this, 13));
        SwipeRefreshLayout layout = swipeLayout;
        if (layout == null) {
            NullChecks.throwUninitialized("swipeLayout");
            throw null;
        }
        layout.setColorSchemeColors(getResources()
                .getColor(com.coloring.games.paint.by.number.magic.color.R.color.colorAccent));
        // Binds the theme header and the reward list once the theme is loaded
        final class ThemeBinder extends Lambda implements Function1 {
            /**
             * Fills the title, description and duration, then rebuilds the reward list. The theme
             * receives the negated paid plan, the negated ticket state and the active event's
             * collecting flag; a missing ticket value or event counts as false. The list is bound
             * with the current rewardsUnlocked value, and the banner loads through Glide only
             * while the context is valid.
             */
            @Override
            public final Object invoke(Object value) {
                Theme theme = (Theme) value;
                NullChecks.checkParameterNotNull(theme, "it");
                TextView title = ThemeDetailActivity.this.titleView;
                if (title == null) {
                    NullChecks.throwUninitialized("tvTitle");
                    throw null;
                }
                title.setText(theme.getTitle());
                TextView description = ThemeDetailActivity.this.descriptionView;
                if (description == null) {
                    NullChecks.throwUninitialized("tvDescription");
                    throw null;
                }
                description.setText(theme.getDescription());
                TextView duration = ThemeDetailActivity.this.durationView;
                if (duration == null) {
                    NullChecks.throwUninitialized("tvDuration");
                    throw null;
                }
                duration.setText(theme.getDisplayDuration());
                // billingViewModel is assigned after this binder is registered, but LiveData
                // delivers only once the activity is started, after onCreate has set it.
                BillingViewModel billing = ThemeDetailActivity.this.billingViewModel;
                if (billing == null) {
                    NullChecks.throwUninitialized("mBillingViewModel");
                    throw null;
                }
                boolean paid = billing.isPaidPlan();
                AdTicketViewModel tickets = ThemeDetailActivity.this.adTicketViewModel;
                if (tickets == null) {
                    NullChecks.throwUninitialized("adTicketViewModel");
                    throw null;
                }
                Boolean ticketValue = tickets.ticketState.getValue();
                boolean hasTicket = ticketValue == null ? Boolean.FALSE : ticketValue;
                CardEventInfo activateEvent = CardEventInfo.Companion.getActivateEvent();
                boolean collecting = activateEvent != null ? activateEvent.isEnableCollecting() : false;
                ThemeDetailActivity.this.themeRewards = theme.getRewardList(!paid, !hasTicket, collecting);
                ThemeDetailActivity activity = ThemeDetailActivity.this;
                activity.bindRewards(activity.themeRewards, activity.rewardsUnlocked);
                if (NetworkUtils.isContextValid(ThemeDetailActivity.this)) {
                    Glide.with(ThemeDetailActivity.this).asBitmap().load(theme.getBannerImage())
                            .into(new BannerImageTarget(ThemeDetailActivity.this));
                }
                return Unit.INSTANCE;
            }

            public ThemeBinder() {
                super(1);
            }
        }
        ThemeBinder themeBinder = new ThemeBinder();
        String themeKey = getThemeId();
        // The theme view model is created only for a non-null id, and LambdaObserver adapts
        // ThemeBinder as its observer.
        if (themeKey != null) {
            Application themeApplication = getApplication();
            NullChecks.checkReturnNotNull(themeApplication, "application");
            ThemeViewModelFactory themeFactory = new ThemeViewModelFactory(themeApplication, themeKey);
            new ViewModelProvider(this, themeFactory).get(ThemeViewModel.class).theme.observe(this, new LambdaObserver(themeBinder, 7));
        }
        (billingViewModel = new ViewModelProvider(this).get(BillingViewModel.class)).purchaseState.observe(this, new ActivityObserver(this, 1));
        new ViewModelProvider(this).get(SpecialOfferViewModel.class).getOffers().observe(this, new ActivityStateObserver(this, 1));
        // The continue ad is requested while the page opens, so it can be ready when a task tap
        // asks for it.
        if (FirebaseRemoteConfigManager.Factory.get(this).isContinueAdEnabled()) {
            AdShower.load(this, "continue", false, 12);
        }
        Bundle showBundle = new Bundle();
        String shownThemeId = getThemeId();
        showBundle.putString("themeKey", shownThemeId == null ? "" : shownThemeId);
        Analytics.Tracker.logEvent(showBundle, "Theme_DetailPage_show");
    }

    /**
     * Cancelling the last ad-wait timer keeps its onTick and onFinish from showing an ad or a
     * toast on a destroyed screen.
     */
    @Override
    public final void onDestroy() {
        super.onDestroy();
        CountDownTimer timer = unlockCountDownTimer;
        if (timer != null) {
            timer.cancel();
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Cleared here so the ad-wait timers hold off while paused.
        isResumed = false;
    }

    @Override
    public final void onResume() {
        super.onResume();
        // The flags are re-applied on every resume because the system can clear them while the
        // screen is away.
        int visibility = getWindow().getDecorView().getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
        getWindow().getDecorView().setSystemUiVisibility(visibility);
        isResumed = true;
        // needsReload is not reset here, so every resume reloads while it stays true.
        if (needsReload) {
            refreshThemeData();
        }
    }

    /**
     * Shows the ad-wait overlay (VISIBLE, 0) or removes it from the layout (GONE, 8).
     */
    public final void setLoadingAdVisible(boolean visible) {
        View view = loadingAdView;
        if (view == null) {
            NullChecks.throwUninitialized("loadingAdView");
            throw null;
        }
        view.setVisibility(visible ? 0 : 8);
    }

    /**
     * Requires a fragment manager, then hands the brief to JigsawLauncher's preview.
     */
    public final void openTaskPreview(PaintingTaskBrief brief) {
        NullChecks.checkReturnNotNull(getSupportFragmentManager(), "supportFragmentManager");
        JigsawLauncher.openPreview(this, brief);
    }

    /**
     * Hides the list and spinner, shows the empty view and stops any refresh indicator. The swipe
     * gesture stays enabled here, unlike in showTaskList.
     */
    public final void showEmptyState() {
        View list = this.taskListView;
        if (list == null) {
            NullChecks.throwUninitialized("rvTaskList");
            throw null;
        }
        list.setVisibility(View.GONE);
        View loading = this.loadingView;
        if (loading == null) {
            NullChecks.throwUninitialized("loadingView");
            throw null;
        }
        loading.setVisibility(View.GONE);
        View empty = this.emptyView;
        if (empty == null) {
            NullChecks.throwUninitialized("emptyView");
            throw null;
        }
        empty.setVisibility(View.VISIBLE);
        SwipeRefreshLayout layout = swipeLayout;
        if (layout == null) {
            NullChecks.throwUninitialized("swipeLayout");
            throw null;
        }
        layout.setRefreshing(false);
        SwipeRefreshLayout enabledLayout = swipeLayout;
        if (enabledLayout == null) {
            NullChecks.throwUninitialized("swipeLayout");
            throw null;
        }
        enabledLayout.setEnabled(true);
        isRefreshing = false;
    }

    /**
     * Shows the list and hides the empty view. The centre spinner appears only when no
     * pull-to-refresh is running, so a pull does not also show the centre spinner.
     */
    public final void showLoading() {
        View list = this.taskListView;
        if (list == null) {
            NullChecks.throwUninitialized("rvTaskList");
            throw null;
        }
        list.setVisibility(View.VISIBLE);
        View empty = this.emptyView;
        if (empty == null) {
            NullChecks.throwUninitialized("emptyView");
            throw null;
        }
        empty.setVisibility(View.GONE);
        if (!isRefreshing) {
            View loading = this.loadingView;
            if (loading == null) {
                NullChecks.throwUninitialized("loadingView");
                throw null;
            }
            loading.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Final state after loading: the list is visible, the spinner and empty view are gone, the
     * refresh indicator is stopped, and the swipe gesture is disabled.
     */
    public final void showTaskList() {
        View list = this.taskListView;
        if (list == null) {
            NullChecks.throwUninitialized("rvTaskList");
            throw null;
        }
        list.setVisibility(View.VISIBLE);
        View loading = this.loadingView;
        if (loading == null) {
            NullChecks.throwUninitialized("loadingView");
            throw null;
        }
        loading.setVisibility(View.GONE);
        View empty = this.emptyView;
        if (empty == null) {
            NullChecks.throwUninitialized("emptyView");
            throw null;
        }
        empty.setVisibility(View.GONE);
        SwipeRefreshLayout layout = swipeLayout;
        if (layout == null) {
            NullChecks.throwUninitialized("swipeLayout");
            throw null;
        }
        layout.setRefreshing(false);
        SwipeRefreshLayout enabledLayout = swipeLayout;
        if (enabledLayout == null) {
            NullChecks.throwUninitialized("swipeLayout");
            throw null;
        }
        enabledLayout.setEnabled(false);
        isRefreshing = false;
    }

    /**
     * Adds the task id to the stored enter-ad set and asks DataSync to sync shared preferences. It
     * stores only when ads are disabled, force is true or the continue ad is enabled remotely;
     * otherwise it returns without writing.
     */
    public final void markEnterAdShown(@NotNull String taskId, boolean force) {
        NullChecks.checkParameterNotNull(taskId, "taskId");
        if (!AppConfig.adsDisabled && !force) {
            if (!FirebaseRemoteConfigManager.Factory.get(this).isContinueAdEnabled()) {
                return;
            }
        }
        // The set is read, extended and written back whole; an id already present leaves it
        // unchanged but is still written and synced.
        HashSet set = PrefsUtils.getStringSet(this, "prefTaskIdSetShownEnterAd");
        set.add(taskId);
        PrefsUtils.putStringSet(this, "prefTaskIdSetShownEnterAd", set);
        DataSync.instance.getClass();
        DataSync.sync(this, "type_shared_preference");
    }

    /**
     * Shows up to two reward slots from the list. An empty list hides the gift icon, the label and
     * both slots. The first slot shows its real icon and count, while the second shows a gift icon
     * and an unknown count until unlocked. Each slot is enabled only when unlocked, and a one-item
     * list leaves the second slot's visibility untouched.
     */
    public final void bindRewards(List<ThemeReward> rewards, boolean unlocked) {
        if (rewards.isEmpty()) {
            View gift = giftView;
            if (gift == null) {
                NullChecks.throwUninitialized("ivGift");
                throw null;
            }
            gift.setVisibility(View.GONE);
            View reward = this.rewardView;
            if (reward == null) {
                NullChecks.throwUninitialized("tvReward");
                throw null;
            }
            reward.setVisibility(View.GONE);
            View layoutOne = this.rewardLayout1;
            if (layoutOne == null) {
                NullChecks.throwUninitialized("clReward1");
                throw null;
            }
            layoutOne.setVisibility(View.GONE);
            View layoutTwo = this.rewardLayout2;
            if (layoutTwo == null) {
                NullChecks.throwUninitialized("clReward2");
                throw null;
            }
            layoutTwo.setVisibility(View.GONE);
        } else {
            View gift = giftView;
            if (gift == null) {
                NullChecks.throwUninitialized("ivGift");
                throw null;
            }
            gift.setVisibility(View.VISIBLE);
            View reward = this.rewardView;
            if (reward == null) {
                NullChecks.throwUninitialized("tvReward");
                throw null;
            }
            reward.setVisibility(View.VISIBLE);
            ThemeReward firstReward = ListUtils.getOrNull(0, rewards);
            if (firstReward != null) {
                View layoutOne = this.rewardLayout1;
                if (layoutOne == null) {
                    NullChecks.throwUninitialized("clReward1");
                    throw null;
                }
                layoutOne.setVisibility(View.VISIBLE);
                // Type 2 takes its icon from the active card event through Glide; with no event or
                // no icon URL, the slot keeps whatever image it had.
                if (firstReward.getRewardType() == 2) {
                    CardEventInfo activateEvent = CardEventInfo.Companion.getActivateEvent();
                    if (activateEvent != null) {
                        String topGatherPropsIcon = activateEvent.getTopGatherPropsIcon();
                        if (topGatherPropsIcon != null) {
                            AppCompatImageView iconOne = this.rewardIcon1;
                            if (iconOne == null) {
                                NullChecks.throwUninitialized("ivReward1");
                                throw null;
                            }
                            if (NetworkUtils.isContextValid(this)) {
                                Glide.with(this).asBitmap().load(topGatherPropsIcon).into(new RewardIconTarget(iconOne, unlocked));
                            }
                        }
                    }
                } else {
                    AppCompatImageView iconOne = this.rewardIcon1;
                    if (iconOne == null) {
                        NullChecks.throwUninitialized("ivReward1");
                        throw null;
                    }
                    int rewardType = firstReward.getRewardType();
                    // Type 0 shows the hint icon and type 1 the ad ticket icon; any other type
                    // passes resource 0, which leaves the view without an image.
                    iconOne.setImageResource(rewardType != 0
                            ? rewardType != 1 ? 0
                            : com.coloring.games.paint.by.number.magic.color.R.drawable.ic_ad_ticket_select
                            : com.coloring.games.paint.by.number.magic.color.R.drawable.ic_hint_select);
                }
                TextView countOne = this.rewardCount1;
                if (countOne == null) {
                    NullChecks.throwUninitialized("tvReward1");
                    throw null;
                }
                countOne.setText(getString(com.coloring.games.paint.by.number.magic.color.R.string.multiply_n,
                        Integer.valueOf(firstReward.getRewardCount())));
                View enabledLayoutOne = this.rewardLayout1;
                if (enabledLayoutOne == null) {
                    NullChecks.throwUninitialized("clReward1");
                    throw null;
                }
                enabledLayoutOne.setEnabled(unlocked);
                View enabledIconOne = this.rewardIcon1;
                if (enabledIconOne == null) {
                    NullChecks.throwUninitialized("ivReward1");
                    throw null;
                }
                enabledIconOne.setEnabled(unlocked);
                View enabledCountOne = this.rewardCount1;
                if (enabledCountOne == null) {
                    NullChecks.throwUninitialized("tvReward1");
                    throw null;
                }
                enabledCountOne.setEnabled(unlocked);
            }
            ThemeReward secondReward = ListUtils.getOrNull(1, rewards);
            if (secondReward != null) {
                View layoutTwo = this.rewardLayout2;
                if (layoutTwo == null) {
                    NullChecks.throwUninitialized("clReward2");
                    throw null;
                }
                layoutTwo.setVisibility(View.VISIBLE);
                // Before unlock the real type is hidden behind the gift icon; after unlock the
                // same type rules as the first slot apply.
                if (!unlocked) {
                    AppCompatImageView iconTwo = this.rewardIcon2;
                    if (iconTwo == null) {
                        NullChecks.throwUninitialized("ivReward2");
                        throw null;
                    }
                    iconTwo.setImageResource(com.coloring.games.paint.by.number.magic.color.R.drawable.ic_theme_reward_gift);
                } else if (secondReward.getRewardType() == 2) {
                    CardEventInfo activateEvent = CardEventInfo.Companion.getActivateEvent();
                    if (activateEvent != null) {
                        String topGatherPropsIcon = activateEvent.getTopGatherPropsIcon();
                        if (topGatherPropsIcon != null) {
                            AppCompatImageView iconTwo = this.rewardIcon2;
                            if (iconTwo == null) {
                                NullChecks.throwUninitialized("ivReward2");
                                throw null;
                            }
                            if (NetworkUtils.isContextValid(this)) {
                                Glide.with(this).asBitmap().load(topGatherPropsIcon).into(new RewardIconTarget(iconTwo, unlocked));
                            }
                        }
                    }
                } else {
                    AppCompatImageView iconTwo = this.rewardIcon2;
                    if (iconTwo == null) {
                        NullChecks.throwUninitialized("ivReward2");
                        throw null;
                    }
                    int rewardType = secondReward.getRewardType();
                    iconTwo.setImageResource(rewardType != 0
                            ? rewardType != 1 ? 0
                            : com.coloring.games.paint.by.number.magic.color.R.drawable.ic_ad_ticket_select
                            : com.coloring.games.paint.by.number.magic.color.R.drawable.ic_hint_select);
                }
                TextView countTwo = this.rewardCount2;
                if (countTwo == null) {
                    NullChecks.throwUninitialized("tvReward2");
                    throw null;
                }
                countTwo.setText(unlocked
                        ? getString(com.coloring.games.paint.by.number.magic.color.R.string.multiply_n,
                        Integer.valueOf(secondReward.getRewardCount()))
                        : getString(com.coloring.games.paint.by.number.magic.color.R.string.multiply_unknown));
                View enabledLayoutTwo = this.rewardLayout2;
                if (enabledLayoutTwo == null) {
                    NullChecks.throwUninitialized("clReward2");
                    throw null;
                }
                enabledLayoutTwo.setEnabled(unlocked);
                View enabledIconTwo = this.rewardIcon2;
                if (enabledIconTwo == null) {
                    NullChecks.throwUninitialized("ivReward2");
                    throw null;
                }
                enabledIconTwo.setEnabled(unlocked);
                View enabledCountTwo = this.rewardCount2;
                if (enabledCountTwo == null) {
                    NullChecks.throwUninitialized("tvReward2");
                    throw null;
                }
                enabledCountTwo.setEnabled(unlocked);
            }
        }
        // Once unlocked and the theme's rewards are held (the pictures may answer before the theme),
        // the reward screen opens with the listed rewards (the two shown) unless this theme id is
        // already in the stored reward set.
        if (unlocked && !rewards.isEmpty()) {
            HashSet set = PrefsUtils.getStringSet(this, "prefThemeRewardIdSet");
            String themeId = getThemeId();
            if (themeId != null && !set.contains(themeId)) {
                Intent intent = new Intent(this, ThemeRewardActivity.class);
                intent.putExtra("extra_theme_id", themeId);
                // subList with min(2, size) stays in range for short lists: one reward sends one,
                // three send the first two.
                intent.putExtra("extra_theme_rewards", new ArrayList<>(rewards.subList(0, Math.min(2, rewards.size()))));
                safedk_Context_startActivity_97cb3195734cf5c9cc3418feeafa6dd6(this, intent);
            }
        }
    }

    /**
     * Plays the unlock reward ad through AdConfig. If it is ready, the callback is registered and
     * the ad shown at once. If not, a load starts and a 7000 ms timer checks every 700 ms: it
     * shows the ad on the first resumed tick at which it is ready, or at timeout shows it or a
     * failure toast. The painting opens on close only after a reward.
     */
    public final void showRewardedUnlockFromActivity(@NotNull Activity activity, @NotNull PaintingTaskBrief task) {
        NullChecks.checkParameterNotNull(activity, "activity");
        NullChecks.checkParameterNotNull(task, "task");
        // Flag is a mutable holder because the anonymous callback can only capture effectively
        // final locals; onRewarded sets it and onClose reads it.
        Flag rewardFlag = new Flag();
        AdCallbacks.AdCallback callback = new AdCallbacks.AdCallback() {
            @Override
            public final void onClose() {
                ThemeDetailActivity host = ThemeDetailActivity.this;
                host.setLoadingAdVisible(false);
                // A new unlock ad is requested on every close, rewarded or not, so a later tap may
                // find one ready.
                AdShower.load(activity, "unlock", false, 12);
                if (rewardFlag.fSubstitute) {
                    ThemeDetailActivity.this.openPaintingTask(task, true);
                }
            }

            @Override
            public final void onRewarded(int code, @Nullable String message) {
                rewardFlag.fSubstitute = true;
                ThemeDetailActivity.this.markEnterAdShown(task.getId(), false);
                AdHint adHint = AdHint.instance;
                String placement = ThemeDetailActivity.this.getAdPlacement(task);
                adHint.getClass();
                AdHint.markShown(placement);
            }

            @Override
            public final void onShow() {
                Analytics.Tracker.logRewardShow("theme_pic");
            }
        };
        if (AdConfig.isReady("unlock")) {
            // The callback is registered before show, so the ad's events reach this flow.
            AdConfig.setCallback(callback, "unlock");
            AdShower.show("unlock", false, 6);
            Analytics.Tracker.logEventDefault(Analytics.instance, "RewardVideo_SpecialCard_show");
        } else {
            AdShower.load(activity, "unlock", false, 12);
            AdConfig.setCallback(callback, "unlock");
            // 7000 / 10 gives 700 ms between ticks, about ten checks before onFinish.
            long timeout = unlockTimeoutMs;
            long interval = timeout / 10;
            (unlockCountDownTimer = new CountDownTimer(timeout, interval) {
                @Override
                public final void onFinish() {
                    ThemeDetailActivity host = ThemeDetailActivity.this;
                    host.setLoadingAdVisible(false);
                    // When the screen is paused at timeout, this returns without showing the ad
                    // or a toast.
                    if (!host.isResumed) {
                        return;
                    }
                    if (AdConfig.isReady("unlock")) {
                        AdShower.show("unlock", false, 6);
                        Analytics.Tracker.logEventDefault(Analytics.instance, "RewardVideo_SpecialCard_show");
                    } else {
                        Toaster.Builder.makeText(activity, com.coloring.games.paint.by.number.magic.color.R.string.toast_message_unlock_fail, Toast.LENGTH_SHORT)
                                .show();
                        Bundle bundle = BundleBuilder.of("type", "Ad is not ready");
                        Analytics.Tracker.logEvent(bundle, "ErrorMessage_onCreate");
                    }
                    cancel();
                }

                @Override
                public final void onTick(long millisUntilFinished) {
                    if (ThemeDetailActivity.this.isResumed && AdConfig.isReady("unlock")) {
                        cancel();
                    }
                    // Shows the ad as soon as it is ready on any tick while resumed, before the timeout.
                    if (ThemeDetailActivity.this.isResumed && AdConfig.isReady("unlock")) {
                        AdShower.show("unlock", false, 6);
                        Analytics.Tracker.logEventDefault(Analytics.instance, "RewardVideo_SpecialCard_show");
                        ThemeDetailActivity.this.setLoadingAdVisible(false);
                        cancel();
                    }
                }
            }).start();
            setLoadingAdVisible(true);
        }
    }

    /**
     * AdHelper counterpart of showRewardedUnlockFromActivity, with request, show and close
     * analytics tagged admob. The activity argument must be a ThemeDetailActivity, since it is
     * cast at once. If AdHelper can show the ad now, it plays. Otherwise an unlock ad and a native
     * ad are requested, and the same 7000 ms timer with 700 ms ticks waits, showing the ad or a
     * failure toast at timeout.
     */
    public final void showAdUnlock(@NotNull Activity activity, @NotNull PaintingTaskBrief task) {
        NullChecks.checkParameterNotNull(activity, "activity");
        NullChecks.checkParameterNotNull(task, "task");
        Flag rewardFlag = new Flag();
        ThemeDetailActivity hostActivity = (ThemeDetailActivity) activity;
        AdCallbacks.AdCallback callback = new AdCallbacks.AdCallback() {
            @Override
            public final void onClose() {
                ThemeDetailActivity host = ThemeDetailActivity.this;
                host.setLoadingAdVisible(false);
                // Each close requests the next unlock ad through AdHelper, then logs whether the
                // close followed a reward.
                AdHelper.load(AdHelper.INSTANCE, (Activity) hostActivity, "unlock", PaintingTaskListFragment.unlockAdLocations);
                if (rewardFlag.fSubstitute) {
                    ThemeDetailActivity.this.openPaintingTask(task, true);
                    Bundle bundle = BundleBuilder.of("adType", "admob");
                    Analytics.Tracker.logEvent(bundle, "RV_SpecialCard_Close_Rewarded");
                } else {
                    Bundle bundle = BundleBuilder.of("adType", "admob");
                    Analytics.Tracker.logEvent(bundle, "RV_SpecialCard_Close_No_Rewarded");
                }
            }

            // Load results are only logged; a failed load does not end the wait, which is left to
            // the timer.
            @Override
            public final void onLoadFailed(@Nullable String error) {
                Bundle bundle = CredentialProviderBeginSignInController$$ExternalSyntheticOutline0.m("result", "fail",
                        "adType", "admob");
                Analytics.Tracker.logEvent(bundle, "RV_SpecialCard_Request");
            }

            @Override
            public final void onLoaded(@Nullable Object ad) {
                Bundle bundle = CredentialProviderBeginSignInController$$ExternalSyntheticOutline0.m("result",
                        "success", "adType", "admob");
                Analytics.Tracker.logEvent(bundle, "RV_SpecialCard_Request");
            }

            @Override
            public final void onRewarded(int code, @Nullable String message) {
                rewardFlag.fSubstitute = true;
                ThemeDetailActivity.this.markEnterAdShown(task.getId(), false);
                AdHint adHint = AdHint.instance;
                String placement = ThemeDetailActivity.this.getAdPlacement(task);
                adHint.getClass();
                AdHint.markShown(placement);
                Bundle bundle = BundleBuilder.of("adType", "admob");
                Analytics.Tracker.logEvent(bundle, "RV_SpecialCard_Finish");
            }

            @Override
            public final void onShow() {
                Bundle bundle = BundleBuilder.of("adType", "admob");
                Analytics.Tracker.logEvent(bundle, "RV_SpecialCard_Show");
                Analytics.Tracker.logRewardShow("theme_pic");
            }
        };
        // canShow is checked against the locations shared with PaintingTaskListFragment, while the
        // show call passes this class's adLocationPlacements.
        AdHelper adHelper = AdHelper.INSTANCE;
        List<AdLocation> locations = PaintingTaskListFragment.unlockAdLocations;
        adHelper.getClass();
        if (AdHelper.canShow(this, locations)) {
            AdHelper.showRewarded(activity, "unlock", adLocationPlacements, callback);
            Analytics.Tracker.logEventDefault(Analytics.instance, "RewardVideo_SpecialCard_show");
        } else {
            AdHelper.load(adHelper, activity, "unlock", locations);
            // A native ad for the detail page is requested alongside the unlock ad.
            AdCallbacks.Companion.nativeLoader.load(activity, AdHelper.getId("admob_native_ad_enter_detail_sepcial"), false);
            long timeout = unlockTimeoutMs;
            long interval = timeout / 10;
            (unlockCountDownTimer = new CountDownTimer(timeout, interval) {
                @Override
                public final void onFinish() {
                    ThemeDetailActivity host = ThemeDetailActivity.this;
                    host.setLoadingAdVisible(false);
                    if (!host.isResumed) {
                        return;
                    }
                    AdHelper helper = AdHelper.INSTANCE;
                    Activity target = (Activity) hostActivity;
                    List<AdLocation> unlockLocations = PaintingTaskListFragment.unlockAdLocations;
                    helper.getClass();
                    if (AdHelper.canShow(target, unlockLocations)) {
                        AdHelper.showRewarded((Activity) hostActivity, "unlock", ThemeDetailActivity.adLocationPlacements, callback);
                        Analytics.Tracker.logEventDefault(Analytics.instance, "RewardVideo_SpecialCard_show");
                    } else {
                        Toaster.Builder.makeText((Activity) hostActivity,
                                com.coloring.games.paint.by.number.magic.color.R.string.toast_message_unlock_fail, Toast.LENGTH_SHORT)
                                .show();
                        Bundle bundle = BundleBuilder.of("type", "Ad is not ready");
                        Analytics.Tracker.logEvent(bundle, "ErrorMessage_onCreate");
                    }
                    cancel();
                }

                @Override
                public final void onTick(long millisUntilFinished) {
                    if (ThemeDetailActivity.this.isResumed) {
                        AdHelper helper = AdHelper.INSTANCE;
                        Activity target = (Activity) hostActivity;
                        List<AdLocation> unlockLocations = PaintingTaskListFragment.unlockAdLocations;
                        helper.getClass();
                        if (AdHelper.canShow(target, unlockLocations)) {
                            cancel();
                        }
                    }
                    AdHelper helper = AdHelper.INSTANCE;
                    Activity target = (Activity) hostActivity;
                    List<AdLocation> unlockLocations = PaintingTaskListFragment.unlockAdLocations;
                    helper.getClass();
                    // Shows and stops polling on the first resumed tick at which the helper allows the ad.
                    if (ThemeDetailActivity.this.isResumed && AdHelper.canShow(target, unlockLocations)) {
                        AdHelper.showRewarded((Activity) hostActivity, "unlock", ThemeDetailActivity.adLocationPlacements, callback);
                        Analytics.Tracker.logEventDefault(Analytics.instance, "RewardVideo_SpecialCard_show");
                        ThemeDetailActivity.this.setLoadingAdVisible(false);
                        cancel();
                    }
                }
            }).start();
            setLoadingAdVisible(true);
        }
    }

    /**
     * Class-level start wrapper used for the painting and reward screens. It logs the call,
     * returns on a null intent and reports the intent to BrandSafetyUtils before startActivity.
     */
    public static void safedk_Context_startActivity_97cb3195734cf5c9cc3418feeafa6dd6(Context p0, Intent p1) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if (p1 == null) {
            return;
        }
        BrandSafetyUtils.detectAdClick(p1, "bolts");
        p0.startActivity(p1);
    }

    /**
     * Every touch is reported to DetectTouchUtils first, then dispatched normally, and the usual
     * result is returned.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent me) {
        DetectTouchUtils.activityOnTouch("bolts", me);
        return super.dispatchTouchEvent(me);
    }

    /**
     * Builds the one intent shape this screen reads: the theme id under extra_theme_id, which
     * getThemeId retrieves and onCreate requires.
     */
    public static final class IntentFactory {
        @NotNull
        public static Intent createIntent(@NotNull Context context, @NotNull String themeId) {
            NullChecks.checkParameterNotNull(context, "context");
            NullChecks.checkParameterNotNull(themeId, "themeId");
            Intent intent = new Intent(context, ThemeDetailActivity.class);
            intent.putExtra("extra_theme_id", themeId);
            return intent;
        }
    }
}

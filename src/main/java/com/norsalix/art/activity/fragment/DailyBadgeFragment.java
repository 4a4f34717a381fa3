/*
 * Runs the daily badge event page: a grid of daily painting tasks, a pumpkin counter and rule
 * views. Taps on a task lead to a pumpkin-paid unlock, a diamond purchase, an ad, or straight to
 * the painting screen. onCreate builds the billing, unlock-task and diamond view models, whose
 * observers copy subscription state and the unlocked-task list into fields and the adapter.
 * onCreateView stores the binding; onViewCreated then builds the adapter, grid, counter observer,
 * placeholder rows and listeners. Paged task lists from the pumpkin view model reach
 * PagedListCallback, which shares this fragment's adapter, binding, pending badge key and
 * arguments.
 */
package com.norsalix.art.activity.fragment;

import android.animation.AnimatorSet;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBindings;

import com.coloring.games.paint.by.number.magic.color.R;
import com.ixvonix.lib.AdConfig;
import com.ixvonix.lib.AdController;
import com.ixvonix.lib.AdControllers;
import com.ixvonix.lib.AdHint;
import com.ixvonix.lib.AdPlacement;
import com.ixvonix.lib.AdShower;
import com.ixvonix.lib.AdSettings;
import com.ixvonix.lib.AdViewModel;
import com.ixvonix.lib.AdViewModelFactory;
import com.ixvonix.lib.Analytics;
import com.ixvonix.lib.BaseFragment;
import com.ixvonix.lib.BillingViewModel;
import com.ixvonix.lib.BooleanHolder;
import com.ixvonix.lib.BundleBuilder;
import com.ixvonix.lib.ClassReferences;
import com.ixvonix.lib.ClickHandler;
import com.ixvonix.lib.DailyTaskViewModel;
import com.ixvonix.lib.DataSyncManager;
import com.ixvonix.lib.DebugLog;
import com.ixvonix.lib.DeviceUtils;
import com.ixvonix.lib.DiamondViewModel;
import com.ixvonix.lib.FragmentDailyBadgeBinding;
import com.ixvonix.lib.HalloweenDailyAdapter;
import com.ixvonix.lib.HalloweenDailyViewModel;
import com.ixvonix.lib.IndexedClickListener;
import com.ixvonix.lib.KotlinChecks;
import com.ixvonix.lib.LambdaBase;
import com.ixvonix.lib.Lazies;
import com.ixvonix.lib.LazyValue;
import com.ixvonix.lib.LogUtils;
import com.ixvonix.lib.MultiDispatcher;
import com.ixvonix.lib.NativeAdLoader;
import com.ixvonix.lib.PaintingTaskListAdapter;
import com.ixvonix.lib.PointTaskDispatcher;
import com.ixvonix.lib.Prefs;
import com.ixvonix.lib.Producer;
import com.ixvonix.lib.PumpkinPropsLowListener;
import com.ixvonix.lib.PumpkinRewardViewModel;
import com.ixvonix.lib.StringBuilders;
import com.ixvonix.lib.SwitchClickListener;
import com.ixvonix.lib.TaskEventRecorder;
import com.ixvonix.lib.TimeUtils;
import kotlin.Unit;
import com.ixvonix.lib.UnlockAdCallback;
import com.ixvonix.lib.UnlockAdTimer;
import com.ixvonix.lib.TaskStateStore;
import com.ixvonix.lib.UnlockTaskViewModel;
import com.ixvonix.lib.UnlockTaskViewModelFactory;
import com.ixvonix.lib.ViewModelFactory;
import com.norsalix.art.PaintingApplication;
import com.norsalix.art.activity.BasePromotionActivity;
import com.norsalix.art.activity.ChristmasPromotionActivity;
import com.norsalix.art.activity.PaintingTaskActivity;
import com.norsalix.art.ad.AdManager;
import com.norsalix.art.database.entity.UnlockTaskInfo;
import com.norsalix.art.model.ExecuteStatus;
import com.norsalix.art.model.PaintingTaskBrief;
import com.norsalix.art.utils.FirebaseRemoteConfigManager;
import com.norsalix.art.view.LoadingView;
import com.safedk.android.analytics.brandsafety.BrandSafetyUtils;
import com.safedk.android.utils.Logger;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class DailyBadgeFragment extends BaseFragment {
    /**
     * Log tag used when a task is skipped because it is in processing.
     */
    public static final String TAG = DailyBadgeFragment.class.getSimpleName();
    /**
     * Set in onCreateView. Every later reader that finds it null calls throwUninitialized followed
     * by throw null, so no path carries on without a binding.
     */
    public FragmentDailyBadgeBinding binding;

    /**
     * Created in onViewCreated and null before that, so observers and callbacks that can fire
     * earlier check it first.
     */
    @Nullable
    public HalloweenDailyAdapter adapter;
    /**
     * Set in onCreate. onTaskUnlockClick reads it so that a purchase opens Halloween tasks without
     * any ad or diamond step.
     */
    public BillingViewModel billingViewModel;
    public UnlockTaskViewModel unlockTaskViewModel;

    /**
     * Null until onCreate assigns it. onTaskUnlockClick treats null the same as not having enough
     * diamonds.
     */
    @Nullable
    public DiamondViewModel diamondViewModel;

    /**
     * Built once by showPumpkinPropsLowDialog and reused on later calls.
     */
    @Nullable
    public PumpkinPropsLowDialog pumpkinPropsDialog;
    /**
     * Mirrors the billing subscription LiveData. onTaskUnlockClick halves diamond prices with it.
     */
    public boolean isSubscribed;

    /**
     * Resolved on first read: the provider chain hands this fragment's own ViewModelStore to the
     * lazy, and getViewModelFactory builds the model. The two lazies below follow the same pattern
     * for their types.
     */
    @NotNull
    public final ViewModelLazy pumpkinViewModel = new ViewModelLazy(ClassReferences.of(HalloweenDailyViewModel.class), new PumpkinStoreProvider(new PumpkinFragmentProvider(this)), this::getViewModelFactory);

    @NotNull
    public final ViewModelLazy pumpkinRewardViewModel = new ViewModelLazy(ClassReferences.of(PumpkinRewardViewModel.class), new PumpkinRewardStoreProvider(new PumpkinRewardFragmentProvider(this)), this::getViewModelFactory);

    @NotNull
    public final ViewModelLazy dailyBadgeViewModel = new ViewModelLazy(ClassReferences.of(DailyTaskViewModel.class), new DailyBadgeStoreProvider(new DailyBadgeFragmentProvider(this)), this::getViewModelFactory);

    /**
     * Attached to the activity in loadEnterAd, marked active from onResume to onPause, and
     * released in onDestroyView.
     */
    @NotNull
    public AdController animationHelper = AdControllers.create();

    /**
     * Task ids that must not be opened now: launchPaintingTask and showTaskDetailDialog return
     * early for any id in this set.
     */
    @NotNull
    public final LinkedHashSet processingTaskIds = new LinkedHashSet<>();

    /**
     * Replaced whole by the unlock-task observer. onTaskUnlockClick scans it to see whether a
     * diamond-priced task was already bought.
     */
    @NotNull
    public List<UnlockTaskInfo> unlockTasks = new ArrayList<>();

    /**
     * Badge key of the task last sent to the painting screen; empty means nothing is pending.
     * PagedListCallback shows a success toast and clears it once that badge reads as unlocked.
     */
    @NotNull
    public String pendingBadgeKey = "";

    /**
     * Formats a task's daily time as year-month-day in the device's default locale, for the
     * daily_date intent extra.
     */
    @NotNull
    public final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());

    /**
     * Each animator set is created on first read. Only the idle set is consulted here, to skip the
     * unlock animation while it runs.
     */
    @NotNull
    public final LazyValue lightAnimatorSet$delegate = Lazies.create(LightAnimatorSetFactory.INSTANCE);

    @NotNull
    public final LazyValue unlockAnimatorSet$delegate = Lazies.create(UnlockAnimatorSetFactory.INSTANCE);

    @NotNull
    public final LazyValue idleAnimatorSet$delegate = Lazies.create(IdleAnimatorSetFactory.INSTANCE);

    /**
     * Assigned in the constructor so that the adapter producer can capture this fragment.
     */
    @NotNull
    public final LazyValue lazyAdapter$delegate;

    /**
     * Handed to the adapter in onViewCreated. Only the task-click and badge-click callbacks do
     * work; the rest are empty.
     */
    @NotNull
    public final PaintingTaskListAdapter.TaskActionListener itemListener = new PaintingTaskListAdapter.TaskActionListener() {
        @Override
        public void onHeaderClick() {
        }

        @Override
        public void onTaskLongClick(int index, @NotNull PaintingTaskBrief task) {
            KotlinChecks.checkParameterNotNull(task, "task");
        }

        @Override
        public void onListRefresh() {
        }

        @Override
        public void onScrolled(float dx, float dy) {
        }

        // A task that is not yet unlocked costs pumpkins. With at least 300, the cost is taken,
        // the task is unlocked, the adapter's unlocked set is reread and an animation is posted;
        // with fewer, the low-pumpkin dialog opens. An already unlocked task goes straight to
        // onTaskUnlockClick.
        @Override
        public void onTaskClick(@NotNull Point clickPoint, @NotNull PaintingTaskBrief task) {
            PaintingTaskListAdapter.TaskActionListener.TaskActionDefaults.onTaskClick(task, clickPoint);
            final FragmentActivity activity = DailyBadgeFragment.this.getActivity();
            if (activity == null) {
                return;
            }
            if (!task.isUnlockDailyBadge()) {
                // A LiveData with no value yet counts as zero pumpkins, so the tap takes the
                // locked branch.
                Long l = DailyBadgeFragment.this.getPumpkinRewardViewModel().pumpkinCount.getValue();
                if (l == null) {
                    l = 0L;
                }
                // 300 is the unlock threshold: a count of 299 opens the low-pumpkin dialog, and
                // 300 pays and unlocks.
                if (l.longValue() >= 300) {
                    Analytics.Companion.logEvent(BundleBuilder.of("from", "unlocked"), "Daily_Image_onClick");
                    DailyTaskFragment.launchSource = "daily";
                    DailyBadgeFragment.this.getPumpkinRewardViewModel().consumeUnlockCost(activity);
                    DailyBadgeFragment.this.getPumpkinRewardViewModel().unlockTask(activity, task.getId());
                    HalloweenDailyAdapter dailyAdapter = DailyBadgeFragment.this.adapter;
                    if (dailyAdapter != null) {
                        // Reread from preferences so the adapter draws the task as unlocked on its
                        // next bind.
                        dailyAdapter.unlockedTaskIds = Prefs.getStringSet(dailyAdapter.context, "prefHalloweenDailyUnlockTaskIdSet");
                    }
                    // The brief is marked as well, so the next tap on it takes the unlocked
                    // branch.
                    task.setUnlockDailyBadge(true);
                    // The animation is skipped while the idle animator runs, but the task is
                    // unlocked either way.
                    if (!DailyBadgeFragment.this.getIdleAnimatorSet().isRunning()) {
                        FragmentDailyBadgeBinding fragmentBinding = DailyBadgeFragment.this.binding;
                        if (fragmentBinding == null) {
                            KotlinChecks.throwUninitialized("binding");
                            throw null;
                        }
                        // Posting defers the animation to the view's message queue, after the
                        // current click handling returns.
                        fragmentBinding.pumpkinIv.post(new PointTaskDispatcher(16, DailyBadgeFragment.this, clickPoint, task));
                    }
                } else {
                    Analytics.Companion.logEvent(BundleBuilder.of("from", "locked"), "Daily_Image_onClick");
                    DailyBadgeFragment.showPumpkinPropsLowDialog(DailyBadgeFragment.this, activity);
                }
            } else {
                Analytics.Companion.logEvent(BundleBuilder.of("from", "unlocked"), "Daily_Image_onClick");
                // launchSource is set before the task opens, so later code can tell this open came
                // from the daily page.
                DailyTaskFragment.launchSource = "daily";
                DailyBadgeFragment.this.onTaskUnlockClick(task);
            }
        }

        @Override
        public void onItemSelected(boolean isSelected, @Nullable View itemView, @Nullable View tagsContainerView) {
        }

        @Override
        public void onMoreClick() {
        }

        @Override
        public void onFooterClick() {
        }

        @Override
        public void onUnlockStateChanged(@NotNull PaintingTaskBrief task, boolean isUnlock) {
            KotlinChecks.checkParameterNotNull(task, "task");
        }

        @Override
        public void onListEmpty() {
        }

        @Override
        public void onPreviewRendered(@NotNull int[] imgData, @NotNull PaintingTaskBrief taskBrief, int drawCount, boolean isAll, @NotNull Bitmap src, boolean isFinish) {
        }

        // Lighting a badge needs both its badge unlocked in the pumpkin view model and the current
        // time at or past the task's daily time. Otherwise a toast explains which condition is
        // missing. Analytics are logged whenever an activity exists.
        @Override
        public void onDailyBadgeClick(@NotNull PaintingTaskBrief task) {
            FragmentActivity activity = DailyBadgeFragment.this.getActivity();
            if (activity == null) {
                return;
            }
            DailyBadgeFragment dailyBadgeFragment = DailyBadgeFragment.this;
            if (dailyBadgeFragment.getPumpkinViewModel().isBadgeUnlocked(task.getReferenceBadgeKey())) {
                // getDailyTime is in seconds and is multiplied by 1000 to compare with
                // milliseconds: 1,700,000,000 s becomes 1,700,000,000,000 ms.
                if (TimeUtils.currentTimeMillis() >= task.getDailyTime() * 1000) {
                    // The brief is marked lit and the view model records it before the dialog
                    // opens. BadgeLightCallback then redraws the grid when lighting finishes.
                    task.setLightBadge(true);
                    DailyBadgeFragment.this.getPumpkinRewardViewModel().lightBadge(activity, task.getReferenceBadgeKey());
                    BaseDialogFragment dialog = DailyBadgeLightDialog.Companion.newInstance(task.getDailyBadgeLightUrl(), new BadgeLightCallback(DailyBadgeFragment.this));
                    FragmentManager childFragmentManager = DailyBadgeFragment.this.getChildFragmentManager();
                    KotlinChecks.checkValueNotNull(childFragmentManager, "childFragmentManager");
                    dialog.show(childFragmentManager, "daily_badge_unlock");
                } else {
                    Toast.makeText(activity, activity.getResources().getString(R.string.daily_badge_time_tips), Toast.LENGTH_SHORT).show();
                }
            } else {
                Toast.makeText(activity, activity.getResources().getString(R.string.unlock_daily_badge_tips), Toast.LENGTH_SHORT).show();
            }
            Analytics.Companion.logEvent(BundleBuilder.of("from", "daily_badge"), "Image_onClick");
            Analytics.Companion.logImageClick(task.getId());
        }

        @Override
        public void onTaskShown(int index, @NotNull PaintingTaskBrief task) {
            KotlinChecks.checkParameterNotNull(task, "task");
        }
    };

    /**
     * The adapter producer is wrapped in a lazy, so the adapter is not built until the delegate is
     * first read.
     */
    public DailyBadgeFragment() {
        final class AdapterProducer extends LambdaBase implements Producer {
            @Override
            public final Object invoke() {
                return new DailyBadgeAdapter(DailyBadgeFragment.this);
            }

            AdapterProducer() {
                super(0);
            }
        }
        this.lazyAdapter$delegate = Lazies.create(new AdapterProducer());
    }

    /**
     * Opens today's task after an automatic open from PagedListCallback. A finished task shows the
     * detail dialog and clears launchSource. Any other task is marked unlocked, redrawn and passed
     * to onTaskUnlockClick, which still applies its own diamond and ad rules.
     */
    public static final void openUnlockedDailyTask(DailyBadgeFragment fragment, PaintingTaskBrief task) {
        if (task.getExecuteStatus() == ExecuteStatus.Done) {
            fragment.showTaskDetailDialog(task);
            DailyTaskFragment.launchSource = null;
        } else {
            task.setUnlockDailyBadge(true);
            RecyclerView.Adapter listAdapter = fragment.adapter;
            if (listAdapter != null) {
                listAdapter.notifyDataSetChanged();
            }
            fragment.onTaskUnlockClick(task);
        }
    }

    public final AnimatorSet getLightAnimatorSet() {
        return (AnimatorSet) this.lightAnimatorSet$delegate.getValue();
    }

    public final AnimatorSet getUnlockAnimatorSet() {
        return (AnimatorSet) this.unlockAnimatorSet$delegate.getValue();
    }

    public final AnimatorSet getIdleAnimatorSet() {
        return (AnimatorSet) this.idleAnimatorSet$delegate.getValue();
    }

    public final PumpkinRewardViewModel getPumpkinRewardViewModel() {
        return (PumpkinRewardViewModel) this.pumpkinRewardViewModel.getValue();
    }

    /**
     * Animated tasks always use the anim placement. Other tasks use the interstitial placement
     * when remote config enables it, and the special card placement otherwise.
     */
    public final String getRewardAdPlacement(PaintingTaskBrief task) {
        if (task.isAnimTask()) {
            return "ad_unlock_anim";
        }
        boolean useInterstitial = FirebaseRemoteConfigManager.Companion.instance().isUnlockInterstitialEnabled();
        if (useInterstitial) {
            return "ad_unlock_inter";
        }
        return "ad_special_card";
    }

    /**
     * Last step of every unlock path. Returns without an activity or while the task id is in
     * processingTaskIds.
     */
    public final void launchPaintingTask(PaintingTaskBrief task) {
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        String id = task.getId();
        if (this.processingTaskIds.contains(id)) {
            LogUtils.logJoined("Task ", id, " is in processing.", TAG);
            return;
        }
        // Stored before the painting screen starts, so the next paged list can announce the badge
        // once it becomes unlocked.
        this.pendingBadgeKey = task.getReferenceBadgeKey();
        Intent intent = PaintingTaskActivity.Companion.createIntent(activity, task, "module_detail");
        // Seconds times 1000 gives the epoch milliseconds that SimpleDateFormat formats.
        intent.putExtra("daily_date", this.dateFormat.format(Long.valueOf(task.getDailyTime() * 1000)));
        startActivityFromFragment(this, intent);
    }

    /**
     * Shows the detail dialog for finished tasks on the activity's fragment manager.
     * setCancelable(false) stops back presses and outside touches from dismissing it.
     */
    public final void showTaskDetailDialog(PaintingTaskBrief task) {
        if (this.processingTaskIds.contains(task.getId())) {
            DebugLog.d(TAG, StringBuilders.startWith("Task ").append(task.getId()).append(" is in processing.").toString());
            return;
        }
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        TaskDetailDialogFragment dialog = TaskDetailDialogFragment.Factory.create(task.getId(), task);
        dialog.setCancelable(false);
        FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
        KotlinChecks.checkValueNotNull(supportFragmentManager, "parentActivity.supportFragmentManager");
        dialog.show(supportFragmentManager, "task_detail_dialog");
    }

    /**
     * Prepares the unlock ad before any tap. The interstitial path loads it; otherwise the
     * rewarded placements and a native ad are preloaded. It then attaches the animation helper.
     * onViewCreated calls it only when ads are enabled.
     */
    public final void loadEnterAd() {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            AdManager adManager = AdManager.INSTANCE;
            if (AdManager.isInterstitialPlacement("unlock")) {
                AdShower.load(activity, "unlock", false, 12);
            } else {
                AdManager.preloadDefault(adManager, activity, "unlock", PaintingTaskListFragment.rewardAdPlacements);
                NativeAdLoader.Companion.INSTANCE.preload(getActivity(), AdManager.placementOf("admob_native_ad_enter_detail_sepcial"), false);
            }
            this.animationHelper.attach(activity, null);
        }
    }

    /**
     * Returns true only when the local enter-ad flag or force is set, an activity exists, and the
     * task id is in the stored set of tasks that already showed the enter ad.
     */
    public final boolean isTaskAdShown(@NotNull String taskId, boolean force) {
        KotlinChecks.checkParameterNotNull(taskId, "taskId");
        if (AdSettings.isEnterAdEnabled || force) {
            FragmentActivity activity = getActivity();
            if (activity == null) {
                return false;
            }
            return Prefs.getStringSet(activity, "prefTaskIdSetShownEnterAd").contains(taskId);
        }
        return false;
    }

    /**
     * Records that a task showed the enter ad, but only when the local flag or remote config
     * enables that ad.
     */
    public final void markTaskAdShown(@NotNull String taskId, boolean force) {
        KotlinChecks.checkParameterNotNull(taskId, "taskId");
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        if (!AdSettings.isEnterAdEnabled) {
            FirebaseRemoteConfigManager remoteConfig = FirebaseRemoteConfigManager.Companion.of(activity);
            if (!remoteConfig.isEnterAdEnabled()) {
                return;
            }
        }
        // The set is read, changed and written back whole, then shared preferences are flagged as
        // changed for data sync.
        HashSet shownTaskIds = Prefs.getStringSet(activity, "prefTaskIdSetShownEnterAd");
        shownTaskIds.add(taskId);
        Prefs.putStringSet(activity, "prefTaskIdSetShownEnterAd", shownTaskIds);
        DataSyncManager.markChanged(activity, "type_shared_preference");
    }

    /**
     * Decides how a tapped task opens. A finished task shows the detail dialog. A Halloween task
     * opens for a purchaser. A diamond-priced task opens if already bought, and otherwise goes
     * through a diamond confirm dialog. Any other task opens directly unless ads are on and it has
     * not shown its enter ad; then a promotion, a continue ad or an unlock ad comes first.
     */
    public final void onTaskUnlockClick(PaintingTaskBrief task) {
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        if (task.getExecuteStatus() == ExecuteStatus.Done) {
            showTaskDetailDialog(task);
        } else {
            if (task.isCertainTask("Halloween")) {
                BillingViewModel billing = this.billingViewModel;
                if (billing == null) {
                    KotlinChecks.throwUninitialized("mBillingViewModel");
                    throw null;
                } else if (billing.isPurchased()) {
                    launchPaintingTask(task);
                    return;
                }
            }
            if (task.getDiamondPrice() > 0) {
                List<UnlockTaskInfo> list = this.unlockTasks;
                boolean unlocked = false;
                // Scans unlockTasks for an entry with this task's id. An empty list skips the loop
                // and leaves unlocked false.
                if (!(list instanceof Collection) || !list.isEmpty()) {
                    Iterator<UnlockTaskInfo> it = list.iterator();
                    while (it.hasNext()) {
                        if (KotlinChecks.areEqual(it.next().taskId, task.getId())) {
                            unlocked = true;
                            break;
                        }
                    }
                }
                if (unlocked) {
                    launchPaintingTask(task);
                } else {
                    // Subscribers pay half, rounded down by integer division: a price of 15
                    // becomes 7, and a price of 1 becomes 0.
                    int diamondPrice = this.isSubscribed ? task.getDiamondPrice() / 2 : task.getDiamondPrice();
                    DiamondViewModel diamonds = this.diamondViewModel;
                    // A missing diamond view model counts as not enough diamonds, so the shortage
                    // promotion shows instead of the confirm dialog.
                    if (diamonds == null || !diamonds.hasEnoughDiamond(diamondPrice)) {
                        PromotionDialogFragment.Companion.showDiamondShortage(activity);
                    } else {
                        FragmentActivity activity2 = getActivity();
                        if (activity2 != null) {
                            DiamondConfirmDialogFragment dialog = DiamondConfirmDialogFragment.Companion.newInstance(diamondPrice);
                            // The callback carries the price, task and activity, so the purchase
                            // can complete after the user confirms.
                            dialog.callback = new DiamondUnlockListener(this, diamondPrice, task, activity2);
                            FragmentManager supportFragmentManager = activity2.getSupportFragmentManager();
                            KotlinChecks.checkValueNotNull(supportFragmentManager, "parentActivity.supportFragmentManager");
                            dialog.show(supportFragmentManager, "diamond_confirm");
                        }
                    }
                }
            } else {
                // With force false, isTaskAdShown checks the stored set only when the local
                // enter-ad flag is on. With the flag off it returns false, so this branch is taken
                // whenever ads are enabled.
                if (AdSettings.adEnabled && !isTaskAdShown(task.getId(), false)) {
                    // For subscript 6 tasks, users who are not premium are sent to a promotion
                    // screen instead of an ad, and the task is not launched here.
                    if (task.getSubScript() == 6 && !PaintingApplication.isPremiumUser) {
                        startActivityFromFragment(this, ChristmasPromotionActivity.IntentFactory.createIntent(activity, false, "4.99usd_week", null, "vip", 48));
                    } else {
                        FirebaseRemoteConfigManager remoteConfig = FirebaseRemoteConfigManager.Companion.of(activity);
                        // Here force is true, so the stored set is checked even when the local
                        // flag is off. A ready continue ad plays first and its completion launches
                        // the task; if the ad is not ready, the task launches at once.
                        if (remoteConfig.isEnterAdEnabled() && isTaskAdShown(task.getId(), true)) {
                            AdConfig adConfig = AdConfig.INSTANCE;
                            if (AdConfig.isReady("continue")) {
                                final PaintingTaskBrief paintingTaskBrief = task;
                                adConfig.show(new NativeAdLoader.AdCallback() {
                                    @Override
                                    public void onComplete() {
                                        DailyBadgeFragment.this.launchPaintingTask(paintingTaskBrief);
                                    }
                                }, "continue", false);
                            } else {
                                launchPaintingTask(task);
                            }
                        } else {
                            // AdHint decides whether the reward placement for this task should
                            // show. If not, the task opens with no ad.
                            boolean showAd = AdHint.shouldShow(activity, getRewardAdPlacement(task), true);
                            if (!showAd) {
                                launchPaintingTask(task);
                            } else {
                                final String id = task.getId();
                                Activity activity2 = getActivity();
                                if (activity2 != null) {
                                    // The unlock click is recorded against the application before
                                    // any ad is shown or loaded.
                                    getPumpkinViewModel();
                                    KotlinChecks.checkParameterNotNull(id, "id");
                                    Application application = activity2.getApplication();
                                    KotlinChecks.checkValueNotNull(application, "activity.application");
                                    TaskEventRecorder.Companion.recordUnlockClick(application, id);
                                }
                                AdManager adManager = AdManager.INSTANCE;
                                if (AdManager.isInterstitialPlacement("unlock")) {
                                    // Interstitial path: a fresh BooleanHolder is shared with
                                    // UnlockAdCallback. A ready ad shows at once. Otherwise the ad
                                    // is loaded, the callback is set, a timer starts and the
                                    // loading overlay appears.
                                    final BooleanHolder adShown = new BooleanHolder();
                                    UnlockAdCallback unlockCallback = new UnlockAdCallback(this, activity, adShown, task);
                                    if (AdConfig.isReady("unlock")) {
                                        AdConfig.setCallback(unlockCallback, "unlock");
                                        AdShower.showCurrent("unlock", false, 6);
                                        Analytics.Companion.logEventDefault(Analytics.Companion, "RewardVideo_SpecialCard_show");
                                    } else {
                                        AdShower.load(activity, "unlock", false, 12);
                                        AdConfig.setCallback(unlockCallback, "unlock");
                                        new UnlockAdTimer(this, activity).start();
                                        setLoadingVisible(true);
                                    }
                                } else {
                                    // Rewarded path: the same callback serves an immediate show
                                    // and the RewardAdTimer started while placements and the
                                    // native ad are still loading.
                                    final BooleanHolder adShown = new BooleanHolder();
                                    RewardUnlockCallback rewardCallback = new RewardUnlockCallback(this, activity, adShown, task);
                                    List<AdPlacement> placements = PaintingTaskListFragment.rewardAdPlacements;
                                    if (AdManager.isRewardReady(activity, placements)) {
                                        AdManager.showReward(activity, "unlock", PaintingTaskListFragment.unlockAdLocations, rewardCallback);
                                        Analytics.Companion.logEventDefault(Analytics.Companion, "RewardVideo_SpecialCard_show");
                                    } else {
                                        AdManager.preloadDefault(adManager, activity, "unlock", placements);
                                        NativeAdLoader.Companion.INSTANCE.preload(activity, AdManager.placementOf("admob_native_ad_enter_detail_sepcial"), false);
                                        new RewardAdTimer(this, activity, rewardCallback).start();
                                        setLoadingVisible(true);
                                    }
                                }
                            }
                        }
                    }
                } else {
                    launchPaintingTask(task);
                }
            }
        }
    }

    /**
     * 0 and 8 are View.VISIBLE and View.GONE. Calling this before onCreateView sets the binding
     * does not continue.
     */
    public final void setLoadingVisible(boolean visible) {
        FragmentDailyBadgeBinding fragmentBinding = this.binding;
        if (fragmentBinding != null) {
            fragmentBinding.loadingAdView.setVisibility(visible ? 0 : 8);
        } else {
            KotlinChecks.throwUninitialized("binding");
            throw null;
        }
    }

    /**
     * The view models are scoped to this fragment, and the observers use the fragment's lifecycle
     * rather than the view's, so they outlive view recreation. Any throwable, including the
     * missing-activity exception, is rethrown unchecked through sneakyThrow.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        try {
            super.onCreate(savedInstanceState);
            Activity activity = getActivity();
            if (activity == null) {
                throw new Exception("Invalid activity");
            }
            this.billingViewModel = new ViewModelProvider(this).get(BillingViewModel.class);
            LiveData subscribed = this.billingViewModel.subscribedData;
            final class SubscriptionObserver extends LambdaBase implements ClickHandler {
                @Override
                public final Object invoke(Object obj) {
                    Boolean isSubscribed = (Boolean) obj;
                    DailyBadgeFragment dailyBadgeFragment = DailyBadgeFragment.this;
                    KotlinChecks.checkValueNotNull(isSubscribed, "isSubscribed");
                    // The flag is stored for diamond pricing and pushed to the adapter, then every
                    // row is redrawn.
                    dailyBadgeFragment.isSubscribed = isSubscribed;
                    PaintingTaskListAdapter listAdapter = DailyBadgeFragment.this.adapter;
                    if (listAdapter != null) {
                        listAdapter.isSubscribed = isSubscribed;
                    }
                    RecyclerView.Adapter recyclerAdapter = DailyBadgeFragment.this.adapter;
                    if (recyclerAdapter != null) {
                        recyclerAdapter.notifyDataSetChanged();
                    }
                    return Unit.INSTANCE;
                }

                SubscriptionObserver() {
                    super(1);
                }
            }
            subscribed.observe(this, new DelegatingObserver(new SubscriptionObserver()));
            Application application = activity.getApplication();
            KotlinChecks.checkValueNotNull(application, "parentActivity.application");
            this.unlockTaskViewModel = new ViewModelProvider(this, new UnlockTaskViewModelFactory(application)).get(UnlockTaskViewModel.class);
            LiveData unlockTaskData = this.unlockTaskViewModel.getUnlockTasks();
            final class UnlockTasksObserver extends LambdaBase implements ClickHandler {
                @Override
                public final Object invoke(Object obj) {
                    List it = (List) obj;
                    DailyBadgeFragment dailyBadgeFragment = DailyBadgeFragment.this;
                    KotlinChecks.checkValueNotNull(it, "it");
                    // The list is replaced rather than merged, and the adapter receives the same
                    // reference.
                    dailyBadgeFragment.unlockTasks = it;
                    PaintingTaskListAdapter listAdapter = DailyBadgeFragment.this.adapter;
                    if (listAdapter != null) {
                        listAdapter.setUnlockTasks(DailyBadgeFragment.this.unlockTasks);
                    }
                    return Unit.INSTANCE;
                }

                UnlockTasksObserver() {
                    super(1);
                }
            }
            unlockTaskData.observe(this, new DelegatingObserver(new UnlockTasksObserver()));
            Application application2 = activity.getApplication();
            KotlinChecks.checkValueNotNull(application2, "parentActivity.application");
            this.diamondViewModel = new ViewModelProvider(this, new ViewModelFactory(application2)).get(DiamondViewModel.class);
            Application application3 = activity.getApplication();
            KotlinChecks.checkValueNotNull(application3, "parentActivity.application");
            // The AdViewModel is requested only so that it is created in this fragment's store;
            // the result is not kept.
            new ViewModelProvider(this, new AdViewModelFactory(application3)).get(AdViewModel.class);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Looks up each required child of the inflated layout in turn. i holds the id of the current
     * lookup, so the first missing view ends the chain and is named in the NullPointerException.
     * On success, the binding is stored and its root ConstraintLayout is returned.
     */
    @Override
    @NotNull
    public View onCreateView(@NotNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        KotlinChecks.checkParameterNotNull(inflater, "inflater");
        View inflate = inflater.inflate(R.layout.fragment_daily_badge, container, false);
        int i = R.id.animation_iv1;
        AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(inflate, R.id.animation_iv1);
        if (appCompatImageView != null) {
            i = R.id.animation_iv2;
            AppCompatImageView appCompatImageView2 = (AppCompatImageView) ViewBindings.findChildViewById(inflate, R.id.animation_iv2);
            if (appCompatImageView2 != null) {
                i = R.id.animation_iv3;
                AppCompatImageView appCompatImageView3 = (AppCompatImageView) ViewBindings.findChildViewById(inflate, R.id.animation_iv3);
                if (appCompatImageView3 != null) {
                    i = R.id.cancel_rule_iv;
                    AppCompatImageView appCompatImageView4 = (AppCompatImageView) ViewBindings.findChildViewById(inflate, R.id.cancel_rule_iv);
                    if (appCompatImageView4 != null) {
                        i = R.id.loading_ad_view;
                        LoadingView loadingView = (LoadingView) ViewBindings.findChildViewById(inflate, R.id.loading_ad_view);
                        if (loadingView != null) {
                            i = R.id.pumpkin_count_tv;
                            AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(inflate, R.id.pumpkin_count_tv);
                            if (appCompatTextView != null) {
                                i = R.id.pumpkin_iv;
                                AppCompatImageView appCompatImageView5 = (AppCompatImageView) ViewBindings.findChildViewById(inflate, R.id.pumpkin_iv);
                                if (appCompatImageView5 != null) {
                                    i = R.id.refresh_layout;
                                    SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) ViewBindings.findChildViewById(inflate, R.id.refresh_layout);
                                    if (swipeRefreshLayout != null) {
                                        i = R.id.rule_iv;
                                        AppCompatImageView appCompatImageView6 = (AppCompatImageView) ViewBindings.findChildViewById(inflate, R.id.rule_iv);
                                        if (appCompatImageView6 != null) {
                                            i = R.id.rule_view;
                                            AppCompatImageView appCompatImageView7 = (AppCompatImageView) ViewBindings.findChildViewById(inflate, R.id.rule_view);
                                            if (appCompatImageView7 != null) {
                                                i = R.id.rv_paint_list;
                                                RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(inflate, R.id.rv_paint_list);
                                                if (recyclerView != null) {
                                                    ConstraintLayout constraintLayout = (ConstraintLayout) inflate;
                                                    this.binding = new FragmentDailyBadgeBinding(constraintLayout, appCompatImageView, appCompatImageView2, appCompatImageView3, appCompatImageView4, loadingView, appCompatTextView, appCompatImageView5, swipeRefreshLayout, appCompatImageView6, appCompatImageView7, recyclerView);
                                                    KotlinChecks.checkValueNotNull(constraintLayout, "binding.root");
                                                    return constraintLayout;
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The helper attached in loadEnterAd is released along with the view.
        this.animationHelper.release();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Undoes the flags set in onResume while another screen is in front.
        this.animationHelper.active = false;
        BasePromotionActivity.eventMode = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        this.animationHelper.active = true;
        // the store opened from this event screen is the event store
        BasePromotionActivity.eventMode = true;
        // the painting screen may have changed a task's progress
        HalloweenDailyAdapter dailyAdapter = this.adapter;
        // Each brief gets its stored state applied, followed by one full redraw rather than one
        // redraw per row.
        if (dailyAdapter != null) {
            for (int i = 0; i < dailyAdapter.getItemCount(); i++) {
                TaskStateStore.apply(dailyAdapter.getTaskAt(i));
            }
            dailyAdapter.notifyDataSetChanged();
        }
    }

    /**
     * The adapter must be created and attached before the observers below can deliver data, and
     * the binding must already be set by onCreateView. These observers use the view lifecycle, so
     * they stop when the view is destroyed.
     */
    @Override
    public void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState) {
        KotlinChecks.checkParameterNotNull(view, "view");
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        if (AdSettings.adEnabled) {
            loadEnterAd();
        }
        HalloweenDailyAdapter dailyAdapter = new HalloweenDailyAdapter(activity);
        this.adapter = dailyAdapter;
        dailyAdapter.listener = this.itemListener;
        FragmentDailyBadgeBinding fragmentBinding = this.binding;
        if (fragmentBinding == null) {
            KotlinChecks.throwUninitialized("binding");
            throw null;
        }
        fragmentBinding.rvPaintList.setAdapter(dailyAdapter);
        // Tablets get 4 columns and phones 2. Items of view type 0 span the whole row, and others
        // take one cell. PagedListCallback installs a new layout manager when a page arrives.
        final GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), DeviceUtils.isTablet(getContext()) ? 4 : 2);
        gridLayoutManager.setOrientation(1);
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                HalloweenDailyAdapter listAdapter = DailyBadgeFragment.this.adapter;
                // With no adapter the type is -1, so the position takes one cell.
                int itemViewType = listAdapter != null ? listAdapter.getItemViewType(position) : -1;
                if (itemViewType == 0) {
                    return DeviceUtils.isTablet(DailyBadgeFragment.this.getContext()) ? 4 : 2;
                }
                return 1;
            }
        });
        FragmentDailyBadgeBinding fragmentBinding2 = this.binding;
        if (fragmentBinding2 == null) {
            KotlinChecks.throwUninitialized("binding");
            throw null;
        }
        fragmentBinding2.rvPaintList.setLayoutManager(gridLayoutManager);
        LiveData pumpkinCount = getPumpkinRewardViewModel().pumpkinCount;
        LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
        final class PumpkinCountObserver extends LambdaBase implements ClickHandler {
            @Override
            public final Object invoke(Object obj) {
                Long count = (Long) obj;
                FragmentDailyBadgeBinding countBinding = DailyBadgeFragment.this.binding;
                if (countBinding == null) {
                    KotlinChecks.throwUninitialized("binding");
                    throw null;
                }
                // String.valueOf on a null Long yields the text "null".
                countBinding.pumpkinCountTv.setText(String.valueOf(count));
                return Unit.INSTANCE;
            }

            PumpkinCountObserver() {
                super(1);
            }
        }
        pumpkinCount.observe(viewLifecycleOwner, new DelegatingObserver(new PumpkinCountObserver()));
        // pagedTasks is itself lazy; its value is the LiveData that PagedListCallback observes.
        LiveData pagedTasks = (MutableLiveData) getPumpkinViewModel().pagedTasks.getValue();
        LifecycleOwner viewLifecycleOwner2 = getViewLifecycleOwner();
        PagedListCallback listObserver = new PagedListCallback(activity, this);
        pagedTasks.observe(viewLifecycleOwner2, new DelegatingObserver(listObserver));
        PaintingTaskListAdapter listAdapter = this.adapter;
        if (listAdapter != null) {
            getPumpkinViewModel();
            // Placeholder items shown until the paged list arrives.
            ArrayList<PaintingTaskBrief> skeleton = new ArrayList<>();
            skeleton.add(new PaintingTaskBrief("badge_id", null, null, null, null, null, null, null, null, null, 0,
                    "2024-09-12", 0, 0, 0, 0, null, 0, null, null, 0, 0, null, null, null, null, null, null, 0, 0L, 0,
                    null, 0, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                    null, null, null, null, 0L, -2050, 2097151, null));
            // Ten invalid_id rows follow the single badge_id row, giving 11 placeholders in all.
            for (int i = 0; i < 10; i++) {
                skeleton.add(new PaintingTaskBrief("invalid_id", null, null, null, null, null, null, null, null, null, 0,
                        "2024-09-12", 0, 0, 0, 0, null, 0, null, null, 0, 0, null, null, null, null, null, null, 0, 0L,
                        0, null, 0, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                        null, null, null, null, null, 0L, -2050, 2097151, null));
            }
            listAdapter.setSkeletonTasks(skeleton);
        }
        FragmentDailyBadgeBinding fragmentBinding3 = this.binding;
        if (fragmentBinding3 == null) {
            KotlinChecks.throwUninitialized("binding");
            throw null;
        }
        // Listeners for pull-to-refresh and the two rule buttons are attached once the binding is
        // known to be set.
        fragmentBinding3.refreshLayout.setOnRefreshListener(new MultiDispatcher(this, 18));
        FragmentDailyBadgeBinding fragmentBinding4 = this.binding;
        if (fragmentBinding4 == null) {
            KotlinChecks.throwUninitialized("binding");
            throw null;
        }
        fragmentBinding4.ruleIv.setOnClickListener(new IndexedClickListener(this, 8));
        FragmentDailyBadgeBinding fragmentBinding5 = this.binding;
        if (fragmentBinding5 == null) {
            KotlinChecks.throwUninitialized("binding");
            throw null;
        }
        fragmentBinding5.cancelRuleIv.setOnClickListener(new SwitchClickListener(this, 4));
        getPumpkinViewModel();
        // The flag is written before the pumpkins are added, so the 300-pumpkin welcome grant and
        // its dialog happen once per stored preference.
        if (!Prefs.getBoolean(activity, "prefAlreadyGetHalloweenDailyReward", false)) {
            getPumpkinViewModel();
            Prefs.putBoolean(activity, "prefAlreadyGetHalloweenDailyReward", true);
            getPumpkinRewardViewModel().addPumpkins(activity, 300L);
            BaseDialogFragment dialog = PumpkinRewardDialog.Companion.newInstance(300);
            FragmentManager childFragmentManager = getChildFragmentManager();
            KotlinChecks.checkValueNotNull(childFragmentManager, "childFragmentManager");
            dialog.show(childFragmentManager, "reward_pumpkin");
        }
        Analytics.Companion.logEventDefault(Analytics.Companion, "Daily_Page_onCreate");
    }

    /** Makes the page's view models with the running app. */
    private ViewModelProvider.Factory getViewModelFactory() {
        // requireActivity throws when the fragment has no activity, so the lazy view models must
        // first be read while the fragment is attached.
        return new ViewModelFactory(requireActivity().getApplication());
    }

    /** Loads the grid again (pull to refresh); the spinner stops when the new page is shown. */
    public final void refreshList() {
        getPumpkinViewModel().refresh();
    }

    public final HalloweenDailyViewModel getPumpkinViewModel() {
        return (HalloweenDailyViewModel) this.pumpkinViewModel.getValue();
    }

    @Override
    public void clearCachedViews() {
    }

    /**
     * Null intents are ignored. Other intents are logged and passed to
     * BrandSafetyUtils.detectAdClick before the fragment starts them.
     */
    public static void startActivityFromFragment(Fragment fragment, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroidx/fragment/app/Fragment;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        BrandSafetyUtils.detectAdClick(intent, "bolts");
        fragment.startActivity(intent);
    }

    /**
     * Builds the non-cancelable low-pumpkin dialog once and caches it. It is shown on the child
     * manager only when not already added, so repeated taps do not stack copies.
     */
    public static final void showPumpkinPropsLowDialog(DailyBadgeFragment dailyBadgeFragment, FragmentActivity activity) {
        if (dailyBadgeFragment.pumpkinPropsDialog == null) {
            PumpkinPropsLowListener propsLowListener = new PumpkinPropsLowListener(dailyBadgeFragment, activity);
            PumpkinPropsLowDialog propsLowDialog = new PumpkinPropsLowDialog();
            propsLowDialog.setCancelable(false);
            propsLowDialog.listener = propsLowListener;
            dailyBadgeFragment.pumpkinPropsDialog = propsLowDialog;
        }
        Fragment fragment = dailyBadgeFragment.pumpkinPropsDialog;
        if (!(fragment != null && fragment.isAdded())) {
            BaseDialogFragment dialog = dailyBadgeFragment.pumpkinPropsDialog;
            if (dialog != null) {
                FragmentManager childFragmentManager = dailyBadgeFragment.getChildFragmentManager();
                KotlinChecks.checkValueNotNull(childFragmentManager, "childFragmentManager");
                dialog.show(childFragmentManager, "pumpkinPropsLowFragment");
            }
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so any Throwable passes through. The
        // RuntimeException return type only lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}

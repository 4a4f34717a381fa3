/*
 * Runs the princess event dialog: seven task slots, with a hidden slot at position 0 and six
 * visible ones at 1 to 6, plus get-more, start and purchase buttons, a date range and a close
 * icon. onCreate sets the dialog style, attaches the ad controller and subscribes to billing
 * status and results. onViewCreated then binds every view field and observes the task list,
 * activity state and event data from view models. onResume refreshes the buttons and each slot's
 * lock from the shared PrincessEventInfo, and onPause cancels the countdown timer. Unlocking goes
 * through showUnlockDialog, whose confirm callback calls startTask for the matching slot.
 */
package com.norsalix.art.activity.fragment;

import android.animation.ValueAnimator;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import com.coloring.games.paint.by.number.magic.color.R;
import com.ixvonix.lib.IterableUtils;
import com.ixvonix.lib.EventCountDownTimer;
import com.ixvonix.lib.NoArgFunction;
import com.ixvonix.lib.BillingViewModel;
import kotlin.Unit;
import com.ixvonix.lib.Analytics;
import com.ixvonix.lib.ClickHandler;
import com.ixvonix.lib.CollectionUtils;
import com.ixvonix.lib.FragmentClickListener;
import com.ixvonix.lib.EventTaskListViewModel;
import com.ixvonix.lib.GetMoreClickListener;
import com.ixvonix.lib.EventTaskListViewModelFactory;
import com.ixvonix.lib.LazyFactory;
import com.ixvonix.lib.FragmentAnimatorUpdateListener;
import com.ixvonix.lib.PurchaseClickListener;
import com.ixvonix.lib.Checks;
import com.ixvonix.lib.CloseClickListener;
import com.ixvonix.lib.FragmentActivityObserver;
import com.ixvonix.lib.LambdaBase;
import com.ixvonix.lib.PrincessEventViewModel;
import com.ixvonix.lib.BillingStatusHandler;
import com.ixvonix.lib.StringUtils;
import com.ixvonix.lib.LazyValue;
import com.ixvonix.lib.BillingResultHandler;
import com.ixvonix.lib.TaskLaunchConfig;
import com.ixvonix.lib.ActivityStateHandler;
import com.ixvonix.lib.ActivityStateViewModel;
import com.ixvonix.lib.PrincessEventHandler;
import com.ixvonix.lib.BundleBuilder;
import com.ixvonix.lib.StartClickListener;
import com.ixvonix.lib.AdController;
import com.ixvonix.lib.AdControllers;
import com.ixvonix.lib.TaskLauncher;
import com.ixvonix.lib.LogUtils;
import com.norsalix.art.activity.PaintingTaskActivity;
import com.norsalix.art.database.entity.UnlockTaskInfo;
import com.norsalix.art.model.EventItem;
import com.norsalix.art.model.PaintingTaskBrief;
import com.norsalix.art.model.PrincessEventInfo;
import com.norsalix.art.view.ConstellationsRewardTaskAnimationView;
import com.norsalix.art.view.PrincessEventTaskView;
import com.safedk.android.analytics.brandsafety.BrandSafetyUtils;
import com.safedk.android.utils.Logger;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Every view field stays null until onViewCreated binds it. Any method that reaches an unbound
 * field fails through Checks.throwUninitialized.
 */
public final class PrincessEventFragment extends BaseDialogFragment {
    /**
     * Used as the log tag when startTask refuses a task that is already in processing.
     */
    public static final String TAG = PrincessEventFragment.class.getSimpleName();

    /**
     * Assigned in onCreate and read in onViewCreated to show the price, so onCreate must have run
     * before the view is created.
     */
    public BillingViewModel billingViewModel;
    /**
     * Scoped to the host activity and assigned only when an activity is present in onViewCreated.
     */
    public PrincessEventViewModel princessEventViewModel;

    public AppCompatTextView tvDate;
    public PrincessEventTaskView princessTaskView1;
    public PrincessEventTaskView princessTaskView2;
    public PrincessEventTaskView princessTaskView3;
    public PrincessEventTaskView princessTaskView4;
    public PrincessEventTaskView princessTaskView5;
    public PrincessEventTaskView princessTaskView6;
    /**
     * Returned for position 0 by getPrincessTaskView, so every loop over positions 0 to 6 includes
     * it along with the six visible slots.
     */
    public PrincessEventTaskView princessTaskHidden;
    public AppCompatImageView ivClose;

    public ViewGroup vgGetMore;
    public AppCompatTextView tvGetMore;

    public ViewGroup vgStart;
    public AppCompatTextView tvStart;
    public AppCompatTextView tvX;
    public AppCompatTextView tvStartCount;

    public ViewGroup vgPurchase;
    public AppCompatTextView tvPrice;

    @NotNull
    public final FragmentClickListener clickListener;
    public ConstellationsRewardTaskAnimationView rewardTaskAnimationView;
    public View loadingView;
    /**
     * Holds the pulse animator; it is only built when updateButtons first finds the start button
     * can be activated.
     */
    @NotNull
    public final LazyValue startButtonAnimator;
    /**
     * Cleared in onPause.
     */
    public boolean isActive;
    /**
     * May be null; onPause cancels it when present.
     */
    @Nullable
    public EventCountDownTimer timer;
    /**
     * startTask logs and returns for any id found here. A LinkedHashSet keeps the ids in insertion
     * order.
     */
    @NotNull
    public final LinkedHashSet processingTaskIds = new LinkedHashSet();
    @NotNull
    public List<UnlockTaskInfo> unlockTaskInfoList = new ArrayList();
    /**
     * True only between onResume and the following onPause.
     */
    public boolean isResumed;
    /**
     * Created with the fragment, attached in onCreate, switched active in onResume and inactive in
     * onPause, and released in onDestroyView.
     */
    @NotNull
    public AdController adController = AdControllers.create();

    public PrincessEventFragment() {
        super();
        // Builds the pulse animation of the start button on first use
        final class StartButtonAnimatorFactory extends LambdaBase implements NoArgFunction {
            StartButtonAnimatorFactory() {
                super(0);
            }

            @Override
            public final Object invoke() {
                // The seven keyframes give three dips from 1.0 to 0.9. Over 1000 ms, each of the
                // six segments lasts about 167 ms.
                ValueAnimator animator = ValueAnimator.ofFloat(1.0F, 0.9F, 1.0F, 0.9F, 1.0F, 0.9F, 1.0F);
                animator.addUpdateListener(new FragmentAnimatorUpdateListener(PrincessEventFragment.this, 4));
                animator.addListener(new StartButtonAnimatorListener(PrincessEventFragment.this));
                // A repeat count of 0 plays the pulse once per start(), after the 500 ms delay.
                animator.setRepeatCount(0);
                animator.setStartDelay(500L);
                animator.setDuration(1000L);
                return animator;
            }
        }
        // LazyFactory defers invoke() until the first getValue(), so the listeners hold this
        // fragment only once the animator exists.
        this.startButtonAnimator = LazyFactory.create(new StartButtonAnimatorFactory());
        this.clickListener = new FragmentClickListener(this, 9);
    }

    /**
     * Maps position 0 to the hidden slot and 1 to 6 to the visible slots. Any other position
     * returns null, so callers null-check the result. For 0 to 6 it throws if onViewCreated has
     * not bound the view.
     */
    public final PrincessEventTaskView getPrincessTaskView(int position) {
        PrincessEventTaskView views;
        switch (position) {
            case 0:
                views = this.princessTaskHidden;
                if (views == null) {
                    Checks.throwUninitialized("princessTaskViewHidden");
                    throw null;
                }
                break;
            case 1:
                views = this.princessTaskView1;
                if (views == null) {
                    Checks.throwUninitialized("princessTaskView1");
                    throw null;
                }
                break;
            case 2:
                views = this.princessTaskView2;
                if (views == null) {
                    Checks.throwUninitialized("princessTaskView2");
                    throw null;
                }
                break;
            case 3:
                views = this.princessTaskView3;
                if (views == null) {
                    Checks.throwUninitialized("princessTaskView3");
                    throw null;
                }
                break;
            case 4:
                views = this.princessTaskView4;
                if (views == null) {
                    Checks.throwUninitialized("princessTaskView4");
                    throw null;
                }
                break;
            case 5:
                views = this.princessTaskView5;
                if (views == null) {
                    Checks.throwUninitialized("princessTaskView5");
                    throw null;
                }
                break;
            case 6:
                views = this.princessTaskView6;
                if (views == null) {
                    Checks.throwUninitialized("princessTaskView6");
                    throw null;
                }
                break;
            default:
                views = null;
        }
        return views;
    }

    /**
     * Launches the painting screen for a slot's task with the source "princess_event". It does
     * nothing without an activity, and it logs and returns when the id is already in
     * processingTaskIds.
     */
    public final void startTask(PaintingTaskBrief taskInfo) {
        final FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        final String taskId = taskInfo.getId();
        if (processingTaskIds.contains(taskId)) {
            LogUtils.logJoined(
                    "Task ",
                    taskId,
                    " is in processing.",
                    TAG);
            return;
        }
        // The alternate launcher returns right away, so the reward animation view is left as it
        // was on this path.
        if (TaskLaunchConfig.useAlternateLauncher()) {
            TaskLauncher.launchTask(activity, taskId, "princess_event");
            return;
        }
        // Starts the activity first and only then hides the reward animation. An unbound reward
        // view throws after the launch has already happened.
        safedkStartActivity(activity, PaintingTaskActivity.Companion.createIntent(
                activity,
                taskInfo,
                "princess_event"));
        ConstellationsRewardTaskAnimationView constellationsRewardTaskAnimationView =
                this.rewardTaskAnimationView;
        if (constellationsRewardTaskAnimationView == null) {
            Checks.throwUninitialized("rewardTaskAnimationView");
            throw null;
        }
        constellationsRewardTaskAnimationView.setVisibility(View.GONE);
    }

    /**
     * Logs the call and ignores a null intent. Otherwise it hands the intent to
     * BrandSafetyUtils.detectAdClick with the tag "bolts" before starting it on the given context.
     */
    public static void safedkStartActivity(
            Context context, Intent intent) {
        Logger.d(
                "SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");

        if (intent == null) {
            return;
        }
        BrandSafetyUtils.detectAdClick(intent, "bolts");
        context.startActivity(intent);
    }

    /**
     * Throws if called before onViewCreated has bound loadingView.
     */
    public final void hideLoading() {
        View loadingVw = this.loadingView;
        if (loadingVw == null) {
            Checks.throwUninitialized("loadingView");
            throw null;
        }
        loadingVw.setVisibility(View.GONE);
    }

    /**
     * Scans all seven slots for the slot whose brief has this id and takes its preview URL and
     * task type. If several slots match, the last one scanned wins; for example, matches at
     * positions 2 and 5 take their values from position 5.
     */
    public final void showUnlockDialog(String taskId) {
        String previewUrl = null;
        // Stays 1 when no slot with a brief matches.
        int taskType = 1;
        for (int i = 0; i <= 6; i++) {
            PrincessEventTaskView princessEventTaskView = getPrincessTaskView(i);
            if (princessEventTaskView != null) {
                PaintingTaskBrief taskBrief = princessEventTaskView.getTaskBrief();
                if (Checks.areEqual(taskBrief == null
                        ? null
                        : taskBrief.getId(),
                        taskId)) {
                    PaintingTaskBrief taskBrief2 = princessEventTaskView.getTaskBrief();
                    previewUrl = taskBrief2 == null
                            ? null
                            : taskBrief2.getPreview(
                                    false,
                                    false);
                    PaintingTaskBrief taskBrief3 = princessEventTaskView.getTaskBrief();
                    taskType = taskBrief3 == null ? 1 : taskBrief3.getTaskType();
                }
            }
        }

        // With no match, or a null preview, no dialog is shown and the highlights are left
        // unchanged.
        if (previewUrl != null) {
            UnlockConfirmDialogFragment unlockConfirmDialogFragment = new UnlockConfirmDialogFragment();
            // Not cancelable, so the dialog can't be dismissed by back or an outside tap.
            unlockConfirmDialogFragment.setCancelable(false);
            Bundle arguments = new Bundle();
            arguments.putString("preview_url", previewUrl);
            arguments.putString("task_id", taskId);
            arguments.putInt("task_type", taskType);
            unlockConfirmDialogFragment.setArguments(arguments);
            // The callback lives only in a field and not in the arguments. onCreate therefore sets
            // it again on a restored dialog found by the tag "princess_event_unlock".
            unlockConfirmDialogFragment.onUnlockConfirmed = new UnlockConfirmCallback(taskId);
            FragmentManager childFragmentManager = getChildFragmentManager();
            Checks.checkNotNullValue(childFragmentManager, "childFragmentManager");
            unlockConfirmDialogFragment.show(childFragmentManager, "princess_event_unlock");
            // Passing null clears the highlight on every slot once the dialog is up.
            highlightTask(null);
        }
    }

    /** Starts the confirmed task once the unlock dialog reports it. */
    final class UnlockConfirmCallback extends LambdaBase implements ClickHandler {
        private final String taskId;

        UnlockConfirmCallback(String taskId) {
            super(1);
            this.taskId = taskId;
        }

        @Override
        public final Object invoke(Object it) {
            Checks.checkNotNullParameter((String) it, "it");
            // The callback's argument is only null-checked. When the dialog confirms, the
            // slots are scanned again by the id the callback was made with, and whatever brief
            // a matching slot holds at that moment is started, once per matching slot.
            for (int position = 0; position < 7; position++) {
                PrincessEventTaskView taskView = getPrincessTaskView(position);
                if (taskView != null) {
                    PaintingTaskBrief brief = taskView.getTaskBrief();
                    if (Checks.areEqual(brief != null ? brief.getId() : null, taskId)) {
                        startTask(brief);
                    }
                }
            }
            return Unit.INSTANCE;
        }
    }

    /**
     * Sets the three floating buttons from the shared event info, which is read again for each
     * check. Get-more and purchase are enabled only while some task is still locked.
     */
    public final void updateButtons() {
        PrincessEventInfo.Companion companion = PrincessEventInfo.Companion;
        boolean getMore = !companion.getPrincessEventInfo().isAllUnlocked();
        ViewGroup viewGroup = this.vgGetMore;
        if (viewGroup == null) {
            Checks.throwUninitialized("vgGetMore");
            throw null;
        }
        viewGroup.setEnabled(getMore);
        AppCompatTextView appCompatTextView = this.tvGetMore;
        if (appCompatTextView == null) {
            Checks.throwUninitialized("tvGetMore");
            throw null;
        }
        appCompatTextView.setEnabled(getMore);
        boolean allUnlocked = companion.getPrincessEventInfo().isAllUnlocked();
        // Starting needs at least 300 hearts and a task still locked
        boolean toStart = (companion.getPrincessEventInfo().getHeartCount() < 300 || allUnlocked) ? false : true;
        ViewGroup viewGroup2 = this.vgStart;
        if (viewGroup2 == null) {
            Checks.throwUninitialized("vgStart");
            throw null;
        }
        viewGroup2.setActivated(toStart);
        if (toStart) {
            // Reached on every call that finds start possible, including each onResume, so the
            // pulse replays on each return to the screen.
            ValueAnimator animator = (ValueAnimator) this.startButtonAnimator.getValue();
            Checks.checkNotNullValue(animator, "<get-startButtonAnimator>(...)");
            animator.start();
        }
        // When everything is unlocked, the start label and count are hidden and tvX shows the
        // all-unlocked text instead.
        if (allUnlocked) {
            AppCompatTextView appCompatTextView2 = tvStart;
            if (appCompatTextView2 == null) {
                Checks.throwUninitialized("tvStart");
                throw null;
            }
            appCompatTextView2.setVisibility(View.GONE);
            AppCompatTextView appCompatTextView3 = this.tvStartCount;
            if (appCompatTextView3 == null) {
                Checks.throwUninitialized("tvStartCount");
                throw null;
            }
            appCompatTextView3.setVisibility(View.GONE);
            AppCompatTextView appCompatTextView4 = this.tvX;
            if (appCompatTextView4 == null) {
                Checks.throwUninitialized("tvX");
                throw null;
            }
            appCompatTextView4.setText(getString(
                    R.string.princess_event_unlocked_all));
        } else {
            AppCompatTextView appCompatTextView5 = this.tvStartCount;
            if (appCompatTextView5 == null) {
                Checks.throwUninitialized("tvStartCount");
                throw null;
            }
            appCompatTextView5.setEnabled(toStart);
            AppCompatTextView appCompatTextView6 = this.tvStartCount;
            if (appCompatTextView6 == null) {
                Checks.throwUninitialized("tvStartCount");
                throw null;
            }
            // Shows the raw heart count, whether or not it reaches 300.
            appCompatTextView6.setText(String.valueOf(companion.getPrincessEventInfo().getHeartCount()));
        }
        boolean purchasable = !companion.getPrincessEventInfo().isAllUnlocked();
        ViewGroup viewGroup3 = this.vgPurchase;
        if (viewGroup3 == null) {
            Checks.throwUninitialized("vgPurchase");
            throw null;
        }
        viewGroup3.setEnabled(purchasable);
        AppCompatTextView appCompatTextView7 = this.tvPrice;
        if (appCompatTextView7 == null) {
            Checks.throwUninitialized("tvPrice");
            throw null;
        }
        appCompatTextView7.setEnabled(purchasable);
    }

    /**
     * A null id clears every slot's highlight, because the taskId != null test fails. Otherwise
     * only slots whose brief id equals taskId are highlighted; the hidden slot at position 0 is
     * included.
     */
    public final void highlightTask(String taskId) {
        for (int i = 0; i <= 6; i++) {
            PrincessEventTaskView princessEventTaskView = getPrincessTaskView(i);
            if (princessEventTaskView != null) {
                PaintingTaskBrief taskBrief = princessEventTaskView.getTaskBrief();
                princessEventTaskView.setHighlight(
                        taskId != null &&
                                Checks.areEqual((Object) (taskBrief == null
                                        ? null
                                        : taskBrief.getId()), taskId));
            }
        }
    }

    @Override
    public final void onCreate(@Nullable final Bundle bundle) {
        super.onCreate(bundle);
        // An unlock dialog restored with this fragment gets its callback again.
        Fragment restoredUnlock = getChildFragmentManager().findFragmentByTag("princess_event_unlock");
        if (restoredUnlock instanceof UnlockConfirmDialogFragment) {
            ((UnlockConfirmDialogFragment) restoredUnlock).onUnlockConfirmed = new UnlockConfirmCallback(restoredUnlock.requireArguments().getString("task_id"));
        }
        // The style has to be set here in onCreate, before the dialog is created.
        setStyle(
                DialogFragment.STYLE_NO_TITLE,
                R.style.TransparentTheme);
        applyDialogDefaults();
        FragmentActivity activity = getActivity();
        if (activity != null) {
            // The controller is attached only when an activity exists; onDestroyView releases it
            // either way.
            adController.attach(activity, null);
        }

        BillingViewModel billingViewModel = new ViewModelProvider(this)
                .get(BillingViewModel.class);
        this.billingViewModel = billingViewModel;
        // Both billing streams are observed with the fragment as lifecycle owner, each through a
        // FunctionObserver wrapping a handler that gets this fragment.
        billingViewModel.statusData.observe(
                this,
                new FunctionObserver(
                        new BillingStatusHandler(this)));
        BillingViewModel billingViewModel2 = this.billingViewModel;
        if (billingViewModel2 == null) {
            Checks.throwUninitialized("billingViewModel");
            throw null;
        }
        billingViewModel2.resultData.observe(
                this,
                new FunctionObserver(
                        new BillingResultHandler(this)));

        Bundle arguments = getArguments();
        if (arguments != null) {
            String extraFrom = arguments.getString("extra_from");
            // The show event is logged only when the arguments carry an extra_from value;
            // Factory.newInstance always puts one.
            if (extraFrom != null) {
                Analytics.Companion.logEvent(
                        BundleBuilder.bundleOf("from", extraFrom),
                        "PrincessEvent_show");
            }
        }
    }

    @Override
    @Nullable
    public final View onCreateView(
            @NotNull LayoutInflater inflater,
            @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        Checks.checkNotNullParameter(inflater, "inflater");
        // attachToRoot is false because the dialog fragment adds the returned view itself.
        return inflater.inflate(
                R.layout.fragment_princess_event,
                container,
                false);
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Releases the ad controller together with the view, although it was attached in onCreate.
        adController.release();
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Clears the resume flag, stops the countdown and marks the fragment and ad controller
        // inactive.
        this.isResumed = false;
        EventCountDownTimer timer = this.timer;
        if (timer != null) {
            timer.cancel();
        }
        this.isActive = false;
        this.adController.active = false;
    }

    @Override
    public final void onResume() {
        super.onResume();
        this.isResumed = true;
        // Buttons are refreshed before the slot locks, and the ad controller is switched on only
        // after both.
        updateButtons();
        for (int i = 0; i <= 6; i++) {
            PrincessEventTaskView princessEventTaskView = getPrincessTaskView(i);
            if (princessEventTaskView != null) {
                // The unlocked list is fetched again for each slot. A slot is locked unless its
                // brief id appears in that list, because setLock gets the negation of contains.
                List unlockedTaskIdList = PrincessEventInfo.Companion.getPrincessEventInfo()
                        .getUnlockedTaskIdList();
                PaintingTaskBrief taskBrief = princessEventTaskView.getTaskBrief();
                princessEventTaskView.setLock(
                        true ^
                                CollectionUtils.contains(
                                        unlockedTaskIdList,
                                        (taskBrief == null
                                                ? null
                                                : taskBrief.getId())));
            }
        }
        this.adController.active = true;
    }

    @Override
    public final void onViewCreated(@NotNull View view, @Nullable Bundle bundle) {
        Checks.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        final FragmentActivity activity = getActivity();
        // Returning here leaves every view field unbound, so later calls such as updateButtons in
        // onResume would throw.
        if (activity == null) {
            return;
        }
        View viewById = view.findViewById(R.id.tv_date);
        Checks.checkNotNullValue(viewById, "view.findViewById(R.id.tv_date)");
        this.tvDate = (AppCompatTextView) viewById;
        View viewById2 = view.findViewById(R.id.princess_task_1);
        Checks.checkNotNullValue(viewById2, "view.findViewById(R.id.princess_task_1)");
        this.princessTaskView1 = (PrincessEventTaskView) viewById2;
        View viewById3 = view.findViewById(R.id.princess_task_2);
        Checks.checkNotNullValue(viewById3, "view.findViewById(R.id.princess_task_2)");
        this.princessTaskView2 = (PrincessEventTaskView) viewById3;
        View viewById4 = view.findViewById(R.id.princess_task_3);
        Checks.checkNotNullValue(viewById4, "view.findViewById(R.id.princess_task_3)");
        this.princessTaskView3 = (PrincessEventTaskView) viewById4;
        View viewById5 = view.findViewById(R.id.princess_task_4);
        Checks.checkNotNullValue(viewById5, "view.findViewById(R.id.princess_task_4)");
        this.princessTaskView4 = (PrincessEventTaskView) viewById5;
        View viewById6 = view.findViewById(R.id.princess_task_5);
        Checks.checkNotNullValue(viewById6, "view.findViewById(R.id.princess_task_5)");
        this.princessTaskView5 = (PrincessEventTaskView) viewById6;
        View viewById7 = view.findViewById(R.id.princess_task_6);
        Checks.checkNotNullValue(viewById7, "view.findViewById(R.id.princess_task_6)");
        this.princessTaskView6 = (PrincessEventTaskView) viewById7;
        View viewById8 = view.findViewById(R.id.princess_task_hidden);
        Checks.checkNotNullValue(viewById8, "view.findViewById(R.id.princess_task_hidden)");
        this.princessTaskHidden = (PrincessEventTaskView) viewById8;
        View viewById9 = view.findViewById(R.id.cl_floating_button_left);
        Checks.checkNotNullValue(viewById9, "view.findViewById(R.id.cl_floating_button_left)");
        this.vgGetMore = (ViewGroup) viewById9;
        View viewById10 = view.findViewById(R.id.tv_get_more);
        Checks.checkNotNullValue(viewById10, "view.findViewById(R.id.tv_get_more)");
        this.tvGetMore = (AppCompatTextView) viewById10;
        View viewById11 = view.findViewById(R.id.cl_floating_button_center);
        Checks.checkNotNullValue(viewById11, "view.findViewById(R.id.cl_floating_button_center)");
        this.vgStart = (ViewGroup) viewById11;
        View viewById12 = view.findViewById(R.id.tv_start);
        Checks.checkNotNullValue(viewById12, "view.findViewById(R.id.tv_start)");
        this.tvStart = (AppCompatTextView) viewById12;
        View viewById13 = view.findViewById(R.id.tv_x);
        Checks.checkNotNullValue(viewById13, "view.findViewById(R.id.tv_x)");
        this.tvX = (AppCompatTextView) viewById13;
        View viewById14 = view.findViewById(R.id.tv_start_count);
        Checks.checkNotNullValue(viewById14, "view.findViewById(R.id.tv_start_count)");
        this.tvStartCount = (AppCompatTextView) viewById14;
        View viewById15 = view.findViewById(R.id.ll_floating_button_right);
        Checks.checkNotNullValue(viewById15, "view.findViewById(R.id.ll_floating_button_right)");
        this.vgPurchase = (ViewGroup) viewById15;
        View viewById16 = view.findViewById(R.id.tv_price);
        Checks.checkNotNullValue(viewById16, "view.findViewById(R.id.tv_price)");
        this.tvPrice = (AppCompatTextView) viewById16;
        // Needs billingViewModel from onCreate. The price follows the view lifecycle owner, so its
        // updates stop when the view is destroyed.
        billingViewModel.showPrice(getViewLifecycleOwner(), PurchaseClickListener.SKU_PRINCESS_UNLOCK_ALL, tvPrice);
        View viewById17 = view.findViewById(R.id.iv_close);
        Checks.checkNotNullValue(viewById17, "view.findViewById(R.id.iv_close)");
        this.ivClose = (AppCompatImageView) viewById17;
        View viewById18 = view.findViewById(R.id.reward_animation_view);
        Checks.checkNotNullValue(viewById18, "view.findViewById(R.id.reward_animation_view)");
        this.rewardTaskAnimationView = (ConstellationsRewardTaskAnimationView) viewById18;
        View viewById19 = view.findViewById(R.id.loading);
        Checks.checkNotNullValue(viewById19, "view.findViewById(R.id.loading)");
        this.loadingView = viewById19;
        Bundle arguments = getArguments();
        // The literal values stand in only when an argument is missing; Factory.newInstance always
        // supplies both from the EventItem.
        String startDate = arguments == null ? null : arguments.getString("extra_start_date");
        if (startDate == null) {
            startDate = "2023/4/28";
        }
        Bundle arguments2 = getArguments();
        String endDate = arguments2 == null ? null : arguments2.getString("extra_end_date");
        if (endDate == null) {
            endDate = "2023/5/5";
        }
        // Dates are "year/month/day"; only month and day are shown
        Iterable parsedStartDate = StringUtils.split(
                startDate,
                new String[]{"/"});
        List startParts = new ArrayList(IterableUtils.collectionSizeOrDefault(parsedStartDate, 10));
        Iterator startIterator = parsedStartDate.iterator();

        while (startIterator.hasNext()) {
            String part = (String) startIterator.next();
            // Integer.parseInt throws NumberFormatException on any part that is not a plain
            // integer.
            startParts.add(Integer.parseInt(part));
        }

        // Example: parts [y, 12, 3] give month 12 and day 3. A string with fewer than three parts
        // makes get(2) throw.
        int month_start = ((Number) startParts.get(1)).intValue();
        int day_start = ((Number) startParts.get(2)).intValue();
        Iterable parsedEndDate = StringUtils.split(
                endDate,
                new String[]{"/"});
        List endParts = new ArrayList(IterableUtils.collectionSizeOrDefault(parsedEndDate, 10));
        Iterator endIterator = parsedEndDate.iterator();

        while (endIterator.hasNext()) {
            String part = (String) endIterator.next();
            endParts.add(Integer.parseInt(part));
        }

        int month_end = ((Number) endParts.get(1)).intValue();
        int day_end = ((Number) endParts.get(2)).intValue();
        AppCompatTextView dateView = this.tvDate;
        if (dateView == null) {
            Checks.throwUninitialized("tvDate");
            throw null;
        }
        // The format receives start month, start day, end month and end day in that order.
        dateView.setText(this.getString(
                R.string.easter_date,
                new Object[]{month_start, day_start, month_end, day_end}));
        ViewGroup floatingButton = this.vgGetMore;
        if (floatingButton == null) {
            Checks.throwUninitialized("vgGetMore");
            throw null;
        }
        // Each floating button and the close icon get their own listener that holds this fragment
        // and the activity.
        floatingButton.setOnClickListener(new GetMoreClickListener(6, this, activity));
        floatingButton = this.vgStart;
        if (floatingButton == null) {
            Checks.throwUninitialized("vgStart");
            throw null;
        }
        floatingButton.setOnClickListener(new StartClickListener(15, this, activity));
        floatingButton = this.vgPurchase;
        if (floatingButton == null) {
            Checks.throwUninitialized("vgPurchase");
            throw null;
        }
        floatingButton.setOnClickListener(new PurchaseClickListener(9, this, activity));
        AppCompatImageView closeButton = this.ivClose;
        if (closeButton == null) {
            Checks.throwUninitialized("ivClose");
            throw null;
        }
        closeButton.setOnClickListener(new CloseClickListener(this, 11));
        FragmentActivity parentActivity = this.getActivity();
        if (parentActivity != null) {
            Application app = parentActivity.getApplication();
            Checks.checkNotNullValue(app, "parentActivity.application");
            // The task-list view model is scoped to this fragment and built by a factory that
            // receives the application.
            ViewModelProvider viewModelFactory = new ViewModelProvider(
                    this,
                    new EventTaskListViewModelFactory(
                            app, "5iKwYwQcOQ", null, 12));
            // The task list is observed with the fragment as owner; the observer also holds the
            // parent activity.
            viewModelFactory.get(EventTaskListViewModel.class).getTasks()
                    .observe(this, new FragmentActivityObserver(1, this, parentActivity));
            // ActivityStateViewModel and PrincessEventViewModel come from the activity's provider,
            // so they share state with the activity and its other fragments.
            LiveData stateData = new ViewModelProvider(parentActivity)
                    .get(ActivityStateViewModel.class).stateData;
            ActivityStateHandler stateHandler = new ActivityStateHandler(this);
            stateData.observe(this, new FunctionObserver(stateHandler));

            this.princessEventViewModel = new ViewModelProvider(parentActivity)
                    .get(PrincessEventViewModel.class);
            LiveData eventData = princessEventViewModel.getEventData();
            PrincessEventHandler eventHandler = new PrincessEventHandler(this);
            eventData.observe(this, new FunctionObserver(eventHandler));
        }
    }

    /**
     * Builds the fragment with the event's start and end dates and the caller's source in its
     * arguments.
     */
    public static final class Factory {
        @NotNull
        public static PrincessEventFragment newInstance(
                @NotNull EventItem eventItem,
                @NotNull final String extraFrom) {
            Checks.checkNotNullParameter(eventItem, "event");
            Checks.checkNotNullParameter(extraFrom, "from");
            PrincessEventFragment fragment = new PrincessEventFragment();
            // Not cancelable, so the dialog can't be dismissed by back or an outside tap; the
            // close icon's listener is wired in onViewCreated.
            fragment.setCancelable(false);
            Bundle args = new Bundle();
            args.putString(
                    "extra_start_date",
                    eventItem.getStartDate());
            args.putString(
                    "extra_end_date",
                    eventItem.getEndDate());
            // Read by onCreate to log the show event.
            args.putString("extra_from", extraFrom);
            fragment.setArguments(args);
            return fragment;
        }
    }
}

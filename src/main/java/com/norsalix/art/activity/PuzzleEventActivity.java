/*
 * An Android activity that shows one puzzle event: six task tiles and a poster split into six
 * lock/piece slots. Launcher.createIntent passes the event id, and onCreate observes that event's
 * load result. On success it binds the views, loads the event artwork, binds the tasks and starts
 * observing subscription and unlock state. On failure it shows a toast and closes. Tapping a
 * finished task opens its detail dialog; tapping an unfinished one opens the painting screen,
 * which may first need the free unlock or a purchase. onResume re-applies stored task state and
 * redraws the pieces and the color button, and the purchase controller follows pause, resume and
 * destroy.
 */
package com.norsalix.art.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import com.coloring.games.paint.by.number.magic.color.R;
import com.ixvonix.lib.Analytics;
import com.ixvonix.lib.BillingViewModel;
import com.ixvonix.lib.BundleBuilder;
import com.ixvonix.lib.ClickHandler;
import com.ixvonix.lib.CreativePaintLauncher;
import com.ixvonix.lib.EventListViewModel;
import com.ixvonix.lib.EventListViewModelFactory;
import com.ixvonix.lib.EventLoadTask;
import com.ixvonix.lib.EventRepository;
import com.ixvonix.lib.FeatureConfig;
import com.ixvonix.lib.FileUtils;
import com.ixvonix.lib.ImageLoadUtils;
import com.ixvonix.lib.LocalPostPreviewLoader;
import com.ixvonix.lib.LogUtils;
import com.ixvonix.lib.PostPreviewLoader;
import com.ixvonix.lib.PurchaseController;
import com.ixvonix.lib.PurchaseControllers;
import com.ixvonix.lib.ResultWrapper;
import com.ixvonix.lib.SubscriptionStateHandler;
import com.ixvonix.lib.SubscriptionViewModel;
import com.ixvonix.lib.TaskLockConfig;
import com.ixvonix.lib.TaskStateStore;
import com.ixvonix.lib.Toaster;
import com.ixvonix.lib.UnlockTaskCallback;
import com.ixvonix.lib.UnlockTaskListHandler;
import com.ixvonix.lib.UnlockTaskViewModel;
import com.norsalix.art.activity.fragment.TaskDetailDialogFragment;
import com.norsalix.art.database.entity.UnlockTaskInfo;
import com.norsalix.art.model.EventItem;
import com.norsalix.art.model.ExecuteStatus;
import com.norsalix.art.model.PaintingTask;
import com.norsalix.art.model.PaintingTaskBrief;
import com.norsalix.art.model.PuzzleEventInfo;
import com.norsalix.art.view.PuzzleEventTaskView;
import com.safedk.android.analytics.brandsafety.BrandSafetyUtils;
import com.safedk.android.analytics.brandsafety.DetectTouchUtils;
import com.safedk.android.utils.Logger;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * View fields are looked up only after the event loads, so they stay null until then; methods that
 * can run earlier, such as those called from onResume, return early while puzzleEventInfo is null.
 */
public final class PuzzleEventActivity extends BaseActivity {
    public static final int DEFAULT_VALUE = 0;

    /**
     * Intent extra keys written by Launcher.createIntent and read in onCreate; a missing id closes
     * the screen.
     */
    private static final String EXTRA_ID = "id";
    private static final String EXTRA_FROM = "extra_from";

    public EventListViewModel eventListViewModel;
    public UnlockTaskViewModel taskViewModel;
    public BillingViewModel billingViewModel;

    public ConstraintLayout clContainer;
    public AppCompatImageView ivBanner;
    public AppCompatImageView ivTitle;
    public AppCompatImageView ivDescription;

    public ConstraintLayout clTasks;
    public PuzzleEventTaskView taskView1;
    public PuzzleEventTaskView taskView2;
    public PuzzleEventTaskView taskView3;
    public PuzzleEventTaskView taskView4;
    public PuzzleEventTaskView taskView5;
    public PuzzleEventTaskView taskView6;

    public ConstraintLayout clPoster;
    public AppCompatImageView ivPosterBorder;
    public AppCompatImageView ivLock1;
    public AppCompatImageView ivLock2;
    public AppCompatImageView ivLock3;
    public AppCompatImageView ivLock4;
    public AppCompatImageView ivLock5;
    public AppCompatImageView ivLock6;
    public AppCompatImageView ivPuzzle1;
    public AppCompatImageView ivPuzzle2;
    public AppCompatImageView ivPuzzle3;
    public AppCompatImageView ivPuzzle4;
    public AppCompatImageView ivPuzzle5;
    public AppCompatImageView ivPuzzle6;
    public AppCompatImageView ivPostPreview;
    public AppCompatImageView ivColorButton;
    public AppCompatImageView ivClose;
    public View loadingView;

    /**
     * Set when the event load reports ordinal 0, and null before that; most methods use it as
     * their guard.
     */
    @Nullable
    public PuzzleEventInfo puzzleEventInfo;
    /**
     * Ids listed here are blocked: onTaskClicked and openPaintingTask only log them and do not
     * open a dialog or painting. The set holds no duplicates and keeps insertion order.
     */
    @NotNull
    public final LinkedHashSet<String> processingTaskIds = new LinkedHashSet<>();
    /**
     * The last task of the bound list, treated as the poster task: bindTasks sets it,
     * onGiftPosterClick opens it, and refreshPuzzleStatus previews it.
     */
    @Nullable
    public PaintingTaskBrief currentTaskBrief;
    /**
     * Checked by onTaskClicked; a task whose id appears here opens without using the free unlock
     * or a purchase.
     */
    @NotNull
    public List<UnlockTaskInfo> unlockTaskList = new ArrayList<>();
    /**
     * Started from onTaskClicked when an unlock must be bought; active only while resumed and
     * released in onDestroy.
     */
    @NotNull
    public PurchaseController purchaseController = PurchaseControllers.create();

    /**
     * Shared by all six tiles. The tag must be the tile's PaintingTaskBrief, because the cast
     * fails for any other type; a tile without a tag ignores the tap.
     */
    @NotNull
    public final View.OnClickListener taskClickListener = v -> {
        Object tag = v.getTag();
        if (tag != null) {
            onTaskClicked((PaintingTaskBrief) tag);
        }
    };

    /**
     * Closes at once without an event id; otherwise creates the view models and defers all view
     * setup to the load callback below.
     */
    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_puzzle_event);

        Intent intent = getIntent();
        // A null intent and a missing extra both give a null id.
        String id = intent != null ? intent.getStringExtra(EXTRA_ID) : null;
        if (id == null) {
            finish();
            return;
        }

        // The event list view model needs the Application, so it is built through its own factory
        // rather than the default one.
        eventListViewModel = new ViewModelProvider(this, new EventListViewModelFactory(getApplication()))
                .get(EventListViewModel.class);
        billingViewModel = new ViewModelProvider(this).get(BillingViewModel.class);
        // Emits the load result for this event id; the observer added at the end of onCreate runs
        // for each result while the activity is at least started.
        LiveData data = EventRepository.Companion.getEventLiveData(id);
        // Ordinal 0 builds the screen and ordinal 1 handles a failed fetch; any other ordinal does
        // nothing and returns Unit.
        ClickHandler onEventLoaded = result -> {
            int ordinal = ((ResultWrapper) result).status.ordinal();
            if (ordinal == 0) {
                // The event is read again by id from the companion store, and if the store has
                // none the screen closes.
                puzzleEventInfo = PuzzleEventInfo.Companion.getEvent(id);

                if (puzzleEventInfo == null) {
                    finish();
                    return Unit.INSTANCE;
                }

                // The show event is logged only when the caller passed a source in extra_from.
                String from = getIntent().getStringExtra(EXTRA_FROM);
                if (from != null) {
                    Bundle bundle = BundleBuilder.of("eventKey",
                            id, "from", from);
                    Analytics.Companion.logEvent(bundle, "PuzzleEvent_show");
                }

                PuzzleEventInfo eventInfo = puzzleEventInfo;
                if (eventInfo != null) {
                    eventInfo.recordShownGuideDialog();

                    // Views are found only here, so each tile, lock, piece and button field
                    // depends on this block having run.
                    clContainer = findViewById(R.id.cl_container);
                    ivBanner = findViewById(R.id.iv_banner);
                    ivTitle = findViewById(R.id.iv_title);
                    ivDescription = findViewById(R.id.iv_description);

                    clTasks = findViewById(R.id.cl_tasks);
                    taskView1 = findViewById(R.id.puzzle_event_task_1);
                    taskView2 = findViewById(R.id.puzzle_event_task_2);
                    taskView3 = findViewById(R.id.puzzle_event_task_3);
                    taskView4 = findViewById(R.id.puzzle_event_task_4);
                    taskView5 = findViewById(R.id.puzzle_event_task_5);
                    taskView6 = findViewById(R.id.puzzle_event_task_6);

                    clPoster = findViewById(R.id.cl_poster);
                    ivPosterBorder = findViewById(R.id.iv_poster_border);
                    ivLock1 = findViewById(R.id.iv_lock_1);
                    ivLock2 = findViewById(R.id.iv_lock_2);
                    ivLock3 = findViewById(R.id.iv_lock_3);
                    ivLock4 = findViewById(R.id.iv_lock_4);
                    ivLock5 = findViewById(R.id.iv_lock_5);
                    ivLock6 = findViewById(R.id.iv_lock_6);
                    ivPuzzle1 = findViewById(R.id.iv_puzzle_1);
                    ivPuzzle2 = findViewById(R.id.iv_puzzle_2);
                    ivPuzzle3 = findViewById(R.id.iv_puzzle_3);
                    ivPuzzle4 = findViewById(R.id.iv_puzzle_4);
                    ivPuzzle5 = findViewById(R.id.iv_puzzle_5);
                    ivPuzzle6 = findViewById(R.id.iv_puzzle_6);
                    ivPostPreview = findViewById(R.id.iv_post_preview);

                    ivColorButton = findViewById(R.id.iv_button);
                    ivClose = findViewById(R.id.iv_close);
                    loadingView = findViewById(R.id.loading);

                    // Each artwork url is optional; a null url skips loading and leaves the
                    // layout's default look.
                    String puzzleBg = eventInfo.getPuzzleBg();
                    if (puzzleBg != null) {
                        ImageLoadUtils.safeLoad(clContainer, puzzleBg);
                    }
                    String puzzleTopBg = eventInfo.getPuzzleTopBg();
                    if (puzzleTopBg != null) {
                        ImageLoadUtils.loadUrl(ivBanner, puzzleTopBg, null);
                    }
                    String puzzleImgTitleDate = eventInfo.getPuzzleImgTitleDate();
                    if (puzzleImgTitleDate != null) {
                        ImageLoadUtils.loadUrl(ivTitle, puzzleImgTitleDate, null);
                    }
                    String puzzleImgDesc = eventInfo.getPuzzleImgDesc();
                    if (puzzleImgDesc != null) {
                        ImageLoadUtils.loadUrl(ivDescription, puzzleImgDesc, null);
                    }
                    String puzzleBgArea = eventInfo.getPuzzleBgArea();
                    if (puzzleBgArea != null) {
                        ImageLoadUtils.safeLoad(clPoster, puzzleBgArea);
                    }
                    String puzzleImgBorderOverall = eventInfo.getPuzzleImgBorderOverall();
                    if (puzzleImgBorderOverall != null) {
                        ImageLoadUtils.loadUrl(ivPosterBorder, puzzleImgBorderOverall, null);
                    }
                    // Slot i maps to the mask getters in alternating order Left1, Right1, Left2,
                    // Right2, Left3, Right3, so i=3 loads Right2 into ivLock4. For i=6 both
                    // switches give null and the slot lookups return null, so nothing loads.
                    for (int i = 0; i < 7; i++) {
                        String maskUrl;
                        switch (i) {
                            case 0:
                                maskUrl = eventInfo.getPuzzleMaskLeft1();
                                break;
                            case 1:
                                maskUrl = eventInfo.getPuzzleMaskRight1();
                                break;
                            case 2:
                                maskUrl = eventInfo.getPuzzleMaskLeft2();
                                break;
                            case 3:
                                maskUrl = eventInfo.getPuzzleMaskRight2();
                                break;
                            case 4:
                                maskUrl = eventInfo.getPuzzleMaskLeft3();
                                break;
                            case 5:
                                maskUrl = eventInfo.getPuzzleMaskRight3();
                                break;
                            default:
                                maskUrl = null;
                                break;
                        }
                        if (maskUrl != null) {
                            AppCompatImageView lockView = getLockImageView(i);
                            if (lockView != null) {
                                ImageLoadUtils.loadUrl(lockView, maskUrl, null);
                            }
                        }

                        // The unlock artwork of a slot goes into the piece view of the same slot,
                        // so i=2 loads UnlockLeft2 into ivPuzzle3.
                        String unlockUrl;
                        switch (i) {
                            case 0:
                                unlockUrl = eventInfo.getPuzzleUnlockLeft1();
                                break;
                            case 1:
                                unlockUrl = eventInfo.getPuzzleUnlockRight1();
                                break;
                            case 2:
                                unlockUrl = eventInfo.getPuzzleUnlockLeft2();
                                break;
                            case 3:
                                unlockUrl = eventInfo.getPuzzleUnlockRight2();
                                break;
                            case 4:
                                unlockUrl = eventInfo.getPuzzleUnlockLeft3();
                                break;
                            default:
                                unlockUrl = null;
                                break;
                        }
                        if (unlockUrl != null) {
                            AppCompatImageView puzzleView = getPuzzleImageView(i);
                            if (puzzleView != null) {
                                ImageLoadUtils.loadUrl(puzzleView, unlockUrl, null);
                            }
                        }
                    }

                    PuzzleEventInfo currentInfo = puzzleEventInfo;
                    // Binding the tiles also sets currentTaskBrief and redraws the pieces and the
                    // color button.
                    bindTasks(currentInfo != null ? currentInfo.getResList() : null);

                    ivClose.setOnClickListener(v -> finish());

                    // The color button and the poster preview share one handler, so their gating
                    // and analytics are the same.
                    ivColorButton.setOnClickListener(v -> onGiftPosterClick());

                    ivPostPreview.setOnClickListener(v -> onGiftPosterClick());

                    LiveData subscriptionState = new ViewModelProvider(this).get(SubscriptionViewModel.class).subscriptionState;
                    // Subscription changes are handed to a handler built with this activity, tied
                    // to its lifecycle.
                    subscriptionState.observe(this, new CallbackObserver(new SubscriptionStateHandler(this)));

                    // The unlock task view model is created only after a successful load, so it is
                    // null before then.
                    taskViewModel = new ViewModelProvider(this).get(UnlockTaskViewModel.class);
                    LiveData unlockTasks = taskViewModel.getUnlockTasks();
                    unlockTasks.observe(this, new CallbackObserver(new UnlockTaskListHandler(this)));
                }

                // Binding again does not double-count finished tasks: bindTasks records a done
                // task only when its id is not yet in the finished set.
                PuzzleEventInfo latestInfo = puzzleEventInfo;
                bindTasks(latestInfo != null ? latestInfo.getResList() : null);
            } else if (ordinal == 1) {
                // A failed fetch shows a long toast, cancels this event's pending load task with
                // interruption, and closes the screen.
                Toaster.Companion.makeText(this, R.string.toast_message_failed_to_fetch_picture, Toast.LENGTH_LONG).show();

                // Load tasks are keyed by event id; with no entry there is nothing to cancel.
                EventLoadTask loadTask = EventRepository.loadTasks.get(id);
                if (loadTask != null) {
                    loadTask.cancel(true);
                }
                finish();
            }
            return Unit.INSTANCE;
        };
        // The observer is tied to this activity, so results stop arriving once it is destroyed.
        data.observe(this, new CallbackObserver(onEventLoaded));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        purchaseController.release();
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Cleared on pause and set again in onResume, so the controller is active only while this
        // screen is in the foreground.
        purchaseController.active = false;
    }

    @Override
    public final void onResume() {
        super.onResume();
        purchaseController.active = true;

        // Runs on every resume, so progress made in the painting screen (the poster's too) shows up
        // when the user returns: a finished picture is framed and its tap opens its detail dialog.
        if (puzzleEventInfo != null) {
            // Stored state is applied to every brief before binding, so bindTasks sees the current
            // execute statuses when it counts finished tasks.
            for (PaintingTaskBrief task : puzzleEventInfo.getResList()) TaskStateStore.apply(task);
            bindTasks(puzzleEventInfo.getResList());
        }
        // These run even before the event loads; both return early while puzzleEventInfo is null.
        refreshPuzzleStatus();
        updateColorButton();
    }

    /**
     * Opens the poster task only when every task is finished or the user is subscribed; otherwise
     * the tap is ignored without feedback.
     */
    public final void onGiftPosterClick() {
        PaintingTaskBrief task = currentTaskBrief;
        if (task == null) {
            return;
        }
        PuzzleEventInfo event = puzzleEventInfo;
        if (event == null) {
            return;
        }
        // For example, 4 of 6 tasks done and no subscription returns here; with a subscription the
        // poster opens regardless of the count.
        if (!event.isFinishedAllTasks() && !BillingViewModel.isSubscribed(this)) {
            return;
        }
        onTaskClicked(task);

        // Analytics is logged after the task has been handled, and only when the event has an id.
        String id = event.getId();
        if (id == null) {
            return;
        }
        Bundle bundle = BundleBuilder.of("eventKey", id,
                "button", "color");
        Analytics.Companion.logEvent(bundle, "PuzzleEvent_GiftPoster_onClick");
    }

    /**
     * The button is enabled when all tasks are finished and the poster task is not Done, or
     * whenever the user is subscribed. For example, all tasks finished, poster Done and no
     * subscription gives disabled. A null currentTaskBrief compares as not Done.
     */
    public final void updateColorButton() {
        PuzzleEventInfo event = puzzleEventInfo;
        if (event == null) {
            return;
        }
        PaintingTaskBrief task = currentTaskBrief;
        boolean enabled = (event.isFinishedAllTasks()
                && (task != null ? task.getExecuteStatus() : null) != ExecuteStatus.Done)
                || BillingViewModel.isSubscribed(this);
        ivColorButton.setEnabled(enabled);
        // The artwork follows the enabled state; a null url keeps whatever image was loaded
        // before.
        String url = enabled ? event.getPuzzleColorButton() : event.getPuzzleColorButtonUnable();
        if (url != null) {
            ImageLoadUtils.safeLoad(ivColorButton, url);
        }
    }

    /**
     * Records newly finished tasks, binds the first six tasks to tiles, passes the id list to the
     * event, makes the last task the poster task and loads the tile background from the first
     * task's type. A null list does nothing.
     */
    public final void bindTasks(List<PaintingTaskBrief> tasks) {
        PuzzleEventInfo event = puzzleEventInfo;
        if (event == null) {
            return;
        }

        if (tasks != null) {
            int index = 0;
            for (PaintingTaskBrief task : tasks) {
                // Record finished tasks that the event has not counted yet
                if (task.getExecuteStatus() == ExecuteStatus.Done && !Intrinsics.areEqual(task.getId(), event.getPosterId())
                        && !event.getPuzzleEventSaveInfo().getFinishedTaskIdSet().contains(task.getId())) {
                    event.recordTaskDone(task.getId());
                }

                // Only positions 0 to 5 have tiles; later tasks get no tile but still count in the
                // id list and can become the poster task.
                PuzzleEventTaskView targetView;
                switch (index) {
                    case 0:
                        targetView = taskView1;
                        break;
                    case 1:
                        targetView = taskView2;
                        break;
                    case 2:
                        targetView = taskView3;
                        break;
                    case 3:
                        targetView = taskView4;
                        break;
                    case 4:
                        targetView = taskView5;
                        break;
                    case 5:
                        targetView = taskView6;
                        break;
                    default:
                        targetView = null;
                        break;
                }

                if (targetView != null) {
                    targetView.setTask(task);
                    targetView.setPuzzleEvent(event);
                    targetView.setOnClickListener(taskClickListener);
                }
                index++;
            }
        }
        if (tasks != null) {
            // Ids are collected in list order, with the list size as the capacity hint.
            ArrayList<String> taskIds = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(tasks, 10));
            for (PaintingTaskBrief task : tasks) {
                taskIds.add(task.getId());
            }
            event.updateTaskIdList(taskIds);
        }

        if (tasks != null) {
            // The last element becomes the poster task. An empty list keeps the previous value and
            // skips the redraw.
            PaintingTaskBrief lastTask = CollectionsKt.lastOrNull(tasks);
            if (lastTask != null) {
                currentTaskBrief = lastTask;
                refreshPuzzleStatus();
                updateColorButton();
            }
        }

        if (tasks != null) {
            PaintingTaskBrief firstTask = CollectionsKt.firstOrNull(tasks);
            if (firstTask != null) {
                String url;
                // The first task's type picks the tile background: 0 uses the square image, 1 the
                // wallpaper image, and any other type none.
                switch (firstTask.getTaskType()) {
                    case 0:
                        url = event.getPuzzleBgAreaSquare();
                        break;
                    case 1:
                        url = event.getPuzzleBgAreaWallpaper();
                        break;
                    default:
                        url = null;
                        break;
                }
                if (url != null) {
                    ImageLoadUtils.safeLoad(clTasks, url);
                }
            }
        }
    }

    /**
     * A Done task opens its detail dialog unless its id is blocked; any other status goes to
     * openPaintingTask, maybe after an unlock step. Analytics is logged on every call past the
     * event guard, even when nothing opens or a purchase starts.
     */
    public final void onTaskClicked(PaintingTaskBrief task) {
        PuzzleEventInfo event = puzzleEventInfo;
        if (event == null) {
            return;
        }
        if (task.getExecuteStatus() == ExecuteStatus.Done) {
            String taskId = task.getId();
            if (processingTaskIds.contains(taskId)) {
                LogUtils.logJoined("Task ", taskId, " is in processing.", "PuzzleEventActivity");
            } else {
                TaskDetailDialogFragment dialog = TaskDetailDialogFragment.Factory.create(taskId, task);
                // The dialog cannot be dismissed with back or an outside tap, only through its own
                // controls.
                dialog.setCancelable(false);
                FragmentManager supportFragmentManager = getSupportFragmentManager();
                dialog.show(supportFragmentManager, "task_detail_dialog");
            }
        } else {
            // Gating applies only while the lock flag is on. A task opens free when it is already
            // in unlockTaskList, is the current poster task, or all puzzle events are in debugging
            // mode.
            if (TaskLockConfig.lockEnabled) {
                boolean alreadyUnlocked = false;
                for (UnlockTaskInfo unlockTaskInfo : unlockTaskList) {
                    if (Intrinsics.areEqual(unlockTaskInfo.taskId, task.getId())) {
                        alreadyUnlocked = true;
                        break;
                    }
                }
                PaintingTaskBrief current = currentTaskBrief;
                if (!alreadyUnlocked
                        && !Intrinsics.areEqual(task.getId(), current != null ? current.getId() : null)
                        && !EventItem.Companion.getDebuggingAllPuzzleEvent()) {
                    // A true unlockFirstPic means the free unlock is spent. On the first gated tap
                    // it is false, so the task is recorded and opens; a later different task
                    // without a subscription shows the loading view and starts a purchase.
                    if (event.getPuzzleEventSaveInfo().getUnlockFirstPic()) {
                        // The free unlock is used up, further tasks need a subscription
                        if (!BillingViewModel.isSubscribed(this)) {
                            // The loading view is shown before the purchase flow starts; the
                            // callback gets this activity and the tapped task.
                            loadingView.setVisibility(View.VISIBLE);
                            purchaseController.start(this, new UnlockTaskCallback(this, task));
                        } else {
                            event.recordUnlockFirstPic();
                            openPaintingTask(task);
                        }
                    } else {
                        // Nothing unlocked yet, the first task is free
                        event.recordUnlockFirstPic();
                        openPaintingTask(task);
                    }
                } else {
                    openPaintingTask(task);
                }
            } else {
                openPaintingTask(task);
            }
        }

        Analytics.Companion.logEvent(BundleBuilder.of("from", "puzzle_event"), "Image_onClick");
        Analytics.Companion.logTaskEventItemClick(task.getId());
    }

    public final void openPaintingTask(PaintingTaskBrief task) {
        String taskId = task.getId();
        if (processingTaskIds.contains(taskId)) {
            LogUtils.logJoined("Task ", taskId, " is in processing.", "PuzzleEventActivity");
            return;
        }
        // The feature config picks the screen: the creative paint flow is started for a result,
        // otherwise the painting activity is started; both get "puzzle_event" as the source.
        if (FeatureConfig.useCreativePaint()) {
            CreativePaintLauncher.startForResult(this, taskId, "puzzle_event");
        } else {
            safedkStartActivity(this, PaintingTaskActivity.Launcher.createIntent(this, task, "puzzle_event"));
        }
    }

    /**
     * Redraws the six slots, then the poster preview. The count is the full task list size when
     * subscribed, otherwise the size of the finished set. For example, 2 finished, not subscribed
     * and not all done shows pieces in slots 0 and 1 and locks in slots 2 to 5.
     */
    public final void refreshPuzzleStatus() {
        PuzzleEventInfo event = puzzleEventInfo;
        if (event == null) {
            return;
        }

        int preFinishedCount = BillingViewModel.isSubscribed(this)
                ? event.getResList().size()
                : event.getPuzzleEventSaveInfo().getFinishedTaskIdSet().size();

        // When every task is finished or the user is subscribed, each slot hides both its lock and
        // its piece. Locks use INVISIBLE and keep their space, while pieces use GONE.
        boolean allVipUnlock = event.isFinishedAllTasks() || BillingViewModel.isSubscribed(this);

        for (int index = 0; index < 6; index++) {
            View lockView = getLockImageView(index);
            View puzzleView = getPuzzleImageView(index);
            if (allVipUnlock) {
                if (lockView != null) {
                    lockView.setVisibility(View.INVISIBLE);
                }
                if (puzzleView != null) {
                    puzzleView.setVisibility(View.GONE);
                }
            } else if (index < preFinishedCount) {
                // Unlocked
                if (lockView != null) {
                    lockView.setVisibility(View.INVISIBLE);
                }
                if (puzzleView != null) {
                    puzzleView.setVisibility(View.VISIBLE);
                }
            } else {
                // Not unlocked
                if (lockView != null) {
                    lockView.setVisibility(View.VISIBLE);
                }
                if (puzzleView != null) {
                    puzzleView.setVisibility(View.GONE);
                }
            }
        }

        // handle post preview
        PaintingTaskBrief lastTask = currentTaskBrief;
        if (lastTask == null) {
            return;
        }
        // Until every task is finished, the plain preview is shown whatever the poster's status.
        if (event.isFinishedAllTasks()) {
            switch (lastTask.getExecuteStatus()) {
                case None:
                    loadPostPreview(lastTask.getTaskType(), lastTask.getPreview(false, false));
                    break;
                case Processing: {
                    // While processing, a local preview file is shown if one exists at the task's
                    // preview path; otherwise the plain preview is loaded. isProcessing is always
                    // true on this branch.
                    String localPreviewPath = PaintingTask.Companion.getPreviewPath(this, lastTask.getId());
                    if (FileUtils.fileExists(localPreviewPath)) {
                        boolean isProcessing = lastTask.getExecuteStatus() == ExecuteStatus.Processing;
                        int taskType = lastTask.getTaskType();
                        AppCompatImageView view = ivPostPreview;
                        view.setImageResource(0);
                        view.post(new LocalPostPreviewLoader(view, taskType, localPreviewPath, isProcessing, 0));
                    } else {
                        loadPostPreview(lastTask.getTaskType(), lastTask.getPreview(false, false));
                    }
                    break;
                }
                // A finished poster prefers its finished preview and falls back to the plain
                // preview when that is null.
                case Done: {
                    String previewFinish = lastTask.getPreviewFinish();
                    String finishedUrl = previewFinish == null ? lastTask.getPreview(false, false) : previewFinish;
                    loadPostPreview(lastTask.getTaskType(), finishedUrl);
                    break;
                }
                // Any other status leaves the current preview unchanged.
                default:
                    break;
            }
        } else {
            loadPostPreview(lastTask.getTaskType(), lastTask.getPreview(false, false));
        }
    }

    /**
     * Clears the old image first so it is not shown while the loader, posted to the view's queue,
     * runs later.
     */
    public final void loadPostPreview(int taskType, String url) {
        AppCompatImageView view = ivPostPreview;
        view.setImageResource(0);
        view.post(new PostPreviewLoader(view, taskType, url, 0));
    }

    /**
     * Maps slots 0 to 5 to the lock views; any other index gives null, and every caller skips
     * null.
     */
    public final AppCompatImageView getLockImageView(int index) {
        switch (index) {
            case 0:
                return ivLock1;
            case 1:
                return ivLock2;
            case 2:
                return ivLock3;
            case 3:
                return ivLock4;
            case 4:
                return ivLock5;
            case 5:
                return ivLock6;
            default:
                return null;
        }
    }

    /**
     * Same mapping as getLockImageView but for the piece views; out-of-range indexes give null.
     */
    public final AppCompatImageView getPuzzleImageView(int index) {
        switch (index) {
            case 0:
                return ivPuzzle1;
            case 1:
                return ivPuzzle2;
            case 2:
                return ivPuzzle3;
            case 3:
                return ivPuzzle4;
            case 4:
                return ivPuzzle5;
            case 5:
                return ivPuzzle6;
            default:
                return null;
        }
    }

    /**
     * Logs the call and returns on a null intent; otherwise it reports the intent to the ad-click
     * detector before starting it with the given context.
     */
    public static void safedkStartActivity(Context context, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        BrandSafetyUtils.detectAdClick(intent, "bolts");
        context.startActivity(intent);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        DetectTouchUtils.activityOnTouch("bolts", event);
        return super.dispatchTouchEvent(event);
    }

    /**
     * Builds the launch intent with the event's id and the caller's source. onCreate closes the
     * screen when the id extra is null.
     */
    public static final class Launcher {
        @NotNull
        public static Intent createIntent(@NotNull FragmentActivity context, @NotNull EventItem event,
                @NotNull String from) {
            Intent intent = new Intent(context, PuzzleEventActivity.class);
            intent.putExtra(EXTRA_ID, event.getId());
            intent.putExtra(EXTRA_FROM, from);
            return intent;
        }
    }
}

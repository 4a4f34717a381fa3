/*
 * Shows a badge event screen for the event id passed in the launching intent. The activity
 * observes that event's load result: on success it binds background images, the share, download,
 * badge and close views and up to six task views to the event's paintings; on failure it shows a
 * toast, cancels the pending download for the id and finishes. Views and several view models are
 * assigned only inside that load callback, so later code such as hideLoading and onResume depends
 * on the success path having run (onResume checks badgeEvent first). Each onResume recomputes
 * whether share and download are enabled and swaps button and badge artwork to match. A nested
 * helper builds the launch intent, shows a poster through Glide and runs badge sharing on a
 * coroutine dispatcher.
 */
package com.norsalix.art.activity;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.coloring.games.paint.by.number.magic.color.R;
import com.ixvonix.lib.CollectionSizes;
import com.ixvonix.lib.NoBranchMatchedException;
import com.ixvonix.lib.Callback;
import com.ixvonix.lib.EventListViewModel;
import com.ixvonix.lib.BillingViewModel;
import kotlin.Unit;
import com.ixvonix.lib.EventListViewModelFactory;
import com.ixvonix.lib.Analytics;
import com.ixvonix.lib.BundleBuilder;
import com.ixvonix.lib.ClickHandler;
import com.ixvonix.lib.ResumableTask;
import com.ixvonix.lib.CloseClickListener;
import com.ixvonix.lib.ResumableTasks;
import com.ixvonix.lib.TaskStarter;
import com.ixvonix.lib.ShareClickListener;
import com.ixvonix.lib.CoroutineHelper;
import com.ixvonix.lib.TaskStateHandler;
import com.ixvonix.lib.EventRepository;
import com.ixvonix.lib.UnlockTaskHandler;
import com.ixvonix.lib.BackgroundLoader;
import com.ixvonix.lib.Toaster;
import com.ixvonix.lib.DoubleRewardClickListener;
import com.ixvonix.lib.Checks;
import com.ixvonix.lib.DownloadJob;
import com.ixvonix.lib.LogHelper;
import com.ixvonix.lib.LambdaBase;
import com.ixvonix.lib.UnlockTaskViewModel;
import com.ixvonix.lib.CoroutineContinuation;
import com.ixvonix.lib.CoroutineState;
import com.ixvonix.lib.ResultWrapper;
import com.ixvonix.lib.AppConfig;
import com.ixvonix.lib.TaskStateViewModel;
import com.ixvonix.lib.CollectionErrors;
import com.ixvonix.lib.CalendarDefaults;
import com.ixvonix.lib.DownloadClickListener;
import com.norsalix.art.database.entity.UnlockTaskInfo;
import com.norsalix.art.model.BadgeEventInfo;
import com.norsalix.art.model.EventItem;
import com.norsalix.art.model.ExecuteStatus;
import com.norsalix.art.model.PaintingTaskBrief;
import com.norsalix.art.view.BadgeEventTaskView;
import com.safedk.android.analytics.brandsafety.BrandSafetyUtils;
import com.safedk.android.analytics.brandsafety.DetectTouchUtils;
import com.safedk.android.utils.Logger;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class BadgeEventActivity extends BaseActivity {
    public static final int $stable;

    /**
     * Set from BadgeEventInfo.Companion.getEvent when the load reports ordinal 0, and null until
     * then. If that lookup returns null the activity finishes, so onResume skips all view work
     * while this field stays null.
     */
    @Nullable
    public BadgeEventInfo badgeEvent;

    /**
     * These view references are assigned only in the load callback, after badgeEvent is found.
     * Most uses check them with Checks.throwUninitialized before touching them.
     */
    public ConstraintLayout clContainer;
    public View vBanner;
    public View vBadge;
    public View vShare;
    public View vDownload;
    public ConstraintLayout clTasks;
    /**
     * Six fixed slots: the brief at list position i is bound to taskView(i+1). Positions past 5
     * are never shown.
     */
    public BadgeEventTaskView taskView1;
    public BadgeEventTaskView taskView2;
    public BadgeEventTaskView taskView3;
    public BadgeEventTaskView taskView4;
    public BadgeEventTaskView taskView5;
    public BadgeEventTaskView taskView6;
    public View vClose;
    /**
     * Hidden by hideLoading once the success path has bound the views.
     */
    public View loadingView;

    /**
     * Built in onCreate through a factory that needs the Application. On the failure path only its
     * presence is checked.
     */
    public EventListViewModel eventListViewModel;

    /**
     * Created in onCreate before loading starts. onResume requires it to be initialized whenever
     * tasks remain unfinished.
     */
    public BillingViewModel billingViewModel;

    /**
     * Created only on the success path. Its unlock-task LiveData is observed through an
     * UnlockTaskHandler.
     */
    public UnlockTaskViewModel unlockTaskViewModel;

    /**
     * openTask refuses any id in this set. Being a set, it holds each id at most once, in
     * insertion order.
     */
    @NotNull
    public final LinkedHashSet<String> processingTaskIds = new LinkedHashSet<>();
    @NotNull
    public List<UnlockTaskInfo> unlockTaskInfos = new ArrayList<>();

    /**
     * Follows the foreground state: onResume sets resumed to true, onPause sets it to false, and
     * onDestroy cancels the task.
     */
    @NotNull
    public ResumableTask resumableTask = ResumableTasks.create();

    /**
     * A single listener instance shared by every task view that gets bound in the success path.
     */
    @NotNull
    public final DoubleRewardClickListener taskClickListener = new DoubleRewardClickListener(this, 4);

    static {
        $stable = 0;
        new BadgeEventHelper();
    }

    /**
     * 使用伴生对象来访问静态方法
     */
    public static final class BadgeEventHelper {

        /**
         * Inflates the poster layout with no parent. It then asks Glide to load posterUrl as a
         * bitmap, with the requested size overridden to 600 by 800 pixels, and delivers it to a
         * PosterTarget that holds the view and both callbacks. What happens with the bitmap is
         * left to that target.
         */
        public static final void showPoster(Activity activity, String posterUrl, ClickHandler onPosterClick, Callback onHide) {
            int stable = BadgeEventActivity.$stable;

            // No root is given and attachToRoot is false, so the view is not attached anywhere
            // here.
            View inflate = LayoutInflater.from(activity).inflate(R.layout.layout_badge_event_poster, null, false);
            PosterTarget target = new PosterTarget(inflate, onPosterClick, onHide);
            ((RequestBuilder) Glide.with((Context) activity).asBitmap().load(posterUrl).override(600, 800)).into(target);
        }

        @NotNull
        public static Intent createIntent(@NotNull FragmentActivity activity, @NotNull EventItem eventItem, @NotNull String from) {
            Checks.checkParameterNotNull(activity, "context");
            Checks.checkParameterNotNull(eventItem, "event");
            Intent intent = new Intent(activity, BadgeEventActivity.class);
            intent.putExtra("id", eventItem.getId());
            intent.putExtra("extra_from", from);
            return intent;
        }

        /**
         * Suspending-style share. If the activity is an AppCompatActivity and a path is present,
         * ShareBadgeTask runs via withContext on the CalendarDefaults dispatcher. In every other
         * case a short share-failure toast is shown and Unit is returned.
         */
        @Nullable
        public static Object shareBadge(@NotNull FragmentActivity fragmentActivity, @Nullable String imagePath,
                @NotNull CoroutineContinuation continuation) {
            if (fragmentActivity instanceof AppCompatActivity && imagePath != null) {
                Object result = CoroutineHelper.withContext(continuation, CalendarDefaults.dispatcher,
                        new ShareBadgeTask(fragmentActivity, imagePath, null));
                // COROUTINE_SUSPENDED is passed up so the caller knows the continuation resumes
                // later. A completed result is collapsed to Unit, so the task's own return value
                // is discarded.
                return result == CoroutineState.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
            }
            Toaster.Factory.makeText(fragmentActivity, R.string.toast_message_share_fail, Toast.LENGTH_SHORT).show();

            return Unit.INSTANCE;
        }
    }

    /**
     * 隐藏加载视图
     */
    public static final void hideLoading(BadgeEventActivity badgeEventActivity) {
        // Static so the load callback can call it with the activity instance. loadingView is
        // assigned only on the success path, so a call made before that reaches the uninitialized
        // branch.
        View view = badgeEventActivity.loadingView;
        if (view == null) {
            Checks.throwUninitialized("loadingView");
            // If throwUninitialized were to return, throw null still ends the branch, so execution
            // never continues with a null view.
            throw null;
        }
        view.setVisibility(View.GONE);
    }

    /**
     * Ignores a task whose id is already being processed and only logs it. Otherwise, when
     * AppConfig is enabled, the task is started by id through TaskStarter; if not,
     * PaintingTaskActivity is launched from the brief. Both routes tag the source as
     * "badge_event".
     */
    public final void openTask(PaintingTaskBrief paintingTaskBrief) {
        final String id = paintingTaskBrief.getId();
        if (processingTaskIds.contains(id)) {
            LogHelper.logConcat("Task ", id, " is in processing.", "BadgeEventActivity");
            return;
        }

        if (AppConfig.isEnabled()) {
            TaskStarter.start(this, id, "badge_event");
            return;
        }

        // Goes through the local wrapper so the intent is reported to the ad-click detection
        // before startActivity runs.
        safedk_Context_startActivity(this, PaintingTaskActivity.IntentHelper.createIntent(this, paintingTaskBrief, "badge_event"));

    }

    /**
     * With no intent or no "id" extra the activity finishes at once. Otherwise it creates the
     * billing and event list view models, starts EventRepository loading for the id and observes
     * the result. All view binding waits for that callback, so nothing here touches the layout
     * after setContentView.
     */
    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_badge_event);

        String id = null;

        Intent intent = getIntent();

        if (intent != null) {
            id = intent.getStringExtra("id");
        }

        if (id != null) {

            billingViewModel = new ViewModelProvider(this).get(BillingViewModel.class);

            Application application = getApplication();
            Checks.checkExpressionNotNull(application, "application");

            EventListViewModelFactory factory = new EventListViewModelFactory(application);

            eventListViewModel = new ViewModelProvider(this, factory).get(EventListViewModel.class);

            LinkedHashMap cache = EventRepository.cache;
            // Emits ResultWrapper values. Status ordinal 0 is handled as success and ordinal 1 as
            // failure; any other ordinal just returns Unit, and the observer waits for a later
            // emission.
            LiveData liveData = EventRepository.Loader.load(id);
            // A final copy so the local class can capture the id.
            final String eventKey = id;
            // One-argument function, arity given by super(1), that FunctionObserver invokes with
            // each emitted ResultWrapper.
            final class BadgeInitializer extends LambdaBase implements ClickHandler {

                @Override
                public final Object invoke(Object obj) {

                    ResultWrapper resultWrapper = (ResultWrapper) obj;
                    int ordinal = resultWrapper.status.ordinal();
                    if (ordinal == 0) {

                        // The event is fetched again by key from the companion, not read from the
                        // wrapper. When no event matches, the screen closes without binding any
                        // view.
                        BadgeEventActivity.this.badgeEvent = BadgeEventInfo.Companion.getEvent(eventKey);

                        if (BadgeEventActivity.this.badgeEvent == null) {
                            BadgeEventActivity.this.finish();
                        } else {

                            Intent intent = BadgeEventActivity.this.getIntent();
                            if (intent != null) {
                                String from = intent.getStringExtra("extra_from");
                                // BadgeEvent_show is logged only when the launching intent carried
                                // a source tag, as createIntent always adds one, with the event
                                // key and that source.
                                if (from != null) {
                                    Bundle bundle = BundleBuilder.of("eventKey",
                                            eventKey, "from", from);
                                    kotlin.Unit unit = Unit.INSTANCE;
                                    Analytics.Tracker.logEvent(bundle, "BadgeEvent_show");
                                }
                            }

                            // Copied into a local so the binding below works on one non-null
                            // instance.
                            BadgeEventInfo badgeEvent = BadgeEventActivity.this.badgeEvent;
                            if (badgeEvent != null) {
                                // Called on every successful emission, not only the first.
                                badgeEvent.recordShownGuideDialog();

                                // Lookups happen here rather than right after setContentView. Each
                                // result is passed to Checks.checkExpressionNotNull, so the layout
                                // is expected to provide all fourteen ids.
                                View view = BadgeEventActivity.this.findViewById(R.id.cl_container);
                                Checks.checkExpressionNotNull(view, "findViewById(R.id.cl_container)");
                                clContainer = (ConstraintLayout) view;

                                view = BadgeEventActivity.this.findViewById(R.id.v_banner);
                                Checks.checkExpressionNotNull(view, "findViewById(R.id.v_banner)");
                                vBanner = view;

                                view = BadgeEventActivity.this.findViewById(R.id.v_badge);
                                Checks.checkExpressionNotNull(view, "findViewById(R.id.v_badge)");
                                vBadge = view;

                                view = BadgeEventActivity.this.findViewById(R.id.v_share);
                                Checks.checkExpressionNotNull(view, "findViewById(R.id.v_share)");
                                vShare = view;

                                view = BadgeEventActivity.this.findViewById(R.id.v_download);
                                Checks.checkExpressionNotNull(view, "findViewById(R.id.v_download)");
                                vDownload = view;

                                view = BadgeEventActivity.this.findViewById(R.id.cl_tasks);
                                Checks.checkExpressionNotNull(view, "findViewById(R.id.cl_tasks)");
                                clTasks = (ConstraintLayout) view;

                                view = BadgeEventActivity.this.findViewById(R.id.badge_event_task_1);
                                Checks.checkExpressionNotNull(view, "findViewById(R.id.badge_event_task_1)");
                                taskView1 = (BadgeEventTaskView) view;

                                view = BadgeEventActivity.this.findViewById(R.id.badge_event_task_2);
                                Checks.checkExpressionNotNull(view, "findViewById(R.id.badge_event_task_2)");
                                taskView2 = (BadgeEventTaskView) view;

                                view = BadgeEventActivity.this.findViewById(R.id.badge_event_task_3);
                                Checks.checkExpressionNotNull(view, "findViewById(R.id.badge_event_task_3)");
                                taskView3 = (BadgeEventTaskView) view;

                                view = BadgeEventActivity.this.findViewById(R.id.badge_event_task_4);
                                Checks.checkExpressionNotNull(view, "findViewById(R.id.badge_event_task_4)");
                                taskView4 = (BadgeEventTaskView) view;

                                view = BadgeEventActivity.this.findViewById(R.id.badge_event_task_5);
                                Checks.checkExpressionNotNull(view, "findViewById(R.id.badge_event_task_5)");
                                taskView5 = (BadgeEventTaskView) view;

                                view = BadgeEventActivity.this.findViewById(R.id.badge_event_task_6);
                                Checks.checkExpressionNotNull(view, "findViewById(R.id.badge_event_task_6)");
                                taskView6 = (BadgeEventTaskView) view;

                                view = BadgeEventActivity.this.findViewById(R.id.v_close);
                                Checks.checkExpressionNotNull(view, "findViewById(R.id.v_close)");
                                vClose = view;

                                view = BadgeEventActivity.this.findViewById(R.id.loading);
                                Checks.checkExpressionNotNull(view, "findViewById(R.id.loading)");
                                loadingView = view;

                                /**
                                 * ☀️ 修改界面UI
                                 */
                                String image = badgeEvent.getBadgeBg();
                                // Each of the three backgrounds is optional. A null URL skips
                                // BackgroundLoader and leaves the view's existing background.
                                if (image != null) {
                                    if (clContainer == null) {
                                        Checks.throwUninitialized("clContainer");
                                        throw null;
                                    }
                                    BackgroundLoader.load(clContainer, image);
                                }

                                image = badgeEvent.getBadgeTopBg();
                                if (image != null) {
                                    if (vBanner == null) {
                                        Checks.throwUninitialized("vBanner");
                                        throw null;
                                    }
                                    BackgroundLoader.load(vBanner, image);
                                }

                                image = badgeEvent.getBadgeBgArea();
                                if (image != null) {
                                    if (clTasks == null) {
                                        Checks.throwUninitialized("clTasks");
                                        throw null;
                                    }
                                    BackgroundLoader.load(clTasks, image);
                                }

                                if (vShare == null) {
                                    Checks.throwUninitialized("vShare");
                                    throw null;
                                }
                                // Share and download get listeners tied to this event. Whether a
                                // tap reaches them depends on the enabled state that onResume
                                // sets.
                                vShare.setOnClickListener(new ShareClickListener(0, BadgeEventActivity.this, badgeEvent));

                                /**
                                 * ☀️ 设置下载按钮的点击事件
                                 */
                                if (vDownload == null) {
                                    Checks.throwUninitialized("vDownload");
                                    throw null;
                                }
                                vDownload.setOnClickListener(new DownloadClickListener(1, BadgeEventActivity.this, badgeEvent));
                                // a tap on the badge, once earned, shows its poster
                                vBadge.setOnClickListener(v -> {
                                    // vShare is enabled when all tasks are finished or the user is
                                    // premium, as set in onResume. So a premium user can open the
                                    // poster before finishing every task. The poster shows the
                                    // badge image, with no click or hide callback.
                                    if (vShare.isEnabled()) {
                                        BadgeEventHelper.showPoster(BadgeEventActivity.this, BadgeEventActivity.this.badgeEvent.getBadgeImage(), null, null);
                                    }
                                });

                                if (vClose == null) {
                                    Checks.throwUninitialized("vClose");
                                    throw null;
                                }
                                vClose.setOnClickListener(new CloseClickListener(BadgeEventActivity.this, 7));

                                // Both observers use this activity as lifecycle owner and are
                                // registered only inside the success branch. A missing or failed
                                // event therefore never registers them.
                                LiveData stateData = new ViewModelProvider(BadgeEventActivity.this).get(TaskStateViewModel.class).state;
                                final TaskStateHandler eventListener = new TaskStateHandler(BadgeEventActivity.this);

                                stateData.observe(BadgeEventActivity.this, new FunctionObserver(eventListener));

                                // Comes from the activity's ViewModel store, so a configuration
                                // change gets back the same instance.
                                unlockTaskViewModel = new ViewModelProvider(BadgeEventActivity.this).get(UnlockTaskViewModel.class);

                                LiveData unlockData = unlockTaskViewModel.getUnlockTasks();
                                final UnlockTaskHandler taskListener = new UnlockTaskHandler(BadgeEventActivity.this);

                                unlockData.observe(BadgeEventActivity.this, new FunctionObserver(taskListener));
                            }

                            // Runs after binding, because loadingView is only assigned above;
                            // calling it earlier would hit the uninitialized branch.
                            hideLoading(BadgeEventActivity.this);
                            int index = 0;
                            BadgeEventInfo event = BadgeEventActivity.this.badgeEvent;
                            if (event != null) {

                                // Walks getResList in order with a manual index. index < 0 can
                                // only follow int overflow, which is reported as an index
                                // overflow.
                                for (Object item : event.getResList()) {
                                    int nextIndex = index + 1;
                                    if (index < 0) {
                                        CollectionErrors.throwIndexOverflow();
                                        throw null;
                                    }

                                    final PaintingTaskBrief paintingTaskBrief = (PaintingTaskBrief) item;

                                    // A brief whose status is already Done but whose id is missing
                                    // from the saved finished-id set is recorded as done. Ids
                                    // already in the set are not recorded again.
                                    if (paintingTaskBrief.getExecuteStatus() == ExecuteStatus.Done && !event.getBadgeEventSaveInfo()
                                            .getFinishedTaskIdSet().contains(paintingTaskBrief.getId())) {
                                        event.recordTaskDone(paintingTaskBrief.getId());
                                    }

                                    // 按序号把任务绑定到对应的任务视图，多出的任务不显示
                                    BadgeEventTaskView taskView;
                                    // Example: with 8 briefs, indices 0 to 5 bind to taskView1
                                    // through taskView6. Indices 6 and 7 get null, so they are
                                    // only checked for Done status and included in the id list.
                                    if (index != 0) {
                                        if (index != 1) {
                                            if (index != 2) {
                                                if (index != 3) {
                                                    if (index != 4) {
                                                        if (index != 5) {
                                                            taskView = null;
                                                        } else {
                                                            taskView = taskView6;
                                                            if (taskView == null) {
                                                                Checks.throwUninitialized("taskView6");
                                                                throw null;
                                                            }
                                                        }
                                                    } else {
                                                        taskView = taskView5;
                                                        if (taskView == null) {
                                                            Checks.throwUninitialized("taskView5");
                                                            throw null;
                                                        }
                                                    }
                                                } else {
                                                    taskView = taskView4;
                                                    if (taskView == null) {
                                                        Checks.throwUninitialized("taskView4");
                                                        throw null;
                                                    }
                                                }
                                            } else {
                                                taskView = taskView3;
                                                if (taskView == null) {
                                                    Checks.throwUninitialized("taskView3");
                                                    throw null;
                                                }
                                            }
                                        } else {
                                            taskView = taskView2;
                                            if (taskView == null) {
                                                Checks.throwUninitialized("taskView2");
                                                throw null;
                                            }
                                        }
                                    } else {
                                        taskView = taskView1;
                                        if (taskView == null) {
                                            Checks.throwUninitialized("taskView1");
                                            throw null;
                                        }
                                    }

                                    // Each bound view receives its brief, the whole event and the
                                    // shared click listener.
                                    if (taskView != null) {
                                        taskView.setTask(paintingTaskBrief);
                                        taskView.setBadgeEvent(event);
                                        taskView.setOnClickListener(BadgeEventActivity.this.taskClickListener);
                                    }
                                    index = nextIndex;
                                }

                                // Collects every task id in list order, including ids past the
                                // sixth slot. The list is presized through
                                // CollectionSizes.sizeOrDefault, with 10 as the fallback.
                                Iterable resList = event.getResList();
                                ArrayList<String> arrayList = new ArrayList<>(CollectionSizes.sizeOrDefault(resList, 10));
                                for (PaintingTaskBrief paintingTaskBrief : (Iterable<PaintingTaskBrief>) resList) {
                                    arrayList.add(paintingTaskBrief.getId());
                                }

                                // Called once after the loop, so the stored list covers every
                                // brief, not only the six shown.
                                event.updateTaskIdList(arrayList);
                            }
                        }

                    } else if (ordinal == 1) {

                        // Failure path: shows a long toast, cancels any pending download for
                        // this key, then closes the screen.
                        Toaster.Factory.makeText(BadgeEventActivity.this, R.string.toast_message_failed_to_fetch_picture, Toast.LENGTH_LONG).show();

                        // Only the view model's presence is checked here. The download job itself
                        // is looked up directly in EventRepository.downloadJobs under the same id.
                        if (BadgeEventActivity.this.eventListViewModel == null) {
                            Checks.throwUninitialized("eventListViewModel");
                            throw null;
                        }
                        final String key = eventKey;

                        Checks.checkParameterNotNull(key, "key");
                        // cancel(true) runs only when a job exists for this key; if none exists
                        // there is nothing to stop, and the screen still finishes.
                        DownloadJob downloadJob = (DownloadJob) EventRepository.downloadJobs.get(key);
                        if (downloadJob != null) {
                            downloadJob.cancel(true);
                        }

                        BadgeEventActivity.this.finish();
                    }
                    // Every ordinal ends here with Unit, as the function type requires.
                    return Unit.INSTANCE;
                }

                public BadgeInitializer() {
                    super(1);
                }
            }
            final BadgeInitializer initializer = new BadgeInitializer();

            // Observed with this activity as lifecycle owner, so the callback fires only while the
            // activity is at least started and is removed on destroy.
            liveData.observe(this, new FunctionObserver(initializer));

        } else {
            // With no id there is nothing to load, so the screen closes before any view model is
            // created.
            finish();
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();

        // Called after super.onDestroy so the shared task stops once the activity is gone.
        resumableTask.cancel();
    }

    @Override
    public final void onPause() {
        super.onPause();

        // onPause clears this plain flag and onResume sets it again before refreshing the UI.
        resumableTask.resumed = false;
    }

    @Override
    public final void onResume() {
        super.onResume();

        resumableTask.resumed = true;

        // Runs on every return to the foreground, so finished tasks or a premium change made on
        // another screen show up here. While badgeEvent is null nothing is touched.
        BadgeEventInfo badgeEvent = this.badgeEvent;
        if (badgeEvent != null) {

            // 根据任务完成情况和计费状态切换按钮与徽章图片
            boolean enabled;
            // enabled means all tasks are finished, or the user is premium, and premium is only
            // queried while tasks remain. Example: unfinished tasks and no premium give false, so
            // the unable and grey artwork is used; all tasks finished gives true whatever the
            // billing state.
            if (!badgeEvent.isFinishedAllTasks()) {
                // Must be initialized even though isPremium is called statically with the
                // activity.
                if (billingViewModel == null) {
                    Checks.throwUninitialized("billingViewModel");
                    throw null;
                } else {
                    enabled = BillingViewModel.isPremium(this);
                }
            } else {
                enabled = true;
            }

            if (vShare == null) {
                Checks.throwUninitialized("vShare");
                throw null;
            }
            // Disabling these views blocks their clicks. It also blocks the badge poster, which
            // checks vShare.isEnabled.
            vShare.setEnabled(enabled);
            if (vDownload == null) {
                Checks.throwUninitialized("vDownload");
                throw null;
            }
            vDownload.setEnabled(enabled);

            String image = null;

            if (enabled) {
                image = badgeEvent.getBadgeStartButton();
            } else if (enabled) {
                throw new NoBranchMatchedException();
            } else {
                image = badgeEvent.getBadgeStartButtonUnable();
            }

            // A null image for the chosen state skips loading, so the view keeps whatever
            // background it last had.
            if (image != null) {
                if (vShare == null) {
                    Checks.throwUninitialized("vShare");
                    throw null;
                }
                BackgroundLoader.load(vShare, image);
            }


            if (enabled) {
                image = badgeEvent.getBadgeDownloadButton();
            } else if (enabled) {
                throw new NoBranchMatchedException();
            } else {
                image = badgeEvent.getBadgeDownloadButtonUnable();
            }

            if (image != null) {
                if (vDownload == null) {
                    Checks.throwUninitialized("vDownload");
                    throw null;
                }
                BackgroundLoader.load(vDownload, image);
            }


            // The badge switches between bright and grey artwork on the same enabled flag.
            if (enabled) {
                image = badgeEvent.getBadgeTopImgBright();
            } else if (enabled) {
                throw new NoBranchMatchedException();
            } else {
                image = badgeEvent.getBadgeTopImgGray();
            }

            if (image != null) {
                if (vBadge == null) {
                    Checks.throwUninitialized("vBadge");
                    throw null;
                }
                BackgroundLoader.load(vBadge, image);
            }
        }
    }

    /**
     * Logs the call and returns quietly on a null intent. Otherwise it reports the intent to the
     * brand-safety ad-click detection, then starts the activity from the given context.
     */
    public static void safedk_Context_startActivity(Context context, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        BrandSafetyUtils.detectAdClick(intent, "bolts");
        context.startActivity(intent);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Every touch is passed to the touch-detection utility first, and normal dispatch and its
        // return value are left unchanged.
        DetectTouchUtils.activityOnTouch("bolts", event);
        return super.dispatchTouchEvent(event);
    }

}

/*
 * Bundles many small callbacks into one class: each instance captures two objects and a case
 * number, and each interface method casts those objects to the types it needs before acting on
 * them or forwarding them. Four methods (subscribe, invoke, accept, onUserEarnedReward) branch on
 * caseId, while onItemClick, onPagerChanged, onPurchasesQueried, call, attachCompleter, then and
 * apply ignore it, so an instance only makes sense for the method its creator hands it to. The
 * fields are final and set once, and nothing checks that they match the case: a captured value of
 * the wrong type surfaces as a ClassCastException only when the callback runs. The subscribe cases
 * do blocking work such as file copies, database writes and latch waits, and finish the emitter
 * themselves. Other methods update shared objects such as a purchase set, a countdown latch or a
 * request tracker's pending map.
 */
package androidx.privacysandbox.ads.adservices.java.internal;

import android.content.Context;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.TextView;
import android.widget.Toast;

import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.fragment.app.FragmentActivity;

import com.applovin.mediation.adapters.GoogleAdManagerMediationAdapter;
import com.applovin.mediation.adapters.GoogleMediationAdapter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.android.billingclient.api.BillingResult;
import com.ixvonix.lib.Analytics;
import com.ixvonix.lib.BooleanHolder;
import com.ixvonix.lib.CollectionUtils;
import io.reactivex.rxjava3.core.CompletableOnSubscribe;
import io.reactivex.rxjava3.core.CompletableEmitter;
import com.ixvonix.lib.DailyCalendarDialog;
import com.ixvonix.lib.ContextUtils;
import com.ixvonix.lib.DownloadError;
import com.ixvonix.lib.FileUtils;
import com.ixvonix.lib.FlopAdapter;
import com.ixvonix.lib.FragmentDiscoverLayoutBinding;
import com.ixvonix.lib.GifListRepository;
import com.ixvonix.lib.LogUtils;
import com.ixvonix.lib.MediaEventData;
import com.ixvonix.lib.ModuleEventRepository;
import com.ixvonix.lib.ModuleTaskRecord;
import com.ixvonix.lib.ModuleTaskRecordDaoImpl;
import com.ixvonix.lib.NullChecks;
import com.ixvonix.lib.PlayerEventListener;
import com.ixvonix.lib.PreloadCallback;
import com.ixvonix.lib.PreloadRequestListener;
import com.ixvonix.lib.PurchasesQueryListener;
import com.ixvonix.lib.RequestTracker;
import com.ixvonix.lib.ResultCallback;
import com.ixvonix.lib.StringBuilders;
import com.ixvonix.lib.StringUtils;
import com.ixvonix.lib.TaskEntrance;
import com.ixvonix.lib.TaskStateStore;
import com.ixvonix.lib.TaskUnlocker;
import com.ixvonix.lib.TempImageGenerator;
import com.ixvonix.lib.Toaster;
import com.norsalix.art.activity.TaskFinishedWithRecommendListActivity;
import com.norsalix.art.activity.fragment.DiscoverFragment;
import com.norsalix.art.activity.fragment.FlipAnimationListener;
import com.norsalix.art.activity.fragment.TaskDetailDialogFragment;
import com.norsalix.art.activity.fragment.DailyTaskFragment;
import com.norsalix.art.database.AppDatabase;
import com.norsalix.art.database.entity.ExecuteState;
import com.norsalix.art.model.Event;
import com.norsalix.art.model.ExecuteStatus;
import com.norsalix.art.model.GifInfo;
import com.norsalix.art.model.GifInfoList;
import com.norsalix.art.model.Group;
import com.norsalix.art.model.ModuleEvent;
import com.norsalix.art.model.PaintingTask;
import com.norsalix.art.model.PaintingTaskBrief;
import com.norsalix.art.utils.FirebaseRemoteConfigManager;
import com.paintColor.calendarview.weiget.CalendarView;
import com.smaato.sdk.video.fi.CheckedFunction;
import com.smaato.sdk.video.fi.CheckedFunctionUtils;
import com.smaato.sdk.video.fi.NonNullConsumer;
import com.smaato.sdk.video.vast.model.Ad;
import com.smaato.sdk.video.vast.model.Icon;
import com.smaato.sdk.video.vast.model.Linear;
import com.smaato.sdk.video.vast.model.Verification;
import com.smaato.sdk.video.vast.model.VideoClicks;
import com.smaato.sdk.video.vast.model.Wrapper;
import com.smaato.sdk.video.vast.parser.AdParser;
import com.smaato.sdk.video.vast.parser.IconParser;
import com.smaato.sdk.video.vast.parser.LinearParser;
import com.smaato.sdk.video.vast.parser.ParseResult;
import com.smaato.sdk.video.vast.parser.VerificationParser;
import com.smaato.sdk.video.vast.parser.VideoClicksParser;
import com.smaato.sdk.video.vast.parser.WrapperParser;

import io.bidmachine.media3.common.MediaMetadata;
import io.bidmachine.media3.common.Tracks;
import io.bidmachine.media3.common.util.ListenerSet;
import io.bidmachine.media3.exoplayer.analytics.AnalyticsListener;
import io.bidmachine.media3.exoplayer.analytics.DefaultAnalyticsCollector;

import java.io.File;
import java.util.Calendar;
import java.util.Locale;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CountDownLatch;

import kotlinx.coroutines.Deferred;

/**
 * Shared implementation of several callback interfaces; {@code caseId} selects
 * what each callback method does with the two captured values.
 */
public final class SharedCallbacks implements
        CallbackToFutureAdapter.Resolver,
        OnUserEarnedRewardListener,
        FlopAdapter.OnItemClickListener,
        Continuation,
        PurchasesQueryListener,
        CompletableOnSubscribe,
        CheckedFunction,
        NonNullConsumer,
        ResultCallback,
        ListenerSet.Event,
        CalendarView.OnPagerChangeListener
{
    /**
     * First captured value; its runtime type depends on the method and case that read it, e.g. a
     * FlopAdapter in onItemClick or a HashSet of purchases in onPurchasesQueried.
     */
    public final Object first;
    /**
     * Second captured value, cast the same way as first; in attachCompleter it is returned
     * unchanged rather than cast.
     */
    public final Object second;
    /**
     * Read only by subscribe, invoke, accept and onUserEarnedReward; every other callback method
     * behaves the same whatever its value.
     */
    public final int caseId;

    /**
     * Stores the values without any type or null checks, so a bad pairing is only found when a
     * callback casts them or passes them to NullChecks.
     */
    public SharedCallbacks(int caseId, Object first, Object second) {
        this.caseId = caseId;
        this.first = first;
        this.second = second;
    }

    /**
     * first is the card adapter and second the fragment. A flipped card opens its task at once. An
     * unflipped card needs a positive flop count and no reward already pending; it then marks the
     * reward pending and plays the shadow animation, whose listener receives the position and
     * brief.
     */
    @Override
    public final void onItemClick(FlopAdapter listAdapter, View view, final int position) {
        FlopAdapter cardAdapter = (FlopAdapter) this.first;
        DiscoverFragment discoverFragment = (DiscoverFragment) this.second;
        NullChecks.checkParameter(cardAdapter, "$this_apply");
        NullChecks.checkParameter(discoverFragment, "this$0");
        NullChecks.checkParameter(view, "view");
        final PaintingTaskBrief paintingTaskBrief = cardAdapter.items.get(position);
        Analytics.Companion analytics = Analytics.companion;
        Bundle bundle = new Bundle();
        // The card's task id is logged as the cardName parameter before any branch, so every tap
        // is counted, including taps rejected further down.
        bundle.putString("cardName", paintingTaskBrief.getId());
        Analytics.Companion.logBundleEvent(bundle, "Discover_Page_Flop_Image_onClick");
        if (paintingTaskBrief.getFlipped()) {
            // The clicked position is recorded on the fragment before the task opens.
            discoverFragment.lastCenteredPosition = position;
            FragmentDiscoverLayoutBinding binding = discoverFragment.binding;
            // A null binding is reported as uninitialized; the following throw null keeps this
            // branch from reaching onTaskClicked with a null loading view.
            if (binding == null) {
                NullChecks.throwUninitialized("binding");
                throw null;
            }
            discoverFragment.onTaskClicked(paintingTaskBrief, "luckyFlop", binding.loading, TaskEntrance.DISCOVER_FLOP);
        } else {
            Number number = discoverFragment.getViewModel().flopCount.getValue();
            // A count that has no value yet is treated as zero, so the tap ends in the
            // out-of-flips toast.
            if (number == null) {
                number = Long.valueOf(0L);
            }
            long longValue = number.longValue();
            // Zero or a negative count only shows the tip toast; nothing is marked pending and no
            // animation starts.
            if (longValue <= 0) {
                Toaster.Companion.makeText(view.getContext(), com.coloring.games.paint.by.number.magic.color.R.string.flip_times_over_tip, Toast.LENGTH_SHORT).show();
            } else if (!discoverFragment.isRewardPending) {
                discoverFragment.isRewardPending = true;
                // The brief is stored on the fragment, where later code can pick it up once the
                // reward resolves.
                discoverFragment.pendingBrief = paintingTaskBrief;
                final View findViewById = view.findViewById(com.coloring.games.paint.by.number.magic.color.R.id.v_shadow);
                // The animation and its log event run only when the item view contains the shadow
                // view.
                if (findViewById != null) {
                    // Fades from full opacity to 0.3 over 1000 ms; one repeat in mode 2 (reverse)
                    // fades it back, so the whole pulse takes about 2000 ms.
                    AlphaAnimation alphaAnimation = new AlphaAnimation(1, 0.3f);
                    alphaAnimation.setRepeatCount(1);
                    alphaAnimation.setRepeatMode(2);
                    alphaAnimation.setDuration(1000L);
                    alphaAnimation.setAnimationListener(new FlipAnimationListener(discoverFragment, position, paintingTaskBrief, findViewById));
                    findViewById.startAnimation(alphaAnimation);
                    // The shadow is made visible as the animation starts.
                    findViewById.setVisibility(View.VISIBLE);
                    Analytics.Companion.logEvent(analytics, "Discover_Page_Flop_Card_onClick");
                }
            }
        }
    }

    /** Case 12: the daily calendar (first) shows the month and year of the page on show in its view (second). */
    @Override
    public final void onPagerChanged(int[] yearMonth) {
        DailyCalendarDialog dialog = (DailyCalendarDialog) this.first;
        View root = (View) this.second;
        // The calendar starts from the current date; only the day and the month are changed below.
        Calendar calendar = Calendar.getInstance();
        // Day 1 is set so that a current day such as the 31st cannot roll the date into the next
        // month when the page's month is shorter, which would give the wrong month name.
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        // yearMonth[1] is 1-based while Calendar months are 0-based, so a page month of 3 becomes
        // index 2, March.
        calendar.set(Calendar.MONTH, yearMonth[1] - 1);
        // Short month name in the device locale, e.g. "Mar" in English; a null name is written as
        // an empty string below.
        String month = calendar.getDisplayName(Calendar.MONTH, Calendar.SHORT, Locale.getDefault());
        // Without a month view only the year label is updated.
        if (dialog.monthTextView != null) {
            dialog.monthTextView.setText(month == null ? "" : month);
        }
        ((TextView) root.findViewById(com.coloring.games.paint.by.number.magic.color.R.id.tv_year)).setText(String.valueOf(yearMonth[0]));
    }

    /**
     * On each normal path, each case ends by calling onComplete or onError once; anything thrown
     * before that leaves through the catch at the end instead of the emitter.
     */
    @Override
    public final void subscribe(CompletableEmitter callback) {
        try {
            switch(caseId) {
                case 11: {
                    TempImageGenerator tmpGenerator = (TempImageGenerator) this.first;
                    TaskFinishedWithRecommendListActivity activity = (TaskFinishedWithRecommendListActivity) this.second;
                    NullChecks.checkParameter(tmpGenerator, "$tmpGenerator");
                    NullChecks.checkParameter(activity, "this$0");
                    // Completion is signalled only after generate returns, so subscribers run
                    // after the image work has finished.
                    tmpGenerator.generate(activity);
                    callback.onComplete();
                    return;
                }
                case 14: {
                    DailyTaskFragment dailyTaskFragment = (DailyTaskFragment) this.first;
                    final PaintingTaskBrief task = (PaintingTaskBrief) this.second;
                    NullChecks.checkParameter(dailyTaskFragment, "this$0");
                    NullChecks.checkParameter(task, "$task");
                    // Only the view model's presence is checked; the unlock itself goes through
                    // TaskUnlocker with the task id and the "diamond" label.
                    if (dailyTaskFragment.unlockTaskViewModel == null) {
                        NullChecks.throwUninitialized("unlockTaskViewModel");
                        throw null;
                    }
                    TaskUnlocker.unlock(task.getId(), "diamond");
                    callback.onComplete();
                    return;
                }
                case 15: {
                    TaskDetailDialogFragment detailFragment = (TaskDetailDialogFragment) this.first;
                    FragmentActivity parentActivity = (FragmentActivity) this.second;
                    NullChecks.checkParameter(detailFragment, "this$0");
                    NullChecks.checkParameter(parentActivity, "$parentActivity");
                    // Start time used to log how long the copy took.
                    long currentTimeMillis = System.currentTimeMillis();
                    PaintingTask paintingTask = detailFragment.getTask();
                    // Without a task the completable fails with an IllegalStateException instead
                    // of completing.
                    if (paintingTask != null) {
                        String animGif = PaintingTask.Companion.getAnimGif(parentActivity, paintingTask.getId());
                        File externalStoragePublicDirectory = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
                        // Copies the task's animated GIF into the public Downloads folder under
                        // the task id, e.g. an id of abc gives Downloads/abc.gif; a copy failure
                        // propagates through the outer catch.
                        FileUtils.copy(new File(animGif), new File(externalStoragePublicDirectory, paintingTask.getId() + ".gif"));
                        StringBuilder sb = new StringBuilder();
                        sb.append("downloadGif take ");
                        // Elapsed milliseconds since the start time, e.g. start 1000 and now 1250
                        // logs "downloadGif take 250 ms".
                        sb.append(System.currentTimeMillis() - currentTimeMillis);
                        sb.append(" ms");
                        LogUtils.debug(TaskDetailDialogFragment.TAG, sb.toString());
                        callback.onComplete();
                    } else {
                        callback.onError(new IllegalStateException("No task to save"));
                    }
                    return;
                }
                case 16: {
                    TaskDetailDialogFragment detailFragment = (TaskDetailDialogFragment) this.first;
                    final PaintingTaskBrief task = (PaintingTaskBrief) this.second;
                    NullChecks.checkParameter(detailFragment, "this$0");
                    NullChecks.checkParameter(task, "$task");
                    // Same flow as case 14, but the view model is read from the detail dialog.
                    if (detailFragment.unlockViewModel == null) {
                        NullChecks.throwUninitialized("unlockTaskViewModel");
                        throw null;
                    }
                    TaskUnlocker.unlock(task.getId(), "diamond");
                    callback.onComplete();
                    return;
                }
                // Filters the GIF list in up to four passes, each replacing the list: keep valid
                // types; keep type 16 only if its reference key can show on the banner; drop all
                // type 16 when event GIFs are disabled remotely; drop type 1 when default GIFs are
                // disabled. E.g. types [1, 16, 5] with the 16 not showable give [1, 5], then [5]
                // if default GIFs are off.
                case 17: {
                    GifInfoList list = (GifInfoList) this.first;
                    GifListRepository repository = (GifListRepository) this.second;
                    NullChecks.checkParameter(list, "$list");
                    NullChecks.checkParameter(repository, "this$0");
                    Iterable gifList = list.getGifList();
                    ArrayList arrayList = new ArrayList();
                    for (Object obj2 : gifList) {
                        if (((GifInfo) obj2).isValidType()) {
                            arrayList.add(obj2);
                        }
                    }
                    ArrayList arrayList2 = new ArrayList();
                    Iterator it = arrayList.iterator();
                    while (true) {
                        // canShow is reset for each element, so every type other than 16 passes
                        // this pass.
                        boolean canShow = true;
                        if (it.hasNext()) {
                            Object next = it.next();
                            GifInfo gifInfo = (GifInfo) next;
                            if (gifInfo.getGifType() == 16) {
                                canShow = Event.Companion.canShowOnBanner(gifInfo.getReferenceKey());
                            }
                            if (canShow) {
                                arrayList2.add(next);
                            }
                        } else {
                            break;
                        }
                    }
                    // The list object is changed in place through its setter, so later passes read
                    // the result of earlier ones.
                    list.setGifList(arrayList2);
                    if (!FirebaseRemoteConfigManager.Companion.getInstance().isEventGifEnabled()) {
                        Iterable gifList2 = list.getGifList();
                        ArrayList arrayList3 = new ArrayList();
                        Iterator it2 = gifList2.iterator();
                        while (true) {
                            // An element is kept only when its type is not 16.
                            boolean isEventGif = true;
                            if (!it2.hasNext()) {
                                break;
                            }
                            Object next2 = it2.next();
                            if (((GifInfo) next2).getGifType() != 16) {
                                isEventGif = false;
                            }
                            if (!isEventGif) {
                                arrayList3.add(next2);
                            }
                        }
                        list.setGifList(arrayList3);
                    }
                    if (!FirebaseRemoteConfigManager.Companion.getInstance().isDefaultGifEnabled()) {
                        Iterable gifList3 = list.getGifList();
                        ArrayList arrayList4 = new ArrayList();
                        Iterator it3 = gifList3.iterator();
                        while (true) {
                            boolean keep = true;
                            if (!it3.hasNext()) {
                                break;
                            }
                            Object next3 = it3.next();
                            // Only type 1 is dropped; every other type is kept.
                            if (((GifInfo) next3).getGifType() == 1) {
                                keep = false;
                            }
                            if (keep) {
                                arrayList4.add(next3);
                            }
                        }
                        list.setGifList(arrayList4);
                    }
                    // The repository keeps the same list object it was given, now filtered.
                    repository.gifInfoList = list;
                    callback.onComplete();
                    return;
                }
                // Walks every group's coloring list, collects task ids in order and refreshes each
                // brief's status from the stored state, then attaches the module's claimed rewards
                // and saves the joined ids in the module's task record.
                case 18: {
                    ModuleEvent moduleEvent = (ModuleEvent) this.first;
                    ModuleEventRepository repository = (ModuleEventRepository) this.second;
                    NullChecks.checkParameter(moduleEvent, "$moduleEvent");
                    NullChecks.checkParameter(repository, "this$0");
                    ArrayList arrayList5 = new ArrayList();
                    Iterator<Group> it4 = moduleEvent.getGroupList().iterator();
                    while (it4.hasNext()) {
                        Iterable coloringList = it4.next().getColoringList();
                        // Groups whose coloring list is null add no ids.
                        if (coloringList != null) {
                            Iterator it5 = coloringList.iterator();
                            while (it5.hasNext()) {
                                PaintingTaskBrief paintingTaskBrief = (PaintingTaskBrief) it5.next();
                                arrayList5.add(paintingTaskBrief.getId());
                                ExecuteState state = TaskStateStore.getExecuteState(paintingTaskBrief.getId());
                                // A task with no stored state is reset to None with update time 0,
                                // so stale values on the brief are cleared.
                                if (state == null) {
                                    paintingTaskBrief.setExecuteStatus(ExecuteStatus.None);
                                    paintingTaskBrief.setLastUpdateTime(0L);
                                } else {
                                    paintingTaskBrief.setExecuteStatus(ExecuteStatus.valueOf(state.status));
                                    paintingTaskBrief.setLastUpdateTime(state.lastUpdateTime);
                                }
                            }
                        }
                    }
                    // Claimed rewards are looked up by the repository's module id, not by anything
                    // in the event.
                    moduleEvent.setClaimedRewardSet(TaskStateStore.getClaimedRewardSet(repository.moduleId));
                    String moduleId = repository.moduleId;
                    NullChecks.checkParameter(moduleId, "id");
                    AppDatabase.Companion database = AppDatabase.companion;
                    ModuleTaskRecord record = database.getInstance().moduleTaskRecordDao().findById(moduleId);
                    // A new record is built only when none is stored for this module id.
                    if (record == null) {
                        record = new ModuleTaskRecord(moduleId, 6);
                    }
                    // The ids are joined in collection order and replace any previously stored
                    // taskIds.
                    record.taskIds = CollectionUtils.joinToString(arrayList5, null, null, null, null, 63);
                    // The same insert call is used for new and existing records.
                    database.getInstance().moduleTaskRecordDao().insert(record);
                    callback.onComplete();
                    return;
                }
                // Preloads every URL from Glide's cache and blocks until each has reported. The
                // latch starts at the list size and each URL gets its own callback sharing the
                // flag and latch; an empty list gives a zero latch, so await returns at once and
                // the completable completes.
                default: {
                    List urlList = (List) this.first;
                    Context context = (Context) this.second;
                    NullChecks.checkParameter(urlList, "$urlList");
                    NullChecks.checkParameter(context, "$context");
                    CountDownLatch countDownLatch = new CountDownLatch(urlList.size());
                    // Starts true; the callbacks share this holder, so the result after the wait
                    // reflects every URL.
                    BooleanHolder allLoaded = new BooleanHolder();
                    allLoaded.value = true;
                    Iterator urlIterator = urlList.iterator();
                    while (urlIterator.hasNext()) {
                        String url = (String) urlIterator.next();
                        PreloadCallback preloadCallback = new PreloadCallback(allLoaded, countDownLatch);
                        // Blank urls count as loaded; only cached images are accepted otherwise
                        if (url == null || StringUtils.isBlank(url)) {
                            preloadCallback.invoke(Boolean.TRUE);
                            continue;
                        }
                        // When the context is no longer available the URL is reported as failed
                        // without starting a load.
                        if (!ContextUtils.isAvailable(context)) {
                            preloadCallback.invoke(Boolean.FALSE);
                            continue;
                        }
                        // With cache-only retrieval Glide does not fetch from the network, so an
                        // uncached URL fails; the listener passes the outcome to the URL's
                        // callback.
                        Glide.with(context).load(url).onlyRetrieveFromCache(true)
                                .addListener(new PreloadRequestListener(preloadCallback))
                                .diskCacheStrategy(DiskCacheStrategy.ALL).preload();
                    }
                    try {
                        // Blocks the subscribing thread until every callback has counted down.
                        countDownLatch.await();
                        if (allLoaded.value) {
                            callback.onComplete();
                        } else {
                            // A plain Throwable with no message signals that at least one URL was
                            // not loaded.
                            callback.onError(new Throwable());
                        }
                    } catch (InterruptedException e) {
                        // An interrupted wait is reported to the emitter rather than rethrown.
                        callback.onError(e);
                    }
                    return;
                }
            }
        } catch (Throwable thrown) {
            // Anything thrown above, checked or not, leaves unwrapped.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * first is the set that gathers purchases and second a latch that a waiting caller counts on.
     * Each query result is logged, added, then counted down, so a thread released by the latch
     * already sees this batch in the set.
     */
    @Override
    public final void onPurchasesQueried(BillingResult billingResult, List list) {
        HashSet hashSet = (HashSet) this.first;
        CountDownLatch countDownLatch = (CountDownLatch) this.second;
        // Log line such as "queryPurchasesAsync INAPP results: 2 (0/)" for two purchases, response
        // code 0 and an empty debug message.
        StringBuilder h = StringBuilders.create("queryPurchasesAsync INAPP results: ");
        h.append(list.size());
        h.append(" (");
        h.append(billingResult.getResponseCode());
        h.append('/');
        h.append(billingResult.getDebugMessage());
        h.append(')');
        Log.d("BillingRepository", h.toString());
        // Adding to a HashSet collapses equal purchases reported by more than one query.
        hashSet.addAll(list);
        // Counted down after addAll so the data is in place before any waiter resumes.
        countDownLatch.countDown();
    }

    /**
     * first is the success callback and second the failure callback; either may be null and is
     * then skipped. A non-empty list passes only its first element on; an empty one reports
     * REQUEST_DOES_NOT_EXIST.
     */
    @Override
    public final void call(Object obj) {
        ResultCallback onSuccess = (ResultCallback) this.first;
        ResultCallback onFailure = (ResultCallback) this.second;
        List downloads = (List) obj;
        NullChecks.checkParameter(downloads, "downloads");
        if (!downloads.isEmpty()) {
            if (onSuccess != null) {
                onSuccess.call(CollectionUtils.first(downloads));
            }
        } else if (onFailure != null) {
            onFailure.call(DownloadError.REQUEST_DOES_NOT_EXIST);
        }
    }

    /**
     * Bridges a coroutine Deferred to the adapter's completer: the completion handler built from
     * both is registered on the Deferred, and second is returned as the resolver's tag, which the
     * adapter uses to describe the future.
     */
    @Override
    public final Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        Deferred this_asListenableFuture = (Deferred) this.first;
        Object obj = this.second;
        NullChecks.checkParameter(this_asListenableFuture, "$this_asListenableFuture");
        this_asListenableFuture.invokeOnCompletion(new CoroutineAdapterKt$asListenableFuture$1$1(completer, this_asListenableFuture));
        return obj;
    }

    /**
     * Removes the request's guid from the tracker's pending map while holding the tracker's
     * monitor, then returns the finished task itself as the continuation's result, so the chain
     * carries the original task forward.
     */
    @Override
    public final Object then(Task it) {
        RequestTracker this$0 = (RequestTracker) this.first;
        String guid = (String) this.second;
        // Other code synchronized on the same tracker is excluded while the entry is removed.
        synchronized (this$0) {
            this$0.pendingRequests.remove(guid);
        }
        return it;
    }

    /**
     * Called once per listener with that listener as the argument. Cases 3, 4, 5, 6 and 8 only
     * dereference it, case 7 delivers the captured event info and data, case 28 forwards tracks,
     * and any other id forwards media metadata to DefaultAnalyticsCollector.
     */
    @Override
    public final void invoke(Object o) {
        switch(caseId) {
            case 3: {
                ((PlayerEventListener)o).getClass();
                return;
            }
            case 4: {
                ((PlayerEventListener)o).getClass();
                return;
            }
            case 5: {
                ((PlayerEventListener)o).getClass();
                return;
            }
            case 6: {
                ((PlayerEventListener)o).getClass();
                return;
            }
            case 7: {
                ((PlayerEventListener)o).onMediaEvent((PlayerEventListener.EventInfo) this.first,
                        (MediaEventData) this.second);
                return;
            }
            case 8: {
                ((PlayerEventListener)o).getClass();
                return;
            }
            case 28: {
                // Hands the captured event time and tracks, together with the current listener, to
                // DefaultAnalyticsCollector.h.
                DefaultAnalyticsCollector.h(
                        (AnalyticsListener.EventTime) this.first,
                        (Tracks) this.second, (AnalyticsListener) o);
                return;
            }
            default: {
                // Any id other than those above lands here and is treated as a metadata event.
                DefaultAnalyticsCollector.c0(
                        (AnalyticsListener.EventTime) this.first,
                        (MediaMetadata) this.second, (AnalyticsListener) o);
                return;
            }
        }
    }

    /**
     * Receives a parse result and hands it, with the captured builder and list, to the matching
     * parser's static helper; ids 21 to 25 pick Ad, Icon, Linear, Verification and VideoClicks,
     * and any other id picks WrapperParser.
     */
    @Override
    public final void accept(Object o) {
        switch(this.caseId) {
            case 21: {
                AdParser.e((Ad.Builder) first, (List) second, (ParseResult) o);
                return;
            }
            case 22: {
                IconParser.g((Icon.Builder) first, (List) second, (ParseResult) o);
                return;
            }
            case 23: {
                LinearParser.c((Linear.Builder) first, (List) second, (ParseResult) o);
                return;
            }
            case 24: {
                VerificationParser.f((Verification.Builder) first, (List) second, (ParseResult) o);
                return;
            }
            case 25: {
                VideoClicksParser.c((VideoClicks.Builder) first, (List) second, (ParseResult) o);
                return;
            }
            default: {
                // Every unmatched id is cast to a Wrapper builder, so an unexpected id fails here
                // with a ClassCastException.
                WrapperParser.b((Wrapper.Builder) first, (List) second, (ParseResult) o);
                return;
            }
        }
    }

    /**
     * Ignores caseId; the two captured functions and the input are handed together to
     * CheckedFunctionUtils.b, which produces the result.
     */
    @Override
    public final Object apply(Object obj) {
        return CheckedFunctionUtils.b((CheckedFunction) first, (CheckedFunction) second, obj);
    }

    /**
     * Case 1 forwards the reward to the Google Ad Manager adapter; any other id forwards it to the
     * Google mediation adapter. Both receive the captured string as well.
     */
    @Override
    public final void onUserEarnedReward(RewardItem rewardItem) {
        switch(caseId) {
            case 1: {
                GoogleAdManagerMediationAdapter.b((GoogleAdManagerMediationAdapter) this.first,
                        (String) this.second, rewardItem);
                return;
            }
            default: {
                GoogleMediationAdapter.c((GoogleMediationAdapter) this.first,
                        (String) this.second, rewardItem);
                return;
            }
        }
    }

    // Rethrows any throwable, checked or not, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original throwable is thrown as is; the
        // RuntimeException return type lets callers write throw, so the compiler sees that path
        // end.
        throw (T) thrown;
    }
}

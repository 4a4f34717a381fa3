/*
 * Every method casts target to the type its interface case expects, so an instance only works for
 * the callback it was built for, and a target of another type fails with ClassCastException when
 * the callback fires. Methods with one use ignore kind, while accept, onSuccess, subscribe,
 * invoke, get and onRefresh switch on it, each with a default branch for unlisted values. The
 * cases reach ad, network and media player helpers, messaging topic sync, painting task database
 * and file work run inside completables, and pull-to-refresh screens.
 */
package com.ixvonix.lib;

import android.text.TextUtils;
import android.view.Display;
import android.view.View;

import androidx.lifecycle.MutableLiveData;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.applovin.mediation.adapter.MaxAdapter;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.messaging.FirebaseMessaging;
import com.inmobi.media.K0;
import com.norsalix.art.activity.DailyDetailActivity;
import com.norsalix.art.activity.ModuleEventFinishActivity;
import com.norsalix.art.activity.ThemeDetailActivity;
import com.norsalix.art.activity.fragment.PaintingTaskListFragment;
import com.norsalix.art.database.AppDatabase;
import com.norsalix.art.model.Achievement;
import com.norsalix.art.model.Group;
import com.norsalix.art.model.ModuleEvent;
import com.norsalix.art.model.PaintingTask;
import com.norsalix.art.model.PaintingTaskBrief;
import com.smaato.sdk.core.network.ConnectionStatusWatcher;
import com.smaato.sdk.core.network.NetworkStateMonitor;
import com.vungle.ads.NativeAd;
import com.vungle.ads.internal.ImpressionTracker;

import io.bidmachine.analytics.utils.Consumer;
import io.bidmachine.media3.common.DeviceInfo;
import io.bidmachine.media3.common.MediaMetadata;
import io.bidmachine.media3.common.Player;
import io.bidmachine.media3.common.SimpleBasePlayer;
import io.bidmachine.media3.common.util.ListenerSet;
import io.bidmachine.media3.decoder.DecoderOutputBuffer;
import io.bidmachine.media3.exoplayer.analytics.AnalyticsListener;
import io.bidmachine.media3.exoplayer.analytics.DefaultAnalyticsCollector;
import io.bidmachine.protobuf.rendering.Rendering;
import io.bidmachine.utils.lazy.LazyValue;
import io.reactivex.rxjava3.core.CompletableEmitter;
import io.reactivex.rxjava3.core.CompletableOnSubscribe;

import java.util.Iterator;
import java.util.Set;

// One class serving many callback interfaces; kind selects the case and target holds the captured object.
public final class CallbackDispatcher implements MaxAdapter.OnCompletionListener, SyncGuard.CriticalSection, ListenerRegistry.Event, ValueConsumer, TimestampSeeker.TimeConverter, CodecSelector.ScoreProvider, FrameReleaseHelper.DisplayHelper.Listener, DeferredValue.Handler, OnSuccessListener, SwipeRefreshLayout.OnRefreshListener, CompletableOnSubscribe, OnUserEarnedRewardListener, ConnectionStatusWatcher.Callback, ImpressionTracker.ImpressionListener, LazyValue, Consumer, ListenerSet.Event, DecoderOutputBuffer.Owner {
    /**
     * Values handled: accept 4 and 23, onSuccess 9, subscribe 12 and 16, invoke 2, 3, 25 and 26,
     * get 20, 21 and 22, onRefresh 11 and 13; any other value takes that method's default branch.
     */
    public final int kind;
    public final Object target;

    public CallbackDispatcher(Object receiver, int kind) {
        this.kind = kind;
        this.target = receiver;
    }

    @Override
    public void onImpression(View view) {
        NativeAd.c((NativeAd) this.target, view);
    }

    @Override
    public void onConnectionStateChanged() {
        NetworkStateMonitor.c((NetworkStateMonitor) this.target);
    }

    /**
     * Derives the frame period from the display's refresh rate in Hz and sets the offset to 80% of
     * it: at 60 Hz, 1e9 / 60 is cut to 16,666,666 ns by the long cast, and the offset is
     * 16,666,666 * 80 / 100 = 13,333,332 ns.
     */
    public void updateRefreshRate(Display defaultDisplay) {
        FrameReleaseHelper helper = (FrameReleaseHelper) this.target;
        long refreshPeriodNs;
        if (defaultDisplay != null) {
            helper.refreshPeriodNs = (refreshPeriodNs = (long) (1.0E9 / (double) defaultDisplay.getRefreshRate()));
            helper.refreshOffsetNs = refreshPeriodNs * 80L / 100L;
        } else {
            String message = "Unable to query display refresh rate";
            PlayerLog.log("VideoFrameReleaseHelper", message);
            // With no display, both fields get Long.MIN_VALUE + 1 instead of a computed period,
            // after a log line.
            helper.refreshPeriodNs = -9223372036854775807L;
            helper.refreshOffsetNs = -9223372036854775807L;
        }

    }

    @Override
    public void accept(Object value) {
        // Kind 4 hands the captured exception to the consumed value; kind 23 passes target and
        // value to a static call; any other kind adds the value, cast to View, to target used as a
        // Set, where an element already present is not added again.
        switch (this.kind) {
            case 4 -> {
                Exception error = (Exception) this.target;
                ((com.google.android.exoplayer2.drm.e.a) value).e(error);
            }
            case 23 ->
                    io.bidmachine.analytics.service.imp.m.a.g((io.bidmachine.analytics.service.imp.m.a.a_2) this.target, (io.bidmachine.analytics.service.imp.m.a.b) value);
            default -> {
                ((Set) this.target).add((View) value);
            }
        }

    }

    /**
     * Runs the captured work's worker on the calling thread and returns null, as there is no
     * result to pass back.
     */
    @Override
    public Object execute() {
        ((ScheduledWork) this.target).worker.run();
        return null;
    }

    @Override
    public void onSuccess(Object result) {
        // Kind 9 runs after the messaging instance yields its topic syncer; the default passes
        // target and result to a static call.
        switch (this.kind) {
            case 9 -> {
                FirebaseMessaging messaging = (FirebaseMessaging) this.target;
                TopicSyncer syncer = (TopicSyncer) result;
                FirebaseMessaging.a autoInit = messaging.f;
                boolean enabled;
                synchronized (autoInit) {
                    autoInit.a();
                    // An explicitly set flag wins; only when it is null is the value taken from a
                    // call reached through the enclosing instance, all under the auto-init
                    // object's lock.
                    Boolean explicit = autoInit.c;
                    enabled = explicit != null ? explicit.booleanValue() : autoInit.this$0.a_4.j();
                }

                // A sync is scheduled with zero delay only when auto-init is enabled,
                // peekOperation returns non-null, and the syncer reports no sync running;
                // otherwise nothing happens.
                if (enabled && syncer.store.peekOperation() != null) {
                    boolean running;
                    synchronized (syncer) {
                        running = syncer.syncRunning;
                    }
                    if (!running) {
                        syncer.scheduleSync(0L);
                    }
                }
            }
            default -> K0.a((ValueCallback) this.target, result);
        }

    }

    @Override
    public void onUserEarnedReward(RewardItem item) {
        // The reward item is null-checked first; with a null listener, the amount and type are
        // simply not delivered.
        RewardedAdLoader.RewardListener listener = (RewardedAdLoader.RewardListener) this.target;
        Checks.checkNotNullParameter(item, "it");
        if (listener != null) {
            listener.onReward(item.getAmount(), item.getType());
        }

    }

    /**
     * Turns microseconds into a sample index and clamps it to [0, totalSamples - 1]: 2,500,000 us
     * at 44,100 Hz gives 2,500,000 * 44,100 / 1,000,000 = 110,250. Multiplying before dividing
     * keeps sub-second precision; with totalSamples 0 the range is empty and coerceIn throws
     * IllegalArgumentException.
     */
    @Override
    public long timeUsToTargetTime(long timeUs) {
        StreamInfo info = (StreamInfo) this.target;
        long targetSample = timeUs * (long) info.sampleRate / (long) 1000000;
        return kotlin.ranges.RangesKt.coerceIn(targetSample, 0L, info.totalSamples - (long) 1);
    }

    @Override
    public void handle(ValueProvider provider) {
        // The provider's value must be a RolloutsInterop; the subscriber is registered before the
        // debug log line is written.
        RolloutsSubscriber subscriber = (RolloutsSubscriber) this.target;
        ((RolloutsInterop) provider.get()).register(subscriber);
        com.google.firebase.crashlytics.internal.Logger.getLogger().d("Registering RemoteConfig Rollouts subscriber", (Throwable) null);
    }

    @Override
    public void subscribe(CompletableEmitter emitter) {
        // Kind 12 saves finished group indexes for a module event, kind 16 makes a task's
        // animation file available, and the default hands target and emitter to
        // Achievement.runCompletable.
        switch (this.kind) {
            case 12 -> {
                ModuleEventFinishActivity activity = (ModuleEventFinishActivity) this.target;
                Checks.checkNotNullParameter(activity, "this$0");
                ModuleEventFinishViewModel model = activity.model;
                // The model must be set by now; a null model goes to throwUninitialized instead of
                // proceeding.
                if (model == null) {
                    Checks.throwUninitialized("model");
                    throw null;
                }

                // Starts from the indexes the repository already records as finished for this
                // event, so earlier finishes are kept even if the loaded event does not mark them.
                Set finishedIndexes = CollectionUtils.toMutableSet(PaintingTaskRepository.getFinishedGroupIndexes(model.eventId));
                // eventData holds a MutableLiveData whose value is the result wrapper; if the
                // wrapper, its event or the group list is null, only the repository indexes are
                // saved.
                ResultWrapper result = (ResultWrapper) ((MutableLiveData) model.eventData.getValue()).getValue();
                if (result != null) {
                    ModuleEvent event = (ModuleEvent) result.data;
                    if (event != null) {
                        Iterable groupList = event.getGroupList();
                        if (groupList != null) {
                            Iterator iterator = groupList.iterator();
                            // index is each group's position, so groups [finished, open, finished]
                            // add 0 and 2; the set keeps an index that is already present only
                            // once.
                            int index = 0;

                            while (iterator.hasNext()) {
                                Object item = iterator.next();
                                int next = index + 1;
                                if (index < 0) {
                                    kotlin.collections.CollectionsKt.throwIndexOverflow();
                                    throw null;
                                }

                                Group group = (Group) item;
                                if (group.isFinished()) {
                                    finishedIndexes.add(index);
                                }

                                index = next;
                            }
                        }
                    }
                }

                String eventId = model.eventId;
                Checks.checkNotNullParameter(eventId, "id");
                AppDatabase.Companion companion = AppDatabase.companion;
                ModuleEventDao dao = companion.getInstance().moduleEventDao();
                ModuleEventRecord record = dao.findById(eventId);
                // With no stored record for the event id, nothing is written, yet the completable
                // still completes.
                if (record != null) {
                    record.finishedGroups = CollectionUtils.joinToString(finishedIndexes, null, null, null, null, 63);
                    companion.getInstance().moduleEventDao().update(record);
                }

                emitter.onComplete();
            }
            case 16 -> {
                PaintingTaskResource resource = (PaintingTaskResource) this.target;
                Checks.checkNotNullParameter(resource, "this$0");
                PaintingTaskBrief brief = resource.taskBrief;
                // The cached brief is preferred over a repository lookup; if both are null and the
                // emitter is not disposed, it gets an error and a crash report is filed, and the
                // completable does not complete.
                if (brief == null) {
                    brief = PaintingTaskRepository.getTaskBrief(resource.taskId);
                }

                if (brief == null) {
                    if (!emitter.isDisposed()) {
                        emitter.onError(new Throwable("Invalid data"));
                        CrashReporter.report(new RuntimeException("handleTaskAnim invalid data: task is null"));
                    }
                } else {
                    PaintingTask.Companion companion = PaintingTask.Companion;
                    String animPath = companion.getAnimZipPath(resource.context, resource.taskId);
                    // An animation zip already on disk is prepared and announced at once;
                    // otherwise the brief's URL decides whether a download starts.
                    if (FileUtils.exists(animPath)) {
                        resource.prepareAnim();
                        resource.notifyAnimReady();
                    } else {
                        animPath = brief.getAnimUrl();
                        // A null or empty URL skips the download, and the completable still
                        // completes below.
                        if (!TextUtils.isEmpty(animPath)) {
                            Logger.d("PaintingTaskResource", "downloadTaskAnimFile");
                            brief = resource.taskBrief;
                            if (brief == null) {
                                brief = PaintingTaskRepository.getTaskBrief(resource.taskId);
                                if (brief == null) {
                                    return;
                                }
                            }

                            animPath = brief.getAnimUrl();
                            if (animPath != null) {
                                String animZipPath = companion.getAnimZipPath(resource.context, resource.taskId);
                                long currentTimeMillis = System.currentTimeMillis();
                                String taskId = resource.taskId;
                                // The download writes to the same zip path checked above, and the
                                // callback receives the start time in milliseconds along with the
                                // resource.
                                FileDownloader.download(taskId, animPath, animZipPath, new AnimDownloadCallback(currentTimeMillis, resource));
                            }
                        }
                    }
                    // Completing means the animation was prepared or its download was started, not
                    // that the download finished.
                    emitter.onComplete();
                }
            }
            default -> Achievement.runCompletable((Achievement) this.target, emitter);
        }

    }

    /**
     * Scores 1 only when the decoder's type equals the format's sample type or its alternate type
     * and the decoder supports the format with the flag false; every other decoder scores 0.
     */
    @Override
    public int getScore(Object value) {
        TrackFormat format = (TrackFormat) this.target;
        DecoderInfo info = (DecoderInfo) value;
        return !info.type.equals(format.sampleType) && !info.type.equals(CodecSelector.alternateType(format)) ? 0 : info.supports(format, false) ? 1 : 0;
    }

    @Override
    public void invoke(Object listener) {
        // Kinds 2 and 3 hand the player's available commands or the captured device info to the
        // listener; 25, 26 and the default pass target and listener to static calls.
        switch (this.kind) {
            case 2 -> {
                PlayerCore player = (PlayerCore) this.target;
                ((PlayerContract.Listener) listener).onAvailableCommandsChanged(player.availableCommands);
            }
            case 3 -> {
                PlaybackDeviceInfo deviceInfo = (PlaybackDeviceInfo) this.target;
                ((PlayerContract.Listener) listener).onDeviceInfoChanged(deviceInfo);
            }
            case 25 ->
                    SimpleBasePlayer.o((MediaMetadata) this.target, (Player.Listener) listener);
            case 26 ->
                    io.bidmachine.media3.exoplayer.a.c.g((DeviceInfo) this.target, (Player.Listener) listener);
            default ->
                    DefaultAnalyticsCollector.F((AnalyticsListener.EventTime) this.target, (AnalyticsListener) listener);
        }

    }

    @Override
    public Object get() {
        switch (this.kind) {
            case 20 -> {
                return RenderingValues.ofTaskName((Rendering.Phase.Event.Task.TaskName) this.target);
            }
            case 21 -> {
                return RenderingValues.ofAnchor((Rendering.Phase.ViewComponent.Layout.Constraint.Anchor) this.target);
            }
            case 22 -> {
                return io.bidmachine.ads.networks.gam_dynamic.a.a((io.bidmachine.ads.networks.gam_dynamic.a) this.target);
            }
            default -> {
                return LazyValues.Entry.compute((LazyValues.Entry) this.target);
            }
        }
    }

    @Override
    public void onCompletion(MaxAdapter.InitializationStatus status, String message) {
        com.applovin.impl.mediation.e.b((com.applovin.impl.fi) this.target, status, message);
    }

    /**
     * The buffer must be the decoder's own OutputBuffer type, or the cast throws
     * ClassCastException.
     */
    @Override
    public void releaseOutputBuffer(DecoderOutputBuffer buffer) {
        ((BufferedDecoder) this.target).releaseOutputBuffer((BufferedDecoder.OutputBuffer) buffer);
    }

    @Override
    public void onRefresh() {
        // Kinds 11 and 13 set the activity's isRefreshing flag before reloading; every branch,
        // including the default, logs the same NoData_Refresh_onCreate event.
        switch (this.kind) {
            case 11 -> {
                DailyDetailActivity activity = (DailyDetailActivity) this.target;
                activity.isRefreshing = true;
                DailyTaskViewModel model = activity.model;
                if (model == null) {
                    Checks.throwUninitialized("model");
                    throw null;
                }

                model.refresh();
                Analytics.logEvent(null, "NoData_Refresh_onCreate");
            }
            case 13 -> {
                ThemeDetailActivity activity = (ThemeDetailActivity) this.target;
                activity.isRefreshing = true;
                activity.refreshThemeData();
                Analytics.logEvent(null, "NoData_Refresh_onCreate");
            }
            default -> {
                PaintingTaskListFragment fragment = (PaintingTaskListFragment) this.target;
                // Selected keys are cleared only when that feature is on, and always before the
                // reload; only a daily adapter keeps them (the library's plain one has none).
                if (AppFeatures.isSelectionResetEnabled() && fragment.paintingTaskAdapter instanceof DailyTaskAdapter) {
                    DailyTaskAdapter adapter = (DailyTaskAdapter) fragment.paintingTaskAdapter;
                    if (adapter == null) {
                        Checks.throwUninitialized("paintingTaskAdapter");
                        throw null;
                    }

                    adapter.getSelectedKeys().clear();
                }

                // The fragment reloads its own list, then a task cache load is started with
                // default request settings.
                fragment.reloadTasks();
                TaskCache.Loader.load(RequestConfig.defaults.create());
                Analytics.logEvent(null, "NoData_Refresh_onCreate");
            }
        }

    }
}

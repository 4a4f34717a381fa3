/*
 * Lets one object stand in for many single-method listener, function and provider interfaces. Each
 * instance keeps a target and an integer type, and each interface method casts the target to the
 * class it expects and forwards the call. The type chooses a branch only in call, apply,
 * onRefresh, invoke and get; every other method ignores it. A caller must therefore pair the type
 * with a target of the class that the invoked method casts to, or a ClassCastException follows.
 * apply catches everything and rethrows it unchanged, which lets checked exceptions from its
 * network and database work escape an interface that declares none.
 */
package com.ixvonix.lib;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.util.Log;
import android.webkit.WebView;

import androidx.arch.core.util.Function;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentActivity;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.webkit.JavaScriptReplyProxy;
import androidx.webkit.WebMessageCompat;
import androidx.webkit.WebViewCompat;

import com.applovin.impl.sdk.nativeAd.AppLovinNativeAdImpl;
import com.google.ads.mediation.unity.UnityMediationAdapter;
import com.google.android.gms.ads.mediation.rtb.SignalCallbacks;
import com.google.android.gms.cloudmessaging.CloudMessage;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.FirebaseMessaging;
import com.maticoo.sdk.utils.device.AdvertisingIdClient;
import com.maticoo.sdk.utils.device.DeviceUtil;
import com.mobilefuse.sdk.MobileFuseOmniAd;
import com.mobilefuse.sdk.MobileFuseRewardedAd;
import com.mobilefuse.sdk.internal.Callback;
import com.norsalix.art.activity.AddWidgetActivity;
import com.norsalix.art.activity.fragment.DailyBadgeFragment;
import com.norsalix.art.activity.fragment.DailyTaskFragment;
import com.norsalix.art.activity.fragment.PaintingTaskListFragment;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.smaato.sdk.core.appconfigcheck.AppConfigChecker;
import com.smaato.sdk.core.network.Request;
import com.smaato.sdk.core.util.fi.Predicate;
import com.unity3d.ads.IUnityAdsTokenListener;
import com.unity3d.services.core.webview.bridge.WebViewBridgeInterface;

import io.bidmachine.BidToken;
import io.bidmachine.NetworkAdUnit;
import io.bidmachine.NetworkAdapter;
import io.bidmachine.NetworkRegistry;
import io.bidmachine.ads.networks.gam_dynamic.InternalAd;
import io.bidmachine.analytics.utils.ThrowableRunnable;
import io.bidmachine.protobuf.rendering.Rendering;
import io.bidmachine.utils.lazy.LazyValue;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import org.json.JSONException;

/**
 * Dispatches callbacks of many listener types to a single target; the type code selects the handling.
 */
public final class MultiDispatcher implements
        Callback,
        com.applovin.impl.ub.a,
        Function,
        IUnityAdsTokenListener,
        LogEventStore.Operation,
        ListenerGroup.Event,
        BreadcrumbRegistry,
        DeferredComponent.Handler,
        Continuation,
        OnSuccessListener,
        AdvertisingIdClient.OnGetGaidListener,
        NestedScrollView.OnScrollChangeListener,
        OnRefreshListener,
        SwipeRefreshLayout.OnRefreshListener,
        Predicate,
        Request.Body,
        WebViewCompat.WebMessageListener,
        ThrowableRunnable,
        LazyValue {

    /**
     * Chooses the branch in the switched methods; for example, 3 makes apply do an HTTP upload,
     * and 17 makes onRefresh reload daily tasks.
     */
    public final int type;
    /**
     * Its required class depends on which interface method is called and, in switched methods, on
     * type; both fields are final, so the pairing never changes.
     */
    public final Object target;

    public MultiDispatcher(Object obj, int type) {
        this.type = type;
        this.target = obj;
    }

    @Override
    public void call(Object o) {
        // Only type 0 goes to the omni ad; every other type goes to the rewarded ad, so a
        // mismatched type is caught by the cast, not by the switch.
        switch (type) {
            case 0: MobileFuseOmniAd.e((MobileFuseOmniAd) target, (String) o); break;
            default: MobileFuseRewardedAd.d((MobileFuseRewardedAd) target, (String) o); break;
        }
    }

    /**
     * The space left below is the child's measured height minus the viewport height minus scrollY.
     * Example: content 3000 px, viewport 2000 px and scrollY 700 leave 300. If the rounded result
     * of dpToPx(150) is 300, that counts as near the bottom. rewardEventLogged stops later scrolls
     * from logging the event again.
     */
    @Override
    public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        AddWidgetActivity activity = (AddWidgetActivity) target;
        ArgChecks.notNull(activity, "this$0");
        ArgChecks.notNull(v, "v");
        // Log the reward event once, when the content is scrolled close to its bottom
        if (v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight() - scrollY
                <= kotlin.math.MathKt.roundToInt(DisplayUtils.dpToPx(150.0F)) && !activity.rewardEventLogged) {
            EventTracker.logEvent("AddWidget_Reward_Show");
            activity.rewardEventLogged = true;
        }
    }

    /**
     * Types 1, 3 and 4 have their own branches; every other type takes the default branch, which
     * expects a Map target and a Cursor argument.
     */
    @Override
    public Object apply(Object obj) {
        try {
            switch (type) {
                case 1: return AppLovinNativeAdImpl.c((AppLovinNativeAdImpl) target, (com.applovin.impl.tl) obj);
                case 3: {
                    // Makes one POST of gzip-compressed JSON and maps the outcome to an
                    // HttpResponse holding a status, an optional redirect URL and a wait time.
                    TransportBackend backend = (TransportBackend) target;
                    TransportBackend.HttpRequest request = (TransportBackend.HttpRequest) obj;
                    URL url = request.url;
                    String tag = TransportLog.tag("CctTransportBackend");
                    if (Log.isLoggable(tag, 4)) {
                        Log.i(tag, String.format("Making request to: %s", url));
                    }
                    HttpURLConnection connection = (HttpURLConnection) request.url.openConnection();
                    // The connect timeout is fixed at 30000 ms, while the read timeout comes from
                    // the backend instance.
                    connection.setConnectTimeout(30000);
                    connection.setReadTimeout(backend.readTimeout);
                    connection.setDoOutput(true);
                    // Redirects are not followed, so a 301, 302 or 307 comes back to the caller
                    // together with its Location.
                    connection.setInstanceFollowRedirects(false);
                    connection.setRequestMethod("POST");
                    connection.setRequestProperty("User-Agent", String.format("datatransport/%s android/", "3.3.0"));
                    connection.setRequestProperty("Content-Encoding", "gzip");
                    connection.setRequestProperty("Content-Type", "application/json");
                    connection.setRequestProperty("Accept-Encoding", "gzip");
                    String apiKey = request.apiKey;
                    // The API key header is added only when the request carries a key.
                    if (apiKey != null) {
                        connection.setRequestProperty("X-Goog-Api-Key", apiKey);
                    }
                    // Send the request body gzip-compressed
                    try (OutputStream outputStream = connection.getOutputStream();
                         OutputStream stream = new GZIPOutputStream(outputStream)) {
                        // Closing the gzip stream at the end of this block writes its trailer
                        // before getResponseCode is called.
                        backend.dataEncoder.encode(request.requestBody, new BufferedWriter(new OutputStreamWriter(stream)));
                    } catch (ConnectException | UnknownHostException e) {
                        TransportLog.error("CctTransportBackend", "Couldn't open connection, returning with 500", e);
                        return new TransportBackend.HttpResponse(500, null, 0L);
                    } catch (DataEncodingException | IOException e) {
                        TransportLog.error("CctTransportBackend", "Couldn't encode request, returning with 400", e);
                        return new TransportBackend.HttpResponse(400, null, 0L);
                    }
                    // From here on, an IOException is not mapped to a status; the outer catch
                    // rethrows it to the caller.
                    int responseCode = connection.getResponseCode();
                    Integer code = responseCode;
                    String statusTag = TransportLog.tag("CctTransportBackend");
                    if (Log.isLoggable(statusTag, 4)) {
                        Log.i(statusTag, String.format("Status Code: %d", code));
                    }
                    TransportLog.debug("CctTransportBackend", "Content-Type: %s",
                            connection.getHeaderField("Content-Type"));
                    TransportLog.debug("CctTransportBackend", "Content-Encoding: %s",
                            connection.getHeaderField("Content-Encoding"));
                    // Example: a 307 response with a Location header returns (307, that URL, 0)
                    // without reading the body.
                    if (responseCode == 302 || responseCode == 301 || responseCode == 307) {
                        String location = connection.getHeaderField("Location");
                        return new TransportBackend.HttpResponse(responseCode, new URL(location), 0L);
                    }
                    // Any other status, such as 404 or 503, returns with no URL and wait 0.
                    if (responseCode != 200) {
                        return new TransportBackend.HttpResponse(responseCode, null, 0L);
                    }
                    // The body is unzipped only when the server marks it as gzip; the parsed wait
                    // value becomes the third field of the response.
                    try (InputStream inputStream = connection.getInputStream();
                         InputStream stream = "gzip".equals(connection.getHeaderField("Content-Encoding"))
                                 ? new GZIPInputStream(inputStream) : inputStream) {
                        long waitMillis = UploadResponse.fromReader(
                                new BufferedReader(new InputStreamReader(stream))).nextRequestWaitMillis;
                        return new TransportBackend.HttpResponse(responseCode, null, waitMillis);
                    }
                }
                case 4: {
                    LogEventStore store = (LogEventStore) target;
                    SQLiteDatabase database = (SQLiteDatabase) obj;
                    // Deletes every dropped-event row, then stamps the upload time from the
                    // store's clock. The time is put into the SQL text rather than bound as a
                    // parameter.
                    database.compileStatement("DELETE FROM log_event_dropped").execute();
                    database.compileStatement("UPDATE global_log_event_state SET last_metrics_upload_ms="
                            + store.clock.getTime()).execute();
                    return null;
                }
                // Cursor columns are the event id followed by two strings. Example: rows (5,a,b),
                // (5,c,d) and (6,e,f) leave key 5 with a set of two entries and key 6 with a set
                // of one.
                default: {
                    Map metadata = (Map) target;
                    Cursor cursor = (Cursor) obj;
                    // Group the metadata rows by event id
                    while (cursor.moveToNext()) {
                        long eventId = cursor.getLong(0);
                        Set entries = (Set) metadata.get(eventId);
                        if (entries == null) {
                            entries = new HashSet<>();
                            metadata.put(eventId, entries);
                        }
                        entries.add(new LogEventStore.MetadataEntry(cursor.getString(1), cursor.getString(2)));
                    }
                    return null;
                }
            }
        } catch (Throwable thrown) {
            // Callers see the original exception itself, for example the IOException from
            // getResponseCode, rather than a wrapper.
            throw rethrow(thrown);
        }
    }

    /**
     * Holding the proxy's lock keeps the source check and the registration together against other
     * code locking the same proxy; while the source is the disabled registry, the listener is also
     * kept in pendingListeners.
     */
    @Override
    public void register(BreadcrumbListener listener) {
        BreadcrumbProxy proxy = (BreadcrumbProxy) target;
        synchronized (proxy) {
            if (proxy.source instanceof DisabledBreadcrumbRegistry) {
                proxy.pendingListeners.add(listener);
            }
            proxy.source.register(listener);
        }
    }

    /**
     * Reloads only while getActivity is non-null, so a pull after the fragment detaches does
     * nothing; model must be set before reloadTasks is reached.
     */
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        PaintingTaskListFragment fragment = (PaintingTaskListFragment) target;
        ArgChecks.notNull(fragment, "this$0");
        ArgChecks.notNull(refreshLayout, "it");
        FragmentActivity activity = fragment.getActivity();
        if (activity != null) {
            if (fragment.model == null) {
                ArgChecks.uninitialized("model");
                throw null;
            }
            fragment.reloadTasks();
        }
    }

    /**
     * Stores the component the handler yields in the proxy's availableComponent, where later
     * readers of that reference will find it.
     */
    @Override
    public void onNativeComponentAvailable(ValueProvider handler) {
        NativeComponentProxy proxy = (NativeComponentProxy) target;
        com.google.firebase.crashlytics.internal.Logger.getLogger().d("Crashlytics native component now available.", null);
        proxy.availableComponent.set((NativeComponent) handler.get());
    }

    /**
     * Ignores a null message. Otherwise it logs the message's intent as received, then asks for
     * the proxied notification data, whose result goes to a new dispatcher of type 12 around the
     * same messaging instance, run on messaging.g.
     */
    @Override
    public void onSuccess(Object obj) {
        FirebaseMessaging messaging = (FirebaseMessaging) target;
        CloudMessage message = (CloudMessage) obj;
        if (message != null) {
            NotificationAnalytics.logReceived(message.getIntent());
            messaging.d.c.getProxiedNotificationData().addOnSuccessListener(messaging.g, new MultiDispatcher(messaging, 12));
        }
    }

    /**
     * Ignores the finished task and returns the Task produced by the target Callable; anything
     * that Callable throws goes to the continuation's caller.
     */
    @Override
    public Object then(Task task) throws Exception {
        return (Task) ((Callable) target).call();
    }

    @Override
    public void onRefresh() {
        switch (type) {
            // Sets refreshRequested before reloading, fails through ArgChecks when model is unset,
            // then logs the refresh event.
            case 17: {
                DailyTaskFragment fragment = (DailyTaskFragment) target;
                ArgChecks.notNull(fragment, "this$0");
                fragment.refreshRequested = true;
                if (fragment.model == null) {
                    ArgChecks.uninitialized("model");
                    throw null;
                }
                fragment.reloadTasks();
                EventTracker.logEvent("NoData_Refresh_onCreate");
                break;
            }
            // Any type other than 17 is treated as the badge fragment: it refreshes the list, then
            // marks the badge store as stale.
            default: {
                DailyBadgeFragment fragment = (DailyBadgeFragment) target;
                ArgChecks.notNull(fragment, "this$0");
                fragment.refreshList();
                ContentRepository.Badges.getStore().setStale(true);
                break;
            }
        }
    }

    @Override
    public void invoke(Object o) {
        // Type 6 hands the player's current media metadata to the given listener, type 7 hands it
        // the target cues, and any other type does nothing.
        switch (type) {
            case 6: {
                PlayerImpl.ComponentListener listener = (PlayerImpl.ComponentListener) target;
                ((PlayerApi.Listener) o).onMediaMetadataChanged(listener.this$0.mediaMetadata);
                break;
            }
            case 7: ((PlayerApi.Listener) o).onCues((SubtitleCues) target); break;
            default: break;
        }
    }

    /**
     * This and the following one-line methods ignore type and pass their argument, if any, to a
     * member of the target.
     */
    @Override
    public Object a_5() {
        return com.applovin.impl.adview.a.u((com.applovin.impl.adview.a) target);
    }

    @Override
    public void run() {
        io.bidmachine.d.b((Context) target);
    }

    @Override
    public void onGetGaid(String gaid) {
        DeviceUtil.b((DeviceUtil.OnInitDeviceListener) target, gaid);
    }

    @Override
    public boolean test(Object s) {
        return AppConfigChecker.a((AppConfigChecker) target, (String) s);
    }

    @Override
    public void writeTo(OutputStream stream) {
        // The byte array held as target is what gets written to the stream.
        Request.a(stream, (byte[]) target);
    }

    @Override
    public void onPostMessage(WebView view, WebMessageCompat message, Uri sourceOrigin, boolean isMainFrame, JavaScriptReplyProxy replyProxy) {
        ((WebViewBridgeInterface) target).onHandleInvocation(view, message, sourceOrigin, isMainFrame, replyProxy);
    }

    @Override
    public void onUnityAdsTokenReady(String s) {
        // Passes the ready token, together with the target SignalCallbacks, on to
        // UnityMediationAdapter.
        UnityMediationAdapter.a((SignalCallbacks) target, s);
    }

    @Override
    public Object get() {
        // Types 23 to 28 each expect their own target class; any other type, 29 for example, falls
        // to the last case and needs a target of that last class.
        switch (type) {
            case 23: return io.bidmachine.e.b.a((BidToken) target);
            case 24: return NetworkRegistry.c.b((NetworkAdapter) target);
            case 25: return RenderingNames.ofViewComponent((Rendering.Phase.ViewComponent.ViewComponentType) target);
            case 26: return RenderingNames.ofEvent((Rendering.Phase.Event.EventName) target);
            case 27: return AdUnitValues.of((NetworkAdUnit) target);
            case 28: return InternalAd.c((InternalAd) target);
            default: return io.bidmachine.ads.networks.gam_dynamic.a.e((io.bidmachine.ads.networks.gam_dynamic.a) target);
        }
    }

    /**
     * Rethrows any throwable, checked ones included, without wrapping it.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so nothing is checked at run time and the
        // throwable leaves as it is; the RuntimeException return type only lets callers write
        // throw rethrow(...).
        throw (T) thrown;
    }

}

/*
 * Runs one of many UI or SDK actions, chosen by kind, on a target object, so one Runnable class
 * can be posted for all of them. run casts target to the type its case expects, and a mismatched
 * pair fails with ClassCastException. Kinds absent from the switch, such as 13 or anything above
 * 28, fall to the default branch, which expects a StateMonitor. Most named cases read fields of
 * activities, fragments or views directly and redraw, relayout or reload them.
 */
package com.ixvonix.lib;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.LinearGradient;
import android.graphics.PointF;
import android.graphics.Shader;
import android.os.Handler;
import android.text.TextPaint;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.applovin.mediation.ads.MaxInterstitialAd;
import com.coloring.games.paint.by.number.magic.color.R;
import com.maticoo.sdk.core.AbstractAdsManager;
import com.mobilefuse.sdk.AdRendererContainer;
import com.mobilefuse.sdk.internal.IntervalTaskRunner;
import com.mobilefuse.sdk.mraid.MraidAdRendererContainer;
import com.mobilefuse.sdk.omid.viewtree.ViewTreeInspector;
import com.norsalix.art.activity.ChristmasPromotionActivity;
import com.norsalix.art.activity.CoinBonusActivity;
import com.norsalix.art.activity.DailyDetailActivity;
import com.norsalix.art.activity.DiamondRewardFinishActivity;
import com.norsalix.art.activity.ModuleEventFinishActivity;
import com.norsalix.art.activity.PaintingTaskActivity;
import com.norsalix.art.activity.PaintingTaskListActivity;
import com.norsalix.art.activity.ThemeDetailActivity;
import com.norsalix.art.activity.fragment.HeightAdjustFragment;
import com.norsalix.art.activity.fragment.HintRewardFragment;
import com.norsalix.art.activity.fragment.PaintingTaskListFragment;
import com.norsalix.art.activity.fragment.TaskPageFragment;
import com.norsalix.art.view.ItemClickCollectView;
import com.norsalix.art.view.PaintingTaskView;
import com.smaato.sdk.core.linkhandler.LinkHandler;
import com.smaato.sdk.core.locationaware.LocationAwareGdprImpl;
import com.smaato.sdk.core.mvvm.repository.SmaatoSdkRepository;
import com.smaato.sdk.core.mvvm.view.ViewVisibilityObserver;
import com.smaato.sdk.core.mvvm.viewmodel.SmaatoSdkViewModel;
import com.smaato.sdk.core.openmeasurement.OMWebViewViewabilityTracker;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.richmedia.mraid.interactor.MraidInteractor;
import com.smaato.sdk.video.vast.widget.VastVideoAdPlayerView;

import java.util.concurrent.Executor;

import kotlin.math.MathKt;

public final class UiActionRunnable implements Runnable {

    public final int kind;
    /**
     * Typed as Object because each case casts it differently; case 5, for example, expects the
     * message String.
     */
    public final Object target;

    public UiActionRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            // Cases 0 to 4 and 21, 23, 24, 26 and 28 only pass target to a static method of the
            // class it is cast to.
            case 0 :
                AbstractAdsManager.a((AbstractAdsManager) target);
                break;

            case 1:
                AdRendererContainer.a((AdRendererContainer) target);
                break;

            case 2:
                IntervalTaskRunner.a((IntervalTaskRunner) target);
                break;

            case 3:
                MraidAdRendererContainer.d((MraidAdRendererContainer) target);
                break;

            case 4:
                ViewTreeInspector.a((ViewTreeInspector) target);
                break;

            case 5: {
                String message = (String) target;
                Context context;
                // The context is read while holding AppContextHolder.lock, so this sees a value a
                // writer stored under the same lock. With no context, the case neither shows nor
                // logs anything.
                synchronized (AppContextHolder.lock) {
                    context = AppContextHolder.appContext;
                }
                if (context != null) {
                    // Shows the message in a toast built from the system's notification layout
                    ViewToast toast = new ViewToast(context);
                    // The layout and id are looked up by name in the android package at run time,
                    // so no app resource ids are needed. "layout_inflater" is the value of
                    // Context.LAYOUT_INFLATER_SERVICE.
                    LayoutInflater inflater = (LayoutInflater) context.getSystemService("layout_inflater");
                    Resources resources = context.getResources();
                    View view = inflater.inflate(resources.getIdentifier("transient_notification", "layout",
                            "android"), null);
                    ((TextView) view.findViewById(resources.getIdentifier("message", "id", "android"))).setText(message);
                    toast.setView(view);
                    toast.setDuration(0);
                    toast.show();
                    Log.d("AdIdToaster", message);
                }
                break;
            }

            case 6: {
                ChristmasPromotionActivity activity = (ChristmasPromotionActivity) target;
                // Vertical gradient over the full height of the title
                float height = activity.tvTopTitle.getHeight();
                // The two colors, with null positions, spread evenly from top to bottom. CLAMP
                // repeats the end colors beyond the title's height, and invalidate makes the title
                // redraw with the new shader.
                int[] colors = {ContextCompat.getColor(activity, R.color.promotion_title_text_color_start),
                        ContextCompat.getColor(activity, R.color.promotion_title_text_color_end)};
                LinearGradient gradient = new LinearGradient(0.0F, 0.0F, 0.0F, height, colors, null,
                        Shader.TileMode.CLAMP);
                activity.tvTopTitle.getPaint().setShader(gradient);
                activity.tvTopTitle.invalidate();
                break;
            }

            case 7: {
                CoinBonusActivity activity = (CoinBonusActivity) target;
                // The coin count comes from the static rewardCoins, not from the activity
                // instance.
                int coins = CoinBonusActivity.rewardCoins;
                // Scale and translation are reset first, so the notice starts at normal size and
                // position whatever state it was left in.
                activity.tvTotalCoinRewardNotifyView.setVisibility(View.VISIBLE);
                activity.tvTotalCoinRewardNotifyView.setScaleX(1.0F);
                activity.tvTotalCoinRewardNotifyView.setScaleY(1.0F);
                activity.tvTotalCoinRewardNotifyView.setTranslationX(0.0F);
                activity.tvTotalCoinRewardNotifyView.setTranslationY(0.0F);
                activity.tvTotalCoinRewardNotifyView.setText(activity.getString(R.string.add_n, Integer.valueOf(coins)));
                // The 0-to-1 animator is driven through AnimatorUpdateDispatcher with kind 0; it
                // waits 2000 ms and then runs for 500 ms.
                ValueAnimator animator = ValueAnimator.ofFloat(0.0F, 1.0F);
                animator.addUpdateListener(new AnimatorUpdateDispatcher(activity, 0));
                animator.setDuration(500L);
                animator.setStartDelay(2000L);
                animator.start();
                // Runs once the animation has finished
                Handler handler = new Handler();
                // The post delay is startDelay + duration, 2000 + 500 = 2500 ms. new Handler()
                // uses the looper of the thread running this case.
                long duration = animator.getDuration();
                handler.postDelayed(new ActionRunnable(activity, 8), animator.getStartDelay() + duration);
                break;
            }

            case 8: {
                DailyDetailActivity activity = (DailyDetailActivity) target;
                ItemClickCollectView collectView = activity.collectAnimation;
                collectView.setVisibility(View.GONE);
                collectView.cancelAnimation();
                break;
            }

            case 9: {
                DiamondRewardFinishActivity activity = (DiamondRewardFinishActivity) target;
                TextView title = activity.tvTitle;
                // Unlike case 10, every read of tvTitle is null-checked. With no title, the
                // gradient is built over height 0 and then neither applied nor redrawn.
                float height = title != null ? title.getHeight() : 0.0F;
                int[] colors = {ContextCompat.getColor(activity, R.color.module_event_finish_title_start_color),
                        ContextCompat.getColor(activity, R.color.module_event_finish_title_end_color)};
                LinearGradient gradient = new LinearGradient(0.0F, 0.0F, 0.0F, height, colors, null,
                        Shader.TileMode.CLAMP);
                TextView titleForPaint = activity.tvTitle;
                TextPaint paint = titleForPaint != null ? titleForPaint.getPaint() : null;
                if (paint != null) {
                    paint.setShader(gradient);
                }
                TextView titleToRedraw = activity.tvTitle;
                if (titleToRedraw != null) {
                    titleToRedraw.invalidate();
                }
                break;
            }

            case 10: {
                ModuleEventFinishActivity activity = (ModuleEventFinishActivity) target;
                // Same gradient and colors as case 9, but tvTitle is used without null checks.
                float height = activity.tvTitle.getHeight();
                int[] colors = {ContextCompat.getColor(activity, R.color.module_event_finish_title_start_color),
                        ContextCompat.getColor(activity, R.color.module_event_finish_title_end_color)};
                LinearGradient gradient = new LinearGradient(0.0F, 0.0F, 0.0F, height, colors, null,
                        Shader.TileMode.CLAMP);
                activity.tvTitle.getPaint().setShader(gradient);
                activity.tvTitle.invalidate();
                break;
            }

            case 11: {
                PaintingTaskActivity activity = (PaintingTaskActivity) target;
                // The ad presenter shows only when ads are enabled and it reports ready. The
                // prompt presenter is checked separately, so both can be shown in one run.
                if (AdSettings.adEnabled && activity.adPresenter.isReady(false)) {
                    activity.adPresenter.show(activity, null);
                }
                if (activity.promptPresenter.isReady(false)) {
                    activity.promptPresenter.show(activity, null);
                }
                break;
            }

            case 12:
                ((PaintingTaskListActivity) target).refreshTasks(false);
                break;

            case 14: {
                RecyclerView taskList = ((ThemeDetailActivity) target).taskListView;
                taskList.smoothScrollToPosition(0);
                break;
            }

            case 15:
                ((HintRewardFragment) target).hintRewardNotifyView.setVisibility(View.GONE);
                break;

            case 16: {
                PaintingTaskListModel model = ((PaintingTaskListFragment) target).model;
                model.loadTasks();
                break;
            }

            case 17: {
                HeightAdjustFragment fragment = (HeightAdjustFragment) target;
                // adjustableView is re-read and null-checked before each use.
                View view = fragment.adjustableView;
                if (view != null) {
                    ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                    if (layoutParams != null) {
                        // Shrinks the view by 10dp
                        int height = layoutParams.height;
                        View current = fragment.adjustableView;
                        ViewGroup.LayoutParams params = current != null ? current.getLayoutParams() : null;
                        if (params != null) {
                            // roundToInt turns the converted 10dp into whole pixels: a height of
                            // 300 and a converted 27.5 give 300 - 28 = 272. requestLayout then
                            // applies the new height.
                            params.height = height - MathKt.roundToInt(DisplayUtils.dpToPx(10.0F));
                        }
                        View resized = fragment.adjustableView;
                        if (resized != null) {
                            resized.requestLayout();
                        }
                    }
                }
                break;
            }

            case 18:
                ((TaskPageFragment) target).refresh();
                break;

            case 19: {
                InterstitialAdController controller = (InterstitialAdController) target;
                MaxInterstitialAd interstitialAd = controller.interstitialAd;
                // loadAd is called only while the interstitial still reports an activity.
                if (interstitialAd.getActivity() != null) {
                    controller.loadAd();
                }
                break;
            }

            case 20: {
                PaintingTaskView view = (PaintingTaskView) target;
                PaintingRenderer renderer = view.renderer;
                if (renderer != null) {
                    // Size, offset and scale are captured up front, so the render uses the view's
                    // state at the moment this runs.
                    int width = view.getWidth();
                    int height = view.getHeight();
                    PointF offset = view.offset;
                    float x = offset.x;
                    float y = offset.y;
                    float scale = view.getScale();
                    // Nothing renders when the renderer is released or not yet prepared, but the
                    // view is still invalidated below.
                    if (!renderer.released && renderer.isPrepared()) {
                        // Cancels the previous render before starting a new one
                        DisposableHandle previous = renderer.renderTask;
                        if (previous != null) {
                            previous.dispose();
                        }
                        // The render is computed by CallableSingle on BackgroundSchedulers.io, and
                        // its result is observed on MainThreadScheduler. RenderResultConsumer
                        // receives it with the same offset and scale used to render.
                        RenderCallable callable = new RenderCallable(renderer, scale, x, width, y, height);
                        CallableSingle source = new CallableSingle<>(callable);
                        Executor background = BackgroundSchedulers.io;
                        // A null io executor throws before subscribing, so no render starts.
                        if (background == null) {
                            throw new NullPointerException("scheduler is null");
                        }
                        SingleTask subscribed = source.subscribeOn(background);
                        TaskScheduler main = MainThreadScheduler.get();
                        new ObserveOnSingle<>(subscribed, main).subscribe(new RenderResultConsumer(renderer, x, y, scale));
                    }
                }
                view.invalidate();
                break;
            }

            case 21:
                LinkHandler.d((Runnable) target);
                break;

            case 22:
                ((LocationAwareGdprImpl) target).checkConsentCountry();
                break;

            case 23:
                SmaatoSdkRepository.o((Consumer) target);
                break;

            case 24:
                ViewVisibilityObserver.c((ViewVisibilityObserver) target);
                break;

            case 25:
                ((SmaatoSdkViewModel) target).onAdExpired();
                break;

            case 26:
                OMWebViewViewabilityTracker.b((WebView) target);
                break;

            case 27:
                ((MraidInteractor) target).handleVisibilityParamsCheck();
                break;

            case 28:
                VastVideoAdPlayerView.d((VastVideoAdPlayerView) target);
                break;

            default: {
                StateMonitor monitor = (StateMonitor) target;
                // Waits until no one else holds the lock
                synchronized (monitor.lock) {
                }
                // Acquiring and releasing monitor.lock also makes writes done under that lock by
                // its previous holder visible here, by Java's lock ordering. Both states are
                // queried on this thread, and StateResultRunnable then runs on the thread that
                // monitor.handler serves.
                boolean first = monitor.source.queryState(true);
                boolean second = monitor.source.queryState(false);
                monitor.handler.post(new StateResultRunnable(monitor, first, second));
                break;
            }

        }
    }
}

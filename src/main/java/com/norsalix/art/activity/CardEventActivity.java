/*
 * Shows a card event screen. It loads the event named by the launching intent's key as LiveData,
 * and each successful result stores the event, binds the views, fills up to ten task cards and
 * attaches click listeners and further observers. refreshUi redraws the get-more, start and
 * purchase buttons from the event's unlock state, the props count and subscription status, and
 * runs again on every resume. The unlock dialog opened by showUnlockDialog spends props through
 * payForTask and then launches the painting screen through startTask. The view fields stay null
 * until the first result arrives, so refreshUi, bindTasks and the dialog and buy handlers return
 * early while cardEventInfo is null.
 */
package com.norsalix.art.activity;

import android.animation.ValueAnimator;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import com.coloring.games.paint.by.number.magic.color.R;
import com.ixvonix.lib.CollectionSizeUtils;
import com.ixvonix.lib.NoArgFunction;
import com.ixvonix.lib.EventListViewModel;
import com.ixvonix.lib.BillingViewModel;
import kotlin.Unit;
import com.ixvonix.lib.EventListViewModelFactory;
import com.ixvonix.lib.Analytics;
import com.ixvonix.lib.ClickHandler;
import com.ixvonix.lib.AnimationController;
import com.ixvonix.lib.IterableUtils;
import com.ixvonix.lib.AnimationControllers;
import com.ixvonix.lib.LazyUtils;
import com.ixvonix.lib.EventRepository;
import com.ixvonix.lib.StartClickListener;
import com.ixvonix.lib.ImageLoader;
import com.ixvonix.lib.Prefs;
import com.ixvonix.lib.Toaster;
import com.ixvonix.lib.PurchaseStateCallback;
import com.ixvonix.lib.DoubleRewardClickListener;
import com.ixvonix.lib.PurchaseResultCallback;
import com.ixvonix.lib.UserStateCallback;
import com.ixvonix.lib.NullChecks;
import com.ixvonix.lib.PropsCountCallback;
import com.ixvonix.lib.EventCountDownTimer;
import com.ixvonix.lib.AnimationUpdateListener;
import com.ixvonix.lib.CloseClickListener;
import com.ixvonix.lib.LambdaBase;
import com.ixvonix.lib.PurchaseClickListener;
import com.ixvonix.lib.AppConfig;
import com.ixvonix.lib.PropsViewModel;
import com.ixvonix.lib.LazyValue;
import com.ixvonix.lib.CouponsTipsRunnable;
import com.ixvonix.lib.ResultWrapper;
import com.ixvonix.lib.EventFetcher;
import com.ixvonix.lib.FeatureFlags;
import com.ixvonix.lib.UserStateViewModel;
import com.ixvonix.lib.BundleBuilder;
import com.ixvonix.lib.GetMoreClickListener;
import com.ixvonix.lib.LogUtils;
import com.ixvonix.lib.RestrictedMode;
import com.ixvonix.lib.StringBuilders;
import com.norsalix.art.PaintingApplication;
import com.norsalix.art.database.entity.UnlockTaskInfo;
import com.norsalix.art.model.CardEventInfo;
import com.norsalix.art.model.EventItem;
import com.norsalix.art.model.EventSaveInfo;
import com.norsalix.art.model.PaintingTaskBrief;
import com.norsalix.art.view.CardEventTaskView;
import com.safedk.android.analytics.brandsafety.BrandSafetyUtils;
import com.safedk.android.analytics.brandsafety.DetectTouchUtils;
import com.safedk.android.utils.Logger;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class CardEventActivity extends BaseActivity {

    public static final class IntentFactory {
        /**
         * Puts the event's id in extra_id, which onCreate requires (the screen finishes without
         * it). from goes in extra_from, which onCreate reads only to log the show analytics event,
         * and it may be null.
         */
        @NotNull
        public static Intent createIntent(@NotNull FragmentActivity context, @NotNull EventItem event, @NotNull String from) {
            NullChecks.checkNotNullParameter(context, "context");
            NullChecks.checkNotNullParameter(event, "event");
            Intent intent = new Intent(context, CardEventActivity.class);
            intent.putExtra("extra_id", event.getId());
            intent.putExtra("extra_from", from);
            return intent;
        }
    }

    /**
     * Created in onCreate before the event loads. It supplies the price label, purchase launching,
     * the purchase result LiveData and the discount check that chooses between the two product
     * ids.
     */
    public BillingViewModel billingViewModel;
    public ConstraintLayout clContainer;
    public ConstraintLayout clTasks;
    public AppCompatImageView eventIcon;
    public AppCompatImageView eventStartIcon;
    @Nullable
    public View floatButtonView;
    public EventListViewModel eventListViewModel;
    public boolean isResumed;
    /**
     * While true the back button is ignored; the unlock dialog's close callback and onPause both
     * set it back to false.
     */
    public boolean isUnlocking;
    /**
     * Read from preferences on each successful load. Under the new event tab it shows the count as
     * an infinity sign and keeps the start button active.
     */
    public boolean isUnlimitedProps;
    public AppCompatImageView ivClose;
    public AppCompatImageView ivDate;
    public AppCompatImageView ivDescription;
    public AppCompatImageView ivTitle;
    @Nullable
    public AppCompatImageView ivCouponsTips;
    @Nullable
    public AppCompatImageView ivPropsIcon;
    @Nullable
    public AppCompatImageView ivVideoIcon;
    public PropsViewModel propsViewModel;
    @Nullable
    public AppCompatTextView tvFreeCount;
    public AppCompatTextView tvGetMore;
    public AppCompatTextView tvPrice;
    public AppCompatTextView tvStart;
    public AppCompatTextView tvStartCount;
    public AppCompatTextView tvUnlockAll;
    public AppCompatTextView tvX;
    public View loadingView;
    public ViewGroup vgGetMore;
    public ViewGroup vgPurchase;
    public ViewGroup vgStart;
    /**
     * Static, so every instance of this screen shares it; onBuyButtonClick records in it the key
     * of the event whose purchase was started.
     */
    @Nullable
    public static String currentEventKey;
    /**
     * Null until the event LiveData delivers a successful result. Methods check it before touching
     * views because the view fields are bound in the same callback that sets it.
     */
    @Nullable
    public CardEventInfo cardEventInfo;
    /**
     * Cancelled in onPause when present.
     */
    @Nullable
    public EventCountDownTimer countDownTimer;

    /**
     * Holds the start button's pulse animator, which AnimatorInitializer builds the first time
     * refreshUi asks for it.
     */
    @NotNull
    public final LazyValue startButtonAnimator;
    /**
     * A single listener shared by all task cards; bindTasks attaches it to each card it fills.
     */
    @NotNull
    public final CloseClickListener taskClickListener;

    /**
     * The nine grid cards, reached through getTaskView indexes 1 to 9; cards 7 to 9 are visible
     * only for events with seven or more wallpapers.
     */
    public CardEventTaskView taskView1;
    public CardEventTaskView taskView2;
    public CardEventTaskView taskView3;
    public CardEventTaskView taskView4;
    public CardEventTaskView taskView5;
    public CardEventTaskView taskView6;
    public CardEventTaskView taskView7;
    public CardEventTaskView taskView8;
    public CardEventTaskView taskView9;
    /**
     * Index 0 in getTaskView, so the first task in the event's list is bound to this card rather
     * than to taskView1.
     */
    public CardEventTaskView taskViewHidden;

    /**
     * startTask refuses any id in this set with a debug log instead of launching the painting
     * screen.
     */
    @NotNull
    public final LinkedHashSet processingTaskIds = new LinkedHashSet();
    @NotNull
    public List<UnlockTaskInfo> unlockTaskList = new ArrayList<>();

    /**
     * Both animations are paused through isActive in onPause, resumed in onResume and released in
     * onDestroy.
     */
    @NotNull
    public AnimationController backgroundAnimation = AnimationControllers.createBackgroundAnimation();
    @NotNull
    public AnimationController floatAnimation = AnimationControllers.createFloatAnimation();

    // Builds the pulsing animator of the start button on first use
    public final class AnimatorInitializer extends LambdaBase implements NoArgFunction {
        public AnimatorInitializer() {
            super(0);
        }

        @Override
        public final Object invoke() {
            // Values run from 1 down to 0.9 and back three times over one second, starting after a
            // half-second delay, and play once because the repeat count is 0.
            ValueAnimator valueAnimator = ValueAnimator.ofFloat(1, 0.9f, 1, 0.9f, 1, 0.9f, 1f);
            CardEventActivity activity = CardEventActivity.this;
            valueAnimator.addUpdateListener(new AnimationUpdateListener(activity, 0));
            valueAnimator.addListener(new StartButtonAnimatorListener(activity));
            valueAnimator.setRepeatCount(0);
            valueAnimator.setStartDelay(500);
            valueAnimator.setDuration(1000L);
            return valueAnimator;
        }
    }

    /**
     * Nothing is animated or allocated for the pulse until refreshUi first reads the lazy value;
     * the shared task listener is made once here.
     */
    public CardEventActivity() {
        NoArgFunction initializer = new AnimatorInitializer();
        startButtonAnimator = LazyUtils.lazyOf(initializer);
        taskClickListener = new CloseClickListener(this, 3);
    }

    /**
     * Static helper that takes the activity explicitly. The loading view exists only after a
     * successful result has bound the views, and an earlier call takes the uninitialized branch,
     * where throw null ends the call with a NullPointerException even if throwUninitialized
     * returns.
     */
    public static final void hideLoading(CardEventActivity activity) {
        View loadingView1 = activity.loadingView;
        if (loadingView1 != null) {
            loadingView1.setVisibility(View.GONE);
        } else {
            NullChecks.throwUninitialized("loadingView");
            throw null;
        }
    }

    /**
     * Maps a slot index to its card: 0 gives the hidden card, 1 to 9 give taskView1 to taskView9,
     * and anything else gives null. Callers loop from 0 to 9 and skip null, which also covers
     * cards not yet bound.
     */
    public final CardEventTaskView getTaskView(int index) {
        switch (index) {
            case 0:
                return taskViewHidden;
            case 1:
                return taskView1;
            case 2:
                return taskView2;
            case 3:
                return taskView3;
            case 4:
                return taskView4;
            case 5:
                return taskView5;
            case 6:
                return taskView6;
            case 7:
                return taskView7;
            case 8:
                return taskView8;
            case 9:
                return taskView9;
            default:
                return null;
        }
    }

    /**
     * Launches the painting screen unless the task id is already processing or restricted mode is
     * on. In restricted mode the id goes to RestrictedMode.blockTask and no activity starts.
     */
    public final void startTask(PaintingTaskBrief task) {
        String id = task.getId();
        if (this.processingTaskIds.contains(id)) {
            LogUtils.debug("Task ", id, " is in processing.", "CardEventActivity");
            return;
        }
        if (FeatureFlags.isRestrictedMode()) {
            RestrictedMode.blockTask(this, id, "card_event");
            return;
        }
        Intent intent = PaintingTaskActivity.Launcher.createIntent(this, task, "card_event");
        // enableNewEventTab must be non-null here. When it is true the painting screen receives
        // is_card_task so it knows it was opened from a card.
        Boolean w = AppConfig.enableNewEventTab;
        NullChecks.checkNotNullValue(w, "enableNewEventTab");
        if (w.booleanValue()) {
            intent.putExtra("is_card_task", true);
        }
        safedkStartActivity(this, intent);
    }

    /**
     * Starts the unlock-all purchase. eventKey must resolve through
     * CardEventInfo.Companion.getEvent; if it does not, a retry toast is shown and nothing is
     * bought, although currentEventKey has already been updated.
     */
    public final void onBuyButtonClick(String eventKey) {
        CardEventInfo cardEventInfo = this.cardEventInfo;
        if (cardEventInfo == null) return;
        CardEventActivity.currentEventKey = eventKey;
        boolean validNext = CardEventInfo.Companion.getEvent(eventKey) != null;

        if (validNext) {
            // 1 when coupons are on and a discount is available, which selects the cheaper product
            // id. For example, coupons on with no discount gives 0 and the regular product id.
            int price = FeatureFlags.isCouponsEnabled() && billingViewModel.isDiscountAvailable() ? 1 : 0;

            if (price != 0) {
                BillingViewModel.launchPurchase(billingViewModel, this, "0.19_unlock_card_event_pics", "inapp", null, 56);
            } else {
                BillingViewModel.launchPurchase(billingViewModel, this, "1.99_unlock_card_event_pics", "inapp", null, 56);
            }

            // The analytics event logs the loaded event's id, not the eventKey argument.
            Bundle params = new Bundle();
            params.putString("eventKey", cardEventInfo.getId());

            Analytics.Tracker.logEvent(params, "CardEvent_BuyButton_onClick");

        } else {
            Toaster.Factory.makeText(this, R.string.toast_message_fail_try_again, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Opens the unlock dialog for one card. All ten slots are scanned, and if several hold the
     * task id, the last match supplies the preview and type; type stays 1 when the matching card
     * has no brief. Nothing opens when no card matches, when the match has no preview, or when the
     * event has no id.
     */
    public final void showUnlockDialog(String taskId) {
        CardEventInfo cardEventInfo = this.cardEventInfo;
        if (cardEventInfo == null) return;
        String previewUrl = null;
        int type = 1;
        String _taskId = taskId;

        for (int i = 0; i < 10; i++) {
            CardEventTaskView taskView = getTaskView(i);
            if (taskView != null) {
                PaintingTaskBrief task = taskView.getTaskBrief();
                if (NullChecks.areEqual(task != null ? task.getId() : null, _taskId)) {
                    PaintingTaskBrief task2 = taskView.getTaskBrief();
                    if (task2 != null) {
                        previewUrl = task2.getPreview(false, false);
                    } else {
                        previewUrl = null;
                    }
                    PaintingTaskBrief task3 = taskView.getTaskBrief();
                    if (task3 == null) {
                        type = 1;
                    } else {
                        type = task3.getTaskType();
                    }
                }
            }
        }
        if (previewUrl == null) return;

        String _previewId = cardEventInfo.getId();
        if (_previewId == null) return;

        com.norsalix.art.activity.fragment.UnlockDialogFragment2 dialogFragment
                = new com.norsalix.art.activity.fragment.UnlockDialogFragment2();
        // Not cancelable, so back presses and outside taps do not dismiss the dialog; it ends only
        // through its own actions.
        dialogFragment.setCancelable(false);
        Bundle args = BundleBuilder.of("id", _previewId,
                "preview_url", previewUrl);
        args.putString("task_id", _taskId);
        int id_ = type;
        args.putInt("task_type", id_);
        // A locked card with too few props: the button leads to get more.
        if (!canPayForTask(_taskId)) args.putInt("confirm_text", R.string.card_event_get_more);
        dialogFragment.setArguments(args);

        com.norsalix.art.activity.fragment.UnlockDialogFragment2.Listener listener
                = new com.norsalix.art.activity.fragment.UnlockDialogFragment2.Listener() {
                    @Override
                    public final void onClose() {
                        // Lifts the back-button block that isUnlocking sets.
                        CardEventActivity.this.isUnlocking = false;
                    }

                    @Override
                    public final void onUnlocked(@NotNull String unlockedTaskId) {
                        // A card still locked costs what a draw costs; with too few props the
                        // player is offered more instead of the picture.
                        if (!CardEventActivity.this.payForTask(unlockedTaskId)) {
                            // Simulates a tap on the get-more button, so that button's own
                            // listener decides how more props are offered.
                            CardEventActivity.this.vgGetMore.performClick();
                            return;
                        }
                        // Every slot holding the paid id is started, so startTask is called once
                        // for each matching slot.
                        for (int i = 0; i < 10; i++) {
                            CardEventTaskView taskView = CardEventActivity.this.getTaskView(i);
                            if (taskView != null) {
                                PaintingTaskBrief taskBrief = taskView.getTaskBrief();
                                if (NullChecks.areEqual(taskBrief != null ? taskBrief.getId() : null, unlockedTaskId)) {
                                    CardEventActivity.this.startTask(taskBrief);
                                }
                            }
                        }
                    }
                };
        dialogFragment.listener = listener;

        FragmentManager fragmentManager_f2 = getSupportFragmentManager();
        NullChecks.checkNotNullValue(fragmentManager_f2, "supportFragmentManager");
        dialogFragment.show(fragmentManager_f2, "card_event_unlock");

        // Passing null clears the highlight on every card once the dialog is up.
        highlightTask(null);
    }

    /**
     * Unlocks a locked card for the draw's price in props, false when too few are held; a card
     * already unlocked costs nothing.
     */
    public final boolean payForTask(String taskId) {
        // Assumes cardEventInfo is set. The shown caller is the dialog listener, and
        // showUnlockDialog returns before creating that listener when the event is null.
        EventSaveInfo save = cardEventInfo.getCardEventSaveInfo();
        if (save.getUnlockedTaskIdList().contains(taskId)) return true;
        if (!canPayForTask(taskId)) return false;
        // Example: holding 5 props with a draw price of 3 leaves 2, and the id joins the unlocked
        // list. canPayForTask runs first, so this path never takes the count below zero.
        save.setItemCount(save.getItemCount() - cardEventInfo.getLotteryPropsNum());
        save.addUnlockedTaskIds(Collections.singletonList(taskId));
        // Redraws the buttons and rebinds every card so the paid card drops its lock.
        refreshUi();
        bindTasks(cardEventInfo.getResList());
        return true;
    }

    /** Whether the card is unlocked or the draw's price in props is held. */
    public final boolean canPayForTask(String taskId) {
        // Example: holding 2 props with a price of 3 gives false unless the id is already in the
        // unlocked list.
        EventSaveInfo save = cardEventInfo.getCardEventSaveInfo();
        return save.getUnlockedTaskIdList().contains(taskId) || save.getItemCount() >= cardEventInfo.getLotteryPropsNum();
    }

    /**
     * Redraws every button state from the event, the props count and subscription status;
     * onResume, payForTask and the load callback all call it. It returns at once while
     * cardEventInfo is null, so it never touches unbound views.
     */
    public final void refreshUi() {
        CardEventInfo cardEventInfo = this.cardEventInfo;
        if (cardEventInfo == null) {
            return;
        }

        // Once every card is unlocked, the get-more button is disabled and shows its unable
        // background.
        boolean taskNotCompleted = !cardEventInfo.isAllUnlocked();
        vgGetMore.setEnabled(taskNotCompleted);
        tvGetMore.setEnabled(taskNotCompleted);
        if (taskNotCompleted) {
            String previewAvailable = cardEventInfo.getImgGetMore();
            if (previewAvailable != null) {
                ImageLoader.loadBackground(vgGetMore, previewAvailable);
            }
        } else {
            String previewUnavailable = cardEventInfo.getImgGetMoreUnable();
            if (previewUnavailable != null) {
                ImageLoader.loadBackground(vgGetMore, previewUnavailable);
            }
        }

        // The props icon follows the same completion state. The new event tab always uses the
        // bundled drawable. Otherwise, an event inside its interval shows the image on eventIcon,
        // and an event outside it hides eventIcon and loads the image into ivPropsIcon, which is
        // assigned only when the new tab is off.
        String imgProps = taskNotCompleted ? cardEventInfo.getImgStartProps() : cardEventInfo.getImgStartPropsUnable();
        if (imgProps != null) {
            AppCompatImageView appCompatImageView = ivPropsIcon;
            if (appCompatImageView != null) {
                Boolean newTabEnabled = AppConfig.enableNewEventTab;
                NullChecks.checkNotNullValue(newTabEnabled, "enableNewEventTab");
                if (newTabEnabled.booleanValue()) {
                    appCompatImageView.setImageResource(R.drawable.top_gather_props_icon);
                } else if (cardEventInfo.isInInterval()) {
                    View view = eventIcon;
                    if (view == null) {
                        NullChecks.throwUninitialized("eventIcon");
                        throw null;
                    }
                    view.setVisibility(View.VISIBLE);
                    ImageLoader.loadImage(eventIcon, imgProps, null);
                } else {
                    View view2 = eventIcon;
                    if (view2 == null) {
                        NullChecks.throwUninitialized("eventIcon");
                        throw null;
                    }
                    view2.setVisibility(View.GONE);
                    ImageLoader.loadImage(appCompatImageView, imgProps, null);
                }
            }
        }

        cardEventInfo.getImgGetMore();
        cardEventInfo.getImgGetMoreUnable();
        boolean allUnlocked = cardEventInfo.isAllUnlocked();
        // Whether the start button is active. Without the new tab it needs saved props at least
        // equal to the draw price while cards are still locked; for example, 3 props with a price
        // of 3 and one locked card gives true. With the new tab the count comes from preferences,
        // and because && binds tighter than ||, unlimited props make it true even when every card
        // is unlocked.
        boolean appearInProps;
        Boolean enableNewTab = AppConfig.enableNewEventTab;
        if (!enableNewTab.booleanValue()) {
            appearInProps = cardEventInfo.getCardEventSaveInfo().getItemCount() >= cardEventInfo.getLotteryPropsNum() && !allUnlocked;
        } else {
            int propsCount = Prefs.getPreferences().getInt("prefEventsPropsCount", 0);
            appearInProps = isUnlimitedProps || propsCount >= cardEventInfo.getLotteryPropsNum() && !allUnlocked;
        }

        vgStart.setActivated(appearInProps);

        if (appearInProps) {
            String dataAvailable = cardEventInfo.getImgStartButton();
            if (dataAvailable != null) {
                ImageLoader.loadBackground(vgStart, dataAvailable);
            }
        } else {
            String startUnavailable = cardEventInfo.getImgStartButtonUnable();
            if (startUnavailable != null) {
                ImageLoader.loadBackground(vgStart, startUnavailable);
            }
        }

        String startIcon = appearInProps ? cardEventInfo.getImgStartProps() : cardEventInfo.getImgStartPropsUnable();
        if (startIcon != null) {
            if (enableNewTab.booleanValue()) {
                AppCompatImageView appCompatImageView3 = eventStartIcon;
                if (appCompatImageView3 == null) {
                    NullChecks.throwUninitialized("eventStartIcon");
                    throw null;
                }
                appCompatImageView3.setImageResource(R.drawable.top_gather_props_icon);
            } else {
                AppCompatImageView imageView = eventStartIcon;
                if (imageView == null) {
                    NullChecks.throwUninitialized("eventStartIcon");
                    throw null;
                }
                ImageLoader.loadImage(imageView, startIcon, null);
            }
        }

        // The pulse starts whenever the start button is active, unless animations are disabled
        // app-wide.
        if (appearInProps && !PaintingApplication.disableAnimations) {
            Object value = startButtonAnimator.getValue();
            NullChecks.checkNotNullValue(value, "<get-startButtonAnimator>(...)");
            ValueAnimator animator = (ValueAnimator) value;
            animator.start();
        }

        // When everything is unlocked, the start label, count and icon are hidden and tvX shows
        // the unlocked-all text. Otherwise the count shows the infinity sign for unlimited props,
        // the preference count under the new tab, or the saved item count.
        if (allUnlocked) {
            View view4 = tvStart;
            if (view4 != null) {
                view4.setVisibility(View.GONE);
                View view5 = tvStartCount;
                if (view5 != null) {
                    view5.setVisibility(View.GONE);
                    TextView tvText = tvX;
                    if (tvText != null) {
                        tvText.setText(getString(R.string.princess_event_unlocked_all));
                        View imageView2 = eventStartIcon;
                        if (imageView2 != null) {
                            imageView2.setVisibility(View.GONE);
                        } else {
                            NullChecks.throwUninitialized("eventStartIcon");
                            throw null;
                        }
                    } else {
                        NullChecks.throwUninitialized("tvX");
                        throw null;
                    }
                } else {
                    NullChecks.throwUninitialized("tvStartCount");
                    throw null;
                }
            } else {
                NullChecks.throwUninitialized("tvStart");
                throw null;
            }
        } else {
            View view6 = tvStartCount;
            if (view6 != null) {
                view6.setEnabled(appearInProps);

                TextView textView = tvStartCount;
                if (enableNewTab.booleanValue()) {
                    if (isUnlimitedProps) {
                        String infinityValue = "\u221E";
                        textView.setText(infinityValue);
                    } else {
                        textView.setText(String.valueOf(Prefs.getPreferences().getInt("prefEventsPropsCount", 0)));
                    }
                } else {
                    textView.setText(String.valueOf(cardEventInfo.getCardEventSaveInfo().getItemCount()));
                }
            } else {
                NullChecks.throwUninitialized("tvStartCount");
                throw null;
            }
        }

        // The purchase button follows the same rule as get-more: it is enabled with its normal
        // background while any card is still locked.
        taskNotCompleted = !cardEventInfo.isAllUnlocked();
        if (taskNotCompleted) {
            String buyButtonAvailable = cardEventInfo.getImgBuyButton();
            if (buyButtonAvailable != null) {
                ImageLoader.loadBackground(vgPurchase, buyButtonAvailable);
            }
        } else {
            String buyButtonUnable = cardEventInfo.getImgBuyButtonUnable();
            if (buyButtonUnable != null) {
                ImageLoader.loadBackground(vgPurchase, buyButtonUnable);
            }
        }

        vgPurchase.setEnabled(taskNotCompleted);
        tvPrice.setEnabled(taskNotCompleted);

        // The coupon tip shows only when coupons are available, cards remain locked and the user
        // is not subscribed; 0 and 8 are the values of View.VISIBLE and View.GONE.
        View ivCouponsTips2 = ivCouponsTips;
        if (ivCouponsTips2 != null) {
            boolean couponsAvailable = com.norsalix.art.activity.fragment.CouponsFragment.Helper.isAvailable(this)
                    && !cardEventInfo.isAllUnlocked()
                    && !BillingViewModel.isSubscribed(this);
            ivCouponsTips2.setVisibility(couponsAvailable ? 0 : 8);
        }

        // Subscribers never see the floating button; this method only hides it and never shows it
        // again.
        if (BillingViewModel.isSubscribed(this)) {
            View floatButtonView2 = floatButtonView;
            if (floatButtonView2 != null) {
                floatButtonView2.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Highlights each card whose task id equals taskId and clears the rest. A null taskId makes
     * valid false for every card, so all highlights are cleared.
     */
    public final void highlightTask(String taskId) {
        for (int i = 0; i < 10; i++) {
            CardEventTaskView view = getTaskView(i);

            if (view != null) {
                PaintingTaskBrief taskBrief = view.getTaskBrief();
                String realTaskId = taskBrief != null ? taskBrief.getId() : null;

                boolean valid = taskId != null && NullChecks.areEqual(realTaskId, taskId);
                view.setHighlight(valid);
            }
        }
    }

    /**
     * Fills cards in list order starting at slot 0, the hidden card, so list position k goes to
     * getTaskView(k) and positions 10 and above are skipped. Each card gets the event, its task,
     * the shared click listener, and a lock if its id is not in the saved unlocked list. A null
     * list leaves the cards untouched.
     */
    public final void bindTasks(List<PaintingTaskBrief> tasks) {
        CardEventInfo cardEventInfo = this.cardEventInfo;

        if (cardEventInfo == null) {
            return;
        }

        if (tasks != null) {
            int index = 0;

            for (PaintingTaskBrief task : tasks) {
                CardEventTaskView view = getTaskView(index);
                if (view != null) {
                    view.setCardEvent(cardEventInfo);
                    view.setTask(task);
                    view.setOnClickListener(taskClickListener);
                    view.setLock(!cardEventInfo.getCardEventSaveInfo().getUnlockedTaskIdList().contains(task.getId()));
                }
                index++;
            }
        }
    }

    /**
     * While an unlock is in progress the back press is swallowed.
     */
    @Override
    public final void onBackPressed() {
        if (!isUnlocking) {
            super.onBackPressed();
        }
    }

    /**
     * The content view is set first, but individual views are looked up only after the event
     * result arrives.
     */
    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_card_event);

        // Requires extra_id; without it the screen finishes at once and only the floating button
        // lookup below still runs.
        Intent intent = getIntent();
        String stringExtra = intent != null ? intent.getStringExtra("extra_id") : null;

        if (stringExtra != null) {
            String key = stringExtra;

            // Both view models are created before the event is observed, because the result
            // handler uses eventListViewModel and billingViewModel.
            billingViewModel = new ViewModelProvider(this).get(BillingViewModel.class);
            Application application = getApplication();
            NullChecks.checkNotNullValue(application, "application");

            EventListViewModelFactory factory = new EventListViewModelFactory(application);
            eventListViewModel = new ViewModelProvider(this, factory).get(EventListViewModel.class);

            // Views are not bound yet; binding waits for a successful result delivered to
            // ResultHandler.
            LiveData event02 = EventRepository.Loader.loadEvent(key);

            // Handles each emission. Ordinal 0 carries the data, ordinal 1 is a failure, and any
            // other ordinal is ignored so the screen waits for a later emission.
            class ResultHandler extends LambdaBase implements ClickHandler {
                ResultHandler() {
                    super(1);
                }

                @Override
                public Object invoke(Object obj) {
                    ResultWrapper result = (ResultWrapper) obj;
                    int i = result.status.ordinal();

                    if (i != 0) {
                        if (i == 1) {
                            // On failure the user sees a toast, any fetcher stored for this key in
                            // EventRepository is reset, and the screen closes.
                            Toaster.Factory.makeText(CardEventActivity.this,
                                    R.string.toast_message_failed_to_fetch_picture, Toast.LENGTH_LONG).show();

                            if (CardEventActivity.this.eventListViewModel == null) {
                                NullChecks.throwUninitialized("eventListViewModel");
                                throw null;
                            }
                            String eventKey = key;
                            NullChecks.checkNotNullParameter(eventKey, "key");
                            EventFetcher fetcher = (EventFetcher) EventRepository.eventFetchers.get(eventKey);
                            if (fetcher != null) {
                                fetcher.reset(true);
                            }
                            CardEventActivity.this.finish();
                        }
                    } else {
                        CardEventInfo event = (CardEventInfo) result.data;
                        // Stored before any view is bound; a null payload closes the screen.
                        CardEventActivity.this.cardEventInfo = event;

                        if (event == null) {
                            CardEventActivity.this.finish();
                        } else {
                            // Records that the guide dialog was shown the first time this event
                            // loads, so the flag is set only once.
                            if (!event.getCardEventSaveInfo().getShownGuideDialog()) {
                                event.recordShownGuideDialog();
                            }

                            CardEventInfo info = CardEventActivity.this.cardEventInfo;
                            if (info != null) {
                                Intent eventIntent = CardEventActivity.this.getIntent();
                                String extraId = null;
                                if (eventIntent != null) {
                                    extraId = eventIntent.getStringExtra("extra_id");
                                }

                                if (extraId != null) {
                                    // Read on each successful load and used by refreshUi for the
                                    // start count and the button state.
                                    CardEventActivity.this.isUnlimitedProps =
                                            Prefs.getBoolean(CardEventActivity.this, "prefIsUnlimitedPropsCount", false);

                                    // bind view
                                    View findView;
                                    // Each required view is looked up and checked non-null before
                                    // the cast. This is where the view fields used by refreshUi
                                    // and the click handlers first get their values.
                                    findView = CardEventActivity.this.findViewById(R.id.cl_container);
                                    NullChecks.checkNotNullValue(findView, "findViewById(R.id.cl_container)");
                                    CardEventActivity.this.clContainer = ((ConstraintLayout) findView);

                                    findView = CardEventActivity.this.findViewById(R.id.iv_title);
                                    NullChecks.checkNotNullValue(findView, "findViewById(R.id.iv_title)");
                                    CardEventActivity.this.ivTitle = ((AppCompatImageView) findView);

                                    findView = CardEventActivity.this.findViewById(R.id.iv_description);
                                    NullChecks.checkNotNullValue(findView, "findViewById(R.id.iv_description)");
                                    CardEventActivity.this.ivDescription = ((AppCompatImageView) findView);

                                    findView = CardEventActivity.this.findViewById(R.id.iv_date);
                                    NullChecks.checkNotNullValue(findView, "findViewById(R.id.iv_date)");
                                    CardEventActivity.this.ivDate = ((AppCompatImageView) findView);

                                    findView = CardEventActivity.this.findViewById(R.id.cl_tasks);
                                    NullChecks.checkNotNullValue(findView, "findViewById(R.id.cl_tasks)");
                                    CardEventActivity.this.clTasks = ((ConstraintLayout) findView);

                                    findView = CardEventActivity.this.findViewById(R.id.task_1);
                                    NullChecks.checkNotNullValue(findView, "findViewById(R.id.task_1)");
                                    CardEventActivity.this.taskView1 = ((CardEventTaskView) findView);

                                    findView = CardEventActivity.this.findViewById(R.id.task_2);
                                    NullChecks.checkNotNullValue(findView, "findViewById(R.id.task_2)");
                                    CardEventActivity.this.taskView2 = ((CardEventTaskView) findView);

                                    findView = CardEventActivity.this.findViewById(R.id.task_3);
                                    NullChecks.checkNotNullValue(findView, "findViewById(R.id.task_3)");
                                    CardEventActivity.this.taskView3 = ((CardEventTaskView) findView);

                                    findView = CardEventActivity.this.findViewById(R.id.task_4);
                                    NullChecks.checkNotNullValue(findView, "findViewById(R.id.task_4)");
                                    CardEventActivity.this.taskView4 = ((CardEventTaskView) findView);

                                    findView = CardEventActivity.this.findViewById(R.id.task_5);
                                    NullChecks.checkNotNullValue(findView, "findViewById(R.id.task_5)");
                                    CardEventActivity.this.taskView5 = ((CardEventTaskView) findView);

                                    findView = CardEventActivity.this.findViewById(R.id.task_6);
                                    NullChecks.checkNotNullValue(findView, "findViewById(R.id.task_6)");
                                    CardEventActivity.this.taskView6 = ((CardEventTaskView) findView);

                                    findView = CardEventActivity.this.findViewById(R.id.task_7);
                                    NullChecks.checkNotNullValue(findView, "findViewById(R.id.task_7)");
                                    CardEventActivity.this.taskView7 = ((CardEventTaskView) findView);

                                    findView = CardEventActivity.this.findViewById(R.id.task_8);
                                    NullChecks.checkNotNullValue(findView, "findViewById(R.id.task_8)");
                                    CardEventActivity.this.taskView8 = ((CardEventTaskView) findView);

                                    findView = CardEventActivity.this.findViewById(R.id.task_9);
                                    NullChecks.checkNotNullValue(findView, "findViewById(R.id.task_9)");
                                    CardEventActivity.this.taskView9 = ((CardEventTaskView) findView);

                                    findView = CardEventActivity.this.findViewById(R.id.task_hidden);
                                    NullChecks.checkNotNullValue(findView, "findViewById(R.id.task_hidden)");
                                    CardEventActivity.this.taskViewHidden = ((CardEventTaskView) findView);

                                    findView = CardEventActivity.this.findViewById(R.id.cl_floating_button_left);
                                    NullChecks.checkNotNullValue(findView, "findViewById(R.id.cl_floating_button_left)");
                                    CardEventActivity.this.vgGetMore = ((ViewGroup) findView);

                                    findView = CardEventActivity.this.findViewById(R.id.tv_get_more);
                                    NullChecks.checkNotNullValue(findView, "findViewById(R.id.tv_get_more)");
                                    CardEventActivity.this.tvGetMore = ((AppCompatTextView) findView);

                                    findView = CardEventActivity.this.findViewById(R.id.cl_floating_button_center);
                                    NullChecks.checkNotNullValue(findView, "findViewById(R.id.cl_floating_button_center)");
                                    CardEventActivity.this.vgStart = ((ViewGroup) findView);

                                    findView = CardEventActivity.this.findViewById(R.id.tv_start);
                                    NullChecks.checkNotNullValue(findView, "findViewById(R.id.tv_start)");
                                    CardEventActivity.this.tvStart = ((AppCompatTextView) findView);

                                    findView = CardEventActivity.this.findViewById(R.id.tv_x);
                                    NullChecks.checkNotNullValue(findView, "findViewById(R.id.tv_x)");
                                    CardEventActivity.this.tvX = ((AppCompatTextView) findView);

                                    findView = CardEventActivity.this.findViewById(R.id.tv_start_count);
                                    NullChecks.checkNotNullValue(findView, "findViewById(R.id.tv_start_count)");
                                    CardEventActivity.this.tvStartCount = ((AppCompatTextView) findView);

                                    findView = CardEventActivity.this.findViewById(R.id.ll_floating_button_right);
                                    NullChecks.checkNotNullValue(findView, "findViewById(R.id.ll_floating_button_right)");
                                    CardEventActivity.this.vgPurchase = ((ViewGroup) findView);

                                    findView = CardEventActivity.this.findViewById(R.id.tv_price);
                                    NullChecks.checkNotNullValue(findView, "findViewById(R.id.tv_price)");
                                    CardEventActivity.this.tvPrice = ((AppCompatTextView) findView);

                                    findView = CardEventActivity.this.findViewById(R.id.tv_unlock_all);
                                    NullChecks.checkNotNullValue(findView, "findViewById(R.id.tv_unlock_all)");
                                    CardEventActivity.this.tvUnlockAll = ((AppCompatTextView) findView);

                                    findView = CardEventActivity.this.findViewById(R.id.iv_close);
                                    NullChecks.checkNotNullValue(findView, "findViewById(R.id.iv_close)");
                                    CardEventActivity.this.ivClose = ((AppCompatImageView) findView);

                                    findView = CardEventActivity.this.findViewById(R.id.loading);
                                    NullChecks.checkNotNullValue(findView, "findViewById(R.id.loading)");
                                    CardEventActivity.this.loadingView = findView;

                                    findView = CardEventActivity.this.findViewById(R.id.iv_valid_icon);
                                    NullChecks.checkNotNullValue(findView, "findViewById(R.id.iv_valid_icon)");
                                    CardEventActivity.this.eventIcon = ((AppCompatImageView) findView);

                                    findView = CardEventActivity.this.findViewById(R.id.iv_start_icon);
                                    NullChecks.checkNotNullValue(findView, "findViewById(R.id.iv_start_icon)");
                                    CardEventActivity.this.eventStartIcon = ((AppCompatImageView) findView);

                                    // these views only exist in some layouts, so they are looked up by name
                                    if (!AppConfig.enableNewEventTab) {
                                        int videoIconId = CardEventActivity.this.getResources()
                                                .getIdentifier("iv_video_icon", "id", CardEventActivity.this.getPackageName());
                                        int propsIconId = CardEventActivity.this.getResources()
                                                .getIdentifier("iv_props_icon", "id", CardEventActivity.this.getPackageName());
                                        int freeCountId = CardEventActivity.this.getResources()
                                                .getIdentifier("tv_free_count", "id", CardEventActivity.this.getPackageName());

                                        // getIdentifier returns 0 for a name that does not exist,
                                        // so each optional view stays null when the current layout
                                        // lacks it.
                                        if (videoIconId != 0) {
                                            CardEventActivity.this.ivVideoIcon = (AppCompatImageView) CardEventActivity.this.findViewById(videoIconId);
                                        }
                                        if (propsIconId != 0) {
                                            CardEventActivity.this.ivPropsIcon = (AppCompatImageView) CardEventActivity.this.findViewById(propsIconId);
                                        }
                                        if (freeCountId != 0) {
                                            CardEventActivity.this.tvFreeCount = (AppCompatTextView) CardEventActivity.this.findViewById(freeCountId);
                                        }
                                    }

                                    // Cards 7 to 9 appear only for events with at least seven
                                    // wallpapers; for example, 6 hides them and 9 shows all three.
                                    for (int index = 7; index < 10; index++) {
                                        CardEventTaskView taskView = CardEventActivity.this.getTaskView(index);

                                        if (taskView != null) {
                                            int visibility = View.GONE;

                                            if (info.getWallpaperNum() >= 7) {
                                                visibility = View.VISIBLE;
                                            }

                                            taskView.setVisibility(visibility);
                                        }
                                    }

                                    // 0 to 6 wallpapers select the six-card background and lottery
                                    // area; anything else, including a negative count, selects the
                                    // nine-card ones. For example, 9 picks the nine-card images.
                                    int wallpaperNum = info.getWallpaperNum();
                                    boolean isValid = wallpaperNum >= 0 && wallpaperNum < 7;
                                    String background;
                                    if (isValid) {
                                        background = info.getBackgroundSix();
                                    } else {
                                        background = info.getBackgroundNine();
                                    }
                                    if (background != null) {
                                        ImageLoader.loadBackground(CardEventActivity.this.clContainer, background);
                                    }

                                    int wallpaperNum1 = info.getWallpaperNum();
                                    boolean isValid5 = wallpaperNum1 >= 0 && wallpaperNum1 < 7;
                                    String lotteryArea;
                                    if (isValid5) {
                                        lotteryArea = info.getBgLotteryAreaSix();
                                    } else {
                                        lotteryArea = info.getBgLotteryAreaNine();
                                    }
                                    if (lotteryArea != null) {
                                        ImageLoader.loadBackground(CardEventActivity.this.clTasks, lotteryArea);
                                    }

                                    String imgTitle = info.getImgTitle();
                                    if (imgTitle != null) {
                                        ImageLoader.loadImage(CardEventActivity.this.ivTitle, imgTitle, null);
                                    }

                                    // Under the new event tab the description and date images are
                                    // hidden instead of loaded.
                                    Boolean enableNewTab = AppConfig.enableNewEventTab;

                                    if (!enableNewTab) {
                                        String imgDesc = info.getImgDesc();
                                        if (imgDesc != null) {
                                            ImageLoader.loadImage(CardEventActivity.this.ivDescription, imgDesc, null);
                                        }
                                    } else {
                                        CardEventActivity.this.ivDescription.setVisibility(View.GONE);
                                    }

                                    if (!enableNewTab) {
                                        String imgTime = info.getImgTime();
                                        if (imgTime != null) {
                                            ImageLoader.loadImage(CardEventActivity.this.ivDate, imgTime, null);
                                        }
                                    } else {
                                        CardEventActivity.this.ivDate.setVisibility(View.GONE);
                                    }

                                    // One configured color is applied to every button label and to
                                    // the video icon tint; Color.parseColor throws
                                    // IllegalArgumentException on a string it cannot parse. The
                                    // free-count label and video icon are made visible only inside
                                    // this block.
                                    String floatButtonTextColor = info.getFloatButtonTextColor();
                                    if (floatButtonTextColor != null) {
                                        int color = Color.parseColor(floatButtonTextColor);
                                        CardEventActivity.this.tvGetMore.setTextColor(color);
                                        CardEventActivity.this.tvStart.setTextColor(color);
                                        CardEventActivity.this.tvX.setTextColor(color);
                                        CardEventActivity.this.tvStartCount.setTextColor(color);
                                        CardEventActivity.this.tvUnlockAll.setTextColor(color);

                                        ImageView videoIcon = CardEventActivity.this.ivVideoIcon;
                                        if (videoIcon != null) {
                                            videoIcon.setImageTintList(ColorStateList.valueOf(color));
                                        }

                                        TextView freeCount = CardEventActivity.this.tvFreeCount;
                                        if (freeCount != null) {
                                            freeCount.setTextColor(color);
                                        }

                                        // The label reads x followed by the ad reward props; for
                                        // example, 3 gives x3.
                                        StringBuilder builder = StringBuilders.create("x").append(info.getAdFreePropsNum());
                                        TextView freeCount1 = CardEventActivity.this.tvFreeCount;
                                        if (freeCount1 != null) {
                                            freeCount1.setText(builder);
                                        }

                                        CardEventActivity.this.tvGetMore.setText(CardEventActivity.this.getResources().getString(R.string.get));

                                        View freeCount2 = CardEventActivity.this.tvFreeCount;
                                        if (freeCount2 != null) {
                                            freeCount2.setVisibility(View.VISIBLE);
                                        }
                                        View videoIcon1 = CardEventActivity.this.ivVideoIcon;
                                        if (videoIcon1 != null) {
                                            videoIcon1.setVisibility(View.VISIBLE);
                                        }
                                    }

                                    // bind data
                                    CardEventInfo info1 = CardEventActivity.this.cardEventInfo;
                                    // Cards are bound before the listeners are attached and before
                                    // refreshUi runs.
                                    CardEventActivity.this.bindTasks(info1 != null ? info1.getResList() : null);

                                    CardEventActivity.this.vgGetMore.setOnClickListener(new GetMoreClickListener(2, CardEventActivity.this, info));
                                    CardEventActivity.this.vgStart.setOnClickListener(new StartClickListener(0, CardEventActivity.this, info));
                                    CardEventActivity.this.vgPurchase.setOnClickListener(new PurchaseClickListener(2, CardEventActivity.this, extraId));
                                    // Shows the price of the same product onBuyButtonClick would
                                    // buy: the discounted id when coupons are on and a discount is
                                    // available.
                                    CardEventActivity.this.billingViewModel.showPrice(CardEventActivity.this, FeatureFlags.isCouponsEnabled()
                                            && billingViewModel.isDiscountAvailable() ? "0.19_unlock_card_event_pics" : "1.99_unlock_card_event_pics", tvPrice);
                                    CardEventActivity.this.ivClose.setOnClickListener(new DoubleRewardClickListener(CardEventActivity.this, 5));
                                    CardEventActivity.this.refreshUi();

                                    // bind viewModel
                                    LiveData data = new ViewModelProvider(CardEventActivity.this).get(UserStateViewModel.class).state;
                                    // Observers are tied to this activity's lifecycle, so they
                                    // stop receiving updates once it is destroyed; each handler is
                                    // wrapped in a CallbackObserver.
                                    data.observe(CardEventActivity.this, new CallbackObserver(new UserStateCallback(CardEventActivity.this)));

                                    // propsViewModel is assigned in the same expression that
                                    // fetches its props count LiveData.
                                    LiveData data_ = (CardEventActivity.this.propsViewModel = new ViewModelProvider(CardEventActivity.this).get(PropsViewModel.class)).getPropsCount();
                                    data_.observe(CardEventActivity.this, new CallbackObserver(new PropsCountCallback(CardEventActivity.this)));

                                    // The coupon tip view is looked up only when coupons are
                                    // enabled, so refreshUi leaves it alone otherwise. The tip
                                    // runnable is posted to tvUnlockAll's queue, so it runs after
                                    // the current callback returns.
                                    if (FeatureFlags.isCouponsEnabled()) {
                                        CardEventActivity.this.ivCouponsTips = (AppCompatImageView) CardEventActivity.this.findViewById(R.id.iv_coupons_tips);
                                        CardEventActivity.this.tvUnlockAll.post(new CouponsTipsRunnable(5, CardEventActivity.this, info));
                                    }
                                }
                            }

                            // Purchase observers are attached on every successful load, outside
                            // the view-binding block.
                            CardEventInfo purchaseEvent = CardEventActivity.this.cardEventInfo;
                            if (purchaseEvent != null) {
                                LiveData purchaseState = CardEventActivity.this.billingViewModel.purchaseResult;
                                purchaseState.observe(CardEventActivity.this, new CallbackObserver(new PurchaseStateCallback(CardEventActivity.this)));

                                LiveData purchaseLiveData = purchaseEvent.getPurchaseLiveData();
                                purchaseLiveData.observe(CardEventActivity.this, new CallbackObserver(new PurchaseResultCallback(CardEventActivity.this, purchaseEvent)));
                            }

                            // The event receives its task ids in list order, and then the cards
                            // are bound again with the same list.
                            List<PaintingTaskBrief> events = event.getResList();

                            // The helper's result only sets the list's initial capacity.
                            ArrayList<String> list = new ArrayList<>(CollectionSizeUtils.collectionSizeOrDefault(events, 10));

                            for (PaintingTaskBrief task : events) {
                                list.add(task.getId());
                            }

                            event.updateTaskIdList(list);

                            CardEventActivity.this.bindTasks(events);

                            // Only launches that passed extra_from log the show analytics event.
                            String from = CardEventActivity.this.getIntent().getStringExtra("extra_from");

                            if (from != null) {
                                Bundle params = BundleBuilder.bundleOf("from", from);
                                params.putString("eventKey", event.getId());
                                Analytics.Tracker.logEvent(params, "CardEvent_show");
                            }

                            // A subscriber gets every card unlocked when the event loads.
                            if (BillingViewModel.isSubscribed(CardEventActivity.this) && !event.isAllUnlocked()) {
                                event.unlockAll();
                            }
                        }
                    }
                    return Unit.INSTANCE;
                }
            }

            CallbackObserver observer = new CallbackObserver(new ResultHandler());
            event02.observe(this, observer);
        } else {
            finish();
        }

        // Looked up even when the screen is finishing, so refreshUi can hide the button for
        // subscribers.
        floatButtonView = findViewById(R.id.view_float_button);
    }

    /**
     * Releases both animations after the framework's own teardown.
     */
    @Override
    public final void onDestroy() {
        super.onDestroy();
        backgroundAnimation.release();
        floatAnimation.release();
    }

    /**
     * Cancels the timer, pauses both animations and resets isUnlocking, so back works again after
     * the user returns.
     */
    @Override
    public final void onPause() {
        super.onPause();

        isResumed = false;
        EventCountDownTimer countDownTimer2 = countDownTimer;
        if (countDownTimer2 != null) {
            countDownTimer2.cancel();
        }

        isUnlocking = false;
        backgroundAnimation.isActive = false;
        floatAnimation.isActive = false;
    }

    /**
     * Reactivates the animations. Once the event is loaded, it redraws the buttons and recomputes
     * every card's lock from the saved unlocked list, which picks up unlocks made while the screen
     * was paused.
     */
    @Override
    public final void onResume() {
        super.onResume();
        isResumed = true;
        backgroundAnimation.isActive = true;
        floatAnimation.isActive = true;

        CardEventInfo cardEventInfo = this.cardEventInfo;

        if (cardEventInfo == null) {
            return;
        }

        refreshUi();

        for (int i = 0; i < 10; i++) {
            CardEventTaskView taskView = getTaskView(i);

            if (taskView != null) {
                List unlockedTaskList = cardEventInfo.getCardEventSaveInfo().getUnlockedTaskIdList();
                PaintingTaskBrief taskBrief = taskView.getTaskBrief();
                String id_ = taskBrief != null ? taskBrief.getId() : null;
                taskView.setLock(!IterableUtils.containsItem(unlockedTaskList, id_));
            }
        }
    }

    /**
     * Logs the call and passes the intent to the brand-safety click detector before starting the
     * activity; a null intent starts nothing.
     */
    public static void safedkStartActivity(Context context, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        BrandSafetyUtils.detectAdClick(intent, "bolts");
        context.startActivity(intent);
    }

    /**
     * Each touch is reported to the touch detector before normal dispatch, and the result of
     * normal dispatch is returned unchanged.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        DetectTouchUtils.activityOnTouch("bolts", event);
        return super.dispatchTouchEvent(event);
    }
}

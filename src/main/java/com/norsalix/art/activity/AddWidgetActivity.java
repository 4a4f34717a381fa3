/*
 * Builds the screen that explains how to add the app's home-screen widget and offers a reward for
 * watching an ad. onCreate looks up the views, fills the step texts from HTML resources, and loads
 * two reward flags from preferences into LiveData held on a lazily created view model; observers
 * mirror each flag into the selected state of the ad and hint views. showRewardAd uses that
 * selected state as its gate: on reward it grants the amount, clears the stored flag and sets the
 * LiveData to false, which deselects the ad view. Each view field may be null, and each use checks
 * for it.
 */
package com.norsalix.art.activity;

import android.app.Application;
import android.os.Bundle;
import android.text.Spanned;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.text.HtmlCompat;
import androidx.core.util.Pair;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.ViewModelProvider;

import com.coloring.games.paint.by.number.magic.color.R;
import com.ixvonix.lib.AdClickListener;
import com.ixvonix.lib.AddWidgetViewModel;
import com.ixvonix.lib.Analytics;
import com.ixvonix.lib.BuildConfigUtils;
import com.ixvonix.lib.BundleBuilder;
import com.ixvonix.lib.ClaimClickListener;
import com.ixvonix.lib.ClickHandler;
import com.ixvonix.lib.CloseClickListener;
import com.ixvonix.lib.DoubleRewardClickListener;
import com.ixvonix.lib.Intrinsics;
import com.ixvonix.lib.LambdaBase;
import com.ixvonix.lib.MultiDispatcher;
import com.ixvonix.lib.PrefUtils;
import com.ixvonix.lib.RewardViewModel;
import com.ixvonix.lib.RewardViewModelFactory;
import com.ixvonix.lib.StringUtils;
import com.norsalix.art.activity.fragment.BaseDialogFragment;
import com.norsalix.art.activity.fragment.RewardAdHelper;
import com.norsalix.art.utils.FirebaseRemoteConfigManager;
import com.safedk.android.analytics.brandsafety.DetectTouchUtils;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.Unit;
import kotlin.jvm.internal.Reflection;

public final class AddWidgetActivity extends BaseActivity {
    public static final int DEFAULT_VALUE = 0;
    @Nullable
    public AppCompatTextView step2Text;
    @Nullable
    public AppCompatTextView step3Text;
    @Nullable
    public AppCompatTextView widgetNameText;
    @Nullable
    public AppCompatImageView backButton;
    @Nullable
    public AppCompatImageView adIcon;
    @Nullable
    public View adView;
    @Nullable
    public View hintView;
    public boolean isWidgetReady;
    /** Whether "AddWidget_Reward_Show" was logged for this screen (see MultiDispatcher, case 14). */
    public boolean rewardEventLogged;
    /**
     * Creates AddWidgetViewModel on the first getValue call, from the store, factory and extras
     * producers given in the constructor. getViewModel is the accessor.
     */
    @NotNull
    public final ViewModelLazy viewModel;

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_add_widget);
        this.step2Text = (AppCompatTextView) this.findViewById(R.id.tv_step2);
        this.step3Text = (AppCompatTextView) this.findViewById(R.id.tv_step3);
        this.widgetNameText = (AppCompatTextView) this.findViewById(R.id.tv_widget_name);
        this.backButton = (AppCompatImageView) this.findViewById(R.id.iv_back);
        this.adView = this.findViewById(R.id.view_ad);
        this.hintView = this.findViewById(R.id.view_hint);
        this.adIcon = (AppCompatImageView) this.findViewById(R.id.iv_ad);
        // The scroll view is optional in the layout, so scroll changes are routed to
        // MultiDispatcher with selector 14 only when it exists.
        NestedScrollView scrollView = this.findViewById(R.id.view_scroll);
        if (scrollView != null) {
            scrollView.setOnScrollChangeListener(new MultiDispatcher(this, 14));
        }
        String step2Content = this.getResources().getString(R.string.add_widget_step2_content);
        Intrinsics.checkNotNullExpressionValue(step2Content, "resources.getString(R.st\u2026add_widget_step2_content)");
        String step3Content = this.getResources().getString(R.string.add_widget_step2_content1);
        Intrinsics.checkNotNullExpressionValue(step3Content, "resources.getString(R.st\u2026dd_widget_step2_content1)");
        String step2TextColor = this.getString(R.string.add_widget_step_text_color);
        Intrinsics.checkNotNullExpressionValue(step2TextColor, "getString(R.string.add_widget_step_text_color)");
        // The HTML resources carry the hard-coded colour #D4448D, and swapping in the colour
        // string from resources before fromHtml parses the markup lets the text take that colour
        // instead; a resource value of #112233 ends up in the markup in its place.
        step2Content = StringUtils.replace(step2Content, "#D4448D", step2TextColor, false);
        String step3TextColor = this.getString(R.string.add_widget_step_text_color);
        Intrinsics.checkNotNullExpressionValue(step3TextColor, "getString(R.string.add_widget_step_text_color)");
        step3Content = StringUtils.replace(step3Content, "#D4448D", step3TextColor, false);
        if (BuildConfigUtils.isCustomSkin()) {
            // Custom skins may supply their own back icon by name. getIdentifier returns 0 when no
            // drawable named ic_widget_back exists, and then the layout's icon stays.
            int resId = this.getResources().getIdentifier("ic_widget_back", "drawable", this.getPackageName());
            if (resId != 0) {
                if (this.backButton != null) {
                    this.backButton.setImageResource(resId);
                }
            }
        }

        Spanned step2Html = HtmlCompat.fromHtml(step2Content, HtmlCompat.FROM_HTML_MODE_LEGACY);
        Intrinsics.checkNotNullExpressionValue(step2Html, "fromHtml(source, HtmlCompat.FROM_HTML_MODE_LEGACY)");
        Spanned step3Html = HtmlCompat.fromHtml(step3Content, HtmlCompat.FROM_HTML_MODE_LEGACY);
        Intrinsics.checkNotNullExpressionValue(step3Html, "fromHtml(source2, HtmlCo\u2026at.FROM_HTML_MODE_LEGACY)");
        if (this.step2Text != null) {
            this.step2Text.setText(step2Html);
        }

        if (this.step3Text != null) {
            this.step3Text.setText(step3Html);
        }

        String app_name = this.getResources().getString(com.pubmatic.sdk.omsdk.R.string.app_name);
        Intrinsics.checkNotNullExpressionValue(app_name, "resources.getString(R.string.app_name)");
        if (this.widgetNameText != null) {
            // The label is the app name plus a fixed suffix, so an app name of Paint becomes
            // "Paint Widget".
            this.widgetNameText.setText(new StringBuilder(app_name).append(" Widget"));
        }

        if (this.backButton != null) {
            // The back button here, and below it the ad view, hint view and ad icon, each get a
            // listener built from this activity and a selector number.
            this.backButton.setOnClickListener(new DoubleRewardClickListener(this, 3));
        }

        // The flag starts from the stored preference, or false if it was never written. It is
        // stored on the view model so that showRewardAd's reward callback can set it later; the
        // local reference only serves to attach the observer.
        MutableLiveData adRewardData = this.getViewModel().adReward = new MutableLiveData(PrefUtils.getBoolean(this, "prefAddWidgetAdReward", false));
        final class AdRewardBinder extends LambdaBase implements ClickHandler {
            @Override
            public final Object invoke(Object obj) {
                Boolean rewarded = (Boolean) obj;
                // The ad view's selected state is the visible sign of an unclaimed reward, and it
                // is also what showRewardAd checks before opening the dialog.
                if (AddWidgetActivity.this.adView != null) {
                    Intrinsics.checkNotNullExpressionValue(rewarded, "it");
                    AddWidgetActivity.this.adView.setSelected(rewarded);
                }

                return Unit.INSTANCE;
            }

            AdRewardBinder() {
                super(1);
            }
        }
        // With the activity as lifecycle owner, the observer gets the current value once the
        // activity starts and stops getting updates after destruction, so it never needs removing.
        adRewardData.observe(this, new AddWidgetActivity$LiveDataObserver(new AdRewardBinder()));
        // The hint flag follows the same pattern as the ad flag, with its own preference key, and
        // is bound to the hint view's selected state.
        MutableLiveData hintRewardData = this.getViewModel().hintReward = new MutableLiveData(PrefUtils.getBoolean(this, "prefAddWidgetHintReward", false));
        final class HintRewardBinder extends LambdaBase implements ClickHandler {
            @Override
            public final Object invoke(Object obj) {
                Boolean rewarded = (Boolean) obj;
                if (AddWidgetActivity.this.hintView != null) {
                    Intrinsics.checkNotNullExpressionValue(rewarded, "it");
                    AddWidgetActivity.this.hintView.setSelected(rewarded);
                }

                return Unit.INSTANCE;
            }

            HintRewardBinder() {
                super(1);
            }
        }
        hintRewardData.observe(this, new AddWidgetActivity$LiveDataObserver(new HintRewardBinder()));
        if (this.adView != null) {
            this.adView.setOnClickListener(new ClaimClickListener(this, 3));
        }

        if (this.hintView != null) {
            this.hintView.setOnClickListener(new CloseClickListener(this, 1));
        }

        if (this.adIcon != null) {
            this.adIcon.setOnClickListener(new AdClickListener(this, 6));
        }

        // Records in preferences that the widget page has been opened, then logs the show event.
        PrefUtils.putBoolean(this, "prefIsOpenWidgetPage", true);
        Analytics.Tracker.logEvent(Analytics.tracker, "AddWidget_Show");
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent motionEvent) {
        DetectTouchUtils.activityOnTouch("bolts", motionEvent);
        return super.dispatchTouchEvent(motionEvent);
    }

    public AddWidgetActivity() {
        super();
        // All three producers read from this activity lazily, so building the holder in the
        // constructor, before the activity is attached, creates no view model yet; that happens on
        // the first getViewModel call.
        DefaultViewModelFactoryProvider factoryProducer = new DefaultViewModelFactoryProvider(this);
        this.viewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(AddWidgetViewModel.class),
                new ViewModelStoreProvider(this), factoryProducer,
                new AddWidgetActivity$CreationExtrasProvider(this));
    }

    public final AddWidgetViewModel getViewModel() {
        return (AddWidgetViewModel) this.viewModel.getValue();
    }

    public final void showRewardAd() {
        // The pair's second element is taken as the reward amount given to the dialog.
        Pair rewardConfig = FirebaseRemoteConfigManager.Companion.get().getWidgetRewardConfig();
        // The dialog opens only while the ad view is selected, meaning the ad-reward flag is true.
        // A null or unselected view skips straight to the click log.
        if (this.adView != null && this.adView.isSelected()) {
            BaseDialogFragment dialog = RewardAdHelper.RewardAdFactory.create("ad", ((Number) rewardConfig.second).intValue(), new RewardAdHelper.RewardAdListener() {
                @Override
                public final void onRewarded(int rewardCount, @NotNull String source) {
                    AddWidgetActivity activity = AddWidgetActivity.this;
                    Application application = AddWidgetActivity.this.getApplication();
                    Intrinsics.checkNotNullExpressionValue(application, "application");
                    RewardViewModelFactory factory = new RewardViewModelFactory(application);

                    // The provider is scoped to this activity with an application-based factory,
                    // so repeated rewards reach the same RewardViewModel instance while the
                    // activity lives.
                    ViewModelProvider provider = new ViewModelProvider(activity, factory);
                    provider.get(RewardViewModel.class).grant(rewardCount);

                    AddWidgetViewModel viewModel = AddWidgetActivity.this.getViewModel();
                    AddWidgetActivity addWidgetActivity = AddWidgetActivity.this;
                    Intrinsics.checkNotNullParameter(addWidgetActivity, "activity");
                    // Clearing both the preference and the LiveData uses up the reward. The
                    // observer deselects the ad view, so later calls no longer open the dialog,
                    // and the cleared flag lasts across restarts.
                    PrefUtils.putBoolean(addWidgetActivity, "prefAddWidgetAdReward", false);
                    MutableLiveData<Boolean> result = viewModel.adReward;
                    if (result != null) {
                        result.setValue(false);
                    }

                }
            });


            FragmentManager supportFragmentManager = getSupportFragmentManager();
            Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "supportFragmentManager");
            dialog.show(supportFragmentManager, "widget_ad_reward");
        }

        // This is logged on every call, whether or not the dialog was shown, with "ad" as its
        // Button value.
        Bundle bundle = BundleBuilder.of("Button", "ad");
        Analytics.Tracker.logBundleEvent(bundle, "AddWidget_Reward_onClick");
    }
}

/*
 * Settings screen: onCreate picks one of three layouts by app style, binds its views, and fills
 * each row from preferences, feature flags, billing state and remote config before attaching click
 * or switch listeners. Optional rows sit in nullable fields because a layout may lack them, while
 * required views are checked right after lookup. The widget tip and log-out row are recomputed in
 * onResume, and a preference listener lives from the end of onCreate until onDestroy. clearCache
 * hands the painting root to ClearCacheScanTask, which deletes files with deleteFiles and reports
 * freed KB through ShowCacheSizeToast.
 */
package com.norsalix.art.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CompoundButton;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.ViewModelProvider;

import com.airbnb.lottie.LottieAnimationView;
import com.coloring.games.paint.by.number.magic.color.R;
import com.ixvonix.lib.Analytics;
import com.ixvonix.lib.AppStyle;
import com.ixvonix.lib.AutoChangeColorSwitchListener;
import com.ixvonix.lib.BillingViewModel;
import com.ixvonix.lib.CalendarDefaults;
import com.ixvonix.lib.ClassReferences;
import com.ixvonix.lib.CoroutineLauncher;
import com.ixvonix.lib.CoroutineScopes;
import com.ixvonix.lib.DebugLog;
import com.ixvonix.lib.ErrorReporter;
import com.ixvonix.lib.FeatureFlags;
import com.ixvonix.lib.IntHolder;
import com.ixvonix.lib.LoginManager;
import com.ixvonix.lib.MiscPref;
import com.ixvonix.lib.NullChecks;
import com.ixvonix.lib.PaintingStorage;
import com.ixvonix.lib.PrefChangeListener;
import com.ixvonix.lib.SettingsActionClickListener;
import com.ixvonix.lib.SettingsItemClickListener;
import com.ixvonix.lib.SettingsLinkClickListener;
import com.ixvonix.lib.SettingsNavigationClickListener;
import com.ixvonix.lib.SettingsPageClickListener;
import com.ixvonix.lib.SettingsSwitchListener;
import com.ixvonix.lib.SettingsToggleListener;
import com.ixvonix.lib.SettingsViewModel;
import com.ixvonix.lib.StarsAnimationSwitchListener;
import com.ixvonix.lib.StringBuilders;
import com.ixvonix.lib.UserSession;
import com.norsalix.art.PaintingApplication;
import com.norsalix.art.ad.BannerAdView;
import com.norsalix.art.model.VipCouponList;
import com.norsalix.art.utils.FirebaseRemoteConfigManager;
import com.safedk.android.analytics.brandsafety.DetectTouchUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class SettingsActivity extends BaseActivity {
    public static final int DEFAULT_VALUE;
    /**
     * Guards the SettingsPaintAnimEffect_onCreate event so it is logged at most once per activity
     * instance, even if setupEffectThumbnail runs again.
     */
    public boolean animEffectTracked;
    @Nullable
    public AppCompatImageView backButton;
    /**
     * Set first in onCreate; the billing check there throws through throwUninitialized if it is
     * still null.
     */
    public BillingViewModel billingViewModel;
    public AppCompatTextView clearCacheText;
    @Nullable
    public AppCompatTextView doubleHintsText;
    @Nullable
    public SwitchCompat doubleHintsSwitch;
    @Nullable
    public LottieAnimationView effectThumb;
    @Nullable
    public AppCompatTextView highlightAreasText;
    @Nullable
    public AppCompatImageView highlightAreasThumb;
    public AppCompatTextView logOutText;
    @Nullable
    public SwitchCompat musicSwitch;
    @Nullable
    public SwitchCompat orientationSwitch;
    @Nullable
    public AppCompatTextView orientationText;
    @Nullable
    public AppCompatTextView effectText;
    public AppCompatTextView privacyPolicyText;
    @Nullable
    public AppCompatImageView removeAdsGo;
    @Nullable
    public AppCompatTextView removeAdsText;
    @Nullable
    public AppCompatTextView remainCouponsText;
    @Nullable
    public AppCompatImageView remainCouponsGo;
    public AppCompatTextView rateUsText;
    public AppCompatTextView contactUsText;
    public AppCompatTextView termsText;
    public AppCompatTextView versionText;
    public int savedCount;
    @NotNull
    public final PrefChangeListener prefChangeListener = new PrefChangeListener(this, 1);
    @NotNull
    public final ViewModelLazy settingsViewModel = new ViewModelLazy(ClassReferences.of(SettingsViewModel.class), new ViewModelStoreProvider(this), new DefaultViewModelFactoryProvider(this), new CreationExtrasProvider(this));
    @Nullable
    public Toolbar toolbar;
    @Nullable
    public View sectionDivider;
    @Nullable
    public SwitchCompat vibrationSwitch;
    @Nullable
    public SwitchCompat autoChangeColorSwitch;
    @Nullable
    public SwitchCompat starsSwitch;
    @NotNull
    public final com.norsalix.art.activity.fragment.SwitchFragment.SwitchChangeListener switchListener = new com.norsalix.art.activity.fragment.SwitchFragment.SwitchChangeListener() {
        @Override
        public final void onSwitchChanged(boolean checked) {
            if (checked) {
                LoginManager.INSTANCE.showLogin(SettingsActivity.this, "type_settings");
            }
        }
    };
    @Nullable
    public AppCompatTextView skinText;
    @Nullable
    public AppCompatImageView skinThumb;
    @Nullable
    public SwitchCompat showCompleteSwitch;
    @Nullable
    public AppCompatTextView starsText;
    @Nullable
    public AppCompatTextView autoChangeColorText;

    @Nullable
    public View widgetTips;
    @Nullable
    public AppCompatTextView widgetText;
    @Nullable
    public AppCompatImageView vipThumb;

    static {
        DEFAULT_VALUE = 0;
    }

    /**
     * Deletes the given file, or the contents of the given directory, and returns the number of bytes freed.
     */
    public static long deleteFiles(File file) {
        try {
            // A path that is not a file, or cannot be listed, goes to the else branch, gets null
            // from listFiles and returns 0.
            boolean isFile = file.isFile();
            long size = 0L;
            if (isFile) {
                if (file.exists()) {
                    DebugLog.d("SettingsActivity", StringBuilders.of("deleteFile ").append(file.getName()).toString());
                    // On a fresh stream, available() gives the file's remaining bytes, that is its
                    // size, read before the delete; the stream is closed before delete runs.
                    try (FileInputStream input = new FileInputStream(file)) {
                        size = 0L + input.available();
                    }
                    file.delete();
                }
            } else {
                File[] files = file.listFiles();
                if (files == null) {
                    return 0L;
                }
                // Recurses into children, so files in nested folders are removed and summed, while
                // only files are ever passed to delete.
                for (File child : files) {
                    NullChecks.checkNotNullExpression(child, "fileList[i]");
                    size += deleteFiles(child);
                }
            }
            return size;
        } catch (Throwable thrown) {
            // Any failure, including an IOException from opening a stream, is rethrown unchanged
            // through sneakyThrow and stops the remaining deletions in this call.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Starts a cache clear and returns at once: one IntHolder made here is shared by the scan task
     * and the later toast, and the folder scanned is the root from PaintingStorage.getRootPath.
     */
    public final void clearCache() {
        try {
            if (false) {
                throw (IOException) null;
            }
            IntHolder clearedSize = new IntHolder();
            File rootDir = new File(PaintingStorage.getRootPath(this));
            // Runs on CalendarDefaults.worker in a new job scope, not on the main dispatcher the
            // toast uses later.
            CoroutineLauncher.launch(CoroutineScopes.create(CoroutineLauncher.newJob()), CalendarDefaults.worker, 0, new ClearCacheScanTask(rootDir, this, clearedSize, null), 2);
        } catch (IOException e) {
            ErrorReporter.report(e);
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Pairs with registerListener at the end of onCreate, so preference changes stop reaching
        // this activity once it is destroyed.
        MiscPref.unregisterListener(this, this.prefChangeListener);
    }

    /**
     * Loads prefShowCompleteInLibrary (default false) into the switch before attaching the
     * listener, so the initial setChecked does not fire it.
     */
    public final void setupShowComplete() {
        SwitchCompat switchCompat = this.showCompleteSwitch;
        if (switchCompat != null) {
            switchCompat.setChecked(MiscPref.getBoolean(this, "prefShowCompleteInLibrary", false));
        }
        CompoundButton compoundButton = this.showCompleteSwitch;
        if (compoundButton != null) {
            compoundButton.setOnCheckedChangeListener(new SettingsToggleListener(this, 1));
        }
    }

    /**
     * Picks the on or off Lottie file from prefAnimEffectThumbnail, whose default is
     * FeatureFlags.paintAnimEffect, and plays it from the settings asset folder; a stored true
     * selects settings_effect_on_file.
     */
    public final void setupEffectThumbnail() {
        View tvEffect = this.effectText;
        if (tvEffect != null) {
            tvEffect.setOnClickListener(new SettingsActionClickListener(this, 3));
        }
        String settingsAssetName = getResources().getString(R.string.settings_asset_folder_name);
        NullChecks.checkNotNullExpression(settingsAssetName, "resources.getString(R.st…ttings_asset_folder_name)");
        Boolean paintAnimEffect = FeatureFlags.paintAnimEffect;
        NullChecks.checkNotNullExpression(paintAnimEffect, "paintAnimEffect");
        Boolean isOpenEffect = Boolean.valueOf(MiscPref.getBoolean(this, "prefAnimEffectThumbnail", paintAnimEffect));
        String settingsEffectFileName = !isOpenEffect ? getResources().getString(R.string.settings_effect_off_file) : isOpenEffect.booleanValue() ? getResources().getString(R.string.settings_effect_on_file) : null;
        NullChecks.checkNotNullExpression(settingsEffectFileName, "when (MiscPref.getBoolea…effect_on_file)\n        }");
        LottieAnimationView it = this.effectThumb;
        if (it != null) {
            // The animation file and image assets folder are both set before playAnimation starts
            // it.
            it.setAnimation(settingsEffectFileName);
            it.setImageAssetsFolder(settingsAssetName);
            it.playAnimation();
        }
        if (!this.animEffectTracked) {
            this.animEffectTracked = true;
            Analytics.Companion.logEvent(Analytics.instance, "SettingsPaintAnimEffect_onCreate");
        }
    }

    /**
     * With FeatureFlags.switchAutoChangeColor on, shows the row and takes the switch state from
     * remote config if AppStyle.isRemoteAutoChangeColor, else from prefAutoChangeColor (default
     * true); with it off, hides label and switch and attaches nothing.
     */
    public final void setupAutoChangeColor() {
        Boolean enableAutoChangeColor = FeatureFlags.switchAutoChangeColor;
        NullChecks.checkNotNullExpression(enableAutoChangeColor, "switchAutoChangeColor");
        if (enableAutoChangeColor.booleanValue()) {
            AppCompatTextView colorText = this.autoChangeColorText;
            if (colorText != null) {
                colorText.setVisibility(View.VISIBLE);
            }
            SwitchCompat colorSwitch = this.autoChangeColorSwitch;
            if (colorSwitch != null) {
                colorSwitch.setVisibility(View.VISIBLE);
            }
            SwitchCompat checkedSwitch = this.autoChangeColorSwitch;
            if (checkedSwitch != null) {
                boolean autoChange;
                if (AppStyle.isRemoteAutoChangeColor()) {
                    autoChange = FirebaseRemoteConfigManager.Companion.of((Context) this).isAutoChangeColorOn(this);
                } else {
                    autoChange = MiscPref.getBoolean(this, "prefAutoChangeColor", true);
                }
                checkedSwitch.setChecked(autoChange);
            }
            SwitchCompat listenedSwitch = this.autoChangeColorSwitch;
            if (listenedSwitch != null) {
                // Attached after setChecked, so loading the saved state does not trigger it.
                listenedSwitch.setOnCheckedChangeListener(new AutoChangeColorSwitchListener(this, 0));
            }
        } else {
            AppCompatTextView colorText = this.autoChangeColorText;
            if (colorText != null) {
                colorText.setVisibility(View.GONE);
            }
            SwitchCompat colorSwitch = this.autoChangeColorSwitch;
            if (colorSwitch != null) {
                colorSwitch.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Double hints row, gated by FeatureFlags.doubleHints. With the flag on, the row shows, its
     * switch loaded from prefShowDoubleHints (default true) and given a listener.
     */
    public final void setupDoubleHints() {
        Boolean doubleHints = FeatureFlags.doubleHints;
        NullChecks.checkNotNullExpression(doubleHints, "doubleHints");
        if (doubleHints.booleanValue()) {
            SwitchCompat hintsSwitch = this.doubleHintsSwitch;
            if (hintsSwitch != null) {
                hintsSwitch.setVisibility(View.VISIBLE);
            }
            AppCompatTextView hintsText = this.doubleHintsText;
            if (hintsText != null) {
                hintsText.setVisibility(View.VISIBLE);
            }
            boolean showDouble = MiscPref.getBoolean(this, "prefShowDoubleHints", true);
            SwitchCompat checkedSwitch = this.doubleHintsSwitch;
            if (checkedSwitch != null) {
                checkedSwitch.setChecked(showDouble);
            }
            SwitchCompat listenedSwitch = this.doubleHintsSwitch;
            if (listenedSwitch != null) {
                listenedSwitch.setOnCheckedChangeListener(new SettingsSwitchListener(this, 1));
            }
        } else {
            // Flag off: both views hidden and the switch gets no listener.
            SwitchCompat hintsSwitch = this.doubleHintsSwitch;
            if (hintsSwitch != null) {
                hintsSwitch.setVisibility(View.GONE);
            }
            AppCompatTextView hintsText = this.doubleHintsText;
            if (hintsText != null) {
                hintsText.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Same pattern as double hints, gated by FeatureFlags.enableTreasureChest and backed by
     * prefShowStarsAnimation (default true); the listener is attached after the state is loaded.
     */
    public final void setupStarsAnimation() {
        Boolean enableTreasureChest = FeatureFlags.enableTreasureChest;
        NullChecks.checkNotNullExpression(enableTreasureChest, "enableTreasureChest");
        if (enableTreasureChest.booleanValue()) {
            SwitchCompat switchCompat = this.starsSwitch;
            if (switchCompat != null) {
                switchCompat.setVisibility(View.VISIBLE);
            }
            AppCompatTextView appCompatTextView = this.starsText;
            if (appCompatTextView != null) {
                appCompatTextView.setVisibility(View.VISIBLE);
            }
            boolean showStars = MiscPref.getBoolean(this, "prefShowStarsAnimation", true);
            SwitchCompat dotSwitch = this.starsSwitch;
            if (dotSwitch != null) {
                dotSwitch.setChecked(showStars);
            }
            SwitchCompat listenedSwitch = this.starsSwitch;
            if (listenedSwitch != null) {
                listenedSwitch.setOnCheckedChangeListener(new StarsAnimationSwitchListener(this, 2));
            }
        } else {
            SwitchCompat switchCompat = this.starsSwitch;
            if (switchCompat != null) {
                switchCompat.setVisibility(View.GONE);
            }
            AppCompatTextView appCompatTextView = this.starsText;
            if (appCompatTextView != null) {
                appCompatTextView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Row is always shown; prefFinishedVibration (default false) is loaded before the listener is
     * attached.
     */
    public final void setupVibration() {
        boolean vibrationEnabled = MiscPref.getBoolean(this, "prefFinishedVibration", false);
        SwitchCompat switchCompat = this.vibrationSwitch;
        if (switchCompat != null) {
            switchCompat.setChecked(vibrationEnabled);
        }
        SwitchCompat listenedSwitch = this.vibrationSwitch;
        if (listenedSwitch != null) {
            listenedSwitch.setOnCheckedChangeListener(new SettingsToggleListener(this, 0));
        }
    }

    /**
     * Shows the thumbnail for the saved prefHighlightAreaPattern: 1 gray, 3 grid blue, 4 grid
     * pink. Any other value, say 2, leads to putInt with 3, and the thumbnail keeps its layout
     * image until the next setup.
     */
    public final void setupHighlightAreas() {
        AppCompatTextView tvHighlight = this.highlightAreasText;
        if (tvHighlight != null) {
            tvHighlight.setOnClickListener(new SettingsItemClickListener(this, 3));
        }
        Context ctx = getApplicationContext();
        NullChecks.checkNotNullExpression(ctx, "context");
        int pattern = MiscPref.getInt(ctx, 3, "prefHighlightAreaPattern");
        if (pattern == 1) {
            AppCompatImageView thumb = this.highlightAreasThumb;
            if (thumb != null) {
                thumb.setImageResource(R.drawable.icon_settings_highlight_area_gray);
            }
        } else if (pattern == 3) {
            AppCompatImageView thumb = this.highlightAreasThumb;
            if (thumb != null) {
                thumb.setImageResource(R.drawable.icon_settings_highlight_area_grid_blue);
            }
        } else if (pattern != 4) {
            MiscPref.putInt(ctx, 3, "prefHighlightAreaPattern");
        } else {
            AppCompatImageView thumb = this.highlightAreasThumb;
            if (thumb != null) {
                thumb.setImageResource(R.drawable.icon_settings_highlight_area_grid_pink);
            }
        }
    }

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must be set before the billing check further down, which throws if it is still null.
        this.billingViewModel = new ViewModelProvider(this).get(BillingViewModel.class);
        // Colorize is tested first, so a style that is both colorize and grouped gets the colorize
        // layout.
        int contentView = AppStyle.isColorizeStyle() ? R.layout.activity_settings_colorize : AppStyle.isGroupedStyle() ? R.layout.activity_settings_grouped : R.layout.activity_settings;
        setContentView(contentView);

        // Optional rows may come back null, since not every layout has them; each later use checks
        // for null.
        this.backButton = (AppCompatImageView) findViewById(R.id.iv_back);
        this.toolbar = (Toolbar) findViewById(R.id.toolbar);
        this.skinText = (AppCompatTextView) findViewById(R.id.tv_skin);
        this.skinThumb = (AppCompatImageView) findViewById(R.id.iv_skin_thumb);
        this.highlightAreasText = (AppCompatTextView) findViewById(R.id.tv_highlight_areas);
        this.highlightAreasThumb = (AppCompatImageView) findViewById(R.id.iv_highlight_areas_thumb);
        AppCompatTextView tvVibration = (AppCompatTextView) findViewById(R.id.tv_vibration);
        this.vibrationSwitch = (SwitchCompat) findViewById(R.id.vibration_switch);
        this.autoChangeColorText = (AppCompatTextView) findViewById(R.id.tv_auto_change_color);
        this.autoChangeColorSwitch = (SwitchCompat) findViewById(R.id.auto_change_color_switch);
        this.doubleHintsText = (AppCompatTextView) findViewById(R.id.tv_double_hints);
        this.doubleHintsSwitch = (SwitchCompat) findViewById(R.id.switch_double_hints);
        this.starsText = (AppCompatTextView) findViewById(R.id.tv_stars);
        this.starsSwitch = (SwitchCompat) findViewById(R.id.switch_stars);
        this.orientationText = (AppCompatTextView) findViewById(R.id.tv_orientation);
        this.widgetText = (AppCompatTextView) findViewById(R.id.tv_widget);
        this.widgetTips = findViewById(R.id.widget_tips);
        this.orientationSwitch = (SwitchCompat) findViewById(R.id.switch_orientation);
        AppCompatTextView tvShowComplete = (AppCompatTextView) findViewById(R.id.tv_show_complete);
        this.showCompleteSwitch = (SwitchCompat) findViewById(R.id.switch_show_complete);
        this.effectText = (AppCompatTextView) findViewById(R.id.tv_effect);
        this.effectThumb = (LottieAnimationView) findViewById(R.id.tv_effect_thumb);
        this.removeAdsText = (AppCompatTextView) findViewById(R.id.tv_remove_ads);
        this.vipThumb = (AppCompatImageView) findViewById(R.id.iv_vip_thumb);
        this.removeAdsGo = (AppCompatImageView) findViewById(R.id.iv_remove_ads_go);
        this.remainCouponsText = (AppCompatTextView) findViewById(R.id.tv_remain_coupons);
        this.remainCouponsGo = (AppCompatImageView) findViewById(R.id.iv_remain_coupons_go);
        this.sectionDivider = findViewById(R.id.section_divider);
        AppCompatTextView tvMusic = (AppCompatTextView) findViewById(R.id.tv_music);
        this.musicSwitch = (SwitchCompat) findViewById(R.id.music_switch);
        View clearCacheView = findViewById(R.id.tv_clear_cache);
        // These seven views must exist in every layout: a missing one fails here, right after
        // lookup.
        NullChecks.checkNotNullExpression(clearCacheView, "findViewById(R.id.tv_clear_cache)");
        this.clearCacheText = (AppCompatTextView) clearCacheView;
        View rateUsView = findViewById(R.id.tv_rate_us);
        NullChecks.checkNotNullExpression(rateUsView, "findViewById(R.id.tv_rate_us)");
        this.rateUsText = (AppCompatTextView) rateUsView;
        View contactUsView = findViewById(R.id.tv_contact_us);
        NullChecks.checkNotNullExpression(contactUsView, "findViewById(R.id.tv_contact_us)");
        this.contactUsText = (AppCompatTextView) contactUsView;
        View privacyPolicyView = findViewById(R.id.tv_private_policy);
        NullChecks.checkNotNullExpression(privacyPolicyView, "findViewById(R.id.tv_private_policy)");
        this.privacyPolicyText = (AppCompatTextView) privacyPolicyView;
        View termsView = findViewById(R.id.tv_terms_of_service);
        NullChecks.checkNotNullExpression(termsView, "findViewById(R.id.tv_terms_of_service)");
        this.termsText = (AppCompatTextView) termsView;
        View logOutView = findViewById(R.id.tv_log_out);
        NullChecks.checkNotNullExpression(logOutView, "findViewById(R.id.tv_log_out)");
        this.logOutText = (AppCompatTextView) logOutView;
        View versionView = findViewById(R.id.tv_version);
        NullChecks.checkNotNullExpression(versionView, "findViewById(R.id.tv_version)");
        this.versionText = (AppCompatTextView) versionView;
        AppCompatImageView back = this.backButton;
        if (back != null) {
            back.setOnClickListener(new SettingsItemClickListener(this, 0));
        }
        Toolbar toolbar = this.toolbar;
        if (toolbar != null) {
            // Installed before getSupportActionBar is read below, so the display flags are applied
            // to this toolbar's bar.
            setSupportActionBar(toolbar);
            toolbar.setNavigationOnClickListener(new SettingsNavigationClickListener(this, 0));
        }
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            // The layout's back arrow (iv_back) is the screen's one back control: no up icon beside it.
            supportActionBar.setDisplayHomeAsUpEnabled(false);
            supportActionBar.setDisplayShowHomeEnabled(false);
            supportActionBar.setDisplayShowTitleEnabled(false);
            // Grouped and colorize layouts drop the bar's shadow.
            if (AppStyle.isGroupedStyle() || AppStyle.isColorizeStyle()) {
                supportActionBar.setElevation(0f);
            }
        }

        // Skin row, gated by FeatureFlags.enableSkin: prefSkin 0 shows the default image and 1 the
        // halloween one, while any other value leads to putInt with 0 and leaves the image
        // unchanged.
        if (FeatureFlags.enableSkin) {
            AppCompatTextView skinLabel = this.skinText;
            if (skinLabel != null) {
                skinLabel.setVisibility(View.VISIBLE);
            }
            AppCompatTextView skinButton = this.skinText;
            if (skinButton != null) {
                skinButton.setOnClickListener(new SettingsPageClickListener(this, 2));
            }
            AppCompatImageView it = this.skinThumb;
            if (it != null) {
                it.setVisibility(View.VISIBLE);
            }
            Context appContext = getApplicationContext();
            NullChecks.checkNotNullExpression(appContext, "context");
            int skin = MiscPref.getInt(appContext, 0, "prefSkin");
            if (skin == 0) {
                AppCompatImageView thumb = this.skinThumb;
                if (thumb != null) {
                    thumb.setImageResource(R.drawable.img_settings_skin_default);
                }
            } else if (skin == 1) {
                AppCompatImageView thumb = this.skinThumb;
                if (thumb != null) {
                    thumb.setImageResource(R.drawable.img_settings_skin_halloween);
                }
            } else {
                MiscPref.putInt(appContext, 0, "prefSkin");
            }
        }
        setupHighlightAreas();
        setupVibration();

        setupAutoChangeColor();

        setupDoubleHints();
        setupStarsAnimation();
        SwitchCompat orientation = this.orientationSwitch;
        if (orientation != null) {
            // The orientation row is hidden in every case.
            orientation.setVisibility(View.GONE);
        }
        AppCompatTextView orientationLabel = this.orientationText;
        if (orientationLabel != null) {
            orientationLabel.setVisibility(View.GONE);
        }

        setupShowComplete();

        SwitchCompat musicChecked = this.musicSwitch;
        if (musicChecked != null) {
            // prefPlayMusic defaults to false; the listener is attached after the initial state is
            // set.
            musicChecked.setChecked(MiscPref.getBoolean(this, "prefPlayMusic", false));
        }
        SwitchCompat musicListened = this.musicSwitch;
        if (musicListened != null) {
            musicListened.setOnCheckedChangeListener(new SettingsSwitchListener(this, 0));
        }
        // With effects disabled app-wide, the effect row is hidden and no animation is loaded.
        if (!PaintingApplication.disableEffects) {
            setupEffectThumbnail();
        } else {
            AppCompatTextView effectLabel = this.effectText;
            if (effectLabel != null) {
                effectLabel.setVisibility(View.GONE);
            }
            LottieAnimationView lottieAnimationView = this.effectThumb;
            if (lottieAnimationView != null) {
                lottieAnimationView.setVisibility(View.GONE);
            }
        }
        BillingViewModel billing = this.billingViewModel;
        if (billing == null) {
            NullChecks.throwUninitialized("billingViewModel");
            throw null;
        }
        // Not purchased: the row opens a page, the arrow shows and the VIP badge hides. Purchased:
        // the badge shows, the arrow hides and the row gets no click listener.
        if (!billing.isPurchased()) {
            AppCompatTextView removeAds = this.removeAdsText;
            if (removeAds != null) {
                removeAds.setOnClickListener(new SettingsPageClickListener(this, 0));
            }
            AppCompatImageView vip = this.vipThumb;
            if (vip != null) {
                vip.setVisibility(View.GONE);
            }
            AppCompatImageView go = this.removeAdsGo;
            if (go != null) {
                go.setVisibility(View.VISIBLE);
            }
        } else {
            AppCompatImageView vip = this.vipThumb;
            if (vip != null) {
                vip.setVisibility(View.VISIBLE);
            }
            AppCompatImageView go = this.removeAdsGo;
            if (go != null) {
                go.setVisibility(View.GONE);
            }
        }

        // The blocks from here run in order, and each may override the visibility set before:
        // disableIAB hides the row, badge and arrow.
        Boolean bool = FeatureFlags.disableIAB;
        NullChecks.checkNotNullExpression(bool, "disableIAB");
        if (bool.booleanValue()) {
            AppCompatTextView removeAds = this.removeAdsText;
            if (removeAds != null) {
                removeAds.setVisibility(View.GONE);
            }
            AppCompatImageView vip = this.vipThumb;
            if (vip != null) {
                vip.setVisibility(View.GONE);
            }
            AppCompatImageView go = this.removeAdsGo;
            if (go != null) {
                go.setVisibility(View.GONE);
            }
        }
        boolean storeEnabled = false;
        // Premium users skip the remote check, so storeEnabled stays false and the row is hidden
        // for them. Example: a non-premium user with the store enabled, not purchased and
        // disableIAB false keeps the row and arrow visible.
        if (!PaintingApplication.isPremiumUser) {
            storeEnabled = FirebaseRemoteConfigManager.Companion.current().isStoreEnabled();
        }
        if (!storeEnabled) {
            AppCompatTextView removeAds = this.removeAdsText;
            if (removeAds != null) {
                removeAds.setVisibility(View.GONE);
            }
            AppCompatImageView vip = this.vipThumb;
            if (vip != null) {
                vip.setVisibility(View.GONE);
            }
            AppCompatImageView go = this.removeAdsGo;
            if (go != null) {
                go.setVisibility(View.GONE);
            }
        }

        AppCompatTextView couponsText = this.remainCouponsText;
        if (couponsText != null) {
            // Coupon row and arrow show only when the coupon list is not empty; the click listener
            // is attached in either case.
            couponsText.setVisibility(!VipCouponList.Companion.getVipCouponList().getCouponList().isEmpty() ? View.VISIBLE : View.GONE);
        }
        AppCompatImageView couponsGo = this.remainCouponsGo;
        if (couponsGo != null) {
            couponsGo.setVisibility(!VipCouponList.Companion.getVipCouponList().getCouponList().isEmpty() ? View.VISIBLE : View.GONE);
        }
        AppCompatTextView couponsButton = this.remainCouponsText;
        if (couponsButton != null) {
            couponsButton.setOnClickListener(new SettingsItemClickListener(this, 1));
        }
        // These fields come from the checked lookups above, so the throwing branches run only if
        // that order changes.
        AppCompatTextView tvClearCache = this.clearCacheText;
        if (tvClearCache != null) {
            tvClearCache.setOnClickListener(new SettingsActionClickListener(this, 1));
        } else {
            NullChecks.throwUninitialized("tvClearCache");
            throw null;
        }
        AppCompatTextView tvRateUs = this.rateUsText;
        if (tvRateUs != null) {
            tvRateUs.setOnClickListener(new SettingsLinkClickListener(this, 1));
        } else {
            NullChecks.throwUninitialized("tvRateUs");
            throw null;
        }
        AppCompatTextView tvContactUs = this.contactUsText;
        if (tvContactUs != null) {
            tvContactUs.setOnClickListener(new SettingsNavigationClickListener(this, 1));
        } else {
            NullChecks.throwUninitialized("tvContactUs");
            throw null;
        }
        AppCompatTextView tvPrivatePolicy = this.privacyPolicyText;
        if (tvPrivatePolicy != null) {
            tvPrivatePolicy.setOnClickListener(new SettingsPageClickListener(this, 1));
        } else {
            NullChecks.throwUninitialized("tvPrivatePolicy");
            throw null;
        }
        AppCompatTextView tvTermsOfService = this.termsText;
        if (tvTermsOfService != null) {
            tvTermsOfService.setOnClickListener(new SettingsItemClickListener(this, 2));
        } else {
            NullChecks.throwUninitialized("tvTermsOfService");
            throw null;
        }
        AppCompatTextView tvVersion = this.versionText;
        if (tvVersion != null) {
            tvVersion.setOnClickListener(new SettingsActionClickListener(this, 2));
        } else {
            NullChecks.throwUninitialized("tvVersion");
            throw null;
        }
        AppCompatTextView tvLogOut = this.logOutText;
        if (tvLogOut != null) {
            tvLogOut.setOnClickListener(new SettingsActionClickListener(this, 0));
        } else {
            NullChecks.throwUninitialized("tvLogOut");
            throw null;
        }

        try {
            AppCompatTextView versionLabel = this.versionText;
            if (versionLabel != null) {
                // getPackageInfo can throw for a missing package; any exception in this block
                // hides the version label.
                versionLabel.setText(getString(R.string.version_n, new Object[]{getPackageManager().getPackageInfo(getPackageName(), 0).versionName}));
            } else {
                NullChecks.throwUninitialized("tvVersion");
                throw null;
            }
        } catch (Exception e) {
            AppCompatTextView versionLabel = this.versionText;
            if (versionLabel != null) {
                versionLabel.setVisibility(View.GONE);
            } else {
                NullChecks.throwUninitialized("tvVersion");
                throw null;
            }
        }

        BannerAdView adView = (BannerAdView) findViewById(R.id.ad_view);
        if (adView != null) {
            // The banner is added as a lifecycle observer of this activity.
            getLifecycle().addObserver(adView);
        }
        AppCompatTextView widgetLabel = this.widgetText;
        if (widgetLabel != null) {
            widgetLabel.setVisibility(AppStyle.isWidgetEnabled() ? View.VISIBLE : View.GONE);
        }
        View view = this.widgetTips;
        // Tip shows only while widgets are enabled and the widget page has not been opened;
        // onResume repeats this rule.
        if (view != null) {
            SettingsViewModel viewModel = (SettingsViewModel) this.settingsViewModel.getValue();
            view.setVisibility(AppStyle.isWidgetEnabled() && !MiscPref.getBoolean(this, "prefIsOpenWidgetPage", false) ? View.VISIBLE : View.GONE);
        }
        AppCompatTextView widgetButton = this.widgetText;
        if (widgetButton != null) {
            widgetButton.setOnClickListener(new SettingsLinkClickListener(this, 0));
        }
        Boolean newEventTab = FeatureFlags.enableNewEventTab;
        NullChecks.checkNotNullExpression(newEventTab, "enableNewEventTab");
        if (newEventTab.booleanValue()) {
            // With the new event tab on, the row and arrow are shown again only in the pro tab
            // case (enabled remotely, and the user premium or the tab open to all), overriding the
            // hiding above; 0 is View.VISIBLE and 8 is View.GONE. The VIP badge is left alone.
            boolean isProTab = FirebaseRemoteConfigManager.Companion.of(this).isProTabEnabled() && (PaintingApplication.isPremiumUser || FirebaseRemoteConfigManager.Companion.of(this).isProTabForAll());
            AppCompatTextView removeAds = this.removeAdsText;
            if (removeAds != null) {
                removeAds.setVisibility(isProTab ? 0 : 8);
            }
            AppCompatImageView go = this.removeAdsGo;
            if (go != null) {
                go.setVisibility(isProTab ? 0 : 8);
            }
        }
        AppCompatTextView removeAds = this.removeAdsText;
        // Checked after every rule above, so the event is logged only when the row ended up
        // visible.
        if (removeAds != null && removeAds.getVisibility() == View.VISIBLE) {
            Analytics.Companion.logEvent(Analytics.instance, "setting_store_onCreate");
        }
        // Applied last, so this flag hides the arrow whatever the rules above set.
        if (AppStyle.hideRemoveAdsGo.getValue().booleanValue()) {
            AppCompatImageView go = this.removeAdsGo;
            if (go != null) {
                go.setVisibility(View.GONE);
            }
        }
        MiscPref.registerListener(this, this.prefChangeListener);
        Analytics.Companion.logEvent(Analytics.instance, "Settings_onCreate");
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, @NotNull String[] permissions, @NotNull int[] grantResults) {
        NullChecks.checkNotNullParameter(permissions, "permissions");
        NullChecks.checkNotNullParameter(grantResults, "grantResults");
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Proceeds only for request 1001 with a non-empty result whose first entry is 0,
        // PackageManager.PERMISSION_GRANTED; an empty array is ignored.
        if (requestCode == 1001 && (!(grantResults.length == 0)) && grantResults[0] == 0) {
            clearCache();
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Recomputes the widget tip with the same rule as onCreate, so it hides after the widget
        // page has been opened and the user comes back.
        View view = this.widgetTips;
        // Starts as VISIBLE; each failed condition below sets GONE.
        int visibility = View.VISIBLE;
        if (view != null) {
            SettingsViewModel viewModel = (SettingsViewModel) this.settingsViewModel.getValue();
            view.setVisibility(AppStyle.isWidgetEnabled() && !MiscPref.getBoolean(this, "prefIsOpenWidgetPage", false) ? View.VISIBLE : View.GONE);
        }
        AppCompatTextView tvLogOut = this.logOutText;
        if (tvLogOut == null) {
            NullChecks.throwUninitialized("tvLogOut");
            throw null;
        }
        // Log out is shown only when login is available and a user is signed in.
        if (!AppStyle.isLogOutHidden()) {
            if (LoginManager.isLoginEnabled()) {
                if (!UserSession.isLoggedIn(this)) {
                    visibility = View.GONE;
                }
            } else {
                visibility = View.GONE;
            }
        } else {
            visibility = View.GONE;
        }
        // Example: login enabled, the style not hiding log out, nobody signed in gives GONE; after
        // signing in, the next resume shows it.
        tvLogOut.setVisibility(visibility);
    }

    @Override
    public final void finish() {
        // -1 is Activity.RESULT_OK, so every exit through finish reports OK to the caller.
        setResult(-1);
        super.finish();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Each touch goes to DetectTouchUtils first; the return value is the normal dispatch
        // result.
        DetectTouchUtils.activityOnTouch("bolts", ev);
        return super.dispatchTouchEvent(ev);
    }

    // Lets checked exceptions pass through without being declared.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The Throwable is thrown as is; the RuntimeException return type only lets callers write
        // throw sneakyThrow(...).
        throw (T) thrown;
    }
}

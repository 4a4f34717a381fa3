/*
 * Shows the reward screen after a daily quest or painting box finish and grants the reward.
 * onCreate reads the level and finish count from the launching intent, then picks one of three
 * layouts from experiment flags and the "KEY_FROM" extra. It fills in the quest progress and
 * reward texts, and builds a chained gift animation that runs only while the activity is started.
 * returnResult credits diamonds or hints (chosen by getRewardMode) at most once, stores the amount
 * in the result intent and finishes. The shared ad controller is attached in onCreate, marked
 * active between onResume and onPause, and destroyed in onDestroy.
 */
package com.norsalix.art.activity;

import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.text.HtmlCompat;
import androidx.lifecycle.ViewModelProvider;

import com.airbnb.lottie.LottieAnimationView;
import com.coloring.games.paint.by.number.magic.color.R;
import com.ixvonix.lib.AdController;
import com.ixvonix.lib.AdControllers;
import com.ixvonix.lib.Analytics;
import com.ixvonix.lib.AppFlags;
import com.ixvonix.lib.BubbleUpUpdateListener;
import com.ixvonix.lib.ClaimClickListener;
import com.ixvonix.lib.CloseClickListener;
import com.ixvonix.lib.DailyQuestRewards;
import com.ixvonix.lib.DiamondCountObserver;
import com.ixvonix.lib.DiamondViewModel;
import com.ixvonix.lib.DiamondViewModelFactory;
import com.ixvonix.lib.ExperimentFlags;
import com.ixvonix.lib.HintViewModel;
import com.ixvonix.lib.HintViewModelFactory;
import com.ixvonix.lib.ObjectChecks;
import com.ixvonix.lib.Prefs;
import com.ixvonix.lib.RotationUpdateListener;
import com.ixvonix.lib.ShakeEndListener;
import com.ixvonix.lib.ShakeUpdateListener;
import com.ixvonix.lib.UiActionRunnable;
import com.norsalix.art.view.LoadingView;
import com.safedk.android.analytics.brandsafety.DetectTouchUtils;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class DiamondRewardFinishActivity extends BaseActivity {

    public static final int DEFAULT_VALUE = 0;
    @Nullable
    public AppCompatTextView tvTitle;
    public AppCompatTextView tvSubtitle;
    @Nullable
    public AppCompatImageView ivAnimationGift;
    @Nullable
    public AppCompatImageView ivAnimationLight;
    @Nullable
    public AppCompatImageView ivAnimationDiamond;
    @Nullable
    public AppCompatTextView tvDescription;
    @Nullable
    public AppCompatTextView tvRewardCount;
    @Nullable
    public AppCompatTextView tvX3;
    @Nullable
    public AppCompatTextView tvNextLevel;
    public AppCompatTextView tvADButton;
    public AppCompatImageView ivClose;
    @Nullable
    public ConstraintLayout nextContainer;
    @Nullable
    public TextView tvProgress;
    @Nullable
    public ProgressBar dailyProgress;
    @Nullable
    public LottieAnimationView lottieProgress;
    public LoadingView loadingAd;

    public DiamondViewModel diamondViewModel;
    public HintViewModel hintViewModel;
    public AnimatorSet animatorSet;
    public int level;
    public int finishCount;
    /**
     * Set by the first returnResult call so that later calls, such as a back press after claiming,
     * never credit the reward twice.
     */
    public boolean rewardClaimed;
    public boolean hasPendingFlag;

    /**
     * The default of 5 is replaced in onCreate by DailyQuestRewards.getRewardCount(level); the
     * base amount is later multiplied for the ad button label.
     */
    public int rewardAmount = 5;
    @NotNull
    public final AdController adController = AdControllers.sharedController.getValue();

    /**
     * This builds analytics event names such as "DailyTask_RewardsWindow_onCreate"; onCreate
     * switches it to "PaintingBox" when no quest finish count is passed.
     */
    @NotNull
    public String analyticsPrefix = "DailyTask";

    /**
     * Setup order matters: the layout must be set before the findViewById lookups, and the
     * animator set must exist before onStart calls start on it.
     */
    @Override
    public final void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Immersive fullscreen hides the system bars while the reward is shown.
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_IMMERSIVE
                        | View.SYSTEM_UI_FLAG_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_LOW_PROFILE
        );

        // A missing extra gives 0 for both level and finish count; a finish count of 0 takes the
        // painting box path below.
        level = getIntent().getIntExtra("KEY_LEVEL", 0);
        rewardAmount = DailyQuestRewards.getRewardCount(level);

        finishCount = getIntent().getIntExtra("KEY_FINISH_COUNT", 0);
        final boolean dailyQuestFinish = finishCount > 0;
        if (dailyQuestFinish) {
            // The level is saved under the key "prefDailyQuestLevel" only when a quest was
            // actually finished.
            Prefs.putInt(level, "prefDailyQuestLevel");
        }

        final int layoutId;
        // If any one of the three flags is on, the newer layouts are used. A null "KEY_FROM"
        // counts as "FROM_DAILY_QUEST", so only an explicit "FROM_CHEST" selects the chest layout.
        final boolean fromDailyQuest = ExperimentFlags.isQuestLayoutEnabled()
                || ExperimentFlags.isChestLayoutEnabled()
                || ExperimentFlags.isRewardLayoutEnabled();
        if (fromDailyQuest) {
            final String from = getIntent().getStringExtra("KEY_FROM");
            layoutId = ObjectChecks.areEqual(from == null ? "FROM_DAILY_QUEST" : from, "FROM_CHEST") ?
                    R.layout.activity_chest_reward_finish :
                    R.layout.activity_daily_quest_reward_finish;
        } else {
            layoutId = R.layout.activity_diamond_reward_finish;
        }
        setContentView(layoutId);

        tvTitle = findViewById(R.id.tv_title);
        tvSubtitle = findViewById(R.id.tv_subtitle);
        ivAnimationGift = findViewById(R.id.iv_animation_gift);
        ivAnimationLight = findViewById(R.id.iv_animation_light);
        ivAnimationDiamond = findViewById(R.id.iv_animation_diamond);
        tvDescription = findViewById(R.id.tv_description);
        tvRewardCount = findViewById(R.id.tv_reward_count);
        tvX3 = findViewById(R.id.tv_x3);
        tvNextLevel = findViewById(R.id.tv_next_level);
        tvADButton = findViewById(R.id.tv_ad);
        ivClose = findViewById(R.id.iv_close);
        nextContainer = findViewById(R.id.next);
        tvProgress = findViewById(R.id.tv_progress);
        dailyProgress = findViewById(R.id.daily_progress);
        lottieProgress = findViewById(R.id.lottie_progress);
        loadingAd = findViewById(R.id.loading_ad);
        clDiamondAddContainer = findViewById(R.id.cl_diamond_add_container);
        tvDiamondCount = findViewById(R.id.tv_diamond_count);
        tvCompleteDescription = findViewById(R.id.tv_complete_description);

        if (clDiamondAddContainer != null) {
            clDiamondAddContainer.setBackgroundResource(R.drawable.bg_diamond);
        }
        // The diamond counter container is shown only in diamond mode (getRewardMode() == 0).
        if (clDiamondAddContainer != null) {
            clDiamondAddContainer.setVisibility(getRewardMode() == 0 ? View.VISIBLE : View.GONE);
        }
        if (ivAnimationDiamond != null) {
            ivAnimationDiamond.setImageResource(getRewardMode() == 0 ? R.drawable.img_congratulations_diamonds : R.drawable.img_congratulations_hints);
        }
        // The label reads triple in diamond mode and double in hint mode, matching the multiplier
        // used for tvX3 below.
        tvADButton.setText(getRewardMode() == 0 ? R.string.daily_quest_triple : R.string.daily_quest_double);

        tvADButton.setOnClickListener(new ClaimClickListener(this, 9));

        ivClose.setOnClickListener(new CloseClickListener(this, 5));

        if (dailyQuestFinish) {
            // 根据等级获取要做的完成数
            final int total;
            // This sets the number of finishes each level needs; any level not listed gives -1.
            // For example, with the extended flag on and level 5, total is 7.
            if (ExperimentFlags.isExtendedQuestEnabled()) {
                if (level == 1) {
                    total = 3;
                } else if (level == 3) {
                    total = 5;
                } else if (level == 5) {
                    total = 7;
                } else if (level == 7) {
                    total = 10;
                } else {
                    total = -1;
                }
            } else {
                if (level == 3) {
                    total = 5;
                } else if (level == 5) {
                    total = 10;
                } else {
                    total = -1;
                }
            }
            // This logs one event whose "type" parameter is "level_" plus the level, for example
            // "level_3".
            final String name = analyticsPrefix + "_RewardsWindow_onCreate";
            final Bundle params = new Bundle();
            params.putString("type", new StringBuilder().append("level_").append(level).toString());
            Analytics.Companion.logEvent(params, name);
            tvSubtitle.setVisibility(View.VISIBLE);
            if (nextContainer != null) {
                nextContainer.setVisibility(View.VISIBLE);
            }
            if (tvNextLevel != null) {
                // The remaining count is total - finishCount; with total 7 and finishCount 3 the
                // string gets 4. The text is parsed as HTML in legacy mode.
                tvNextLevel.setText(HtmlCompat.fromHtml(getString(R.string.tv_next_level, total - finishCount), HtmlCompat.FROM_HTML_MODE_LEGACY));
            }
            if (tvProgress != null) {
                tvProgress.setText(getString(R.string.m_over_n, finishCount, total));
            }
            if (dailyProgress != null) {
                // setMax runs before setProgress so that the progress value is not clamped to the
                // bar's previous maximum.
                dailyProgress.setMax(total);
            }
            if (dailyProgress != null) {
                dailyProgress.setProgress(finishCount);
            }

            if (lottieProgress != null) {
                // The animation file is chosen from finishCount: 3 and 5 have their own files, and
                // every other count uses the "_10" file.
                final String fileName =
                        finishCount == 3 ? "daily_quest_progress_3.zip" :
                                finishCount == 5 ? "daily_quest_progress_5.zip" :
                                        "daily_quest_progress_10.zip";
                lottieProgress.setAnimation(fileName);
                lottieProgress.playAnimation();
            }

            // The completion description is set only for 3 or 5 finishes, formatted with 2 and 5
            // respectively; any other count keeps the layout's text.
            if (finishCount == 3) {
                if (tvCompleteDescription != null) {
                    tvCompleteDescription.setText(getString(R.string.daily_quest_complete_description_in_progress, 2));
                }
            } else if (finishCount == 5) {
                if (tvCompleteDescription != null) {
                    tvCompleteDescription.setText(getString(R.string.daily_quest_complete_description_in_progress, 5));
                }
            }
        } else {
            // On the painting box path the subtitle is formatted with 500 and the next-level block
            // is hidden.
            tvSubtitle.setText(getString(R.string.daily_quest_finish, 500));
            if (nextContainer != null) {
                nextContainer.setVisibility(View.GONE);
            }

            analyticsPrefix = "PaintingBox";
            Analytics.Companion.logSimpleEvent(Analytics.instance, analyticsPrefix + "_RewardsWindow_onCreate");
        }

        // The title runnable is posted only for the classic layout. post queues it on the view's
        // message queue, so it runs after onCreate returns.
        if (!(ExperimentFlags.isQuestLayoutEnabled()
                || ExperimentFlags.isChestLayoutEnabled()
                || ExperimentFlags.isRewardLayoutEnabled())) {
            if (tvTitle != null) {
                tvTitle.post(new UiActionRunnable(this, 9));
            }
        }

        if (tvDescription != null) {
            tvDescription.setText(getString(R.string.add_n, rewardAmount));
        }
        if (tvRewardCount != null) {
            tvRewardCount.setText(getString(R.string.multiply_n, rewardAmount));
        }
        if (tvX3 != null) {
            // The multiplier follows the reward mode: with rewardAmount 5 this shows "+15" in
            // diamond mode and "+10" in hint mode.
            tvX3.setText(new StringBuilder().append('+').append(getRewardMode() == 0 ? rewardAmount * 3 : rewardAmount * 2).toString());
        }

        final DiamondViewModelFactory diamondFactory = new DiamondViewModelFactory(getApplication());
        // The activity is the ViewModelStore owner, so the view model outlives configuration
        // changes. The observer is bound to this activity's lifecycle.
        diamondViewModel = new ViewModelProvider(this, diamondFactory).get(DiamondViewModel.class);
        diamondViewModel.diamondCount.observe(this, new DiamondCountObserver(this, 2));

        final HintViewModelFactory hintFactory = new HintViewModelFactory(getApplication());
        hintViewModel = new ViewModelProvider(this, hintFactory).get(HintViewModel.class);

        // Initial animation state: the gift is visible and slightly squashed vertically. The
        // description, light and diamond start at scale 0, so the later animators can grow them
        // in.
        if (ivAnimationGift != null) {
            ivAnimationGift.setVisibility(View.VISIBLE);
        }
        if (ivAnimationGift != null) {
            ivAnimationGift.setTranslationY(0);
        }
        if (ivAnimationGift != null) {
            ivAnimationGift.setScaleY(0.9F);
        }

        if (tvDescription != null) {
            tvDescription.setScaleX(0);
        }
        if (tvDescription != null) {
            tvDescription.setScaleY(0);
        }

        if (ivAnimationLight != null) {
            ivAnimationLight.setScaleX(0);
        }
        if (ivAnimationLight != null) {
            ivAnimationLight.setScaleY(0);
        }

        if (ivAnimationDiamond != null) {
            ivAnimationDiamond.setScaleX(0);
        }
        if (ivAnimationDiamond != null) {
            ivAnimationDiamond.setScaleY(0);
        }

        // The keyframes 0,1,0,1,0 over 1000 ms give two back-and-forth swings for the shake
        // listener to map onto the views.
        final ValueAnimator shake = ValueAnimator.ofFloat(0, 1, 0, 1, 0);
        shake.addUpdateListener(new ShakeUpdateListener(this, 1));
        shake.addListener(new ShakeEndListener(this));
        shake.setDuration(1000L);

        final ValueAnimator bubbleUp = ValueAnimator.ofFloat(0, 1);
        bubbleUp.addUpdateListener(new BubbleUpUpdateListener(this, 2));
        bubbleUp.setDuration(500L);

        // The rotation uses a linear interpolator and repeats forever, so each 2500 ms turn flows
        // into the next at constant speed.
        final ValueAnimator rotationAnimation = ValueAnimator.ofFloat(0, 1);
        rotationAnimation.addUpdateListener(new RotationUpdateListener(this, 3));
        rotationAnimation.setDuration(2500L);
        rotationAnimation.setInterpolator(new LinearInterpolator());
        rotationAnimation.setRepeatCount(ValueAnimator.INFINITE);

        animatorSet = new AnimatorSet();
        // Shake, then bubble-up, then rotation. The rotation never ends, so the set keeps running
        // until onStop cancels it.
        animatorSet.playSequentially(shake, bubbleUp, rotationAnimation);

        adController.attach(this, null);
    }

    // 0: diamond reward, 1: hint reward
    public static int getRewardMode() {
        // The flag is read on every call, so layout choice, button text, crediting and the result
        // key all follow its current value.
        if (AppFlags.iabDiamond.booleanValue()) {
            return 0;
        } else {
            return 1;
        }
    }

    @Override
    public final void onDestroy() {
        // The shared ad controller is destroyed along with this screen.
        super.onDestroy();
        adController.destroy();
    }

    /**
     * The parameter shadows the field, so the amount credited and returned is whatever the caller
     * passes. For example, a back press in diamond mode with rewardAmount 5 adds 5 diamonds and
     * returns "KEY_DIAMOND_COUNT" = 5.
     */
    public final void returnResult(final int rewardAmount) {
        if (!rewardClaimed) {
            switch (getRewardMode()) {
                case 1:
                    hintViewModel.addHints(rewardAmount);
                    break;
                case 0:
                    diamondViewModel.addDiamonds(rewardAmount);
                    break;
            }

            rewardClaimed = true;
        }

        // This runs even when the reward was already claimed, so a repeat call still sets the
        // result intent before finishing.
        switch (getRewardMode()) {
            case 1:
                final Intent hintIntent = new Intent();
                hintIntent.putExtra("KEY_HINT_COUNT", rewardAmount);

                setResult(RESULT_OK, hintIntent);
                break;

            case 0:
                final Intent diamondIntent = new Intent();
                diamondIntent.putExtra("KEY_DIAMOND_COUNT", rewardAmount);

                setResult(RESULT_OK, diamondIntent);
                break;
        }

        // finish is skipped only when the activity is both finishing and destroyed.
        if (!isFinishing() || !isDestroyed()) {
            finish();
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
        // Started on every onStart, so the sequence replays from the shake each time the screen
        // becomes visible again.
        animatorSet.start();
    }

    @Override
    public final void onStop() {
        super.onStop();
        // Cancelling stops the endlessly repeating rotation while the screen is not visible.
        animatorSet.cancel();
    }

    @Override
    public final void finish() {
        super.finish();
        // The fade transition is applied to every finish, including the one called from
        // returnResult and onBackPressed.
        overridePendingTransition(androidx.appcompat.R.anim.abc_fade_in, androidx.appcompat.R.anim.abc_fade_out);
    }

    @Override
    public final void onBackPressed() {
        // Before a claim, back credits the base rewardAmount with no multiplier; after a claim it
        // only closes.
        if (rewardClaimed) {
            finish();
        } else {
            returnResult(rewardAmount);
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        // The shared controller is marked inactive while this screen is paused and active again in
        // onResume.
        adController.active = false;
    }

    @Override
    public final void onResume() {
        super.onResume();
        adController.active = true;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent me) {
        // Each touch is passed to the touch-detection utility before normal dispatch; the return
        // value comes from super.
        DetectTouchUtils.activityOnTouch("bolts", me);
        return super.dispatchTouchEvent(me);
    }

    /* Daily Quest */

    @Nullable
    public AppCompatTextView tvDiamondCount;
    /**
     * This container is made visible only in diamond mode and gets the diamond background in
     * onCreate.
     */
    @Nullable
    public ConstraintLayout clDiamondAddContainer;
    /**
     * Text is set here only when finishCount is 3 or 5.
     */
    @Nullable
    public TextView tvCompleteDescription;

}

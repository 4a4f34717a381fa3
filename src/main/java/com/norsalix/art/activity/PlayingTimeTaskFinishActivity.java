/*
 * Shows the screen that follows a finished playing-time task: the played time and reward come from
 * the launching intent and fill the description, the next-level hint and the reward text, while a
 * button pulse animator runs only between onStart and onStop. On creation it shows a rewarded ad
 * if one is ready, or else starts loading one. adTimer checks every 700 ms, for up to 7 s, whether
 * that ad has loaded, and shows it when it has. It reads the resumed flag, which onResume sets and
 * onPause clears, and stops early once the activity is no longer in front. showRewardNotify
 * animates the reward count, and claimReward credits rewardAmount diamonds through the diamond
 * view model.
 */
package com.norsalix.art.activity;

import android.annotation.SuppressLint;
import android.animation.ValueAnimator;
import android.app.Application;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.SpannableStringBuilder;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.text.HtmlCompat;
import androidx.lifecycle.ViewModelProvider;

import com.coloring.games.paint.by.number.magic.color.R;
import com.ixvonix.lib.AchievementList;
import com.ixvonix.lib.AdHint;
import com.ixvonix.lib.AdConfig;
import com.ixvonix.lib.AdLocation;
import com.ixvonix.lib.AdLocations;
import com.ixvonix.lib.AdShower;
import com.ixvonix.lib.AnimUpdateListener;
import com.ixvonix.lib.AnimationUpdateListener;
import com.ixvonix.lib.Analytics;
import com.ixvonix.lib.BundleBuilder;
import com.ixvonix.lib.ButtonAnimListener;
import com.ixvonix.lib.CloseClickListener;
import com.ixvonix.lib.ClaimClickListener;
import com.ixvonix.lib.DiamondViewModel;
import com.ixvonix.lib.DoubleRewardClickListener;
import com.ixvonix.lib.PlayingTimeCountDownTimer;
import com.ixvonix.lib.RewardNotifyListener;
import com.ixvonix.lib.TimeLevel;
import com.ixvonix.lib.Toaster;
import com.ixvonix.lib.ViewModelFactory;
import com.norsalix.art.ad.AdManager;
import com.norsalix.art.view.LoadingView;
import com.safedk.android.analytics.brandsafety.DetectTouchUtils;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class PlayingTimeTaskFinishActivity extends BaseActivity {

	/**
	 * Ad locations passed to AdManager.load when no ad is ready in onCreate.
	 */
	@NotNull
	public static final List<AdLocation> adLocations = AdLocations.of("ad_location_playing_time");

	public ConstraintLayout container;
	public LoadingView loadingAdView;
	public AppCompatTextView finishDescription;
	public AppCompatTextView rewardText;
	public AppCompatTextView nextLevelText;
	public ConstraintLayout doubleRewardContainer;
	public AppCompatTextView claimButton;
	public AppCompatImageView closeButton;
	public AppCompatTextView rewardDiamondText;
	public Group group;
	public DiamondViewModel diamondViewModel;
	/**
	 * Played time from the "extra_time" extra, 0 when it is absent; it is compared against each
	 * TimeLevel.time and logged as "count".
	 */
	public int extraTime;
	/**
	 * Reward from "extra_reward", 0 when absent; shown in the reward texts and credited by
	 * claimReward.
	 */
	public int rewardAmount;
	/**
	 * Stays null unless assigned from outside this class, so onDestroy null-checks it before
	 * cancelling.
	 */
	@Nullable
	public PlayingTimeCountDownTimer timer;

	/**
	 * Built in onCreate; onStart starts it and onStop cancels it, so it only runs while the
	 * activity is visible.
	 */
	public ValueAnimator btnAnimator;

	public boolean started;
	/**
	 * Read by adTimer on every tick; when it is false the wait is abandoned and the loading view
	 * is hidden.
	 */
	public boolean resumed;
	public boolean paused;

	@Override
	@SuppressLint("ClickableViewAccessibility")
	public boolean dispatchTouchEvent(MotionEvent ev) {
		// Each touch is reported to DetectTouchUtils first, then dispatched normally; the result
		// of super is returned unchanged.
		DetectTouchUtils.activityOnTouch("bolts", ev);

		final boolean dispatchResult = super.dispatchTouchEvent(ev);

		return dispatchResult;
	}

	@Override
	public final void finish() {
		super.finish();
		// Passing 0 for both animations removes the exit transition.
		overridePendingTransition(0, 0);
	}

	// Waits for the rewarded ad to become ready while the loading view is shown
	@NotNull
	public final CountDownTimer adTimer = new CountDownTimer(7000, 700) {
		// With 7000 ms and a 700 ms interval onTick runs about ten times; the first tick that
		// finds the ad loaded shows it and cancels, so onFinish never runs.
		@Override
		public void onTick(long millisUntilFinished) {
			if (!resumed) {
				hideLoadingAd(PlayingTimeTaskFinishActivity.this);
				cancel();
				return;
			}

			if (AdConfig.isLoaded("playing_time")) {
				AdShower.showCurrent("playing_time", true, 4);
				AdHint.update("ad_hint");
				hideLoadingAd(PlayingTimeTaskFinishActivity.this);
				cancel();
			}
		}

		@Override
		public void onFinish() {
			if (!resumed) {
				hideLoadingAd(PlayingTimeTaskFinishActivity.this);
				cancel();
				return;
			}

			// Last check: if the ad still is not loaded, the user gets a failure toast and an "Ad
			// is not ready" error event is logged.
			if (AdConfig.isLoaded("playing_time")) {
				AdShower.showCurrent("playing_time", true, 4);
				AdHint.update("ad_hint");
			} else {
				Toaster.Companion.makeText(PlayingTimeTaskFinishActivity.this, R.string.toast_message_reward_fail, Toast.LENGTH_SHORT).show();
				Bundle bundle = BundleBuilder.of("type", "Ad is not ready");
				Analytics.Builder.logEvent(bundle, "ErrorMessage_onCreate");
			}

			// The loading view is hidden in both branches.
			hideLoadingAd(PlayingTimeTaskFinishActivity.this);

			cancel();
		}
	};

	@Override
	public final void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Hides the status bar and dims the navigation while this screen is shown.
		getWindow().getDecorView().setSystemUiVisibility(
				View.SYSTEM_UI_FLAG_LOW_PROFILE | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE
		);

		extraTime = getIntent().getIntExtra("extra_time", 0);
		rewardAmount = getIntent().getIntExtra("extra_reward", 0);

		setContentView(R.layout.activity_playing_time_task_finish);

		container = findViewById(R.id.cl_container);
		finishDescription = findViewById(R.id.tv_finish_description);
		rewardText = findViewById(R.id.tv_reward_text);
		nextLevelText = findViewById(R.id.tv_finish_next_level);
		doubleRewardContainer = findViewById(R.id.cl_double_reward);
		claimButton = findViewById(R.id.tv_claim);
		AppCompatImageView btnIcon = findViewById(R.id.iv_btn_icon);
		AppCompatTextView btnText = findViewById(R.id.tv_btn_text);
		closeButton = findViewById(R.id.iv_close);
		rewardDiamondText = findViewById(R.id.tv_reward_diamond_count);
		group = findViewById(R.id.group);
		loadingAdView = findViewById(R.id.loading_ad);

		finishDescription.setText(getString(R.string.playing_time_task_finish_title, extraTime));
		// First level whose required time is above the time already played
		TimeLevel nextLevel = null;
		// Example: with levels in list order at 30, 60, 120 and extraTime 60, both 30 and 60 fail
		// the strict greater-than and 120 is picked.
		for (TimeLevel timeLevel : AchievementList.levels) {
			if (timeLevel.time > extraTime) {
				nextLevel = timeLevel;
				break;
			}
		}
		// INVISIBLE rather than GONE keeps the hint's space in the layout when no higher level
		// exists.
		if (nextLevel != null) {
			nextLevelText.setVisibility(View.VISIBLE);

			SpannableStringBuilder builder = new SpannableStringBuilder();
			builder.append(getString(R.string.achievement_next_level));
			builder.append(" : ");
			// HTML markup in the formatted string becomes spans, appended after the label and " :
			// ".
			builder.append(HtmlCompat.fromHtml(getResources().getString(R.string.playing_time_task_finish_next, nextLevel.time), HtmlCompat.FROM_HTML_MODE_LEGACY));

			nextLevelText.setText(builder);
		} else {
			nextLevelText.setVisibility(View.INVISIBLE);
		}

		rewardText.setText(getString(R.string.achievement_finish_get_hint_animation, rewardAmount));
		doubleRewardContainer.setOnClickListener(new DoubleRewardClickListener(this, 15));
		claimButton.setOnClickListener(new ClaimClickListener(this, 14));
		closeButton.setOnClickListener(new CloseClickListener(this, 11));

		// Scales 1 to 1.1 to 1 over 400 ms; one repeat plays it twice, after a 500 ms delay.
		btnAnimator = ValueAnimator.ofFloat(1.f, 1.1f, 1.0f);
		btnAnimator.addUpdateListener(new AnimationUpdateListener(this, 3));
		btnAnimator.addListener(new ButtonAnimListener(this));
		btnAnimator.setDuration(400);
		btnAnimator.setRepeatCount(1);
		btnAnimator.setStartDelay(500);

		final Application application = getApplication();
		final ViewModelFactory factory = new ViewModelFactory(application);
		// The view model is scoped to this activity and built by the factory from the Application.
		diamondViewModel = new ViewModelProvider(this, factory).get(DiamondViewModel.class);

		// A ready ad is shown at once; otherwise loading starts with this class's ad locations.
		if (AdManager.isReady("playing_time")) {
			AdShower.show(this, "playing_time", true, 4);
		} else {
			AdManager.load(AdManager.INSTANCE, this, "playing_time", adLocations);
		}

		// The played time is logged as a string under "count".
		Bundle bundle = new Bundle();
		bundle.putString("count", String.valueOf(extraTime));
		Analytics.Builder.logEvent(bundle, "TimeSpend_CoinBonus_onCreate");

	}

	/**
	 * Makes the container background transparent, hides the group and resets the reward text's
	 * scale and translation, so each call starts from the same state, then runs a 500 ms animation
	 * after a 2 s delay.
	 */
	public final void showRewardNotify() {
		container.setBackgroundColor(0);
		group.setVisibility(View.GONE);

		final int rewardAmount = this.rewardAmount;
		rewardDiamondText.setVisibility(View.VISIBLE);
		rewardDiamondText.setScaleX(1f);
		rewardDiamondText.setScaleY(1f);
		rewardDiamondText.setTranslationX(0f);
		rewardDiamondText.setTranslationY(0f);
		rewardDiamondText.setText(getString(R.string.add_n, rewardAmount));

		ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
		animator.addUpdateListener(new AnimUpdateListener(this, 3));
		animator.addListener(new RewardNotifyListener(this));
		animator.setDuration(500);
		animator.setStartDelay(2000);
		animator.start();
	}

	public final void claimReward() {
		diamondViewModel.addDiamonds(rewardAmount);
	}

	@Override
	public final void onDestroy() {
		super.onDestroy();
		// Cancelling here keeps adTimer from touching views of a destroyed activity.
		adTimer.cancel();
		if (timer != null) {
			timer.cancel();
		}
	}

	@Override
	public final void onPause() {
		super.onPause();
		resumed = false;
	}

	@Override
	public final void onResume() {
		super.onResume();
		resumed = true;
	}

	@Override
	public final void onStart() {
		super.onStart();
		started = true;
		btnAnimator.start();
	}

	@Override
	public final void onStop() {
		super.onStop();
		started = false;
		btnAnimator.cancel();
	}

	/**
	 * Static so the anonymous adTimer can call it with the outer instance.
	 */
	public static final void hideLoadingAd(PlayingTimeTaskFinishActivity activity) {
		activity.loadingAdView.setVisibility(View.GONE);
	}
}

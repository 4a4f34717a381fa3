/*
 * Holds a full-screen activity that reads an achievement id from its launch intent, logs it and
 * closes itself at once, with no exit transition. A nested Launcher builds the launch intent and
 * decides whether an ad may go with the screen. A lifecycle helper is fetched at construction and
 * kept in step with the activity: its isResumed flag follows onResume and onPause, and it is
 * destroyed in onDestroy.
 */
package com.norsalix.art.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;

import com.ixvonix.lib.AchievementRegistry;
import com.ixvonix.lib.AdSettings;
import com.ixvonix.lib.BuildConfigUtils;
import com.ixvonix.lib.HelperProvider;
import com.ixvonix.lib.Intrinsics;
import com.ixvonix.lib.LifecycleAwareHelper;
import com.ixvonix.lib.LogUtils;
import com.safedk.android.analytics.brandsafety.DetectTouchUtils;

import java.util.LinkedHashMap;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class AchievementFinishActivity extends BaseActivity {
    public static final int DEFAULT_ID = 0;
    @NotNull
    public final LifecycleAwareHelper badgeAnimator;

    @Override
    public final void finish() {
        super.finish();
        // Zero enter and exit animations make the screen vanish without a transition, which
        // matches the no-animation flag that createIntent sets.
        this.overridePendingTransition(0, 0);
    }

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.getWindow().getDecorView().setSystemUiVisibility(2053);
        // A missing extra yields 0, the same value as DEFAULT_ID.
        int achievementId = this.getIntent().getIntExtra("extra_achievement_id", 0);
        LinkedHashMap achievements = AchievementRegistry.achievements;
        LogUtils.d("AchievementFinishActivity", "achievement is null " + achievementId);
        // Finishing inside onCreate closes the screen before it is shown, and onDestroy still
        // follows, which releases badgeAnimator.
        this.finish();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        this.badgeAnimator.destroy();
    }

    @Override
    public final void onPause() {
        super.onPause();
        this.badgeAnimator.isResumed = false;
    }

    @Override
    public final void onResume() {
        super.onResume();
        this.badgeAnimator.isResumed = true;
    }

    @Override
    public final void onStart() {
        super.onStart();
    }

    @Override
    public final void onStop() {
        super.onStop();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent motionEvent) {
        // Each touch is reported to DetectTouchUtils under the tag "bolts" before normal dispatch,
        // and the default result is returned unchanged.
        DetectTouchUtils.activityOnTouch("bolts", motionEvent);
        return super.dispatchTouchEvent(motionEvent);
    }

    public AchievementFinishActivity() {
        super();
        this.badgeAnimator = HelperProvider.lifecycleHelper.getValue();
    }

    public static final class Launcher {
        /**
         * Returns false whenever ads are off. In restricted builds only achievement id 1 is
         * excluded, so id 1 gives false and id 2 gives true. All other builds return true.
         */
        public static boolean shouldShowAd(int achievementId) {
            boolean enabled = AdSettings.adEnabled;
            if (!enabled) {
                return false;
            } else if (BuildConfigUtils.isRestricted()) {
                return achievementId != 1;
            } else {
                return true;
            }
        }

        @NotNull
        public static Intent createIntent(int achievementId, @NotNull BaseActivity context) {
            Intrinsics.checkNotNullParameter(context, "context");
            Intent intent = new Intent(context, AchievementFinishActivity.class)
                    .putExtra("extra_achievement_id", achievementId)
                    .addFlags(65536);
            Intrinsics.checkNotNullExpressionValue(intent, "Intent(context, Achievem\u2026AG_ACTIVITY_NO_ANIMATION)");
            return intent;
        }
    }
}

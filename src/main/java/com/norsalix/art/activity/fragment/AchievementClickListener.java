/*
 * Opens AchievementActivity when a badge in the My Works achievement strip is tapped. It uses the
 * fragment to start the activity and then logs a click event. It holds the host activity, which
 * supplies the intent's context, and the owning MyWorksFragment, which launches the activity.
 */
package com.norsalix.art.activity.fragment;

import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.ixvonix.lib.AchievementBadgeAdapter;
import com.ixvonix.lib.Analytics;
import com.ixvonix.lib.NullChecks;
import com.norsalix.art.activity.AchievementActivity;
import com.norsalix.art.model.Achievement;
import com.safedk.android.analytics.brandsafety.BrandSafetyUtils;
import com.safedk.android.utils.Logger;

import java.io.Serializable;

import org.jetbrains.annotations.NotNull;

public final class AchievementClickListener implements AchievementBadgeAdapter.OnAchievementClickListener {
    public final MyWorksFragment fragment;
    public final FragmentActivity activity;

    public AchievementClickListener(FragmentActivity activity, MyWorksFragment fragment) {
        this.fragment = fragment;
        this.activity = activity;
    }

    @Override
    public final void onAchievementClick(@NotNull Achievement achievement) {
        MyWorksFragment myWorksFragment = this.fragment;
        FragmentActivity fragmentActivity = this.activity;
        // The activity is required to be non-null here because the Intent constructor uses it as
        // the context.
        NullChecks.checkParameterNotNull(fragmentActivity, "context");
        Intent intent = new Intent(fragmentActivity, AchievementActivity.class);
        intent.putExtra("key_achievement_type", (Serializable) null);
        // The launch goes through the fragment rather than the activity.
        startActivityWithTracking(myWorksFragment, intent);
        Analytics.Companion.logEvent(Analytics.COMPANION, "MyWorks_Honor_onClick");
    }

    /**
     * Logs a fixed debug line, does nothing for a null intent, and otherwise passes the intent to
     * BrandSafetyUtils.detectAdClick before starting it from the given fragment.
     */
    public static void startActivityWithTracking(Fragment fragment, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroidx/fragment/app/Fragment;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        BrandSafetyUtils.detectAdClick(intent, "bolts");
        fragment.startActivity(intent);
    }
}

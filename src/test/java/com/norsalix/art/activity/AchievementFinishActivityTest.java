/*
 * Checks the achievement finish screen. Built from its Launcher intent, it finishes during setup.
 * Launcher.shouldShowAd answers from the static ad and restriction switches, which the @After
 * method puts back to ads on and unrestricted for later tests.
 */
package com.norsalix.art.activity;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.ixvonix.lib.AdSettings;
import com.ixvonix.lib.BuildConfigUtils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AchievementFinishActivityTest {
    @After
    public void restore() {
        AdSettings.adEnabled = true;
        BuildConfigUtils.restricted = false;
    }

    @Test
    public void opensAndClosesAtOnce() {
        FeedbackActivity opener = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        Intent intent = AchievementFinishActivity.Launcher.createIntent(7, opener);
        AchievementFinishActivity activity = Robolectric.buildActivity(AchievementFinishActivity.class, intent).setup().get();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void shouldShowAdFollowsAdsAndRestriction() {
        // With restriction on, argument 1 loses its ad while argument 2 keeps it. Turning ads off
        // then removes the ad for 2 as well.
        assertTrue(AchievementFinishActivity.Launcher.shouldShowAd(1));
        BuildConfigUtils.restricted = true;
        assertFalse(AchievementFinishActivity.Launcher.shouldShowAd(1));
        assertTrue(AchievementFinishActivity.Launcher.shouldShowAd(2));
        AdSettings.adEnabled = false;
        assertFalse(AchievementFinishActivity.Launcher.shouldShowAd(2));
    }
}

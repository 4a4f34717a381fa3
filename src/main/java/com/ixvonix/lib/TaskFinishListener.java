/*
 * Transition listener for the finish screen: when the transition ends or is cancelled, it blocks
 * popups and then shows the daily quest reward with no argument, so the reward step runs whichever
 * way the transition stops. Start, pause and resume are ignored.
 */
package com.ixvonix.lib;

import android.transition.Transition;

import com.norsalix.art.activity.TaskFinishedWithRecommendListActivity;

import org.jetbrains.annotations.Nullable;

public final class TaskFinishListener implements Transition.TransitionListener {
    public final TaskFinishedWithRecommendListActivity activity;

    public TaskFinishListener(TaskFinishedWithRecommendListActivity taskFinishedWithRecommendListActivity) {
        this.activity = taskFinishedWithRecommendListActivity;
    }

    @Override
    public void onTransitionStart(@Nullable Transition transition) {
    }

    @Override
    public void onTransitionPause(@Nullable Transition transition) {
    }

    @Override
    public void onTransitionResume(@Nullable Transition transition) {
    }

    @Override
    public void onTransitionCancel(@Nullable Transition transition) {
        // Popups are blocked before the reward is shown; the same pair of calls runs on end.
        this.activity.blockPopups();
        this.activity.showDailyQuestReward(null);
    }

    @Override
    public void onTransitionEnd(@Nullable Transition transition) {
        this.activity.blockPopups();
        this.activity.showDailyQuestReward(null);
    }
}

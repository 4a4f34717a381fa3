package com.norsalix.art.activity;

import androidx.fragment.app.FragmentManager;

import com.norsalix.art.model.PaintingTaskBrief;

/** The unlock dialog's answer on the preview path: the ad goes through the page's direct rewarded unlock. */
public final class PreviewUnlockDialogListener extends UnlockDialogListener {
    public PreviewUnlockDialogListener(ThemeDetailActivity activity, PaintingTaskBrief task, FragmentManager fragmentManager) {
        super(activity, task, fragmentManager);
    }

    @Override
    protected void showAd() {
        activity.showRewardedUnlock(task);
    }
}

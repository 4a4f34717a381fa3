package com.ixvonix.lib;

import android.app.Activity;
import android.view.View;

import com.norsalix.art.activity.fragment.CheckInRewardDialog;

/** The check-in reward dialog's buttons: claim the reward, or watch an ad first to double it. */
public final class CheckInClaims {
    private CheckInClaims() {
    }

    /** Tells the host the result (over: doubled, or colour the picture now) and closes. */
    public static void claim(CheckInRewardDialog dialog, boolean over) {
        if (dialog.listener != null) {
            dialog.listener.onResult(over);
        }
        dialog.dismissAllowingStateLoss();
    }

    /** Shows the double-reward ad (loaded when the dialog opened); a watched ad claims it doubled. */
    public static void watchAdToDouble(CheckInRewardDialog dialog) {
        Activity activity = dialog.getActivity();
        if (activity == null) {
            return;
        }
        dialog.loadingView.setVisibility(View.VISIBLE);
        dialog.controller.load(activity, new RewardedAdListener(activity, dialog.loadingView) {
            @Override
            public void onRewardSuccess(Object ad) {
                dialog.controller.show(activity, this);
            }

            @Override
            public void onWatched() {
                claim(dialog, true);
            }
        });
    }
}

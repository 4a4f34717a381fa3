package com.ixvonix.lib;

import android.animation.ValueAnimator;

import com.norsalix.art.activity.DiamondRewardFinishActivity;

/**
 * The reward screen's entrance animation, one step per code: 1 shakes the gift, 2 grows the
 * reward text, light and diamond, 3 turns the light.
 */
public class ShakeUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final DiamondRewardFinishActivity activity;
    public final int code;

    public ShakeUpdateListener(DiamondRewardFinishActivity activity, int code) {
        this.activity = activity;
        this.code = code;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        float value = (Float) animation.getAnimatedValue();
        switch (code) {
            case 1:
                // At 1 the gift sits 10dp higher and 10% taller; at 0 it is back in place, squashed.
                if (activity.ivAnimationGift != null) {
                    activity.ivAnimationGift.setTranslationY(value * DisplayUtils.dpToPx(-10.0f));
                    activity.ivAnimationGift.setScaleY(value * 0.2f + 0.9f);
                }
                break;
            case 2:
                if (activity.tvDescription != null) {
                    activity.tvDescription.setScaleX(value);
                    activity.tvDescription.setScaleY(value);
                }
                if (activity.ivAnimationLight != null) {
                    activity.ivAnimationLight.setScaleX(value);
                    activity.ivAnimationLight.setScaleY(value);
                }
                if (activity.ivAnimationDiamond != null) {
                    activity.ivAnimationDiamond.setScaleX(value);
                    activity.ivAnimationDiamond.setScaleY(value);
                }
                break;
            case 3:
                if (activity.ivAnimationLight != null) {
                    activity.ivAnimationLight.setRotation(value * 360f);
                }
                break;
            default:
                break;
        }
    }
}

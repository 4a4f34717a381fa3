package com.ixvonix.lib;

import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.coloring.games.paint.by.number.magic.color.R;
import com.norsalix.art.activity.HalloweenPromotionActivity;

/** A UI step of an activity, posted to run once the views are laid out; the code picks the step. */
public final class ActivityRunnable implements Runnable {
    public final Object activity;
    public final int code;

    public ActivityRunnable(Object activity, int code) {
        this.activity = activity;
        this.code = code;
    }

    @Override
    public void run() {
        switch (code) {
            case 10:
                // Halloween promotion: the title gets a vertical gradient.
                shadeTitle(((HalloweenPromotionActivity) activity).tvTopTitle);
                break;
            case 11: {
                // Theme page: the collect animation ends.
                com.norsalix.art.view.ItemClickCollectView view =
                        ((com.norsalix.art.activity.ThemeDetailActivity) activity).collectAnimation;
                view.cancelAnimation();
                view.setVisibility(android.view.View.GONE);
                break;
            }
            default:
                break;
        }
    }

    /** A vertical gradient over the full height of the title. */
    private static void shadeTitle(TextView title) {
        int[] colors = {ContextCompat.getColor(title.getContext(), R.color.promotion_title_text_color_start),
                ContextCompat.getColor(title.getContext(), R.color.promotion_title_text_color_end)};
        title.getPaint().setShader(new LinearGradient(0f, 0f, 0f, title.getHeight(), colors, null, Shader.TileMode.CLAMP));
        title.invalidate();
    }
}

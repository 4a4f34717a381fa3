package com.ixvonix.lib;

import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.text.TextPaint;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.coloring.games.paint.by.number.magic.color.R;
import com.norsalix.art.activity.DiamondRewardFinishActivity;

/**
 * The reward screen's title in a top-to-bottom gradient, once it is laid out (the same step as
 * UiActionRunnable's kind 9, which stays out of the build with its many SDK kinds).
 */
public final class TitleGradientRunnable implements Runnable {
    public final DiamondRewardFinishActivity activity;

    public TitleGradientRunnable(DiamondRewardFinishActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        TextView title = activity.tvTitle;
        if (title == null) {
            return;
        }
        int[] colors = {ContextCompat.getColor(activity, R.color.module_event_finish_title_start_color),
                ContextCompat.getColor(activity, R.color.module_event_finish_title_end_color)};
        LinearGradient gradient = new LinearGradient(0.0F, 0.0F, 0.0F, title.getHeight(), colors, null,
                Shader.TileMode.CLAMP);
        TextPaint paint = title.getPaint();
        paint.setShader(gradient);
        title.invalidate();
    }
}

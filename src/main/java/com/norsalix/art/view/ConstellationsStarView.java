/*
 * Builds a horizontal bar in code with a star-count label and two buttons, and sends both button
 * clicks to one optional OnActionListener. The bar reads the shared
 * ConstellationInfo.constellationInfo each time refresh runs, which happens at construction and on
 * every setEnabled call. Callers must call refresh after the star count changes, or the label and
 * the draw button keep showing the old count.
 */
package com.norsalix.art.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.coloring.games.paint.by.number.magic.color.R;
import com.norsalix.art.model.ConstellationInfo;

/** The constellations event's star bar: the star count, the draw button and the watch-video button. */
public class ConstellationsStarView extends LinearLayout {
    public interface OnActionListener {
        void onStartClick();

        void onWatchVideoClick();
    }

    public final TextView tvStarCount;
    public final Button btnStart;
    public final Button btnWatchVideo;
    private OnActionListener listener;

    public ConstellationsStarView(Context context) {
        this(context, null);
    }

    public ConstellationsStarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        tvStarCount = new TextView(context);
        btnStart = new Button(context);
        btnStart.setId(R.id.btn_constellation_start);
        btnStart.setText(R.string.constellation_start);
        btnWatchVideo = new Button(context);
        btnWatchVideo.setId(R.id.btn_constellation_video);
        btnWatchVideo.setText(R.string.constellation_watch_video);
        addView(tvStarCount);
        addView(btnStart);
        addView(btnWatchVideo);
        // Clicks made before setListener, or after it is given null, are dropped.
        btnStart.setOnClickListener(v -> {
            if (listener != null) {
                listener.onStartClick();
            }
        });
        btnWatchVideo.setOnClickListener(v -> {
            if (listener != null) {
                listener.onWatchVideoClick();
            }
        });
        refresh();
    }

    public void setListener(OnActionListener listener) {
        this.listener = listener;
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        // The draw button's enabled state combines this view's state with the star check, so it is
        // worked out again here rather than simply inherited.
        refresh();
    }

    /** Shows the star count; drawing needs enough stars. */
    public void refresh() {
        ConstellationInfo info = ConstellationInfo.constellationInfo;
        tvStarCount.setText(String.valueOf(info.getStarCount()));
        // The draw button is enabled only while the bar itself is enabled and hasEnoughStar
        // accepts DRAW_COST; the watch-video button's enabled state is not touched here.
        btnStart.setEnabled(isEnabled() && info.hasEnoughStar(ConstellationInfo.DRAW_COST));
    }
}

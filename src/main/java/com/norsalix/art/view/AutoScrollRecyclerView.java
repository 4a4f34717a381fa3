/*
 * Scrolls a horizontal list by posting a step that moves it 2 px and posts itself again every 16
 * ms, about 125 px a second, until the view is detached.
 */
package com.norsalix.art.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/** A horizontal strip that keeps scrolling slowly once started. */
public class AutoScrollRecyclerView extends RecyclerView {
    private static final long STEP_MS = 16L;
    private boolean scrolling;
    private final Runnable step = new Runnable() {
        @Override
        public void run() {
            if (scrolling && isAttachedToWindow()) {
                scrollBy(2, 0);
                postDelayed(this, STEP_MS);
            }
        }
    };

    public AutoScrollRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
    }

    public static void startAutoScroll(AutoScrollRecyclerView view) {
        // The flag stops a second call from starting another chain of steps, which would double
        // the speed.
        if (view == null || view.scrolling) {
            return;
        }
        view.scrolling = true;
        view.postDelayed(view.step, STEP_MS);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Clearing the flag and removing the posted step ends the chain; after the view is
        // attached again, startAutoScroll has to be called again.
        scrolling = false;
        removeCallbacks(step);
        super.onDetachedFromWindow();
    }
}

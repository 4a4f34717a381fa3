/*
 * Touch listener that drags a view by changing its translation. It uses two TouchState points:
 * down holds where the gesture began and last holds the previous move position.
 */
package com.ixvonix.lib;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;

import com.norsalix.art.activity.fragment.EventFragment;

/** Lets the player drag the floating coupon button; a touch without a drag still clicks. */
public final class CouponTouchListener implements View.OnTouchListener {
    public final EventFragment fragment;
    public final TouchState down;
    public final TouchState last;

    public CouponTouchListener(EventFragment fragment, TouchState down, TouchState last) {
        this.fragment = fragment;
        this.down = down;
        this.last = last;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Returning false on down leaves the gesture to the view's own click handling.
                down.x = last.x = event.getRawX();
                down.y = last.y = event.getRawY();
                return false;
            case MotionEvent.ACTION_MOVE:
                // Moves by the raw-coordinate change since the last event, so the offset builds up
                // move by move.
                v.setTranslationX(v.getTranslationX() + event.getRawX() - last.x);
                v.setTranslationY(v.getTranslationY() + event.getRawY() - last.y);
                last.x = event.getRawX();
                last.y = event.getRawY();
                return true;
            // This case handles up, cancel and any other action. Returning true consumes the event
            // and stops the click. Example: down at x 100 and up at x 105 returns false, so the
            // click goes through.
            default:
                // a drag of more than 10 px is not a click
                return Math.abs(event.getRawX() - down.x) > 10 || Math.abs(event.getRawY() - down.y) > 10;
        }
    }
}

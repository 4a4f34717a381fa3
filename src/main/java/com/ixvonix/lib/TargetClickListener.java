package com.ixvonix.lib;

import android.view.View;

import com.paintColor.calendarview.weiget.CalendarView;

/** Click handlers that act on one view; the code says which. */
public final class TargetClickListener implements View.OnClickListener {
    private final Object target;
    private final int code;

    public TargetClickListener(Object target, int code) {
        this.target = target;
        this.code = code;
    }

    @Override
    public void onClick(View view) {
        switch (code) {
            // 20: the daily calendar's previous-month button
            default: {
                CalendarView calendarView = (CalendarView) target;
                if (calendarView.currentPosition > 0) {
                    calendarView.setCurrentItem(calendarView.currentPosition - 1, true);
                }
            }
        }
    }
}

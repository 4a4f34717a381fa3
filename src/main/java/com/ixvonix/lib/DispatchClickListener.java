package com.ixvonix.lib;

import android.view.View;

import com.paintColor.calendarview.weiget.CalendarView;

/** Click handlers that act on a screen and one of its views; the code says which. */
public final class DispatchClickListener implements View.OnClickListener {
    private final int code;
    private final Object owner;
    private final Object target;

    public DispatchClickListener(int code, Object owner, Object target) {
        this.code = code;
        this.owner = owner;
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        switch (code) {
            // 3: the daily calendar's next-month button
            default: {
                CalendarView calendarView = (CalendarView) target;
                if (calendarView.pagerAdapter != null && calendarView.currentPosition < calendarView.pagerAdapter.count - 1) {
                    calendarView.setCurrentItem(calendarView.currentPosition + 1, true);
                }
            }
        }
    }
}

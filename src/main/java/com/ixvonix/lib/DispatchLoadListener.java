package com.ixvonix.lib;

import android.view.View;

import com.paintColor.calendarview.weiget.CalendarView;

/** Listeners told when a calendar day's cell is drawn; the code says which. */
public final class DispatchLoadListener implements CalendarView.ItemViewLoadListener {
    private final int code;
    private final Object owner;
    private final View root;

    public DispatchLoadListener(int code, Object owner, View root) {
        this.code = code;
        this.owner = owner;
        this.root = root;
    }

    @Override
    public void onItemViewLoaded(View cell, CalendarDate date) {
        switch (code) {
            // 9: the daily calendar with stamps: a finished day shows its stamp
            default:
                cell.setActivated(CalendarView.finishedDates.contains(date.getDate()));
        }
    }
}

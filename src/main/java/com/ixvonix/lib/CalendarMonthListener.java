package com.ixvonix.lib;

import android.view.View;
import android.widget.TextView;

import com.coloring.games.paint.by.number.magic.color.R;
import com.paintColor.calendarview.weiget.CalendarView;

import java.util.Calendar;
import java.util.Locale;

/** Keeps the daily calendar's month and year labels on the month on show. */
public final class CalendarMonthListener implements CalendarView.OnPagerChangeListener {
    private final DailyCalendarDialog dialog;
    private final View root;

    public CalendarMonthListener(DailyCalendarDialog dialog, View root) {
        this.dialog = dialog;
        this.root = root;
    }

    @Override
    public void onPagerChanged(int[] yearMonth) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        calendar.set(Calendar.MONTH, yearMonth[1] - 1);
        String month = calendar.getDisplayName(Calendar.MONTH, Calendar.SHORT, Locale.getDefault());
        if (dialog.monthTextView != null) {
            dialog.monthTextView.setText(month == null ? "" : month);
        }
        ((TextView) root.findViewById(R.id.tv_year)).setText(String.valueOf(yearMonth[0]));
    }
}

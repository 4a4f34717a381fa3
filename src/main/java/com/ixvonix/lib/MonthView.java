package com.ixvonix.lib;

import android.content.Context;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * One month of the calendar: seven cells a row, blank cells before the first day. Its children
 * follow {@link #dayItems}, so a cell's index there is its child index.
 */
public class MonthView extends ViewGroup {
    public interface Host {
        /** The background resource of a day (0 none), picked by its state: not finished, finished or still to come. */
        int backgroundOf(@NonNull CalendarDate date);

        boolean isSelectable(@NonNull CalendarDate date);

        void onDayClick(@NonNull MonthView monthView, @NonNull CalendarDate date, @NonNull View cell);

        void onDayLoaded(@NonNull View cell, @NonNull CalendarDate date);
    }

    public final int year;
    public final int month;
    /** Every cell, blank ones (day 0) included. */
    @NonNull
    public final List<CalendarDate> dayItems = new ArrayList<>();
    @Nullable
    public CalendarDate lastSelected;
    private final Host host;

    public MonthView(@NonNull Context context, int year, int month, @NonNull Host host) {
        super(context);
        this.year = year;
        this.month = month;
        this.host = host;
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month - 1, 1);
        int blanks = calendar.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY;
        for (int i = 0; i < blanks; i++) {
            dayItems.add(new CalendarDate(year, month, 0));
        }
        int days = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        for (int day = 1; day <= days; day++) {
            dayItems.add(new CalendarDate(year, month, day));
        }
        for (CalendarDate date : dayItems) {
            TextView cell = new TextView(context);
            cell.setGravity(Gravity.CENTER);
            if (date.day > 0) {
                cell.setText(String.valueOf(date.day));
                cell.setOnClickListener(view -> {
                    if (host.isSelectable(date)) {
                        host.onDayClick(this, date, view);
                    }
                });
            }
            addView(cell);
        }
        refresh();
    }

    /** The month's days, without the blank cells. */
    @NonNull
    public List<CalendarDate> getDateList() {
        List<CalendarDate> dates = new ArrayList<>();
        for (CalendarDate date : dayItems) {
            if (date.day > 0) {
                dates.add(date);
            }
        }
        return dates;
    }

    /** Draws every day's state again (its background and whether it is selected). */
    public void refresh() {
        for (int i = 0; i < dayItems.size(); i++) {
            CalendarDate date = dayItems.get(i);
            View cell = getChildAt(i);
            if (date.day > 0) {
                cell.setBackgroundResource(host.backgroundOf(date));
                markSelected(cell, date.equals(lastSelected));
                host.onDayLoaded(cell, date);
            }
        }
    }

    public void clearSelection() {
        if (lastSelected != null) {
            int index = dayItems.indexOf(lastSelected);
            if (index >= 0) {
                markSelected(getChildAt(index), false);
            }
        }
        lastSelected = null;
    }

    /** Marks the day as chosen; source and notify are the caller's, the view only draws it. */
    public void selectDay(@NonNull CalendarDate date, @Nullable View cell, int source, boolean notify) {
        clearSelection();
        lastSelected = date;
        if (cell != null) {
            markSelected(cell, true);
        }
    }

    /** The chosen day is drawn in bold. */
    private static void markSelected(View cell, boolean selected) {
        cell.setSelected(selected);
        ((TextView) cell).setTypeface(null, selected ? Typeface.BOLD : Typeface.NORMAL);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int cellSize = width / 7;
        int rows = (dayItems.size() + 6) / 7;
        int spec = MeasureSpec.makeMeasureSpec(cellSize, MeasureSpec.EXACTLY);
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).measure(spec, spec);
        }
        setMeasuredDimension(width, cellSize * rows);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        int cellSize = (right - left) / 7;
        for (int i = 0; i < getChildCount(); i++) {
            int x = (i % 7) * cellSize;
            int y = (i / 7) * cellSize;
            getChildAt(i).layout(x, y, x + cellSize, y + cellSize);
        }
    }
}

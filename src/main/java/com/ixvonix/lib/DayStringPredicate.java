package com.ixvonix.lib;

import java.util.function.Predicate;

/** Whether a cell of a month view is the given "yyyy-MM-dd" day. */
public final class DayStringPredicate implements Predicate<CalendarDate> {
    private final String date;
    private final int code;

    public DayStringPredicate(String date, int code) {
        this.date = date;
        this.code = code;
    }

    @Override
    public boolean test(CalendarDate calendarDate) {
        return calendarDate != null && calendarDate.day > 0 && calendarDate.getDate().equals(date);
    }
}

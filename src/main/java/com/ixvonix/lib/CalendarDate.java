package com.ixvonix.lib;

import java.util.Locale;

/** A day on the calendar (month 1..12); day 0 is a blank cell before the month's first day. */
public final class CalendarDate {
    public final int year;
    public final int month;
    public final int day;

    public CalendarDate(int year, int month, int day) {
        this.year = year;
        this.month = month;
        this.day = day;
    }

    /** "yyyy-MM-dd", as the daily tasks write their dates. */
    public String getDate() {
        return String.format(Locale.US, "%04d-%02d-%02d", year, month, day);
    }

    public int[] toArray() {
        return new int[]{year, month, day};
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof CalendarDate && ((CalendarDate) o).year == year && ((CalendarDate) o).month == month
                && ((CalendarDate) o).day == day;
    }

    @Override
    public int hashCode() {
        return (year * 13 + month) * 32 + day;
    }
}

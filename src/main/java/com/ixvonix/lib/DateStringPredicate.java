/*
 * Predicate that matches a calendar day against the given "yyyy-MM-dd" string.
 */
package com.ixvonix.lib;

import java.util.function.Predicate;

/** Whether a calendar day is the given "yyyy-MM-dd" date. */
public final class DateStringPredicate implements Predicate<CalendarDate> {
    private final String date;
    private final int code;

    public DateStringPredicate(String date, int code) {
        this.date = date;
        this.code = code;
    }

    @Override
    public boolean test(CalendarDate calendarDate) {
        // Null days and days numbered 0 or less never match, whatever their date string.
        return calendarDate != null && calendarDate.day > 0 && calendarDate.getDate().equals(date);
    }
}

package com.ixvonix.lib;

import java.util.Calendar;

/** Dates as int arrays {year, month (1..12), day}. */
public final class CalendarUtils {
    private CalendarUtils() {
    }

    public static int[] today() {
        Calendar calendar = Calendar.getInstance();
        return new int[]{calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH)};
    }

    /** "yyyy.M" or "yyyy.M.d" to {year, month} or {year, month, day}. */
    public static int[] parseDate(String date) {
        String[] parts = date.split("\\.");
        int[] values = new int[parts.length];
        for (int i = 0; i < parts.length; i++) {
            values[i] = Integer.parseInt(parts[i].trim());
        }
        return values;
    }

    /** Compares {year, month[, day]} dates; a missing day counts as the month's start. */
    public static int compare(int[] a, int[] b) {
        for (int i = 0; i < 3; i++) {
            int x = i < a.length ? a[i] : 0;
            int y = i < b.length ? b[i] : 0;
            if (x != y) {
                return Integer.compare(x, y);
            }
        }
        return 0;
    }
}

package com.ixvonix.lib;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** Formats days as "yyyy-MM-dd", the form the app stores dates in. */
public final class DateFormatter {
    private DateFormatter() {
    }

    public static String formatDate(long timeMillis) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(timeMillis);
    }

    /** Decompiled default-argument form: bit 1 of mask means "now". */
    public static String formatDate(long timeMillis, int mask) {
        return formatDate((mask & 1) != 0 ? System.currentTimeMillis() : timeMillis);
    }

    /** Today as "yyyy-MM-dd", which sorts as the days do. */
    public static String getTodayDate() {
        return formatDate(System.currentTimeMillis());
    }

    /** The time in the given SimpleDateFormat pattern, e.g. "yyyy.M.d". */
    public static String format(long timeMillis, String pattern) {
        return new SimpleDateFormat(pattern, Locale.US).format(new Date(timeMillis));
    }
}

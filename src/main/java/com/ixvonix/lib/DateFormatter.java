package com.ixvonix.lib;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** Formats times for display. */
public final class DateFormatter {
    private DateFormatter() {
    }

    /** The time in the given SimpleDateFormat pattern, e.g. "yyyy.M.d". */
    public static String format(long timeMillis, String pattern) {
        return new SimpleDateFormat(pattern, Locale.US).format(new Date(timeMillis));
    }
}

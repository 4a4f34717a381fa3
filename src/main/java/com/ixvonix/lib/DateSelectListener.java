package com.ixvonix.lib;

import androidx.annotation.Nullable;

/** Told which day was picked on the daily calendar. */
public interface DateSelectListener {
    void onDateSelected(@Nullable CalendarDate date);
}

package com.ixvonix.lib;

import androidx.annotation.Nullable;

/** Told when a day of the calendar is chosen, or the chosen day is tapped again to drop it. */
public interface SingleChooseListener {
    void onChoose(@Nullable CalendarDate date);

    void onCancel();
}

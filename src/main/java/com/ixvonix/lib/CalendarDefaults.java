/*
 * Holds shared default singletons: calendar theme, page style and color scheme. Both dispatcher
 * and worker refer to ColorScheme.INSTANCE, which worker exposes as a WorkerDispatcher.
 */
package com.ixvonix.lib;

import org.jetbrains.annotations.NotNull;

public final class CalendarDefaults {
    @NotNull
    public static final CalendarTheme calendarTheme = CalendarTheme.INSTANCE;
    @NotNull
    public static final PageStyle pageStyle = PageStyle.INSTANCE;
    @NotNull
    public static final ColorScheme colorScheme = ColorScheme.INSTANCE;
    @NotNull
    public static final ColorScheme dispatcher = colorScheme;
    /** The dispatcher for disk work. */
    @NotNull
    public static final WorkerDispatcher worker = ColorScheme.INSTANCE;
}

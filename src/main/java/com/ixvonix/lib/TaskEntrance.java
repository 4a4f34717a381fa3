package com.ixvonix.lib;

import kotlin.Unit;

/** What runs once a picture opened from an entrance is shown. */
public final class TaskEntrance {
    private TaskEntrance() {
    }

    /** A lucky-flop card: the turned card stays as it is, so nothing more is done. */
    public static final Action<Unit> DISCOVER_FLOP = () -> Unit.INSTANCE;
}

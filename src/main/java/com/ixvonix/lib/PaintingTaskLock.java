package com.ixvonix.lib;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/** Tasks that cannot be opened at the moment (e.g. while their files are being written). */
public final class PaintingTaskLock {
    public static final Set<String> lockedIds = Collections.synchronizedSet(new HashSet<>());

    private PaintingTaskLock() {
    }

    public static boolean isLocked(String id) {
        return lockedIds.contains(id);
    }
}

/*
 * Holds one shared, immutable empty list, raw-typed so any caller can assign it.
 */
package com.ixvonix.lib;

import java.util.Collections;
import java.util.List;

/** Shared list values. */
public final class Lists {
    public static final List EMPTY = Collections.emptyList();

    private Lists() {
    }
}

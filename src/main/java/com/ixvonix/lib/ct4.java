package com.ixvonix.lib;

/** kotlin.Unit under its shrunk name. */
public final class ct4 {
    public static final kotlin.Unit a = kotlin.Unit.INSTANCE;

    private ct4() {
    }
}

package com.ixvonix.lib;

/** kotlin.Unit under the name the app's code uses. */
public final class Unit {
    public static final kotlin.Unit INSTANCE = kotlin.Unit.INSTANCE;

    private Unit() {
    }

    /** The same value under the name the decompiled callers read. */
    public static final kotlin.Unit a = kotlin.Unit.INSTANCE;
}

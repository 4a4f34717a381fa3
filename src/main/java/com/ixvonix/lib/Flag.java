package com.ixvonix.lib;

/** A boolean that a callback can set (kotlin's Ref.BooleanRef as the theme page uses it). */
public final class Flag {
    public boolean fSubstitute;
}

package com.ixvonix.lib;

/** kotlin.jvm.internal.Ref.BooleanRef under the name the app's code uses: a boolean shared by callbacks. */
public final class BooleanHolder {
    public boolean value;
}

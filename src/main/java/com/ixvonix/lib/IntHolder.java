package com.ixvonix.lib;

/** kotlin.jvm.internal.Ref.IntRef (a shared, changeable int) under the name the app's code uses. */
public final class IntHolder {
    public int value;
}

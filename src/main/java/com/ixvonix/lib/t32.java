package com.ixvonix.lib;

/** kotlin.jvm.internal.Lambda under the name the app's code uses. */
public abstract class t32<R> extends kotlin.jvm.internal.Lambda<R> {
    public t32(int arity) {
        super(arity);
    }
}

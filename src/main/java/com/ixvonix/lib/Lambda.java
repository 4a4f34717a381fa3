package com.ixvonix.lib;

/** kotlin.jvm.internal.Lambda under the name the theme page uses. */
public abstract class Lambda<R> extends kotlin.jvm.internal.Lambda<R> {
    public Lambda(int arity) {
        super(arity);
    }
}

package com.ixvonix.lib;

/** kotlin.jvm.internal.Ref.ObjectRef under the name the app's code uses: a value a lambda can set. */
public final class ObjectHolder {
    public Object value;
}

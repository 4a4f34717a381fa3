package com.ixvonix.lib;

/** kotlin.jvm.internal.FunctionAdapter under its shrunk name: a() is the wrapped function. */
public interface ah1 {
    ng1<?> a();
}

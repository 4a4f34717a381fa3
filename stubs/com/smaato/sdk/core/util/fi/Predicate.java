// Stand-in for the Smaato SDK functional Predicate (not served by a registry).
package com.smaato.sdk.core.util.fi;

public interface Predicate<T> {
    boolean test(T value);
}

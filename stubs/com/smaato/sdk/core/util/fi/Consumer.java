// Stand-in for the Smaato SDK's functional Consumer (not served by a registry).
package com.smaato.sdk.core.util.fi;

public interface Consumer<T> {
    void accept(T value);
}

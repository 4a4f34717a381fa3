// Stand-in for the MobileFuse SDK internal one-value callback (not served by a registry).
package com.mobilefuse.sdk.internal;

public interface Callback {
    void call(Object value);
}

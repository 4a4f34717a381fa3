// Stand-in for the BidMachine SDK analytics consumer (not served by a registry).
package io.bidmachine.analytics.utils;

public interface Consumer<T> {
    void accept(T value);
}

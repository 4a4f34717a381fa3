// Stand-in for the BidMachine SDK lazy value (not served by a registry).
package io.bidmachine.utils.lazy;

public interface LazyValue<T> {
    T get();
}

package com.ixvonix.lib;

/** kotlin.Lazy under the name the app's code uses; {@link Lazies#lazy} makes one. */
public interface LazyValue<T> extends kotlin.Lazy<T> {
}

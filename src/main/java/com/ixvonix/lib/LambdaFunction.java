package com.ixvonix.lib;

/** kotlin.Function under the name the app's code uses. */
public interface LambdaFunction<R> extends kotlin.Function<R> {
}

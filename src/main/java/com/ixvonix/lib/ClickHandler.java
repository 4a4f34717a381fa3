package com.ixvonix.lib;

/** kotlin.jvm.functions.Function1 under the name the app's code uses. */
public interface ClickHandler<P, R> extends kotlin.jvm.functions.Function1<P, R>, Function<R>, LambdaFunction<R>, FunctionRef<R> {
}

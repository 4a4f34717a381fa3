package com.ixvonix.lib;

/** kotlin.jvm.internal.FunctionAdapter under the name the app's code uses. */
public interface LambdaAdapter extends kotlin.jvm.internal.FunctionAdapter {
    LambdaFunction<?> getFunction();

    @Override
    default kotlin.Function<?> getFunctionDelegate() {
        return getFunction();
    }
}

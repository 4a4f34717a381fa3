package com.ixvonix.lib;

/** A {@link FunctionAdapter} whose wrapped function is read as a {@link FunctionRef}. */
public interface FunctionHolder extends FunctionAdapter {
    @Override
    FunctionRef<?> getFunction();
}

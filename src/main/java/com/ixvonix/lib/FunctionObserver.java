/*
 * Wraps a ClickHandler as a LiveData Observer: each onChanged value is passed to the function and
 * the return value is dropped. Equality and hash come from the wrapped function, so two wrappers
 * around the same function compare equal.
 */
package com.ixvonix.lib;

import androidx.lifecycle.Observer;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class FunctionObserver implements Observer, FunctionAdapter {
    public final ClickHandler function;

    public FunctionObserver(ClickHandler function) {
        this.function = function;
    }

    @Override
    public final boolean equals(@Nullable Object o) {
        // Equal only to an object that is both an Observer and a FunctionAdapter and whose
        // delegate equals this function.
        return (o instanceof Observer && o instanceof FunctionAdapter) ? Intrinsics.areEqual(this.function, ((FunctionAdapter) o).getFunctionDelegate()) : false;
    }

    @Override
    public final int hashCode() {
        // Matches equals, which also compares only the function.
        return this.function.hashCode();
    }

    @Override
    @NotNull
    public final FunctionBase<?> getFunctionDelegate() {
        return this.function;
    }

    @Override
    public final void onChanged(Object object) {
        function.invoke(object);
    }
}

/*
 * Adapts a one-argument ClickHandler into a LiveData Observer: each onChanged value goes straight
 * to the function, and the function's result is ignored. Equality and hash code follow the wrapped
 * function.
 */
package com.norsalix.art.activity;

import androidx.lifecycle.Observer;

import com.ixvonix.lib.FunctionAdapter;
import com.ixvonix.lib.ClickHandler;
import com.ixvonix.lib.Checks;
import com.ixvonix.lib.FunctionBase;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class FunctionObserver implements Observer, FunctionAdapter {
    public final ClickHandler function;

    @Override
    @NotNull
    public final FunctionBase<?> getFunction() {
        return function;
    }

    @Override
    public final void onChanged(Object obj) {

        function.invoke(obj);
    }

    @Override
    public final boolean equals(@Nullable Object object) {

        // Equal only to another Observer that also exposes a function; the two functions are
        // compared with Checks.areEqual.
        if (object instanceof Observer && object instanceof FunctionAdapter) {
            return Checks.areEqual(function, ((FunctionAdapter) object).getFunction());
        }
        return false;
    }

    @Override
    public final int hashCode() {

        return function.hashCode();
    }

    public FunctionObserver(ClickHandler function) {
        this.function = function;
    }
}

/*
 * Adapts a ClickHandler into a LiveData Observer whose onChanged passes each value to the handler
 * and ignores the result. Equality and the hash code follow the wrapped function, so two wrappers
 * around the same handler count as the same observer.
 */
package com.norsalix.art.activity.fragment;

import androidx.lifecycle.Observer;

import com.ixvonix.lib.ClickHandler;
import com.ixvonix.lib.Checks;
import com.ixvonix.lib.FunctionAdapter;
import com.ixvonix.lib.FunctionBase;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ObserverWrapper implements Observer, FunctionAdapter {

    public final ClickHandler function;

    public ObserverWrapper(ClickHandler function) {
        this.function = function;
    }

    @Override
    @NotNull
    public final FunctionBase<?> getWrappedFunction() {
        return this.function;
    }

    @Override
    public final void onChanged(Object obj) {
        this.function.invoke(obj);
    }

    /**
     * Any object that is both an Observer and a FunctionAdapter is compared by its wrapped
     * function; other objects are never equal.
     */
    @Override
    public final boolean equals(@Nullable Object obj) {
        if ((obj instanceof Observer) && (obj instanceof FunctionAdapter)) {
            return Checks.areEqual(this.function, ((FunctionAdapter) obj).getWrappedFunction());
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.function.hashCode();
    }
}

/*
 * Adapts a ClickHandler into a LiveData Observer: onChanged passes each emitted value to the
 * handler's invoke. Equality compares the wrapped handler with the delegate of any other object
 * that is both an Observer and a FunctionAdapter, so two wrappers around the same handler count as
 * the same observer.
 */
package com.norsalix.art.activity.fragment;

import androidx.lifecycle.Observer;

import com.ixvonix.lib.Checks;
import com.ixvonix.lib.ClickHandler;
import com.ixvonix.lib.FunctionAdapter;
import com.ixvonix.lib.FunctionBase;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 自定义观察者，作用是当传入的观察对象发生变化时调用 Function1
 */
public final class FunctionObserver
        implements Observer, FunctionAdapter {
    public final ClickHandler function;

    @Override
    public final boolean equals(@Nullable Object other) {

        if (other instanceof Observer<?> && other instanceof FunctionAdapter) {
            return Checks.areEqual(function, ((FunctionAdapter) other).getFunctionDelegate());
        }

        return false;
    }

    /**
     * Hashes only the wrapped handler, which keeps it consistent with equals, since equals
     * compares nothing else.
     */
    @Override
    public final int hashCode() {
        return this.function.hashCode();
    }

    public FunctionObserver(ClickHandler function) {
        super();
        this.function = function;
    }

    @Override
    @NotNull
    public final FunctionBase<?> getFunctionDelegate() {
        return this.function;
    }

    @Override
    public final void onChanged(Object t) {
        function.invoke(t);
    }
}

/*
 * Adapts a ClickHandler into a LiveData Observer that passes each changed value to the handler's
 * invoke. Equality and hash code both follow the wrapped handler, so two adapters around the same
 * handler are equal.
 */
package com.norsalix.art.activity;

import androidx.lifecycle.Observer;

import com.ixvonix.lib.ClickHandler;
import com.ixvonix.lib.FunctionAdapter;
import com.ixvonix.lib.FunctionBase;
import com.ixvonix.lib.NullChecks;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class CallbackObserver implements Observer, FunctionAdapter {
    public final ClickHandler function;

    @Override
    @NotNull
    public final FunctionBase<?> getFunctionDelegate() {
        return this.function;
    }

    @Override
    public final boolean equals(@Nullable Object obj) {
        // Any object that is both an Observer and a FunctionAdapter matches when its delegate
        // equals this handler, whatever its class.
        if ((obj instanceof Observer) && (obj instanceof FunctionAdapter)) {
            return NullChecks.areEqual(this.function, ((FunctionAdapter) obj).getFunctionDelegate());
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.function.hashCode();
    }

    public CallbackObserver(ClickHandler function2) {
        this.function = function2;
    }

    @Override
    public final void onChanged(Object obj) {
        this.function.invoke(obj);
    }
}

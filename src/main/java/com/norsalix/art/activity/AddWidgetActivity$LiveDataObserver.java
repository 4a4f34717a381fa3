/*
 * Adapts a ClickHandler into a LiveData Observer by forwarding each changed value to the handler's
 * invoke. AddWidgetActivity wraps its reward-state binders in it.
 */
package com.norsalix.art.activity;

import androidx.lifecycle.Observer;

import com.ixvonix.lib.ClickHandler;
import com.ixvonix.lib.Function;
import com.ixvonix.lib.FunctionAdapter;
import com.ixvonix.lib.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class AddWidgetActivity$LiveDataObserver implements Observer, FunctionAdapter {
    public final ClickHandler handler;

    @Override
    public final boolean equals(@Nullable Object other) {
        // Two adapters are equal when the other object is both an Observer and a FunctionAdapter
        // whose delegate equals this handler, and hashCode follows the handler so the two stay
        // consistent.
        return other instanceof Observer && other instanceof FunctionAdapter ? Intrinsics.areEqual(this.handler, ((FunctionAdapter) other).getFunctionDelegate()) : false;
    }

    @Override
    public final int hashCode() {
        return this.handler.hashCode();
    }

    public AddWidgetActivity$LiveDataObserver(ClickHandler handler) {
        this.handler = handler;
    }

    @Override
    @NotNull
    public final Function<?> getFunctionDelegate() {
        return this.handler;
    }

    @Override
    public final void onChanged(Object object) {
        this.handler.invoke(object);
    }
}

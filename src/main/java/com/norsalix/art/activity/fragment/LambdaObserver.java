/*
 * Adapts a ClickHandler function into a LiveData Observer. Every emitted value is passed to the
 * handler. Equality and hashing depend only on the wrapped handler.
 */
package com.norsalix.art.activity.fragment;

import androidx.lifecycle.Observer;

import com.ixvonix.lib.ClickHandler;
import com.ixvonix.lib.LambdaAdapter;
import com.ixvonix.lib.LambdaFunction;
import com.ixvonix.lib.NullChecks;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class LambdaObserver implements Observer, LambdaAdapter {

    public final ClickHandler handler;

    public LambdaObserver(ClickHandler handler) {
        this.handler = handler;
    }

    @Override
    @NotNull
    public final LambdaFunction<?> getFunction() {
        return this.handler;
    }

    @Override
    public final void onChanged(Object obj) {
        // The value is passed through uncast; the handler does any casting it needs.
        this.handler.invoke(obj);
    }

    @Override
    public final boolean equals(@Nullable Object obj) {
        // Matches any object that is both an Observer and a LambdaAdapter, so two wrappers around
        // the same handler compare equal whatever their concrete class. hashCode uses the same
        // handler, which keeps the two consistent. It needs a non-null handler.
        if ((obj instanceof Observer) && (obj instanceof LambdaAdapter)) {
            return NullChecks.areEqual(this.handler, ((LambdaAdapter) obj).getFunction());
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.handler.hashCode();
    }
}

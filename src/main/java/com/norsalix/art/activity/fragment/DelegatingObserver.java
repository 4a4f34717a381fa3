package com.norsalix.art.activity.fragment;

import androidx.lifecycle.Observer;

import com.ixvonix.lib.ClickHandler;
import com.ixvonix.lib.FunctionHolder;
import com.ixvonix.lib.FunctionRef;
import com.ixvonix.lib.KotlinChecks;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Adapts a one-argument handler to a LiveData Observer. Equality and hashCode follow the wrapped
 * handler, so two wrappers around the same handler count as one observer.
 */
public final class DelegatingObserver implements Observer, FunctionHolder {
    public final ClickHandler callback;

    @Override
    public final boolean equals(@Nullable Object obj) {
        return (obj instanceof Observer) && (obj instanceof FunctionHolder) && KotlinChecks.areEqual(this.callback, ((FunctionHolder) obj).getFunction());
    }

    @Override
    public final int hashCode() {
        return this.callback.hashCode();
    }

    public DelegatingObserver(ClickHandler clickHandler) {
        this.callback = clickHandler;
    }

    @Override
    @NotNull
    public final FunctionRef<?> getFunction() {
        return this.callback;
    }

    @Override
    public final void onChanged(Object obj) {
        this.callback.invoke(obj);
    }
}

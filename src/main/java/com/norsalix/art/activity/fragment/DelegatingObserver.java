/*
 * LiveData observer that passes each value to the wrapped ClickHandler and ignores its result.
 * This lets the fragment's small lambda classes serve as observers.
 */
package com.norsalix.art.activity.fragment;

import androidx.lifecycle.Observer;

import com.ixvonix.lib.ClickHandler;
import com.ixvonix.lib.FunctionAdapter;
import com.ixvonix.lib.FunctionBase;
import com.ixvonix.lib.KotlinChecks;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class DelegatingObserver implements Observer, FunctionAdapter {
    public final ClickHandler callback;

    /**
     * Two wrappers are equal when the other is both an Observer and a FunctionAdapter and wraps an
     * equal function. hashCode follows the callback, so wrappers around one handler compare equal.
     */
    @Override
    public final boolean equals(@Nullable Object obj) {
        return (obj instanceof Observer) && (obj instanceof FunctionAdapter) && KotlinChecks.areEqual(this.callback, ((FunctionAdapter) obj).getFunction());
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
    public final FunctionBase<?> getFunction() {
        return this.callback;
    }

    @Override
    public final void onChanged(Object obj) {
        this.callback.invoke(obj);
    }
}

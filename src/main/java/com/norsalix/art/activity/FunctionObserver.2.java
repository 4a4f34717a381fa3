package com.norsalix.art.activity;

import androidx.lifecycle.Observer;

import com.ixvonix.lib.BaseFunction;
import com.ixvonix.lib.ClickHandler;
import com.ixvonix.lib.FunctionDelegateHolder;
import com.ixvonix.lib.NullChecks;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * LiveData observer that forwards each value to the wrapped function.
 */
public final class FunctionObserver implements Observer, FunctionDelegateHolder {

    public final ClickHandler function;

    /**
     * Equal to any observer that is also a FunctionDelegateHolder wrapping an equal function.
     * hashCode follows the same function, so the two stay consistent.
     */
    @Override
    public final boolean equals(@Nullable Object obj) {
        if ((obj instanceof Observer) && (obj instanceof FunctionDelegateHolder)) {
            return NullChecks.areEqual(function, ((FunctionDelegateHolder) obj).getFunctionDelegate());
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return function.hashCode();
    }

    public FunctionObserver(PromotionTaskFilter filter) {
        this.function = filter;
    }

    @Override
    @NotNull
    public final BaseFunction<?> getFunctionDelegate() {
        return function;
    }

    @Override
    public final void onChanged(Object obj) {
        function.invoke(obj);
    }
}

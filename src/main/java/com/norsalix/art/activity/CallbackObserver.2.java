package com.norsalix.art.activity;

import androidx.lifecycle.Observer;

import com.ixvonix.lib.ah1;
import com.ixvonix.lib.dg1;
import com.ixvonix.lib.my1;
import com.ixvonix.lib.ng1;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

// Observer that forwards every LiveData value to a callback function
public final class CallbackObserver implements Observer, ah1 {
    /**
     * LiveData values reach this callback through onChanged without any filtering.
     */
    public final dg1 callback;

    public CallbackObserver(dg1 callback) {
        this.callback = callback;
    }

    @Override
    public final boolean equals(@Nullable Object other) {
        // Equality and the hash follow the wrapped callback, so two wrappers of one callback
        // compare equal.
        return other instanceof Observer && other instanceof ah1 ? my1.a(callback, ((ah1) other).a()) : false;
    }

    @Override
    public final int hashCode() {
        return callback.hashCode();
    }

    @Override
    @NotNull
    public final ng1<?> a() {
        return callback;
    }

    @Override
    public final void onChanged(Object result) {
        callback.invoke(result);
    }
}

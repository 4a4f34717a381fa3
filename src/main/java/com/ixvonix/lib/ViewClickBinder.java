/*
 * Static helpers that turn a Kotlin one-argument function into a view's click listener; bindClick
 * forwards to bind.
 */
package com.ixvonix.lib;

import android.view.View;

import kotlin.jvm.functions.Function1;

/** Binds a click function to a view. */
public final class ViewClickBinder {
    private ViewClickBinder() {
    }

    public static void bind(View view, Function1<? super View, ?> onClick) {
        // The function's result is discarded.
        view.setOnClickListener(onClick::invoke);
    }

    public static void bindClick(View view, Function1<? super View, ?> onClick) {
        bind(view, onClick);
    }
}

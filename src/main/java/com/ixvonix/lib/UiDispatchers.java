package com.ixvonix.lib;

import kotlinx.coroutines.MainCoroutineDispatcher;

/** kotlinx.coroutines.Dispatchers.Main under the name the app's code uses. */
public final class UiDispatchers {
    public static final MainCoroutineDispatcher main = kotlinx.coroutines.Dispatchers.getMain();

    private UiDispatchers() {
    }
}

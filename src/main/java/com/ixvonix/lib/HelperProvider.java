package com.ixvonix.lib;

/** Hands out the screens' helpers. */
public final class HelperProvider {
    public static final LazyValue<LifecycleAwareHelper> lifecycleHelper = Lazies.lazy(LifecycleAwareHelper::new);

    private HelperProvider() {
    }
}

package com.ixvonix.lib;

/** A screen helper that follows its screen's resumed state until the screen destroys it. */
public final class LifecycleAwareHelper {
    public boolean isResumed;
    public boolean isDestroyed;

    public void destroy() {
        isResumed = false;
        isDestroyed = true;
    }
}

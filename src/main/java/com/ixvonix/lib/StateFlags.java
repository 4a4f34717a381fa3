/*
 * Exposes two read-only boolean states of an object, active and enabled.
 */
package com.ixvonix.lib;

public interface StateFlags {
    boolean isActive();

    boolean isEnabled();
}

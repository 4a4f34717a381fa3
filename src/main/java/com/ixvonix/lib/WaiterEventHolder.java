/*
 * Holds one WaiterEvent, annotated non-null, in a final field; toString wraps the event's own
 * string as WaiterEB(...).
 */
package com.ixvonix.lib;

import org.jetbrains.annotations.NotNull;

public final class WaiterEventHolder {
    @NotNull
    public final WaiterEvent waiterEvent;

    public WaiterEventHolder(@NotNull WaiterEvent waiterEvent) {
        this.waiterEvent = waiterEvent;
    }

    @Override
    @NotNull
    public final String toString() {
        StringBuilder sb = new StringBuilder("WaiterEB(");
        sb.append(this.waiterEvent);
        sb.append(')');
        return sb.toString();
    }
}

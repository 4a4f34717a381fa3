// Stand-in for the BidMachine SDK rendering enum names (relocated into com.ixvonix.lib).
package com.ixvonix.lib;

import io.bidmachine.protobuf.rendering.Rendering;

public final class RenderingNames {
    public static String ofViewComponent(Rendering.Phase.ViewComponent.ViewComponentType type) {
        return type.name();
    }

    public static String ofEvent(Rendering.Phase.Event.EventName name) {
        return name.name();
    }
}

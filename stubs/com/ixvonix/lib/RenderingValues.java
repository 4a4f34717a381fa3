// Stand-in for the BidMachine SDK rendering enum values (relocated into com.ixvonix.lib).
package com.ixvonix.lib;

import io.bidmachine.protobuf.rendering.Rendering;

public final class RenderingValues {
    public static Integer ofTaskName(Rendering.Phase.Event.Task.TaskName name) {
        return name.ordinal();
    }

    public static Integer ofAnchor(Rendering.Phase.ViewComponent.Layout.Constraint.Anchor anchor) {
        return anchor.ordinal();
    }
}

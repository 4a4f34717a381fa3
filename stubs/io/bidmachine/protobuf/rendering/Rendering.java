// Stand-in for the BidMachine SDK rendering protobuf enums (not served by a registry).
package io.bidmachine.protobuf.rendering;

/**
 * Its enums lack the getNumber and forNumber methods that protobuf-generated Java enums have.
 */
public final class Rendering {
    public static final class Phase {
        public static final class ViewComponent {
            public enum ViewComponentType { VIEW_COMPONENT_TYPE_UNSPECIFIED, VIEW_COMPONENT_TYPE_BANNER }

            public static final class Layout {
                public static final class Constraint {
                    public enum Anchor { ANCHOR_UNSPECIFIED, ANCHOR_TOP, ANCHOR_BOTTOM }
                }
            }
        }

        public static final class Event {
            public enum EventName { EVENT_NAME_UNSPECIFIED, EVENT_NAME_SHOW }

            public static final class Task {
                public enum TaskName { TASK_NAME_UNSPECIFIED, TASK_NAME_RENDER }
            }
        }
    }
}

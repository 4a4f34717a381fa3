package com.ixvonix.lib;

/** Listeners told of an event one by one. */
public interface ListenerRegistry {
    /** What is done to each listener. */
    interface Event {
        void invoke(Object listener);
    }
}

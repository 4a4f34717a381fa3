package com.ixvonix.lib;

/** Produces a {@link SingleTask}'s result through its emitter. */
public interface SingleSubscriber {
    void subscribe(SingleTask.Emitter emitter) throws Exception;
}

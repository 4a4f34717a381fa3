package com.ixvonix.lib;

/** A task that a list shows, known by its id. */
public interface TaskItem {
    String getId();
}

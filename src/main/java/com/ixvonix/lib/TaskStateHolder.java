package com.ixvonix.lib;

/** A list cell that shows whether its task is waiting (e.g. for the video that unlocks it). */
public interface TaskStateHolder {
    void update(boolean waiting);
}

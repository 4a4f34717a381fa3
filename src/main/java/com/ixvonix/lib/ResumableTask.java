package com.ixvonix.lib;

/** Work of a screen that runs only while the screen is resumed and ends when it closes. */
public class ResumableTask {
    public boolean resumed;
    public boolean cancelled;

    public void cancel() {
        cancelled = true;
    }
}

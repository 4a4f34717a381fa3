package com.ixvonix.lib;

/** Whether the painting screen's hint guide has finished its pulse. */
public final class HintGuideState {
    public boolean finished;
}

package com.norsalix.art.widget;

/** What the home-screen widget shows: how many pictures the player has finished. */
public final class WidgetDataInfo {
    public final int finishedCount;

    public WidgetDataInfo(int finishedCount) {
        this.finishedCount = finishedCount;
    }
}

package com.norsalix.art.model;

/** One picture of the Discover exhibition carousel and the frame drawn over it. */
public class ItemExhibitionInfo {
    public PaintingTaskBrief taskInfo;
    public transient int foregroundResId;

    public ItemExhibitionInfo() {
    }

    public ItemExhibitionInfo(PaintingTaskBrief taskInfo) {
        this.taskInfo = taskInfo;
    }

    public PaintingTaskBrief getTaskInfo() {
        return taskInfo;
    }

    public int getForegroundResId() {
        return foregroundResId;
    }

    public void setForegroundResId(int foregroundResId) {
        this.foregroundResId = foregroundResId;
    }
}

package com.norsalix.art.model;

/** One finished painting: which picture, and when (ms since the epoch). */
public class TaskFinishRecord {
    public String taskId;
    public long finishTime;

    public TaskFinishRecord() {
    }

    public TaskFinishRecord(String taskId, long finishTime) {
        this.taskId = taskId;
        this.finishTime = finishTime;
    }
}

package com.norsalix.art.database.entity;

/** A task the user has unlocked (by ad, diamonds or a flop card). */
public class UnlockTaskInfo {
    public String taskId;
    public String unlockType;
}

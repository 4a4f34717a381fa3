package com.norsalix.art.model;

/** The home tab a task of the task list leads to. */
public enum TargetPageEnum {
    TARGET_PAGE_LIBRARY(1),
    TARGET_PAGE_DAILY(2),
    TARGET_PAGE_EVENT(3),
    TARGET_PAGE_DISCOVER(4),
    TARGET_PAGE_RECOMMEND(5);

    private final int value;

    TargetPageEnum(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}

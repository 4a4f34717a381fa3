package com.norsalix.art.model;

/** A push message as the app handles it: which push SDK it came through and its style. */
public class PushMsgItem {
    public static final String PUSH_SDK_PIXEL = "pixel";
    /** The style number that stands for every notification style. */
    public static final int ALL_STYLE = 0;

    public String sdkName;
}

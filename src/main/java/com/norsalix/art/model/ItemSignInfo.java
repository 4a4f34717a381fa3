package com.norsalix.art.model;

/**
 * One day of the daily check-in, as the remote value "checkin_reward" lists it: its hints and ad
 * cards, or a check-in reward dialog type (0-5) with its picture's preview and task id; the dialog adds the
 * look and the status.
 */
public class ItemSignInfo {
    private int dayIndex;
    private int hintCount;
    private int adCount;
    private Integer rewardType;
    private String preview;
    private String taskId;
    private int ivBgResId;
    private int iconResId;
    private int status;

    public int getDayIndex() {
        return dayIndex;
    }

    public int getHintCount() {
        return hintCount;
    }

    public int getAdCount() {
        return adCount;
    }

    public Integer getRewardType() {
        return rewardType;
    }

    public String getPreview() {
        return preview;
    }

    /** The reward picture of a picture reward (types 4 and 5). */
    public String getTaskId() {
        return taskId;
    }

    public int getIvBgResId() {
        return ivBgResId;
    }

    public void setIvBgResId(int ivBgResId) {
        this.ivBgResId = ivBgResId;
    }

    public int getIconResId() {
        return iconResId;
    }

    public void setIconResId(int iconResId) {
        this.iconResId = iconResId;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}

package com.norsalix.art.model;

import java.io.Serializable;

/**
 * A painting task as the server lists it (id, preview, kind), plus what this device knows of it:
 * its progress and, for lucky-flop cards, whether the card has been turned.
 */
public class PaintingTaskBrief implements Serializable {
    public String id;
    /** Preview image URL of the finished picture. */
    public String preview;
    /** Preview of the uncoloured line art, shown while a task is not finished. */
    public String linePreview;
    public boolean rare;
    /** 0 normal, 1 wallpaper, 2 landscape. */
    public int taskType;
    public int blind;
    public boolean jigsaw;
    /** A lucky-flop card that hands out a bonus when turned. */
    public boolean rewardTask;
    public String themeKey;
    public String moduleKey;
    public String themeName;
    public String themeBrief;
    public String themePreview;
    /** The day a daily task belongs to, in seconds, and as "yyyy-MM-dd". */
    public long dailyTime;
    public String date;

    public transient ExecuteStatus executeStatus = ExecuteStatus.None;
    public transient long lastUpdateTime;
    public transient boolean flipped;

    public PaintingTaskBrief() {
    }

    public PaintingTaskBrief(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public boolean isRare() {
        return rare;
    }

    public boolean isRewardTask() {
        return rewardTask;
    }

    public int getTaskType() {
        return taskType;
    }

    public boolean isWallPaper() {
        return taskType == 1;
    }

    public int getBlind() {
        return blind;
    }

    public boolean isJigsaw() {
        return jigsaw;
    }

    public String getThemeKey() {
        return themeKey;
    }

    public String getModuleKey() {
        return moduleKey;
    }

    public String getThemeName() {
        return themeName;
    }

    public String getThemeBrief() {
        return themeBrief;
    }

    public String getThemePreview() {
        return themePreview;
    }

    public long getDailyTime() {
        return dailyTime;
    }

    public String getDate() {
        return date;
    }

    /**
     * The picture to show: the coloured one once the task is done (or when colouredAlways), else
     * the line art. Blind tasks never show the coloured picture before they are done.
     */
    public String getPreview(boolean colouredAlways, boolean small) {
        String url = (colouredAlways || executeStatus == ExecuteStatus.Done || linePreview == null)
                && !(blind == 1 && executeStatus != ExecuteStatus.Done) ? preview : linePreview;
        if (url == null) {
            url = preview;
        }
        return small && url != null ? url + "?size=small" : url;
    }

    public ExecuteStatus getExecuteStatus() {
        return executeStatus == null ? ExecuteStatus.None : executeStatus;
    }

    public void setExecuteStatus(ExecuteStatus executeStatus) {
        this.executeStatus = executeStatus;
    }

    public long getLastUpdateTime() {
        return lastUpdateTime;
    }

    public void setLastUpdateTime(long lastUpdateTime) {
        this.lastUpdateTime = lastUpdateTime;
    }

    public boolean getFlipped() {
        return flipped;
    }

    public void setFlipped(boolean flipped) {
        this.flipped = flipped;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof PaintingTaskBrief && id != null && id.equals(((PaintingTaskBrief) o).id);
    }

    @Override
    public int hashCode() {
        return id == null ? 0 : id.hashCode();
    }

    /** The finished picture's image. */
    public String getPreviewFinish() {
        return getPreview(true, false);
    }

    /** The uncoloured picture's image. */
    public String getPreviewClean() {
        return getPreview(false, false);
    }
}

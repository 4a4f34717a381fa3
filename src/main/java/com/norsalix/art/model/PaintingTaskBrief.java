package com.norsalix.art.model;

import java.io.Serializable;

/**
 * A painting task as the server lists it (id, preview, kind), plus what this device knows of it:
 * its progress and, for lucky-flop cards, whether the card has been turned.
 */
public class PaintingTaskBrief implements Serializable, com.ixvonix.lib.TaskItem {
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
    /**
     * Daily list rows: a month header has no id and carries only its year and month; a date cell
     * takes its year, month and day from date unless the server gave them.
     */
    private String dateYear;
    private String dateMonth;
    private String dateDay;
    /** Diamonds that unlock the task; 0 for tasks that an ad unlocks. */
    public int diamondPrice;
    /** The corner mark of the card; 6 marks a picture of the weekly subscription. */
    public int subScript;
    /** The occasion the picture belongs to (e.g. "Halloween"), if any. */
    public String occasion;
    /** An animated picture. */
    public boolean animTask;
    /** Where the finished painting's animation (a zip) is downloaded from. */
    public String animUrl;
    public boolean jigsawIsLandscape;
    /** 1 while the player keeps the task in the collection. */
    public transient int collect;
    /** The motto shown on the daily card of this day. */
    public String todayTipsText;
    /** The percentage of the picture already painted. */
    public transient int percentage;
    /** The daily cell draws its selected border while this is set (HideBorderRunnable clears it). */
    public transient boolean showBorder;
    public transient boolean isSelected;

    public transient ExecuteStatus executeStatus = ExecuteStatus.None;
    public transient long lastUpdateTime;
    public transient boolean flipped;
    /** Search cells: GIF and video previews, the daily tag and the video-ad label. */
    public String gifPreview;
    public String videoPreview;
    public int dailyTag;
    public boolean showVideoLabel;

    /** Halloween daily: the badge a picture counts for; a badge row is itself a dailyBadgeTask. */
    public String referenceBadgeKey;
    public boolean dailyBadgeTask;
    public String dailyBadgeLightUrl;
    public transient boolean unlockDailyBadge;
    public transient boolean lightBadge;
    /** A picture that heads a module of its own: its title, text, designer and the designer's page. */
    public String title;
    public String description;
    public Designer designer;
    public String socialUrl;

    /** Who drew a picture. */
    public static class Designer implements Serializable {
        public String name;
        public String avatar;
        public String info;
    }

    public PaintingTaskBrief() {
    }

    public PaintingTaskBrief(String id) {
        this.id = id;
    }

    /**
     * Kotlin's default-arguments constructor as decompiled callers write it (53 fields, two masks
     * and a marker): the skeleton rows give only the id and the date (the 12th field).
     */
    public PaintingTaskBrief(String id, Object... fieldsMasksAndMarker) {
        this(id);
        this.date = (String) fieldsMasksAndMarker[10];
    }

    public boolean isBlind() {
        return blind == 1;
    }

    public boolean hasVideoPreview() {
        return videoPreview != null;
    }

    public boolean isDailyBadgeTask() {
        return dailyBadgeTask;
    }

    public String getReferenceBadgeKey() {
        return referenceBadgeKey == null ? "" : referenceBadgeKey;
    }

    public String getDailyBadgeLightUrl() {
        return dailyBadgeLightUrl;
    }

    public boolean isUnlockDailyBadge() {
        return unlockDailyBadge;
    }

    public void setUnlockDailyBadge(boolean unlockDailyBadge) {
        this.unlockDailyBadge = unlockDailyBadge;
    }

    public void setLightBadge(boolean lightBadge) {
        this.lightBadge = lightBadge;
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

    private String datePart(int index) {
        String[] parts = date == null ? new String[0] : date.split("-");
        return parts.length == 3 ? String.valueOf(Integer.parseInt(parts[index])) : null;
    }

    public String getDateYear() {
        return dateYear != null ? dateYear : datePart(0);
    }

    /** The month, "1".."12". */
    public String getDateMonth() {
        return dateMonth != null ? dateMonth : datePart(1);
    }

    public String getDateDay() {
        return dateDay != null ? dateDay : datePart(2);
    }

    /** Whether the task's day has come (tasks of later days are not shown yet). */
    public boolean beforeOrToday() {
        return date != null && date.compareTo(new java.text.SimpleDateFormat("yyyy-MM-dd", java.util.Locale.US)
                .format(new java.util.Date())) <= 0;
    }

    /** A month header row of the daily list. */
    public static PaintingTaskBrief monthHeader(String year, String month) {
        PaintingTaskBrief header = new PaintingTaskBrief("");
        header.dateYear = year;
        header.dateMonth = month;
        return header;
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

    public int getDiamondPrice() {
        return diamondPrice;
    }

    public int getSubScript() {
        return subScript;
    }

    public boolean isCertainTask(String name) {
        return name.equals(occasion);
    }

    public String getAnimUrl() {
        return animUrl;
    }

    public boolean isAnimTask() {
        return animTask;
    }

    public boolean getJigsawIsLandscape() {
        return jigsawIsLandscape;
    }

    public int isCollect() {
        return collect;
    }

    public void setCollect(int collect) {
        this.collect = collect;
    }
}

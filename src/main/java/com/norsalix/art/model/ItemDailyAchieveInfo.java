package com.norsalix.art.model;

/** A daily-calendar achievement: collect {@link #target} stamps to win its badge. */
public class ItemDailyAchieveInfo {
    public final String title;
    public final String description;
    /** Pictures of the achievement while not won, once won, and its badge. */
    public final int defaultImage;
    public final int image;
    public final int badgeImage;
    public int count;
    public final int target;
    public boolean finished;

    public ItemDailyAchieveInfo(String title, String description, int defaultImage, int image, int badgeImage, int count,
            int target, boolean finished) {
        this.title = title;
        this.description = description;
        this.defaultImage = defaultImage;
        this.image = image;
        this.badgeImage = badgeImage;
        this.count = count;
        this.target = target;
        this.finished = finished;
    }

    /** The form Kotlin callers with default arguments compile to (the last two are its markers). */
    public ItemDailyAchieveInfo(String title, String description, int defaultImage, int image, int badgeImage, int count,
            int target, boolean finished, int defaultsMask, Object marker) {
        this(title, description, defaultImage, image, badgeImage, count, target, finished);
    }

    public String getTitle() {
        return title;
    }

    public boolean isFinished() {
        return finished;
    }

    public void setFinished(boolean finished) {
        this.finished = finished;
    }
}

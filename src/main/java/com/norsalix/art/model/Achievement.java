package com.norsalix.art.model;

/** A badge earned by finishing a number of pictures. */
public final class Achievement {
    /** The badge's key, e.g. "finish_10". */
    public final String type;
    /** How many finished pictures earn it. */
    public final int target;
    /** How many pictures the player has finished. */
    public final int progress;

    public Achievement(String type, int target, int progress) {
        this.type = type;
        this.target = target;
        this.progress = progress;
    }

    public String getType() {
        return type;
    }

    public boolean isAchieved() {
        return progress >= target;
    }

    /** Completes once the badge is earned; an unearned badge ends in an error. */
    public static void runCompletable(Achievement achievement, io.reactivex.rxjava3.core.CompletableEmitter emitter) {
        if (achievement.isAchieved()) {
            emitter.onComplete();
        } else {
            emitter.onError(new IllegalStateException(achievement.type + ": " + achievement.progress + "/" + achievement.target));
        }
    }
}

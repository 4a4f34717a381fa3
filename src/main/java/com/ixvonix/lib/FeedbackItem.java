package com.ixvonix.lib;

/** One feedback reason: its text, and whether it reports a problem rather than a wish. */
public final class FeedbackItem {
    public final int textRes;
    public final boolean isProblem;

    public FeedbackItem(int textRes, boolean isProblem) {
        this.textRes = textRes;
        this.isProblem = isProblem;
    }
}

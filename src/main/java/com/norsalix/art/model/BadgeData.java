package com.norsalix.art.model;

/** The server's answer for one badge. */
public class BadgeData {
    public Badge badge;

    public Badge getBadge() {
        return badge;
    }
}

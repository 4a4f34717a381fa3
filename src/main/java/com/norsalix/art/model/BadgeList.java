package com.norsalix.art.model;

import java.util.List;

/** The server's list of badges. */
public class BadgeList {
    public List<Badge> badgeList;
}

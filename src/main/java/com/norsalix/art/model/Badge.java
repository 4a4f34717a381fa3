package com.norsalix.art.model;

import java.util.List;

/** A badge of the game server: its key and the pictures that belong to it. */
public class Badge {
    public String key;
    public List<PaintingTaskBrief> resList;

    public List<PaintingTaskBrief> getResList() {
        return resList;
    }
}

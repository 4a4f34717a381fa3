package com.norsalix.art.model;

import java.util.List;

/** A group of pictures inside a module event. */
public class Group {
    public List<PaintingTaskBrief> coloringList;

    public List<PaintingTaskBrief> getColoringList() {
        return coloringList;
    }
}

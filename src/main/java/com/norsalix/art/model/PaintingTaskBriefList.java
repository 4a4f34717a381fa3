package com.norsalix.art.model;

import java.util.ArrayList;
import java.util.List;

/** A list of task briefs as a page shows them. */
public class PaintingTaskBriefList {
    private final List<PaintingTaskBrief> displayList;

    public PaintingTaskBriefList(List<PaintingTaskBrief> displayList) {
        this.displayList = new ArrayList<>(displayList);
    }

    public List<PaintingTaskBrief> getDisplayList() {
        return displayList;
    }
}

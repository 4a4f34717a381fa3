package com.norsalix.art.model;

import java.io.Serializable;
import java.util.List;

/** A group of pictures inside a module event. */
public class Group implements Serializable {
    public List<PaintingTaskBrief> coloringList;

    public List<PaintingTaskBrief> getColoringList() {
        return coloringList;
    }

    /** Every picture of the group is painted. */
    public boolean isFinished() {
        if (coloringList == null || coloringList.isEmpty()) {
            return false;
        }
        for (PaintingTaskBrief brief : coloringList) {
            if (brief.getExecuteStatus() != ExecuteStatus.Done) {
                return false;
            }
        }
        return true;
    }
}

package com.norsalix.art.model;

import java.util.ArrayList;
import java.util.List;

/** The server's Discover page: this week's exhibition and the lucky-flop cards. */
public class DiscoverContent {
    public List<ItemExhibitionInfo> exhibitions = new ArrayList<>();
    public List<PaintingTaskBrief> flopTasks = new ArrayList<>();
}

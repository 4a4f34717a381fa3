package com.norsalix.art.model;

import java.util.ArrayList;
import java.util.List;

/** The server's ranking: its pictures, best first. */
public class RankingList {
    public List<PaintingTaskBrief> rankingList;

    /** Kotlin's defaults constructor: bit 0 of the mask leaves the list at its default (empty). */
    public RankingList(List<PaintingTaskBrief> rankingList, int defaultsMask, Object marker) {
        this.rankingList = (defaultsMask & 1) != 0 ? new ArrayList<>() : rankingList;
    }
}

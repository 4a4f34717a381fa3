package com.norsalix.art.model;

import java.util.List;

/** The remote value "checkin_reward": the days of the daily check-in. */
public class TaskSignConfigInfo {
    private List<ItemSignInfo> signInfoList;

    public List<ItemSignInfo> getSignInfoList() {
        return signInfoList;
    }
}

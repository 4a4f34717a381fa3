package com.norsalix.art.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/** A module event: its groups of pictures and the rewards already claimed. */
public class ModuleEvent implements Serializable {
    public List<Group> groupList = new ArrayList<>();
    public Set<String> claimedRewardSet = new HashSet<>();

    public List<Group> getGroupList() {
        return groupList;
    }

    public void setClaimedRewardSet(Set<String> claimedRewardSet) {
        this.claimedRewardSet = claimedRewardSet;
    }
}

// Stand-in for Fetch2's FetchGroupInfo (not served by a registry): a group's downloads as last updated.
package com.tonyodev.fetch2.model;

import com.ixvonix.lib.UpdateReason;
import com.tonyodev.fetch2.Download;

import java.util.ArrayList;
import java.util.List;

public final class FetchGroupInfo {
    public final int id;
    public final String namespace;
    private List<Download> downloads = new ArrayList<>();
    private UpdateReason lastReason;

    public FetchGroupInfo(int id, String namespace) {
        this.id = id;
        this.namespace = namespace;
    }

    /**
     * triggerDownload is ignored and no observer is told; Fetch2 passes it and the reason to the
     * group's observers.
     */
    public void update(List<Download> downloads, Download triggerDownload, UpdateReason reason) {
        this.downloads = downloads;
        this.lastReason = reason;
    }

    public List<Download> getDownloads() {
        return downloads;
    }

    public UpdateReason getLastReason() {
        return lastReason;
    }
}

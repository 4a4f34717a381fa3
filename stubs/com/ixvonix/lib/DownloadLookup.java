// Stand-in for Fetch2's DownloadProvider (not served by a registry): a group's downloads from the database.
package com.ixvonix.lib;

import com.tonyodev.fetch2.Download;
import com.tonyodev.fetch2.database.FetchDatabaseManager;

import java.util.List;

public final class DownloadLookup {
    public final FetchDatabaseManager databaseManager;

    public DownloadLookup(FetchDatabaseManager databaseManager) {
        this.databaseManager = databaseManager;
    }

    /** The group's stored downloads, with the given one in place of its stored copy. */
    public List<Download> getByGroupReplacing(int group, Download download) {
        List<Download> downloads = databaseManager.getByGroup(group);
        for (int i = 0; i < downloads.size(); i++) {
            if (downloads.get(i).getId() == download.getId()) {
                downloads.set(i, download);
            }
        }
        return downloads;
    }
}

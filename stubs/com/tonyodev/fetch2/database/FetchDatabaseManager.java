// Stand-in for Fetch2's download database (not served by a registry): the downloads kept in memory.
package com.tonyodev.fetch2.database;

import com.tonyodev.fetch2.Download;

import java.util.ArrayList;
import java.util.List;

public final class FetchDatabaseManager {
    private final List<Download> downloads = new ArrayList<>();

    public synchronized void insert(Download download) {
        downloads.add(download);
    }

    public synchronized List<Download> getByGroup(int group) {
        List<Download> found = new ArrayList<>();
        for (Download download : downloads) {
            if (download.getGroup() == group) {
                found.add(download);
            }
        }
        return found;
    }
}

// Stand-in for the Fetch2 download library's Download (not served by a registry): a download's id and group.
package com.tonyodev.fetch2;

public interface Download {
    int getId();

    int getGroup();
}

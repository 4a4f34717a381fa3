// Stand-in for Fetch2's Reason (not served by a registry): why a group's downloads changed.
package com.ixvonix.lib;

public enum UpdateReason {
    NOT_SPECIFIED, DOWNLOAD_ADDED, DOWNLOAD_QUEUED, DOWNLOAD_PROGRESS_CHANGED, DOWNLOAD_COMPLETED, DOWNLOAD_REMOVED
}

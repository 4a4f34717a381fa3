// Stand-in for Fetch2's download Error (bundled under com.ixvonix.lib): why a download request failed.
package com.ixvonix.lib;

public enum DownloadError {
    REQUEST_DOES_NOT_EXIST
}

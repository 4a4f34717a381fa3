package com.ixvonix.lib;

import java.io.File;

/** File checks. */
public final class FileUtils {
    private FileUtils() {
    }

    public static boolean fileExists(String path) {
        return path != null && new File(path).exists();
    }

    public static boolean exists(String path) {
        return fileExists(path);
    }
}

/*
 * Existence checks that accept a null path, and a file copy that replaces its target.
 */
package com.ixvonix.lib;

import java.io.File;

/** File checks. */
public final class FileUtils {
    private FileUtils() {
    }

    public static boolean fileExists(String path) {
        // A null path gives false instead of throwing.
        return path != null && new File(path).exists();
    }

    public static boolean exists(String path) {
        return fileExists(path);
    }

    /** Copies from over to (replacing it). */
    public static File copy(File from, File to) {
        // Kotlin's copyTo with overwrite on and an 8192-byte buffer; it returns the target file.
        return kotlin.io.FilesKt.copyTo(from, to, true, 8192);
    }
}

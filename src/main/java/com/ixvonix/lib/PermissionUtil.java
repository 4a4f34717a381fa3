package com.ixvonix.lib;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.content.ContextCompat;

/** Runtime permissions the app's file work needs. */
public final class PermissionUtil {
    /** Storage writes need a permission only before scoped storage (Android 10). */
    public static final String[] REQUIRED_PERMISSIONS = Build.VERSION.SDK_INT >= 29
            ? new String[0] : new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE};

    private PermissionUtil() {
    }

    public static boolean hasPermissions(Context context, String[] permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }
}

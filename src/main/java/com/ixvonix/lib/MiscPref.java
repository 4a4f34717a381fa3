package com.ixvonix.lib;

/** The app's settings under another name ({@link PreferenceUtils}). */
public final class MiscPref extends PreferenceUtils {
}

package com.ixvonix.lib;

/** The ad switches as the theme page reaches them (see {@link AdSettings}). */
public final class AdGate {
    public static final AdGate instance = new AdGate();

    private AdGate() {
    }
}

package com.ixvonix.lib;

/** Hears the daily badge's light dialog. */
public interface BadgeLightListener {
    void onClose();

    /** The badge has been lit. */
    void onLightFinished();

    void onCancel();
}

package com.norsalix.art.model;

/** A screen that tells its open dialog (set here, null when it closes) to close. */
public interface ActivityCallFragmentListener {
    void setListener(HintControlInterface listener);
}

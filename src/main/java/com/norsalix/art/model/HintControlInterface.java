package com.norsalix.art.model;

/** A dialog the hosting screen can close. */
public interface HintControlInterface {
    void closeDialogFragment();
}

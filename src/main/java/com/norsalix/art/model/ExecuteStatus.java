package com.norsalix.art.model;

/** How far the user has got with a painting task. */
public enum ExecuteStatus {
    None,
    Processing,
    Done
}

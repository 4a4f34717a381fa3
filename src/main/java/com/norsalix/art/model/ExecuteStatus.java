package com.norsalix.art.model;

/** How far the player got with a picture. */
public enum ExecuteStatus {
    None,
    Processing,
    Done
}

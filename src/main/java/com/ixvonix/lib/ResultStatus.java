package com.ixvonix.lib;

/** The state of a load: done, failed or still running. */
public enum ResultStatus {
    SUCCESS,
    ERROR,
    LOADING
}

package com.ixvonix.lib;

/** Hears how a started sign-in ended. */
public interface LoginListener {
    void onSuccess();

    void onFailed();
}

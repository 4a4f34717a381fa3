package com.ixvonix.lib;

/** A touch's last position, kept between touch events. */
public final class TouchState {
    public float x;
    public float y;
}

package com.ixvonix.lib;

import android.view.View;

/** A screen or dialog whose whole content sits in one container view (its pop-in animation scales it). */
public interface ContainerHolder {
    View getClContainer();
}

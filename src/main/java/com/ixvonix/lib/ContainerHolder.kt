package com.ixvonix.lib

import android.view.View

/** A screen whose content sits in one container that can be scaled as a whole. */
interface ContainerHolder {
    val clContainer: View
}
